/*
 * Writes into world info, world statistics, system statistics, a counter and a query count, either
 * through generated setters or through nested-struct slices. It then checks sizes, absolute
 * offsets and onlyAt ranges. Getters for nested structs return slices of the parent, so a write
 * through a slice must appear at the slice's start plus the field's offset.
 */
package org.solrelio.flecs;

import static java.lang.foreign.ValueLayout.ADDRESS;
import static java.lang.foreign.ValueLayout.JAVA_BYTE;
import static java.lang.foreign.ValueLayout.JAVA_DOUBLE;
import static java.lang.foreign.ValueLayout.JAVA_FLOAT;
import static java.lang.foreign.ValueLayout.JAVA_INT;
import static java.lang.foreign.ValueLayout.JAVA_LONG;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.solrelio.flecs.Bytes.onlyAt;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import org.junit.jupiter.api.Test;

/** Read world and system statistics. */
class StatisticsTest {

    @Test
    void readsWorldAndSystemStatistics() {
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment info = ecs_world_info_t.allocate(arena);
            ecs_world_info_t.delta_time(info, 0.25f);
            ecs_world_info_t.world_time_total(info, 12.5);
            ecs_world_info_t.table_count(info, 14);
            // cmd is a slice starting at offset 200, so set_count at 32 lands at 232 and
            // batched_command_count at 88 lands at 288. name_prefix follows at 296, which merges
            // it into the range 288 with 16 bytes.
            MemorySegment cmd = ecs_world_info_t.cmd(info);
            ecs_world_info_t.cmd.set_count(cmd, 15L);
            ecs_world_info_t.cmd.batched_command_count(cmd, 16L);
            ecs_world_info_t.name_prefix(info, MemorySegment.ofAddress(0x17));
            assertEquals(304, info.byteSize());
            assertEquals(0.25f, info.get(JAVA_FLOAT, 28));
            assertEquals(12.5, info.get(JAVA_DOUBLE, 64));
            assertEquals(14, info.get(JAVA_INT, 188));
            assertEquals(15L, info.get(JAVA_LONG, 200 + 32));
            assertEquals(16L, info.get(JAVA_LONG, 200 + 88));
            assertEquals(0x17, info.get(ADDRESS, 296).address());
            onlyAt(info, 28, 4, 64, 8, 188, 4, 232, 8, 288, 16);

            MemorySegment stats = ecs_world_stats_t.allocate(arena);
            MemorySegment[] metrics = {
                ecs_world_stats_t.entities.not_alive_count(ecs_world_stats_t.entities(stats)),
                ecs_world_stats_t.components.delete_count(ecs_world_stats_t.components(stats)),
                ecs_world_stats_t.tables.delete_count(ecs_world_stats_t.tables(stats)),
                ecs_world_stats_t.queries.system_count(ecs_world_stats_t.queries(stats)),
                ecs_world_stats_t.commands.batched_count(ecs_world_stats_t.commands(stats)),
                ecs_world_stats_t.frame.event_emit_count(ecs_world_stats_t.frame(stats)),
                ecs_world_stats_t.performance.delta_time(ecs_world_stats_t.performance(stats)),
                ecs_world_stats_t.memory.stack_outstanding_alloc_count(ecs_world_stats_t.memory(stats)),
                ecs_world_stats_t.http.busy_count(ecs_world_stats_t.http(stats)),
            };
            // The absolute offsets in stats of the nine metrics, in the same order as the metrics
            // array; each metric is a 1200-byte counter.
            long[] cOffsets = {1208, 8408, 13208, 16808, 30008, 38408, 49208, 61208, 72008};
            // Offset and length pairs for onlyAt: two entries per metric plus two for t, 20 in
            // all.
            long[] written = new long[2 * metrics.length + 2];
            for (int i = 0; i < metrics.length; i++) {
                assertEquals(1200, metrics[i].byteSize());
                // counter.value[59], the last double of the metric
                metrics[i].set(JAVA_DOUBLE, 1192, i + 1.0);
                assertEquals(i + 1.0, stats.get(JAVA_DOUBLE, cOffsets[i] + 1192));
                written[2 * i] = cOffsets[i] + 1192;
                written[2 * i + 1] = 8;
            }
            // t is an int at 73216 in the 73224-byte struct and fills the last pair of written.
            ecs_world_stats_t.t(stats, 18);
            written[written.length - 2] = 73216;
            written[written.length - 1] = 4;
            assertEquals(73224, stats.byteSize());
            assertEquals(18, stats.get(JAVA_INT, 73216));
            onlyAt(stats, written);

            MemorySegment system = ecs_system_stats_t.allocate(arena);
            // time_spent starts at 8, so its float at 716 lands at 724. task is the byte at 1216,
            // and query starts at 1224, so its int at 3616 lands at 4840.
            ecs_system_stats_t.time_spent(system).set(JAVA_FLOAT, 716, 2.5f);
            ecs_system_stats_t.task(system, true);
            ecs_system_stats_t.query(system).set(JAVA_INT, 3616, 19);
            assertEquals(4848, system.byteSize());
            assertEquals(2.5f, system.get(JAVA_FLOAT, 8 + 716));
            assertEquals(1, system.get(JAVA_BYTE, 1216));
            assertEquals(19, system.get(JAVA_INT, 1224 + 3616));
            onlyAt(system, 724, 4, 1216, 1, 4840, 4);

            MemorySegment counter = ecs_counter_t.allocate(arena);
            // rate starts at 0 and value at 720, so the slice offsets 240 and 8 become 240 and 728
            // in the counter.
            ecs_counter_t.rate(counter).set(JAVA_FLOAT, 240, 3.5f);
            ecs_counter_t.value(counter).set(JAVA_DOUBLE, 8, 4.5);
            assertEquals(1200, counter.byteSize());
            assertEquals(3.5f, counter.get(JAVA_FLOAT, 240));
            assertEquals(4.5, counter.get(JAVA_DOUBLE, 728));
            onlyAt(counter, 240, 4, 728, 8);

            MemorySegment count = ecs_query_count_t.allocate(arena);
            // In this 12-byte struct, entities is an int at 4, so bytes 0 to 3 and 8 to 11 stay
            // unwritten.
            ecs_query_count_t.entities(count, 20);
            assertEquals(12, count.byteSize());
            assertEquals(20, count.get(JAVA_INT, 4));
            onlyAt(count, 4, 4);
        }
    }
}
