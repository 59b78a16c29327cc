package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Static accessors for a native struct with two 8-byte fields and one int; callers pass a segment
 * that is at least sizeof() bytes.
 */
public class ecs_array_desc_t {

    ecs_array_desc_t() {
        // Should not be called directly
    }

    /**
     * The 4 bytes of trailing padding round the size up from 20 to 24, so a struct in an array
     * keeps its longs 8-byte aligned.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs.C_LONG.withName("entity"),
        flecs.C_LONG.withName("type"),
        flecs.C_INT.withName("count"),
        MemoryLayout.paddingLayout(4)
    ).withName("ecs_array_desc_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final ValueLayout.OfLong entity$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("entity"));

    /**
     * Layout for field {@code entity}
     */
    public static final ValueLayout.OfLong entity$layout() {
        return entity$LAYOUT;
    }

    /**
     * This offset is written out by hand and must agree with the layout above: entity is first, so
     * it is at 0.
     */
    private static final long entity$OFFSET = 0;

    /**
     * Offset for field {@code entity}
     */
    public static final long entity$offset() {
        return entity$OFFSET;
    }

    /**
     * Getter for field {@code entity}
     */
    public static long entity(java.lang.foreign.MemorySegment struct) {
        return struct.get(entity$LAYOUT, entity$OFFSET);
    }

    /**
     * Setter for field {@code entity}
     */
    public static void entity(java.lang.foreign.MemorySegment struct, long fieldValue) {
        struct.set(entity$LAYOUT, entity$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong type$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("type"));

    /**
     * Layout for field {@code type}
     */
    public static final ValueLayout.OfLong type$layout() {
        return type$LAYOUT;
    }

    /**
     * type comes right after the 8-byte entity, so it sits at 8.
     */
    private static final long type$OFFSET = 8;

    /**
     * Offset for field {@code type}
     */
    public static final long type$offset() {
        return type$OFFSET;
    }

    /**
     * Getter for field {@code type}
     */
    public static long type(java.lang.foreign.MemorySegment struct) {
        return struct.get(type$LAYOUT, type$OFFSET);
    }

    /**
     * Setter for field {@code type}
     */
    public static void type(java.lang.foreign.MemorySegment struct, long fieldValue) {
        struct.set(type$LAYOUT, type$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt count$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("count"));

    /**
     * Layout for field {@code count}
     */
    public static final ValueLayout.OfInt count$layout() {
        return count$LAYOUT;
    }

    /**
     * count follows two 8-byte fields, 8 + 8 = 16; the bytes from 20 to 23 are padding and have no
     * accessor.
     */
    private static final long count$OFFSET = 16;

    /**
     * Offset for field {@code count}
     */
    public static final long count$offset() {
        return count$OFFSET;
    }

    /**
     * Getter for field {@code count}
     */
    public static int count(java.lang.foreign.MemorySegment struct) {
        return struct.get(count$LAYOUT, count$OFFSET);
    }

    /**
     * Setter for field {@code count}
     */
    public static void count(java.lang.foreign.MemorySegment struct, int fieldValue) {
        struct.set(count$LAYOUT, count$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The stride is the padded size of 24, so index 2 starts at byte 48; the slice runs to the
        // end of array instead of covering one element.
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
        // The array size is elementCount times 24, padding included; for example, 3 elements take
        // 72 bytes.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // This views exactly one struct, which is 24 bytes.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // reinterpret only changes the size and lifetime of the view; addr must really point at
        // elementCount structs, because no bounds are checked against native memory.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
