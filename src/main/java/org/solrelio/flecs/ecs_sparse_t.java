package org.solrelio.flecs;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang=c :
 * struct ecs_sparse_t {
 *     ecs_vec_t dense;
 *     ecs_vec_t pages;
 *     ecs_size_t size;
 *     int32_t count;
 *     uint64_t max_id;
 *     struct ecs_allocator_t *allocator;
 *     struct ecs_block_allocator_t *page_allocator;
 * }
 * }
 */
public class ecs_sparse_t {

    ecs_sparse_t() {
        // Should not be called directly
    }

    /**
     * Each ecs_vec_t is 16 bytes, giving dense 0, pages 16, size 32, count 36, max_id 40 and the
     * allocators at 48 and 56, 64 bytes in all. A max_id above Long.MAX_VALUE reads back negative.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        ecs_vec_t.layout().withName("dense"),
        ecs_vec_t.layout().withName("pages"),
        flecs.C_INT.withName("size"),
        flecs.C_INT.withName("count"),
        flecs.C_LONG.withName("max_id"),
        flecs.C_POINTER.withName("allocator"),
        flecs.C_POINTER.withName("page_allocator")
    ).withName("ecs_sparse_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
}
