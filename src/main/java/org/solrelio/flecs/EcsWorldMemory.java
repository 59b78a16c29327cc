package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Java view of the native world-memory statistics struct. Every accessor is static and takes the
 * struct segment as its first argument. Field offsets are fixed constants and must match the order
 * of the members in $LAYOUT.
 */
public class EcsWorldMemory {

    EcsWorldMemory() {
        // Should not be called directly
    }

    /**
     * No padding members are listed, so each member starts right after the previous one. The
     * hard-coded offsets below assume these exact member sizes, so adding, removing or reordering
     * a member means every later offset must be recomputed.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        ecs_entities_memory_t.layout().withName("entities"),
        ecs_component_memory_t.layout().withName("components"),
        ecs_component_index_memory_t.layout().withName("component_index"),
        ecs_query_memory_t.layout().withName("queries"),
        ecs_table_memory_t.layout().withName("tables"),
        ecs_table_histogram_t.layout().withName("table_histogram"),
        ecs_misc_memory_t.layout().withName("misc"),
        ecs_allocator_memory_t.layout().withName("allocators"),
        flecs.C_DOUBLE.withName("collection_time")
    ).withName("$anon$13730:9");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Taken from $LAYOUT by name, so a renamed member makes this throw during class
     * initialisation.
     */
    private static final GroupLayout entities$struct$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("entities"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct ecs_entities_memory_t entities
     * }
     */
    public static final GroupLayout entities$layout() {
        return entities$struct$LAYOUT;
    }

    /**
     * The first member, always at the start of the struct.
     */
    private static final long entities$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct ecs_entities_memory_t entities
     * }
     */
    public static final long entities$offset() {
        return entities$OFFSET;
    }

    /**
     * Slice for field:
     * {@snippet lang=c :
     * struct ecs_entities_memory_t entities
     * }
     */
    public static MemorySegment entities(MemorySegment struct) {
        // Returns a view, not a copy: writes through the returned segment change the parent
        // struct. Throws if struct is shorter than offset plus the member size.
        return struct.asSlice(entities$OFFSET, entities$struct$LAYOUT.byteSize());
    }

    /**
     * Set field:
     * {@snippet lang=c :
     * struct ecs_entities_memory_t entities
     * }
     */
    public static void entities(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly the member's byte size from the start of fieldValue. A shorter fieldValue
        // makes the copy throw, and extra bytes are ignored.
        MemorySegment.copy(fieldValue, 0L, struct, entities$OFFSET, entities$struct$LAYOUT.byteSize());
    }

    private static final GroupLayout components$struct$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("components"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct ecs_component_memory_t components
     * }
     */
    public static final GroupLayout components$layout() {
        return components$struct$LAYOUT;
    }

    /**
     * Offset 20 implies the entities member occupies 20 bytes.
     */
    private static final long components$OFFSET = 20;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct ecs_component_memory_t components
     * }
     */
    public static final long components$offset() {
        return components$OFFSET;
    }

    /**
     * Slice for field:
     * {@snippet lang=c :
     * struct ecs_component_memory_t components
     * }
     */
    public static MemorySegment components(MemorySegment struct) {
        return struct.asSlice(components$OFFSET, components$struct$LAYOUT.byteSize());
    }

    /**
     * Set field:
     * {@snippet lang=c :
     * struct ecs_component_memory_t components
     * }
     */
    public static void components(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, components$OFFSET, components$struct$LAYOUT.byteSize());
    }

    private static final GroupLayout component_index$struct$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("component_index"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct ecs_component_index_memory_t component_index
     * }
     */
    public static final GroupLayout component_index$layout() {
        return component_index$struct$LAYOUT;
    }

    /**
     * Offset 40 implies the components member occupies 20 bytes.
     */
    private static final long component_index$OFFSET = 40;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct ecs_component_index_memory_t component_index
     * }
     */
    public static final long component_index$offset() {
        return component_index$OFFSET;
    }

    /**
     * Slice for field:
     * {@snippet lang=c :
     * struct ecs_component_index_memory_t component_index
     * }
     */
    public static MemorySegment component_index(MemorySegment struct) {
        return struct.asSlice(component_index$OFFSET, component_index$struct$LAYOUT.byteSize());
    }

    /**
     * Set field:
     * {@snippet lang=c :
     * struct ecs_component_index_memory_t component_index
     * }
     */
    public static void component_index(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, component_index$OFFSET, component_index$struct$LAYOUT.byteSize());
    }

    private static final GroupLayout queries$struct$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("queries"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct ecs_query_memory_t queries
     * }
     */
    public static final GroupLayout queries$layout() {
        return queries$struct$LAYOUT;
    }

    /**
     * Offset 64 implies component_index occupies 24 bytes.
     */
    private static final long queries$OFFSET = 64;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct ecs_query_memory_t queries
     * }
     */
    public static final long queries$offset() {
        return queries$OFFSET;
    }

    /**
     * Slice for field:
     * {@snippet lang=c :
     * struct ecs_query_memory_t queries
     * }
     */
    public static MemorySegment queries(MemorySegment struct) {
        return struct.asSlice(queries$OFFSET, queries$struct$LAYOUT.byteSize());
    }

    /**
     * Set field:
     * {@snippet lang=c :
     * struct ecs_query_memory_t queries
     * }
     */
    public static void queries(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, queries$OFFSET, queries$struct$LAYOUT.byteSize());
    }

    private static final GroupLayout tables$struct$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("tables"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct ecs_table_memory_t tables
     * }
     */
    public static final GroupLayout tables$layout() {
        return tables$struct$LAYOUT;
    }

    /**
     * Offset 100 implies queries occupies 36 bytes.
     */
    private static final long tables$OFFSET = 100;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct ecs_table_memory_t tables
     * }
     */
    public static final long tables$offset() {
        return tables$OFFSET;
    }

    /**
     * Slice for field:
     * {@snippet lang=c :
     * struct ecs_table_memory_t tables
     * }
     */
    public static MemorySegment tables(MemorySegment struct) {
        return struct.asSlice(tables$OFFSET, tables$struct$LAYOUT.byteSize());
    }

    /**
     * Set field:
     * {@snippet lang=c :
     * struct ecs_table_memory_t tables
     * }
     */
    public static void tables(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, tables$OFFSET, tables$struct$LAYOUT.byteSize());
    }

    private static final GroupLayout table_histogram$struct$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("table_histogram"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct ecs_table_histogram_t table_histogram
     * }
     */
    public static final GroupLayout table_histogram$layout() {
        return table_histogram$struct$LAYOUT;
    }

    /**
     * Offset 152 implies tables occupies 52 bytes.
     */
    private static final long table_histogram$OFFSET = 152;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct ecs_table_histogram_t table_histogram
     * }
     */
    public static final long table_histogram$offset() {
        return table_histogram$OFFSET;
    }

    /**
     * Slice for field:
     * {@snippet lang=c :
     * struct ecs_table_histogram_t table_histogram
     * }
     */
    public static MemorySegment table_histogram(MemorySegment struct) {
        return struct.asSlice(table_histogram$OFFSET, table_histogram$struct$LAYOUT.byteSize());
    }

    /**
     * Set field:
     * {@snippet lang=c :
     * struct ecs_table_histogram_t table_histogram
     * }
     */
    public static void table_histogram(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, table_histogram$OFFSET, table_histogram$struct$LAYOUT.byteSize());
    }

    private static final GroupLayout misc$struct$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("misc"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct ecs_misc_memory_t misc
     * }
     */
    public static final GroupLayout misc$layout() {
        return misc$struct$LAYOUT;
    }

    /**
     * Offset 208 implies table_histogram occupies 56 bytes.
     */
    private static final long misc$OFFSET = 208;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct ecs_misc_memory_t misc
     * }
     */
    public static final long misc$offset() {
        return misc$OFFSET;
    }

    /**
     * Slice for field:
     * {@snippet lang=c :
     * struct ecs_misc_memory_t misc
     * }
     */
    public static MemorySegment misc(MemorySegment struct) {
        return struct.asSlice(misc$OFFSET, misc$struct$LAYOUT.byteSize());
    }

    /**
     * Set field:
     * {@snippet lang=c :
     * struct ecs_misc_memory_t misc
     * }
     */
    public static void misc(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, misc$OFFSET, misc$struct$LAYOUT.byteSize());
    }

    private static final GroupLayout allocators$struct$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("allocators"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct ecs_allocator_memory_t allocators
     * }
     */
    public static final GroupLayout allocators$layout() {
        return allocators$struct$LAYOUT;
    }

    /**
     * Offset 260 implies misc occupies 52 bytes.
     */
    private static final long allocators$OFFSET = 260;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct ecs_allocator_memory_t allocators
     * }
     */
    public static final long allocators$offset() {
        return allocators$OFFSET;
    }

    /**
     * Slice for field:
     * {@snippet lang=c :
     * struct ecs_allocator_memory_t allocators
     * }
     */
    public static MemorySegment allocators(MemorySegment struct) {
        return struct.asSlice(allocators$OFFSET, allocators$struct$LAYOUT.byteSize());
    }

    /**
     * Set field:
     * {@snippet lang=c :
     * struct ecs_allocator_memory_t allocators
     * }
     */
    public static void allocators(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, allocators$OFFSET, allocators$struct$LAYOUT.byteSize());
    }

    /**
     * The cast holds only while collection_time stays declared as a double layout.
     */
    private static final ValueLayout.OfDouble collection_time$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("collection_time"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double collection_time
     * }
     */
    public static final ValueLayout.OfDouble collection_time$layout() {
        return collection_time$LAYOUT;
    }

    /**
     * Offset 304 implies allocators occupies 44 bytes.
     */
    private static final long collection_time$OFFSET = 304;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double collection_time
     * }
     */
    public static final long collection_time$offset() {
        return collection_time$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double collection_time
     * }
     */
    public static double collection_time(MemorySegment struct) {
        // Reads with the double layout's alignment, so struct must be placed where offset 304 is
        // 8-byte aligned, or the access throws.
        return struct.get(collection_time$LAYOUT, collection_time$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double collection_time
     * }
     */
    public static void collection_time(MemorySegment struct, double fieldValue) {
        struct.set(collection_time$LAYOUT, collection_time$OFFSET, fieldValue);
    }

    /**
     * {@return the segment sliced by specified {@code index}}
     *
     * @param array The segment from where the slice is taken from
     * @param index The index of the slice
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Skips index whole structs and keeps the rest of the segment, so the slice is not limited
        // to one element. For example, with a 312-byte struct, index 2 starts at byte 624. The
        // call throws if that start lies past the end of array.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * {@return the size of this struct in bytes}
     */
    public static long sizeof() {
        // Includes every member, trailing double included.
        return layout().byteSize();
    }

    /**
     * Allocate a segment of size {@code layout().byteSize()} using {@code allocator}
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        // Uses the struct layout, so the allocator also receives the layout's alignment
        // requirement.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // The sequence layout throws when elementCount times the struct size overflows a long or
        // elementCount is negative.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and optional
     * {@code cleanup} (if any)
     *
     * @return a reinterpreted segment
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Treats addr as pointing at exactly one struct.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and optional
     * {@code cleanup} (if any)
     *
     * @return an array reinterpreted segment
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // Only resizes and rescopes the address. Nothing checks that the native memory really
        // holds elementCount structs. The result lives as long as arena, and cleanup, if not null,
        // runs when arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
