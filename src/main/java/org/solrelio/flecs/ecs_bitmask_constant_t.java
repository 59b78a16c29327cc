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
 * Static accessors for a native struct made of a pointer followed by three 8-byte integers; it is
 * 32 bytes on a platform where pointers take 8 bytes.
 */
public class ecs_bitmask_constant_t {

    ecs_bitmask_constant_t() {
        // Should not be called directly
    }

    /**
     * No padding is declared, because every field is 8 bytes and the offsets below assume that.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs.C_POINTER.withName("name"),
        flecs.C_LONG.withName("value"),
        flecs.C_LONG.withName("_unused"),
        flecs.C_LONG.withName("constant")
    ).withName("ecs_bitmask_constant_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final AddressLayout name$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("name"));

    /**
     * Layout for field {@code name}
     */
    public static final AddressLayout name$layout() {
        return name$LAYOUT;
    }

    /**
     * name is a pointer stored at offset 0.
     */
    private static final long name$OFFSET = 0;

    /**
     * Offset for field {@code name}
     */
    public static final long name$offset() {
        return name$OFFSET;
    }

    /**
     * Getter for field {@code name}
     */
    public static MemorySegment name(java.lang.foreign.MemorySegment struct) {
        // The returned segment is a raw address with zero length; reinterpret it before reading
        // through it.
        return struct.get(name$LAYOUT, name$OFFSET);
    }

    /**
     * Setter for field {@code name}
     */
    public static void name(java.lang.foreign.MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored; the memory it points to must stay alive for as long as
        // native code reads name.
        struct.set(name$LAYOUT, name$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong value$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("value"));

    /**
     * Layout for field {@code value}
     */
    public static final ValueLayout.OfLong value$layout() {
        return value$LAYOUT;
    }

    /**
     * value follows the 8-byte name pointer, so it sits at 8.
     */
    private static final long value$OFFSET = 8;

    /**
     * Offset for field {@code value}
     */
    public static final long value$offset() {
        return value$OFFSET;
    }

    /**
     * Getter for field {@code value}
     */
    public static long value(java.lang.foreign.MemorySegment struct) {
        return struct.get(value$LAYOUT, value$OFFSET);
    }

    /**
     * Setter for field {@code value}
     */
    public static void value(java.lang.foreign.MemorySegment struct, long fieldValue) {
        struct.set(value$LAYOUT, value$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong _unused$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_unused"));

    /**
     * Layout for field {@code _unused}
     */
    public static final ValueLayout.OfLong _unused$layout() {
        return _unused$LAYOUT;
    }

    /**
     * _unused still takes up bytes 16 to 23, and constant depends on that; removing it from the
     * layout would shift constant.
     */
    private static final long _unused$OFFSET = 16;

    /**
     * Offset for field {@code _unused}
     */
    public static final long _unused$offset() {
        return _unused$OFFSET;
    }

    /**
     * Getter for field {@code _unused}
     */
    public static long _unused(java.lang.foreign.MemorySegment struct) {
        return struct.get(_unused$LAYOUT, _unused$OFFSET);
    }

    /**
     * Setter for field {@code _unused}
     */
    public static void _unused(java.lang.foreign.MemorySegment struct, long fieldValue) {
        struct.set(_unused$LAYOUT, _unused$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong constant$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("constant"));

    /**
     * Layout for field {@code constant}
     */
    public static final ValueLayout.OfLong constant$layout() {
        return constant$LAYOUT;
    }

    /**
     * constant sits at 24, after name, value and _unused, each 8 bytes wide.
     */
    private static final long constant$OFFSET = 24;

    /**
     * Offset for field {@code constant}
     */
    public static final long constant$offset() {
        return constant$OFFSET;
    }

    /**
     * Getter for field {@code constant}
     */
    public static long constant(java.lang.foreign.MemorySegment struct) {
        return struct.get(constant$LAYOUT, constant$OFFSET);
    }

    /**
     * Setter for field {@code constant}
     */
    public static void constant(java.lang.foreign.MemorySegment struct, long fieldValue) {
        struct.set(constant$LAYOUT, constant$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The stride is 32, so index 3 starts at byte 96; bounds are checked against array only
        // when the slice is made.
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
        // elementCount times 32 bytes; for example, 4 entries take 128 bytes.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // The view covers exactly one struct, which is 32 bytes.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // The size is elementCount times 32 bytes; the caller has to make sure the native memory
        // really is that large.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
