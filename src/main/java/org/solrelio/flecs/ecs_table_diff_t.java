package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfInt;
import java.util.function.Consumer;

/**
 * Table diff.
 * 
 * 
 * struct ecs_table_diff_t {
 *     ecs_type_t added;
 *     ecs_type_t removed;
 *     ecs_flags32_t added_flags;
 *     ecs_flags32_t removed_flags;
 * }
 */
public class ecs_table_diff_t {

    /**
     * The constructor is package-private so the class is only a namespace of static accessors over
     * native memory; instances carry no state.
     */
    ecs_table_diff_t() {
        // Should not be called directly
    }

    /**
     * Member order must match the native struct. The hard-coded offsets below (0, 16, 32, 36)
     * assume this exact order with no padding inserted between members.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        ecs_type_t.layout().withName("added"),
        ecs_type_t.layout().withName("removed"),
        flecs.C_INT.withName("added_flags"),
        flecs.C_INT.withName("removed_flags")
    ).withName("ecs_table_diff_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The field layout is selected from the struct layout by name, so renaming a member in the
     * struct layout without updating this path fails class initialisation.
     */
    private static final GroupLayout added$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("added"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_type_t added
     * }
     */
    public static final GroupLayout added$layout() {
        return added$LAYOUT;
    }

    /**
     * The first member, so it starts at byte 0 of the struct.
     */
    private static final long added$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_type_t added
     * }
     */
    public static final long added$offset() {
        return added$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_type_t added
     * }
     */
    public static MemorySegment added(MemorySegment struct) {
        // This returns a view rather than a copy: writes through the returned segment change the
        // struct, and the view lives only as long as the struct's segment.
        return struct.asSlice(added$OFFSET, added$LAYOUT.byteSize());
    }

    /**
     * Copy a value into the field:
     * {@snippet lang=c :
     * ecs_type_t added
     * }
     */
    public static void added(MemorySegment struct, MemorySegment fieldValue) {
        // This copies exactly the byte size of the field layout from the start of fieldValue. A
        // fieldValue shorter than that throws; any bytes past it are ignored.
        MemorySegment.copy(fieldValue, 0L, struct, added$OFFSET, added$LAYOUT.byteSize());
    }

    private static final GroupLayout removed$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("removed"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_type_t removed
     * }
     */
    public static final GroupLayout removed$layout() {
        return removed$LAYOUT;
    }

    /**
     * This is 16 because the added member occupies bytes 0 to 15. If the size of the type layout
     * changes, this constant and every later offset must change with it.
     */
    private static final long removed$OFFSET = 16;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_type_t removed
     * }
     */
    public static final long removed$offset() {
        return removed$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_type_t removed
     * }
     */
    public static MemorySegment removed(MemorySegment struct) {
        // Like the added getter, this is a live view into the struct, not a copy.
        return struct.asSlice(removed$OFFSET, removed$LAYOUT.byteSize());
    }

    /**
     * Copy a value into the field:
     * {@snippet lang=c :
     * ecs_type_t removed
     * }
     */
    public static void removed(MemorySegment struct, MemorySegment fieldValue) {
        // This overwrites the removed member in place; the added member and the flag ints are left
        // untouched.
        MemorySegment.copy(fieldValue, 0L, struct, removed$OFFSET, removed$LAYOUT.byteSize());
    }

    private static final OfInt added_flags$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("added_flags"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_flags32_t added_flags
     * }
     */
    public static final OfInt added_flags$layout() {
        return added_flags$LAYOUT;
    }

    /**
     * The flag ints follow the two type members: 16 + 16 = 32.
     */
    private static final long added_flags$OFFSET = 32;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_flags32_t added_flags
     * }
     */
    public static final long added_flags$offset() {
        return added_flags$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_flags32_t added_flags
     * }
     */
    public static int added_flags(MemorySegment struct) {
        // This reads a 32-bit int using the byte order of the layout; a segment shorter than 36
        // bytes fails the bounds check.
        return struct.get(added_flags$LAYOUT, added_flags$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_flags32_t added_flags
     * }
     */
    public static void added_flags(MemorySegment struct, int fieldValue) {
        struct.set(added_flags$LAYOUT, added_flags$OFFSET, fieldValue);
    }

    /**
     * The layout is cast to OfInt; this holds only while the struct layout declares the member
     * with an int layout.
     */
    private static final OfInt removed_flags$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("removed_flags"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_flags32_t removed_flags
     * }
     */
    public static final OfInt removed_flags$layout() {
        return removed_flags$LAYOUT;
    }

    /**
     * This is 32 + 4 = 36, so the whole struct spans 40 bytes with no trailing member.
     */
    private static final long removed_flags$OFFSET = 36;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_flags32_t removed_flags
     * }
     */
    public static final long removed_flags$offset() {
        return removed_flags$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_flags32_t removed_flags
     * }
     */
    public static int removed_flags(MemorySegment struct) {
        return struct.get(removed_flags$LAYOUT, removed_flags$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_flags32_t removed_flags
     * }
     */
    public static void removed_flags(MemorySegment struct, int fieldValue) {
        struct.set(removed_flags$LAYOUT, removed_flags$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts at index times the struct size and runs to the end of the array, not
        // just one element. For example, with a 40-byte struct, index 2 starts at byte 80. There
        // is no upper check, so a negative or too-large index throws from asSlice.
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
        // The sequence layout multiplies elementCount by the struct size. A negative count, or a
        // product that overflows, is rejected by sequenceLayout.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is the single-element case of the overload below.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // This gives the raw address a bounded size and the lifetime of the given arena. The size
        // is not checked against real native memory, so a count too large for the pointed-to data
        // allows out-of-bounds access.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }

}
