/*
 * Lays out the iterator, query iterator, ref, table diff and observer structs, checks their sizes
 * and field offsets, and calls the callback types they store. The list got is shared by every
 * callback that returns nothing. The final assertion therefore checks both the values and the
 * order of the calls: the run action's count, then the group-delete sum, then the sort arguments.
 * Callbacks that return a value are checked inline.
 */
package org.solrelio.flecs;

import static java.lang.foreign.ValueLayout.ADDRESS;
import static java.lang.foreign.ValueLayout.JAVA_BYTE;
import static java.lang.foreign.ValueLayout.JAVA_FLOAT;
import static java.lang.foreign.ValueLayout.JAVA_INT;
import static java.lang.foreign.ValueLayout.JAVA_LONG;
import static java.lang.foreign.ValueLayout.JAVA_SHORT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.solrelio.flecs.Bytes.onlyAt;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Iterate and observe. */
class IterateAndObserveTest {

    @Test
    void laysOutIteratorsAndObserversAndCallsTheirActions() {
        try (Arena arena = Arena.ofConfined()) {
            List<Object> got = new ArrayList<>();
            MemorySegment it = ecs_iter_t.allocate(arena);
            ecs_iter_t.count(it, 4);
            ecs_iter_t.field_count(it, (byte) 2);
            ecs_iter_t.delta_time(it, 0.5f);
            ecs_iter_t.priv_(it).set(ADDRESS, 96, MemorySegment.ofAddress(0x31));
            // The iterator pointer arrives with zero length, so the lambda reinterprets it before
            // reading count; invoking it on it adds 4 to got.
            MemorySegment run = ecs_run_action_t.allocate(i -> got.add(ecs_iter_t.count(ecs_iter_t.reinterpret(i, arena, null))), arena);
            ecs_iter_t.callback(it, run);
            assertEquals(360, it.byteSize());
            assertEquals(4, it.get(JAVA_INT, 20));
            assertEquals(2, it.get(JAVA_BYTE, 140));
            assertEquals(0.5f, it.get(JAVA_FLOAT, 192));
            // priv_ is a slice at 216, so its pointer at inner offset 96 reads back at 312.
            assertEquals(0x31, it.get(ADDRESS, 216 + 96).address());
            assertEquals(run.address(), it.get(ADDRESS, 336).address());
            onlyAt(it, 20, 4, 140, 1, 192, 4, 312, 8, 336, 8);
            // Reads the stub back out of the callback field and calls it with the iterator itself.
            ecs_run_action_t.invoke(ecs_iter_t.callback(it), it);
            assertEquals(List.of(4), got);

            MemorySegment query = ecs_query_iter_t.allocate(arena);
            ecs_query_iter_t.cur(query, 5);
            ecs_query_iter_t.op(query, (short) 6);
            ecs_query_iter_t.iter_single_group(query, true);
            assertEquals(96, query.byteSize());
            assertEquals(5, query.get(JAVA_INT, 72));
            assertEquals(6, query.get(JAVA_SHORT, 88));
            assertEquals(1, query.get(JAVA_BYTE, 90));
            onlyAt(query, 72, 4, 88, 3);

            MemorySegment ref = ecs_ref_t.allocate(arena);
            ecs_ref_t.table_version(ref, (short) 7);
            ecs_ref_t.record_(ref, MemorySegment.ofAddress(0x32));
            assertEquals(48, ref.byteSize());
            assertEquals(7, ref.get(JAVA_SHORT, 28));
            assertEquals(0x32, ref.get(ADDRESS, 32).address());
            onlyAt(ref, 28, 2, 32, 8);

            MemorySegment diff = ecs_table_diff_t.allocate(arena);
            // removed is a 16-byte ecs_type_t slice at 16, so its int at 8 lands at 24, and
            // added_flags follows at 32.
            ecs_table_diff_t.removed(diff).set(JAVA_INT, 8, 3);
            ecs_table_diff_t.added_flags(diff, 9);
            assertEquals(40, diff.byteSize());
            assertEquals(16, ecs_type_t.layout().byteSize());
            assertEquals(3, diff.get(JAVA_INT, 24));
            assertEquals(9, diff.get(JAVA_INT, 32));
            onlyAt(diff, 24, 4, 32, 4);

            MemorySegment observer = ecs_observer_t.allocate(arena);
            // hdr starts at 0 and events at 24, so the int at 4 and the event id at 8 read back at
            // 4 and 32. The same run stub is also stored in this struct.
            ecs_observer_t.hdr(observer).set(JAVA_INT, 4, 1);
            ecs_observer_t.events(observer).set(JAVA_LONG, 8, 34L);
            ecs_observer_t.event_count(observer, 2);
            ecs_observer_t.run(observer, run);
            ecs_observer_t.entity(observer, 35L);
            assertEquals(184, observer.byteSize());
            assertEquals(1, observer.get(JAVA_INT, 4));
            assertEquals(34L, observer.get(JAVA_LONG, 32));
            assertEquals(2, observer.get(JAVA_INT, 88));
            assertEquals(run.address(), observer.get(ADDRESS, 104).address());
            assertEquals(35L, observer.get(JAVA_LONG, 176));
            onlyAt(observer, 4, 4, 32, 8, 88, 4, 104, 8, 176, 8);

            MemorySegment a = MemorySegment.ofAddress(0x100);
            MemorySegment b = MemorySegment.ofAddress(0x200);
            // Compares 1 + 0x100 = 0x101 with 2 + 0x200 = 0x202, giving -1.
            assertEquals(-1, ecs_order_by_action_t.invoke(ecs_order_by_action_t.allocate(
                (e1, p1, e2, p2) -> Long.compare(e1 + p1.address(), e2 + p2.address()), arena), 1L, a, 2L, b));
            // b is passed first, so 0x200 against 0x100 gives 1.
            assertEquals(1, ecs_compare_action_t.invoke(ecs_compare_action_t.allocate(
                (p1, p2) -> Long.compare(p1.address(), p2.address()), arena), b, a));
            assertEquals(0x101L, ecs_hash_value_action_t.invoke(ecs_hash_value_action_t.allocate(p -> p.address() + 1, arena), a));
            // 0x100 + 5 + 0x200 = 0x305.
            assertEquals(0x305, ecs_group_create_action_t.invoke(ecs_group_create_action_t.allocate(
                (w, id, ctx) -> MemorySegment.ofAddress(w.address() + id + ctx.address()), arena), a, 5L, b).address());
            // Adds 0x100 + 6 + 0x200 - 0x100 = 0x206 to got, since this action returns nothing.
            ecs_group_delete_action_t.invoke(ecs_group_delete_action_t.allocate(
                (w, id, groupCtx, groupByCtx) -> got.add(w.address() + id + groupCtx.address() - groupByCtx.address()), arena), a, 6L, b, a);
            // The lambda records every argument; size, lo and hi come back as Integer rather than
            // Long, so the list equality also checks that they are passed as ints.
            ecs_sort_table_action_t.invoke(ecs_sort_table_action_t.allocate(
                (w, table, entities, ptr, size, lo, hi, orderBy) -> got.add(List.of(w.address(), table.address(), entities.address(),
                    ptr.address(), size, lo, hi, orderBy.address())), arena),
                a, b, MemorySegment.ofAddress(3), MemorySegment.ofAddress(4), 8, 0, 9, MemorySegment.ofAddress(5));
            assertEquals(List.of(4, 0x206L, List.of(0x100L, 0x200L, 3L, 4L, 8, 0, 9, 5L)), got);
        }
    }
}
