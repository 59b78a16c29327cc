package org.solrelio.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfBoolean;
import java.lang.foreign.ValueLayout.OfInt;
import java.lang.foreign.ValueLayout.OfLong;
import java.util.function.Consumer;

/**
 * Static accessors over a native struct held in a MemorySegment. Every getter and setter takes
 * that segment as its first argument.
 */
public class ecs_metric_desc_t {

    ecs_metric_desc_t() {
        // Should not be called directly
    }

    /**
     * The layout is 64 bytes. The 4-byte pad after _canary moves entity to offset 8. The 7-byte
     * pad after the one-byte targets moves kind to 48, and brief then fills 56 to 64. The offsets
     * show 8-byte longs and pointers.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs.C_INT.withName("_canary"),
        MemoryLayout.paddingLayout(4),
        flecs.C_LONG.withName("entity"),
        flecs.C_LONG.withName("member"),
        flecs.C_POINTER.withName("dotmember"),
        flecs.C_LONG.withName("id"),
        flecs.C_BOOL.withName("targets"),
        MemoryLayout.paddingLayout(7),
        flecs.C_LONG.withName("kind"),
        flecs.C_POINTER.withName("brief")
    ).withName("ecs_metric_desc_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
    /**
     * Lookup by name runs once, at class initialization. A name missing from $LAYOUT throws there,
     * so the class fails to load instead of failing on each call.
     */
    private static final OfInt _canary$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_canary"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int _canary
     * }
     */
    public static final OfInt _canary$layout() {
        return _canary$LAYOUT;
    }
    /**
     * Offsets are fixed numbers, not read from $LAYOUT. Any change to the layout above must be
     * copied here by hand.
     */
    private static final long _canary$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int _canary
     * }
     */
    public static final long _canary$offset() {
        return _canary$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int _canary
     * }
     */
    public static int _canary(MemorySegment struct) {
        // The segment must cover at least offset plus field size. A zero-length segment from a raw
        // address throws IndexOutOfBoundsException until it is widened with reinterpret.
        return struct.get(_canary$LAYOUT, _canary$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int _canary
     * }
     */
    public static void _canary(MemorySegment struct, int fieldValue) {
        struct.set(_canary$LAYOUT, _canary$OFFSET, fieldValue);
    }
    private static final OfLong entity$LAYOUT = (OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("entity"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t entity
     * }
     */
    public static final OfLong entity$layout() {
        return entity$LAYOUT;
    }
    /**
     * Offset 8, after the 4-byte int and 4 bytes of padding.
     */
    private static final long entity$OFFSET = 8;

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
    private static final OfLong member$LAYOUT = (OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("member"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t member
     * }
     */
    public static final OfLong member$layout() {
        return member$LAYOUT;
    }
    /**
     * 8 + 8 = 16.
     */
    private static final long member$OFFSET = 16;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_entity_t member
     * }
     */
    public static final long member$offset() {
        return member$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t member
     * }
     */
    public static long member(MemorySegment struct) {
        return struct.get(member$LAYOUT, member$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t member
     * }
     */
    public static void member(MemorySegment struct, long fieldValue) {
        struct.set(member$LAYOUT, member$OFFSET, fieldValue);
    }
    private static final AddressLayout dotmember$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("dotmember"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char *dotmember
     * }
     */
    public static final AddressLayout dotmember$layout() {
        return dotmember$LAYOUT;
    }
    /**
     * 16 + 8 = 24.
     */
    private static final long dotmember$OFFSET = 24;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char *dotmember
     * }
     */
    public static final long dotmember$offset() {
        return dotmember$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char *dotmember
     * }
     */
    public static MemorySegment dotmember(MemorySegment struct) {
        // The result refers to native memory that this struct does not own. Its lifetime depends
        // on whoever set the pointer.
        return struct.get(dotmember$LAYOUT, dotmember$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *dotmember
     * }
     */
    public static void dotmember(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored, not the characters it points to. The memory must stay alive
        // for as long as native code reads the struct.
        struct.set(dotmember$LAYOUT, dotmember$OFFSET, fieldValue);
    }
    private static final OfLong id$LAYOUT = (OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("id"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_id_t id
     * }
     */
    public static final OfLong id$layout() {
        return id$LAYOUT;
    }
    /**
     * 24 + 8 = 32.
     */
    private static final long id$OFFSET = 32;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_id_t id
     * }
     */
    public static final long id$offset() {
        return id$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_id_t id
     * }
     */
    public static long id(MemorySegment struct) {
        return struct.get(id$LAYOUT, id$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_id_t id
     * }
     */
    public static void id(MemorySegment struct, long fieldValue) {
        struct.set(id$LAYOUT, id$OFFSET, fieldValue);
    }
    private static final OfBoolean targets$LAYOUT = (OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("targets"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool targets
     * }
     */
    public static final OfBoolean targets$layout() {
        return targets$LAYOUT;
    }
    /**
     * Offset 40. The single byte is followed by 7 bytes of padding up to 48.
     */
    private static final long targets$OFFSET = 40;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool targets
     * }
     */
    public static final long targets$offset() {
        return targets$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool targets
     * }
     */
    public static boolean targets(MemorySegment struct) {
        return struct.get(targets$LAYOUT, targets$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool targets
     * }
     */
    public static void targets(MemorySegment struct, boolean fieldValue) {
        // Writes one byte at 40. Padding bytes 41 to 47 are left as they were.
        struct.set(targets$LAYOUT, targets$OFFSET, fieldValue);
    }
    private static final OfLong kind$LAYOUT = (OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("kind"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t kind
     * }
     */
    public static final OfLong kind$layout() {
        return kind$LAYOUT;
    }
    /**
     * 40 + 1 + 7 = 48.
     */
    private static final long kind$OFFSET = 48;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_entity_t kind
     * }
     */
    public static final long kind$offset() {
        return kind$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t kind
     * }
     */
    public static long kind(MemorySegment struct) {
        return struct.get(kind$LAYOUT, kind$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t kind
     * }
     */
    public static void kind(MemorySegment struct, long fieldValue) {
        struct.set(kind$LAYOUT, kind$OFFSET, fieldValue);
    }
    private static final AddressLayout brief$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("brief"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char *brief
     * }
     */
    public static final AddressLayout brief$layout() {
        return brief$LAYOUT;
    }
    /**
     * 48 + 8 = 56, ending at 64 = sizeof().
     */
    private static final long brief$OFFSET = 56;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char *brief
     * }
     */
    public static final long brief$offset() {
        return brief$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char *brief
     * }
     */
    public static MemorySegment brief(MemorySegment struct) {
        return struct.get(brief$LAYOUT, brief$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *brief
     * }
     */
    public static void brief(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(brief$LAYOUT, brief$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Offset is index * 64, so index 3 starts at byte 192. The slice runs to the end of array,
        // not just one element. An offset past the end throws.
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
        // Allocated with the layout's size of 64 and alignment of 8.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // 10 elements give 640 bytes. A negative count, or a count whose size overflows a long,
        // makes sequenceLayout throw IllegalArgumentException.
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
        // reinterpret is a restricted method. Nothing checks the new size against what native code
        // allocated, so elementCount must not exceed it. The segment becomes unusable when arena
        // closes, and cleanup, if not null, runs then.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
