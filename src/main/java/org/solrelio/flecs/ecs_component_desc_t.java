/*
 * Describes a native struct as a Java memory layout and gives static accessors that read and write
 * its fields inside a MemorySegment: an int at offset 0, four bytes of padding, a long at offset 8
 * and an embedded ecs_type_info_t struct at offset 16. Each accessor pairs a layout selected from
 * LAYOUT with a hard-coded offset, so the constants and the struct definition have to change
 * together. The trailing helpers size, allocate, index and reinterpret whole structs or arrays of
 * them.
 */
package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

import static java.lang.foreign.MemoryLayout.PathElement.groupElement;

public class ecs_component_desc_t {
    ecs_component_desc_t() {
        // Should not be called directly
    }

    /**
     * Field order here fixes the byte positions. The padding keeps entity at offset 8, which is
     * the value entityOffset hard-codes, and the struct's total size grows with whatever
     * ecs_type_info_t.layout() reports.
     */
    private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
        flecs.C_INT.withName("_canary"),
        MemoryLayout.paddingLayout(4),
        flecs.C_LONG.withName("entity"),
        ecs_type_info_t.layout().withName("type")
    ).withName("ecs_component_desc_t");

    public static final GroupLayout layout() {
        return LAYOUT;
    }

    private static final ValueLayout.OfInt _canaryLayout = (ValueLayout.OfInt)LAYOUT.select(groupElement("_canary"));

    public static final ValueLayout.OfInt _canary$layout() {
        return _canaryLayout;
    }

    private static final long _canaryOffset = 0;

    public static final long _canary$offset() {
        return _canaryOffset;
    }

    public static int _canary(MemorySegment struct) {
        return struct.get(_canaryLayout, _canaryOffset);
    }

    public static void _canary(MemorySegment struct, int fieldValue) {
        struct.set(_canaryLayout, _canaryOffset, fieldValue);
    }

    private static final ValueLayout.OfLong entityLayout = (ValueLayout.OfLong)LAYOUT.select(groupElement("entity"));

    public static final ValueLayout.OfLong entity$layout() {
        return entityLayout;
    }

    private static final long entityOffset = 8;

    public static final long entity$offset() {
        return entityOffset;
    }

    public static long entity(MemorySegment struct) {
        return struct.get(entityLayout, entityOffset);
    }

    public static void entity(MemorySegment struct, long fieldValue) {
        struct.set(entityLayout, entityOffset, fieldValue);
    }

    private static final GroupLayout typeLayout = (GroupLayout)LAYOUT.select(groupElement("type"));

    public static final GroupLayout type$layout() {
        return typeLayout;
    }

    private static final long typeOffset = 16;

    public static final long type$offset() {
        return typeOffset;
    }

    /**
     * Returns a view, not a copy: writes to the slice change the enclosing struct, and the slice
     * shares the lifetime of struct's memory.
     */
    public static MemorySegment type(MemorySegment struct) {
        return struct.asSlice(typeOffset, typeLayout.byteSize());
    }

    /**
     * Copies exactly typeLayout.byteSize() bytes from the start of fieldValue into the struct; if
     * fieldValue is shorter than that, the copy throws instead of writing a partial value.
     */
    public static void type(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, typeOffset, typeLayout.byteSize());
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // With only an offset given, the slice runs from the element to the end of array, so it
        // may cover later elements too.
        return array.asSlice(layout().byteSize() * index);
    }

    public static long sizeof() { return layout().byteSize(); }

    public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate(layout()); }

    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(len, layout()));
    }

    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    public static MemorySegment reinterpret(MemorySegment addr, long count, Arena arena, Consumer<MemorySegment> cleanup) {
        return addr.reinterpret(layout().byteSize() * count, arena, cleanup);
    }
}
