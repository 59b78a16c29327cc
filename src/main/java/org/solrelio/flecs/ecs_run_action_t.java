package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * Function pointer type taking a single pointer argument and returning nothing.
 */
public class ecs_run_action_t {

    ecs_run_action_t() {
        // Should not be called directly
    }

    /**
     * The function pointer signature, expressed as a functional interface
     */
    public interface Function {
        void apply(MemorySegment it);
    }

    private static final FunctionDescriptor DESCRIPTOR = FunctionDescriptor.ofVoid(
        flecs.C_POINTER
    );

    /**
     * The function descriptor of this function pointer type
     */
    public static FunctionDescriptor descriptor() {
        return DESCRIPTOR;
    }

    /**
     * Binds to the apply method of Function, so an upcall stub passes the native pointer argument
     * straight to apply.
     */
    private static final MethodHandle UP_MH = flecs.upcallHandle(ecs_run_action_t.Function.class, "apply", DESCRIPTOR);

    /**
     * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
     * The lifetime of the returned segment is managed by {@code arena}
     */
    public static MemorySegment allocate(ecs_run_action_t.Function fi, Arena arena) {
        // The stub stays callable only while arena is open; native code calling it after the arena
        // closes is undefined behaviour.
        return Linker.nativeLinker().upcallStub(UP_MH.bindTo(fi), DESCRIPTOR, arena);
    }

    private static final MethodHandle DOWN_MH = Linker.nativeLinker().downcallHandle(DESCRIPTOR);

    /**
     * Invokes the function pointer {@code funcPtr}, with argument {@code it}
     */
    public static void invoke(MemorySegment funcPtr, MemorySegment it) {
        try {
            // invokeExact needs the static types to match (MemorySegment, MemorySegment) with a
            // void result exactly; adding a cast or a return changes the call site type and throws
            // WrongMethodTypeException.
            DOWN_MH.invokeExact(funcPtr, it);
        } catch (Throwable e) {
            // Every Throwable, including errors thrown from native code handling, is wrapped in
            // AssertionError, so callers see no checked exception.
            throw new AssertionError("should not reach here", e);
        }
    }
}
