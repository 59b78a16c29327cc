/*
 * Maps a native struct of five consecutive int fields onto a Java memory layout and gives a static
 * getter and setter for each, operating on a MemorySegment the caller owns. Each accessor combines
 * a ValueLayout.OfInt selected from LAYOUT with a fixed offset of 0, 4, 8, 12 or 16 bytes, so the
 * constants and the member order must change together. Size, allocation, indexing and
 * reinterpretation helpers let the same accessors work on structs allocated from Java or received
 * as raw native addresses.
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

public class ecs_component_memory_t {
    /**
     * Every member is static, so instances carry no state.
     */
    ecs_component_memory_t() {
        // Should not be called directly
    }

    /**
     * Members are laid out in declaration order without padding; the layout's byte size, and thus
     * sizeof(), follows from this list alone.
     */
    private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
        flecs.C_INT.withName("instances"),
        flecs.C_INT.withName("bytes_table_components"),
        flecs.C_INT.withName("bytes_table_components_unused"),
        flecs.C_INT.withName("bytes_toggle_bitsets"),
        flecs.C_INT.withName("bytes_sparse_components")
    ).withName("$anon$13639:9");

    public static final GroupLayout layout() {
        return LAYOUT;
    }

    private static final ValueLayout.OfInt instancesLayout = (ValueLayout.OfInt)LAYOUT.select(groupElement("instances"));

    public static final ValueLayout.OfInt instances$layout() {
        return instancesLayout;
    }

    /**
     * Must equal the position of instances in LAYOUT; the getter and setter use this constant
     * rather than recomputing it from the layout.
     */
    private static final long instancesOffset = 0;

    public static final long instances$offset() {
        return instancesOffset;
    }

    public static int instances(MemorySegment struct) {
        return struct.get(instancesLayout, instancesOffset);
    }

    /**
     * Writes the int in place in native memory; nothing is copied back, so every holder of the
     * same memory sees the new value at once.
     */
    public static void instances(MemorySegment struct, int fieldValue) {
        struct.set(instancesLayout, instancesOffset, fieldValue);
    }

    private static final ValueLayout.OfInt bytes_table_componentsLayout = (ValueLayout.OfInt)LAYOUT.select(groupElement("bytes_table_components"));

    public static final ValueLayout.OfInt bytes_table_components$layout() {
        return bytes_table_componentsLayout;
    }

    private static final long bytes_table_componentsOffset = 4;

    public static final long bytes_table_components$offset() {
        return bytes_table_componentsOffset;
    }

    public static int bytes_table_components(MemorySegment struct) {
        return struct.get(bytes_table_componentsLayout, bytes_table_componentsOffset);
    }

    public static void bytes_table_components(MemorySegment struct, int fieldValue) {
        struct.set(bytes_table_componentsLayout, bytes_table_componentsOffset, fieldValue);
    }

    private static final ValueLayout.OfInt bytes_table_components_unusedLayout = (ValueLayout.OfInt)LAYOUT.select(groupElement("bytes_table_components_unused"));

    public static final ValueLayout.OfInt bytes_table_components_unused$layout() {
        return bytes_table_components_unusedLayout;
    }

    private static final long bytes_table_components_unusedOffset = 8;

    public static final long bytes_table_components_unused$offset() {
        return bytes_table_components_unusedOffset;
    }

    public static int bytes_table_components_unused(MemorySegment struct) {
        return struct.get(bytes_table_components_unusedLayout, bytes_table_components_unusedOffset);
    }

    public static void bytes_table_components_unused(MemorySegment struct, int fieldValue) {
        struct.set(bytes_table_components_unusedLayout, bytes_table_components_unusedOffset, fieldValue);
    }

    private static final ValueLayout.OfInt bytes_toggle_bitsetsLayout = (ValueLayout.OfInt)LAYOUT.select(groupElement("bytes_toggle_bitsets"));

    public static final ValueLayout.OfInt bytes_toggle_bitsets$layout() {
        return bytes_toggle_bitsetsLayout;
    }

    private static final long bytes_toggle_bitsetsOffset = 12;

    public static final long bytes_toggle_bitsets$offset() {
        return bytes_toggle_bitsetsOffset;
    }

    public static int bytes_toggle_bitsets(MemorySegment struct) {
        return struct.get(bytes_toggle_bitsetsLayout, bytes_toggle_bitsetsOffset);
    }

    public static void bytes_toggle_bitsets(MemorySegment struct, int fieldValue) {
        struct.set(bytes_toggle_bitsetsLayout, bytes_toggle_bitsetsOffset, fieldValue);
    }

    private static final ValueLayout.OfInt bytes_sparse_componentsLayout = (ValueLayout.OfInt)LAYOUT.select(groupElement("bytes_sparse_components"));

    public static final ValueLayout.OfInt bytes_sparse_components$layout() {
        return bytes_sparse_componentsLayout;
    }

    /**
     * The last field starts at 16; with the 4-byte step of these offsets the struct ends at 20
     * bytes, which is the value sizeof() returns for this layout.
     */
    private static final long bytes_sparse_componentsOffset = 16;

    public static final long bytes_sparse_components$offset() {
        return bytes_sparse_componentsOffset;
    }

    public static int bytes_sparse_components(MemorySegment struct) {
        return struct.get(bytes_sparse_componentsLayout, bytes_sparse_componentsOffset);
    }

    public static void bytes_sparse_components(MemorySegment struct, int fieldValue) {
        struct.set(bytes_sparse_componentsLayout, bytes_sparse_componentsOffset, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Offsets grow by sizeof() per index: with a 20-byte struct, index 2 begins 40 bytes into
        // array. The slice extends to the end of array rather than covering one element.
        return array.asSlice(layout().byteSize() * index);
    }

    public static long sizeof() { return layout().byteSize(); }

    public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate(layout()); }

    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
        // The block holds len structs contiguously, so asSlice(block, i) reaches element i for i
        // from 0 to len - 1.
        return allocator.allocate(MemoryLayout.sequenceLayout(len, layout()));
    }

    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    public static MemorySegment reinterpret(MemorySegment addr, long count, Arena arena, Consumer<MemorySegment> cleanup) {
        // Only changes the size and lifetime of addr's view. The arena decides when it becomes
        // inaccessible and when cleanup runs, and a count larger than the real native data lets
        // the accessors read past it.
        return addr.reinterpret(layout().byteSize() * count, arena, cleanup);
    }
}
