package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Java view of a three-field C struct of int32 values; all access goes through static methods on a
 * MemorySegment, and no instance carries any state.
 */
public class ecs_query_count_t {

    ecs_query_count_t() {
        // Should not be called directly
    }

    /**
     * Field order here decides the offsets below; reordering or adding a field without updating
     * the matching $OFFSET constant makes the getters and setters read the wrong bytes.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            flecs.C_INT.withName("results"),
            flecs.C_INT.withName("entities"),
            flecs.C_INT.withName("tables")
    ).withName("ecs_query_count_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final ValueLayout.OfInt results$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("results"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t results
     * }
     */
    public static final ValueLayout.OfInt results$layout() {
        return results$LAYOUT;
    }

    /**
     * The offsets are fixed constants rather than read from $LAYOUT, so they must stay equal to
     * the field order in $LAYOUT: results 0, entities 4, tables 8, each C_INT taking four bytes.
     */
    private static final long results$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t results
     * }
     */
    public static final long results$offset() {
        return results$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t results
     * }
     */
    public static int results(MemorySegment struct) {
        // The read goes through struct's own bounds and scope checks, so a segment shorter than 12
        // bytes, or one whose arena is closed, throws instead of reading.
        return struct.get(results$LAYOUT, results$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t results
     * }
     */
    public static void results(MemorySegment struct, int fieldValue) {
        struct.set(results$LAYOUT, results$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt entities$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("entities"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t entities
     * }
     */
    public static final ValueLayout.OfInt entities$layout() {
        return entities$LAYOUT;
    }

    private static final long entities$OFFSET = 4;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t entities
     * }
     */
    public static final long entities$offset() {
        return entities$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t entities
     * }
     */
    public static int entities(MemorySegment struct) {
        return struct.get(entities$LAYOUT, entities$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t entities
     * }
     */
    public static void entities(MemorySegment struct, int fieldValue) {
        struct.set(entities$LAYOUT, entities$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt tables$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("tables"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t tables
     * }
     */
    public static final ValueLayout.OfInt tables$layout() {
        return tables$LAYOUT;
    }

    private static final long tables$OFFSET = 8;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t tables
     * }
     */
    public static final long tables$offset() {
        return tables$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t tables
     * }
     */
    public static int tables(MemorySegment struct) {
        return struct.get(tables$LAYOUT, tables$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t tables
     * }
     */
    public static void tables(MemorySegment struct, int fieldValue) {
        struct.set(tables$LAYOUT, tables$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice keeps the rest of the array after this element, so it is not cut to one
        // struct; index 2 starts at byte 2 * 12 = 24, assuming the layout size of 12 with no
        // padding.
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
        // sequenceLayout rejects a negative elementCount, so such a count fails before anything is
        // allocated.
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
        // The size is byteSize times elementCount, so 3 elements give a 36-byte segment; addr is
        // only given a new size, scope and cleanup, and no memory is copied or checked.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
