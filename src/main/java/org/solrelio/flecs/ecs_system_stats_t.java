package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.lang.foreign.ValueLayout.OfBoolean;
import java.lang.foreign.ValueLayout.OfLong;
import java.util.function.Consumer;

import static java.lang.foreign.MemoryLayout.PathElement.groupElement;

public class ecs_system_stats_t {

    ecs_system_stats_t() {
        // Should not be called directly
    }

    /**
     * Field order and padding must match the native struct exactly, because the hard-coded offsets
     * below are checked against nothing. The 7 padding bytes after the 1-byte bool at 1216 align
     * query to 8 bytes at 1224.
     */
    private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
            flecs.C_LONG.withName("first_"),
            ecs_metric_t.layout().withName("time_spent"),
            flecs.C_LONG.withName("last_"),
            flecs.C_BOOL.withName("task"),
            MemoryLayout.paddingLayout(7),
            ecs_query_stats_t.layout().withName("query")
    ).withName("ecs_system_stats_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return LAYOUT;
    }

    private static final OfLong first_LAYOUT = (OfLong)LAYOUT.select(groupElement("first_"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t first_
     * }
     */
    public static final ValueLayout.OfLong first_$layout() {
        return first_LAYOUT;
    }

    private static final long first_OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t first_
     * }
     */
    public static final long first_$offset() {
        return first_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t first_
     * }
     */
    public static long first_(MemorySegment struct) {
        return struct.get(first_LAYOUT, first_OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t first_
     * }
     */
    public static void first_(MemorySegment struct, long fieldValue) {
        struct.set(first_LAYOUT, first_OFFSET, fieldValue);
    }

    private static final GroupLayout time_spent_LAYOUT = (GroupLayout)LAYOUT.select(groupElement("time_spent"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_metric_t time_spent
     * }
     */
    public static final GroupLayout time_spent$layout() {
        return time_spent_LAYOUT;
    }

    /**
     * Directly follows the 8-byte first_ field at offset 0.
     */
    private static final long time_spent_OFFSET = 8;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_metric_t time_spent
     * }
     */
    public static final long time_spent$offset() {
        return time_spent_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_metric_t time_spent
     * }
     */
    public static MemorySegment time_spent(MemorySegment struct) {
        // Returns a view into struct, not a copy, so writes through the result change the
        // enclosing struct.
        return struct.asSlice(time_spent_OFFSET, time_spent_LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_metric_t time_spent
     * }
     */
    public static void time_spent(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly time_spent_LAYOUT.byteSize() bytes from the start of fieldValue.
        // fieldValue must be at least that long, or the copy throws.
        MemorySegment.copy(fieldValue, 0L, struct, time_spent_OFFSET, time_spent_LAYOUT.byteSize());
    }

    private static final OfLong last_LAYOUT = (OfLong)LAYOUT.select(groupElement("last_"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t last_
     * }
     */
    public static final ValueLayout.OfLong last_$layout() {
        return last_LAYOUT;
    }

    /**
     * Equals 8 + time_spent_LAYOUT.byteSize(), so this assumes ecs_metric_t occupies 1200 bytes.
     * If that layout changes size, this offset and every later one must move with it.
     */
    private static final long last_OFFSET = 1208;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t last_
     * }
     */
    public static final long last_$offset() {
        return last_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t last_
     * }
     */
    public static long last_(MemorySegment struct) {
        return struct.get(last_LAYOUT, last_OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t last_
     * }
     */
    public static void last_(MemorySegment struct, long fieldValue) {
        struct.set(last_LAYOUT, last_OFFSET, fieldValue);
    }

    private static final OfBoolean task_LAYOUT = (OfBoolean)LAYOUT.select(groupElement("task"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool task
     * }
     */
    public static final ValueLayout.OfBoolean task$layout() {
        return task_LAYOUT;
    }

    /**
     * Follows the 8-byte last_ field: 1208 + 8 = 1216.
     */
    private static final long task_OFFSET = 1216;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool task
     * }
     */
    public static final long task$offset() {
        return task_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool task
     * }
     */
    public static boolean task(MemorySegment struct) {
        return struct.get(task_LAYOUT, task_OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool task
     * }
     */
    public static void task(MemorySegment struct, boolean fieldValue) {
        struct.set(task_LAYOUT, task_OFFSET, fieldValue);
    }

    private static final GroupLayout query_LAYOUT = (GroupLayout)LAYOUT.select(groupElement("query"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_query_stats_t query
     * }
     */
    public static final GroupLayout query$layout() {
        return query_LAYOUT;
    }

    /**
     * Follows the 1-byte task field and 7 padding bytes: 1216 + 1 + 7 = 1224.
     */
    private static final long query_OFFSET = 1224;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_query_stats_t query
     * }
     */
    public static final long query$offset() {
        return query_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_query_stats_t query
     * }
     */
    public static MemorySegment query(MemorySegment struct) {
        // Returns a view sharing memory with struct, so changes made through it are visible in the
        // parent.
        return struct.asSlice(query_OFFSET, query_LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_query_stats_t query
     * }
     */
    public static void query(MemorySegment struct, MemorySegment fieldValue) {
        // Overwrites the whole nested query struct. fieldValue is read from offset 0 and must be
        // at least query_LAYOUT.byteSize() bytes.
        MemorySegment.copy(fieldValue, 0L, struct, query_OFFSET, query_LAYOUT.byteSize());
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Only the start offset is given, so the slice runs to the end of array rather than
        // covering one element. For example, with index 2 it starts at 2 * sizeof() bytes. An
        // index beyond the array's size throws.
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
        // Reserves elementCount * sizeof() bytes in one block, with elements laid out back to back
        // and aligned like the struct.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Delegates with a count of 1, giving a segment exactly one struct long.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // Sets the segment's size and lifetime without checking that addr actually points to that
        // many bytes. The result is tied to arena, and cleanup runs when the arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
