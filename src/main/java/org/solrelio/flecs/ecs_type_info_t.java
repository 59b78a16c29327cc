package org.solrelio.flecs;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang=c :
 * struct ecs_type_info_t {
 *     ecs_size_t size;
 *     ecs_size_t alignment;
 *     ecs_type_hooks_t hooks;
 *     ecs_entity_t component;
 *     const char *name;
 * }
 * }
 */
public class ecs_type_info_t {

    ecs_type_info_t() {
        // Should not be called directly
    }

    /**
     * hooks is ecs_type_hooks_t inline (168 bytes at 8): ten hook pointers, the 32-bit flags and
     * four padding bytes, four observer callbacks, three contexts and their three free callbacks.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs.C_INT.withName("size"),
        flecs.C_INT.withName("alignment"),
        MemoryLayout.structLayout(
            flecs.C_POINTER.withName("ctor"),
            flecs.C_POINTER.withName("dtor"),
            flecs.C_POINTER.withName("copy"),
            flecs.C_POINTER.withName("move"),
            flecs.C_POINTER.withName("copy_ctor"),
            flecs.C_POINTER.withName("move_ctor"),
            flecs.C_POINTER.withName("ctor_move_dtor"),
            flecs.C_POINTER.withName("move_dtor"),
            flecs.C_POINTER.withName("cmp"),
            flecs.C_POINTER.withName("equals"),
            flecs.C_INT.withName("flags"),
            MemoryLayout.paddingLayout(4),
            flecs.C_POINTER.withName("on_add"),
            flecs.C_POINTER.withName("on_set"),
            flecs.C_POINTER.withName("on_remove"),
            flecs.C_POINTER.withName("on_replace"),
            flecs.C_POINTER.withName("ctx"),
            flecs.C_POINTER.withName("binding_ctx"),
            flecs.C_POINTER.withName("lifecycle_ctx"),
            flecs.C_POINTER.withName("ctx_free"),
            flecs.C_POINTER.withName("binding_ctx_free"),
            flecs.C_POINTER.withName("lifecycle_ctx_free")
        ).withName("hooks"),
        flecs.C_LONG.withName("component"),
        flecs.C_POINTER.withName("name")
    ).withName("ecs_type_info_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        // Inside hooks, flags is at 80 and on_add at 88, the contexts start at 120, and
        // lifecycle_ctx_free is at 160. The four padding bytes keep on_add 8-aligned. size and
        // alignment fill 0 to 8, so hooks needs no padding before it. After hooks, component is at
        // 176 and name at 184, 192 bytes in all.
        return $LAYOUT;
    }
}
