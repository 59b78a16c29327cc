package org.solrelio.flecs;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang=c :
 * struct ecs_stack_t {
 *     ecs_stack_page_t *first;
 *     ecs_stack_page_t *tail_page;
 *     ecs_stack_cursor_t *tail_cursor;
 * }
 * }
 */
public class ecs_stack_t {

    ecs_stack_t() {
        // Should not be called directly
    }

    /**
     * Three pointers, 24 bytes: first at 0, tail_page at 8 and tail_cursor at 16.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs.C_POINTER.withName("first"),
        flecs.C_POINTER.withName("tail_page"),
        flecs.C_POINTER.withName("tail_cursor")
    ).withName("ecs_stack_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
}
