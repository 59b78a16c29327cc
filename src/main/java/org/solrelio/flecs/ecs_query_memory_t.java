package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfInt;
import java.util.function.Consumer;

/**
 * @param count {@snippet lang=c :
 * int32_t count
 * }
 * @param cached_count {@snippet lang=c :
 * int32_t cached_count
 * }
 * @param bytes_query {@snippet lang=c :
 * int32_t bytes_query
 * }
 * @param bytes_cache {@snippet lang=c :
 * int32_t bytes_cache
 * }
 * @param bytes_group_by {@snippet lang=c :
 * int32_t bytes_group_by
 * }
 * @param bytes_order_by {@snippet lang=c :
 * int32_t bytes_order_by
 * }
 * @param bytes_plan {@snippet lang=c :
 * int32_t bytes_plan
 * }
 * @param bytes_terms {@snippet lang=c :
 * int32_t bytes_terms
 * }
 * @param bytes_misc {@snippet lang=c :
 * int32_t bytes_misc
 * }
 */
public class ecs_query_memory_t {

    ecs_query_memory_t() {
        // Should not be called directly
    }

    /**
     * Nine 4-byte ints with no padding make a 36-byte struct with 4-byte alignment. Arrays of it
     * therefore have a 36-byte stride. The layout name is a fixed string rather than the class
     * name, so name-based lookups must use that string.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            flecs.C_INT.withName("count"),
            flecs.C_INT.withName("cached_count"),
            flecs.C_INT.withName("bytes_query"),
            flecs.C_INT.withName("bytes_cache"),
            flecs.C_INT.withName("bytes_group_by"),
            flecs.C_INT.withName("bytes_order_by"),
            flecs.C_INT.withName("bytes_plan"),
            flecs.C_INT.withName("bytes_terms"),
            flecs.C_INT.withName("bytes_misc")
            ).withName("$anon$13658:9");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        // Every size-dependent helper below reads this one layout. Adding a field here changes
        // sizeof and array strides everywhere.
        return $LAYOUT;
    }

    /**
     * The cast to OfInt fails at class initialization if the named element is not a 4-byte int
     * layout.
     */
    private static final OfInt count$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t count
     * }
     */
    public static final OfInt count$layout() {
        return count$LAYOUT;
    }

    /**
     * Offsets are hand-written and must track field order in the layout: field k sits at 4 * k.
     */
    private static final long count$OFFSET = 0;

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
        // This is a single plain read of a native int32. There is no synchronization with native
        // code that may be updating the struct.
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

    private static final OfInt cached_count$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("cached_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t cached_count
     * }
     */
    public static final OfInt cached_count$layout() {
        return cached_count$LAYOUT;
    }

    /**
     * 4 = second int slot.
     */
    private static final long cached_count$OFFSET = 4;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t cached_count
     * }
     */
    public static final long cached_count$offset() {
        return cached_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t cached_count
     * }
     */
    public static int cached_count(MemorySegment struct) {
        return struct.get(cached_count$LAYOUT, cached_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t cached_count
     * }
     */
    public static void cached_count(MemorySegment struct, int fieldValue) {
        struct.set(cached_count$LAYOUT, cached_count$OFFSET, fieldValue);
    }

    private static final OfInt bytes_query$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_query"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_query
     * }
     */
    public static final OfInt bytes_query$layout() {
        return bytes_query$LAYOUT;
    }

    /**
     * 8 = third int slot (2 * 4).
     */
    private static final long bytes_query$OFFSET = 8;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_query
     * }
     */
    public static final long bytes_query$offset() {
        return bytes_query$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_query
     * }
     */
    public static int bytes_query(MemorySegment struct) {
        return struct.get(bytes_query$LAYOUT, bytes_query$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_query
     * }
     */
    public static void bytes_query(MemorySegment struct, int fieldValue) {
        struct.set(bytes_query$LAYOUT, bytes_query$OFFSET, fieldValue);
    }

    private static final OfInt bytes_cache$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_cache"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_cache
     * }
     */
    public static final OfInt bytes_cache$layout() {
        return bytes_cache$LAYOUT;
    }

    /**
     * 12 = fourth int slot (3 * 4).
     */
    private static final long bytes_cache$OFFSET = 12;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_cache
     * }
     */
    public static final long bytes_cache$offset() {
        return bytes_cache$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_cache
     * }
     */
    public static int bytes_cache(MemorySegment struct) {
        return struct.get(bytes_cache$LAYOUT, bytes_cache$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_cache
     * }
     */
    public static void bytes_cache(MemorySegment struct, int fieldValue) {
        struct.set(bytes_cache$LAYOUT, bytes_cache$OFFSET, fieldValue);
    }

    private static final OfInt bytes_group_by$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_group_by"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_group_by
     * }
     */
    public static final OfInt bytes_group_by$layout() {
        return bytes_group_by$LAYOUT;
    }

    /**
     * 16 = fifth int slot (4 * 4).
     */
    private static final long bytes_group_by$OFFSET = 16;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_group_by
     * }
     */
    public static final long bytes_group_by$offset() {
        return bytes_group_by$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_group_by
     * }
     */
    public static int bytes_group_by(MemorySegment struct) {
        return struct.get(bytes_group_by$LAYOUT, bytes_group_by$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_group_by
     * }
     */
    public static void bytes_group_by(MemorySegment struct, int fieldValue) {
        struct.set(bytes_group_by$LAYOUT, bytes_group_by$OFFSET, fieldValue);
    }

    private static final OfInt bytes_order_by$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_order_by"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_order_by
     * }
     */
    public static final OfInt bytes_order_by$layout() {
        return bytes_order_by$LAYOUT;
    }

    /**
     * 20 = sixth int slot (5 * 4).
     */
    private static final long bytes_order_by$OFFSET = 20;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_order_by
     * }
     */
    public static final long bytes_order_by$offset() {
        return bytes_order_by$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_order_by
     * }
     */
    public static int bytes_order_by(MemorySegment struct) {
        return struct.get(bytes_order_by$LAYOUT, bytes_order_by$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_order_by
     * }
     */
    public static void bytes_order_by(MemorySegment struct, int fieldValue) {
        struct.set(bytes_order_by$LAYOUT, bytes_order_by$OFFSET, fieldValue);
    }

    private static final OfInt bytes_plan$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_plan"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_plan
     * }
     */
    public static final OfInt bytes_plan$layout() {
        return bytes_plan$LAYOUT;
    }

    /**
     * 24 = seventh int slot (6 * 4).
     */
    private static final long bytes_plan$OFFSET = 24;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_plan
     * }
     */
    public static final long bytes_plan$offset() {
        return bytes_plan$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_plan
     * }
     */
    public static int bytes_plan(MemorySegment struct) {
        return struct.get(bytes_plan$LAYOUT, bytes_plan$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_plan
     * }
     */
    public static void bytes_plan(MemorySegment struct, int fieldValue) {
        struct.set(bytes_plan$LAYOUT, bytes_plan$OFFSET, fieldValue);
    }

    private static final OfInt bytes_terms$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_terms"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_terms
     * }
     */
    public static final OfInt bytes_terms$layout() {
        return bytes_terms$LAYOUT;
    }

    /**
     * 28 = eighth int slot (7 * 4).
     */
    private static final long bytes_terms$OFFSET = 28;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_terms
     * }
     */
    public static final long bytes_terms$offset() {
        return bytes_terms$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_terms
     * }
     */
    public static int bytes_terms(MemorySegment struct) {
        return struct.get(bytes_terms$LAYOUT, bytes_terms$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_terms
     * }
     */
    public static void bytes_terms(MemorySegment struct, int fieldValue) {
        struct.set(bytes_terms$LAYOUT, bytes_terms$OFFSET, fieldValue);
    }

    private static final OfInt bytes_misc$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_misc"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_misc
     * }
     */
    public static final OfInt bytes_misc$layout() {
        return bytes_misc$LAYOUT;
    }

    /**
     * 32 = ninth and last int slot (8 * 4). The field ends at 36, which is also the struct size
     * since no trailing padding is added.
     */
    private static final long bytes_misc$OFFSET = 32;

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
        // The value is returned as a signed int. Native values above 2^31 - 1 are not possible for
        // int32_t, so no unsigned handling applies.
        return struct.get(bytes_misc$LAYOUT, bytes_misc$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_misc
     * }
     */
    public static void bytes_misc(MemorySegment struct, int fieldValue) {
        // Only this field's 4 bytes are written. The other counters in the struct are left
        // unchanged.
        struct.set(bytes_misc$LAYOUT, bytes_misc$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Index 2 gives byte offset 2 * 36 = 72. An out-of-range index makes asSlice throw
        // IndexOutOfBoundsException. The slice extends to the end of the array segment.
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
        // The allocation is 36 bytes aligned to 4. Zeroing depends on the allocator supplied.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // The total size is elementCount * 36. A negative count or an overflowing size is rejected
        // by sequenceLayout with an exception.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // This delegates with a count of 1, so the result spans exactly 36 bytes.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // The resized segment is bound to the arena's lifetime, and cleanup runs when that arena
        // closes. The native memory at addr is not checked to actually be elementCount * 36 bytes
        // long.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
