package org.solrelio.flecs;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang=c :
 * typedef struct {
 *     unsigned long __val[16];
 * } __sigset_t
 * }
 */
public class __sigset_t {

    __sigset_t() {
        // Should not be called directly
    }

    /**
     * Sixteen 8-byte words, 128 bytes. Unsigned values with the top bit set read back negative
     * through C_LONG.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MemoryLayout.sequenceLayout(16, flecs.C_LONG).withName("__val")
    ).withName("__sigset_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
}
