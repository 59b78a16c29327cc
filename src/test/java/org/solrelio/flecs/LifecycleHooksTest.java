/*
 * Stores lifecycle hook stubs built from Java lambdas in the type info inside a component
 * descriptor, then calls each hook through the pointer read from the descriptor's raw bytes. The
 * hooks act on small int arrays, and each expected array traces what the earlier calls left
 * behind. A second part stores a context-free hook and calls module and poly destructor actions,
 * recording the pointers they receive.
 */
package org.solrelio.flecs;

import static java.lang.foreign.MemoryLayout.PathElement.groupElement;
import static java.lang.foreign.ValueLayout.ADDRESS;
import static java.lang.foreign.ValueLayout.JAVA_INT;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.solrelio.flecs.Bytes.onlyAt;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Component lifecycle hooks and module import. */
class LifecycleHooksTest {

    /**
     * Native pointers reach the hooks with zero length, so this widens one to count ints before it
     * is read or written; for example, count 2 gives 8 bytes.
     */
    private static MemorySegment ints(MemorySegment ptr, int count) {
        return ptr.reinterpret(4L * count);
    }

    @Test
    void runsHooksStoredInTheTypeInfo() {
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment[] hooks = {
                ecs_xtor_t.allocate((ptr, count, ti) -> ints(ptr, count).fill((byte) 7), arena),
                ecs_copy_t.allocate((dst, src, count, ti) -> ints(dst, count).copyFrom(ints(src, count)), arena),
                ecs_move_t.allocate((dst, src, count, ti) -> {
                    ints(dst, count).copyFrom(ints(src, count));
                    ints(src, count).fill((byte) 0);
                }, arena),
                ecs_cmp_t.allocate((a, b, ti) -> Integer.compare(ints(a, 1).get(JAVA_INT, 0), ints(b, 1).get(JAVA_INT, 0)), arena),
                ecs_equals_t.allocate((a, b, ti) -> ints(a, 1).get(JAVA_INT, 0) == ints(b, 1).get(JAVA_INT, 0), arena),
            };
            String[] names = {"ctor", "copy", "move", "cmp", "equals"};
            // Offsets in desc of the hooks named at the same index.
            long[] cOffsets = {24, 40, 48, 88, 96};
            MemorySegment desc = ecs_component_desc_t.allocate(arena);
            // info is a slice of desc, so each write into it must show up in desc at the matching
            // offset.
            MemorySegment info = ecs_component_desc_t.type(desc);
            for (int i = 0; i < hooks.length; i++) {
                info.set(ADDRESS, ecs_type_info_t.layout().byteOffset(groupElement("hooks"), groupElement(names[i])), hooks[i]);
                assertEquals(hooks[i].address(), desc.get(ADDRESS, cOffsets[i]).address());
            }
            // copy and move are adjacent at 40 and 48, and cmp and equals at 88 and 96, so two
            // 16-byte ranges cover them.
            onlyAt(desc, 24, 8, 40, 16, 88, 16);

            // Arena memory starts zeroed, and the expected trailing 0 below relies on that.
            MemorySegment a = arena.allocate(JAVA_INT, 3);
            MemorySegment b = arena.allocate(JAVA_INT, 3);
            // With count 2, only the first two ints are filled with byte 7, so each reads
            // 0x07070707.
            ecs_xtor_t.invoke(desc.get(ADDRESS, 24), a, 2, info);
            assertArrayEquals(new int[] {0x07070707, 0x07070707, 0}, a.toArray(JAVA_INT));
            ecs_copy_t.invoke(desc.get(ADDRESS, 40), b, a, 3, info);
            assertArrayEquals(a.toArray(JAVA_INT), b.toArray(JAVA_INT));
            // equals compares only the first int.
            assertTrue(ecs_equals_t.invoke(desc.get(ADDRESS, 96), a, b, info));
            // Moves one int from b into a and zeroes it in b, so b keeps only its second
            // 0x07070707.
            ecs_move_t.invoke(desc.get(ADDRESS, 48), a, b, 1, info);
            assertArrayEquals(new int[] {0, 0x07070707, 0}, b.toArray(JAVA_INT));
            // a's first int, 0x07070707, against b's 0 gives 1, and equals now fails.
            assertEquals(1, ecs_cmp_t.invoke(desc.get(ADDRESS, 88), a, b, info));
            assertFalse(ecs_equals_t.invoke(desc.get(ADDRESS, 96), a, b, info));

            List<Long> freed = new ArrayList<>();
            MemorySegment ctxFree = ecs_ctx_free_t.allocate(ctx -> freed.add(ctx.address()), arena);
            info.set(ADDRESS, ecs_type_info_t.layout().byteOffset(groupElement("hooks"), groupElement("ctx_free")), ctxFree);
            assertEquals(ctxFree.address(), desc.get(ADDRESS, 168).address());
            // Each call adds the address it received, so freed records 0x41, 0x42 and 0x43 in call
            // order.
            ecs_ctx_free_t.invoke(desc.get(ADDRESS, 168), MemorySegment.ofAddress(0x41));
            ecs_module_action_t.invoke(ecs_module_action_t.allocate(world -> freed.add(world.address()), arena), MemorySegment.ofAddress(0x42));
            flecs_poly_dtor_t.invoke(flecs_poly_dtor_t.allocate(poly -> freed.add(poly.address()), arena), MemorySegment.ofAddress(0x43));
            assertEquals(List.of(0x41L, 0x42L, 0x43L), freed);
        }
    }
}
