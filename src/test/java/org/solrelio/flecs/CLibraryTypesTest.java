/*
 * Writes selected members of the C library structs and typedef aliases that the bindings include.
 * It then checks total size, the offset where each value lands and, through onlyAt, that nothing
 * else changed. Aliases have no accessors, so they are reached by var handles built from their
 * layouts. Two exit-handler callback types are checked by running lambdas through them.
 */
package org.solrelio.flecs;

import static java.lang.foreign.MemoryLayout.PathElement.groupElement;
import static java.lang.foreign.MemoryLayout.PathElement.sequenceElement;
import static java.lang.foreign.ValueLayout.ADDRESS;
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

/** C library types that flecs.h brings in. */
class CLibraryTypesTest {

    @Test
    void laysOutTheCLibraryTypes() {
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment rand48 = drand48_data.allocate(arena);
            // __old_x returns a slice of its array, so offset 4 inside it is byte 6 + 4 = 10 of
            // the struct.
            drand48_data.__old_x(rand48).set(JAVA_SHORT, 4, (short) 0xBEEF);
            drand48_data.__init(rand48, (short) 1);
            // The value is wider than 32 bits, so reading it back at 16 shows __a is stored as a
            // full 64-bit long.
            drand48_data.__a(rand48, 0x5DEECE66DL);
            assertEquals(24, rand48.byteSize());
            assertEquals((short) 0xBEEF, rand48.get(JAVA_SHORT, 10));
            assertEquals(1, rand48.get(JAVA_SHORT, 14));
            assertEquals(0x5DEECE66DL, rand48.get(JAVA_LONG, 16));
            // One range, 14 to 23, covers __init at 14 and __a at 16 to 23.
            onlyAt(rand48, 10, 2, 14, 10);

            MemorySegment random = random_data.allocate(arena);
            // Small nonzero addresses only mark where each pointer lands; nothing reads through
            // them.
            random_data.rptr(random, MemorySegment.ofAddress(0x51));
            random_data.rand_sep(random, 3);
            random_data.end_ptr(random, MemorySegment.ofAddress(0x52));
            assertEquals(48, random.byteSize());
            assertEquals(0x51, random.get(ADDRESS, 8).address());
            assertEquals(3, random.get(JAVA_INT, 32));
            assertEquals(0x52, random.get(ADDRESS, 40).address());
            onlyAt(random, 8, 8, 32, 4, 40, 8);

            // the typedef aliases, through their base classes' layouts
            MemorySegment fsid = arena.allocate(fsid_t.layout());
            // Layout var handles take a base offset before the index: base 0 and index 1 put 7 at
            // 1 * 4 = 4.
            fsid_t.layout().varHandle(groupElement("__val"), sequenceElement()).set(fsid, 0L, 1L, 7);
            assertEquals(8, fsid.byteSize());
            assertEquals(4, fsid_t.layout().byteAlignment());
            assertEquals(7, fsid.get(JAVA_INT, 4));
            onlyAt(fsid, 4, 4);

            MemorySegment sigset = arena.allocate(sigset_t.layout());
            // Index 15 of 16 longs is at 15 * 8 = 120, the last eight of the 128 bytes.
            sigset_t.layout().varHandle(groupElement("__val"), sequenceElement()).set(sigset, 0L, 15L, 8L);
            assertEquals(128, sigset.byteSize());
            assertEquals(8L, sigset.get(JAVA_LONG, 120));
            onlyAt(sigset, 120, 8);

            MemorySegment list = arena.allocate(__pthread_list_t.layout());
            // __next follows __prev here, so it sits at 8, while in the singly linked form it is
            // the only member, at 0.
            __pthread_list_t.layout().varHandle(groupElement("__next")).set(list, 0L, MemorySegment.ofAddress(9));
            assertEquals(16, list.byteSize());
            assertEquals(9, list.get(ADDRESS, 8).address());
            onlyAt(list, 8, 8);

            MemorySegment slist = arena.allocate(__pthread_slist_t.layout());
            __pthread_slist_t.layout().varHandle(groupElement("__next")).set(slist, 0L, MemorySegment.ofAddress(10));
            assertEquals(8, slist.byteSize());
            assertEquals(10, slist.get(ADDRESS, 0).address());

            List<String> ran = new ArrayList<>();
            // Each allocate wraps the lambda as a native function pointer in the arena, and invoke
            // calls through it, so the list shows both callbacks ran once, in call order.
            atexit$__func.invoke(atexit$__func.allocate(() -> ran.add("atexit"), arena));
            at_quick_exit$__func.invoke(at_quick_exit$__func.allocate(() -> ran.add("at_quick_exit"), arena));
            assertEquals(List.of("atexit", "at_quick_exit"), ran);
        }
    }
}
