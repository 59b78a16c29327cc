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
 * struct ecs_delete_empty_tables_desc_t {
 *     uint16_t clear_generation;
 *     uint16_t delete_generation;
 *     double time_budget_seconds;
 * }
 * @endcode
 */
public class ecs_delete_empty_tables_desc_t {

    ecs_delete_empty_tables_desc_t() {
        // Should not be called directly
    }

    /**
     * The two 16-bit fields take 4 bytes, and 4 padding bytes follow so that the double starts at
     * its 8-byte boundary; the struct is 16 bytes in total. Removing the padding makes the layout
     * fail alignment checks.
     */
    private static final GroupLayout STRUCT_LAYOUT = MemoryLayout.structLayout(
        flecs.C_SHORT.withName("clear_generation"),
        flecs.C_SHORT.withName("delete_generation"),
        MemoryLayout.paddingLayout(4),
        flecs.C_DOUBLE.withName("time_budget_seconds")
    ).withName("ecs_delete_empty_tables_desc_t");

    public static final GroupLayout layout() {
        return STRUCT_LAYOUT;
    }

    private static final ValueLayout.OfShort CLEAR_GENERATION_LAYOUT = (ValueLayout.OfShort)STRUCT_LAYOUT.select(MemoryLayout.PathElement.groupElement("clear_generation"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint16_t clear_generation
     * }
     */
    public static final ValueLayout.OfShort clear_generation$layout() {
        return CLEAR_GENERATION_LAYOUT;
    }

    private static final long CLEAR_GENERATION_OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint16_t clear_generation
     * }
     */
    public static final long clear_generation$offset() {
        return CLEAR_GENERATION_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint16_t clear_generation
     * }
     */
    public static short clear_generation(MemorySegment struct) {
        // The C field is uint16_t, but Java short is signed, so stored values above 32767 come
        // back negative; use Short.toUnsignedInt to read the value as unsigned.
        return struct.get(CLEAR_GENERATION_LAYOUT, CLEAR_GENERATION_OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint16_t clear_generation
     * }
     */
    public static void clear_generation(MemorySegment struct, short fieldValue) {
        // To store an unsigned value from 32768 to 65535, cast it to short; for example, 40000 is
        // stored as (short)40000, which is -25536.
        struct.set(CLEAR_GENERATION_LAYOUT, CLEAR_GENERATION_OFFSET, fieldValue);
    }

    private static final ValueLayout.OfShort DELETE_GENERATION_LAYOUT = (ValueLayout.OfShort)STRUCT_LAYOUT.select(MemoryLayout.PathElement.groupElement("delete_generation"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint16_t delete_generation
     * }
     */
    public static final ValueLayout.OfShort delete_generation$layout() {
        return DELETE_GENERATION_LAYOUT;
    }

    private static final long DELETE_GENERATION_OFFSET = 2;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint16_t delete_generation
     * }
     */
    public static final long delete_generation$offset() {
        return DELETE_GENERATION_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint16_t delete_generation
     * }
     */
    public static short delete_generation(MemorySegment struct) {
        // This is signed the same way as clear_generation; the value is read from offset 2.
        return struct.get(DELETE_GENERATION_LAYOUT, DELETE_GENERATION_OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint16_t delete_generation
     * }
     */
    public static void delete_generation(MemorySegment struct, short fieldValue) {
        struct.set(DELETE_GENERATION_LAYOUT, DELETE_GENERATION_OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble TIME_BUDGET_SECONDS_LAYOUT = (ValueLayout.OfDouble)STRUCT_LAYOUT.select(MemoryLayout.PathElement.groupElement("time_budget_seconds"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double time_budget_seconds
     * }
     */
    public static final ValueLayout.OfDouble time_budget_seconds$layout() {
        return TIME_BUDGET_SECONDS_LAYOUT;
    }

    /**
     * This offset is 8, not 4, because of the 4 padding bytes that follow delete_generation.
     */
    private static final long TIME_BUDGET_SECONDS_OFFSET = 8;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double time_budget_seconds
     * }
     */
    public static final long time_budget_seconds$offset() {
        return TIME_BUDGET_SECONDS_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double time_budget_seconds
     * }
     */
    public static double time_budget_seconds(MemorySegment struct) {
        return struct.get(TIME_BUDGET_SECONDS_LAYOUT, TIME_BUDGET_SECONDS_OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double time_budget_seconds
     * }
     */
    public static void time_budget_seconds(MemorySegment struct, double fieldValue) {
        struct.set(TIME_BUDGET_SECONDS_LAYOUT, TIME_BUDGET_SECONDS_OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Each element is 16 bytes, so index 3 starts at byte 48.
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
        // For example, 4 elements take 64 bytes, with every double kept 8-byte aligned.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any)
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
        // The size is elementCount × 16 bytes and is never checked for overflow.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
