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
 * Static-only view of the native ecs_ref_t struct: every accessor takes the MemorySegment holding
 * the struct, and no instance of this class carries data.
 */
public class ecs_ref_t {

    ecs_ref_t() {
        // Should not be called directly
    }

    /**
     * Field order and padding must match the native struct exactly; the hard-coded offsets below
     * assume entity 0, id 8, table_id 16, table_version_fast 24, table_version 28, two padding
     * bytes at 30, record 32, ptr 40, so 48 bytes when pointers are 8 bytes.
     */
    private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
        flecs.C_LONG.withName("entity"),
        flecs.C_LONG.withName("id"),
        flecs.C_LONG.withName("table_id"),
        flecs.C_INT.withName("table_version_fast"),
        flecs.C_SHORT.withName("table_version"),
        MemoryLayout.paddingLayout(2),
        flecs.C_POINTER.withName("record"),
        flecs.C_POINTER.withName("ptr")
    ).withName("ecs_ref_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return LAYOUT;
    }

    /**
     * The cast holds only while "entity" is declared with a long layout; changing its type makes
     * class initialization fail with a ClassCastException.
     */
    private static final ValueLayout.OfLong entityLayout = (ValueLayout.OfLong)LAYOUT.select(MemoryLayout.PathElement.groupElement("entity"));

    /**
     * Layout for field {@code entity}
     */
    public static final ValueLayout.OfLong entity$layout() {
        return entityLayout;
    }

    /**
     * Offsets are written as constants rather than computed from LAYOUT, so any edit to the field
     * list must update every offset by hand.
     */
    private static final long entityOffset = 0;

    /**
     * Offset for field {@code entity}
     */
    public static final long entity$offset() {
        return entityOffset;
    }

    /**
     * Getter for field {@code entity}
     */
    public static long entity(MemorySegment struct) {
        return struct.get(entityLayout, entityOffset);
    }

    /**
     * Setter for field {@code entity}
     */
    public static void entity(MemorySegment struct, long fieldValue) {
        struct.set(entityLayout, entityOffset, fieldValue);
    }

    private static final ValueLayout.OfLong idLayout = (ValueLayout.OfLong)LAYOUT.select(MemoryLayout.PathElement.groupElement("id"));

    /**
     * Layout for field {@code id}
     */
    public static final ValueLayout.OfLong id$layout() {
        return idLayout;
    }

    private static final long idOffset = 8;

    /**
     * Offset for field {@code id}
     */
    public static final long id$offset() {
        return idOffset;
    }

    /**
     * Getter for field {@code id}
     */
    public static long id(MemorySegment struct) {
        return struct.get(idLayout, idOffset);
    }

    /**
     * Setter for field {@code id}
     */
    public static void id(MemorySegment struct, long fieldValue) {
        struct.set(idLayout, idOffset, fieldValue);
    }

    private static final ValueLayout.OfLong tableIdLayout = (ValueLayout.OfLong)LAYOUT.select(MemoryLayout.PathElement.groupElement("table_id"));

    /**
     * Layout for field {@code table_id}
     */
    public static final ValueLayout.OfLong table_id$layout() {
        return tableIdLayout;
    }

    private static final long tableIdOffset = 16;

    /**
     * Offset for field {@code table_id}
     */
    public static final long table_id$offset() {
        return tableIdOffset;
    }

    /**
     * Getter for field {@code table_id}
     */
    public static long table_id(MemorySegment struct) {
        return struct.get(tableIdLayout, tableIdOffset);
    }

    /**
     * Setter for field {@code table_id}
     */
    public static void table_id(MemorySegment struct, long fieldValue) {
        struct.set(tableIdLayout, tableIdOffset, fieldValue);
    }

    private static final ValueLayout.OfInt tableVersionFastLayout = (ValueLayout.OfInt)LAYOUT.select(MemoryLayout.PathElement.groupElement("table_version_fast"));

    /**
     * Layout for field {@code table_version_fast}
     */
    public static final ValueLayout.OfInt table_version_fast$layout() {
        return tableVersionFastLayout;
    }

    /**
     * 8 + 8 + 8 from the three longs before it gives 24.
     */
    private static final long tableVersionFastOffset = 24;

    /**
     * Offset for field {@code table_version_fast}
     */
    public static final long table_version_fast$offset() {
        return tableVersionFastOffset;
    }

    /**
     * Getter for field {@code table_version_fast}
     */
    public static int table_version_fast(MemorySegment struct) {
        return struct.get(tableVersionFastLayout, tableVersionFastOffset);
    }

    /**
     * Setter for field {@code table_version_fast}
     */
    public static void table_version_fast(MemorySegment struct, int fieldValue) {
        struct.set(tableVersionFastLayout, tableVersionFastOffset, fieldValue);
    }

    private static final ValueLayout.OfShort tableVersionLayout = (ValueLayout.OfShort)LAYOUT.select(MemoryLayout.PathElement.groupElement("table_version"));

    /**
     * Layout for field {@code table_version}
     */
    public static final ValueLayout.OfShort table_version$layout() {
        return tableVersionLayout;
    }

    /**
     * The int at 24 takes 4 bytes, so the short starts at 28 and ends at 30, before the padding.
     */
    private static final long tableVersionOffset = 28;

    /**
     * Offset for field {@code table_version}
     */
    public static final long table_version$offset() {
        return tableVersionOffset;
    }

    /**
     * Getter for field {@code table_version}
     */
    public static short table_version(MemorySegment struct) {
        return struct.get(tableVersionLayout, tableVersionOffset);
    }

    /**
     * Setter for field {@code table_version}
     */
    public static void table_version(MemorySegment struct, short fieldValue) {
        struct.set(tableVersionLayout, tableVersionOffset, fieldValue);
    }

    /**
     * Named record_ in the accessor methods, with a trailing underscore, unlike the struct field
     * name.
     */
    private static final AddressLayout recordLayout = (AddressLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("record"));

    /**
     * Layout for field {@code record}
     */
    public static final AddressLayout record_$layout() {
        return recordLayout;
    }

    /**
     * 28 + 2 bytes of short + 2 bytes of padding gives 32.
     */
    private static final long recordOffset = 32;

    /**
     * Offset for field {@code record}
     */
    public static final long record_$offset() {
        return recordOffset;
    }

    /**
     * Getter for field {@code record}
     */
    public static MemorySegment record_(MemorySegment struct) {
        // The returned address segment has the size set by recordLayout's target layout, if any;
        // with none it has zero length and must be reinterpreted before reading through it.
        return struct.get(recordLayout, recordOffset);
    }

    /**
     * Setter for field {@code record}
     */
    public static void record_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(recordLayout, recordOffset, fieldValue);
    }

    private static final AddressLayout ptrLayout = (AddressLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("ptr"));

    /**
     * Layout for field {@code ptr}
     */
    public static final AddressLayout ptr$layout() {
        return ptrLayout;
    }

    private static final long ptrOffset = 40;

    /**
     * Offset for field {@code ptr}
     */
    public static final long ptr$offset() {
        return ptrOffset;
    }

    /**
     * Getter for field {@code ptr}
     */
    public static MemorySegment ptr(MemorySegment struct) {
        return struct.get(ptrLayout, ptrOffset);
    }

    /**
     * Setter for field {@code ptr}
     */
    public static void ptr(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ptrLayout, ptrOffset, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // No bounds check against index here; a slice past the end fails inside asSlice. Example:
        // index 3 gives byte offset 3 * 48 = 144.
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
        // elementCount must be non-negative, and its product with the element size must not
        // overflow, or sequenceLayout throws.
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
        // The size is multiplied without an overflow check; reinterpret is a restricted method and
        // needs native access enabled.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
