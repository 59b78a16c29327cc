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

public class ecs_observer_desc_t {

    /**
     * This class only groups static accessors over a MemorySegment, so it is never instantiated
     * and no Java object holds struct state.
     */
    ecs_observer_desc_t() {
        // Should not be called directly
    }

    /**
     * The hard-coded offsets below must match this layout. The 4 padding bytes after _canary put
     * entity at 8, 7 after yield_existing put callback at 2528, and 3 after term_index_ put flags_
     * at 2604. That makes the total 2604 + 4 = 2608, a multiple of 8. Any change here must be
     * mirrored in every $OFFSET constant.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs.C_INT.withName("_canary"),
        MemoryLayout.paddingLayout(4),
        flecs.C_LONG.withName("entity"),
        ecs_query_desc_t.layout().withName("query"),
        MemoryLayout.sequenceLayout(8, flecs.C_LONG).withName("events"),
        flecs.C_BOOL.withName("yield_existing"),
        MemoryLayout.paddingLayout(7),
        flecs.C_POINTER.withName("callback"),
        flecs.C_POINTER.withName("run"),
        flecs.C_POINTER.withName("ctx"),
        flecs.C_POINTER.withName("ctx_free"),
        flecs.C_POINTER.withName("callback_ctx"),
        flecs.C_POINTER.withName("callback_ctx_free"),
        flecs.C_POINTER.withName("run_ctx"),
        flecs.C_POINTER.withName("run_ctx_free"),
        flecs.C_POINTER.withName("last_event_id"),
        flecs.C_CHAR.withName("term_index_"),
        MemoryLayout.paddingLayout(3),
        flecs.C_INT.withName("flags_")
    ).withName("ecs_observer_desc_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        // The same GroupLayout instance is shared by every accessor and by allocate, sizeof and
        // reinterpret, so those sizes always agree.
        return $LAYOUT;
    }

    private static final ValueLayout.OfInt _canary$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_canary"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * int _canary
     * }
     */
    public static final ValueLayout.OfInt _canary$layout() {
        return _canary$LAYOUT;
    }

    /**
     * _canary is the first member, so it sits at the struct's base address.
     */
    private static final long _canary$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang = c :
     * int _canary
     * }
     */
    public static final long _canary$offset() {
        return _canary$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * int _canary
     * }
     */
    public static int _canary(MemorySegment struct) {
        return struct.get(_canary$LAYOUT, _canary$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * int _canary
     * }
     */
    public static void _canary(MemorySegment struct, int fieldValue) {
        struct.set(_canary$LAYOUT, _canary$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong entity$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("entity"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * long entity
     * }
     */
    public static final ValueLayout.OfLong entity$layout() {
        return entity$LAYOUT;
    }

    /**
     * This is 8 rather than 4 because of the 4 padding bytes after the int _canary, which keep
     * this 8-byte field aligned.
     */
    private static final long entity$OFFSET = 8;

    /**
     * Offset for field:
     * {@snippet lang = c :
     * long entity
     * }
     */
    public static final long entity$offset() {
        return entity$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * long entity
     * }
     */
    public static long entity(MemorySegment struct) {
        return struct.get(entity$LAYOUT, entity$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * long entity
     * }
     */
    public static void entity(MemorySegment struct, long fieldValue) {
        struct.set(entity$LAYOUT, entity$OFFSET, fieldValue);
    }

    private static final GroupLayout query$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("query"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * ecs_query_desc_t query
     * }
     */
    public static final GroupLayout query$layout() {
        return query$LAYOUT;
    }

    /**
     * The nested descriptor starts right after entity (8 + 8 = 16) and runs to events at 2456, so
     * it occupies 2440 bytes.
     */
    private static final long query$OFFSET = 16;

    /**
     * Offset for field:
     * {@snippet lang = c :
     * ecs_query_desc_t query
     * }
     */
    public static final long query$offset() {
        return query$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * ecs_query_desc_t query
     * }
     */
    public static MemorySegment query(MemorySegment struct) {
        // The returned slice shares memory with struct, so writes through it change this
        // descriptor in place and it stays valid only while struct's arena is alive.
        return struct.asSlice(query$OFFSET, query$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * ecs_query_desc_t query
     * }
     */
    public static void query(MemorySegment struct, MemorySegment fieldValue) {
        // Exactly query$LAYOUT.byteSize() bytes are copied from the start of fieldValue. A shorter
        // source segment makes the copy throw and leaves the descriptor unchanged.
        MemorySegment.copy(fieldValue, 0L, struct, query$OFFSET, query$LAYOUT.byteSize());
    }

    private static final SequenceLayout events$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("events"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * long events[8]
     * }
     */
    public static final SequenceLayout events$layout() {
        return events$LAYOUT;
    }

    /**
     * This is 16 + 2440, the end of the nested query descriptor.
     */
    private static final long events$OFFSET = 2456;

    /**
     * Offset for field:
     * {@snippet lang = c :
     * long events[8]
     * }
     */
    public static final long events$offset() {
        return events$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * long events[8]
     * }
     */
    public static MemorySegment events(MemorySegment struct) {
        // Like query, this is a view onto struct covering all 8 entries (64 bytes), not a copy.
        return struct.asSlice(events$OFFSET, events$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * long events[8]
     * }
     */
    public static void events(MemorySegment struct, MemorySegment fieldValue) {
        // The source must hold at least 64 bytes, 8 longs, or the copy throws. Every slot is
        // overwritten, so unused entries must be written as well.
        MemorySegment.copy(fieldValue, 0L, struct, events$OFFSET, events$LAYOUT.byteSize());
    }

    private static long[] events$DIMS = { 8 };

    /**
     * Dimensions for array field:
     * {@snippet lang = c :
     * long events[8]
     * }
     */
    public static long[] events$dimensions() {
        return events$DIMS;
    }
    private static final VarHandle events$ELEM_HANDLE = events$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang = c :
     * long events[8]
     * }
     */
    public static long events(MemorySegment struct, long index0) {
        return (long)events$ELEM_HANDLE.get(struct, events$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang = c :
     * long events[8]
     * }
     */
    public static void events(MemorySegment struct, long index0, long fieldValue) {
        events$ELEM_HANDLE.set(struct, events$OFFSET, index0, fieldValue);
    }

    private static final ValueLayout.OfBoolean yield_existing$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("yield_existing"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * bool yield_existing
     * }
     */
    public static final ValueLayout.OfBoolean yield_existing$layout() {
        return yield_existing$LAYOUT;
    }

    /**
     * This follows the 8 longs of events: 2456 + 8 * 8 = 2520.
     */
    private static final long yield_existing$OFFSET = 2520;

    /**
     * Offset for field:
     * {@snippet lang = c :
     * bool yield_existing
     * }
     */
    public static final long yield_existing$offset() {
        return yield_existing$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * bool yield_existing
     * }
     */
    public static boolean yield_existing(MemorySegment struct) {
        // The C bool occupies a single byte at this offset. The next 7 bytes are padding.
        return struct.get(yield_existing$LAYOUT, yield_existing$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * bool yield_existing
     * }
     */
    public static void yield_existing(MemorySegment struct, boolean fieldValue) {
        struct.set(yield_existing$LAYOUT, yield_existing$OFFSET, fieldValue);
    }

    private static final AddressLayout callback$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("callback"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * ecs_iter_action_t callback
     * }
     */
    public static final AddressLayout callback$layout() {
        return callback$LAYOUT;
    }

    /**
     * This is 2520 + 1 byte of bool + 7 bytes of padding, which aligns the first pointer to 8.
     */
    private static final long callback$OFFSET = 2528;

    /**
     * Offset for field:
     * {@snippet lang = c :
     * ecs_iter_action_t callback
     * }
     */
    public static final long callback$offset() {
        return callback$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * ecs_iter_action_t callback
     * }
     */
    public static MemorySegment callback(MemorySegment struct) {
        // The value is a raw native address wrapped as a MemorySegment. It is not a Java callable;
        // a Java callback must be turned into an upcall stub before it is stored with the setter.
        return struct.get(callback$LAYOUT, callback$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * ecs_iter_action_t callback
     * }
     */
    public static void callback(MemorySegment struct, MemorySegment fieldValue) {
        // The stored address must stay valid for as long as native code may call through it. An
        // upcall stub freed with its arena would leave a dangling pointer here.
        struct.set(callback$LAYOUT, callback$OFFSET, fieldValue);
    }

    private static final AddressLayout run$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("run"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * ecs_run_action_t run
     * }
     */
    public static final AddressLayout run$layout() {
        return run$LAYOUT;
    }

    /**
     * The pointer fields from callback onward are 8 bytes apart: 2528, 2536, 2544 and so on up to
     * 2592.
     */
    private static final long run$OFFSET = 2536;

    /**
     * Offset for field:
     * {@snippet lang = c :
     * ecs_run_action_t run
     * }
     */
    public static final long run$offset() {
        return run$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * ecs_run_action_t run
     * }
     */
    public static MemorySegment run(MemorySegment struct) {
        return struct.get(run$LAYOUT, run$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * ecs_run_action_t run
     * }
     */
    public static void run(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(run$LAYOUT, run$OFFSET, fieldValue);
    }

    private static final AddressLayout ctx$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ctx"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * void *ctx
     * }
     */
    public static final AddressLayout ctx$layout() {
        return ctx$LAYOUT;
    }

    private static final long ctx$OFFSET = 2544;

    /**
     * Offset for field:
     * {@snippet lang = c :
     * void *ctx
     * }
     */
    public static final long ctx$offset() {
        return ctx$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * void *ctx
     * }
     */
    public static MemorySegment ctx(MemorySegment struct) {
        // Only the address is read or written here. The memory it points to is not owned or freed
        // by these accessors.
        return struct.get(ctx$LAYOUT, ctx$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * void *ctx
     * }
     */
    public static void ctx(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ctx$LAYOUT, ctx$OFFSET, fieldValue);
    }

    private static final AddressLayout ctx_free$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ctx_free"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * void *ctx_free
     * }
     */
    public static final AddressLayout ctx_free$layout() {
        return ctx_free$LAYOUT;
    }

    private static final long ctx_free$OFFSET = 2552;

    /**
     * Offset for field:
     * {@snippet lang = c :
     * void *ctx_free
     * }
     */
    public static final long ctx_free$offset() {
        return ctx_free$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * void *ctx_free
     * }
     */
    public static MemorySegment ctx_free(MemorySegment struct) {
        return struct.get(ctx_free$LAYOUT, ctx_free$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * void *ctx_free
     * }
     */
    public static void ctx_free(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ctx_free$LAYOUT, ctx_free$OFFSET, fieldValue);
    }

    private static final AddressLayout callback_ctx$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("callback_ctx"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * void *callback_ctx
     * }
     */
    public static final AddressLayout callback_ctx$layout() {
        return callback_ctx$LAYOUT;
    }

    private static final long callback_ctx$OFFSET = 2560;

    /**
     * Offset for field:
     * {@snippet lang = c :
     * void *callback_ctx
     * }
     */
    public static final long callback_ctx$offset() {
        return callback_ctx$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * void *callback_ctx
     * }
     */
    public static MemorySegment callback_ctx(MemorySegment struct) {
        return struct.get(callback_ctx$LAYOUT, callback_ctx$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * void *callback_ctx
     * }
     */
    public static void callback_ctx(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(callback_ctx$LAYOUT, callback_ctx$OFFSET, fieldValue);
    }

    private static final AddressLayout callback_ctx_free$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("callback_ctx_free"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * void *callback_ctx_free
     * }
     */
    public static final AddressLayout callback_ctx_free$layout() {
        return callback_ctx_free$LAYOUT;
    }

    private static final long callback_ctx_free$OFFSET = 2568;

    /**
     * Offset for field:
     * {@snippet lang = c :
     * void *callback_ctx_free
     * }
     */
    public static final long callback_ctx_free$offset() {
        return callback_ctx_free$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * void *callback_ctx_free
     * }
     */
    public static MemorySegment callback_ctx_free(MemorySegment struct) {
        return struct.get(callback_ctx_free$LAYOUT, callback_ctx_free$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * void *callback_ctx_free
     * }
     */
    public static void callback_ctx_free(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(callback_ctx_free$LAYOUT, callback_ctx_free$OFFSET, fieldValue);
    }

    private static final AddressLayout run_ctx$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("run_ctx"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * void *run_ctx
     * }
     */
    public static final AddressLayout run_ctx$layout() {
        return run_ctx$LAYOUT;
    }

    private static final long run_ctx$OFFSET = 2576;

    /**
     * Offset for field:
     * {@snippet lang = c :
     * void *run_ctx
     * }
     */
    public static final long run_ctx$offset() {
        return run_ctx$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * void *run_ctx
     * }
     */
    public static MemorySegment run_ctx(MemorySegment struct) {
        return struct.get(run_ctx$LAYOUT, run_ctx$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * void *run_ctx
     * }
     */
    public static void run_ctx(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(run_ctx$LAYOUT, run_ctx$OFFSET, fieldValue);
    }

    private static final AddressLayout run_ctx_free$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("run_ctx_free"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * void *run_ctx_free
     * }
     */
    public static final AddressLayout run_ctx_free$layout() {
        return run_ctx_free$LAYOUT;
    }

    private static final long run_ctx_free$OFFSET = 2584;

    /**
     * Offset for field:
     * {@snippet lang = c :
     * void *run_ctx_free
     * }
     */
    public static final long run_ctx_free$offset() {
        return run_ctx_free$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * void *run_ctx_free
     * }
     */
    public static MemorySegment run_ctx_free(MemorySegment struct) {
        return struct.get(run_ctx_free$LAYOUT, run_ctx_free$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * void *run_ctx_free
     * }
     */
    public static void run_ctx_free(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(run_ctx_free$LAYOUT, run_ctx_free$OFFSET, fieldValue);
    }

    private static final AddressLayout last_event_id$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("last_event_id"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * void *last_event_id
     * }
     */
    public static final AddressLayout last_event_id$layout() {
        return last_event_id$LAYOUT;
    }

    private static final long last_event_id$OFFSET = 2592;

    /**
     * Offset for field:
     * {@snippet lang = c :
     * void *last_event_id
     * }
     */
    public static final long last_event_id$offset() {
        return last_event_id$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * void *last_event_id
     * }
     */
    public static MemorySegment last_event_id(MemorySegment struct) {
        return struct.get(last_event_id$LAYOUT, last_event_id$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * void *last_event_id
     * }
     */
    public static void last_event_id(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(last_event_id$LAYOUT, last_event_id$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfByte term_index_$LAYOUT = (ValueLayout.OfByte)$LAYOUT.select(MemoryLayout.PathElement.groupElement("term_index_"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * char term_index_
     * }
     */
    public static final ValueLayout.OfByte term_index_$layout() {
        return term_index_$LAYOUT;
    }

    /**
     * This is 2592 + 8, directly after the last pointer field.
     */
    private static final long term_index_$OFFSET = 2600;

    /**
     * Offset for field:
     * {@snippet lang = c :
     * char term_index_
     * }
     */
    public static final long term_index_$offset() {
        return term_index_$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * char term_index_
     * }
     */
    public static byte term_index_(MemorySegment struct) {
        // The C char is read as a Java byte, so the value is signed in this API, in the range -128
        // to 127.
        return struct.get(term_index_$LAYOUT, term_index_$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * char term_index_
     * }
     */
    public static void term_index_(MemorySegment struct, byte fieldValue) {
        struct.set(term_index_$LAYOUT, term_index_$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt flags_$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("flags_"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * int flags_
     * }
     */
    public static final ValueLayout.OfInt flags_$layout() {
        return flags_$LAYOUT;
    }

    /**
     * This is 2600 + 1 byte of char + 3 bytes of padding, which aligns the int to 4.
     */
    private static final long flags_$OFFSET = 2604;

    /**
     * Offset for field:
     * {@snippet lang = c :
     * int flags_
     * }
     */
    public static final long flags_$offset() {
        return flags_$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * int flags_
     * }
     */
    public static int flags_(MemorySegment struct) {
        return struct.get(flags_$LAYOUT, flags_$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * int flags_
     * }
     */
    public static void flags_(MemorySegment struct, int fieldValue) {
        struct.set(flags_$LAYOUT, flags_$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice has no explicit length, so it runs from the element to the end of array. For
        // example, index 2 starts at byte 2 * 2608 = 5216. The index is not checked against the
        // element count, only against array's bounds.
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
        // The segment is sized and aligned from the layout. Whether it is zeroed depends on the
        // allocator. An Arena allocation is zero-filled, so every field starts at 0 or NULL.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // elementCount must be non-negative. A count whose total byte size overflows a long makes
        // sequenceLayout throw before anything is allocated.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is a single-element shortcut, so the result is 2608 bytes long.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // MemorySegment.reinterpret is a restricted method, and it trusts that addr really points
        // to elementCount structs. The new size is not checked against any real allocation. The
        // result takes arena's lifetime, and cleanup, if non-null, runs when that arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
