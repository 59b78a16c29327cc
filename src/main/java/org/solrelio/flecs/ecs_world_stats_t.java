package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Java view of the native ecs_world_stats_t struct, exposed through static accessors over a
 * MemorySegment. Nothing is stored in Java objects. Each nested class mirrors one anonymous
 * sub-struct, and each sub-struct is a run of ecs_metric_t values. Every ecs_metric_t occupies
 * 1200 bytes, which is the step between consecutive metric offsets below. The total size is 73224
 * bytes: 8 (first_) + 73200 (nine groups) + 8 (last_) + 4 (t) + 4 padding.
 */
public class ecs_world_stats_t {

    /**
     * Only static members are used, so instances serve no purpose. The constructor stays
     * package-private to keep callers from creating them.
     */
    ecs_world_stats_t() {
        // Should not be called directly
    }

    /**
     * The member order here fixes every hard-coded *_OFFSET constant below. Reordering, inserting
     * or resizing a member shifts all later offsets, and the constants would then read the wrong
     * bytes. The group sizes are, in order: entities 2400, components 7200, tables 4800, queries
     * 3600, commands 13200, frame 8400, performance 10800, memory 12000 and http 10800 bytes. The
     * final 4-byte padding after the int32 t rounds the struct up to a multiple of 8, the
     * alignment of its int64 members. Without it, layouts built over arrays of this struct would
     * use the wrong stride.
     */
    private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
        flecs.C_LONG.withName("first_"),
        org.solrelio.flecs.ecs_world_stats_t.entities.layout().withName("entities"),
        org.solrelio.flecs.ecs_world_stats_t.components.layout().withName("components"),
        org.solrelio.flecs.ecs_world_stats_t.tables.layout().withName("tables"),
        org.solrelio.flecs.ecs_world_stats_t.queries.layout().withName("queries"),
        org.solrelio.flecs.ecs_world_stats_t.commands.layout().withName("commands"),
        org.solrelio.flecs.ecs_world_stats_t.frame.layout().withName("frame"),
        org.solrelio.flecs.ecs_world_stats_t.performance.layout().withName("performance"),
        org.solrelio.flecs.ecs_world_stats_t.memory.layout().withName("memory"),
        org.solrelio.flecs.ecs_world_stats_t.http.layout().withName("http"),
        flecs.C_LONG.withName("last_"),
        flecs.C_INT.withName("t"),
        MemoryLayout.paddingLayout(4)
    ).withName("ecs_world_stats_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return LAYOUT;
    }

    /**
     * select() throws at class initialisation if no member is named "first_". A renamed layout
     * member therefore fails early instead of mapping silently to the wrong field. The cast holds
     * because the member is declared with C_LONG.
     */
    private static final ValueLayout.OfLong first__LAYOUT = (ValueLayout.OfLong)LAYOUT.select(MemoryLayout.PathElement.groupElement("first_"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t first_
     * }
     */
    public static final ValueLayout.OfLong first_$layout() {
        return first__LAYOUT;
    }

    /**
     * first_ is the first member, so it starts at byte 0 of the struct.
     */
    private static final long first__OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t first_
     * }
     */
    public static final long first_$offset() {
        return first__OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t first_
     * }
     */
    public static long first_(MemorySegment struct) {
        // The segment must cover at least bytes 0..7. A shorter segment throws
        // IndexOutOfBoundsException rather than reading past its end. The access is also checked
        // against the layout's alignment, so an address that is not suitably aligned fails instead
        // of reading misaligned data.
        return struct.get(first__LAYOUT, first__OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t first_
     * }
     */
    public static void first_(MemorySegment struct, long fieldValue) {
        // This writes straight into the native memory behind struct. No copy is kept in Java, so
        // the native side sees the change at once. A read-only segment makes this call throw.
        struct.set(first__LAYOUT, first__OFFSET, fieldValue);
    }

    /**
     * Covers the entities sub-struct: two ecs_metric_t values, 2400 bytes in all. Offsets inside
     * this class are relative to the start of the sub-struct, not to ecs_world_stats_t. Pass it
     * the segment returned by ecs_world_stats_t.entities(...).
     */
    public static class entities {

        entities() {
            // Should not be called directly
        }

        /**
         * The group name comes from the C declaration site, since the sub-struct has no C tag.
         * Only the member names are looked up, so this name affects nothing but diagnostics.
         */
        private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
            org.solrelio.flecs.ecs_metric_t.layout().withName("count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("not_alive_count")
        ).withName("$anon$13191:5");

        /**
         * The layout of this struct
         */
        public static final GroupLayout layout() {
            return LAYOUT;
        }

        private static final GroupLayout count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t count
         * }
         */
        public static final GroupLayout count$layout() {
            return count_LAYOUT;
        }

        /**
         * count is the first member, so it sits at byte 0 of the sub-struct.
         */
        private static final long count_OFFSET = 0;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t count
         * }
         */
        public static final long count$offset() {
            return count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t count
         * }
         */
        public static MemorySegment count(MemorySegment struct) {
            // Returns a view over the same memory rather than a copy. Writes through the returned
            // segment change the struct, and the view is valid only while struct's scope is alive.
            return struct.asSlice(count_OFFSET, count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t count
         * }
         */
        public static void count(MemorySegment struct, MemorySegment fieldValue) {
            // Copies exactly 1200 bytes starting at offset 0 of fieldValue. fieldValue must be at
            // least that long, or copy throws. Bytes of fieldValue beyond that length are ignored.
            MemorySegment.copy(fieldValue, 0L, struct, count_OFFSET, count_LAYOUT.byteSize());
        }

        private static final GroupLayout not_alive_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("not_alive_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t not_alive_count
         * }
         */
        public static final GroupLayout not_alive_count$layout() {
            return not_alive_count_LAYOUT;
        }

        /**
         * 1200 = 1 * 1200; the second metric follows the first with no padding.
         */
        private static final long not_alive_count_OFFSET = 1200;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t not_alive_count
         * }
         */
        public static final long not_alive_count$offset() {
            return not_alive_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t not_alive_count
         * }
         */
        public static MemorySegment not_alive_count(MemorySegment struct) {
            return struct.asSlice(not_alive_count_OFFSET, not_alive_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t not_alive_count
         * }
         */
        public static void not_alive_count(MemorySegment struct, MemorySegment fieldValue) {
            // Overwrites bytes 1200..2399 of the sub-struct. The bytes of count are left
            // unchanged.
            MemorySegment.copy(fieldValue, 0L, struct, not_alive_count_OFFSET, not_alive_count_LAYOUT.byteSize());
        }

        /**
         * Obtains a slice of {@code array} which selects the array element at {@code index}.
         * The returned segment has address {@code array.address() + index * layout().byteSize()}
         */
        public static MemorySegment asSlice(MemorySegment array, long index) {
            // index is scaled by sizeof() with no upper bound, and the slice runs to the end of
            // array. An index past the last element, or a negative one, makes asSlice throw. For
            // example, index 2 starts at byte 4800.
            return array.asSlice(layout().byteSize() * index);
        }

        /**
         * The size (in bytes) of this struct
         */
        public static long sizeof() { return layout().byteSize(); }

        /**
         * Allocate a single instance of this struct
         */
        public static MemorySegment allocate(SegmentAllocator allocator) {
            // The segment gets the layout's size and alignment. Whether its bytes start zeroed
            // depends on the allocator passed in.
            return allocator.allocate(layout());
        }

        /**
         * Allocate an array of size {@code elementCount} using {@code allocator}.
         * The returned segment has size {@code elementCount * layout().byteSize()}.
         */
        public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
            // The size is elementCount * 2400. A negative count, or a product that overflows a
            // long, is rejected by sequenceLayout with an exception before anything is allocated.
            return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
            // Equivalent to the array form with one element, so the result covers exactly 2400
            // bytes.
            return reinterpret(addr, 1, arena, cleanup);
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code elementCount * layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
            // MemorySegment.reinterpret is a restricted method. It needs native access enabled for
            // the calling module, and it trusts addr to point at elementCount real structs. The
            // cleanup, if not null, runs when arena closes.
            return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
        }
    }

    /**
     * The cast holds because the member was declared from entities.layout(), a struct layout.
     */
    private static final GroupLayout entities_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("entities"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct { ... } entities
     * }
     */
    public static final GroupLayout entities$layout() {
        return entities_LAYOUT;
    }

    /**
     * 8 = the size of first_. entities follows it directly, and no padding is needed since both
     * sides are 8-byte aligned.
     */
    private static final long entities_OFFSET = 8;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct { ... } entities
     * }
     */
    public static final long entities$offset() {
        return entities_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct { ... } entities
     * }
     */
    public static MemorySegment entities(MemorySegment struct) {
        // A view of 2400 bytes at offset 8. Pass it to the entities.* accessors; passing the whole
        // struct to them would read from the wrong place.
        return struct.asSlice(entities_OFFSET, entities_LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct { ... } entities
     * }
     */
    public static void entities(MemorySegment struct, MemorySegment fieldValue) {
        // Copies all 2400 bytes of the sub-struct in one step. fieldValue must hold at least that
        // much.
        MemorySegment.copy(fieldValue, 0L, struct, entities_OFFSET, entities_LAYOUT.byteSize());
    }

    /**
     * Covers the components sub-struct: six ecs_metric_t values, 7200 bytes. Its offsets are
     * relative to the sub-struct.
     */
    public static class components {

        components() {
            // Should not be called directly
        }

        private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
            org.solrelio.flecs.ecs_metric_t.layout().withName("tag_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("component_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("pair_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("type_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("create_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("delete_count")
        ).withName("$anon$13197:5");

        /**
         * The layout of this struct
         */
        public static final GroupLayout layout() {
            return LAYOUT;
        }

        private static final GroupLayout tag_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("tag_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t tag_count
         * }
         */
        public static final GroupLayout tag_count$layout() {
            return tag_count_LAYOUT;
        }

        private static final long tag_count_OFFSET = 0;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t tag_count
         * }
         */
        public static final long tag_count$offset() {
            return tag_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t tag_count
         * }
         */
        public static MemorySegment tag_count(MemorySegment struct) {
            return struct.asSlice(tag_count_OFFSET, tag_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t tag_count
         * }
         */
        public static void tag_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, tag_count_OFFSET, tag_count_LAYOUT.byteSize());
        }

        private static final GroupLayout component_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("component_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t component_count
         * }
         */
        public static final GroupLayout component_count$layout() {
            return component_count_LAYOUT;
        }

        /**
         * 1200 = 1 * 1200, the second metric.
         */
        private static final long component_count_OFFSET = 1200;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t component_count
         * }
         */
        public static final long component_count$offset() {
            return component_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t component_count
         * }
         */
        public static MemorySegment component_count(MemorySegment struct) {
            return struct.asSlice(component_count_OFFSET, component_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t component_count
         * }
         */
        public static void component_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, component_count_OFFSET, component_count_LAYOUT.byteSize());
        }

        private static final GroupLayout pair_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("pair_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t pair_count
         * }
         */
        public static final GroupLayout pair_count$layout() {
            return pair_count_LAYOUT;
        }

        /**
         * 2400 = 2 * 1200.
         */
        private static final long pair_count_OFFSET = 2400;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t pair_count
         * }
         */
        public static final long pair_count$offset() {
            return pair_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t pair_count
         * }
         */
        public static MemorySegment pair_count(MemorySegment struct) {
            return struct.asSlice(pair_count_OFFSET, pair_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t pair_count
         * }
         */
        public static void pair_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, pair_count_OFFSET, pair_count_LAYOUT.byteSize());
        }

        private static final GroupLayout type_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("type_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t type_count
         * }
         */
        public static final GroupLayout type_count$layout() {
            return type_count_LAYOUT;
        }

        /**
         * 3600 = 3 * 1200.
         */
        private static final long type_count_OFFSET = 3600;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t type_count
         * }
         */
        public static final long type_count$offset() {
            return type_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t type_count
         * }
         */
        public static MemorySegment type_count(MemorySegment struct) {
            return struct.asSlice(type_count_OFFSET, type_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t type_count
         * }
         */
        public static void type_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, type_count_OFFSET, type_count_LAYOUT.byteSize());
        }

        private static final GroupLayout create_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("create_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t create_count
         * }
         */
        public static final GroupLayout create_count$layout() {
            return create_count_LAYOUT;
        }

        /**
         * 4800 = 4 * 1200.
         */
        private static final long create_count_OFFSET = 4800;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t create_count
         * }
         */
        public static final long create_count$offset() {
            return create_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t create_count
         * }
         */
        public static MemorySegment create_count(MemorySegment struct) {
            return struct.asSlice(create_count_OFFSET, create_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t create_count
         * }
         */
        public static void create_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, create_count_OFFSET, create_count_LAYOUT.byteSize());
        }

        private static final GroupLayout delete_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("delete_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t delete_count
         * }
         */
        public static final GroupLayout delete_count$layout() {
            return delete_count_LAYOUT;
        }

        /**
         * 6000 = 5 * 1200. This is the last member, and it ends at 7200, the size of the
         * sub-struct.
         */
        private static final long delete_count_OFFSET = 6000;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t delete_count
         * }
         */
        public static final long delete_count$offset() {
            return delete_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t delete_count
         * }
         */
        public static MemorySegment delete_count(MemorySegment struct) {
            return struct.asSlice(delete_count_OFFSET, delete_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t delete_count
         * }
         */
        public static void delete_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, delete_count_OFFSET, delete_count_LAYOUT.byteSize());
        }

        /**
         * Obtains a slice of {@code array} which selects the array element at {@code index}.
         * The returned segment has address {@code array.address() + index * layout().byteSize()}
         */
        public static MemorySegment asSlice(MemorySegment array, long index) {
            // No upper bound is checked here beyond what asSlice enforces. Index 1 starts at byte
            // 7200.
            return array.asSlice(layout().byteSize() * index);
        }

        /**
         * The size (in bytes) of this struct
         */
        public static long sizeof() { return layout().byteSize(); }

        /**
         * Allocate a single instance of this struct
         */
        public static MemorySegment allocate(SegmentAllocator allocator) {
            return allocator.allocate(layout());
        }

        /**
         * Allocate an array of size {@code elementCount} using {@code allocator}.
         * The returned segment has size {@code elementCount * layout().byteSize()}.
         */
        public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
            // The size is elementCount * 7200. Negative or overflowing counts throw before
            // allocation.
            return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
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
            // This is a restricted call with no check that the memory holds real structs. The size
            // claimed is elementCount * 7200.
            return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
        }
    }

    private static final GroupLayout components_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("components"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct { ... } components
     * }
     */
    public static final GroupLayout components$layout() {
        return components_LAYOUT;
    }

    /**
     * 2408 = 8 (first_) + 2400 (entities).
     */
    private static final long components_OFFSET = 2408;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct { ... } components
     * }
     */
    public static final long components$offset() {
        return components_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct { ... } components
     * }
     */
    public static MemorySegment components(MemorySegment struct) {
        // A view of 7200 bytes; use the components.* accessors on it.
        return struct.asSlice(components_OFFSET, components_LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct { ... } components
     * }
     */
    public static void components(MemorySegment struct, MemorySegment fieldValue) {
        // Copies 7200 bytes. fieldValue must be at least that long.
        MemorySegment.copy(fieldValue, 0L, struct, components_OFFSET, components_LAYOUT.byteSize());
    }

    /**
     * Covers the tables sub-struct: four ecs_metric_t values, 4800 bytes. Its offsets are relative
     * to the sub-struct.
     */
    public static class tables {

        tables() {
            // Should not be called directly
        }

        private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
            org.solrelio.flecs.ecs_metric_t.layout().withName("count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("empty_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("create_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("delete_count")
        ).withName("$anon$13207:5");

        /**
         * The layout of this struct
         */
        public static final GroupLayout layout() {
            return LAYOUT;
        }

        private static final GroupLayout count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t count
         * }
         */
        public static final GroupLayout count$layout() {
            return count_LAYOUT;
        }

        private static final long count_OFFSET = 0;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t count
         * }
         */
        public static final long count$offset() {
            return count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t count
         * }
         */
        public static MemorySegment count(MemorySegment struct) {
            return struct.asSlice(count_OFFSET, count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t count
         * }
         */
        public static void count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, count_OFFSET, count_LAYOUT.byteSize());
        }

        private static final GroupLayout empty_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("empty_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t empty_count
         * }
         */
        public static final GroupLayout empty_count$layout() {
            return empty_count_LAYOUT;
        }

        /**
         * 1200 = 1 * 1200.
         */
        private static final long empty_count_OFFSET = 1200;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t empty_count
         * }
         */
        public static final long empty_count$offset() {
            return empty_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t empty_count
         * }
         */
        public static MemorySegment empty_count(MemorySegment struct) {
            return struct.asSlice(empty_count_OFFSET, empty_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t empty_count
         * }
         */
        public static void empty_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, empty_count_OFFSET, empty_count_LAYOUT.byteSize());
        }

        private static final GroupLayout create_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("create_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t create_count
         * }
         */
        public static final GroupLayout create_count$layout() {
            return create_count_LAYOUT;
        }

        /**
         * 2400 = 2 * 1200.
         */
        private static final long create_count_OFFSET = 2400;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t create_count
         * }
         */
        public static final long create_count$offset() {
            return create_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t create_count
         * }
         */
        public static MemorySegment create_count(MemorySegment struct) {
            return struct.asSlice(create_count_OFFSET, create_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t create_count
         * }
         */
        public static void create_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, create_count_OFFSET, create_count_LAYOUT.byteSize());
        }

        private static final GroupLayout delete_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("delete_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t delete_count
         * }
         */
        public static final GroupLayout delete_count$layout() {
            return delete_count_LAYOUT;
        }

        /**
         * 3600 = 3 * 1200, the last member, ending at 4800.
         */
        private static final long delete_count_OFFSET = 3600;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t delete_count
         * }
         */
        public static final long delete_count$offset() {
            return delete_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t delete_count
         * }
         */
        public static MemorySegment delete_count(MemorySegment struct) {
            return struct.asSlice(delete_count_OFFSET, delete_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t delete_count
         * }
         */
        public static void delete_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, delete_count_OFFSET, delete_count_LAYOUT.byteSize());
        }

        /**
         * Obtains a slice of {@code array} which selects the array element at {@code index}.
         * The returned segment has address {@code array.address() + index * layout().byteSize()}
         */
        public static MemorySegment asSlice(MemorySegment array, long index) {
            // Index 1 starts at byte 4800. Out-of-range indexes throw from asSlice.
            return array.asSlice(layout().byteSize() * index);
        }

        /**
         * The size (in bytes) of this struct
         */
        public static long sizeof() { return layout().byteSize(); }

        /**
         * Allocate a single instance of this struct
         */
        public static MemorySegment allocate(SegmentAllocator allocator) {
            return allocator.allocate(layout());
        }

        /**
         * Allocate an array of size {@code elementCount} using {@code allocator}.
         * The returned segment has size {@code elementCount * layout().byteSize()}.
         */
        public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
            // The size is elementCount * 4800.
            return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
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
            // This is a restricted call. The claimed size is elementCount * 4800, and it is not
            // checked against real memory.
            return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
        }
    }

    private static final GroupLayout tables_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("tables"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct { ... } tables
     * }
     */
    public static final GroupLayout tables$layout() {
        return tables_LAYOUT;
    }

    /**
     * 9608 = 2408 (components start) + 7200 (components size).
     */
    private static final long tables_OFFSET = 9608;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct { ... } tables
     * }
     */
    public static final long tables$offset() {
        return tables_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct { ... } tables
     * }
     */
    public static MemorySegment tables(MemorySegment struct) {
        // A view of 4800 bytes; use the tables.* accessors on it.
        return struct.asSlice(tables_OFFSET, tables_LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct { ... } tables
     * }
     */
    public static void tables(MemorySegment struct, MemorySegment fieldValue) {
        // Copies 4800 bytes from the start of fieldValue.
        MemorySegment.copy(fieldValue, 0L, struct, tables_OFFSET, tables_LAYOUT.byteSize());
    }

    /**
     * Covers the queries sub-struct: three ecs_metric_t values, 3600 bytes.
     */
    public static class queries {

        queries() {
            // Should not be called directly
        }

        private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
            org.solrelio.flecs.ecs_metric_t.layout().withName("query_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("observer_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("system_count")
        ).withName("$anon$13215:5");

        /**
         * The layout of this struct
         */
        public static final GroupLayout layout() {
            return LAYOUT;
        }

        private static final GroupLayout query_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("query_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t query_count
         * }
         */
        public static final GroupLayout query_count$layout() {
            return query_count_LAYOUT;
        }

        private static final long query_count_OFFSET = 0;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t query_count
         * }
         */
        public static final long query_count$offset() {
            return query_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t query_count
         * }
         */
        public static MemorySegment query_count(MemorySegment struct) {
            return struct.asSlice(query_count_OFFSET, query_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t query_count
         * }
         */
        public static void query_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, query_count_OFFSET, query_count_LAYOUT.byteSize());
        }

        private static final GroupLayout observer_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("observer_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t observer_count
         * }
         */
        public static final GroupLayout observer_count$layout() {
            return observer_count_LAYOUT;
        }

        /**
         * 1200 = 1 * 1200.
         */
        private static final long observer_count_OFFSET = 1200;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t observer_count
         * }
         */
        public static final long observer_count$offset() {
            return observer_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t observer_count
         * }
         */
        public static MemorySegment observer_count(MemorySegment struct) {
            return struct.asSlice(observer_count_OFFSET, observer_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t observer_count
         * }
         */
        public static void observer_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, observer_count_OFFSET, observer_count_LAYOUT.byteSize());
        }

        private static final GroupLayout system_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("system_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t system_count
         * }
         */
        public static final GroupLayout system_count$layout() {
            return system_count_LAYOUT;
        }

        /**
         * 2400 = 2 * 1200, the last member, ending at 3600.
         */
        private static final long system_count_OFFSET = 2400;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t system_count
         * }
         */
        public static final long system_count$offset() {
            return system_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t system_count
         * }
         */
        public static MemorySegment system_count(MemorySegment struct) {
            return struct.asSlice(system_count_OFFSET, system_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t system_count
         * }
         */
        public static void system_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, system_count_OFFSET, system_count_LAYOUT.byteSize());
        }

        /**
         * Obtains a slice of {@code array} which selects the array element at {@code index}.
         * The returned segment has address {@code array.address() + index * layout().byteSize()}
         */
        public static MemorySegment asSlice(MemorySegment array, long index) {
            // Index 1 starts at byte 3600.
            return array.asSlice(layout().byteSize() * index);
        }

        /**
         * The size (in bytes) of this struct
         */
        public static long sizeof() { return layout().byteSize(); }

        /**
         * Allocate a single instance of this struct
         */
        public static MemorySegment allocate(SegmentAllocator allocator) {
            return allocator.allocate(layout());
        }

        /**
         * Allocate an array of size {@code elementCount} using {@code allocator}.
         * The returned segment has size {@code elementCount * layout().byteSize()}.
         */
        public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
            // The size is elementCount * 3600.
            return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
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
            // This is a restricted call. The claimed size is elementCount * 3600.
            return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
        }
    }

    private static final GroupLayout queries_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("queries"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct { ... } queries
     * }
     */
    public static final GroupLayout queries$layout() {
        return queries_LAYOUT;
    }

    /**
     * 14408 = 9608 (tables start) + 4800 (tables size).
     */
    private static final long queries_OFFSET = 14408;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct { ... } queries
     * }
     */
    public static final long queries$offset() {
        return queries_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct { ... } queries
     * }
     */
    public static MemorySegment queries(MemorySegment struct) {
        // A view of 3600 bytes; use the queries.* accessors on it.
        return struct.asSlice(queries_OFFSET, queries_LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct { ... } queries
     * }
     */
    public static void queries(MemorySegment struct, MemorySegment fieldValue) {
        // Copies 3600 bytes from the start of fieldValue.
        MemorySegment.copy(fieldValue, 0L, struct, queries_OFFSET, queries_LAYOUT.byteSize());
    }

    /**
     * Covers the commands sub-struct: eleven ecs_metric_t values, 13200 bytes, the largest group.
     */
    public static class commands {

        commands() {
            // Should not be called directly
        }

        private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
            org.solrelio.flecs.ecs_metric_t.layout().withName("add_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("remove_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("delete_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("clear_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("set_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("ensure_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("modified_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("other_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("discard_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("batched_entity_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("batched_count")
        ).withName("$anon$13222:5");

        /**
         * The layout of this struct
         */
        public static final GroupLayout layout() {
            return LAYOUT;
        }

        private static final GroupLayout add_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("add_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t add_count
         * }
         */
        public static final GroupLayout add_count$layout() {
            return add_count_LAYOUT;
        }

        private static final long add_count_OFFSET = 0;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t add_count
         * }
         */
        public static final long add_count$offset() {
            return add_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t add_count
         * }
         */
        public static MemorySegment add_count(MemorySegment struct) {
            return struct.asSlice(add_count_OFFSET, add_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t add_count
         * }
         */
        public static void add_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, add_count_OFFSET, add_count_LAYOUT.byteSize());
        }

        private static final GroupLayout remove_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("remove_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t remove_count
         * }
         */
        public static final GroupLayout remove_count$layout() {
            return remove_count_LAYOUT;
        }

        /**
         * 1200 = 1 * 1200.
         */
        private static final long remove_count_OFFSET = 1200;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t remove_count
         * }
         */
        public static final long remove_count$offset() {
            return remove_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t remove_count
         * }
         */
        public static MemorySegment remove_count(MemorySegment struct) {
            return struct.asSlice(remove_count_OFFSET, remove_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t remove_count
         * }
         */
        public static void remove_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, remove_count_OFFSET, remove_count_LAYOUT.byteSize());
        }

        private static final GroupLayout delete_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("delete_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t delete_count
         * }
         */
        public static final GroupLayout delete_count$layout() {
            return delete_count_LAYOUT;
        }

        /**
         * 2400 = 2 * 1200.
         */
        private static final long delete_count_OFFSET = 2400;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t delete_count
         * }
         */
        public static final long delete_count$offset() {
            return delete_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t delete_count
         * }
         */
        public static MemorySegment delete_count(MemorySegment struct) {
            return struct.asSlice(delete_count_OFFSET, delete_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t delete_count
         * }
         */
        public static void delete_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, delete_count_OFFSET, delete_count_LAYOUT.byteSize());
        }

        private static final GroupLayout clear_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("clear_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t clear_count
         * }
         */
        public static final GroupLayout clear_count$layout() {
            return clear_count_LAYOUT;
        }

        /**
         * 3600 = 3 * 1200.
         */
        private static final long clear_count_OFFSET = 3600;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t clear_count
         * }
         */
        public static final long clear_count$offset() {
            return clear_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t clear_count
         * }
         */
        public static MemorySegment clear_count(MemorySegment struct) {
            return struct.asSlice(clear_count_OFFSET, clear_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t clear_count
         * }
         */
        public static void clear_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, clear_count_OFFSET, clear_count_LAYOUT.byteSize());
        }

        private static final GroupLayout set_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("set_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t set_count
         * }
         */
        public static final GroupLayout set_count$layout() {
            return set_count_LAYOUT;
        }

        /**
         * 4800 = 4 * 1200.
         */
        private static final long set_count_OFFSET = 4800;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t set_count
         * }
         */
        public static final long set_count$offset() {
            return set_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t set_count
         * }
         */
        public static MemorySegment set_count(MemorySegment struct) {
            return struct.asSlice(set_count_OFFSET, set_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t set_count
         * }
         */
        public static void set_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, set_count_OFFSET, set_count_LAYOUT.byteSize());
        }

        private static final GroupLayout ensure_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("ensure_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t ensure_count
         * }
         */
        public static final GroupLayout ensure_count$layout() {
            return ensure_count_LAYOUT;
        }

        /**
         * 6000 = 5 * 1200.
         */
        private static final long ensure_count_OFFSET = 6000;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t ensure_count
         * }
         */
        public static final long ensure_count$offset() {
            return ensure_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t ensure_count
         * }
         */
        public static MemorySegment ensure_count(MemorySegment struct) {
            return struct.asSlice(ensure_count_OFFSET, ensure_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t ensure_count
         * }
         */
        public static void ensure_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, ensure_count_OFFSET, ensure_count_LAYOUT.byteSize());
        }

        private static final GroupLayout modified_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("modified_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t modified_count
         * }
         */
        public static final GroupLayout modified_count$layout() {
            return modified_count_LAYOUT;
        }

        /**
         * 7200 = 6 * 1200.
         */
        private static final long modified_count_OFFSET = 7200;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t modified_count
         * }
         */
        public static final long modified_count$offset() {
            return modified_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t modified_count
         * }
         */
        public static MemorySegment modified_count(MemorySegment struct) {
            return struct.asSlice(modified_count_OFFSET, modified_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t modified_count
         * }
         */
        public static void modified_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, modified_count_OFFSET, modified_count_LAYOUT.byteSize());
        }

        private static final GroupLayout other_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("other_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t other_count
         * }
         */
        public static final GroupLayout other_count$layout() {
            return other_count_LAYOUT;
        }

        /**
         * 8400 = 7 * 1200.
         */
        private static final long other_count_OFFSET = 8400;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t other_count
         * }
         */
        public static final long other_count$offset() {
            return other_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t other_count
         * }
         */
        public static MemorySegment other_count(MemorySegment struct) {
            return struct.asSlice(other_count_OFFSET, other_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t other_count
         * }
         */
        public static void other_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, other_count_OFFSET, other_count_LAYOUT.byteSize());
        }

        private static final GroupLayout discard_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("discard_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t discard_count
         * }
         */
        public static final GroupLayout discard_count$layout() {
            return discard_count_LAYOUT;
        }

        /**
         * 9600 = 8 * 1200.
         */
        private static final long discard_count_OFFSET = 9600;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t discard_count
         * }
         */
        public static final long discard_count$offset() {
            return discard_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t discard_count
         * }
         */
        public static MemorySegment discard_count(MemorySegment struct) {
            return struct.asSlice(discard_count_OFFSET, discard_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t discard_count
         * }
         */
        public static void discard_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, discard_count_OFFSET, discard_count_LAYOUT.byteSize());
        }

        private static final GroupLayout batched_entity_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("batched_entity_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t batched_entity_count
         * }
         */
        public static final GroupLayout batched_entity_count$layout() {
            return batched_entity_count_LAYOUT;
        }

        /**
         * 10800 = 9 * 1200.
         */
        private static final long batched_entity_count_OFFSET = 10800;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t batched_entity_count
         * }
         */
        public static final long batched_entity_count$offset() {
            return batched_entity_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t batched_entity_count
         * }
         */
        public static MemorySegment batched_entity_count(MemorySegment struct) {
            return struct.asSlice(batched_entity_count_OFFSET, batched_entity_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t batched_entity_count
         * }
         */
        public static void batched_entity_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, batched_entity_count_OFFSET, batched_entity_count_LAYOUT.byteSize());
        }

        private static final GroupLayout batched_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("batched_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t batched_count
         * }
         */
        public static final GroupLayout batched_count$layout() {
            return batched_count_LAYOUT;
        }

        /**
         * 12000 = 10 * 1200, the last member, ending at 13200.
         */
        private static final long batched_count_OFFSET = 12000;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t batched_count
         * }
         */
        public static final long batched_count$offset() {
            return batched_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t batched_count
         * }
         */
        public static MemorySegment batched_count(MemorySegment struct) {
            return struct.asSlice(batched_count_OFFSET, batched_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t batched_count
         * }
         */
        public static void batched_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, batched_count_OFFSET, batched_count_LAYOUT.byteSize());
        }

        /**
         * Obtains a slice of {@code array} which selects the array element at {@code index}.
         * The returned segment has address {@code array.address() + index * layout().byteSize()}
         */
        public static MemorySegment asSlice(MemorySegment array, long index) {
            // Index 1 starts at byte 13200.
            return array.asSlice(layout().byteSize() * index);
        }

        /**
         * The size (in bytes) of this struct
         */
        public static long sizeof() { return layout().byteSize(); }

        /**
         * Allocate a single instance of this struct
         */
        public static MemorySegment allocate(SegmentAllocator allocator) {
            return allocator.allocate(layout());
        }

        /**
         * Allocate an array of size {@code elementCount} using {@code allocator}.
         * The returned segment has size {@code elementCount * layout().byteSize()}.
         */
        public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
            // The size is elementCount * 13200.
            return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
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
            // This is a restricted call. The claimed size is elementCount * 13200.
            return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
        }
    }

    private static final GroupLayout commands_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("commands"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct { ... } commands
     * }
     */
    public static final GroupLayout commands$layout() {
        return commands_LAYOUT;
    }

    /**
     * 18008 = 14408 (queries start) + 3600 (queries size).
     */
    private static final long commands_OFFSET = 18008;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct { ... } commands
     * }
     */
    public static final long commands$offset() {
        return commands_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct { ... } commands
     * }
     */
    public static MemorySegment commands(MemorySegment struct) {
        // A view of 13200 bytes; use the commands.* accessors on it.
        return struct.asSlice(commands_OFFSET, commands_LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct { ... } commands
     * }
     */
    public static void commands(MemorySegment struct, MemorySegment fieldValue) {
        // Copies 13200 bytes from the start of fieldValue.
        MemorySegment.copy(fieldValue, 0L, struct, commands_OFFSET, commands_LAYOUT.byteSize());
    }

    /**
     * Covers the frame sub-struct: seven ecs_metric_t values, 8400 bytes. The name matches the
     * member, not any Java frame concept.
     */
    public static class frame {

        frame() {
            // Should not be called directly
        }

        private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
            org.solrelio.flecs.ecs_metric_t.layout().withName("frame_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("merge_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("rematch_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("pipeline_build_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("systems_ran"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("observers_ran"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("event_emit_count")
        ).withName("$anon$13237:5");

        /**
         * The layout of this struct
         */
        public static final GroupLayout layout() {
            return LAYOUT;
        }

        private static final GroupLayout frame_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("frame_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t frame_count
         * }
         */
        public static final GroupLayout frame_count$layout() {
            return frame_count_LAYOUT;
        }

        private static final long frame_count_OFFSET = 0;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t frame_count
         * }
         */
        public static final long frame_count$offset() {
            return frame_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t frame_count
         * }
         */
        public static MemorySegment frame_count(MemorySegment struct) {
            return struct.asSlice(frame_count_OFFSET, frame_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t frame_count
         * }
         */
        public static void frame_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, frame_count_OFFSET, frame_count_LAYOUT.byteSize());
        }

        private static final GroupLayout merge_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("merge_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t merge_count
         * }
         */
        public static final GroupLayout merge_count$layout() {
            return merge_count_LAYOUT;
        }

        /**
         * 1200 = 1 * 1200.
         */
        private static final long merge_count_OFFSET = 1200;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t merge_count
         * }
         */
        public static final long merge_count$offset() {
            return merge_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t merge_count
         * }
         */
        public static MemorySegment merge_count(MemorySegment struct) {
            return struct.asSlice(merge_count_OFFSET, merge_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t merge_count
         * }
         */
        public static void merge_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, merge_count_OFFSET, merge_count_LAYOUT.byteSize());
        }

        private static final GroupLayout rematch_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("rematch_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t rematch_count
         * }
         */
        public static final GroupLayout rematch_count$layout() {
            return rematch_count_LAYOUT;
        }

        /**
         * 2400 = 2 * 1200.
         */
        private static final long rematch_count_OFFSET = 2400;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t rematch_count
         * }
         */
        public static final long rematch_count$offset() {
            return rematch_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t rematch_count
         * }
         */
        public static MemorySegment rematch_count(MemorySegment struct) {
            return struct.asSlice(rematch_count_OFFSET, rematch_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t rematch_count
         * }
         */
        public static void rematch_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, rematch_count_OFFSET, rematch_count_LAYOUT.byteSize());
        }

        private static final GroupLayout pipeline_build_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("pipeline_build_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t pipeline_build_count
         * }
         */
        public static final GroupLayout pipeline_build_count$layout() {
            return pipeline_build_count_LAYOUT;
        }

        /**
         * 3600 = 3 * 1200.
         */
        private static final long pipeline_build_count_OFFSET = 3600;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t pipeline_build_count
         * }
         */
        public static final long pipeline_build_count$offset() {
            return pipeline_build_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t pipeline_build_count
         * }
         */
        public static MemorySegment pipeline_build_count(MemorySegment struct) {
            return struct.asSlice(pipeline_build_count_OFFSET, pipeline_build_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t pipeline_build_count
         * }
         */
        public static void pipeline_build_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, pipeline_build_count_OFFSET, pipeline_build_count_LAYOUT.byteSize());
        }

        private static final GroupLayout systems_ran_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("systems_ran"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t systems_ran
         * }
         */
        public static final GroupLayout systems_ran$layout() {
            return systems_ran_LAYOUT;
        }

        /**
         * 4800 = 4 * 1200.
         */
        private static final long systems_ran_OFFSET = 4800;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t systems_ran
         * }
         */
        public static final long systems_ran$offset() {
            return systems_ran_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t systems_ran
         * }
         */
        public static MemorySegment systems_ran(MemorySegment struct) {
            return struct.asSlice(systems_ran_OFFSET, systems_ran_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t systems_ran
         * }
         */
        public static void systems_ran(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, systems_ran_OFFSET, systems_ran_LAYOUT.byteSize());
        }

        private static final GroupLayout observers_ran_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("observers_ran"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t observers_ran
         * }
         */
        public static final GroupLayout observers_ran$layout() {
            return observers_ran_LAYOUT;
        }

        /**
         * 6000 = 5 * 1200.
         */
        private static final long observers_ran_OFFSET = 6000;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t observers_ran
         * }
         */
        public static final long observers_ran$offset() {
            return observers_ran_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t observers_ran
         * }
         */
        public static MemorySegment observers_ran(MemorySegment struct) {
            return struct.asSlice(observers_ran_OFFSET, observers_ran_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t observers_ran
         * }
         */
        public static void observers_ran(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, observers_ran_OFFSET, observers_ran_LAYOUT.byteSize());
        }

        private static final GroupLayout event_emit_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("event_emit_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t event_emit_count
         * }
         */
        public static final GroupLayout event_emit_count$layout() {
            return event_emit_count_LAYOUT;
        }

        /**
         * 7200 = 6 * 1200, the last member, ending at 8400.
         */
        private static final long event_emit_count_OFFSET = 7200;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t event_emit_count
         * }
         */
        public static final long event_emit_count$offset() {
            return event_emit_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t event_emit_count
         * }
         */
        public static MemorySegment event_emit_count(MemorySegment struct) {
            return struct.asSlice(event_emit_count_OFFSET, event_emit_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t event_emit_count
         * }
         */
        public static void event_emit_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, event_emit_count_OFFSET, event_emit_count_LAYOUT.byteSize());
        }

        /**
         * Obtains a slice of {@code array} which selects the array element at {@code index}.
         * The returned segment has address {@code array.address() + index * layout().byteSize()}
         */
        public static MemorySegment asSlice(MemorySegment array, long index) {
            // Index 1 starts at byte 8400.
            return array.asSlice(layout().byteSize() * index);
        }

        /**
         * The size (in bytes) of this struct
         */
        public static long sizeof() { return layout().byteSize(); }

        /**
         * Allocate a single instance of this struct
         */
        public static MemorySegment allocate(SegmentAllocator allocator) {
            return allocator.allocate(layout());
        }

        /**
         * Allocate an array of size {@code elementCount} using {@code allocator}.
         * The returned segment has size {@code elementCount * layout().byteSize()}.
         */
        public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
            // The size is elementCount * 8400.
            return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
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
            // This is a restricted call. The claimed size is elementCount * 8400.
            return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
        }
    }

    private static final GroupLayout frame_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("frame"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct { ... } frame
     * }
     */
    public static final GroupLayout frame$layout() {
        return frame_LAYOUT;
    }

    /**
     * 31208 = 18008 (commands start) + 13200 (commands size).
     */
    private static final long frame_OFFSET = 31208;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct { ... } frame
     * }
     */
    public static final long frame$offset() {
        return frame_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct { ... } frame
     * }
     */
    public static MemorySegment frame(MemorySegment struct) {
        // A view of 8400 bytes; use the frame.* accessors on it.
        return struct.asSlice(frame_OFFSET, frame_LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct { ... } frame
     * }
     */
    public static void frame(MemorySegment struct, MemorySegment fieldValue) {
        // Copies 8400 bytes from the start of fieldValue.
        MemorySegment.copy(fieldValue, 0L, struct, frame_OFFSET, frame_LAYOUT.byteSize());
    }

    /**
     * Covers the performance sub-struct: nine ecs_metric_t values, 10800 bytes.
     */
    public static class performance {

        performance() {
            // Should not be called directly
        }

        private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
            org.solrelio.flecs.ecs_metric_t.layout().withName("world_time_raw"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("world_time"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("frame_time"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("system_time"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("emit_time"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("merge_time"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("rematch_time"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("fps"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("delta_time")
        ).withName("$anon$13248:5");

        /**
         * The layout of this struct
         */
        public static final GroupLayout layout() {
            return LAYOUT;
        }

        private static final GroupLayout world_time_raw_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("world_time_raw"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t world_time_raw
         * }
         */
        public static final GroupLayout world_time_raw$layout() {
            return world_time_raw_LAYOUT;
        }

        private static final long world_time_raw_OFFSET = 0;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t world_time_raw
         * }
         */
        public static final long world_time_raw$offset() {
            return world_time_raw_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t world_time_raw
         * }
         */
        public static MemorySegment world_time_raw(MemorySegment struct) {
            return struct.asSlice(world_time_raw_OFFSET, world_time_raw_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t world_time_raw
         * }
         */
        public static void world_time_raw(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, world_time_raw_OFFSET, world_time_raw_LAYOUT.byteSize());
        }

        private static final GroupLayout world_time_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("world_time"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t world_time
         * }
         */
        public static final GroupLayout world_time$layout() {
            return world_time_LAYOUT;
        }

        /**
         * 1200 = 1 * 1200.
         */
        private static final long world_time_OFFSET = 1200;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t world_time
         * }
         */
        public static final long world_time$offset() {
            return world_time_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t world_time
         * }
         */
        public static MemorySegment world_time(MemorySegment struct) {
            return struct.asSlice(world_time_OFFSET, world_time_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t world_time
         * }
         */
        public static void world_time(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, world_time_OFFSET, world_time_LAYOUT.byteSize());
        }

        private static final GroupLayout frame_time_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("frame_time"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t frame_time
         * }
         */
        public static final GroupLayout frame_time$layout() {
            return frame_time_LAYOUT;
        }

        /**
         * 2400 = 2 * 1200.
         */
        private static final long frame_time_OFFSET = 2400;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t frame_time
         * }
         */
        public static final long frame_time$offset() {
            return frame_time_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t frame_time
         * }
         */
        public static MemorySegment frame_time(MemorySegment struct) {
            return struct.asSlice(frame_time_OFFSET, frame_time_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t frame_time
         * }
         */
        public static void frame_time(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, frame_time_OFFSET, frame_time_LAYOUT.byteSize());
        }

        private static final GroupLayout system_time_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("system_time"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t system_time
         * }
         */
        public static final GroupLayout system_time$layout() {
            return system_time_LAYOUT;
        }

        /**
         * 3600 = 3 * 1200.
         */
        private static final long system_time_OFFSET = 3600;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t system_time
         * }
         */
        public static final long system_time$offset() {
            return system_time_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t system_time
         * }
         */
        public static MemorySegment system_time(MemorySegment struct) {
            return struct.asSlice(system_time_OFFSET, system_time_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t system_time
         * }
         */
        public static void system_time(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, system_time_OFFSET, system_time_LAYOUT.byteSize());
        }

        private static final GroupLayout emit_time_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("emit_time"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t emit_time
         * }
         */
        public static final GroupLayout emit_time$layout() {
            return emit_time_LAYOUT;
        }

        /**
         * 4800 = 4 * 1200.
         */
        private static final long emit_time_OFFSET = 4800;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t emit_time
         * }
         */
        public static final long emit_time$offset() {
            return emit_time_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t emit_time
         * }
         */
        public static MemorySegment emit_time(MemorySegment struct) {
            return struct.asSlice(emit_time_OFFSET, emit_time_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t emit_time
         * }
         */
        public static void emit_time(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, emit_time_OFFSET, emit_time_LAYOUT.byteSize());
        }

        private static final GroupLayout merge_time_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("merge_time"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t merge_time
         * }
         */
        public static final GroupLayout merge_time$layout() {
            return merge_time_LAYOUT;
        }

        /**
         * 6000 = 5 * 1200.
         */
        private static final long merge_time_OFFSET = 6000;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t merge_time
         * }
         */
        public static final long merge_time$offset() {
            return merge_time_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t merge_time
         * }
         */
        public static MemorySegment merge_time(MemorySegment struct) {
            return struct.asSlice(merge_time_OFFSET, merge_time_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t merge_time
         * }
         */
        public static void merge_time(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, merge_time_OFFSET, merge_time_LAYOUT.byteSize());
        }

        private static final GroupLayout rematch_time_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("rematch_time"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t rematch_time
         * }
         */
        public static final GroupLayout rematch_time$layout() {
            return rematch_time_LAYOUT;
        }

        /**
         * 7200 = 6 * 1200.
         */
        private static final long rematch_time_OFFSET = 7200;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t rematch_time
         * }
         */
        public static final long rematch_time$offset() {
            return rematch_time_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t rematch_time
         * }
         */
        public static MemorySegment rematch_time(MemorySegment struct) {
            return struct.asSlice(rematch_time_OFFSET, rematch_time_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t rematch_time
         * }
         */
        public static void rematch_time(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, rematch_time_OFFSET, rematch_time_LAYOUT.byteSize());
        }

        private static final GroupLayout fps_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("fps"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t fps
         * }
         */
        public static final GroupLayout fps$layout() {
            return fps_LAYOUT;
        }

        /**
         * 8400 = 7 * 1200.
         */
        private static final long fps_OFFSET = 8400;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t fps
         * }
         */
        public static final long fps$offset() {
            return fps_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t fps
         * }
         */
        public static MemorySegment fps(MemorySegment struct) {
            return struct.asSlice(fps_OFFSET, fps_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t fps
         * }
         */
        public static void fps(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, fps_OFFSET, fps_LAYOUT.byteSize());
        }

        private static final GroupLayout delta_time_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("delta_time"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t delta_time
         * }
         */
        public static final GroupLayout delta_time$layout() {
            return delta_time_LAYOUT;
        }

        /**
         * 9600 = 8 * 1200, the last member, ending at 10800.
         */
        private static final long delta_time_OFFSET = 9600;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t delta_time
         * }
         */
        public static final long delta_time$offset() {
            return delta_time_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t delta_time
         * }
         */
        public static MemorySegment delta_time(MemorySegment struct) {
            return struct.asSlice(delta_time_OFFSET, delta_time_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t delta_time
         * }
         */
        public static void delta_time(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, delta_time_OFFSET, delta_time_LAYOUT.byteSize());
        }

        /**
         * Obtains a slice of {@code array} which selects the array element at {@code index}.
         * The returned segment has address {@code array.address() + index * layout().byteSize()}
         */
        public static MemorySegment asSlice(MemorySegment array, long index) {
            // Index 1 starts at byte 10800.
            return array.asSlice(layout().byteSize() * index);
        }

        /**
         * The size (in bytes) of this struct
         */
        public static long sizeof() { return layout().byteSize(); }

        /**
         * Allocate a single instance of this struct
         */
        public static MemorySegment allocate(SegmentAllocator allocator) {
            return allocator.allocate(layout());
        }

        /**
         * Allocate an array of size {@code elementCount} using {@code allocator}.
         * The returned segment has size {@code elementCount * layout().byteSize()}.
         */
        public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
            // The size is elementCount * 10800.
            return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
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
            // This is a restricted call. The claimed size is elementCount * 10800.
            return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
        }
    }

    private static final GroupLayout performance_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("performance"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct { ... } performance
     * }
     */
    public static final GroupLayout performance$layout() {
        return performance_LAYOUT;
    }

    /**
     * 39608 = 31208 (frame start) + 8400 (frame size).
     */
    private static final long performance_OFFSET = 39608;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct { ... } performance
     * }
     */
    public static final long performance$offset() {
        return performance_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct { ... } performance
     * }
     */
    public static MemorySegment performance(MemorySegment struct) {
        // A view of 10800 bytes; use the performance.* accessors on it.
        return struct.asSlice(performance_OFFSET, performance_LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct { ... } performance
     * }
     */
    public static void performance(MemorySegment struct, MemorySegment fieldValue) {
        // Copies 10800 bytes from the start of fieldValue.
        MemorySegment.copy(fieldValue, 0L, struct, performance_OFFSET, performance_LAYOUT.byteSize());
    }

    /**
     * Covers the memory sub-struct: ten ecs_metric_t values, 12000 bytes. It describes fields of
     * the native struct, not Java memory.
     */
    public static class memory {

        memory() {
            // Should not be called directly
        }

        private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
            org.solrelio.flecs.ecs_metric_t.layout().withName("alloc_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("realloc_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("free_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("outstanding_alloc_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("block_alloc_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("block_free_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("block_outstanding_alloc_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("stack_alloc_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("stack_free_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("stack_outstanding_alloc_count")
        ).withName("$anon$13260:5");

        /**
         * The layout of this struct
         */
        public static final GroupLayout layout() {
            return LAYOUT;
        }

        private static final GroupLayout alloc_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("alloc_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t alloc_count
         * }
         */
        public static final GroupLayout alloc_count$layout() {
            return alloc_count_LAYOUT;
        }

        private static final long alloc_count_OFFSET = 0;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t alloc_count
         * }
         */
        public static final long alloc_count$offset() {
            return alloc_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t alloc_count
         * }
         */
        public static MemorySegment alloc_count(MemorySegment struct) {
            return struct.asSlice(alloc_count_OFFSET, alloc_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t alloc_count
         * }
         */
        public static void alloc_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, alloc_count_OFFSET, alloc_count_LAYOUT.byteSize());
        }

        private static final GroupLayout realloc_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("realloc_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t realloc_count
         * }
         */
        public static final GroupLayout realloc_count$layout() {
            return realloc_count_LAYOUT;
        }

        /**
         * 1200 = 1 * 1200.
         */
        private static final long realloc_count_OFFSET = 1200;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t realloc_count
         * }
         */
        public static final long realloc_count$offset() {
            return realloc_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t realloc_count
         * }
         */
        public static MemorySegment realloc_count(MemorySegment struct) {
            return struct.asSlice(realloc_count_OFFSET, realloc_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t realloc_count
         * }
         */
        public static void realloc_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, realloc_count_OFFSET, realloc_count_LAYOUT.byteSize());
        }

        private static final GroupLayout free_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("free_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t free_count
         * }
         */
        public static final GroupLayout free_count$layout() {
            return free_count_LAYOUT;
        }

        /**
         * 2400 = 2 * 1200.
         */
        private static final long free_count_OFFSET = 2400;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t free_count
         * }
         */
        public static final long free_count$offset() {
            return free_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t free_count
         * }
         */
        public static MemorySegment free_count(MemorySegment struct) {
            return struct.asSlice(free_count_OFFSET, free_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t free_count
         * }
         */
        public static void free_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, free_count_OFFSET, free_count_LAYOUT.byteSize());
        }

        private static final GroupLayout outstanding_alloc_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("outstanding_alloc_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t outstanding_alloc_count
         * }
         */
        public static final GroupLayout outstanding_alloc_count$layout() {
            return outstanding_alloc_count_LAYOUT;
        }

        /**
         * 3600 = 3 * 1200.
         */
        private static final long outstanding_alloc_count_OFFSET = 3600;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t outstanding_alloc_count
         * }
         */
        public static final long outstanding_alloc_count$offset() {
            return outstanding_alloc_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t outstanding_alloc_count
         * }
         */
        public static MemorySegment outstanding_alloc_count(MemorySegment struct) {
            return struct.asSlice(outstanding_alloc_count_OFFSET, outstanding_alloc_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t outstanding_alloc_count
         * }
         */
        public static void outstanding_alloc_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, outstanding_alloc_count_OFFSET, outstanding_alloc_count_LAYOUT.byteSize());
        }

        private static final GroupLayout block_alloc_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("block_alloc_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t block_alloc_count
         * }
         */
        public static final GroupLayout block_alloc_count$layout() {
            return block_alloc_count_LAYOUT;
        }

        /**
         * 4800 = 4 * 1200.
         */
        private static final long block_alloc_count_OFFSET = 4800;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t block_alloc_count
         * }
         */
        public static final long block_alloc_count$offset() {
            return block_alloc_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t block_alloc_count
         * }
         */
        public static MemorySegment block_alloc_count(MemorySegment struct) {
            return struct.asSlice(block_alloc_count_OFFSET, block_alloc_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t block_alloc_count
         * }
         */
        public static void block_alloc_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, block_alloc_count_OFFSET, block_alloc_count_LAYOUT.byteSize());
        }

        private static final GroupLayout block_free_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("block_free_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t block_free_count
         * }
         */
        public static final GroupLayout block_free_count$layout() {
            return block_free_count_LAYOUT;
        }

        /**
         * 6000 = 5 * 1200.
         */
        private static final long block_free_count_OFFSET = 6000;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t block_free_count
         * }
         */
        public static final long block_free_count$offset() {
            return block_free_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t block_free_count
         * }
         */
        public static MemorySegment block_free_count(MemorySegment struct) {
            return struct.asSlice(block_free_count_OFFSET, block_free_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t block_free_count
         * }
         */
        public static void block_free_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, block_free_count_OFFSET, block_free_count_LAYOUT.byteSize());
        }

        private static final GroupLayout block_outstanding_alloc_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("block_outstanding_alloc_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t block_outstanding_alloc_count
         * }
         */
        public static final GroupLayout block_outstanding_alloc_count$layout() {
            return block_outstanding_alloc_count_LAYOUT;
        }

        /**
         * 7200 = 6 * 1200.
         */
        private static final long block_outstanding_alloc_count_OFFSET = 7200;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t block_outstanding_alloc_count
         * }
         */
        public static final long block_outstanding_alloc_count$offset() {
            return block_outstanding_alloc_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t block_outstanding_alloc_count
         * }
         */
        public static MemorySegment block_outstanding_alloc_count(MemorySegment struct) {
            return struct.asSlice(block_outstanding_alloc_count_OFFSET, block_outstanding_alloc_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t block_outstanding_alloc_count
         * }
         */
        public static void block_outstanding_alloc_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, block_outstanding_alloc_count_OFFSET, block_outstanding_alloc_count_LAYOUT.byteSize());
        }

        private static final GroupLayout stack_alloc_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("stack_alloc_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t stack_alloc_count
         * }
         */
        public static final GroupLayout stack_alloc_count$layout() {
            return stack_alloc_count_LAYOUT;
        }

        /**
         * 8400 = 7 * 1200.
         */
        private static final long stack_alloc_count_OFFSET = 8400;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t stack_alloc_count
         * }
         */
        public static final long stack_alloc_count$offset() {
            return stack_alloc_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t stack_alloc_count
         * }
         */
        public static MemorySegment stack_alloc_count(MemorySegment struct) {
            return struct.asSlice(stack_alloc_count_OFFSET, stack_alloc_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t stack_alloc_count
         * }
         */
        public static void stack_alloc_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, stack_alloc_count_OFFSET, stack_alloc_count_LAYOUT.byteSize());
        }

        private static final GroupLayout stack_free_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("stack_free_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t stack_free_count
         * }
         */
        public static final GroupLayout stack_free_count$layout() {
            return stack_free_count_LAYOUT;
        }

        /**
         * 9600 = 8 * 1200.
         */
        private static final long stack_free_count_OFFSET = 9600;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t stack_free_count
         * }
         */
        public static final long stack_free_count$offset() {
            return stack_free_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t stack_free_count
         * }
         */
        public static MemorySegment stack_free_count(MemorySegment struct) {
            return struct.asSlice(stack_free_count_OFFSET, stack_free_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t stack_free_count
         * }
         */
        public static void stack_free_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, stack_free_count_OFFSET, stack_free_count_LAYOUT.byteSize());
        }

        private static final GroupLayout stack_outstanding_alloc_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("stack_outstanding_alloc_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t stack_outstanding_alloc_count
         * }
         */
        public static final GroupLayout stack_outstanding_alloc_count$layout() {
            return stack_outstanding_alloc_count_LAYOUT;
        }

        /**
         * 10800 = 9 * 1200, the last member, ending at 12000.
         */
        private static final long stack_outstanding_alloc_count_OFFSET = 10800;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t stack_outstanding_alloc_count
         * }
         */
        public static final long stack_outstanding_alloc_count$offset() {
            return stack_outstanding_alloc_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t stack_outstanding_alloc_count
         * }
         */
        public static MemorySegment stack_outstanding_alloc_count(MemorySegment struct) {
            return struct.asSlice(stack_outstanding_alloc_count_OFFSET, stack_outstanding_alloc_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t stack_outstanding_alloc_count
         * }
         */
        public static void stack_outstanding_alloc_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, stack_outstanding_alloc_count_OFFSET, stack_outstanding_alloc_count_LAYOUT.byteSize());
        }

        /**
         * Obtains a slice of {@code array} which selects the array element at {@code index}.
         * The returned segment has address {@code array.address() + index * layout().byteSize()}
         */
        public static MemorySegment asSlice(MemorySegment array, long index) {
            // Index 1 starts at byte 12000.
            return array.asSlice(layout().byteSize() * index);
        }

        /**
         * The size (in bytes) of this struct
         */
        public static long sizeof() { return layout().byteSize(); }

        /**
         * Allocate a single instance of this struct
         */
        public static MemorySegment allocate(SegmentAllocator allocator) {
            return allocator.allocate(layout());
        }

        /**
         * Allocate an array of size {@code elementCount} using {@code allocator}.
         * The returned segment has size {@code elementCount * layout().byteSize()}.
         */
        public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
            // The size is elementCount * 12000.
            return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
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
            // This is a restricted call. The claimed size is elementCount * 12000.
            return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
        }
    }

    private static final GroupLayout memory_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("memory"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct { ... } memory
     * }
     */
    public static final GroupLayout memory$layout() {
        return memory_LAYOUT;
    }

    /**
     * 50408 = 39608 (performance start) + 10800 (performance size).
     */
    private static final long memory_OFFSET = 50408;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct { ... } memory
     * }
     */
    public static final long memory$offset() {
        return memory_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct { ... } memory
     * }
     */
    public static MemorySegment memory(MemorySegment struct) {
        // A view of 12000 bytes; use the memory.* accessors on it.
        return struct.asSlice(memory_OFFSET, memory_LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct { ... } memory
     * }
     */
    public static void memory(MemorySegment struct, MemorySegment fieldValue) {
        // Copies 12000 bytes from the start of fieldValue.
        MemorySegment.copy(fieldValue, 0L, struct, memory_OFFSET, memory_LAYOUT.byteSize());
    }

    /**
     * Covers the http sub-struct: nine ecs_metric_t values, 10800 bytes.
     */
    public static class http {

        http() {
            // Should not be called directly
        }

        private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
            org.solrelio.flecs.ecs_metric_t.layout().withName("request_received_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("request_invalid_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("request_handled_ok_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("request_handled_error_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("request_not_handled_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("request_preflight_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("send_ok_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("send_error_count"),
            org.solrelio.flecs.ecs_metric_t.layout().withName("busy_count")
        ).withName("$anon$13277:5");

        /**
         * The layout of this struct
         */
        public static final GroupLayout layout() {
            return LAYOUT;
        }

        private static final GroupLayout request_received_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("request_received_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t request_received_count
         * }
         */
        public static final GroupLayout request_received_count$layout() {
            return request_received_count_LAYOUT;
        }

        private static final long request_received_count_OFFSET = 0;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t request_received_count
         * }
         */
        public static final long request_received_count$offset() {
            return request_received_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t request_received_count
         * }
         */
        public static MemorySegment request_received_count(MemorySegment struct) {
            return struct.asSlice(request_received_count_OFFSET, request_received_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t request_received_count
         * }
         */
        public static void request_received_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, request_received_count_OFFSET, request_received_count_LAYOUT.byteSize());
        }

        private static final GroupLayout request_invalid_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("request_invalid_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t request_invalid_count
         * }
         */
        public static final GroupLayout request_invalid_count$layout() {
            return request_invalid_count_LAYOUT;
        }

        /**
         * 1200 = 1 * 1200.
         */
        private static final long request_invalid_count_OFFSET = 1200;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t request_invalid_count
         * }
         */
        public static final long request_invalid_count$offset() {
            return request_invalid_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t request_invalid_count
         * }
         */
        public static MemorySegment request_invalid_count(MemorySegment struct) {
            return struct.asSlice(request_invalid_count_OFFSET, request_invalid_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t request_invalid_count
         * }
         */
        public static void request_invalid_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, request_invalid_count_OFFSET, request_invalid_count_LAYOUT.byteSize());
        }

        private static final GroupLayout request_handled_ok_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("request_handled_ok_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t request_handled_ok_count
         * }
         */
        public static final GroupLayout request_handled_ok_count$layout() {
            return request_handled_ok_count_LAYOUT;
        }

        /**
         * 2400 = 2 * 1200.
         */
        private static final long request_handled_ok_count_OFFSET = 2400;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t request_handled_ok_count
         * }
         */
        public static final long request_handled_ok_count$offset() {
            return request_handled_ok_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t request_handled_ok_count
         * }
         */
        public static MemorySegment request_handled_ok_count(MemorySegment struct) {
            return struct.asSlice(request_handled_ok_count_OFFSET, request_handled_ok_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t request_handled_ok_count
         * }
         */
        public static void request_handled_ok_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, request_handled_ok_count_OFFSET, request_handled_ok_count_LAYOUT.byteSize());
        }

        private static final GroupLayout request_handled_error_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("request_handled_error_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t request_handled_error_count
         * }
         */
        public static final GroupLayout request_handled_error_count$layout() {
            return request_handled_error_count_LAYOUT;
        }

        /**
         * 3600 = 3 * 1200.
         */
        private static final long request_handled_error_count_OFFSET = 3600;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t request_handled_error_count
         * }
         */
        public static final long request_handled_error_count$offset() {
            return request_handled_error_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t request_handled_error_count
         * }
         */
        public static MemorySegment request_handled_error_count(MemorySegment struct) {
            return struct.asSlice(request_handled_error_count_OFFSET, request_handled_error_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t request_handled_error_count
         * }
         */
        public static void request_handled_error_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, request_handled_error_count_OFFSET, request_handled_error_count_LAYOUT.byteSize());
        }

        private static final GroupLayout request_not_handled_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("request_not_handled_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t request_not_handled_count
         * }
         */
        public static final GroupLayout request_not_handled_count$layout() {
            return request_not_handled_count_LAYOUT;
        }

        /**
         * 4800 = 4 * 1200.
         */
        private static final long request_not_handled_count_OFFSET = 4800;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t request_not_handled_count
         * }
         */
        public static final long request_not_handled_count$offset() {
            return request_not_handled_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t request_not_handled_count
         * }
         */
        public static MemorySegment request_not_handled_count(MemorySegment struct) {
            return struct.asSlice(request_not_handled_count_OFFSET, request_not_handled_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t request_not_handled_count
         * }
         */
        public static void request_not_handled_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, request_not_handled_count_OFFSET, request_not_handled_count_LAYOUT.byteSize());
        }

        private static final GroupLayout request_preflight_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("request_preflight_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t request_preflight_count
         * }
         */
        public static final GroupLayout request_preflight_count$layout() {
            return request_preflight_count_LAYOUT;
        }

        /**
         * 6000 = 5 * 1200.
         */
        private static final long request_preflight_count_OFFSET = 6000;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t request_preflight_count
         * }
         */
        public static final long request_preflight_count$offset() {
            return request_preflight_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t request_preflight_count
         * }
         */
        public static MemorySegment request_preflight_count(MemorySegment struct) {
            return struct.asSlice(request_preflight_count_OFFSET, request_preflight_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t request_preflight_count
         * }
         */
        public static void request_preflight_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, request_preflight_count_OFFSET, request_preflight_count_LAYOUT.byteSize());
        }

        private static final GroupLayout send_ok_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("send_ok_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t send_ok_count
         * }
         */
        public static final GroupLayout send_ok_count$layout() {
            return send_ok_count_LAYOUT;
        }

        /**
         * 7200 = 6 * 1200.
         */
        private static final long send_ok_count_OFFSET = 7200;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t send_ok_count
         * }
         */
        public static final long send_ok_count$offset() {
            return send_ok_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t send_ok_count
         * }
         */
        public static MemorySegment send_ok_count(MemorySegment struct) {
            return struct.asSlice(send_ok_count_OFFSET, send_ok_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t send_ok_count
         * }
         */
        public static void send_ok_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, send_ok_count_OFFSET, send_ok_count_LAYOUT.byteSize());
        }

        private static final GroupLayout send_error_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("send_error_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t send_error_count
         * }
         */
        public static final GroupLayout send_error_count$layout() {
            return send_error_count_LAYOUT;
        }

        /**
         * 8400 = 7 * 1200.
         */
        private static final long send_error_count_OFFSET = 8400;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t send_error_count
         * }
         */
        public static final long send_error_count$offset() {
            return send_error_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t send_error_count
         * }
         */
        public static MemorySegment send_error_count(MemorySegment struct) {
            return struct.asSlice(send_error_count_OFFSET, send_error_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t send_error_count
         * }
         */
        public static void send_error_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, send_error_count_OFFSET, send_error_count_LAYOUT.byteSize());
        }

        private static final GroupLayout busy_count_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("busy_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * ecs_metric_t busy_count
         * }
         */
        public static final GroupLayout busy_count$layout() {
            return busy_count_LAYOUT;
        }

        /**
         * 9600 = 8 * 1200, the last member, ending at 10800.
         */
        private static final long busy_count_OFFSET = 9600;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * ecs_metric_t busy_count
         * }
         */
        public static final long busy_count$offset() {
            return busy_count_OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * ecs_metric_t busy_count
         * }
         */
        public static MemorySegment busy_count(MemorySegment struct) {
            return struct.asSlice(busy_count_OFFSET, busy_count_LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * ecs_metric_t busy_count
         * }
         */
        public static void busy_count(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, busy_count_OFFSET, busy_count_LAYOUT.byteSize());
        }

        /**
         * Obtains a slice of {@code array} which selects the array element at {@code index}.
         * The returned segment has address {@code array.address() + index * layout().byteSize()}
         */
        public static MemorySegment asSlice(MemorySegment array, long index) {
            // Index 1 starts at byte 10800.
            return array.asSlice(layout().byteSize() * index);
        }

        /**
         * The size (in bytes) of this struct
         */
        public static long sizeof() { return layout().byteSize(); }

        /**
         * Allocate a single instance of this struct
         */
        public static MemorySegment allocate(SegmentAllocator allocator) {
            return allocator.allocate(layout());
        }

        /**
         * Allocate an array of size {@code elementCount} using {@code allocator}.
         * The returned segment has size {@code elementCount * layout().byteSize()}.
         */
        public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
            // The size is elementCount * 10800.
            return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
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
            // This is a restricted call. The claimed size is elementCount * 10800.
            return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
        }
    }

    private static final GroupLayout http_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("http"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct { ... } http
     * }
     */
    public static final GroupLayout http$layout() {
        return http_LAYOUT;
    }

    /**
     * 62408 = 50408 (memory start) + 12000 (memory size).
     */
    private static final long http_OFFSET = 62408;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct { ... } http
     * }
     */
    public static final long http$offset() {
        return http_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct { ... } http
     * }
     */
    public static MemorySegment http(MemorySegment struct) {
        // A view of 10800 bytes; use the http.* accessors on it.
        return struct.asSlice(http_OFFSET, http_LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct { ... } http
     * }
     */
    public static void http(MemorySegment struct, MemorySegment fieldValue) {
        // Copies 10800 bytes from the start of fieldValue.
        MemorySegment.copy(fieldValue, 0L, struct, http_OFFSET, http_LAYOUT.byteSize());
    }

    private static final ValueLayout.OfLong last__LAYOUT = (ValueLayout.OfLong)LAYOUT.select(MemoryLayout.PathElement.groupElement("last_"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t last_
     * }
     */
    public static final ValueLayout.OfLong last_$layout() {
        return last__LAYOUT;
    }

    /**
     * 73208 = 62408 (http start) + 10800 (http size). This is 8-byte aligned, so no padding comes
     * before last_.
     */
    private static final long last__OFFSET = 73208;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t last_
     * }
     */
    public static final long last_$offset() {
        return last__OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t last_
     * }
     */
    public static long last_(MemorySegment struct) {
        // The segment must reach byte 73215, or the read throws.
        return struct.get(last__LAYOUT, last__OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t last_
     * }
     */
    public static void last_(MemorySegment struct, long fieldValue) {
        struct.set(last__LAYOUT, last__OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt t_LAYOUT = (ValueLayout.OfInt)LAYOUT.select(MemoryLayout.PathElement.groupElement("t"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t t
     * }
     */
    public static final ValueLayout.OfInt t$layout() {
        return t_LAYOUT;
    }

    /**
     * 73216 = 73208 + 8 (last_). Bytes 73220..73223 after t are padding only.
     */
    private static final long t_OFFSET = 73216;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t t
     * }
     */
    public static final long t$offset() {
        return t_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t t
     * }
     */
    public static int t(MemorySegment struct) {
        // The read covers bytes 73216..73219. The trailing padding is never touched by these
        // accessors.
        return struct.get(t_LAYOUT, t_OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t t
     * }
     */
    public static void t(MemorySegment struct, int fieldValue) {
        // Writes 4 bytes and leaves the padding unchanged.
        struct.set(t_LAYOUT, t_OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The stride is the full 73224 bytes including padding, so index 1 starts at byte 73224.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * The size (in bytes) of this struct
     */
    public static long sizeof() { return layout().byteSize(); }

    /**
     * Allocate a single instance of this struct
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        // This allocates 73224 bytes with the struct's alignment. Each call costs over 70 KB.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // The size is elementCount * 73224. A negative count, or one whose total overflows a long,
        // throws before allocation.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Covers one struct: 73224 bytes.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // MemorySegment.reinterpret is restricted and needs native access enabled. addr must
        // really point at elementCount whole structs, because any access inside the claimed size
        // is then permitted even if the memory is not there. The cleanup, if not null, runs when
        // arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
