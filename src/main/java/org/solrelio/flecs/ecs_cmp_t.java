/*
 * Bridges a native comparison callback that takes three pointers and returns an int. allocate
 * wraps a Java Function in an upcall stub whose address native code can call, and invoke calls any
 * native function pointer of this shape through a downcall handle, with both built from the same
 * descriptor.
 */
package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

public class ecs_cmp_t {

    ecs_cmp_t() {
        // Should not be called directly
    }

    private static final FunctionDescriptor $DESC = FunctionDescriptor.of(
        flecs.C_INT,
        flecs.C_POINTER,
        flecs.C_POINTER,
        flecs.C_POINTER
    );

    public static FunctionDescriptor descriptor() {
        return $DESC;
    }

    private static final MethodHandle UP$MH = flecs.upcallHandle(Function.class, "apply", $DESC);

    public static MemorySegment allocate(Function fi, java.lang.foreign.Arena arena) {
        // The stub lives only as long as arena, so native code must not call the returned address
        // after the arena closes.
        return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
    }

    public interface Function {
        int apply(MemorySegment a_ptr, MemorySegment b_ptr, MemorySegment type_info);
    }

    private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

    public static int invoke(MemorySegment funcPtr,MemorySegment a_ptr, MemorySegment b_ptr, MemorySegment type_info) {
        try {
            return (int)DOWN$MH.invokeExact(funcPtr, a_ptr, b_ptr, type_info);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

}
