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
 * struct {
 *     int32_t bytes_graph_edge;
 *     int32_t bytes_component_record;
 *     int32_t bytes_pair_record;
 *     int32_t bytes_table_diff;
 *     int32_t bytes_sparse_chunk;
 *     int32_t bytes_allocator;
 *     int32_t bytes_stack_allocator;
 *     int32_t bytes_cmd_entry_chunk;
 *     int32_t bytes_query_impl;
 *     int32_t bytes_query_cache;
 *     int32_t bytes_misc;
 * }
 * }
 */
public class ecs_allocator_memory_t {

    /**
     * Package-private and empty because every member is static. The class is only a namespace of
     * accessors over a MemorySegment and is never instantiated to hold data.
     */
    ecs_allocator_memory_t() {
        // Should not be called directly
    }
    /**
     * Eleven consecutive 32-bit ints with no padding, so the struct is 44 bytes and every field
     * sits at four times its position. The offset constants below are hard-coded to match this
     * order, so inserting, removing or reordering a field here requires renumbering every later
     * offset by hand.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            flecs.C_INT.withName("bytes_graph_edge"),
            flecs.C_INT.withName("bytes_component_record"),
            flecs.C_INT.withName("bytes_pair_record"),
            flecs.C_INT.withName("bytes_table_diff"),
            flecs.C_INT.withName("bytes_sparse_chunk"),
            flecs.C_INT.withName("bytes_allocator"),
            flecs.C_INT.withName("bytes_stack_allocator"),
            flecs.C_INT.withName("bytes_cmd_entry_chunk"),
            flecs.C_INT.withName("bytes_query_impl"),
            flecs.C_INT.withName("bytes_query_cache"),
            flecs.C_INT.withName("bytes_misc")
    ).withName("$anon$13715:9");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Selecting by name fails at class initialization if the name does not match an entry in the
     * struct layout. A renamed field therefore breaks loading of the whole class, not just this
     * accessor.
     */
    private static final ValueLayout.OfInt  bytes_graph_edge$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_graph_edge"));
    /**
     * The offset is a literal rather than derived from the layout, which keeps each access a
     * constant-offset read. It must equal the byte position in the layout; for example, bytes_misc
     * is field 10, giving 10 * 4 = 40.
     */
    private static final long bytes_graph_edge$OFFSET = 0;

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_graph_edge
     * }
     */
    public static final ValueLayout.OfInt bytes_graph_edge$layout() {
        return bytes_graph_edge$LAYOUT;
    }

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_graph_edge
     * }
     */
    public static final long bytes_graph_edge$offset() {
        return bytes_graph_edge$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_graph_edge
     * }
     */
    public static int bytes_graph_edge(MemorySegment struct) {
        // Reads with the segment's bounds and liveness checks. A segment shorter than offset plus
        // 4 bytes throws IndexOutOfBoundsException, and a segment whose arena is closed throws
        // IllegalStateException. The value is returned as a signed Java int.
        return struct.get(bytes_graph_edge$LAYOUT, bytes_graph_edge$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_graph_edge
     * }
     */
    public static void bytes_graph_edge(MemorySegment struct, int fieldValue) {
        // Writes in place into native memory, so the change is seen by any native code sharing
        // this segment. A read-only segment rejects the write.
        struct.set(bytes_graph_edge$LAYOUT, bytes_graph_edge$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt  bytes_component_record$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_component_record"));
    private static final long bytes_component_record$OFFSET = 4;

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_component_record
     * }
     */
    public static final ValueLayout.OfInt bytes_component_record$layout() {
        return bytes_component_record$LAYOUT;
    }

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_component_record
     * }
     */
    public static final long bytes_component_record$offset() {
        return bytes_component_record$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_component_record
     * }
     */
    public static int bytes_component_record(MemorySegment struct) {
        return struct.get(bytes_component_record$LAYOUT, bytes_component_record$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_component_record
     * }
     */
    public static void bytes_component_record(MemorySegment struct, int fieldValue) {
        struct.set(bytes_component_record$LAYOUT, bytes_component_record$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt  bytes_pair_record$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_pair_record"));
    private static final long bytes_pair_record$OFFSET = 8;

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_pair_record
     * }
     */
    public static final ValueLayout.OfInt bytes_pair_record$layout() {
        return bytes_pair_record$LAYOUT;
    }

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_pair_record
     * }
     */
    public static final long bytes_pair_record$offset() {
        return bytes_pair_record$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_pair_record
     * }
     */
    public static int bytes_pair_record(MemorySegment struct) {
        return struct.get(bytes_pair_record$LAYOUT, bytes_pair_record$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_pair_record
     * }
     */
    public static void bytes_pair_record(MemorySegment struct, int fieldValue) {
        struct.set(bytes_pair_record$LAYOUT, bytes_pair_record$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt  bytes_table_diff$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_table_diff"));
    private static final long bytes_table_diff$OFFSET = 12;

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_table_diff
     * }
     */
    public static final ValueLayout.OfInt bytes_table_diff$layout() {
        return bytes_table_diff$LAYOUT;
    }

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_table_diff
     * }
     */
    public static final long bytes_table_diff$offset() {
        return bytes_table_diff$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_table_diff
     * }
     */
    public static int bytes_table_diff(MemorySegment struct) {
        return struct.get(bytes_table_diff$LAYOUT, bytes_table_diff$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_table_diff
     * }
     */
    public static void bytes_table_diff(MemorySegment struct, int fieldValue) {
        struct.set(bytes_table_diff$LAYOUT, bytes_table_diff$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt  bytes_sparse_chunk$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_sparse_chunk"));
    private static final long bytes_sparse_chunk$OFFSET = 16;

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_sparse_chunk
     * }
     */
    public static final ValueLayout.OfInt bytes_sparse_chunk$layout() {
        return bytes_sparse_chunk$LAYOUT;
    }

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_sparse_chunk
     * }
     */
    public static final long bytes_sparse_chunk$offset() {
        return bytes_sparse_chunk$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_sparse_chunk
     * }
     */
    public static int bytes_sparse_chunk(MemorySegment struct) {
        return struct.get(bytes_sparse_chunk$LAYOUT, bytes_sparse_chunk$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_sparse_chunk
     * }
     */
    public static void bytes_sparse_chunk(MemorySegment struct, int fieldValue) {
        struct.set(bytes_sparse_chunk$LAYOUT, bytes_sparse_chunk$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt  bytes_allocator$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_allocator"));
    private static final long bytes_allocator$OFFSET = 20;

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_allocator
     * }
     */
    public static final ValueLayout.OfInt bytes_allocator$layout() {
        return bytes_allocator$LAYOUT;
    }

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_allocator
     * }
     */
    public static final long bytes_allocator$offset() {
        return bytes_allocator$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_allocator
     * }
     */
    public static int bytes_allocator(MemorySegment struct) {
        return struct.get(bytes_allocator$LAYOUT, bytes_allocator$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_allocator
     * }
     */
    public static void bytes_allocator(MemorySegment struct, int fieldValue) {
        struct.set(bytes_allocator$LAYOUT, bytes_allocator$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt  bytes_stack_allocator$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_stack_allocator"));
    private static final long bytes_stack_allocator$OFFSET = 24;

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_stack_allocator
     * }
     */
    public static final ValueLayout.OfInt bytes_stack_allocator$layout() {
        return bytes_stack_allocator$LAYOUT;
    }

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_stack_allocator
     * }
     */
    public static final long bytes_stack_allocator$offset() {
        return bytes_stack_allocator$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_stack_allocator
     * }
     */
    public static int bytes_stack_allocator(MemorySegment struct) {
        return struct.get(bytes_stack_allocator$LAYOUT, bytes_stack_allocator$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_stack_allocator
     * }
     */
    public static void bytes_stack_allocator(MemorySegment struct, int fieldValue) {
        struct.set(bytes_stack_allocator$LAYOUT, bytes_stack_allocator$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt  bytes_cmd_entry_chunk$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_cmd_entry_chunk"));
    private static final long bytes_cmd_entry_chunk$OFFSET = 28;

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_cmd_entry_chunk
     * }
     */
    public static final ValueLayout.OfInt bytes_cmd_entry_chunk$layout() {
        return bytes_cmd_entry_chunk$LAYOUT;
    }

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_cmd_entry_chunk
     * }
     */
    public static final long bytes_cmd_entry_chunk$offset() {
        return bytes_cmd_entry_chunk$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_cmd_entry_chunk
     * }
     */
    public static int bytes_cmd_entry_chunk(MemorySegment struct) {
        return struct.get(bytes_cmd_entry_chunk$LAYOUT, bytes_cmd_entry_chunk$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_cmd_entry_chunk
     * }
     */
    public static void bytes_cmd_entry_chunk(MemorySegment struct, int fieldValue) {
        struct.set(bytes_cmd_entry_chunk$LAYOUT, bytes_cmd_entry_chunk$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt  bytes_query_impl$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_query_impl"));
    private static final long bytes_query_impl$OFFSET = 32;

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_query_impl
     * }
     */
    public static final ValueLayout.OfInt bytes_query_impl$layout() {
        return bytes_query_impl$LAYOUT;
    }

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_query_impl
     * }
     */
    public static final long bytes_query_impl$offset() {
        return bytes_query_impl$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_query_impl
     * }
     */
    public static int bytes_query_impl(MemorySegment struct) {
        return struct.get(bytes_query_impl$LAYOUT, bytes_query_impl$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_query_impl
     * }
     */
    public static void bytes_query_impl(MemorySegment struct, int fieldValue) {
        struct.set(bytes_query_impl$LAYOUT, bytes_query_impl$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt  bytes_query_cache$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_query_cache"));
    private static final long bytes_query_cache$OFFSET = 36;

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_query_cache
     * }
     */
    public static final ValueLayout.OfInt bytes_query_cache$layout() {
        return bytes_query_cache$LAYOUT;
    }

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_query_cache
     * }
     */
    public static final long bytes_query_cache$offset() {
        return bytes_query_cache$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_query_cache
     * }
     */
    public static int bytes_query_cache(MemorySegment struct) {
        return struct.get(bytes_query_cache$LAYOUT, bytes_query_cache$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_query_cache
     * }
     */
    public static void bytes_query_cache(MemorySegment struct, int fieldValue) {
        struct.set(bytes_query_cache$LAYOUT, bytes_query_cache$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt  bytes_misc$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_misc"));
    /**
     * Last field, at 40 to 43, which makes the total size 44 bytes. Arrays of this struct step by
     * 44 with no trailing padding, because the alignment is 4.
     */
    private static final long bytes_misc$OFFSET = 40;

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_misc
     * }
     */
    public static final ValueLayout.OfInt bytes_misc$layout() {
        return bytes_misc$LAYOUT;
    }

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_misc
     * }
     */
    public static final long bytes_misc$offset() {
        return bytes_misc$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_misc
     * }
     */
    public static int bytes_misc(MemorySegment struct) {
        return struct.get(bytes_misc$LAYOUT, bytes_misc$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_misc
     * }
     */
    public static void bytes_misc(MemorySegment struct, int fieldValue) {
        struct.set(bytes_misc$LAYOUT, bytes_misc$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Only the start offset is given, so the slice runs to the end of the array rather than
        // covering one element. For example, index 2 starts at byte 88. Callers that index past
        // the end get IndexOutOfBoundsException; a negative index is rejected the same way.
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
        // The allocation uses the struct's size and 4-byte alignment. Whether the memory is zeroed
        // depends on the allocator passed in.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // The sequence layout makes the size elementCount * 44. For example, 10 elements take 440
        // bytes. A count whose product overflows a long makes the layout constructor throw instead
        // of allocating a wrong size.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Treats a single struct as an array of length one, so both overloads share one size rule.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // Gives a raw address, typically a zero-length segment returned from native code, a
        // concrete size and lifetime. Nothing checks that the memory really holds that many
        // structs. The cleanup action runs when the arena closes. This is a restricted method, so
        // native access must be enabled for the calling module.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
