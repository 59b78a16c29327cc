package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

public class ecs_order_by_action_t {

    ecs_order_by_action_t() {
        // Should not be called directly
    }

    /**
     * The function pointer signature, expressed as a functional interface
     */
    public interface Function {
        int apply(long e1, MemorySegment ptr1, long e2, MemorySegment ptr2);
    }

    /**
     * Return int first, then the arguments in order: entity, pointer, entity, pointer.
     */
    private static final FunctionDescriptor $DESC = FunctionDescriptor.of(
        flecs.C_INT,
        flecs.C_LONG,
        flecs.C_POINTER,
        flecs.C_LONG,
        flecs.C_POINTER
    );

    /**
     * The descriptor of this function pointer
     */
    public static FunctionDescriptor descriptor() {
        return $DESC;
    }

    /**
     * Resolved once per class so every stub shares the same handle to Function.apply.
     */
    private static final MethodHandle UP$MH = flecs.upcallHandle(Function.class, "apply", $DESC);

    /**
     * Allocates a new upcall stub, whose implementation is defined by {@code fi}. The lifetime of the returned segment
     * is managed by {@code arena}
     */
    public static MemorySegment allocate(Function fi, Arena arena) {
        // The stub stays callable only while arena is open; native code calling it after close is
        // invalid.
        return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
    }

    private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

    /**
     * Invoke the upcall stub {@code funcPtr}, with given parameters
     */
    public static int invoke(MemorySegment funcPtr, long e1, MemorySegment ptr1, long e2, MemorySegment ptr2) {
        try {
            // invokeExact needs the argument and return types to match the descriptor exactly,
            // hence the int cast.
            return (int)DOWN$MH.invokeExact(funcPtr, e1, ptr1, e2, ptr2);
        } catch (Throwable ex$) {
            // Any throwable from the native call is rethrown as an AssertionError carrying it as
            // the cause.
            throw new AssertionError("should not reach here", ex$);
        }
    }
}
