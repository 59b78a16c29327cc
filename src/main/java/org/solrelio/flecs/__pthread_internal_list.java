package org.solrelio.flecs;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang=c :
 * struct __pthread_internal_list {
 *     struct __pthread_internal_list *__prev;
 *     struct __pthread_internal_list *__next;
 * }
 * }
 */
public class __pthread_internal_list {

    __pthread_internal_list() {
        // Should not be called directly
    }

    /**
     * Two pointers, 16 bytes: __prev at 0 and __next at 8. Each link reads back as a zero-length
     * segment through C_POINTER.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs.C_POINTER.withName("__prev"),
        flecs.C_POINTER.withName("__next")
    ).withName("__pthread_internal_list");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
}
