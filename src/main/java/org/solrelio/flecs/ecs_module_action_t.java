package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

public class ecs_module_action_t {

    ecs_module_action_t() {
        // Should not be called directly
    }

    public interface Function {

        void apply(MemorySegment world);
    }

    /**
     * The native side expects no return value. The single pointer parameter maps to apply(world).
     */
    private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
        flecs.C_POINTER
    );

    /**
     * The function descriptor of this function pointer type.
     */
    public static FunctionDescriptor descriptor() {
        return $DESC;
    }

    private static final MethodHandle UP$MH = flecs.upcallHandle(Function.class, "apply", $DESC);;

    /**
     * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
     * The lifetime of the returned segment is managed by {@code arena}
     */
    public static MemorySegment allocate(Function fi, Arena arena) {
        // The stub calls fi.apply and is valid only while arena is open. Native code that keeps it
        // past that point holds a dangling pointer.
        return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
    }

    private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);;

    /**
     * Invoke the function pointer {@code funcPtr}, with given parameters
     */
    public static void invoke(MemorySegment funcPtr,MemorySegment world) {
        try {
            // With a void return, no cast is needed. Any throwable is rewrapped as AssertionError.
            DOWN$MH.invokeExact(funcPtr, world);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
}
