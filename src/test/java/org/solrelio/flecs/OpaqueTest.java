/*
 * Builds an opaque interface struct whose fields hold upcall stubs for fourteen Java lambdas plus
 * a serialize hook. Each stub is stored through its setter, the pointer layout is checked, and
 * every stub is then called back through the pointer read from the struct. The assign, clear and
 * resize lambdas record their arguments in got, so one list comparison checks values, boxed types
 * and call order. ensure_element, ensure_member and count return values that are checked one by
 * one.
 */
package org.solrelio.flecs;

import static java.lang.foreign.ValueLayout.ADDRESS;
import static java.lang.foreign.ValueLayout.JAVA_LONG;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.solrelio.flecs.Bytes.onlyAt;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Give a type an opaque interface. */
class OpaqueTest {

    @Test
    void callsTheJavaFunctionsStoredInTheOpaqueInterface() {
        try (Arena arena = Arena.ofConfined()) {
            List<Object> got = new ArrayList<>();
            MemorySegment opaque = EcsOpaque.allocate(arena);
            EcsOpaque.as_type(opaque, 77L);
            // Order matters: the setters below use these indexes, and the loop expects stub i at
            // offset 32 + 8i.
            MemorySegment[] fps = {
                EcsOpaque.assign_bool.allocate((d, v) -> got.add(v), arena),
                EcsOpaque.assign_char.allocate((d, v) -> got.add(v), arena),
                EcsOpaque.assign_int.allocate((d, v) -> got.add(v), arena),
                EcsOpaque.assign_uint.allocate((d, v) -> got.add(v), arena),
                EcsOpaque.assign_float.allocate((d, v) -> got.add(v), arena),
                EcsOpaque.assign_string.allocate((d, v) -> got.add(v.reinterpret(3).getString(0)), arena),
                EcsOpaque.assign_entity.allocate((d, w, e) -> got.add(w.address() + e), arena),
                EcsOpaque.assign_id.allocate((d, w, id) -> got.add(w.address() - id), arena),
                EcsOpaque.assign_null.allocate(d -> got.add(d.address()), arena),
                EcsOpaque.clear.allocate(d -> got.add(-d.address()), arena),
                EcsOpaque.ensure_element.allocate((d, i) -> MemorySegment.ofAddress(d.address() + 4 * i), arena),
                EcsOpaque.ensure_member.allocate((d, n) -> MemorySegment.ofAddress(d.address() + n.reinterpret(2).getString(0).length()), arena),
                EcsOpaque.count.allocate(d -> d.address() * 2, arena),
                EcsOpaque.resize.allocate((d, n) -> got.add(n), arena),
            };
            EcsOpaque.assign_bool(opaque, fps[0]);
            EcsOpaque.assign_char(opaque, fps[1]);
            EcsOpaque.assign_int(opaque, fps[2]);
            EcsOpaque.assign_uint(opaque, fps[3]);
            EcsOpaque.assign_float(opaque, fps[4]);
            EcsOpaque.assign_string(opaque, fps[5]);
            EcsOpaque.assign_entity(opaque, fps[6]);
            EcsOpaque.assign_id(opaque, fps[7]);
            EcsOpaque.assign_null(opaque, fps[8]);
            EcsOpaque.clear(opaque, fps[9]);
            EcsOpaque.ensure_element(opaque, fps[10]);
            EcsOpaque.ensure_member(opaque, fps[11]);
            EcsOpaque.count(opaque, fps[12]);
            EcsOpaque.resize(opaque, fps[13]);
            assertEquals(144, opaque.byteSize());
            assertEquals(77L, opaque.get(JAVA_LONG, 0));
            for (int i = 0; i < fps.length; i++) {
                assertEquals(fps[i].address(), opaque.get(ADDRESS, 32 + 8L * i).address());
            }
            // 0 and 8 is as_type; 32 and 112 are the fourteen 8-byte pointers, running from 32 to
            // 144, the end of the struct.
            onlyAt(opaque, 0, 8, 32, 112);

            MemorySegment dst = MemorySegment.ofAddress(0x1000);
            MemorySegment world = MemorySegment.ofAddress(0x500);
            EcsOpaque.assign_bool.invoke(EcsOpaque.assign_bool(opaque), dst, true);
            EcsOpaque.assign_char.invoke(EcsOpaque.assign_char(opaque), dst, (byte) 'x');
            EcsOpaque.assign_int.invoke(EcsOpaque.assign_int(opaque), dst, -5L);
            EcsOpaque.assign_uint.invoke(EcsOpaque.assign_uint(opaque), dst, 6L);
            EcsOpaque.assign_float.invoke(EcsOpaque.assign_float(opaque), dst, 0.25);
            // The lambda widens this pointer to 3 bytes, "ab" plus its terminating zero.
            EcsOpaque.assign_string.invoke(EcsOpaque.assign_string(opaque), dst, arena.allocateFrom("ab"));
            EcsOpaque.assign_entity.invoke(EcsOpaque.assign_entity(opaque), dst, world, 3L);
            EcsOpaque.assign_id.invoke(EcsOpaque.assign_id(opaque), dst, world, 4L);
            EcsOpaque.assign_null.invoke(EcsOpaque.assign_null(opaque), dst);
            EcsOpaque.clear.invoke(EcsOpaque.clear(opaque), dst);
            EcsOpaque.resize.invoke(EcsOpaque.resize(opaque), dst, 9L);
            // -5L, 6L and 0.25 match only as Long and Double, so the list also checks the argument
            // types; 0x500 + 3 = 0x503 and 0x500 - 4 = 0x4FC.
            assertEquals(List.of(true, (byte) 'x', -5L, 6L, 0.25, "ab", 0x503L, 0x4FCL, 0x1000L, -0x1000L, 9L), got);
            // 0x1000 + 4 * 3 = 0x100C.
            assertEquals(0x100C, EcsOpaque.ensure_element.invoke(EcsOpaque.ensure_element(opaque), dst, 3L).address());
            // "a" plus its zero fits the 2 bytes read, and its one character gives 0x1001; count
            // then returns 0x1000 * 2 = 0x2000.
            assertEquals(0x1001, EcsOpaque.ensure_member.invoke(EcsOpaque.ensure_member(opaque), dst, arena.allocateFrom("a")).address());
            assertEquals(0x2000L, EcsOpaque.count.invoke(EcsOpaque.count(opaque), dst));

            // serialize_member sits at 16, before the pointer block, and is set apart from the
            // array.
            MemorySegment serializeMember = ecs_meta_serialize_member_t.allocate(
                (ser, src, name) -> (int) (src.address() - ser.address()) + name.reinterpret(4).getString(0).length(), arena);
            EcsOpaque.serialize_member(opaque, serializeMember);
            assertEquals(serializeMember.address(), opaque.get(ADDRESS, 16).address());
            // 0x40 - 0x10 = 0x30, plus 3 for "pos", gives 0x33.
            assertEquals(0x33, ecs_meta_serialize_member_t.invoke(EcsOpaque.serialize_member(opaque),
                MemorySegment.ofAddress(0x10), MemorySegment.ofAddress(0x40), arena.allocateFrom("pos")));
        }
    }
}
