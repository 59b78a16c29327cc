package org.solrelio.flecs;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang=c :
 * struct ecs_header_t {
 *     int32_t type;
 *     int32_t refcount;
 *     ecs_mixins_t *mixins;
 * }
 * }
 */
public class ecs_header_t {

    ecs_header_t() {
        // Should not be called directly
    }

    /**
     * The two ints fill offsets 0 to 8, so mixins sits aligned at 8 with no padding. The struct is
     * 16 bytes.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs.C_INT.withName("type"),
        flecs.C_INT.withName("refcount"),
        flecs.C_POINTER.withName("mixins")
    ).withName("ecs_header_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
}
