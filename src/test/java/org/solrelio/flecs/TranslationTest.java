/*
 * Allocates two 12-byte __Vy_Translation elements and sets x and z of the second through its
 * slice. It checks that they land at 12 and 20, with bytes 16 to 19 and the whole first element
 * left untouched, then reads z back through the getter.
 */
package org.solrelio.flecs;

import static java.lang.foreign.ValueLayout.JAVA_FLOAT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.solrelio.flecs.Bytes.onlyAt;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import org.junit.jupiter.api.Test;

/** The Translation component. */
class TranslationTest {

    @Test
    void writesTheTranslationFloats() {
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment translations = __Vy_Translation.allocateArray(2, arena);
            MemorySegment second = __Vy_Translation.asSlice(translations, 1);
            __Vy_Translation.x(second, 1.5f);
            __Vy_Translation.z(second, -2f);
            assertEquals(24, translations.byteSize());
            assertEquals(1.5f, translations.get(JAVA_FLOAT, 12));
            assertEquals(-2f, translations.get(JAVA_FLOAT, 20));
            onlyAt(translations, 12, 4, 20, 4);
            assertEquals(-2f, __Vy_Translation.z(second));
        }
    }
}
