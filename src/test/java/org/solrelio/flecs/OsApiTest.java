/*
 * Builds an ecs_os_api_t table in native memory and fills 23 function-pointer slots with upcall
 * stubs made from Java lambdas, plus the int at 296. It checks the struct's size and which raw
 * offsets were written. It then calls each slot back through its generated invoke method, so every
 * call crosses into native code and returns to a Java lambda. Lambdas with side effects append to
 * the shared list got, which records call order. The others return values derived from their
 * arguments, so each result can be traced.
 */
package org.solrelio.flecs;

import static java.lang.foreign.ValueLayout.ADDRESS;
import static java.lang.foreign.ValueLayout.JAVA_INT;
import static java.lang.foreign.ValueLayout.JAVA_LONG;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.solrelio.flecs.Bytes.onlyAt;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Supply an OS API. */
class OsApiTest {

    /**
     * Pointers passed into callbacks arrive as zero-length segments, so each is given a 64-byte
     * window before getString reads up to the first zero byte; a string with no zero byte inside
     * that window does not fit.
     */
    private static String str(MemorySegment s) {
        return s.reinterpret(64).getString(0);
    }

    @Test
    void callsTheJavaFunctionsStoredInTheOsApiTable() {
        // The stubs and buffers all belong to this confined arena, and every invoke runs on this
        // same thread. Closing the arena at the end of the block frees the stubs, so no slot may
        // be called after it.
        try (Arena arena = Arena.ofConfined()) {
            List<Object> got = new ArrayList<>();
            MemorySegment api = ecs_os_api_t.allocate(arena);
            ecs_os_api_t.init_(api, ecs_os_api_init_t.allocate(() -> got.add("init"), arena));
            ecs_os_api_t.fini_(api, ecs_os_api_fini_t.allocate(() -> got.add("fini"), arena));
            // realloc allocates nothing and returns the pointer moved by size, so the later call
            // with 0x1000 and 16 yields 0x1010, which is then passed to free and recorded as a
            // Long.
            ecs_os_api_t.realloc_(api, ecs_os_api_realloc_t.allocate((p, size) -> MemorySegment.ofAddress(p.address() + size), arena));
            ecs_os_api_t.free_(api, ecs_os_api_free_t.allocate(p -> got.add(p.address()), arena));
            // The pointer has no size, so it is reinterpreted as 8 bytes; the long is incremented
            // in place and the new value returned, turning 41 into 42.
            ecs_os_api_t.lainc_(api, ecs_os_api_lainc_t.allocate(v -> {
                MemorySegment counter = v.reinterpret(8);
                counter.set(JAVA_LONG, 0, counter.get(JAVA_LONG, 0) + 1);
                return counter.get(JAVA_LONG, 0);
            }, arena));
            ecs_os_api_t.mutex_new_(api, ecs_os_api_mutex_new_t.allocate(() -> 10L, arena));
            ecs_os_api_t.mutex_free_(api, ecs_os_api_mutex_free_t.allocate(m -> got.add("free " + m), arena));
            ecs_os_api_t.mutex_lock_(api, ecs_os_api_mutex_lock_t.allocate(m -> got.add("lock " + m), arena));
            ecs_os_api_t.mutex_unlock_(api, ecs_os_api_mutex_unlock_t.allocate(m -> got.add("unlock " + m), arena));
            ecs_os_api_t.cond_new_(api, ecs_os_api_cond_new_t.allocate(() -> 20L, arena));
            ecs_os_api_t.cond_free_(api, ecs_os_api_cond_free_t.allocate(c -> got.add("cfree " + c), arena));
            ecs_os_api_t.cond_signal_(api, ecs_os_api_cond_signal_t.allocate(c -> got.add("signal " + c), arena));
            ecs_os_api_t.cond_broadcast_(api, ecs_os_api_cond_broadcast_t.allocate(c -> got.add("broadcast " + c), arena));
            ecs_os_api_t.cond_wait_(api, ecs_os_api_cond_wait_t.allocate((c, m) -> got.add("wait " + c + " " + m), arena));
            ecs_os_api_t.now_(api, ecs_os_api_now_t.allocate(() -> 123456789L, arena));
            ecs_os_api_t.get_time_(api, ecs_os_api_get_time_t.allocate(t -> {
                t.reinterpret(8).set(JAVA_INT, 0, 5);
                t.reinterpret(8).set(JAVA_INT, 4, 250);
            }, arena));
            ecs_os_api_t.log_(api, ecs_os_api_log_t.allocate((level, file, line, msg) -> got.add(level + " " + str(file) + ":" + line + " " + str(msg)), arena));
            ecs_os_api_t.abort_(api, ecs_os_api_abort_t.allocate(() -> got.add("abort"), arena));
            // dlopen returns the name's length as the handle, so "libm" gives 4; dlproc returns
            // handle times 0x100 plus the symbol's length, so 4 and "floor" give 0x405.
            ecs_os_api_t.dlopen_(api, ecs_os_api_dlopen_t.allocate(name -> str(name).length(), arena));
            ecs_os_api_t.dlproc_(api, ecs_os_api_dlproc_t.allocate((lib, name) -> MemorySegment.ofAddress(lib * 0x100 + str(name).length()), arena));
            ecs_os_api_t.dlclose_(api, ecs_os_api_dlclose_t.allocate(lib -> got.add("close " + lib), arena));
            MemorySegment path = arena.allocateFrom("/lib/mod.so");
            ecs_os_api_t.module_to_dl_(api, ecs_os_api_module_to_path_t.allocate(module -> path, arena));
            ecs_os_api_t.perf_trace_push_(api, ecs_os_api_perf_trace_t.allocate((file, line, name) -> got.add(str(file) + ":" + line + " " + str(name)), arena));
            // log_level_ is a plain int at offset 296, not a pointer, so it is checked apart from
            // the slots.
            ecs_os_api_t.log_level_(api, -1);
            assertEquals(336, api.byteSize());
            // the 23 slots set above, by C offset, and log_level_ at 296
            long[] slots = {0, 8, 24, 40, 112, 128, 136, 144, 152, 160, 168, 176, 184, 192, 208, 216, 224, 232, 240, 248, 256, 264, 280};
            for (long slot : slots) {
                assertNotEquals(0L, api.get(ADDRESS, slot).address(), "slot " + slot);
            }
            assertEquals(-1, api.get(JAVA_INT, 296));
            // onlyAt gets the written ranges as offset and length pairs, with adjacent slots
            // merged: 128 with 72 bytes covers the nine slots 128 to 192. Gaps such as 16 and 200
            // are slots this test never writes.
            onlyAt(api, 0, 16, 24, 8, 40, 8, 112, 8, 128, 72, 208, 64, 264, 8, 280, 8, 296, 4);

            // Slot 0 is read as a raw address rather than through init_, which shows that the
            // init_ setter wrote to offset 0.
            ecs_os_api_init_t.invoke(api.get(ADDRESS, 0));
            assertEquals(0x1010, ecs_os_api_realloc_t.invoke(ecs_os_api_t.realloc_(api), MemorySegment.ofAddress(0x1000), 16).address());
            ecs_os_api_free_t.invoke(ecs_os_api_t.free_(api), MemorySegment.ofAddress(0x1010));
            MemorySegment counter = arena.allocate(JAVA_LONG);
            counter.set(JAVA_LONG, 0, 41L);
            assertEquals(42L, ecs_os_api_lainc_t.invoke(ecs_os_api_t.lainc_(api), counter));
            long mutex = ecs_os_api_mutex_new_t.invoke(ecs_os_api_t.mutex_new_(api));
            long cond = ecs_os_api_cond_new_t.invoke(ecs_os_api_t.cond_new_(api));
            ecs_os_api_mutex_lock_t.invoke(ecs_os_api_t.mutex_lock_(api), mutex);
            ecs_os_api_cond_wait_t.invoke(ecs_os_api_t.cond_wait_(api), cond, mutex);
            ecs_os_api_cond_signal_t.invoke(ecs_os_api_t.cond_signal_(api), cond);
            ecs_os_api_cond_broadcast_t.invoke(ecs_os_api_t.cond_broadcast_(api), cond);
            ecs_os_api_mutex_unlock_t.invoke(ecs_os_api_t.mutex_unlock_(api), mutex);
            ecs_os_api_cond_free_t.invoke(ecs_os_api_t.cond_free_(api), cond);
            ecs_os_api_mutex_free_t.invoke(ecs_os_api_t.mutex_free_(api), mutex);
            assertEquals(123456789L, ecs_os_api_now_t.invoke(ecs_os_api_t.now_(api)));
            MemorySegment time = arena.allocate(8);
            ecs_os_api_get_time_t.invoke(ecs_os_api_t.get_time_(api), time);
            assertEquals(5, time.get(JAVA_INT, 0));
            assertEquals(250, time.get(JAVA_INT, 4));
            ecs_os_api_log_t.invoke(ecs_os_api_t.log_(api), -2, arena.allocateFrom("a.c"), 7, arena.allocateFrom("oops"));
            long lib = ecs_os_api_dlopen_t.invoke(ecs_os_api_t.dlopen_(api), arena.allocateFrom("libm"));
            assertEquals(0x405, ecs_os_api_dlproc_t.invoke(ecs_os_api_t.dlproc_(api), lib, arena.allocateFrom("floor")).address());
            ecs_os_api_dlclose_t.invoke(ecs_os_api_t.dlclose_(api), lib);
            assertEquals("/lib/mod.so", str(ecs_os_api_module_to_path_t.invoke(ecs_os_api_t.module_to_dl_(api), arena.allocateFrom("mod"))));
            ecs_os_api_perf_trace_t.invoke(ecs_os_api_t.perf_trace_push_(api), arena.allocateFrom("b.c"), 9L, arena.allocateFrom("frame"));
            ecs_os_api_abort_t.invoke(ecs_os_api_t.abort_(api));
            ecs_os_api_fini_t.invoke(ecs_os_api_t.fini_(api));
            // This stub is allocated and invoked directly without ever being stored in api, and it
            // records "high true".
            ecs_os_api_enable_high_timer_resolution_t.invoke(
                ecs_os_api_enable_high_timer_resolution_t.allocate(enable -> got.add("high " + enable), arena), true);
            // realloc, lainc, now, get_time, dlopen, dlproc and module_to_dl append nothing, so
            // only the recording lambdas appear here, in call order. 0x1010L is the Long added by
            // free, and "free 10" is the separate entry added by mutex_free.
            assertEquals(List.of("init", 0x1010L, "lock 10", "wait 20 10", "signal 20", "broadcast 20", "unlock 10", "cfree 20",
                "free 10", "-2 a.c:7 oops", "close 4", "b.c:9 frame", "abort", "fini", "high true"), got);
        }
    }
}
