package org.solrelio.flecs;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang=c :
 * struct ecs_query_desc_t {
 *     int32_t _canary;
 *     ecs_term_t terms[32];
 *     const char *expr;
 *     ecs_query_cache_kind_t cache_kind;
 *     ecs_flags32_t flags;
 *     ecs_order_by_action_t order_by_callback;
 *     ecs_sort_table_action_t order_by_table_callback;
 *     ecs_entity_t order_by;
 *     ecs_id_t group_by;
 *     ecs_group_by_action_t group_by_callback;
 *     ecs_group_create_action_t on_group_create;
 *     ecs_group_delete_action_t on_group_delete;
 *     void *group_by_ctx;
 *     ecs_ctx_free_t group_by_ctx_free;
 *     void *ctx;
 *     void *binding_ctx;
 *     ecs_ctx_free_t ctx_free;
 *     ecs_ctx_free_t binding_ctx_free;
 *     ecs_entity_t entity;
 * }
 * }
 */
public class ecs_query_desc_t {

    ecs_query_desc_t() {
        // Should not be called directly
    }

    /**
     * terms holds ecs_term_t inline, 72 bytes each: id, the three ecs_term_ref_t (id, name) src,
     * first and second, trav, inout, oper, field_index, one padding byte and flags_.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs.C_INT.withName("_canary"),
        MemoryLayout.paddingLayout(4),
        MemoryLayout.sequenceLayout(32, MemoryLayout.structLayout(
            flecs.C_LONG.withName("id"),
            MemoryLayout.structLayout(
                flecs.C_LONG.withName("id"),
                flecs.C_POINTER.withName("name")
            ).withName("src"),
            MemoryLayout.structLayout(
                flecs.C_LONG.withName("id"),
                flecs.C_POINTER.withName("name")
            ).withName("first"),
            MemoryLayout.structLayout(
                flecs.C_LONG.withName("id"),
                flecs.C_POINTER.withName("name")
            ).withName("second"),
            flecs.C_LONG.withName("trav"),
            flecs.C_SHORT.withName("inout"),
            flecs.C_SHORT.withName("oper"),
            flecs.C_CHAR.withName("field_index"),
            MemoryLayout.paddingLayout(1),
            flecs.C_SHORT.withName("flags_")
        ).withName("ecs_term_t")).withName("terms"),
        flecs.C_POINTER.withName("expr"),
        flecs.C_INT.withName("cache_kind"),
        flecs.C_INT.withName("flags"),
        flecs.C_POINTER.withName("order_by_callback"),
        flecs.C_POINTER.withName("order_by_table_callback"),
        flecs.C_LONG.withName("order_by"),
        flecs.C_LONG.withName("group_by"),
        flecs.C_POINTER.withName("group_by_callback"),
        flecs.C_POINTER.withName("on_group_create"),
        flecs.C_POINTER.withName("on_group_delete"),
        flecs.C_POINTER.withName("group_by_ctx"),
        flecs.C_POINTER.withName("group_by_ctx_free"),
        flecs.C_POINTER.withName("ctx"),
        flecs.C_POINTER.withName("binding_ctx"),
        flecs.C_POINTER.withName("ctx_free"),
        flecs.C_POINTER.withName("binding_ctx_free"),
        flecs.C_LONG.withName("entity")
    ).withName("ecs_query_desc_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        // Four padding bytes after _canary align terms to 8. Term i starts at 8 + 72 * i, so term
        // 31 is at 2240 and the array ends at 2312. expr follows at 2312, cache_kind at 2320 and
        // flags at 2324, then the callbacks and ids run from 2328 in steps of 8, with entity at
        // 2432, 2440 bytes in all. Within a term, trav is at 56, inout at 64, oper at 66,
        // field_index at 68 and flags_ at 70.
        return $LAYOUT;
    }
}
