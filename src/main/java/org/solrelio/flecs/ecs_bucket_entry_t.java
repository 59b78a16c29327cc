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
 * Static accessors for a native entry with two 8-byte integers and a next pointer, 24 bytes in
 * total, which can be linked into a chain.
 */
public class ecs_bucket_entry_t {

    ecs_bucket_entry_t() {
        // Should not be called directly
    }

    /**
     * All three fields are 8 bytes wide, so no padding is needed and the size is 24.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs.C_LONG.withName("key"),
        flecs.C_LONG.withName("value"),
        flecs.C_POINTER.withName("next")
    ).withName("ecs_bucket_entry_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final ValueLayout.OfLong key$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("key"));

    /**
     * Layout for field {@code key}
     */
    public static final ValueLayout.OfLong key$layout() {
        return key$LAYOUT;
    }

    /**
     * key comes first, at offset 0.
     */
    private static final long key$OFFSET = 0;

    /**
     * Offset for field {@code key}
     */
    public static final long key$offset() {
        return key$OFFSET;
    }

    /**
     * Getter for field {@code key}
     */
    public static long key(java.lang.foreign.MemorySegment struct) {
        return struct.get(key$LAYOUT, key$OFFSET);
    }

    /**
     * Setter for field {@code key}
     */
    public static void key(java.lang.foreign.MemorySegment struct, long fieldValue) {
        struct.set(key$LAYOUT, key$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong value$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("value"));

    /**
     * Layout for field {@code value}
     */
    public static final ValueLayout.OfLong value$layout() {
        return value$LAYOUT;
    }

    /**
     * value follows key, at offset 8.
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

    private static final AddressLayout next$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("next"));

    /**
     * Layout for field {@code next}
     */
    public static final AddressLayout next$layout() {
        return next$LAYOUT;
    }

    /**
     * The next pointer follows the two longs, so it sits at 8 + 8 = 16.
     */
    private static final long next$OFFSET = 16;

    /**
     * Offset for field {@code next}
     */
    public static final long next$offset() {
        return next$OFFSET;
    }

    /**
     * Getter for field {@code next}
     */
    public static MemorySegment next(java.lang.foreign.MemorySegment struct) {
        // The result is a zero-length segment; check it against MemorySegment.NULL and reinterpret
        // it to 24 bytes before reading the next entry.
        return struct.get(next$LAYOUT, next$OFFSET);
    }

    /**
     * Setter for field {@code next}
     */
    public static void next(java.lang.foreign.MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is written; the entry it points to must outlive any walk along the
        // chain.
        struct.set(next$LAYOUT, next$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The stride is 24, so index 2 starts at byte 48; this steps through a contiguous array,
        // not along next links.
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
        // elementCount times 24 bytes, so 5 entries take 120 bytes.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // The view covers one 24-byte entry.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // The new size is trusted as given, with no check against the memory that is really there.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
