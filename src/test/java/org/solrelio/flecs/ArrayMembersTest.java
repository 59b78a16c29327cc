package org.solrelio.flecs;

import static java.lang.foreign.ValueLayout.JAVA_BYTE;
import static java.lang.foreign.ValueLayout.JAVA_DOUBLE;
import static java.lang.foreign.ValueLayout.JAVA_LONG;
import static java.lang.foreign.ValueLayout.JAVA_SHORT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.solrelio.flecs.Bytes.onlyAt;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.util.function.BiFunction;
import org.junit.jupiter.api.Test;

/** The indexed accessors of array members reach element i of their own array. */
class ArrayMembersTest {

    @Test
    void valueElementsLandAtTheMembersOffset() {
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment rand48 = drand48_data.allocate(arena);
            drand48_data.__x(rand48, 0, (short) 1);
            drand48_data.__x(rand48, 2, (short) 2);
            drand48_data.__old_x(rand48, 0, (short) 3);
            drand48_data.__old_x(rand48, 2, (short) 4);
            assertEquals(1, rand48.get(JAVA_SHORT, 0));
            assertEquals(2, rand48.get(JAVA_SHORT, 4));
            assertEquals(3, rand48.get(JAVA_SHORT, 6));
            assertEquals(4, rand48.get(JAVA_SHORT, 10));
            onlyAt(rand48, 0, 2, 4, 4, 10, 2);
            assertEquals(4, drand48_data.__old_x(rand48, 2));
            assertThrows(IndexOutOfBoundsException.class, () -> drand48_data.__old_x(rand48, 3));

            MemorySegment bulk = ecs_bulk_desc_t.allocate(arena);
            ecs_bulk_desc_t.ids(bulk, 0, 5L);
            ecs_bulk_desc_t.ids(bulk, 31, 6L);
            assertEquals(5L, bulk.get(JAVA_LONG, 24));
            assertEquals(6L, bulk.get(JAVA_LONG, 24 + 31 * 8));
            onlyAt(bulk, 24, 8, 272, 8);
            assertEquals(6L, ecs_bulk_desc_t.ids(bulk, 31));
            assertThrows(IndexOutOfBoundsException.class, () -> ecs_bulk_desc_t.ids(bulk, 32, 1L));

            MemorySegment counter = ecs_counter_t.allocate(arena);
            ecs_counter_t.value(counter, 0, 2.5);
            ecs_counter_t.value(counter, 59, 3.5);
            assertEquals(2.5, counter.get(JAVA_DOUBLE, 720));
            assertEquals(3.5, counter.get(JAVA_DOUBLE, 720 + 59 * 8));
            onlyAt(counter, 720, 8, 1192, 8);
            assertEquals(2.5, ecs_counter_t.value(counter, 0));
            assertThrows(IndexOutOfBoundsException.class, () -> ecs_counter_t.value(counter, 60));

            MemorySegment observerDesc = ecs_observer_desc_t.allocate(arena);
            ecs_observer_desc_t.events(observerDesc, 0, 7L);
            ecs_observer_desc_t.events(observerDesc, 7, 8L);
            assertEquals(7L, observerDesc.get(JAVA_LONG, 2456));
            assertEquals(8L, observerDesc.get(JAVA_LONG, 2456 + 56));
            onlyAt(observerDesc, 2456, 8, 2512, 8);
            assertEquals(8L, ecs_observer_desc_t.events(observerDesc, 7));
            assertThrows(IndexOutOfBoundsException.class, () -> ecs_observer_desc_t.events(observerDesc, 8));

            MemorySegment observer = ecs_observer_t.allocate(arena);
            ecs_observer_t.events(observer, 0, 42L);
            ecs_observer_t.events(observer, 7, 43L);
            assertEquals(42L, observer.get(JAVA_LONG, 24));
            assertEquals(43L, observer.get(JAVA_LONG, 24 + 56));
            onlyAt(observer, 24, 8, 80, 8);
            assertEquals(42L, ecs_observer_t.events(observer, 0));
            assertThrows(IndexOutOfBoundsException.class, () -> ecs_observer_t.events(observer, 8, 1L));
        }
    }

    /** Checks element 0 and the last of a struct array member at its C offset, through getter and setter. */
    private static void structElements(Arena arena, MemorySegment struct, long offset, long elementSize, long count,
                                       BiFunction<MemorySegment, Long, MemorySegment> get, TriConsumer set) {
        assertEquals(struct.address() + offset, get.apply(struct, 0L).address());
        MemorySegment last = get.apply(struct, count - 1);
        assertEquals(struct.address() + offset + (count - 1) * elementSize, last.address());
        assertEquals(elementSize, last.byteSize());
        MemorySegment element = arena.allocate(elementSize);
        element.fill((byte) 1);
        set.accept(struct, count - 1, element);
        assertEquals(1, struct.get(JAVA_BYTE, offset + (count - 1) * elementSize));
        onlyAt(struct, offset + (count - 1) * elementSize, elementSize);
        AssertionError refused = assertThrows(AssertionError.class, () -> get.apply(struct, count));
        assertInstanceOf(IndexOutOfBoundsException.class, refused.getCause());
    }

    interface TriConsumer {
        void accept(MemorySegment struct, long index, MemorySegment element);
    }

    @Test
    void structElementsAreSlicesAtTheMembersOffset() {
        try (Arena arena = Arena.ofConfined()) {
            structElements(arena, ecs_function_desc_t.allocate(arena), 16, 16, 16, ecs_function_desc_t::params, ecs_function_desc_t::params);
            structElements(arena, ecs_meta_cursor_t.allocate(arena), 8, 64, 32, ecs_meta_cursor_t::scope, ecs_meta_cursor_t::scope);
            structElements(arena, ecs_suspend_readonly_state_t.allocate(arena), 24, 104, 2,
                ecs_suspend_readonly_state_t::cmd_stack, ecs_suspend_readonly_state_t::cmd_stack);
        }
    }
}
