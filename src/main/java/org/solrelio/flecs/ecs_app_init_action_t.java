package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * Wraps a native callback type that takes only the world pointer and returns a C int.
 */
public class ecs_app_init_action_t {

    ecs_app_init_action_t() {
        // Should not be called directly
    }

    @FunctionalInterface
    public interface Function {
        int apply(java.lang.foreign.MemorySegment world);
    }

    /**
     * There is a single pointer parameter, so apply and invoke each take one segment after the
     * function pointer.
     */
    private static final FunctionDescriptor $DESC = FunctionDescriptor.of(
        flecs.C_INT,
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
        // The stub stays callable only while the arena is open; calling it after close is
        // undefined on the native side.
        return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
    }

    private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

    /**
     * Invoke the function {@code funcPtr}, with given parameters
     */
    public static int invoke(java.lang.foreign.MemorySegment funcPtr,  java.lang.foreign.MemorySegment world) {
        try {
            // The int cast and the argument types must match the descriptor exactly, or
            // invokeExact throws instead of converting.
            return (int) DOWN$MH.invokeExact(funcPtr, world);
        } catch (Throwable ex$) {
            // Failures are not turned into return codes; they surface as an AssertionError that
            // wraps the cause.
            throw new AssertionError("should not reach here", ex$);
        }
    }

}
