package org.solrelio.flecs;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang=c :
 * struct ecs_map_t {
 *     ecs_bucket_t *buckets;
 *     int32_t bucket_count;
 *     unsigned count : 26;
 *     unsigned bucket_shift : 6;
 *     struct ecs_allocator_t *allocator;
 * }
 * }
 */
public class ecs_map_t {

    ecs_map_t() {
        // Should not be called directly
    }

    /**
     * The bit-fields count and bucket_shift share the 4 bytes at 12, which stand here as padding.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs.C_POINTER.withName("buckets"),
        flecs.C_INT.withName("bucket_count"),
        MemoryLayout.paddingLayout(4),
        flecs.C_POINTER.withName("allocator")
    ).withName("ecs_map_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        // Offsets are buckets 0, bucket_count 8, the bit-fields 12 and allocator 16, 24 bytes in
        // all. Reading count or bucket_shift means splitting the int at 12 into 26 and 6 bits.
        return $LAYOUT;
    }
}
