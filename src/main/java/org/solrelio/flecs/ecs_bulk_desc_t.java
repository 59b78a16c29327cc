/*
 * Describes a native struct's memory layout and gives static get and set access to its six fields
 * inside any caller-supplied MemorySegment. Each field has a layout, a fixed byte offset and
 * accessors that read or write at that offset, while the class-level helpers size, allocate, index
 * and reinterpret whole structs or arrays of them. No state is held per struct, so every call
 * works on the segment passed in, which must span at least sizeof() bytes.
 */
package org.solrelio.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SequenceLayout;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.VarHandle;
import java.util.function.Consumer;

public class ecs_bulk_desc_t {

    /**
     * Package-private and empty, so no instances are made and all access goes through the static
     * methods.
     */
    ecs_bulk_desc_t() {
        // Should not be called directly
    }

    /**
     * The two 4-byte padding entries keep the pointer after _canary and the ids array after count
     * on 8-byte boundaries, which is why entities sits at 8 and ids at 24 rather than at 4 and 20.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs.C_INT.withName("_canary"),
        MemoryLayout.paddingLayout(4),
        flecs.C_POINTER.withName("entities"),
        flecs.C_INT.withName("count"),
        MemoryLayout.paddingLayout(4),
        MemoryLayout.sequenceLayout(32, flecs.C_LONG).withName("ids"),
        flecs.C_POINTER.withName("data"),
        flecs.C_POINTER.withName("table")
    ).withName("ecs_bulk_desc_t");

    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Field layouts are looked up by name, so renaming a field in $LAYOUT without updating these
     * lookups makes class initialisation fail.
     */
    private static final ValueLayout.OfInt _canary$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_canary"));

    public static final ValueLayout.OfInt _canary$layout() {
        return _canary$LAYOUT;
    }

    /**
     * The offsets are fixed numbers, not read from $LAYOUT, so they must be kept equal to the
     * layout's own offsets whenever a field or padding entry changes.
     */
    private static final long _canary$OFFSET = 0;

    public static final long _canary$offset() {
        return _canary$OFFSET;
    }

    public static int _canary(MemorySegment struct) {
        return struct.get(_canary$LAYOUT, _canary$OFFSET);
    }

    public static void _canary(MemorySegment struct, int fieldValue) {
        struct.set(_canary$LAYOUT, _canary$OFFSET, fieldValue);
    }

    private static final AddressLayout entities$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("entities"));

    public static final AddressLayout entities$layout() {
        return entities$LAYOUT;
    }

    private static final long entities$OFFSET = 8;

    public static final long entities$offset() {
        return entities$OFFSET;
    }

    public static MemorySegment entities(MemorySegment struct) {
        return struct.get(entities$LAYOUT, entities$OFFSET);
    }

    public static void entities(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(entities$LAYOUT, entities$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt count$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("count"));

    public static final ValueLayout.OfInt count$layout() {
        return count$LAYOUT;
    }

    private static final long count$OFFSET = 16;

    public static final long count$offset() {
        return count$OFFSET;
    }

    public static int count(MemorySegment struct) {
        return struct.get(count$LAYOUT, count$OFFSET);
    }

    public static void count(MemorySegment struct, int fieldValue) {
        struct.set(count$LAYOUT, count$OFFSET, fieldValue);
    }

    /**
     * ids is an inline array, not a pointer, so its accessors below work on the bytes starting at
     * offset 24 instead of reading an address.
     */
    private static final SequenceLayout ids$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ids"));

    public static final SequenceLayout ids$layout() {
        return ids$LAYOUT;
    }

    private static final long ids$OFFSET = 24;

    public static final long ids$offset() {
        return ids$OFFSET;
    }

    /**
     * Returns a view over the inline array; writes through it change the struct itself, and it
     * stays usable only as long as the struct's segment does.
     */
    public static MemorySegment ids(MemorySegment struct) {
        return struct.asSlice(ids$OFFSET, ids$LAYOUT.byteSize());
    }

    /**
     * Copies the whole array size from the start of fieldValue, which must hold at least that many
     * bytes or the copy throws.
     */
    public static void ids(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, ids$OFFSET, ids$LAYOUT.byteSize());
    }

    private static long[] ids$DIMS = { 32 };

    public static long[] ids$dimensions() {
        return ids$DIMS;
    }

    private static final VarHandle ids$ELEM_HANDLE = ids$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * The element handle takes the base offset ids$OFFSET and the index; an index outside 0..31
     * fails the handle's bounds check instead of reading past the array.
     */
    public static long ids(MemorySegment struct, long index0) {
        return (long)ids$ELEM_HANDLE.get(struct, ids$OFFSET, index0);
    }

    public static void ids(MemorySegment struct, long index0, long fieldValue) {
        ids$ELEM_HANDLE.set(struct, ids$OFFSET, index0, fieldValue);
    }

    private static final AddressLayout data$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("data"));

    public static final AddressLayout data$layout() {
        return data$LAYOUT;
    }

    /**
     * 280 is ids at 24 plus 32 eight-byte elements, so data follows the array directly with no
     * padding.
     */
    private static final long data$OFFSET = 280;

    public static final long data$offset() {
        return data$OFFSET;
    }

    public static MemorySegment data(MemorySegment struct) {
        return struct.get(data$LAYOUT, data$OFFSET);
    }

    public static void data(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(data$LAYOUT, data$OFFSET, fieldValue);
    }

    private static final AddressLayout table$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("table"));

    public static final AddressLayout table$layout() {
        return table$LAYOUT;
    }

    /**
     * table follows the 8-byte data pointer, so with 8-byte pointers the struct ends at 296 bytes,
     * the value sizeof() returns.
     */
    private static final long table$OFFSET = 288;

    public static final long table$offset() {
        return table$OFFSET;
    }

    public static MemorySegment table(MemorySegment struct) {
        return struct.get(table$LAYOUT, table$OFFSET);
    }

    public static void table(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(table$LAYOUT, table$OFFSET, fieldValue);
    }

    /**
     * index counts whole structs, so index 2 starts at byte 592; the slice runs to the end of
     * array rather than covering just one struct.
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

    /**
     * Gives a raw address the size of elementCount structs and ties it to arena, which runs
     * cleanup when it closes; with elementCount 3 the segment becomes 888 bytes.
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
