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
 * Static-only view of an anonymous native struct; the layout name is the label given to that
 * unnamed type.
 */
public class ecs_rest_ctx_t {

    ecs_rest_ctx_t() {
        // Should not be called directly
    }

    /**
     * Expected offsets: world 0, srv 8, rc 16, 4 padding bytes at 20, cmd_captures 24, then
     * last_time 48. That last offset assumes ecs_map_t.layout() is 24 bytes with 8-byte alignment.
     */
    private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
        flecs.C_POINTER.withName("world"),
        flecs.C_POINTER.withName("srv"),
        flecs.C_INT.withName("rc"),
        MemoryLayout.paddingLayout(4),
        ecs_map_t.layout().withName("cmd_captures"),
        flecs.C_DOUBLE.withName("last_time")
    ).withName("$anon$12166:9");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return LAYOUT;
    }

    private static final AddressLayout worldLayout = (AddressLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("world"));

    /**
     * Layout for field {@code world}
     */
    public static final AddressLayout world$layout() {
        return worldLayout;
    }

    private static final long worldOffset = 0;

    /**
     * Offset for field {@code world}
     */
    public static final long world$offset() {
        return worldOffset;
    }

    /**
     * Getter for field {@code world}
     */
    public static MemorySegment world(MemorySegment struct) {
        return struct.get(worldLayout, worldOffset);
    }

    /**
     * Setter for field {@code world}
     */
    public static void world(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(worldLayout, worldOffset, fieldValue);
    }

    private static final AddressLayout srvLayout = (AddressLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("srv"));

    /**
     * Layout for field {@code srv}
     */
    public static final AddressLayout srv$layout() {
        return srvLayout;
    }

    private static final long srvOffset = 8;

    /**
     * Offset for field {@code srv}
     */
    public static final long srv$offset() {
        return srvOffset;
    }

    /**
     * Getter for field {@code srv}
     */
    public static MemorySegment srv(MemorySegment struct) {
        return struct.get(srvLayout, srvOffset);
    }

    /**
     * Setter for field {@code srv}
     */
    public static void srv(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(srvLayout, srvOffset, fieldValue);
    }

    private static final ValueLayout.OfInt rcLayout = (ValueLayout.OfInt)LAYOUT.select(MemoryLayout.PathElement.groupElement("rc"));

    /**
     * Layout for field {@code rc}
     */
    public static final ValueLayout.OfInt rc$layout() {
        return rcLayout;
    }

    private static final long rcOffset = 16;

    /**
     * Offset for field {@code rc}
     */
    public static final long rc$offset() {
        return rcOffset;
    }

    /**
     * Getter for field {@code rc}
     */
    public static int rc(MemorySegment struct) {
        return struct.get(rcLayout, rcOffset);
    }

    /**
     * Setter for field {@code rc}
     */
    public static void rc(MemorySegment struct, int fieldValue) {
        struct.set(rcLayout, rcOffset, fieldValue);
    }

    /**
     * cmd_captures is a nested struct, not a pointer, so it is read as a sub-slice and written by
     * copying bytes.
     */
    private static final GroupLayout cmdCapturesLayout = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("cmd_captures"));

    /**
     * Layout for field {@code cmd_captures}
     */
    public static final GroupLayout cmd_captures$layout() {
        return cmdCapturesLayout;
    }

    private static final long cmdCapturesOffset = 24;

    /**
     * Offset for field {@code cmd_captures}
     */
    public static final long cmd_captures$offset() {
        return cmdCapturesOffset;
    }

    /**
     * Getter for field {@code cmd_captures}
     */
    public static MemorySegment cmd_captures(MemorySegment struct) {
        // The returned slice shares memory with struct; writes through it change the enclosing
        // struct in place.
        return struct.asSlice(cmdCapturesOffset, cmdCapturesLayout.byteSize());
    }

    /**
     * Setter for field {@code cmd_captures}
     */
    public static void cmd_captures(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly the map's byte size from the start of fieldValue, which must be at least
        // that large or copy throws.
        MemorySegment.copy(fieldValue, 0, struct, cmdCapturesOffset, cmdCapturesLayout.byteSize());
    }

    private static final ValueLayout.OfDouble lastTimeLayout = (ValueLayout.OfDouble)LAYOUT.select(MemoryLayout.PathElement.groupElement("last_time"));

    /**
     * Layout for field {@code last_time}
     */
    public static final ValueLayout.OfDouble last_time$layout() {
        return lastTimeLayout;
    }

    /**
     * This hard-coded value depends on ecs_map_t's size; if that layout changes, this constant has
     * to change with it.
     */
    private static final long lastTimeOffset = 48;

    /**
     * Offset for field {@code last_time}
     */
    public static final long last_time$offset() {
        return lastTimeOffset;
    }

    /**
     * Getter for field {@code last_time}
     */
    public static double last_time(MemorySegment struct) {
        return struct.get(lastTimeLayout, lastTimeOffset);
    }

    /**
     * Setter for field {@code last_time}
     */
    public static void last_time(MemorySegment struct, double fieldValue) {
        struct.set(lastTimeLayout, lastTimeOffset, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Example: index 2 selects byte offset 2 * byteSize() from the start of array.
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
        // No overflow check on the product; reinterpret is a restricted operation.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
