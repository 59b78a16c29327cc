package org.solrelio.flecs;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang=c :
 * struct ecs_type_t {
 *     ecs_id_t *array;
 *     int32_t count;
 * }
 * }
 */
public class ecs_type_t {

    ecs_type_t() {
        // Should not be called directly
    }

    /**
     * Four trailing padding bytes round the struct to the pointer's 8-byte alignment.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs.C_POINTER.withName("array"),
        flecs.C_INT.withName("count"),
        MemoryLayout.paddingLayout(4)
    ).withName("ecs_type_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        // array is at 0 and count at 8, 16 bytes in all. Without the padding the size would be 12,
        // and a sequence of these would be rejected for putting later pointers off their 8-byte
        // alignment.
        return $LAYOUT;
    }
}
