package org.solrelio.flecs;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang=c :
 * struct ecs_query_stats_t {
 *     int64_t first_;
 *     ecs_metric_t result_count;
 *     ecs_metric_t matched_table_count;
 *     ecs_metric_t matched_entity_count;
 *     int64_t last_;
 *     int32_t t;
 * }
 * }
 */
public class ecs_query_stats_t {

    ecs_query_stats_t() {
        // Should not be called directly
    }

    /**
     * first_ is at 0, then the three 1200-byte metrics sit at 8, 1208 and 2408. last_ is at 3608
     * and t at 3616, and four padding bytes round the struct to 3624.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs.C_LONG.withName("first_"),
        ecs_metric_t.layout().withName("result_count"),
        ecs_metric_t.layout().withName("matched_table_count"),
        ecs_metric_t.layout().withName("matched_entity_count"),
        flecs.C_LONG.withName("last_"),
        flecs.C_INT.withName("t"),
        MemoryLayout.paddingLayout(4)
    ).withName("ecs_query_stats_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
}
