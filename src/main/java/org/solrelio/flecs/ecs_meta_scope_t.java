package org.solrelio.flecs;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang=c :
 * struct ecs_meta_scope_t {
 *     ecs_entity_t type;
 *     ecs_meta_op_t *ops;
 *     int16_t ops_count;
 *     int16_t ops_cur;
 *     int16_t prev_depth;
 *     void *ptr;
 *     const EcsOpaque *opaque;
 *     ecs_hashmap_t *members;
 *     bool is_collection;
 *     bool is_empty_scope;
 *     bool is_moved_scope;
 *     int32_t elem;
 *     int32_t elem_count;
 * }
 * }
 */
public class ecs_meta_scope_t {

    ecs_meta_scope_t() {
        // Should not be called directly
    }

    /**
     * Two padding bytes after prev_depth put ptr at 24, one after the three bools puts elem at 52,
     * and four at the end round the struct to 64 bytes.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs.C_LONG.withName("type"),
        flecs.C_POINTER.withName("ops"),
        flecs.C_SHORT.withName("ops_count"),
        flecs.C_SHORT.withName("ops_cur"),
        flecs.C_SHORT.withName("prev_depth"),
        MemoryLayout.paddingLayout(2),
        flecs.C_POINTER.withName("ptr"),
        flecs.C_POINTER.withName("opaque"),
        flecs.C_POINTER.withName("members"),
        flecs.C_BOOL.withName("is_collection"),
        flecs.C_BOOL.withName("is_empty_scope"),
        flecs.C_BOOL.withName("is_moved_scope"),
        MemoryLayout.paddingLayout(1),
        flecs.C_INT.withName("elem"),
        flecs.C_INT.withName("elem_count"),
        MemoryLayout.paddingLayout(4)
    ).withName("ecs_meta_scope_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        // The size must stay 64, because the test reaches element i of ecs_meta_cursor_t's scope
        // at 8 + 64 * i. Without the trailing four bytes the size would be 60, which is not a
        // multiple of the 8-byte alignment, and a sequence layout rejects such an element.
        return $LAYOUT;
    }
}
