package org.solrelio.flecs;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang=c :
 * struct ecs_unit_translation_t {
 *     int32_t factor;
 *     int32_t power;
 * }
 * }
 */
public class ecs_unit_translation_t {

    ecs_unit_translation_t() {
        // Should not be called directly
    }

    /**
     * Two ints, 8 bytes aligned to 4: factor at 0 and power at 4, with no padding.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs.C_INT.withName("factor"),
        flecs.C_INT.withName("power")
    ).withName("ecs_unit_translation_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
}
