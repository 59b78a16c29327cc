package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * @code
 * struct $anon$13630:9 {
 *     int32_t alive_count;
 *     int32_t not_alive_count;
 *     int32_t bytes_entity_index;
 *     int32_t bytes_names;
 *     int32_t bytes_doc_strings;
 * }
 * @endcode
 */
public class ecs_entities_memory_t {

    ecs_entities_memory_t() {
        // Should not be called directly
    }

    /**
     * Five consecutive 32-bit ints with no padding make the struct 20 bytes with 4-byte alignment.
     * The odd layout name is kept exactly as it stands.
     */
    private static final GroupLayout STRUCT_LAYOUT = MemoryLayout.structLayout(
        flecs.C_INT.withName("alive_count"),
        flecs.C_INT.withName("not_alive_count"),
        flecs.C_INT.withName("bytes_entity_index"),
        flecs.C_INT.withName("bytes_names"),
        flecs.C_INT.withName("bytes_doc_strings")
    ).withName("$anon$13630:9");

    public static final GroupLayout layout() {
        return STRUCT_LAYOUT;
    }

    private static final ValueLayout.OfInt ALIVE_COUNT_LAYOUT = (ValueLayout.OfInt)STRUCT_LAYOUT.select(MemoryLayout.PathElement.groupElement("alive_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t alive_count
     * }
     */
    public static final ValueLayout.OfInt alive_count$layout() {
        return ALIVE_COUNT_LAYOUT;
    }

    /**
     * Each offset below steps by 4 bytes: 0, 4, 8, 12, 16. These constants must stay in sync with
     * the field order in STRUCT_LAYOUT.
     */
    private static final long ALIVE_COUNT_OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t alive_count
     * }
     */
    public static final long alive_count$offset() {
        return ALIVE_COUNT_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t alive_count
     * }
     */
    public static int alive_count(MemorySegment struct) {
        // The field is a signed int32, which maps directly to Java int, so no unsigned conversion
        // is needed.
        return struct.get(ALIVE_COUNT_LAYOUT, ALIVE_COUNT_OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t alive_count
     * }
     */
    public static void alive_count(MemorySegment struct, int fieldValue) {
        struct.set(ALIVE_COUNT_LAYOUT, ALIVE_COUNT_OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt NOT_ALIVE_COUNT_LAYOUT = (ValueLayout.OfInt)STRUCT_LAYOUT.select(MemoryLayout.PathElement.groupElement("not_alive_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t not_alive_count
     * }
     */
    public static final ValueLayout.OfInt not_alive_count$layout() {
        return NOT_ALIVE_COUNT_LAYOUT;
    }

    private static final long NOT_ALIVE_COUNT_OFFSET = 4;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t not_alive_count
     * }
     */
    public static final long not_alive_count$offset() {
        return NOT_ALIVE_COUNT_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t not_alive_count
     * }
     */
    public static int not_alive_count(MemorySegment struct) {
        return struct.get(NOT_ALIVE_COUNT_LAYOUT, NOT_ALIVE_COUNT_OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t not_alive_count
     * }
     */
    public static void not_alive_count(MemorySegment struct, int fieldValue) {
        struct.set(NOT_ALIVE_COUNT_LAYOUT, NOT_ALIVE_COUNT_OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt BYTES_ENTITY_INDEX_LAYOUT = (ValueLayout.OfInt)STRUCT_LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_entity_index"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_entity_index
     * }
     */
    public static final ValueLayout.OfInt bytes_entity_index$layout() {
        return BYTES_ENTITY_INDEX_LAYOUT;
    }

    private static final long BYTES_ENTITY_INDEX_OFFSET = 8;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_entity_index
     * }
     */
    public static final long bytes_entity_index$offset() {
        return BYTES_ENTITY_INDEX_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_entity_index
     * }
     */
    public static int bytes_entity_index(MemorySegment struct) {
        // A byte count is held in 32 bits here, so counts above 2^31-1 cannot be represented.
        return struct.get(BYTES_ENTITY_INDEX_LAYOUT, BYTES_ENTITY_INDEX_OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_entity_index
     * }
     */
    public static void bytes_entity_index(MemorySegment struct, int fieldValue) {
        struct.set(BYTES_ENTITY_INDEX_LAYOUT, BYTES_ENTITY_INDEX_OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt BYTES_NAMES_LAYOUT = (ValueLayout.OfInt)STRUCT_LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_names"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_names
     * }
     */
    public static final ValueLayout.OfInt bytes_names$layout() {
        return BYTES_NAMES_LAYOUT;
    }

    private static final long BYTES_NAMES_OFFSET = 12;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_names
     * }
     */
    public static final long bytes_names$offset() {
        return BYTES_NAMES_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_names
     * }
     */
    public static int bytes_names(MemorySegment struct) {
        return struct.get(BYTES_NAMES_LAYOUT, BYTES_NAMES_OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_names
     * }
     */
    public static void bytes_names(MemorySegment struct, int fieldValue) {
        struct.set(BYTES_NAMES_LAYOUT, BYTES_NAMES_OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt BYTES_DOC_STRINGS_LAYOUT = (ValueLayout.OfInt)STRUCT_LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_doc_strings"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_doc_strings
     * }
     */
    public static final ValueLayout.OfInt bytes_doc_strings$layout() {
        return BYTES_DOC_STRINGS_LAYOUT;
    }

    private static final long BYTES_DOC_STRINGS_OFFSET = 16;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_doc_strings
     * }
     */
    public static final long bytes_doc_strings$offset() {
        return BYTES_DOC_STRINGS_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_doc_strings
     * }
     */
    public static int bytes_doc_strings(MemorySegment struct) {
        return struct.get(BYTES_DOC_STRINGS_LAYOUT, BYTES_DOC_STRINGS_OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_doc_strings
     * }
     */
    public static void bytes_doc_strings(MemorySegment struct, int fieldValue) {
        struct.set(BYTES_DOC_STRINGS_LAYOUT, BYTES_DOC_STRINGS_OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Elements are 20 bytes apart, so index 5 starts at byte 100; the 4-byte alignment still
        // holds because 20 is a multiple of 4.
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
        // For example, 10 elements take 200 bytes.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any)
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // This delegates with a count of 1, giving a 20-byte view of addr.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // The new size is elementCount × 20 bytes; a negative count or an overflowing product
        // causes reinterpret to throw.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
