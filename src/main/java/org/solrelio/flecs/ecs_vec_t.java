package org.solrelio.flecs;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang=c :
 * struct ecs_vec_t {
 *     void *array;
 *     int32_t count;
 *     int32_t size;
 * }
 * }
 */
public class ecs_vec_t {

    ecs_vec_t() {
        // Should not be called directly
    }

    /**
     * count at 8 and size at 12 together fill the tail, so the struct is 16 bytes with no padding.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs.C_POINTER.withName("array"),
        flecs.C_INT.withName("count"),
        flecs.C_INT.withName("size")
    ).withName("ecs_vec_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
}
