/*
 * Fills one counter in each part of the world memory report, through the slices the part getters
 * return, plus the collection time. It then checks that the values land at fixed offsets of the
 * 312-byte struct. Writing 1 through 8 in order lets one loop match each part to its offset.
 */
package org.solrelio.flecs;

import static java.lang.foreign.ValueLayout.JAVA_DOUBLE;
import static java.lang.foreign.ValueLayout.JAVA_INT;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.solrelio.flecs.Bytes.onlyAt;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import org.junit.jupiter.api.Test;

/** Read the memory report. */
class MemoryReportTest {

    @Test
    void readsEachPartOfTheMemoryReport() {
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment memory = EcsWorldMemory.allocate(arena);
            ecs_entities_memory_t.bytes_doc_strings(EcsWorldMemory.entities(memory), 1);
            ecs_component_memory_t.bytes_sparse_components(EcsWorldMemory.components(memory), 2);
            ecs_component_index_memory_t.bytes_reachable_cache(EcsWorldMemory.component_index(memory), 3);
            ecs_query_memory_t.bytes_misc(EcsWorldMemory.queries(memory), 4);
            ecs_table_memory_t.bytes_edges(EcsWorldMemory.tables(memory), 5);
            // The histogram is written as a raw slice, and inner offset 52 must land at 204.
            EcsWorldMemory.table_histogram(memory).set(JAVA_INT, 52, 6);
            ecs_misc_memory_t.bytes_rest(EcsWorldMemory.misc(memory), 7);
            ecs_allocator_memory_t.bytes_misc(EcsWorldMemory.allocators(memory), 8);
            EcsWorldMemory.collection_time(memory, 0.125);

            assertEquals(312, memory.byteSize());
            long[] cOffsets = {16, 36, 60, 96, 148, 204, 256, 300};
            for (int i = 0; i < cOffsets.length; i++) {
                assertEquals(i + 1, memory.get(JAVA_INT, cOffsets[i]));
            }
            assertEquals(0.125, memory.get(JAVA_DOUBLE, 304));
            // The last pair, 300 and 12, spans the allocator counter plus the double at 304.
            onlyAt(memory, 16, 4, 36, 4, 60, 4, 96, 4, 148, 4, 204, 4, 256, 4, 300, 12);
            // Reads back through the part getter rather than a raw offset.
            assertEquals(4, ecs_query_memory_t.bytes_misc(EcsWorldMemory.queries(memory)));
            // Sizes of each part, in the same order as the writes above.
            long[] sizes = {ecs_entities_memory_t.sizeof(), ecs_component_memory_t.sizeof(), ecs_component_index_memory_t.sizeof(),
                ecs_query_memory_t.sizeof(), ecs_table_memory_t.sizeof(), ecs_misc_memory_t.sizeof(), ecs_allocator_memory_t.sizeof()};
            assertArrayEquals(new long[] {20, 20, 24, 36, 52, 52, 44}, sizes);
        }
    }
}
