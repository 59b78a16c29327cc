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
 * Static accessors for one native ecs_enum_constant_t struct, read and written through a
 * caller-supplied MemorySegment. The class holds no state, so the segment must cover at least
 * sizeof() bytes, 32 here.
 */
public class ecs_enum_constant_t {

    ecs_enum_constant_t() {
        // Should not be called directly
    }
    /**
     * Four 8-byte fields with no padding, so the struct is 32 bytes. The offsets declared below
     * (0, 8, 16, 24) must stay in step with this field order.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs.C_POINTER.withName("name"),
        flecs.C_LONG.withName("value"),
        flecs.C_LONG.withName("value_unsigned"),
        flecs.C_LONG.withName("constant")
    ).withName("ecs_enum_constant_t");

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
     * Hard-coded rather than read from $LAYOUT. Reordering or resizing a field in $LAYOUT without
     * updating these constants makes the getters and setters read the wrong bytes.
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
        // Returns a zero-length segment holding only the address. To read the characters,
        // reinterpret it to a size first.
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
    private static final ValueLayout.OfLong value$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("value"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_i64_t value
     * }
     */
    public static final ValueLayout.OfLong value$layout() {
        return value$LAYOUT;
    }

    private static final long value$OFFSET = 8;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_i64_t value
     * }
     */
    public static final long value$offset() {
        return value$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_i64_t value
     * }
     */
    public static long value(MemorySegment struct) {
        return struct.get(value$LAYOUT, value$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_i64_t value
     * }
     */
    public static void value(MemorySegment struct, long fieldValue) {
        struct.set(value$LAYOUT, value$OFFSET, fieldValue);
    }
    /**
     * Both value fields use a signed Java long. A C unsigned value above Long.MAX_VALUE reads back
     * negative, so use the Long unsigned helpers for comparison or printing.
     */
    private static final ValueLayout.OfLong value_unsigned$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("value_unsigned"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_u64_t value_unsigned
     * }
     */
    public static final ValueLayout.OfLong value_unsigned$layout() {
        return value_unsigned$LAYOUT;
    }

    private static final long value_unsigned$OFFSET = 16;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_u64_t value_unsigned
     * }
     */
    public static final long value_unsigned$offset() {
        return value_unsigned$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_u64_t value_unsigned
     * }
     */
    public static long value_unsigned(MemorySegment struct) {
        return struct.get(value_unsigned$LAYOUT, value_unsigned$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_u64_t value_unsigned
     * }
     */
    public static void value_unsigned(MemorySegment struct, long fieldValue) {
        struct.set(value_unsigned$LAYOUT, value_unsigned$OFFSET, fieldValue);
    }
    private static final ValueLayout.OfLong constant$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("constant"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t constant
     * }
     */
    public static final ValueLayout.OfLong constant$layout() {
        return constant$LAYOUT;
    }

    private static final long constant$OFFSET = 24;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_entity_t constant
     * }
     */
    public static final long constant$offset() {
        return constant$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t constant
     * }
     */
    public static long constant(MemorySegment struct) {
        return struct.get(constant$LAYOUT, constant$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t constant
     * }
     */
    public static void constant(MemorySegment struct, long fieldValue) {
        struct.set(constant$LAYOUT, constant$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of an array of this layout. The elements in the resulting slice are laid out as the structs backing this class are laid out in memory.
     * @apiNote The returned segment has the same lifetime as the original segment (see {@link MemorySegment#asSlice(long, long)}).
     * @param array the array to be sliced
     * @param index the index of the slice
     * @return the slice
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Slices from element index to the end of the array, not just one element. With 32-byte
        // elements, index 3 starts at byte 96. A negative index or one past the end makes asSlice
        // throw.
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
     * The returned segment has size {@code layout().byteSize() * elementCount}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // Fails when elementCount is negative or when elementCount times 32 overflows a long.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using {@link MemorySegment#reinterpret(long, Arena, Consumer)
     * addr.reinterpret(layout().byteSize(),arena,cleanup)}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Widens a raw address, such as one returned from native code, to one struct. The arena
        // gives the result its lifetime, and cleanup runs when the arena closes.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using {@link MemorySegment#reinterpret(long, Arena, Consumer)
     * addr.reinterpret(layout().byteSize() * elementCount,arena,cleanup)}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // Uses no overflow check on the multiplication, so a huge elementCount can wrap the size.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
