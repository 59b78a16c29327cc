package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * This has the same native shape as the frame action, with two pointer arguments and an int
 * result, but it is a distinct Java type.
 */
public class ecs_app_run_action_t {

    ecs_app_run_action_t() {
        // Should not be called directly
    }

    @FunctionalInterface
    public interface Function {
        int apply(java.lang.foreign.MemorySegment world, java.lang.foreign.MemorySegment desc);
    }

    /**
     * Changing the order or the types here changes the C signature that both the upcall and the
     * downcall assume.
     */
    private static final FunctionDescriptor $DESC = FunctionDescriptor.of(
        flecs.C_INT,
        flecs.C_POINTER,
        flecs.C_POINTER
    );

    /**
     * The function descriptor of this function type.
     */
    public static FunctionDescriptor descriptor() {
        return $DESC;
    }

    private static final MethodHandle UP$MH = flecs.upcallHandle(Function.class, "apply", $DESC);

    /**
     * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
     * The lifetime of the returned segment is managed by {@code arena}
     */
    public static java.lang.foreign.MemorySegment allocate(Function fi, Arena arena) {
        // Each call makes a new stub bound to fi, and the arena decides how long it lives; native
        // code must not call it after the arena closes.
        return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
    }

    private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

    /**
     * Invoke the function {@code funcPtr}, with given parameters
     */
    public static int invoke(java.lang.foreign.MemorySegment funcPtr,  java.lang.foreign.MemorySegment world, java.lang.foreign.MemorySegment desc) {
        try {
            // invokeExact is used, so the declared int return and the three MemorySegment
            // arguments must line up with the descriptor.
            return (int) DOWN$MH.invokeExact(funcPtr, world, desc);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

}
