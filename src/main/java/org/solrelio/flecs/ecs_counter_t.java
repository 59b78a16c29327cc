package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SequenceLayout;
import java.lang.invoke.VarHandle;
import java.util.function.Consumer;

/**
 * @code
 * struct ecs_counter_t {
 *     ecs_gauge_t rate;
 *     double value[60];
 * }
 * @endcode
 */
public class ecs_counter_t {

    ecs_counter_t() {
        // Should not be called directly
    }

    /**
     * The whole struct is 1200 bytes: a 720-byte rate gauge at offset 0, then 60 doubles of 8
     * bytes each (480 bytes) starting at offset 720.
     */
    private static final GroupLayout STRUCT_LAYOUT = MemoryLayout.structLayout(
        ecs_gauge_t.layout().withName("rate"),
        MemoryLayout.sequenceLayout(60, flecs.C_DOUBLE).withName("value")
    ).withName("ecs_counter_t");

    public static final GroupLayout layout() {
        return STRUCT_LAYOUT;
    }

    private static final GroupLayout RATE_LAYOUT = (GroupLayout)STRUCT_LAYOUT.select(MemoryLayout.PathElement.groupElement("rate"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_gauge_t rate
     * }
     */
    public static final GroupLayout rate$layout() {
        return RATE_LAYOUT;
    }

    private static final long RATE_OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_gauge_t rate
     * }
     */
    public static final long rate$offset() {
        return RATE_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_gauge_t rate
     * }
     */
    public static MemorySegment rate(MemorySegment struct) {
        // The returned slice shares memory with struct, so writes through it change the struct
        // itself.
        return struct.asSlice(RATE_OFFSET, RATE_LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_gauge_t rate
     * }
     */
    public static void rate(MemorySegment struct, MemorySegment fieldValue) {
        // This copies exactly the gauge's byte size from the start of fieldValue; a shorter source
        // segment makes the copy throw.
        MemorySegment.copy(fieldValue, 0L, struct, RATE_OFFSET, RATE_LAYOUT.byteSize());
    }

    private static final SequenceLayout VALUE_LAYOUT = (SequenceLayout)STRUCT_LAYOUT.select(MemoryLayout.PathElement.groupElement("value"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double value[60]
     * }
     */
    public static final SequenceLayout value$layout() {
        return VALUE_LAYOUT;
    }

    /**
     * This must equal the byte size of ecs_gauge_t's layout, 720, because value follows rate with
     * no padding; if the gauge layout changes size, this constant goes stale while the selected
     * layout does not.
     */
    private static final long VALUE_OFFSET = 720;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double value[60]
     * }
     */
    public static final long value$offset() {
        return VALUE_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double value[60]
     * }
     */
    public static MemorySegment value(MemorySegment struct) {
        // This returns a 480-byte view into struct, not a copy.
        return struct.asSlice(VALUE_OFFSET, VALUE_LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double value[60]
     * }
     */
    public static void value(MemorySegment struct, MemorySegment fieldValue) {
        // fieldValue must hold at least 480 bytes, laid out as 60 doubles.
        MemorySegment.copy(fieldValue, 0L, struct, VALUE_OFFSET, VALUE_LAYOUT.byteSize());
    }

    /**
     * This array is mutable and handed out as is, so a caller writing into it changes what every
     * later caller sees.
     */
    private static long[] VALUE_DIMS = { 60 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * double value[60]
     * }
     */
    public static long[] value$dimensions() {
        return VALUE_DIMS;
    }
    /**
     * The handle takes (segment, base offset, index); it was built from the value field's own
     * sequence layout, so the accessors pass VALUE_OFFSET as the base offset.
     */
    private static final VarHandle VALUE_ELEM_HANDLE = VALUE_LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * double value[60]
     * }
     */
    public static double value(MemorySegment struct, long index0) {
        // An index outside 0..59 is rejected by the handle with an IndexOutOfBoundsException
        // instead of reading past the array.
        return (double)VALUE_ELEM_HANDLE.get(struct, VALUE_OFFSET, index0);
    }
    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * double value[60]
     * }
     */
    public static void value(MemorySegment struct, long index0, double fieldValue) {
        VALUE_ELEM_HANDLE.set(struct, VALUE_OFFSET, index0, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The element size is 1200 bytes, so index 2 starts at byte 2400; no upper bound is
        // checked beyond the segment's own size.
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
        // The allocation is elementCount × 1200 bytes; for example, 3 elements take 3600 bytes.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any)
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
        // The new size is computed as a long multiplication that is never checked for overflow;
        // the result carries arena's lifetime, and cleanup runs when that arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
