package org.solrelio.flecs;

import static java.lang.foreign.MemoryLayout.PathElement.groupElement;
import static java.lang.foreign.MemoryLayout.PathElement.sequenceElement;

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

public class ecs_observer_t {

    ecs_observer_t() {
        // Should not be called directly
    }

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Field order and padding must mirror the native struct; the hard-coded offsets below assume
     * this exact sequence, with 8-byte pointers and longs.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        ecs_header_t.layout().withName("hdr"),
        flecs.C_POINTER.withName("query"),
        MemoryLayout.sequenceLayout(8, flecs.C_LONG).withName("events"),
        flecs.C_INT.withName("event_count"),
        MemoryLayout.paddingLayout(4),
        flecs.C_POINTER.withName("callback"),
        flecs.C_POINTER.withName("run"),
        flecs.C_POINTER.withName("ctx"),
        flecs.C_POINTER.withName("callback_ctx"),
        flecs.C_POINTER.withName("run_ctx"),
        flecs.C_POINTER.withName("ctx_free"),
        flecs.C_POINTER.withName("callback_ctx_free"),
        flecs.C_POINTER.withName("run_ctx_free"),
        flecs.C_POINTER.withName("observable"),
        flecs.C_POINTER.withName("world"),
        flecs.C_LONG.withName("entity")
    ).withName("ecs_observer_t");


    /**
     * The {@code ecs_header_t hdr} group layout
     * <p>
     * The layout of the field:
     * {@snippet lang = c :
     * ecs_header_t hdr
     * }
     */
    public static final GroupLayout hdr$layout() {
        return hdr$LAYOUT;
    }

    /**
     * Field layouts are resolved once by name from $LAYOUT, so renaming a field here without
     * renaming it in $LAYOUT fails when the class initializes.
     */
    private static final GroupLayout hdr$LAYOUT = (GroupLayout)$LAYOUT.select(groupElement("hdr"));

    /**
     * Layout offset of field:
     * {@snippet lang = c :
     * ecs_header_t hdr
     * }
     */
    public static final long hdr$offset() {
        return hdr$OFFSET;
    }

    /**
     * hdr sits at the start; query at 16 means hdr plus any alignment takes the first 16 bytes.
     */
    private static final long hdr$OFFSET = 0;

    /**
     * Slice for field:
     * {@snippet lang = c :
     * ecs_header_t hdr
     * }
     */
    public static MemorySegment hdr(MemorySegment struct) {
        // Returns a view, not a copy: writes through the slice change the struct itself.
        return struct.asSlice(hdr$OFFSET, hdr$LAYOUT.byteSize());
    }

    /**
     * Copy the contents from {@code fieldValue} to the field
     */
    public static void hdr(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly hdr's byte size from the start of fieldValue, so fieldValue must be at
        // least that large.
        MemorySegment.copy(fieldValue, 0L, struct, hdr$OFFSET, hdr$LAYOUT.byteSize());
    }

    /**
     * The {@code ecs_query_t * query} layout.
     * <p>
     * The layout of the field:
     * {@snippet lang = c :
     * ecs_query_t *query
     * }
     */
    public static final AddressLayout query$layout() {
        return query$LAYOUT;
    }
    private static final AddressLayout query$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("query"));

    /**
     * Layout offset of field:
     * {@snippet lang = c :
     * ecs_query_t *query
     * }
     */
    public static final long query$offset() {
        return query$OFFSET;
    }
    /**
     * These offsets are plain constants, not derived from $LAYOUT, so they must be edited by hand
     * if the layout changes.
     */
    private static final long query$OFFSET = 16;

    /**
     * Get the address stored in field:
     * {@snippet lang = c :
     * ecs_query_t *query
     * }
     */
    public static MemorySegment query(MemorySegment struct) {
        return struct.get(query$LAYOUT, query$OFFSET);
    }

    /**
     * Set the address in field:
     * {@snippet lang = c :
     * ecs_query_t *query
     * }
     */
    public static void query(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(query$LAYOUT, query$OFFSET, fieldValue);
    }

    /**
     * The {@code long events} sequence layout
     * <p>
     * The layout of the field:
     * {@snippet lang = c :
     * ecs_entity_t events[8]
     * }
     */
    public static final SequenceLayout events$layout() {
        return events$LAYOUT;
    }

    private static final SequenceLayout events$LAYOUT = (SequenceLayout)$LAYOUT.select(groupElement("events"));

    /**
     * Layout offset of field:
     * {@snippet lang = c :
     * ecs_entity_t events[8]
     * }
     */
    public static final long events$offset() {
        return events$OFFSET;
    }

    /**
     * 24 = query at 16 + 8 pointer bytes.
     */
    private static final long events$OFFSET = 24;

    /**
     * Slice for field:
     * {@snippet lang = c :
     * ecs_entity_t events[8]
     * }
     */
    public static MemorySegment events(MemorySegment struct) {
        // The slice spans 8 entries of 8 bytes, 64 bytes, ending at 88 where event_count starts.
        return struct.asSlice(events$OFFSET, events$LAYOUT.byteSize());
    }

    /**
     * Copy the contents from {@code fieldValue} to the field
     */
    public static void events(MemorySegment struct, MemorySegment fieldValue) {
        // Overwrites all 64 bytes of events, so fieldValue must hold 8 entries.
        MemorySegment.copy(fieldValue, 0L, struct, events$OFFSET, events$LAYOUT.byteSize());
    }

    /**
     * Dimensions of events:
     * {@snippet lang = c :
     * ecs_entity_t events[8]
     * }
     */
    public static long[] events$dimensions() {
        return events$DIMS;
    }
    private static long[] events$DIMS = { 8 };

    /**
     * Indexed getter for field:
     * {@snippet lang = c :
     * ecs_entity_t events[8]
     * }
     */
    public static long events(MemorySegment struct, long index0) {
        return (long)events$ELEM_HANDLE.get(struct, events$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang = c :
     * ecs_entity_t events[8]
     * }
     */
    public static void events(MemorySegment struct, long index0, long fieldValue) {
        events$ELEM_HANDLE.set(struct, events$OFFSET, index0, fieldValue);
    }

    private static final VarHandle events$ELEM_HANDLE = events$LAYOUT.varHandle(sequenceElement());

    /**
     * The {@code int event_count} layout
     * <p>
     * The layout of the field:
     * {@snippet lang = c :
     * int event_count
     * }
     */
    public static final ValueLayout.OfInt event_count$layout() {
        return event_count$LAYOUT;
    }
    private static final ValueLayout.OfInt event_count$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(groupElement("event_count"));

    /**
     * Layout offset of field:
     * {@snippet lang = c :
     * int event_count
     * }
     */
    public static final long event_count$offset() {
        return event_count$OFFSET;
    }

    /**
     * 88 = events at 24 + 64 bytes.
     */
    private static final long event_count$OFFSET = 88;

    /**
     * Get the value in field:
     * {@snippet lang = c :
     * int event_count
     * }
     */
    public static int event_count(MemorySegment struct) {
        // Only the count is stored here; the events array always reserves 8 slots regardless.
        return struct.get(event_count$LAYOUT, event_count$OFFSET);
    }

    /**
     * Set the value in field:
     * {@snippet lang = c :
     * int event_count
     * }
     */
    public static void event_count(MemorySegment struct, int fieldValue) {
        struct.set(event_count$LAYOUT, event_count$OFFSET, fieldValue);
    }

    /**
     * The {@code ecs_iter_action_t callback} layout.
     * <p>
     * The layout of the field:
     * {@snippet lang = c :
     * ecs_iter_action_t callback
     * }
     */
    public static final AddressLayout callback$layout() {
        return callback$LAYOUT;
    }
    private static final AddressLayout callback$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("callback"));

    /**
     * Layout offset of field:
     * {@snippet lang = c :
     * ecs_iter_action_t callback
     * }
     */
    public static final long callback$offset() {
        return callback$OFFSET;
    }
    /**
     * 96 = event_count at 88 + 4 bytes + 4 bytes padding.
     */
    private static final long callback$OFFSET = 96;

    /**
     * Get the address stored in field:
     * {@snippet lang = c :
     * ecs_iter_action_t callback
     * }
     */
    public static MemorySegment callback(MemorySegment struct) {
        // A native function pointer; invoking it needs a downcall whose signature matches the
        // callback type.
        return struct.get(callback$LAYOUT, callback$OFFSET);
    }

    /**
     * Set the address in field:
     * {@snippet lang = c :
     * ecs_iter_action_t callback
     * }
     */
    public static void callback(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(callback$LAYOUT, callback$OFFSET, fieldValue);
    }

    /**
     * The {@code ecs_run_action_t run} layout.
     * <p>
     * The layout of the field:
     * {@snippet lang = c :
     * ecs_run_action_t run
     * }
     */
    public static final AddressLayout run$layout() {
        return run$LAYOUT;
    }
    private static final AddressLayout run$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("run"));

    /**
     * Layout offset of field:
     * {@snippet lang = c :
     * ecs_run_action_t run
     * }
     */
    public static final long run$offset() {
        return run$OFFSET;
    }
    private static final long run$OFFSET = 104;

    /**
     * Get the address stored in field:
     * {@snippet lang = c :
     * ecs_run_action_t run
     * }
     */
    public static MemorySegment run(MemorySegment struct) {
        return struct.get(run$LAYOUT, run$OFFSET);
    }

    /**
     * Set the address in field:
     * {@snippet lang = c :
     * ecs_run_action_t run
     * }
     */
    public static void run(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(run$LAYOUT, run$OFFSET, fieldValue);
    }

    /**
     * The {@code void * ctx} layout.
     * <p>
     * The layout of the field:
     * {@snippet lang = c :
     * void *ctx
     * }
     */
    public static final AddressLayout ctx$layout() {
        return ctx$LAYOUT;
    }
    private static final AddressLayout ctx$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("ctx"));

    /**
     * Layout offset of field:
     * {@snippet lang = c :
     * void *ctx
     * }
     */
    public static final long ctx$offset() {
        return ctx$OFFSET;
    }
    /**
     * Each following pointer field sits 8 bytes after the previous one: 104, 112, 120 and so on.
     */
    private static final long ctx$OFFSET = 112;

    /**
     * Get the address stored in field:
     * {@snippet lang = c :
     * void *ctx
     * }
     */
    public static MemorySegment ctx(MemorySegment struct) {
        return struct.get(ctx$LAYOUT, ctx$OFFSET);
    }

    /**
     * Set the address in field:
     * {@snippet lang = c :
     * void *ctx
     * }
     */
    public static void ctx(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ctx$LAYOUT, ctx$OFFSET, fieldValue);
    }

    /**
     * The {@code void * callback_ctx} layout.
     * <p>
     * The layout of the field:
     * {@snippet lang = c :
     * void *callback_ctx
     * }
     */
    public static final AddressLayout callback_ctx$layout() {
        return callback_ctx$LAYOUT;
    }
    private static final AddressLayout callback_ctx$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("callback_ctx"));

    /**
     * Layout offset of field:
     * {@snippet lang = c :
     * void *callback_ctx
     * }
     */
    public static final long callback_ctx$offset() {
        return callback_ctx$OFFSET;
    }
    private static final long callback_ctx$OFFSET = 120;

    /**
     * Get the address stored in field:
     * {@snippet lang = c :
     * void *callback_ctx
     * }
     */
    public static MemorySegment callback_ctx(MemorySegment struct) {
        return struct.get(callback_ctx$LAYOUT, callback_ctx$OFFSET);
    }

    /**
     * Set the address in field:
     * {@snippet lang = c :
     * void *callback_ctx
     * }
     */
    public static void callback_ctx(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(callback_ctx$LAYOUT, callback_ctx$OFFSET, fieldValue);
    }

    /**
     * The {@code void * run_ctx} layout.
     * <p>
     * The layout of the field:
     * {@snippet lang = c :
     * void *run_ctx
     * }
     */
    public static final AddressLayout run_ctx$layout() {
        return run_ctx$LAYOUT;
    }
    private static final AddressLayout run_ctx$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("run_ctx"));

    /**
     * Layout offset of field:
     * {@snippet lang = c :
     * void *run_ctx
     * }
     */
    public static final long run_ctx$offset() {
        return run_ctx$OFFSET;
    }
    private static final long run_ctx$OFFSET = 128;

    /**
     * Get the address stored in field:
     * {@snippet lang = c :
     * void *run_ctx
     * }
     */
    public static MemorySegment run_ctx(MemorySegment struct) {
        return struct.get(run_ctx$LAYOUT, run_ctx$OFFSET);
    }

    /**
     * Set the address in field:
     * {@snippet lang = c :
     * void *run_ctx
     * }
     */
    public static void run_ctx(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(run_ctx$LAYOUT, run_ctx$OFFSET, fieldValue);
    }

    /**
     * The {@code ecs_ctx_free_t ctx_free} layout.
     * <p>
     * The layout of the field:
     * {@snippet lang = c :
     * ecs_ctx_free_t ctx_free
     * }
     */
    public static final AddressLayout ctx_free$layout() {
        return ctx_free$LAYOUT;
    }
    private static final AddressLayout ctx_free$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("ctx_free"));

    /**
     * Layout offset of field:
     * {@snippet lang = c :
     * ecs_ctx_free_t ctx_free
     * }
     */
    public static final long ctx_free$offset() {
        return ctx_free$OFFSET;
    }
    /**
     * The three free pointers follow the three context pointers in the same order: ctx,
     * callback_ctx, run_ctx.
     */
    private static final long ctx_free$OFFSET = 136;

    /**
     * Get the address stored in field:
     * {@snippet lang = c :
     * ecs_ctx_free_t ctx_free
     * }
     */
    public static MemorySegment ctx_free(MemorySegment struct) {
        return struct.get(ctx_free$LAYOUT, ctx_free$OFFSET);
    }

    /**
     * Set the address in field:
     * {@snippet lang = c :
     * ecs_ctx_free_t ctx_free
     * }
     */
    public static void ctx_free(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ctx_free$LAYOUT, ctx_free$OFFSET, fieldValue);
    }

    /**
     * The {@code ecs_ctx_free_t callback_ctx_free} layout.
     * <p>
     * The layout of the field:
     * {@snippet lang = c :
     * ecs_ctx_free_t callback_ctx_free
     * }
     */
    public static final AddressLayout callback_ctx_free$layout() {
        return callback_ctx_free$LAYOUT;
    }
    private static final AddressLayout callback_ctx_free$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("callback_ctx_free"));

    /**
     * Layout offset of field:
     * {@snippet lang = c :
     * ecs_ctx_free_t callback_ctx_free
     * }
     */
    public static final long callback_ctx_free$offset() {
        return callback_ctx_free$OFFSET;
    }
    private static final long callback_ctx_free$OFFSET = 144;

    /**
     * Get the address stored in field:
     * {@snippet lang = c :
     * ecs_ctx_free_t callback_ctx_free
     * }
     */
    public static MemorySegment callback_ctx_free(MemorySegment struct) {
        return struct.get(callback_ctx_free$LAYOUT, callback_ctx_free$OFFSET);
    }

    /**
     * Set the address in field:
     * {@snippet lang = c :
     * ecs_ctx_free_t callback_ctx_free
     * }
     */
    public static void callback_ctx_free(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(callback_ctx_free$LAYOUT, callback_ctx_free$OFFSET, fieldValue);
    }

    /**
     * The {@code ecs_ctx_free_t run_ctx_free} layout.
     * <p>
     * The layout of the field:
     * {@snippet lang = c :
     * ecs_ctx_free_t run_ctx_free
     * }
     */
    public static final AddressLayout run_ctx_free$layout() {
        return run_ctx_free$LAYOUT;
    }
    private static final AddressLayout run_ctx_free$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("run_ctx_free"));

    /**
     * Layout offset of field:
     * {@snippet lang = c :
     * ecs_ctx_free_t run_ctx_free
     * }
     */
    public static final long run_ctx_free$offset() {
        return run_ctx_free$OFFSET;
    }
    private static final long run_ctx_free$OFFSET = 152;

    /**
     * Get the address stored in field:
     * {@snippet lang = c :
     * ecs_ctx_free_t run_ctx_free
     * }
     */
    public static MemorySegment run_ctx_free(MemorySegment struct) {
        return struct.get(run_ctx_free$LAYOUT, run_ctx_free$OFFSET);
    }

    /**
     * Set the address in field:
     * {@snippet lang = c :
     * ecs_ctx_free_t run_ctx_free
     * }
     */
    public static void run_ctx_free(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(run_ctx_free$LAYOUT, run_ctx_free$OFFSET, fieldValue);
    }

    /**
     * The {@code ecs_poly_t * observable} layout.
     * <p>
     * The layout of the field:
     * {@snippet lang = c :
     * ecs_poly_t *observable
     * }
     */
    public static final AddressLayout observable$layout() {
        return observable$LAYOUT;
    }
    private static final AddressLayout observable$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("observable"));

    /**
     * Layout offset of field:
     * {@snippet lang = c :
     * ecs_poly_t *observable
     * }
     */
    public static final long observable$offset() {
        return observable$OFFSET;
    }
    private static final long observable$OFFSET = 160;

    /**
     * Get the address stored in field:
     * {@snippet lang = c :
     * ecs_poly_t *observable
     * }
     */
    public static MemorySegment observable(MemorySegment struct) {
        return struct.get(observable$LAYOUT, observable$OFFSET);
    }

    /**
     * Set the address in field:
     * {@snippet lang = c :
     * ecs_poly_t *observable
     * }
     */
    public static void observable(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(observable$LAYOUT, observable$OFFSET, fieldValue);
    }

    /**
     * The {@code ecs_world_t * world} layout.
     * <p>
     * The layout of the field:
     * {@snippet lang = c :
     * ecs_world_t *world
     * }
     */
    public static final AddressLayout world$layout() {
        return world$LAYOUT;
    }
    private static final AddressLayout world$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("world"));

    /**
     * Layout offset of field:
     * {@snippet lang = c :
     * ecs_world_t *world
     * }
     */
    public static final long world$offset() {
        return world$OFFSET;
    }
    private static final long world$OFFSET = 168;

    /**
     * Get the address stored in field:
     * {@snippet lang = c :
     * ecs_world_t *world
     * }
     */
    public static MemorySegment world(MemorySegment struct) {
        return struct.get(world$LAYOUT, world$OFFSET);
    }

    /**
     * Set the address in field:
     * {@snippet lang = c :
     * ecs_world_t *world
     * }
     */
    public static void world(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(world$LAYOUT, world$OFFSET, fieldValue);
    }

    /**
     * The {@code long entity} layout
     * <p>
     * The layout of the field:
     * {@snippet lang = c :
     * long entity
     * }
     */
    public static final ValueLayout.OfLong entity$layout() {
        return entity$LAYOUT;
    }
    private static final ValueLayout.OfLong entity$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(groupElement("entity"));

    /**
     * Layout offset of field:
     * {@snippet lang = c :
     * long entity
     * }
     */
    public static final long entity$offset() {
        return entity$OFFSET;
    }

    /**
     * 176 = world at 168 + 8; the whole struct is 184 bytes.
     */
    private static final long entity$OFFSET = 176;

    /**
     * Get the {@code long} value in field:
     * {@snippet lang = c :
     * long entity
     * }
     */
    public static long entity(MemorySegment struct) {
        return struct.get(entity$LAYOUT, entity$OFFSET);
    }

    /**
     * Set the {@code long} value in field:
     * {@snippet lang = c :
     * long entity
     * }
     */
    public static void entity(MemorySegment struct, long fieldValue) {
        struct.set(entity$LAYOUT, entity$OFFSET, fieldValue);
    }

    /**
     * Get a slice of the segment at {@code index} using this type's layout
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Offset is index times 184 bytes, e.g. index 2 starts at 368; the slice runs to the end
        // of array rather than one element.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * The size of one instance of this type.
     */
    public static long sizeof() {
        return layout().byteSize();
    }

    /**
     * Allocate an instance of this type
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // An elementCount of 0 yields an empty segment; the size is elementCount times 184.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }
    /**
     * Reinterpret {@code addr} using target {@code arena} and optional {@code cleanup} action
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }
    /**
     * Reinterpret {@code addr} using target {@code arena} and optional {@code cleanup} action
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // Only changes the size and lifetime seen by Java; addr must really point to that many
        // elements, which is not checked.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
