/*
 * Maps a native struct of six consecutive int counters onto a Java memory layout and exposes a
 * static get and set method per field that reads or writes it in a caller-supplied MemorySegment.
 * Every accessor uses the field layout selected from LAYOUT by name together with a hard-coded
 * byte offset. The offsets run 0, 4, 8, 12, 16 and 20, so they stay correct only while the field
 * order in LAYOUT is unchanged. The remaining static methods treat the struct as an element: they
 * compute its size, allocate one or an array, address the element at an index and widen a raw
 * address to struct size.
 */
package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

import static java.lang.foreign.MemoryLayout.PathElement.groupElement;

public class ecs_component_index_memory_t {
    ecs_component_index_memory_t() {
        // Should not be called directly
    }

    /**
     * No padding is declared, so each int field directly follows the previous one; inserting a
     * field in the middle shifts every later offset constant.
     */
    private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
        flecs.C_INT.withName("count"),
        flecs.C_INT.withName("bytes_component_record"),
        flecs.C_INT.withName("bytes_table_cache"),
        flecs.C_INT.withName("bytes_name_index"),
        flecs.C_INT.withName("bytes_ordered_children"),
        flecs.C_INT.withName("bytes_reachable_cache")
    ).withName("$anon$13648:9");

    public static final GroupLayout layout() {
        return LAYOUT;
    }

    /**
     * Selecting by name and casting to OfInt fails during class initialization if the name or kind
     * no longer matches LAYOUT, so a renamed field is caught as soon as the class loads.
     */
    private static final ValueLayout.OfInt countLayout = (ValueLayout.OfInt)LAYOUT.select(groupElement("count"));

    public static final ValueLayout.OfInt count$layout() {
        return countLayout;
    }

    private static final long countOffset = 0;

    public static final long count$offset() {
        return countOffset;
    }

    /**
     * Reads the int at offset 0 of struct; the segment must be at least that large and suitably
     * aligned for the layout, otherwise get throws.
     */
    public static int count(MemorySegment struct) {
        return struct.get(countLayout, countOffset);
    }

    public static void count(MemorySegment struct, int fieldValue) {
        struct.set(countLayout, countOffset, fieldValue);
    }

    private static final ValueLayout.OfInt bytes_component_recordLayout = (ValueLayout.OfInt)LAYOUT.select(groupElement("bytes_component_record"));

    public static final ValueLayout.OfInt bytes_component_record$layout() {
        return bytes_component_recordLayout;
    }

    private static final long bytes_component_recordOffset = 4;

    public static final long bytes_component_record$offset() {
        return bytes_component_recordOffset;
    }

    public static int bytes_component_record(MemorySegment struct) {
        return struct.get(bytes_component_recordLayout, bytes_component_recordOffset);
    }

    public static void bytes_component_record(MemorySegment struct, int fieldValue) {
        struct.set(bytes_component_recordLayout, bytes_component_recordOffset, fieldValue);
    }

    private static final ValueLayout.OfInt bytes_table_cacheLayout = (ValueLayout.OfInt)LAYOUT.select(groupElement("bytes_table_cache"));

    public static final ValueLayout.OfInt bytes_table_cache$layout() {
        return bytes_table_cacheLayout;
    }

    private static final long bytes_table_cacheOffset = 8;

    public static final long bytes_table_cache$offset() {
        return bytes_table_cacheOffset;
    }

    public static int bytes_table_cache(MemorySegment struct) {
        return struct.get(bytes_table_cacheLayout, bytes_table_cacheOffset);
    }

    public static void bytes_table_cache(MemorySegment struct, int fieldValue) {
        struct.set(bytes_table_cacheLayout, bytes_table_cacheOffset, fieldValue);
    }

    private static final ValueLayout.OfInt bytes_name_indexLayout = (ValueLayout.OfInt)LAYOUT.select(groupElement("bytes_name_index"));

    public static final ValueLayout.OfInt bytes_name_index$layout() {
        return bytes_name_indexLayout;
    }

    private static final long bytes_name_indexOffset = 12;

    public static final long bytes_name_index$offset() {
        return bytes_name_indexOffset;
    }

    public static int bytes_name_index(MemorySegment struct) {
        return struct.get(bytes_name_indexLayout, bytes_name_indexOffset);
    }

    public static void bytes_name_index(MemorySegment struct, int fieldValue) {
        struct.set(bytes_name_indexLayout, bytes_name_indexOffset, fieldValue);
    }

    private static final ValueLayout.OfInt bytes_ordered_childrenLayout = (ValueLayout.OfInt)LAYOUT.select(groupElement("bytes_ordered_children"));

    public static final ValueLayout.OfInt bytes_ordered_children$layout() {
        return bytes_ordered_childrenLayout;
    }

    private static final long bytes_ordered_childrenOffset = 16;

    public static final long bytes_ordered_children$offset() {
        return bytes_ordered_childrenOffset;
    }

    public static int bytes_ordered_children(MemorySegment struct) {
        return struct.get(bytes_ordered_childrenLayout, bytes_ordered_childrenOffset);
    }

    public static void bytes_ordered_children(MemorySegment struct, int fieldValue) {
        struct.set(bytes_ordered_childrenLayout, bytes_ordered_childrenOffset, fieldValue);
    }

    private static final ValueLayout.OfInt bytes_reachable_cacheLayout = (ValueLayout.OfInt)LAYOUT.select(groupElement("bytes_reachable_cache"));

    public static final ValueLayout.OfInt bytes_reachable_cache$layout() {
        return bytes_reachable_cacheLayout;
    }

    private static final long bytes_reachable_cacheOffset = 20;

    public static final long bytes_reachable_cache$offset() {
        return bytes_reachable_cacheOffset;
    }

    public static int bytes_reachable_cache(MemorySegment struct) {
        return struct.get(bytes_reachable_cacheLayout, bytes_reachable_cacheOffset);
    }

    public static void bytes_reachable_cache(MemorySegment struct, int fieldValue) {
        struct.set(bytes_reachable_cacheLayout, bytes_reachable_cacheOffset, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Element offsets are index times sizeof(). With the 4-byte spacing of the offset
        // constants a struct is 24 bytes, so index 3 starts 72 bytes in. The slice runs to the end
        // of array, and an index past the end throws IndexOutOfBoundsException.
        return array.asSlice(layout().byteSize() * index);
    }

    public static long sizeof() { return layout().byteSize(); }

    public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate(layout()); }

    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
        // Reserves len structs back to back in one block; the sequence layout rejects a negative
        // len.
        return allocator.allocate(MemoryLayout.sequenceLayout(len, layout()));
    }

    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Treats addr as a single struct; see the counted overload.
        return reinterpret(addr, 1, arena, cleanup);
    }

    public static MemorySegment reinterpret(MemorySegment addr, long count, Arena arena, Consumer<MemorySegment> cleanup) {
        // Gives a native address the size of count structs and binds it to arena, so cleanup runs
        // when arena closes; reinterpret is a restricted method and needs native access enabled.
        return addr.reinterpret(layout().byteSize() * count, arena, cleanup);
    }
}
