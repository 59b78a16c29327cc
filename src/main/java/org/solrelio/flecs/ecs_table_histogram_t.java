package org.solrelio.flecs;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang=c :
 * struct ecs_table_histogram_t {
 *     int32_t entity_counts[14];
 * }
 * }
 */
public class ecs_table_histogram_t {

    ecs_table_histogram_t() {
        // Should not be called directly
    }

    /**
     * Fourteen ints, 56 bytes aligned to 4. entity_counts[i] sits at 4 * i, so the last is at 52.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MemoryLayout.sequenceLayout(14, flecs.C_INT).withName("entity_counts")
    ).withName("ecs_table_histogram_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
}
