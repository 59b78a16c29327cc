/*
 * Lays out a native struct made of three nested structs placed end to end and gives static access
 * to each of them inside a caller-supplied segment. Getters return slices that alias the nested
 * struct, so changes through them land in the outer struct, while setters copy a whole nested
 * struct in by value. The size helpers let callers allocate, index or reinterpret single structs
 * or arrays of them.
 */
package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.util.function.Consumer;

public class ecs_commands_t {

    ecs_commands_t() {
        // Should not be called directly
    }

    /**
     * structLayout adds no padding of its own, so the nested layouts sit back to back at the
     * offsets hard-coded below; if a nested layout changes size, those numbers must change with
     * it.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        ecs_vec_t.layout().withName("queue"),
        ecs_stack_t.layout().withName("stack"),
        ecs_sparse_t.layout().withName("entries")
    ).withName("ecs_commands_t");

    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final GroupLayout queue$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("queue"));

    public static final GroupLayout queue$layout() {
        return queue$LAYOUT;
    }

    private static final long queue$OFFSET = 0;

    public static final long queue$offset() {
        return queue$OFFSET;
    }

    public static MemorySegment queue(MemorySegment struct) {
        return struct.asSlice(queue$OFFSET, queue$LAYOUT.byteSize());
    }

    /**
     * Copies queue$LAYOUT.byteSize() bytes from the start of fieldValue, which must be at least
     * that long; any later bytes of fieldValue are ignored.
     */
    public static void queue(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, queue$OFFSET, queue$LAYOUT.byteSize());
    }

    private static final GroupLayout stack$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("stack"));

    public static final GroupLayout stack$layout() {
        return stack$LAYOUT;
    }

    /**
     * stack starts where the queue layout ends, so 16 must equal that layout's byte size.
     */
    private static final long stack$OFFSET = 16;

    public static final long stack$offset() {
        return stack$OFFSET;
    }

    public static MemorySegment stack(MemorySegment struct) {
        return struct.asSlice(stack$OFFSET, stack$LAYOUT.byteSize());
    }

    public static void stack(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, stack$OFFSET, stack$LAYOUT.byteSize());
    }

    private static final GroupLayout entries$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("entries"));

    public static final GroupLayout entries$layout() {
        return entries$LAYOUT;
    }

    /**
     * Likewise 40 is 16 plus the byte size of the stack layout.
     */
    private static final long entries$OFFSET = 40;

    public static final long entries$offset() {
        return entries$OFFSET;
    }

    public static MemorySegment entries(MemorySegment struct) {
        return struct.asSlice(entries$OFFSET, entries$LAYOUT.byteSize());
    }

    public static void entries(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, entries$OFFSET, entries$LAYOUT.byteSize());
    }

    /**
     * index counts whole structs, so index 1 starts sizeof() bytes in, and the slice extends to
     * the end of array.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        return array.asSlice(layout().byteSize() * index);
    }

    public static long sizeof() { return layout().byteSize(); }

    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
