package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfInt;
import java.util.function.Consumer;

/**
 * struct anonymous@13675:9 {
 *     int count;
 *     int empty_count;
 *     int column_count;
 *     int bytes_table;
 *     int bytes_type;
 *     int bytes_entities;
 *     int bytes_overrides;
 *     int bytes_columns;
 *     int bytes_table_records;
 *     int bytes_column_map;
 *     int bytes_component_map;
 *     int bytes_dirty_state;
 *     int bytes_edges;
 * }
 */
public class ecs_table_memory_t {

    /**
     * The constructor is package-private; all access goes through the static methods on a
     * MemorySegment.
     */
    ecs_table_memory_t() {
        // Should not be called directly
    }

    /**
     * There are thirteen consecutive int members and the accessors below hard-code their offsets
     * in steps of 4. Inserting, removing or reordering a member requires updating every later
     * offset. The name string is kept as given by the native anonymous struct.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs.C_INT.withName("count"),
        flecs.C_INT.withName("empty_count"),
        flecs.C_INT.withName("column_count"),
        flecs.C_INT.withName("bytes_table"),
        flecs.C_INT.withName("bytes_type"),
        flecs.C_INT.withName("bytes_entities"),
        flecs.C_INT.withName("bytes_overrides"),
        flecs.C_INT.withName("bytes_columns"),
        flecs.C_INT.withName("bytes_table_records"),
        flecs.C_INT.withName("bytes_column_map"),
        flecs.C_INT.withName("bytes_component_map"),
        flecs.C_INT.withName("bytes_dirty_state"),
        flecs.C_INT.withName("bytes_edges")
    ).withName("$anon$13675:9");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Each member layout is looked up by name once, at class initialisation. A name not present in
     * the struct layout makes class loading fail rather than failing on first use.
     */
    private static final OfInt count$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int count
     * }
     */
    public static final OfInt count$layout() {
        return count$LAYOUT;
    }

    /**
     * This member is first, at byte 0. Every later member sits at 4 times its position in the
     * declaration.
     */
    private static final long count$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int count
     * }
     */
    public static final long count$offset() {
        return count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int count
     * }
     */
    public static int count(MemorySegment struct) {
        // The read is bounds-checked against the segment. A segment reinterpreted with too small a
        // size throws instead of reading past it.
        return struct.get(count$LAYOUT, count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int count
     * }
     */
    public static void count(MemorySegment struct, int fieldValue) {
        struct.set(count$LAYOUT, count$OFFSET, fieldValue);
    }

    private static final OfInt empty_count$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("empty_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int empty_count
     * }
     */
    public static final OfInt empty_count$layout() {
        return empty_count$LAYOUT;
    }

    /**
     * This is 1 × 4: the second int member.
     */
    private static final long empty_count$OFFSET = 4;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int empty_count
     * }
     */
    public static final long empty_count$offset() {
        return empty_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int empty_count
     * }
     */
    public static int empty_count(MemorySegment struct) {
        return struct.get(empty_count$LAYOUT, empty_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int empty_count
     * }
     */
    public static void empty_count(MemorySegment struct, int fieldValue) {
        struct.set(empty_count$LAYOUT, empty_count$OFFSET, fieldValue);
    }

    private static final OfInt column_count$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("column_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int column_count
     * }
     */
    public static final OfInt column_count$layout() {
        return column_count$LAYOUT;
    }

    /**
     * This is 2 × 4: the third int member.
     */
    private static final long column_count$OFFSET = 8;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int column_count
     * }
     */
    public static final long column_count$offset() {
        return column_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int column_count
     * }
     */
    public static int column_count(MemorySegment struct) {
        return struct.get(column_count$LAYOUT, column_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int column_count
     * }
     */
    public static void column_count(MemorySegment struct, int fieldValue) {
        struct.set(column_count$LAYOUT, column_count$OFFSET, fieldValue);
    }

    private static final OfInt bytes_table$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_table"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int bytes_table
     * }
     */
    public static final OfInt bytes_table$layout() {
        return bytes_table$LAYOUT;
    }

    /**
     * This is 3 × 4, where the bytes_ members begin.
     */
    private static final long bytes_table$OFFSET = 12;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int bytes_table
     * }
     */
    public static final long bytes_table$offset() {
        return bytes_table$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int bytes_table
     * }
     */
    public static int bytes_table(MemorySegment struct) {
        return struct.get(bytes_table$LAYOUT, bytes_table$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int bytes_table
     * }
     */
    public static void bytes_table(MemorySegment struct, int fieldValue) {
        struct.set(bytes_table$LAYOUT, bytes_table$OFFSET, fieldValue);
    }

    private static final OfInt bytes_type$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_type"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int bytes_type
     * }
     */
    public static final OfInt bytes_type$layout() {
        return bytes_type$LAYOUT;
    }

    /**
     * This is 4 × 4.
     */
    private static final long bytes_type$OFFSET = 16;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int bytes_type
     * }
     */
    public static final long bytes_type$offset() {
        return bytes_type$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int bytes_type
     * }
     */
    public static int bytes_type(MemorySegment struct) {
        return struct.get(bytes_type$LAYOUT, bytes_type$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int bytes_type
     * }
     */
    public static void bytes_type(MemorySegment struct, int fieldValue) {
        struct.set(bytes_type$LAYOUT, bytes_type$OFFSET, fieldValue);
    }

    private static final OfInt bytes_entities$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_entities"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int bytes_entities
     * }
     */
    public static final OfInt bytes_entities$layout() {
        return bytes_entities$LAYOUT;
    }

    /**
     * This is 5 × 4.
     */
    private static final long bytes_entities$OFFSET = 20;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int bytes_entities
     * }
     */
    public static final long bytes_entities$offset() {
        return bytes_entities$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int bytes_entities
     * }
     */
    public static int bytes_entities(MemorySegment struct) {
        return struct.get(bytes_entities$LAYOUT, bytes_entities$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int bytes_entities
     * }
     */
    public static void bytes_entities(MemorySegment struct, int fieldValue) {
        struct.set(bytes_entities$LAYOUT, bytes_entities$OFFSET, fieldValue);
    }

    private static final OfInt bytes_overrides$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_overrides"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int bytes_overrides
     * }
     */
    public static final OfInt bytes_overrides$layout() {
        return bytes_overrides$LAYOUT;
    }

    /**
     * This is 6 × 4.
     */
    private static final long bytes_overrides$OFFSET = 24;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int bytes_overrides
     * }
     */
    public static final long bytes_overrides$offset() {
        return bytes_overrides$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int bytes_overrides
     * }
     */
    public static int bytes_overrides(MemorySegment struct) {
        return struct.get(bytes_overrides$LAYOUT, bytes_overrides$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int bytes_overrides
     * }
     */
    public static void bytes_overrides(MemorySegment struct, int fieldValue) {
        struct.set(bytes_overrides$LAYOUT, bytes_overrides$OFFSET, fieldValue);
    }

    private static final OfInt bytes_columns$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_columns"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int bytes_columns
     * }
     */
    public static final OfInt bytes_columns$layout() {
        return bytes_columns$LAYOUT;
    }

    /**
     * This is 7 × 4.
     */
    private static final long bytes_columns$OFFSET = 28;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int bytes_columns
     * }
     */
    public static final long bytes_columns$offset() {
        return bytes_columns$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int bytes_columns
     * }
     */
    public static int bytes_columns(MemorySegment struct) {
        return struct.get(bytes_columns$LAYOUT, bytes_columns$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int bytes_columns
     * }
     */
    public static void bytes_columns(MemorySegment struct, int fieldValue) {
        struct.set(bytes_columns$LAYOUT, bytes_columns$OFFSET, fieldValue);
    }

    private static final OfInt bytes_table_records$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_table_records"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int bytes_table_records
     * }
     */
    public static final OfInt bytes_table_records$layout() {
        return bytes_table_records$LAYOUT;
    }

    /**
     * This is 8 × 4.
     */
    private static final long bytes_table_records$OFFSET = 32;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int bytes_table_records
     * }
     */
    public static final long bytes_table_records$offset() {
        return bytes_table_records$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int bytes_table_records
     * }
     */
    public static int bytes_table_records(MemorySegment struct) {
        return struct.get(bytes_table_records$LAYOUT, bytes_table_records$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int bytes_table_records
     * }
     */
    public static void bytes_table_records(MemorySegment struct, int fieldValue) {
        struct.set(bytes_table_records$LAYOUT, bytes_table_records$OFFSET, fieldValue);
    }

    private static final OfInt bytes_column_map$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_column_map"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int bytes_column_map
     * }
     */
    public static final OfInt bytes_column_map$layout() {
        return bytes_column_map$LAYOUT;
    }

    /**
     * This is 9 × 4.
     */
    private static final long bytes_column_map$OFFSET = 36;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int bytes_column_map
     * }
     */
    public static final long bytes_column_map$offset() {
        return bytes_column_map$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int bytes_column_map
     * }
     */
    public static int bytes_column_map(MemorySegment struct) {
        return struct.get(bytes_column_map$LAYOUT, bytes_column_map$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int bytes_column_map
     * }
     */
    public static void bytes_column_map(MemorySegment struct, int fieldValue) {
        struct.set(bytes_column_map$LAYOUT, bytes_column_map$OFFSET, fieldValue);
    }

    private static final OfInt bytes_component_map$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_component_map"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int bytes_component_map
     * }
     */
    public static final OfInt bytes_component_map$layout() {
        return bytes_component_map$LAYOUT;
    }

    /**
     * This is 10 × 4.
     */
    private static final long bytes_component_map$OFFSET = 40;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int bytes_component_map
     * }
     */
    public static final long bytes_component_map$offset() {
        return bytes_component_map$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int bytes_component_map
     * }
     */
    public static int bytes_component_map(MemorySegment struct) {
        return struct.get(bytes_component_map$LAYOUT, bytes_component_map$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int bytes_component_map
     * }
     */
    public static void bytes_component_map(MemorySegment struct, int fieldValue) {
        struct.set(bytes_component_map$LAYOUT, bytes_component_map$OFFSET, fieldValue);
    }

    private static final OfInt bytes_dirty_state$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_dirty_state"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int bytes_dirty_state
     * }
     */
    public static final OfInt bytes_dirty_state$layout() {
        return bytes_dirty_state$LAYOUT;
    }

    /**
     * This is 11 × 4.
     */
    private static final long bytes_dirty_state$OFFSET = 44;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int bytes_dirty_state
     * }
     */
    public static final long bytes_dirty_state$offset() {
        return bytes_dirty_state$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int bytes_dirty_state
     * }
     */
    public static int bytes_dirty_state(MemorySegment struct) {
        return struct.get(bytes_dirty_state$LAYOUT, bytes_dirty_state$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int bytes_dirty_state
     * }
     */
    public static void bytes_dirty_state(MemorySegment struct, int fieldValue) {
        struct.set(bytes_dirty_state$LAYOUT, bytes_dirty_state$OFFSET, fieldValue);
    }

    /**
     * This is the last member; its offset must stay in step with the struct layout above.
     */
    private static final OfInt bytes_edges$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_edges"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int bytes_edges
     * }
     */
    public static final OfInt bytes_edges$layout() {
        return bytes_edges$LAYOUT;
    }

    /**
     * This is 12 × 4 = 48. The int ends at byte 52, which is the struct size when there is no
     * trailing padding.
     */
    private static final long bytes_edges$OFFSET = 48;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int bytes_edges
     * }
     */
    public static final long bytes_edges$offset() {
        return bytes_edges$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int bytes_edges
     * }
     */
    public static int bytes_edges(MemorySegment struct) {
        return struct.get(bytes_edges$LAYOUT, bytes_edges$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int bytes_edges
     * }
     */
    public static void bytes_edges(MemorySegment struct, int fieldValue) {
        // The value is written as a signed 32-bit int; counts above Integer.MAX_VALUE cannot be
        // represented and would wrap before reaching this call.
        struct.set(bytes_edges$LAYOUT, bytes_edges$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The offset is index times the struct size, for example index 3 gives 3 × 52 = 156. The
        // returned slice runs to the end of the array, and an index beyond it throws from asSlice.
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
        // This allocates one struct. Whether the memory is zeroed depends on the allocator passed
        // in.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // The total size is elementCount × struct size. A negative count, or a product that
        // overflows a long, makes sequenceLayout throw before any allocation happens.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // This delegates with a count of 1, giving a segment exactly one struct long.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // The new size is trusted as given. The caller must ensure the address really holds
        // elementCount structs for the arena's lifetime; cleanup, if not null, runs when that
        // arena is closed.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }

}
