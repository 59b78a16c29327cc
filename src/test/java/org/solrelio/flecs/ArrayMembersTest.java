/*
 * Each case writes an array element through a generated accessor, then reads it back with raw gets
 * at the expected C offset and runs onlyAt to show no other byte changed. Each case also passes an
 * index equal to the length to show it is refused. Value arrays of shorts, longs and doubles are
 * checked by reading the values back. Struct arrays are checked through the address and size of
 * the slice a getter returns. Two helpers hold the shared steps and take each class's getter and
 * setter overloads as method references.
 */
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
            // The fresh struct has to start all zero, since onlyAt treats any nonzero byte outside
            // its ranges as a stray write.
            MemorySegment rand48 = drand48_data.allocate(arena);
            // __x starts at 0 and __old_x at 6, three shorts each, so element 2 of __x (bytes 4 to
            // 5) meets element 0 of __old_x (bytes 6 to 7), and one onlyAt range covers both.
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
            // Index 3 equals the length, so the value getter is expected to throw
            // IndexOutOfBoundsException directly.
            assertThrows(IndexOutOfBoundsException.class, () -> drand48_data.__old_x(rand48, 3));

            // Last elements: 24 + 31 * 8 = 272 for ids, and 2456 + 7 * 8 = 2512 for the observer
            // descriptor's events.
            longElements(ecs_bulk_desc_t.allocate(arena), 24, 32, ecs_bulk_desc_t::ids, ecs_bulk_desc_t::ids);
            longElements(ecs_observer_desc_t.allocate(arena), 2456, 8, ecs_observer_desc_t::events, ecs_observer_desc_t::events);
            longElements(ecs_observer_t.allocate(arena), 24, 8, ecs_observer_t::events, ecs_observer_t::events);

            MemorySegment counter = ecs_counter_t.allocate(arena);
            ecs_counter_t.value(counter, 0, 2.5);
            ecs_counter_t.value(counter, 59, 3.5);
            // Element 59 sits at 720 + 59 * 8 = 1192, so the 60 doubles fill bytes 720 to 1199.
            assertEquals(2.5, counter.get(JAVA_DOUBLE, 720));
            assertEquals(3.5, counter.get(JAVA_DOUBLE, 720 + 59 * 8));
            onlyAt(counter, 720, 8, 1192, 8);
            assertEquals(2.5, ecs_counter_t.value(counter, 0));
            assertThrows(IndexOutOfBoundsException.class, () -> ecs_counter_t.value(counter, 60));
        }
    }

    /**
     * BiFunction takes only two arguments, and the primitive long parameters let a method
     * reference to a (segment, long, long) setter bind here.
     */
    interface LongSetter {
        void accept(MemorySegment struct, long index, long value);
    }

    /** Checks element 0 and the last of an array of 64-bit values at its C offset, and the bounds. */
    private static void longElements(MemorySegment struct, long offset, long count,
                                     BiFunction<MemorySegment, Long, Long> get, LongSetter set) {
        // Two distinct nonzero values make a swapped index or a write into the wrong slot show in
        // the reads below.
        set.accept(struct, 0, 5L);
        set.accept(struct, count - 1, 6L);
        assertEquals(5L, struct.get(JAVA_LONG, offset));
        assertEquals(6L, struct.get(JAVA_LONG, offset + (count - 1) * 8));
        onlyAt(struct, offset, 8, offset + (count - 1) * 8, 8);
        assertEquals(5L, get.apply(struct, 0L));
        assertEquals(6L, get.apply(struct, count - 1));
        // count is one past the last index, and both getter and setter must refuse it.
        assertThrows(IndexOutOfBoundsException.class, () -> get.apply(struct, count));
        assertThrows(IndexOutOfBoundsException.class, () -> set.accept(struct, count, 1L));
    }

    /** Checks element 0 and the last of a struct array member at its C offset, through getter and setter. */
    private static void structElements(Arena arena, MemorySegment struct, long offset, long elementSize, long count,
                                       BiFunction<MemorySegment, Long, MemorySegment> get, TriConsumer set) {
        // A struct element getter returns a slice, so its address shows the offset, and the last
        // slice must be exactly one element long.
        assertEquals(struct.address() + offset, get.apply(struct, 0L).address());
        MemorySegment last = get.apply(struct, count - 1);
        assertEquals(struct.address() + offset + (count - 1) * elementSize, last.address());
        assertEquals(elementSize, last.byteSize());
        MemorySegment element = arena.allocate(elementSize);
        // Ones make the copied bytes nonzero, so onlyAt can show that none landed outside the last
        // element.
        element.fill((byte) 1);
        set.accept(struct, count - 1, element);
        assertEquals(1, struct.get(JAVA_BYTE, offset + (count - 1) * elementSize));
        onlyAt(struct, offset + (count - 1) * elementSize, elementSize);
        // Unlike value getters, struct element getters are expected to wrap the bounds failure in
        // an AssertionError whose cause is the IndexOutOfBoundsException.
        AssertionError refused = assertThrows(AssertionError.class, () -> get.apply(struct, count));
        assertInstanceOf(IndexOutOfBoundsException.class, refused.getCause());
    }

    interface TriConsumer {
        void accept(MemorySegment struct, long index, MemorySegment element);
    }

    @Test
    void structElementsAreSlicesAtTheMembersOffset() {
        try (Arena arena = Arena.ofConfined()) {
            // scope elements are 64 bytes, so its last starts at 8 + 31 * 64 = 1992, and the last
            // cmd_stack element starts at 24 + 104 = 128.
            structElements(arena, ecs_function_desc_t.allocate(arena), 16, 16, 16, ecs_function_desc_t::params, ecs_function_desc_t::params);
            structElements(arena, ecs_meta_cursor_t.allocate(arena), 8, 64, 32, ecs_meta_cursor_t::scope, ecs_meta_cursor_t::scope);
            structElements(arena, ecs_suspend_readonly_state_t.allocate(arena), 24, 104, 2,
                ecs_suspend_readonly_state_t::cmd_stack, ecs_suspend_readonly_state_t::cmd_stack);
        }
    }
}
