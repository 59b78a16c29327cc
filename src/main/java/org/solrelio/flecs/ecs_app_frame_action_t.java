package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * Wraps a native callback type that takes two pointers and returns a C int, so it can be called
 * from Java or implemented by Java.
 */
public class ecs_app_frame_action_t {

    ecs_app_frame_action_t() {
        // Should not be called directly
    }

    @FunctionalInterface
    public interface Function {
        int apply(java.lang.foreign.MemorySegment world, java.lang.foreign.MemorySegment desc);
    }

    /**
     * The order here fixes the native signature: return type first, then the world and desc
     * pointers as they appear in apply.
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
        // Binding fi makes this stub call that object only; the native pointer becomes invalid
        // once the arena closes, so native code must not keep it past that point.
        return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
    }

    private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

    /**
     * Invoke the function {@code funcPtr}, with given parameters
     */
    public static int invoke(java.lang.foreign.MemorySegment funcPtr,  java.lang.foreign.MemorySegment world, java.lang.foreign.MemorySegment desc) {
        try {
            // invokeExact needs the exact static types, so the cast to int and the MemorySegment
            // arguments have to match the descriptor or the call fails at link time.
            return (int) DOWN$MH.invokeExact(funcPtr, world, desc);
        } catch (Throwable ex$) {
            // Any Throwable from the native call, including a link failure, is rethrown as an
            // AssertionError instead of being returned as a status code.
            throw new AssertionError("should not reach here", ex$);
        }
    }

}
