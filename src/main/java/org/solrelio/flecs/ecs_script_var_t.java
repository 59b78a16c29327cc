package org.solrelio.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct ecs_script_var_t {
 *     char *name;
 *     ecs_value_t value;
 *     const ecs_type_info_t *type_info;
 *     int32_t sp;
 *     bool is_const;
 * }
 * }
 */
public class ecs_script_var_t {

    /**
     * Instances are never created; every member is a static accessor that works on a
     * caller-supplied MemorySegment.
     */
    ecs_script_var_t() {
        // Should not be called directly
    }

    /**
     * The layout mirrors the C struct field by field: name at 0 (8 bytes), value at 8, type_info
     * at 24, sp at 32 (4 bytes) and is_const at 36 (1 byte). The 3 padding bytes bring the size to
     * 40, a multiple of the 8-byte pointer alignment, so consecutive array elements stay aligned.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs.C_POINTER.withName("name"),
        ecs_value_t.layout().withName("value"),
        flecs.C_POINTER.withName("type_info"),
        flecs.C_INT.withName("sp"),
        flecs.C_BOOL.withName("is_const"),
        MemoryLayout.paddingLayout(3)
    ).withName("ecs_script_var_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final AddressLayout name$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("name"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * char *name
     * }
     */
    public static final AddressLayout name$layout() {
        return name$LAYOUT;
    }

    /**
     * The offsets are literal constants rather than values read from $LAYOUT, so they must be
     * updated together with the layout. The gap from value (8) to type_info (24) means ecs_value_t
     * takes 16 bytes here.
     */
    private static final long name$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * char *name
     * }
     */
    public static final long name$offset() {
        return name$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * char *name
     * }
     */
    public static MemorySegment name(MemorySegment struct) {
        return struct.get(name$LAYOUT, name$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * char *name
     * }
     */
    public static void name(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(name$LAYOUT, name$OFFSET, fieldValue);
    }

    private static final GroupLayout value$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("value"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_value_t value
     * }
     */
    public static final GroupLayout value$layout() {
        return value$LAYOUT;
    }

    private static final long value$OFFSET = 8;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_value_t value
     * }
     */
    public static final long value$offset() {
        return value$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_value_t value
     * }
     */
    public static MemorySegment value(MemorySegment struct) {
        // Returns a view into struct, not a copy. Writes to the returned segment change the
        // struct, and the view is usable only while struct is.
        return struct.asSlice(value$OFFSET, value$LAYOUT.byteSize());
    }

    /**
     * Copy from fieldValue into the value field
     */
    public static void value(MemorySegment struct, MemorySegment fieldValue) {
        // Copies value$LAYOUT.byteSize() bytes starting at offset 0 of fieldValue. A fieldValue
        // shorter than that throws IndexOutOfBoundsException.
        MemorySegment.copy(fieldValue, 0, struct, value$OFFSET, value$LAYOUT.byteSize());
    }

    private static final AddressLayout type_info$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("type_info"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const ecs_type_info_t *type_info
     * }
     */
    public static final AddressLayout type_info$layout() {
        return type_info$LAYOUT;
    }

    private static final long type_info$OFFSET = 24;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const ecs_type_info_t *type_info
     * }
     */
    public static final long type_info$offset() {
        return type_info$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const ecs_type_info_t *type_info
     * }
     */
    public static MemorySegment type_info(MemorySegment struct) {
        return struct.get(type_info$LAYOUT, type_info$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const ecs_type_info_t *type_info
     * }
     */
    public static void type_info(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(type_info$LAYOUT, type_info$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt sp$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("sp"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t sp
     * }
     */
    public static final ValueLayout.OfInt sp$layout() {
        return sp$LAYOUT;
    }

    private static final long sp$OFFSET = 32;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t sp
     * }
     */
    public static final long sp$offset() {
        return sp$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t sp
     * }
     */
    public static int sp(MemorySegment struct) {
        return struct.get(sp$LAYOUT, sp$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t sp
     * }
     */
    public static void sp(MemorySegment struct, int fieldValue) {
        struct.set(sp$LAYOUT, sp$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean is_const$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("is_const"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool is_const
     * }
     */
    public static final ValueLayout.OfBoolean is_const$layout() {
        return is_const$LAYOUT;
    }

    private static final long is_const$OFFSET = 36;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool is_const
     * }
     */
    public static final long is_const$offset() {
        return is_const$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool is_const
     * }
     */
    public static boolean is_const(MemorySegment struct) {
        return struct.get(is_const$LAYOUT, is_const$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool is_const
     * }
     */
    public static void is_const(MemorySegment struct, boolean fieldValue) {
        struct.set(is_const$LAYOUT, is_const$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts at the element and runs to the end of array, so it covers all remaining
        // elements rather than just one. For example, index 2 starts at byte 80. An offset past
        // the end of array throws IndexOutOfBoundsException.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * The size (in bytes) of this struct
     */
    public static long sizeof() { return layout().byteSize(); }

    /**
     * Allocate a segment of size {@code layout().byteSize()} using {@code allocator}
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // A negative elementCount, or a total size too large for a long, makes sequenceLayout
        // throw before anything is allocated.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // reinterpret is a restricted method, so native access must be enabled for the calling
        // module. The result lives as long as arena, and cleanup, if given, runs when that arena
        // closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }

}
