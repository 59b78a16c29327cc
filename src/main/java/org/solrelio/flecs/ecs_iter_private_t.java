package org.solrelio.flecs;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang=c :
 * struct ecs_iter_private_t {
 *     union {
 *         ecs_query_iter_t query;
 *         ecs_page_iter_t page;
 *         ecs_worker_iter_t worker;
 *         ecs_each_iter_t each;
 *     } iter;
 *     void *entity_iter;
 *     ecs_stack_cursor_t *stack_cursor;
 * }
 * }
 */
public class ecs_iter_private_t {

    ecs_iter_private_t() {
        // Should not be called directly
    }

    /**
     * iter is the union of the iterator kinds; the 96-byte query iterator sets its size.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MemoryLayout.unionLayout(
            ecs_query_iter_t.layout().withName("query"),
            MemoryLayout.structLayout(
                flecs.C_INT.withName("offset"),
                flecs.C_INT.withName("limit"),
                flecs.C_INT.withName("remaining")
            ).withName("page"),
            MemoryLayout.structLayout(
                flecs.C_INT.withName("index"),
                flecs.C_INT.withName("count")
            ).withName("worker"),
            MemoryLayout.structLayout(
                MemoryLayout.structLayout(
                    flecs.C_POINTER.withName("cur"),
                    flecs.C_POINTER.withName("next"),
                    flecs.C_BOOL.withName("iter_fill"),
                    flecs.C_BOOL.withName("iter_empty"),
                    MemoryLayout.paddingLayout(6)
                ).withName("it"),
                flecs.C_POINTER.withName("ids"),
                flecs.C_POINTER.withName("sources"),
                flecs.C_INT.withName("sizes"),
                flecs.C_INT.withName("columns"),
                flecs.C_POINTER.withName("trs")
            ).withName("each")
        ).withName("iter"),
        flecs.C_POINTER.withName("entity_iter"),
        flecs.C_POINTER.withName("stack_cursor")
    ).withName("ecs_iter_private_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        // In each, the nested it takes 24 bytes, and its six padding bytes keep ids at 24, where
        // structLayout accepts a pointer. Then sources is at 32, sizes at 40, columns at 44 and
        // trs at 48, 56 bytes in all. After the 96-byte union, entity_iter is at 96 and
        // stack_cursor at 104, for a total of 112 bytes.
        return $LAYOUT;
    }
}
