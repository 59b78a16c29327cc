/*
 * Bridges a native two-pointer comparison callback returning an int. allocate turns a Java
 * Function into a callable native address that lives as long as the given arena, and invoke calls
 * a native function of the same shape given its address.
 */
package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

public class ecs_compare_action_t {

    ecs_compare_action_t() {
        // Should not be called directly
    }

    private static final FunctionDescriptor $DESC = FunctionDescriptor.of(
        flecs.C_INT,
        flecs.C_POINTER,
        flecs.C_POINTER
    );

    public static FunctionDescriptor descriptor() {
        return $DESC;
    }

    private static final MethodHandle UP$MH = flecs.upcallHandle(Function.class, "apply", $DESC);

    public static MemorySegment allocate(Function fi, java.lang.foreign.Arena arena) {
        return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
    }

    public interface Function {
        int apply(MemorySegment ptr1, MemorySegment ptr2);
    }

    private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

    public static int invoke(MemorySegment funcPtr,MemorySegment ptr1, MemorySegment ptr2) {
        try {
            return (int)DOWN$MH.invokeExact(funcPtr, ptr1, ptr2);
        } catch (Throwable ex$) {
            // Any Throwable from the downcall, including a type mismatch in invokeExact, is
            // rethrown unchecked as an AssertionError, so callers need no throws clause.
            throw new AssertionError("should not reach here", ex$);
        }
    }

}
