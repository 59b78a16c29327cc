package org.solrelio.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Static accessors for a native ecs_event_desc_t laid out in an 80-byte segment. The caller owns
 * the segment and its lifetime.
 */
public class ecs_event_desc_t {

    ecs_event_desc_t() {
        // Should not be called directly
    }
    /**
     * Pairs of ints keep the 8-byte fields aligned. offset and count together fill bytes 32 to 39,
     * so entity lands on 40. The trailing 4-byte padding after flags (at 72) rounds the size up to
     * 80, a multiple of the 8-byte alignment, so array elements stay aligned.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs.C_LONG.withName("event"),
        flecs.C_POINTER.withName("ids"),
        flecs.C_POINTER.withName("table"),
        flecs.C_POINTER.withName("other_table"),
        flecs.C_INT.withName("offset"),
        flecs.C_INT.withName("count"),
        flecs.C_LONG.withName("entity"),
        flecs.C_POINTER.withName("param"),
        flecs.C_POINTER.withName("const_param"),
        flecs.C_POINTER.withName("observable"),
        flecs.C_INT.withName("flags"),
        MemoryLayout.paddingLayout(4)
    ).withName("ecs_event_desc_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
    private static final ValueLayout.OfLong event$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("event"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t event
     * }
     */
    public static final ValueLayout.OfLong event$layout() {
        return event$LAYOUT;
    }

    /**
     * These offsets duplicate what $LAYOUT computes. Adding, removing or reordering a field needs
     * every later constant updated by hand: event 0, ids 8, table 16, other_table 24, offset 32,
     * count 36, entity 40, param 48, const_param 56, observable 64, flags 72.
     */
    private static final long event$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_entity_t event
     * }
     */
    public static final long event$offset() {
        return event$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t event
     * }
     */
    public static long event(MemorySegment struct) {
        return struct.get(event$LAYOUT, event$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t event
     * }
     */
    public static void event(MemorySegment struct, long fieldValue) {
        struct.set(event$LAYOUT, event$OFFSET, fieldValue);
    }
    private static final AddressLayout ids$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ids"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const ecs_type_t *ids
     * }
     */
    public static final AddressLayout ids$layout() {
        return ids$LAYOUT;
    }

    private static final long ids$OFFSET = 8;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const ecs_type_t *ids
     * }
     */
    public static final long ids$offset() {
        return ids$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const ecs_type_t *ids
     * }
     */
    public static MemorySegment ids(MemorySegment struct) {
        // Pointer getters return zero-length segments. A NULL pointer yields MemorySegment.NULL.
        // Reading the pointee needs a reinterpret to its size, for example ecs_type_t's layout for
        // ids.
        return struct.get(ids$LAYOUT, ids$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const ecs_type_t *ids
     * }
     */
    public static void ids(MemorySegment struct, MemorySegment fieldValue) {
        // Stores only the address. The pointed-to memory must outlive any native use of this
        // struct, since the struct does not keep it alive.
        struct.set(ids$LAYOUT, ids$OFFSET, fieldValue);
    }
    private static final AddressLayout table$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("table"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_table_t *table
     * }
     */
    public static final AddressLayout table$layout() {
        return table$LAYOUT;
    }

    private static final long table$OFFSET = 16;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_table_t *table
     * }
     */
    public static final long table$offset() {
        return table$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_table_t *table
     * }
     */
    public static MemorySegment table(MemorySegment struct) {
        return struct.get(table$LAYOUT, table$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_table_t *table
     * }
     */
    public static void table(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(table$LAYOUT, table$OFFSET, fieldValue);
    }
    private static final AddressLayout other_table$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("other_table"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_table_t *other_table
     * }
     */
    public static final AddressLayout other_table$layout() {
        return other_table$LAYOUT;
    }

    private static final long other_table$OFFSET = 24;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_table_t *other_table
     * }
     */
    public static final long other_table$offset() {
        return other_table$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_table_t *other_table
     * }
     */
    public static MemorySegment other_table(MemorySegment struct) {
        return struct.get(other_table$LAYOUT, other_table$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_table_t *other_table
     * }
     */
    public static void other_table(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(other_table$LAYOUT, other_table$OFFSET, fieldValue);
    }
    private static final ValueLayout.OfInt offset$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("offset"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int offset
     * }
     */
    public static final ValueLayout.OfInt offset$layout() {
        return offset$LAYOUT;
    }

    /**
     * A Java int matches the 4-byte C int. The getters and setters here do no range checks on
     * these values.
     */
    private static final long offset$OFFSET = 32;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int offset
     * }
     */
    public static final long offset$offset() {
        return offset$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int offset
     * }
     */
    public static int offset(MemorySegment struct) {
        return struct.get(offset$LAYOUT, offset$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int offset
     * }
     */
    public static void offset(MemorySegment struct, int fieldValue) {
        struct.set(offset$LAYOUT, offset$OFFSET, fieldValue);
    }
    private static final ValueLayout.OfInt count$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int count
     * }
     */
    public static final ValueLayout.OfInt count$layout() {
        return count$LAYOUT;
    }

    private static final long count$OFFSET = 36;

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
    private static final ValueLayout.OfLong entity$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("entity"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t entity
     * }
     */
    public static final ValueLayout.OfLong entity$layout() {
        return entity$LAYOUT;
    }

    private static final long entity$OFFSET = 40;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_entity_t entity
     * }
     */
    public static final long entity$offset() {
        return entity$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t entity
     * }
     */
    public static long entity(MemorySegment struct) {
        return struct.get(entity$LAYOUT, entity$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t entity
     * }
     */
    public static void entity(MemorySegment struct, long fieldValue) {
        struct.set(entity$LAYOUT, entity$OFFSET, fieldValue);
    }
    private static final AddressLayout param$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("param"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *param
     * }
     */
    public static final AddressLayout param$layout() {
        return param$LAYOUT;
    }

    private static final long param$OFFSET = 48;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *param
     * }
     */
    public static final long param$offset() {
        return param$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *param
     * }
     */
    public static MemorySegment param(MemorySegment struct) {
        return struct.get(param$LAYOUT, param$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *param
     * }
     */
    public static void param(MemorySegment struct, MemorySegment fieldValue) {
        // param and const_param are separate slots that the struct can hold at the same time.
        struct.set(param$LAYOUT, param$OFFSET, fieldValue);
    }
    private static final AddressLayout const_param$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("const_param"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const void *const_param
     * }
     */
    public static final AddressLayout const_param$layout() {
        return const_param$LAYOUT;
    }

    private static final long const_param$OFFSET = 56;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const void *const_param
     * }
     */
    public static final long const_param$offset() {
        return const_param$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const void *const_param
     * }
     */
    public static MemorySegment const_param(MemorySegment struct) {
        return struct.get(const_param$LAYOUT, const_param$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const void *const_param
     * }
     */
    public static void const_param(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(const_param$LAYOUT, const_param$OFFSET, fieldValue);
    }
    private static final AddressLayout observable$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("observable"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *observable
     * }
     */
    public static final AddressLayout observable$layout() {
        return observable$LAYOUT;
    }

    private static final long observable$OFFSET = 64;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *observable
     * }
     */
    public static final long observable$offset() {
        return observable$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *observable
     * }
     */
    public static MemorySegment observable(MemorySegment struct) {
        return struct.get(observable$LAYOUT, observable$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *observable
     * }
     */
    public static void observable(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(observable$LAYOUT, observable$OFFSET, fieldValue);
    }
    private static final ValueLayout.OfInt flags$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("flags"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int flags
     * }
     */
    public static final ValueLayout.OfInt flags$layout() {
        return flags$LAYOUT;
    }

    /**
     * Sits at 72, followed by 4 padding bytes that no accessor touches. Writing a long here would
     * spill into that padding.
     */
    private static final long flags$OFFSET = 72;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int flags
     * }
     */
    public static final long flags$offset() {
        return flags$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int flags
     * }
     */
    public static int flags(MemorySegment struct) {
        return struct.get(flags$LAYOUT, flags$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int flags
     * }
     */
    public static void flags(MemorySegment struct, int fieldValue) {
        struct.set(flags$LAYOUT, flags$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of an array of this layout. The elements in the resulting slice are laid out as the structs backing this class are laid out in memory.
     * @apiNote The returned segment has the same lifetime as the original segment (see {@link MemorySegment#asSlice(long, long)}).
     * @param array the array to be sliced
     * @param index the index of the slice
     * @return the slice
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Returns everything from element index onward. With 80-byte elements, index 2 starts at
        // byte 160. Use asSlice(offset, sizeof()) on the result to limit it to one struct.
        return array.asSlice(layout().byteSize() * index);
    }

    public static long sizeof() { return layout().byteSize(); }

    /**
     * Allocate a segment of size {@code layout().byteSize()} using {@code allocator}
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code layout().byteSize() * elementCount}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // Sequence layout keeps the 8-byte alignment and the 80-byte stride between elements. The
        // call throws when elementCount is negative or the total size overflows.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using {@link MemorySegment#reinterpret(long, Arena, Consumer)
     * addr.reinterpret(layout().byteSize(),arena,cleanup)}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Gives an address from native code a size of one 80-byte struct under the given arena.
        // Reading beyond that size throws IndexOutOfBoundsException.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using {@link MemorySegment#reinterpret(long, Arena, Consumer)
     * addr.reinterpret(layout().byteSize() * elementCount,arena,cleanup)}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // The element count times 80 is not checked for overflow. The cleanup action runs once,
        // when the arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
