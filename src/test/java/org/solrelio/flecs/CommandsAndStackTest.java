/*
 * Allocates command-queue, deferred-state, stack-page, stack-cursor, map-entry and REST-context
 * structs in one confined arena. It writes fields through the generated accessors, then reads the
 * raw bytes back at fixed offsets. Each block pins the struct size and each field's byte offset,
 * and passes onlyAt offset and length pairs that span exactly the fields just written. Nested
 * structs are reached through slices the accessors return, so a write into a slice must appear in
 * the parent at the slice start plus the inner offset.
 */
package org.solrelio.flecs;

import static java.lang.foreign.ValueLayout.ADDRESS;
import static java.lang.foreign.ValueLayout.JAVA_BYTE;
import static java.lang.foreign.ValueLayout.JAVA_DOUBLE;
import static java.lang.foreign.ValueLayout.JAVA_INT;
import static java.lang.foreign.ValueLayout.JAVA_LONG;
import static java.lang.foreign.ValueLayout.JAVA_SHORT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.solrelio.flecs.Bytes.onlyAt;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import org.junit.jupiter.api.Test;

/** Command queue, stack allocator, map entries, REST context. */
class CommandsAndStackTest {

    @Test
    void laysOutCommandQueuesStacksMapEntriesAndRestContext() {
        // Every segment below lives only until this arena closes at the end of the try block.
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment commands = ecs_commands_t.allocate(arena);
            // queue is expected to begin at offset 0, so its int at 8 reads back from the parent
            // at 8; stack begins at 16, so its pointer at inner offset 16 appears at 32.
            ecs_commands_t.queue(commands).set(JAVA_INT, 8, 1);
            ecs_commands_t.stack(commands).set(ADDRESS, 16, MemorySegment.ofAddress(0x22));
            // entries is expected to start at 40 and run 64 bytes to the end of the 104-byte
            // struct, so inner offsets 24, 36 and 40 land at 64, 76 and 80.
            MemorySegment sparse = ecs_commands_t.entries(commands);
            sparse.set(JAVA_INT, 16 + 8, 3);
            sparse.set(JAVA_INT, 36, 4);
            sparse.set(JAVA_LONG, 40, 5L);
            assertEquals(104, commands.byteSize());
            assertEquals(64, sparse.byteSize());
            assertEquals(1, commands.get(JAVA_INT, 8));
            assertEquals(0x22, commands.get(ADDRESS, 32).address());
            assertEquals(3, commands.get(JAVA_INT, 64));
            assertEquals(4, commands.get(JAVA_INT, 76));
            assertEquals(5L, commands.get(JAVA_LONG, 80));
            // The last pair, 76 and 12, covers both the int at 76 and the long at 80.
            onlyAt(commands, 8, 4, 32, 8, 64, 4, 76, 12);

            MemorySegment state = ecs_suspend_readonly_state_t.allocate(arena);
            ecs_suspend_readonly_state_t.is_deferred(state, true);
            ecs_suspend_readonly_state_t.defer_count(state, 6);
            ecs_suspend_readonly_state_t.with(state, 7L);
            // The copy lands 104 bytes into cmd_stack, one whole commands struct in; with
            // cmd_stack at 24, every commands offset shifts by 128, so the long at 80 reads back
            // at 208.
            ecs_suspend_readonly_state_t.cmd_stack(state).asSlice(104).copyFrom(commands);
            ecs_suspend_readonly_state_t.stage(state, MemorySegment.ofAddress(0x23));
            assertEquals(248, state.byteSize());
            assertEquals(1, state.get(JAVA_BYTE, 1));
            assertEquals(6, state.get(JAVA_INT, 4));
            assertEquals(7L, state.get(JAVA_LONG, 16));
            assertEquals(5L, state.get(JAVA_LONG, 24 + 104 + 80));
            assertEquals(0x23, state.get(ADDRESS, 240).address());
            onlyAt(state, 1, 1, 4, 4, 16, 8, 128 + 8, 4, 128 + 32, 8, 128 + 64, 4, 128 + 76, 12, 240, 8);

            // Two pages of 24 bytes each; asSlice picks the second, so its fields sit 24 bytes
            // past the array start: next at 32, sp at 40, id at 44.
            MemorySegment pages = ecs_stack_page_t.allocateArray(2, arena);
            MemorySegment page = ecs_stack_page_t.asSlice(pages, 1);
            ecs_stack_page_t.next(page, MemorySegment.ofAddress(0x24));
            ecs_stack_page_t.sp(page, (short) 8);
            ecs_stack_page_t.id(page, 9);
            assertEquals(48, pages.byteSize());
            assertEquals(0x24, pages.get(ADDRESS, 24 + 8).address());
            assertEquals(8, pages.get(JAVA_SHORT, 24 + 16));
            assertEquals(9, pages.get(JAVA_INT, 24 + 20));
            // 32 and 10 span next plus sp; 44 and 4 is id.
            onlyAt(pages, 32, 10, 44, 4);

            MemorySegment cursor = ecs_stack_cursor_t.allocate(arena);
            ecs_stack_cursor_t.page(cursor, page);
            ecs_stack_cursor_t.sp(cursor, (short) 10);
            ecs_stack_cursor_t.is_free(cursor, true);
            assertEquals(24, cursor.byteSize());
            assertEquals(page.address(), cursor.get(ADDRESS, 8).address());
            assertEquals(10, cursor.get(JAVA_SHORT, 16));
            assertEquals(1, cursor.get(JAVA_BYTE, 18));
            // One 11-byte range, 8 through 18, covers page, sp and is_free.
            onlyAt(cursor, 8, 11);

            MemorySegment entry = ecs_bucket_entry_t.allocate(arena);
            ecs_bucket_entry_t.value(entry, 11L);
            ecs_bucket_entry_t.next(entry, MemorySegment.ofAddress(0x25));
            assertEquals(24, entry.byteSize());
            assertEquals(11L, entry.get(JAVA_LONG, 8));
            assertEquals(0x25, entry.get(ADDRESS, 16).address());
            onlyAt(entry, 8, 16);

            MemorySegment rest = ecs_rest_ctx_t.allocate(arena);
            ecs_rest_ctx_t.rc(rest, 12);
            // The map is built as a separate struct, and cmd_captures copies its bytes into the
            // context starting at 24, so the map's int at 8 reads back at 32 and its pointer at 16
            // reads back at 40.
            MemorySegment map = arena.allocate(ecs_map_t.layout());
            map.set(JAVA_INT, 8, 13);
            map.set(ADDRESS, 16, MemorySegment.ofAddress(0x26));
            ecs_rest_ctx_t.cmd_captures(rest, map);
            ecs_rest_ctx_t.last_time(rest, 1.5);
            assertEquals(56, rest.byteSize());
            assertEquals(12, rest.get(JAVA_INT, 16));
            assertEquals(13, rest.get(JAVA_INT, 32));
            assertEquals(0x26, rest.get(ADDRESS, 40).address());
            assertEquals(1.5, rest.get(JAVA_DOUBLE, 48));
            onlyAt(rest, 16, 4, 32, 4, 40, 16);
        }
    }
}
