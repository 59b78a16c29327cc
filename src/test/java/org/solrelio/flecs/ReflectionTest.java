/*
 * Allocates several reflection structs, writes a few fields of each through the generated setters,
 * and checks the struct size and the raw offsets where the values land. Each block also reads a
 * value back through a getter or a sliced view, so setter and getter must agree on the offset.
 */
package org.solrelio.flecs;

import static java.lang.foreign.ValueLayout.ADDRESS;
import static java.lang.foreign.ValueLayout.JAVA_BYTE;
import static java.lang.foreign.ValueLayout.JAVA_DOUBLE;
import static java.lang.foreign.ValueLayout.JAVA_INT;
import static java.lang.foreign.ValueLayout.JAVA_LONG;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.solrelio.flecs.Bytes.onlyAt;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import org.junit.jupiter.api.Test;

/** Describe a component's type for reflection. */
class ReflectionTest {

    @Test
    void describesAComponentTypeForReflection() {
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment type = EcsType.allocate(arena);
            // kind is an int at 0, and partial is a boolean stored as byte 1 at offset 5, so bytes
            // 4, 6 and 7 of the 8-byte struct stay untouched.
            EcsType.kind(type, 3);
            EcsType.partial(type, true);
            assertEquals(8, type.byteSize());
            assertEquals(3, type.get(JAVA_INT, 0));
            assertEquals(1, type.get(JAVA_BYTE, 5));
            onlyAt(type, 0, 4, 5, 1);
            assertTrue(EcsType.partial(type));

            // Two elements take 64 bytes, so each is 32 and the second starts at 32. Its type,
            // count, unit, offset and use_offset land at 0, 8, 16, 24 and 28 within it, and the
            // first element is left unwritten.
            MemorySegment members = EcsMember.allocateArray(2, arena);
            assertEquals(64, members.byteSize());
            MemorySegment second = EcsMember.asSlice(members, 1);
            EcsMember.type(second, 41L);
            EcsMember.count(second, 3);
            EcsMember.unit(second, 43L);
            EcsMember.offset(second, 12);
            EcsMember.use_offset(second, true);
            assertEquals(41L, members.get(JAVA_LONG, 32));
            assertEquals(3, members.get(JAVA_INT, 40));
            assertEquals(43L, members.get(JAVA_LONG, 48));
            assertEquals(12, members.get(JAVA_INT, 56));
            assertEquals(1, members.get(JAVA_BYTE, 60));
            onlyAt(members, 32, 8, 40, 4, 48, 8, 56, 4, 60, 1);
            // The second element is rebuilt from its bare, sizeless address and read through the
            // new view; reading 43 shows that the view covers the same memory.
            assertEquals(43L, EcsMember.unit(EcsMember.reinterpret(MemorySegment.ofAddress(second.address()), arena, null)));

            MemorySegment ranges = EcsMemberRanges.allocate(arena);
            MemorySegment range = arena.allocate(ecs_member_value_range_t.layout());
            range.set(JAVA_DOUBLE, 0, -1.5);
            range.set(JAVA_DOUBLE, 8, 2.5);
            // The setter copies the 16-byte range of two doubles into offset 16 of the 48-byte
            // struct; error is a slice 32 bytes in, checked by address difference.
            EcsMemberRanges.warning(ranges, range);
            assertEquals(48, ranges.byteSize());
            assertEquals(-1.5, ranges.get(JAVA_DOUBLE, 16));
            assertEquals(2.5, ranges.get(JAVA_DOUBLE, 24));
            onlyAt(ranges, 16, 16);
            assertEquals(32, EcsMemberRanges.error(ranges).address() - ranges.address());

            MemorySegment name = arena.allocateFrom("Red");
            MemorySegment constant = ecs_enum_constant_t.allocate(arena);
            ecs_enum_constant_t.name(constant, name);
            // name is a pointer at 0, value_unsigned a long at 16 and constant a long at 24,
            // leaving bytes 8 to 15 unwritten. The name is later read through a 4-byte view: three
            // letters plus the terminating zero.
            ecs_enum_constant_t.value_unsigned(constant, 5L);
            ecs_enum_constant_t.constant(constant, 600L);
            assertEquals(32, constant.byteSize());
            assertEquals(name.address(), constant.get(ADDRESS, 0).address());
            assertEquals(5L, constant.get(JAVA_LONG, 16));
            assertEquals(600L, constant.get(JAVA_LONG, 24));
            onlyAt(constant, 0, 8, 16, 16);
            assertEquals("Red", ecs_enum_constant_t.name(constant).reinterpret(4).getString(0));

            MemorySegment bit = ecs_bitmask_constant_t.allocate(arena);
            // value sits at 8 and constant at 24, so bytes 0 to 7 and 16 to 23 stay unwritten.
            ecs_bitmask_constant_t.value(bit, 4L);
            ecs_bitmask_constant_t.constant(bit, 601L);
            assertEquals(32, bit.byteSize());
            assertEquals(4L, bit.get(JAVA_LONG, 8));
            assertEquals(601L, bit.get(JAVA_LONG, 24));
            onlyAt(bit, 8, 8, 24, 8);

            MemorySegment array = ecs_array_desc_t.allocate(arena);
            ecs_array_desc_t.type(array, 9L);
            // type at 8 and count at 16 are adjacent, so together they form the single 12-byte
            // range starting at 8.
            ecs_array_desc_t.count(array, 16);
            assertEquals(24, array.byteSize());
            assertEquals(9L, array.get(JAVA_LONG, 8));
            assertEquals(16, array.get(JAVA_INT, 16));
            onlyAt(array, 8, 12);

            MemorySegment unit = ecs_unit_desc_t.allocate(arena);
            MemorySegment translation = arena.allocate(ecs_unit_translation_t.layout());
            translation.set(JAVA_INT, 0, 1000);
            translation.set(JAVA_INT, 4, -3);
            // The 8-byte translation holding 1000 and -3 is copied to offset 40, and prefix
            // follows at 48. The getter returns a slice starting at 40, so its int at 4 reads -3.
            ecs_unit_desc_t.translation(unit, translation);
            ecs_unit_desc_t.prefix(unit, 7L);
            assertEquals(56, unit.byteSize());
            assertEquals(1000, unit.get(JAVA_INT, 40));
            assertEquals(-3, unit.get(JAVA_INT, 44));
            assertEquals(7L, unit.get(JAVA_LONG, 48));
            onlyAt(unit, 40, 16);
            assertEquals(-3, ecs_unit_desc_t.translation(unit).get(JAVA_INT, 4));
        }
    }
}
