/*
 * Fills a meta cursor's world, nested scope array, depth, flag and lookup callback, and checks
 * their offsets in the 2080-byte struct. It then calls the lookup back through the stored pointer.
 */
package org.solrelio.flecs;

import static java.lang.foreign.ValueLayout.ADDRESS;
import static java.lang.foreign.ValueLayout.JAVA_BYTE;
import static java.lang.foreign.ValueLayout.JAVA_INT;
import static java.lang.foreign.ValueLayout.JAVA_SHORT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.solrelio.flecs.Bytes.onlyAt;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import org.junit.jupiter.api.Test;

/** Walk a value with a meta cursor. */
class MetaCursorTest {

    @Test
    void laysOutTheCursorAndCallsItsLookupAction() {
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment cursor = ecs_meta_cursor_t.allocate(arena);
            MemorySegment world = MemorySegment.ofAddress(0x700);
            ecs_meta_cursor_t.world(cursor, world);
            ecs_meta_cursor_t.depth(cursor, (short) 2);
            ecs_meta_cursor_t.is_primitive_scope(cursor, true);
            MemorySegment lookup = ecs_meta_cursor_t.lookup_action.allocate(
                (w, name, ctx) -> w.address() + ctx.address() + name.reinterpret(9).getString(0).length(), arena);
            ecs_meta_cursor_t.lookup_action(cursor, lookup);
            // the second scope's element count, ecs_meta_scope_t.elem_count at 56
            ecs_meta_cursor_t.scope(cursor).set(JAVA_INT, 64 + 56, 9);

            assertEquals(2080, cursor.byteSize());
            assertEquals(0x700, cursor.get(ADDRESS, 0).address());
            assertEquals(9, cursor.get(JAVA_INT, 8 + 64 + 56));
            assertEquals(2, cursor.get(JAVA_SHORT, 2056));
            assertEquals(1, cursor.get(JAVA_BYTE, 2059));
            assertEquals(lookup.address(), cursor.get(ADDRESS, 2064).address());
            onlyAt(cursor, 0, 8, 8 + 64 + 56, 4, 2056, 2, 2059, 1, 2064, 8);
            // The scope slice spans 2048 bytes, from 8 up to 2056, where depth starts.
            assertEquals(2048, ecs_meta_cursor_t.scope(cursor).byteSize());
            // 0x700 + 0x20 + 8 characters of "Position" = 0x728.
            assertEquals(0x728L, ecs_meta_cursor_t.lookup_action.invoke(ecs_meta_cursor_t.lookup_action(cursor),
                ecs_meta_cursor_t.world(cursor), arena.allocateFrom("Position"), MemorySegment.ofAddress(0x20)));
        }
    }
}
