package org.solrelio.flecs;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang=c :
 * struct ecs_value_t {
 *     ecs_entity_t type;
 *     void *ptr;
 * }
 * }
 */
public class ecs_value_t {

    ecs_value_t() {
        // Should not be called directly
    }

    /**
     * 16 bytes with ptr at 8. The 8-byte type leaves ptr aligned without padding.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs.C_LONG.withName("type"),
        flecs.C_POINTER.withName("ptr")
    ).withName("ecs_value_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
}
