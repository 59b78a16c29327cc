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
 * Static-only view of ecs_script_desc_t, 24 bytes with three 8-byte fields and no padding when
 * pointers are 8 bytes.
 */
public class ecs_script_desc_t {

    ecs_script_desc_t() {
        // Should not be called directly
    }

    /**
     * The offsets 0, 8 and 16 below are written by hand and depend on this order; adding or
     * reordering fields means updating them.
     */
    private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
        flecs.C_LONG.withName("entity"),
        flecs.C_POINTER.withName("filename"),
        flecs.C_POINTER.withName("code")
    ).withName("ecs_script_desc_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return LAYOUT;
    }

    private static final ValueLayout.OfLong entityLayout = (ValueLayout.OfLong)LAYOUT.select(MemoryLayout.PathElement.groupElement("entity"));

    /**
     * Layout for field {@code entity}
     */
    public static final ValueLayout.OfLong entity$layout() {
        return entityLayout;
    }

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

    private static final AddressLayout filenameLayout = (AddressLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("filename"));

    /**
     * Layout for field {@code filename}
     */
    public static final AddressLayout filename$layout() {
        return filenameLayout;
    }

    private static final long filenameOffset = 8;

    /**
     * Offset for field {@code filename}
     */
    public static final long filename$offset() {
        return filenameOffset;
    }

    /**
     * Getter for field {@code filename}
     */
    public static MemorySegment filename(MemorySegment struct) {
        // filename and code are raw addresses; a NULL value comes back as a zero-address segment,
        // not Java null.
        return struct.get(filenameLayout, filenameOffset);
    }

    /**
     * Setter for field {@code filename}
     */
    public static void filename(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored; the memory fieldValue points to must stay alive for as long
        // as native code uses this struct.
        struct.set(filenameLayout, filenameOffset, fieldValue);
    }

    private static final AddressLayout codeLayout = (AddressLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("code"));

    /**
     * Layout for field {@code code}
     */
    public static final AddressLayout code$layout() {
        return codeLayout;
    }

    private static final long codeOffset = 16;

    /**
     * Offset for field {@code code}
     */
    public static final long code$offset() {
        return codeOffset;
    }

    /**
     * Getter for field {@code code}
     */
    public static MemorySegment code(MemorySegment struct) {
        return struct.get(codeLayout, codeOffset);
    }

    /**
     * Setter for field {@code code}
     */
    public static void code(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(codeLayout, codeOffset, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Example: index 4 selects byte offset 4 * 24 = 96 when pointers are 8 bytes.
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
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
