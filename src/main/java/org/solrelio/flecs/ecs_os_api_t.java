/*
 * Maps a native struct of 38 pointer slots, four ints, one long and two padding gaps onto Java's
 * foreign memory API, so callers can read and write its fields in place inside any MemorySegment.
 * A single GroupLayout fixes the member order. Each field then gets a layout selected from it by
 * name, a hand-written byte offset, a getter and a setter, and the getter and setter pass that
 * pair to MemorySegment.get or set. No state is kept per struct: every accessor works on the
 * segment the caller passes in, which must cover the field being touched. The allocation, slicing
 * and reinterpret helpers at the end size their memory from the same layout.
 */
package org.solrelio.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfInt;
import java.lang.foreign.ValueLayout.OfLong;
import java.util.function.Consumer;

import static java.lang.foreign.MemoryLayout.PathElement.groupElement;

/**
 * Acts only as a holder of static helpers; the data always lives in the segments callers supply,
 * never in fields of this class.
 */
public class ecs_os_api_t {

    /**
     * Package-private and empty, so code outside the package cannot create instances; no member of
     * the class uses one.
     */
    ecs_os_api_t() {
    }

    /**
     * Member order here must match the native struct exactly, because the getters use the fixed
     * offsets below rather than asking this layout. The two four-byte paddings keep the following
     * long and pointer on eight-byte boundaries: the three ints end at 308, so padding lifts
     * log_last_timestamp_ to 312, and flags_ ends at 324 and is padded to 328 for log_out_.
     * structLayout rejects misaligned members, so dropping a padding would make class
     * initialisation fail. With eight-byte pointers and longs, as the offsets assume, the struct
     * spans 336 bytes.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs.C_POINTER.withName("init_"),
        flecs.C_POINTER.withName("fini_"),
        flecs.C_POINTER.withName("malloc_"),
        flecs.C_POINTER.withName("realloc_"),
        flecs.C_POINTER.withName("calloc_"),
        flecs.C_POINTER.withName("free_"),
        flecs.C_POINTER.withName("strdup_"),
        flecs.C_POINTER.withName("thread_new_"),
        flecs.C_POINTER.withName("thread_join_"),
        flecs.C_POINTER.withName("thread_self_"),
        flecs.C_POINTER.withName("task_new_"),
        flecs.C_POINTER.withName("task_join_"),
        flecs.C_POINTER.withName("ainc_"),
        flecs.C_POINTER.withName("adec_"),
        flecs.C_POINTER.withName("lainc_"),
        flecs.C_POINTER.withName("ladec_"),
        flecs.C_POINTER.withName("mutex_new_"),
        flecs.C_POINTER.withName("mutex_free_"),
        flecs.C_POINTER.withName("mutex_lock_"),
        flecs.C_POINTER.withName("mutex_unlock_"),
        flecs.C_POINTER.withName("cond_new_"),
        flecs.C_POINTER.withName("cond_free_"),
        flecs.C_POINTER.withName("cond_signal_"),
        flecs.C_POINTER.withName("cond_broadcast_"),
        flecs.C_POINTER.withName("cond_wait_"),
        flecs.C_POINTER.withName("sleep_"),
        flecs.C_POINTER.withName("now_"),
        flecs.C_POINTER.withName("get_time_"),
        flecs.C_POINTER.withName("log_"),
        flecs.C_POINTER.withName("abort_"),
        flecs.C_POINTER.withName("dlopen_"),
        flecs.C_POINTER.withName("dlproc_"),
        flecs.C_POINTER.withName("dlclose_"),
        flecs.C_POINTER.withName("module_to_dl_"),
        flecs.C_POINTER.withName("module_to_etc_"),
        flecs.C_POINTER.withName("perf_trace_push_"),
        flecs.C_POINTER.withName("perf_trace_pop_"),
        flecs.C_INT.withName("log_level_"),
        flecs.C_INT.withName("log_indent_"),
        flecs.C_INT.withName("log_last_error_"),
        MemoryLayout.paddingLayout(4),
        flecs.C_LONG.withName("log_last_timestamp_"),
        flecs.C_INT.withName("flags_"),
        MemoryLayout.paddingLayout(4),
        flecs.C_POINTER.withName("log_out_")
    ).withName("ecs_os_api_t");

    /**
     * Returns the one shared layout instance; sizeof, allocate, allocateArray, asSlice and
     * reinterpret all derive their byte counts from it.
     */
    public final static GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Selecting by name throws IllegalArgumentException if the name is absent from $LAYOUT, and
     * the cast throws if the member is not an address layout. Either failure happens during static
     * initialisation, so a member renamed in $LAYOUT must also be renamed here.
     */
    private static final AddressLayout init_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("init_"));

    /**
     * Exposes the same AddressLayout that init_ uses for get and set, so other code that reads
     * this slot uses the same size and alignment.
     */
    public final static AddressLayout init_$layout() {
        return init_$LAYOUT;
    }

    /**
     * The first member sits at the very start of the struct. Every offset constant in the class
     * restates by hand what $LAYOUT would compute, so changing the member list means changing
     * these numbers too.
     */
    private static final long init_$OFFSET = 0;

    public final static long init_$offset() {
        return init_$OFFSET;
    }

    /**
     * Reads the address stored at byte 0 and wraps it in a new MemorySegment on each call. Compare
     * results with equals or address(), not ==; a slot holding zero comes back with address 0,
     * which equals MemorySegment.NULL.
     */
    public static MemorySegment init_(MemorySegment struct) {
        return struct.get(init_$LAYOUT, init_$OFFSET);
    }

    /**
     * Stores only the address of fieldValue, not its contents, so the memory it points to must
     * stay alive as long as native code may use this slot. Passing MemorySegment.NULL writes a
     * zero address, and a heap segment is rejected because it has no native address.
     */
    public static void init_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(init_$LAYOUT, init_$OFFSET, fieldValue);
    }

    private static final AddressLayout fini_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("fini_"));

    public final static AddressLayout fini_$layout() {
        return fini_$LAYOUT;
    }

    /**
     * Pointer slots follow one another eight bytes apart, so the slot with zero-based index n
     * starts at 8 × n; fini_ is index 1, giving 8.
     */
    private static final long fini_$OFFSET = 8;

    public final static long fini_$offset() {
        return fini_$OFFSET;
    }

    /**
     * Uses the same pattern as init_, shifted to byte 8. A struct segment shorter than 16 bytes
     * makes this read throw IndexOutOfBoundsException instead of touching memory past the segment.
     */
    public static MemorySegment fini_(MemorySegment struct) {
        return struct.get(fini_$LAYOUT, fini_$OFFSET);
    }

    public static void fini_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(fini_$LAYOUT, fini_$OFFSET, fieldValue);
    }

    private static final AddressLayout malloc_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("malloc_"));

    public final static AddressLayout malloc_$layout() {
        return malloc_$LAYOUT;
    }

    /**
     * malloc_ is slot index 2, so its offset is 2 × 8 = 16.
     */
    private static final long malloc_$OFFSET = 16;

    public final static long malloc_$offset() {
        return malloc_$OFFSET;
    }

    public static MemorySegment malloc_(MemorySegment struct) {
        return struct.get(malloc_$LAYOUT, malloc_$OFFSET);
    }

    /**
     * Overwrites only bytes 16 to 23 of the struct and leaves the neighbouring slots untouched.
     */
    public static void malloc_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(malloc_$LAYOUT, malloc_$OFFSET, fieldValue);
    }

    private static final AddressLayout realloc_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("realloc_"));

    public final static AddressLayout realloc_$layout() {
        return realloc_$LAYOUT;
    }

    /**
     * Slot index 3: 3 × 8 = 24.
     */
    private static final long realloc_$OFFSET = 24;

    public final static long realloc_$offset() {
        return realloc_$OFFSET;
    }

    public static MemorySegment realloc_(MemorySegment struct) {
        return struct.get(realloc_$LAYOUT, realloc_$OFFSET);
    }

    public static void realloc_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(realloc_$LAYOUT, realloc_$OFFSET, fieldValue);
    }

    private static final AddressLayout calloc_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("calloc_"));

    public final static AddressLayout calloc_$layout() {
        return calloc_$LAYOUT;
    }

    /**
     * Slot index 4: 4 × 8 = 32.
     */
    private static final long calloc_$OFFSET = 32;

    public final static long calloc_$offset() {
        return calloc_$OFFSET;
    }

    public static MemorySegment calloc_(MemorySegment struct) {
        return struct.get(calloc_$LAYOUT, calloc_$OFFSET);
    }

    public static void calloc_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(calloc_$LAYOUT, calloc_$OFFSET, fieldValue);
    }

    private static final AddressLayout free_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("free_"));

    public final static AddressLayout free_$layout() {
        return free_$LAYOUT;
    }

    /**
     * Slot index 5: 5 × 8 = 40.
     */
    private static final long free_$OFFSET = 40;

    public final static long free_$offset() {
        return free_$OFFSET;
    }

    public static MemorySegment free_(MemorySegment struct) {
        return struct.get(free_$LAYOUT, free_$OFFSET);
    }

    public static void free_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(free_$LAYOUT, free_$OFFSET, fieldValue);
    }

    private static final AddressLayout strdup_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("strdup_"));

    public final static AddressLayout strdup_$layout() {
        return strdup_$LAYOUT;
    }

    /**
     * Slot index 6: 6 × 8 = 48.
     */
    private static final long strdup_$OFFSET = 48;

    public final static long strdup_$offset() {
        return strdup_$OFFSET;
    }

    public static MemorySegment strdup_(MemorySegment struct) {
        return struct.get(strdup_$LAYOUT, strdup_$OFFSET);
    }

    public static void strdup_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(strdup_$LAYOUT, strdup_$OFFSET, fieldValue);
    }

    private static final AddressLayout thread_new_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("thread_new_"));

    public final static AddressLayout thread_new_$layout() {
        return thread_new_$LAYOUT;
    }

    /**
     * Slot index 7, so 56. This offset and the two around it must stay in step with the order of
     * the matching names in $LAYOUT.
     */
    private static final long thread_new_$OFFSET = 56;

    public final static long thread_new_$offset() {
        return thread_new_$OFFSET;
    }

    public static MemorySegment thread_new_(MemorySegment struct) {
        return struct.get(thread_new_$LAYOUT, thread_new_$OFFSET);
    }

    public static void thread_new_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(thread_new_$LAYOUT, thread_new_$OFFSET, fieldValue);
    }

    private static final AddressLayout thread_join_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("thread_join_"));

    public final static AddressLayout thread_join_$layout() {
        return thread_join_$LAYOUT;
    }

    /**
     * Slot index 8: 8 × 8 = 64.
     */
    private static final long thread_join_$OFFSET = 64;

    public final static long thread_join_$offset() {
        return thread_join_$OFFSET;
    }

    public static MemorySegment thread_join_(MemorySegment struct) {
        return struct.get(thread_join_$LAYOUT, thread_join_$OFFSET);
    }

    public static void thread_join_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(thread_join_$LAYOUT, thread_join_$OFFSET, fieldValue);
    }

    private static final AddressLayout thread_self_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("thread_self_"));

    public final static AddressLayout thread_self_$layout() {
        return thread_self_$LAYOUT;
    }

    /**
     * Slot index 9: 9 × 8 = 72.
     */
    private static final long thread_self_$OFFSET = 72;

    public final static long thread_self_$offset() {
        return thread_self_$OFFSET;
    }

    public static MemorySegment thread_self_(MemorySegment struct) {
        return struct.get(thread_self_$LAYOUT, thread_self_$OFFSET);
    }

    public static void thread_self_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(thread_self_$LAYOUT, thread_self_$OFFSET, fieldValue);
    }

    private static final AddressLayout task_new_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("task_new_"));

    public final static AddressLayout task_new_$layout() {
        return task_new_$LAYOUT;
    }

    /**
     * Slot index 10: 10 × 8 = 80.
     */
    private static final long task_new_$OFFSET = 80;

    public final static long task_new_$offset() {
        return task_new_$OFFSET;
    }

    public static MemorySegment task_new_(MemorySegment struct) {
        return struct.get(task_new_$LAYOUT, task_new_$OFFSET);
    }

    public static void task_new_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(task_new_$LAYOUT, task_new_$OFFSET, fieldValue);
    }

    private static final AddressLayout task_join_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("task_join_"));

    public final static AddressLayout task_join_$layout() {
        return task_join_$LAYOUT;
    }

    /**
     * Slot index 11: 11 × 8 = 88.
     */
    private static final long task_join_$OFFSET = 88;

    public final static long task_join_$offset() {
        return task_join_$OFFSET;
    }

    public static MemorySegment task_join_(MemorySegment struct) {
        return struct.get(task_join_$LAYOUT, task_join_$OFFSET);
    }

    public static void task_join_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(task_join_$LAYOUT, task_join_$OFFSET, fieldValue);
    }

    private static final AddressLayout ainc_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("ainc_"));

    public final static AddressLayout ainc_$layout() {
        return ainc_$LAYOUT;
    }

    /**
     * Slot index 12: 12 × 8 = 96.
     */
    private static final long ainc_$OFFSET = 96;

    public final static long ainc_$offset() {
        return ainc_$OFFSET;
    }

    /**
     * Like every getter here, this reads the segment at the struct's base plus the offset, so the
     * struct segment must start on an eight-byte boundary for the pointer read to be aligned.
     */
    public static MemorySegment ainc_(MemorySegment struct) {
        return struct.get(ainc_$LAYOUT, ainc_$OFFSET);
    }

    public static void ainc_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ainc_$LAYOUT, ainc_$OFFSET, fieldValue);
    }

    private static final AddressLayout adec_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("adec_"));

    public final static AddressLayout adec_$layout() {
        return adec_$LAYOUT;
    }

    /**
     * Slot index 13: 13 × 8 = 104.
     */
    private static final long adec_$OFFSET = 104;

    public final static long adec_$offset() {
        return adec_$OFFSET;
    }

    public static MemorySegment adec_(MemorySegment struct) {
        return struct.get(adec_$LAYOUT, adec_$OFFSET);
    }

    public static void adec_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(adec_$LAYOUT, adec_$OFFSET, fieldValue);
    }

    private static final AddressLayout lainc_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("lainc_"));

    public final static AddressLayout lainc_$layout() {
        return lainc_$LAYOUT;
    }

    /**
     * Slot index 14: 14 × 8 = 112.
     */
    private static final long lainc_$OFFSET = 112;

    public final static long lainc_$offset() {
        return lainc_$OFFSET;
    }

    public static MemorySegment lainc_(MemorySegment struct) {
        return struct.get(lainc_$LAYOUT, lainc_$OFFSET);
    }

    public static void lainc_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(lainc_$LAYOUT, lainc_$OFFSET, fieldValue);
    }

    private static final AddressLayout ladec_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("ladec_"));

    public final static AddressLayout ladec_$layout() {
        return ladec_$LAYOUT;
    }

    /**
     * Slot index 15: 15 × 8 = 120.
     */
    private static final long ladec_$OFFSET = 120;

    public final static long ladec_$offset() {
        return ladec_$OFFSET;
    }

    public static MemorySegment ladec_(MemorySegment struct) {
        return struct.get(ladec_$LAYOUT, ladec_$OFFSET);
    }

    public static void ladec_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ladec_$LAYOUT, ladec_$OFFSET, fieldValue);
    }

    private static final AddressLayout mutex_new_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("mutex_new_"));

    public final static AddressLayout mutex_new_$layout() {
        return mutex_new_$LAYOUT;
    }

    /**
     * Slot index 16: 16 × 8 = 128.
     */
    private static final long mutex_new_$OFFSET = 128;

    public final static long mutex_new_$offset() {
        return mutex_new_$OFFSET;
    }

    public static MemorySegment mutex_new_(MemorySegment struct) {
        return struct.get(mutex_new_$LAYOUT, mutex_new_$OFFSET);
    }

    public static void mutex_new_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(mutex_new_$LAYOUT, mutex_new_$OFFSET, fieldValue);
    }

    private static final AddressLayout mutex_free_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("mutex_free_"));

    public final static AddressLayout mutex_free_$layout() {
        return mutex_free_$LAYOUT;
    }

    /**
     * Slot index 17: 17 × 8 = 136.
     */
    private static final long mutex_free_$OFFSET = 136;

    public final static long mutex_free_$offset() {
        return mutex_free_$OFFSET;
    }

    public static MemorySegment mutex_free_(MemorySegment struct) {
        return struct.get(mutex_free_$LAYOUT, mutex_free_$OFFSET);
    }

    public static void mutex_free_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(mutex_free_$LAYOUT, mutex_free_$OFFSET, fieldValue);
    }

    private static final AddressLayout mutex_lock_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("mutex_lock_"));

    public final static AddressLayout mutex_lock_$layout() {
        return mutex_lock_$LAYOUT;
    }

    /**
     * Slot index 18: 18 × 8 = 144.
     */
    private static final long mutex_lock_$OFFSET = 144;

    public final static long mutex_lock_$offset() {
        return mutex_lock_$OFFSET;
    }

    public static MemorySegment mutex_lock_(MemorySegment struct) {
        return struct.get(mutex_lock_$LAYOUT, mutex_lock_$OFFSET);
    }

    public static void mutex_lock_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(mutex_lock_$LAYOUT, mutex_lock_$OFFSET, fieldValue);
    }

    private static final AddressLayout mutex_unlock_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("mutex_unlock_"));

    public final static AddressLayout mutex_unlock_$layout() {
        return mutex_unlock_$LAYOUT;
    }

    /**
     * Slot index 19: 19 × 8 = 152.
     */
    private static final long mutex_unlock_$OFFSET = 152;

    public final static long mutex_unlock_$offset() {
        return mutex_unlock_$OFFSET;
    }

    public static MemorySegment mutex_unlock_(MemorySegment struct) {
        return struct.get(mutex_unlock_$LAYOUT, mutex_unlock_$OFFSET);
    }

    public static void mutex_unlock_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(mutex_unlock_$LAYOUT, mutex_unlock_$OFFSET, fieldValue);
    }

    private static final AddressLayout cond_new_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("cond_new_"));

    public final static AddressLayout cond_new_$layout() {
        return cond_new_$LAYOUT;
    }

    /**
     * Slot index 20: 20 × 8 = 160.
     */
    private static final long cond_new_$OFFSET = 160;

    public final static long cond_new_$offset() {
        return cond_new_$OFFSET;
    }

    public static MemorySegment cond_new_(MemorySegment struct) {
        return struct.get(cond_new_$LAYOUT, cond_new_$OFFSET);
    }

    public static void cond_new_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(cond_new_$LAYOUT, cond_new_$OFFSET, fieldValue);
    }

    private static final AddressLayout cond_free_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("cond_free_"));

    public final static AddressLayout cond_free_$layout() {
        return cond_free_$LAYOUT;
    }

    /**
     * Slot index 21: 21 × 8 = 168.
     */
    private static final long cond_free_$OFFSET = 168;

    public final static long cond_free_$offset() {
        return cond_free_$OFFSET;
    }

    public static MemorySegment cond_free_(MemorySegment struct) {
        return struct.get(cond_free_$LAYOUT, cond_free_$OFFSET);
    }

    public static void cond_free_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(cond_free_$LAYOUT, cond_free_$OFFSET, fieldValue);
    }

    private static final AddressLayout cond_signal_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("cond_signal_"));

    public final static AddressLayout cond_signal_$layout() {
        return cond_signal_$LAYOUT;
    }

    /**
     * Slot index 22: 22 × 8 = 176.
     */
    private static final long cond_signal_$OFFSET = 176;

    public final static long cond_signal_$offset() {
        return cond_signal_$OFFSET;
    }

    public static MemorySegment cond_signal_(MemorySegment struct) {
        return struct.get(cond_signal_$LAYOUT, cond_signal_$OFFSET);
    }

    public static void cond_signal_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(cond_signal_$LAYOUT, cond_signal_$OFFSET, fieldValue);
    }

    private static final AddressLayout cond_broadcast_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("cond_broadcast_"));

    public final static AddressLayout cond_broadcast_$layout() {
        return cond_broadcast_$LAYOUT;
    }

    /**
     * Slot index 23: 23 × 8 = 184.
     */
    private static final long cond_broadcast_$OFFSET = 184;

    public final static long cond_broadcast_$offset() {
        return cond_broadcast_$OFFSET;
    }

    public static MemorySegment cond_broadcast_(MemorySegment struct) {
        return struct.get(cond_broadcast_$LAYOUT, cond_broadcast_$OFFSET);
    }

    public static void cond_broadcast_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(cond_broadcast_$LAYOUT, cond_broadcast_$OFFSET, fieldValue);
    }

    private static final AddressLayout cond_wait_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("cond_wait_"));

    public final static AddressLayout cond_wait_$layout() {
        return cond_wait_$LAYOUT;
    }

    /**
     * Slot index 24: 24 × 8 = 192.
     */
    private static final long cond_wait_$OFFSET = 192;

    public final static long cond_wait_$offset() {
        return cond_wait_$OFFSET;
    }

    public static MemorySegment cond_wait_(MemorySegment struct) {
        return struct.get(cond_wait_$LAYOUT, cond_wait_$OFFSET);
    }

    public static void cond_wait_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(cond_wait_$LAYOUT, cond_wait_$OFFSET, fieldValue);
    }

    private static final AddressLayout sleep_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("sleep_"));

    public final static AddressLayout sleep_$layout() {
        return sleep_$LAYOUT;
    }

    /**
     * Slot index 25: 25 × 8 = 200.
     */
    private static final long sleep_$OFFSET = 200;

    public final static long sleep_$offset() {
        return sleep_$OFFSET;
    }

    public static MemorySegment sleep_(MemorySegment struct) {
        return struct.get(sleep_$LAYOUT, sleep_$OFFSET);
    }

    public static void sleep_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(sleep_$LAYOUT, sleep_$OFFSET, fieldValue);
    }

    private static final AddressLayout now_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("now_"));

    public final static AddressLayout now_$layout() {
        return now_$LAYOUT;
    }

    /**
     * Slot index 26: 26 × 8 = 208.
     */
    private static final long now_$OFFSET = 208;

    public final static long now_$offset() {
        return now_$OFFSET;
    }

    public static MemorySegment now_(MemorySegment struct) {
        return struct.get(now_$LAYOUT, now_$OFFSET);
    }

    public static void now_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(now_$LAYOUT, now_$OFFSET, fieldValue);
    }

    private static final AddressLayout get_time_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("get_time_"));

    public final static AddressLayout get_time_$layout() {
        return get_time_$LAYOUT;
    }

    /**
     * Slot index 27: 27 × 8 = 216.
     */
    private static final long get_time_$OFFSET = 216;

    public final static long get_time_$offset() {
        return get_time_$OFFSET;
    }

    public static MemorySegment get_time_(MemorySegment struct) {
        return struct.get(get_time_$LAYOUT, get_time_$OFFSET);
    }

    public static void get_time_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(get_time_$LAYOUT, get_time_$OFFSET, fieldValue);
    }

    private static final AddressLayout log_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("log_"));

    public final static AddressLayout log_$layout() {
        return log_$LAYOUT;
    }

    /**
     * Slot index 28: 28 × 8 = 224.
     */
    private static final long log_$OFFSET = 224;

    public final static long log_$offset() {
        return log_$OFFSET;
    }

    /**
     * Unlike log_level_ and the other int fields further down, this slot holds an address, so it
     * is read through an AddressLayout and returned as a segment.
     */
    public static MemorySegment log_(MemorySegment struct) {
        return struct.get(log_$LAYOUT, log_$OFFSET);
    }

    public static void log_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(log_$LAYOUT, log_$OFFSET, fieldValue);
    }

    private static final AddressLayout abort_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("abort_"));

    public final static AddressLayout abort_$layout() {
        return abort_$LAYOUT;
    }

    /**
     * Slot index 29: 29 × 8 = 232.
     */
    private static final long abort_$OFFSET = 232;

    public final static long abort_$offset() {
        return abort_$OFFSET;
    }

    public static MemorySegment abort_(MemorySegment struct) {
        return struct.get(abort_$LAYOUT, abort_$OFFSET);
    }

    public static void abort_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(abort_$LAYOUT, abort_$OFFSET, fieldValue);
    }

    private static final AddressLayout dlopen_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("dlopen_"));

    public final static AddressLayout dlopen_$layout() {
        return dlopen_$LAYOUT;
    }

    /**
     * Slot index 30: 30 × 8 = 240.
     */
    private static final long dlopen_$OFFSET = 240;

    public final static long dlopen_$offset() {
        return dlopen_$OFFSET;
    }

    public static MemorySegment dlopen_(MemorySegment struct) {
        return struct.get(dlopen_$LAYOUT, dlopen_$OFFSET);
    }

    public static void dlopen_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(dlopen_$LAYOUT, dlopen_$OFFSET, fieldValue);
    }

    private static final AddressLayout dlproc_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("dlproc_"));

    public final static AddressLayout dlproc_$layout() {
        return dlproc_$LAYOUT;
    }

    /**
     * Slot index 31: 31 × 8 = 248.
     */
    private static final long dlproc_$OFFSET = 248;

    public final static long dlproc_$offset() {
        return dlproc_$OFFSET;
    }

    public static MemorySegment dlproc_(MemorySegment struct) {
        return struct.get(dlproc_$LAYOUT, dlproc_$OFFSET);
    }

    public static void dlproc_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(dlproc_$LAYOUT, dlproc_$OFFSET, fieldValue);
    }

    private static final AddressLayout dlclose_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("dlclose_"));

    public final static AddressLayout dlclose_$layout() {
        return dlclose_$LAYOUT;
    }

    /**
     * Slot index 32: 32 × 8 = 256.
     */
    private static final long dlclose_$OFFSET = 256;

    public final static long dlclose_$offset() {
        return dlclose_$OFFSET;
    }

    public static MemorySegment dlclose_(MemorySegment struct) {
        return struct.get(dlclose_$LAYOUT, dlclose_$OFFSET);
    }

    public static void dlclose_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(dlclose_$LAYOUT, dlclose_$OFFSET, fieldValue);
    }

    private static final AddressLayout module_to_dl_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("module_to_dl_"));

    public final static AddressLayout module_to_dl_$layout() {
        return module_to_dl_$LAYOUT;
    }

    /**
     * Slot index 33: 33 × 8 = 264.
     */
    private static final long module_to_dl_$OFFSET = 264;

    public final static long module_to_dl_$offset() {
        return module_to_dl_$OFFSET;
    }

    public static MemorySegment module_to_dl_(MemorySegment struct) {
        return struct.get(module_to_dl_$LAYOUT, module_to_dl_$OFFSET);
    }

    public static void module_to_dl_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(module_to_dl_$LAYOUT, module_to_dl_$OFFSET, fieldValue);
    }

    private static final AddressLayout module_to_etc_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("module_to_etc_"));

    public final static AddressLayout module_to_etc_$layout() {
        return module_to_etc_$LAYOUT;
    }

    /**
     * Slot index 34: 34 × 8 = 272.
     */
    private static final long module_to_etc_$OFFSET = 272;

    public final static long module_to_etc_$offset() {
        return module_to_etc_$OFFSET;
    }

    public static MemorySegment module_to_etc_(MemorySegment struct) {
        return struct.get(module_to_etc_$LAYOUT, module_to_etc_$OFFSET);
    }

    public static void module_to_etc_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(module_to_etc_$LAYOUT, module_to_etc_$OFFSET, fieldValue);
    }

    private static final AddressLayout perf_trace_push_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("perf_trace_push_"));

    public final static AddressLayout perf_trace_push_$layout() {
        return perf_trace_push_$LAYOUT;
    }

    /**
     * Slot index 35: 35 × 8 = 280.
     */
    private static final long perf_trace_push_$OFFSET = 280;

    public final static long perf_trace_push_$offset() {
        return perf_trace_push_$OFFSET;
    }

    public static MemorySegment perf_trace_push_(MemorySegment struct) {
        return struct.get(perf_trace_push_$LAYOUT, perf_trace_push_$OFFSET);
    }

    public static void perf_trace_push_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(perf_trace_push_$LAYOUT, perf_trace_push_$OFFSET, fieldValue);
    }

    private static final AddressLayout perf_trace_pop_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("perf_trace_pop_"));

    public final static AddressLayout perf_trace_pop_$layout() {
        return perf_trace_pop_$LAYOUT;
    }

    /**
     * The last of the 37 leading pointers: index 36, at 36 × 8 = 288. It ends at 296, where the
     * integer fields begin.
     */
    private static final long perf_trace_pop_$OFFSET = 288;

    public final static long perf_trace_pop_$offset() {
        return perf_trace_pop_$OFFSET;
    }

    public static MemorySegment perf_trace_pop_(MemorySegment struct) {
        return struct.get(perf_trace_pop_$LAYOUT, perf_trace_pop_$OFFSET);
    }

    public static void perf_trace_pop_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(perf_trace_pop_$LAYOUT, perf_trace_pop_$OFFSET, fieldValue);
    }

    /**
     * The cast to OfInt makes the getter and setter below move Java int values of four bytes
     * rather than addresses. A mismatch with the member's kind in $LAYOUT throws
     * ClassCastException while the class loads.
     */
    private static final OfInt log_level_$LAYOUT = (OfInt) $LAYOUT.select(groupElement("log_level_"));

    public final static OfInt log_level_$layout() {
        return log_level_$LAYOUT;
    }

    /**
     * Follows the last pointer directly at 296. An int needs only four-byte alignment and 296 is
     * already a multiple of eight, so no padding comes before it.
     */
    private static final long log_level_$OFFSET = 296;

    public final static long log_level_$offset() {
        return log_level_$OFFSET;
    }

    public static int log_level_(MemorySegment struct) {
        return struct.get(log_level_$LAYOUT, log_level_$OFFSET);
    }

    /**
     * Writes all four bytes of the int as given, with no range check, so any int value is stored.
     */
    public static void log_level_(MemorySegment struct, int fieldValue) {
        struct.set(log_level_$LAYOUT, log_level_$OFFSET, fieldValue);
    }

    private static final OfInt log_indent_$LAYOUT = (OfInt) $LAYOUT.select(groupElement("log_indent_"));

    public final static OfInt log_indent_$layout() {
        return log_indent_$LAYOUT;
    }

    /**
     * 296 + 4 = 300.
     */
    private static final long log_indent_$OFFSET = 300;

    public final static long log_indent_$offset() {
        return log_indent_$OFFSET;
    }

    public static int log_indent_(MemorySegment struct) {
        return struct.get(log_indent_$LAYOUT, log_indent_$OFFSET);
    }

    public static void log_indent_(MemorySegment struct, int fieldValue) {
        struct.set(log_indent_$LAYOUT, log_indent_$OFFSET, fieldValue);
    }

    private static final OfInt log_last_error_$LAYOUT = (OfInt) $LAYOUT.select(groupElement("log_last_error_"));

    public final static OfInt log_last_error_$layout() {
        return log_last_error_$LAYOUT;
    }

    /**
     * 300 + 4 = 304. This int ends at 308, which is why $LAYOUT inserts four bytes of padding
     * right after it.
     */
    private static final long log_last_error_$OFFSET = 304;

    public final static long log_last_error_$offset() {
        return log_last_error_$OFFSET;
    }

    /**
     * Returns the raw stored int with no conversion; what its values mean is decided by whoever
     * writes it.
     */
    public static int log_last_error_(MemorySegment struct) {
        return struct.get(log_last_error_$LAYOUT, log_last_error_$OFFSET);
    }

    public static void log_last_error_(MemorySegment struct, int fieldValue) {
        struct.set(log_last_error_$LAYOUT, log_last_error_$OFFSET, fieldValue);
    }

    /**
     * The cast to OfLong makes the accessors move Java long values of eight bytes. This relies on
     * flecs.C_LONG being an OfLong, as the cast enforces at load time.
     */
    private static final OfLong log_last_timestamp_$LAYOUT = (OfLong) $LAYOUT.select(groupElement("log_last_timestamp_"));

    public final static OfLong log_last_timestamp_$layout() {
        return log_last_timestamp_$LAYOUT;
    }

    /**
     * 308 rounded up to the next multiple of eight gives 312. Both the padding in $LAYOUT and this
     * constant depend on that rounding.
     */
    private static final long log_last_timestamp_$OFFSET = 312;

    public final static long log_last_timestamp_$offset() {
        return log_last_timestamp_$OFFSET;
    }

    public static long log_last_timestamp_(MemorySegment struct) {
        return struct.get(log_last_timestamp_$LAYOUT, log_last_timestamp_$OFFSET);
    }

    /**
     * Stores all 64 bits of fieldValue unchanged, so negative values round-trip exactly.
     */
    public static void log_last_timestamp_(MemorySegment struct, long fieldValue) {
        struct.set(log_last_timestamp_$LAYOUT, log_last_timestamp_$OFFSET, fieldValue);
    }

    private static final OfInt flags_$LAYOUT = (OfInt) $LAYOUT.select(groupElement("flags_"));

    public final static OfInt flags_$layout() {
        return flags_$LAYOUT;
    }

    /**
     * 312 + 8 = 320, straight after the long, with no gap because 320 already suits a four-byte
     * int.
     */
    private static final long flags_$OFFSET = 320;

    public final static long flags_$offset() {
        return flags_$OFFSET;
    }

    public static int flags_(MemorySegment struct) {
        return struct.get(flags_$LAYOUT, flags_$OFFSET);
    }

    /**
     * Replaces the whole int, so changing one bit means reading flags_ first, combining the bits,
     * and writing the result back; no lock guards that sequence.
     */
    public static void flags_(MemorySegment struct, int fieldValue) {
        struct.set(flags_$LAYOUT, flags_$OFFSET, fieldValue);
    }

    /**
     * The trailing member is again an address, selected and cast the same way as the 37 leading
     * pointers.
     */
    private static final AddressLayout log_out_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("log_out_"));

    public final static AddressLayout log_out_$layout() {
        return log_out_$LAYOUT;
    }

    /**
     * flags_ ends at 324, and the second padding moves this pointer to 328, the next eight-byte
     * boundary.
     */
    private static final long log_out_$OFFSET = 328;

    public final static long log_out_$offset() {
        return log_out_$OFFSET;
    }

    /**
     * The last field: a segment of exactly 336 bytes ends where this slot ends, so reading it from
     * a shorter segment throws.
     */
    public static MemorySegment log_out_(MemorySegment struct) {
        return struct.get(log_out_$LAYOUT, log_out_$OFFSET);
    }

    public static void log_out_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(log_out_$LAYOUT, log_out_$OFFSET, fieldValue);
    }

    /**
     * Returns a view that starts at element index, at byte offset index × sizeof. With 336-byte
     * elements, index 2 starts at byte 672. The view runs to the end of array rather than stopping
     * after one element, and an offset beyond the array's size throws IndexOutOfBoundsException.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * The size of one struct, internal padding included, taken from $LAYOUT rather than from the
     * offset constants.
     */
    public static long sizeof() {
        return layout().byteSize();
    }

    /**
     * Requests one block sized and aligned by the struct layout. Whether it starts zeroed depends
     * on the allocator; Arena allocations are zero-filled.
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    /**
     * Wraps the layout in a sequence of elementCount structs, so the block is elementCount × 336
     * bytes, aligned like one struct. A count of zero gives an empty segment, while a negative
     * count or a byte total too large for a long makes sequenceLayout throw
     * IllegalArgumentException.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Views a raw address as exactly one struct by passing a count of 1 to the overload below.
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Gives addr a size of elementCount × sizeof and ties its lifetime to arena, and cleanup runs
     * when that arena closes. reinterpret is a restricted method: it needs native access enabled,
     * and it does not check the new size against the native memory, so the caller must pass an
     * address that really holds that many structs.
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
