package org.solrelio.flecs;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang=c :
 * struct __pthread_internal_slist {
 *     struct __pthread_internal_slist *__next;
 * }
 * }
 */
public class __pthread_internal_slist {

    __pthread_internal_slist() {
        // Should not be called directly
    }

    /**
     * A single pointer: 8 bytes with __next at offset 0, so the struct's address is also the
     * address of its link.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs.C_POINTER.withName("__next")
    ).withName("__pthread_internal_slist");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
}
