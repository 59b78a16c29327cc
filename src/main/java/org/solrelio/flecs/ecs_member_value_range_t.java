package org.solrelio.flecs;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang=c :
 * struct ecs_member_value_range_t {
 *     double min;
 *     double max;
 * }
 * }
 */
public class ecs_member_value_range_t {

    ecs_member_value_range_t() {
        // Should not be called directly
    }

    /**
     * Two doubles, 16 bytes, with min at 0 and max at 8. No padding is needed, since both are
     * 8-aligned.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs.C_DOUBLE.withName("min"),
        flecs.C_DOUBLE.withName("max")
    ).withName("ecs_member_value_range_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
}
