package org.solrelio.flecs;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang=c :
 * struct ecs_gauge_t {
 *     float avg[60];
 *     float min[60];
 *     float max[60];
 * }
 * }
 */
public class ecs_gauge_t {

    ecs_gauge_t() {
        // Should not be called directly
    }

    /**
     * Three arrays of 60 floats, 240 bytes each: avg at 0, min at 240 and max at 480, 720 bytes in
     * all.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MemoryLayout.sequenceLayout(60, flecs.C_FLOAT).withName("avg"),
        MemoryLayout.sequenceLayout(60, flecs.C_FLOAT).withName("min"),
        MemoryLayout.sequenceLayout(60, flecs.C_FLOAT).withName("max")
    ).withName("ecs_gauge_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
}
