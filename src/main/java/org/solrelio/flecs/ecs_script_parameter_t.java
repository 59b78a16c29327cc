package org.solrelio.flecs;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang=c :
 * struct ecs_script_parameter_t {
 *     const char *name;
 *     ecs_entity_t type;
 * }
 * }
 */
public class ecs_script_parameter_t {

    ecs_script_parameter_t() {
        // Should not be called directly
    }

    /**
     * 16 bytes with type at 8. The test reaches ecs_function_desc_t's params in 16-byte steps from
     * offset 16.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs.C_POINTER.withName("name"),
        flecs.C_LONG.withName("type")
    ).withName("ecs_script_parameter_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
}
