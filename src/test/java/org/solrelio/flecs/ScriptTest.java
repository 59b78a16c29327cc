/*
 * Fills script descriptors, function and method components and a script variable through generated
 * setters, then checks sizes, the absolute offsets of written fields, and onlyAt ranges. Nested
 * values are built in separate segments and copied in, so each check adds the field's offset to
 * the offset inside the nested struct.
 */
package org.solrelio.flecs;

import static java.lang.foreign.ValueLayout.ADDRESS;
import static java.lang.foreign.ValueLayout.JAVA_BYTE;
import static java.lang.foreign.ValueLayout.JAVA_INT;
import static java.lang.foreign.ValueLayout.JAVA_LONG;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.solrelio.flecs.Bytes.onlyAt;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import org.junit.jupiter.api.Test;

/** Scripts: descriptors, functions, variables. */
class ScriptTest {

    @Test
    void fillsScriptDescriptorsFunctionsAndVariables() {
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment code = arena.allocateFrom("e { Position: {1, 2} }");
            MemorySegment script = ecs_script_desc_t.allocate(arena);
            // entity is a long at 0 and code a pointer at 16, so bytes 8 to 15 are left unwritten.
            ecs_script_desc_t.entity(script, 11L);
            ecs_script_desc_t.code(script, code);
            assertEquals(24, script.byteSize());
            assertEquals(11L, script.get(JAVA_LONG, 0));
            assertEquals(code.address(), script.get(ADDRESS, 16).address());
            onlyAt(script, 0, 8, 16, 8);

            MemorySegment function = ecs_function_desc_t.allocate(arena);
            MemorySegment param = arena.allocate(ecs_script_parameter_t.layout());
            param.set(JAVA_LONG, 8, 12L);
            // params returns the region starting at offset 16, and asSlice(16) moves 16 bytes
            // further into it, so the parameter's long at 8 lands at 16 + 16 + 8 = 40.
            ecs_function_desc_t.params(function).asSlice(16).copyFrom(param);
            ecs_function_desc_t.return_type(function, 13L);
            ecs_function_desc_t.ctx(function, MemorySegment.ofAddress(0x14));
            assertEquals(296, function.byteSize());
            assertEquals(12L, function.get(JAVA_LONG, 16 + 16 + 8));
            assertEquals(13L, function.get(JAVA_LONG, 272));
            assertEquals(0x14, function.get(ADDRESS, 288).address());
            onlyAt(function, 40, 8, 272, 8, 288, 8);

            // The only nonzero bytes copied from the vec are its ints at 8 and 12. params sits at
            // offset 8 in both components, so the ints appear at 16 and 20 and the onlyAt range
            // starts at 16, not 8.
            MemorySegment vec = arena.allocate(ecs_vec_t.layout());
            vec.set(JAVA_INT, 8, 2);
            vec.set(JAVA_INT, 12, 4);
            MemorySegment scriptFunction = EcsScriptFunction.allocate(arena);
            EcsScriptFunction.params(scriptFunction, vec);
            EcsScriptFunction.ctx(scriptFunction, MemorySegment.ofAddress(0x15));
            MemorySegment method = EcsScriptMethod.allocate(arena);
            EcsScriptMethod.return_type(method, 16L);
            EcsScriptMethod.params(method, vec);
            // Both components are 40 bytes with params at the same offset; the function also has
            // ctx at 32, and the method has return_type at 0.
            for (MemorySegment s : new MemorySegment[] {scriptFunction, method}) {
                assertEquals(40, s.byteSize());
                assertEquals(2, s.get(JAVA_INT, 16));
                assertEquals(4, s.get(JAVA_INT, 20));
            }
            assertEquals(0x15, scriptFunction.get(ADDRESS, 32).address());
            onlyAt(scriptFunction, 16, 8, 32, 8);
            assertEquals(16L, method.get(JAVA_LONG, 0));
            onlyAt(method, 0, 8, 16, 8);

            MemorySegment var = ecs_script_var_t.allocate(arena);
            MemorySegment value = arena.allocate(ecs_value_t.layout());
            value.set(JAVA_LONG, 0, 17L);
            value.set(ADDRESS, 8, MemorySegment.ofAddress(0x18));
            // The 16-byte value, a long followed by a pointer, is copied to offset 8, so 17 and
            // 0x18 land at 8 and 16. sp at 32 and is_const at 36 form one 5-byte range.
            ecs_script_var_t.value(var, value);
            ecs_script_var_t.sp(var, 19);
            ecs_script_var_t.is_const(var, true);
            assertEquals(40, var.byteSize());
            assertEquals(17L, var.get(JAVA_LONG, 8));
            assertEquals(0x18, var.get(ADDRESS, 16).address());
            assertEquals(19, var.get(JAVA_INT, 32));
            assertEquals(1, var.get(JAVA_BYTE, 36));
            onlyAt(var, 8, 16, 32, 5);
        }
    }
}
