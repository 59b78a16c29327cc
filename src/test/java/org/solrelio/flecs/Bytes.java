package org.solrelio.flecs;

import static java.lang.foreign.ValueLayout.JAVA_BYTE;
import static org.junit.jupiter.api.Assertions.fail;

import java.lang.foreign.MemorySegment;

/** What reached native memory. */
final class Bytes {

    private Bytes() {
    }

    /** Fails when a byte of {@code s} outside the given (offset, size) pairs is not zero. */
    static void onlyAt(MemorySegment s, long... offsetSizePairs) {
        next:
        for (long i = 0; i < s.byteSize(); i++) {
            // Zero bytes always pass, so a member that was written with zero goes unnoticed.
            if (s.get(JAVA_BYTE, i) == 0) {
                continue;
            }
            // The pairs are read two at a time, so an odd count throws once a stray byte reaches
            // the last pair.
            for (int r = 0; r < offsetSizePairs.length; r += 2) {
                if (i >= offsetSizePairs[r] && i < offsetSizePairs[r] + offsetSizePairs[r + 1]) {
                    continue next;
                }
            }
            fail("byte " + i + " was written outside the members set");
        }
    }
}
