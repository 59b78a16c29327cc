package org.solrelio.flecs;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang=c :
 * typedef struct {
 *     int __val[2];
 * } __fsid_t
 * }
 */
public class __fsid_t {

    __fsid_t() {
        // Should not be called directly
    }

    /**
     * Two 4-byte ints: 8 bytes aligned to 4, with __val[1] at offset 4.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MemoryLayout.sequenceLayout(2, flecs.C_INT).withName("__val")
    ).withName("__fsid_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
}
