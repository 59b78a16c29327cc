package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
* {@snippet lang=c :
* struct EcsMember {
*     ecs_entity_t type;
*     int32_t count;
*     ecs_entity_t unit;
*     int32_t offset;
*     bool use_offset;
* }
* }
*/
public class EcsMember {

    EcsMember() {
        // Should not be called directly
    }

    /**
     * Four padding bytes after count put unit at offset 16, and three after use_offset round the
     * struct to 32 bytes. These offsets hold only if C_LONG is 8 bytes. Any field change must keep
     * the hard-coded offset constants below in step with this layout.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs.C_LONG.withName("type"),
        flecs.C_INT.withName("count"),
        MemoryLayout.paddingLayout(4),
        flecs.C_LONG.withName("unit"),
        flecs.C_INT.withName("offset"),
        flecs.C_BOOL.withName("use_offset"),
        MemoryLayout.paddingLayout(3)
    ).withName("EcsMember");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast relies on "type" being declared with a long value layout. If the field's carrier
     * changes, class initialisation fails here with a ClassCastException.
     */
    private static final ValueLayout.OfLong type$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("type"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t type
     * }
     */
    public static final ValueLayout.OfLong type$layout() {
        return type$LAYOUT;
    }

    /**
     * This must equal the byte position of "type" in $LAYOUT. Accessors read through this
     * constant, not through the layout path, so a mismatch goes undetected.
     */
    private static final long type$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_entity_t type
     * }
     */
    public static final long type$offset() {
        return type$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t type
     * }
     */
    public static long type(MemorySegment struct) {
        // Throws if the segment is shorter than 8 bytes or already closed. Reads use the segment's
        // native byte order.
        return struct.get(type$LAYOUT, type$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t type
     * }
     */
    public static void type(MemorySegment struct, long fieldValue) {
        struct.set(type$LAYOUT, type$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt count$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t count
     * }
     */
    public static final ValueLayout.OfInt count$layout() {
        return count$LAYOUT;
    }

    /**
     * This is 8 because count follows the 8-byte type field directly. Its 4 bytes end at 12,
     * before the padding.
     */
    private static final long count$OFFSET = 8;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t count
     * }
     */
    public static final long count$offset() {
        return count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t count
     * }
     */
    public static int count(MemorySegment struct) {
        return struct.get(count$LAYOUT, count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t count
     * }
     */
    public static void count(MemorySegment struct, int fieldValue) {
        struct.set(count$LAYOUT, count$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong unit$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("unit"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t unit
     * }
     */
    public static final ValueLayout.OfLong unit$layout() {
        return unit$LAYOUT;
    }

    /**
     * This is 16, not 12, because of the 4 padding bytes after count. They keep unit on an 8-byte
     * boundary.
     */
    private static final long unit$OFFSET = 16;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_entity_t unit
     * }
     */
    public static final long unit$offset() {
        return unit$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t unit
     * }
     */
    public static long unit(MemorySegment struct) {
        return struct.get(unit$LAYOUT, unit$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t unit
     * }
     */
    public static void unit(MemorySegment struct, long fieldValue) {
        struct.set(unit$LAYOUT, unit$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt offset$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("offset"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t offset
     * }
     */
    public static final ValueLayout.OfInt offset$layout() {
        return offset$LAYOUT;
    }

    /**
     * The 8-byte unit spans 16..23, so offset starts at 24.
     */
    private static final long offset$OFFSET = 24;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t offset
     * }
     */
    public static final long offset$offset() {
        return offset$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t offset
     * }
     */
    public static int offset(MemorySegment struct) {
        return struct.get(offset$LAYOUT, offset$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t offset
     * }
     */
    public static void offset(MemorySegment struct, int fieldValue) {
        struct.set(offset$LAYOUT, offset$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean use_offset$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("use_offset"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool use_offset
     * }
     */
    public static final ValueLayout.OfBoolean use_offset$layout() {
        return use_offset$LAYOUT;
    }

    /**
     * This sits right after the 4-byte offset field, at 24 + 4 = 28. It is followed by 3 trailing
     * padding bytes.
     */
    private static final long use_offset$OFFSET = 28;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool use_offset
     * }
     */
    public static final long use_offset$offset() {
        return use_offset$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool use_offset
     * }
     */
    public static boolean use_offset(MemorySegment struct) {
        // This reads a single byte.
        return struct.get(use_offset$LAYOUT, use_offset$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool use_offset
     * }
     */
    public static void use_offset(MemorySegment struct, boolean fieldValue) {
        struct.set(use_offset$LAYOUT, use_offset$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts at index * 32 and runs to the end of array, not just one element. A
        // negative index, or one past the end, throws IndexOutOfBoundsException.
        return array.asSlice(layout().byteSize() * index);
    }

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
        // Throws if elementCount * 32 overflows, or if the count is negative.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}.
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // This only changes the segment's size and lifetime view, never the memory. addr must
        // really point at elementCount structs. With a cleanup, that action runs when arena
        // closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
