package org.solrelio.flecs;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang=c :
 * union ecs_metric_t {
 *     ecs_gauge_t gauge;
 *     ecs_counter_t counter;
 * }
 * }
 */
public class ecs_metric_t {

    ecs_metric_t() {
        // Should not be called directly
    }

    /**
     * A union: both members start at 0, and the 1200-byte counter sets the size.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.unionLayout(
        ecs_gauge_t.layout().withName("gauge"),
        ecs_counter_t.layout().withName("counter")
    ).withName("ecs_metric_t");

    /**
     * The layout of this union
     */
    public static final GroupLayout layout() {
        // gauge covers only the first 720 bytes. Bytes 720 to 1200 belong to counter alone, so
        // writing gauge leaves them unchanged.
        return $LAYOUT;
    }
}
