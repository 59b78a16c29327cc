package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

public class ecs_copy_t {

    ecs_copy_t() {
        // Should not be called directly
    }
    @FunctionalInterface
    public interface Function {
        /**
         * Receives the native arguments in descriptor order. If an exception escapes apply during
         * an upcall, the JVM terminates instead of reaching the native caller.
         */
        void apply(MemorySegment dst_ptr, MemorySegment src_ptr, int count, MemorySegment type_info);
    }

    private static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
        flecs.C_POINTER, flecs.C_POINTER, flecs.C_INT, flecs.C_POINTER
    );

    public static FunctionDescriptor descriptor() {
        return DESC;
    }

    private static final MethodHandle UP_MH = flecs.upcallHandle(ecs_copy_t.Function.class, "apply", DESC);

    /**
     * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
     * The lifetime of the returned segment is managed by {@code arena}
     */
    public static MemorySegment allocate(ecs_copy_t.Function fi, Arena arena) {
        // The stub can be called only while arena is open. Native code that keeps the pointer
        // longer calls into freed memory.
        return Linker.nativeLinker().upcallStub(UP_MH.bindTo(fi), DESC, arena);
    }

    private static final MethodHandle DOWN_MH = Linker.nativeLinker().downcallHandle(DESC);

    /**
     * Invoke a downcall to a native function pointer using the provided parameter values.
     * This method requires an instance of a native function pointer wrapped as a {@link MemorySegment}.
     */
    public static void invoke(MemorySegment funcPtr,MemorySegment dst_ptr, MemorySegment src_ptr, int count, MemorySegment type_info) {
        try {
            // invokeExact needs the static argument types to match the handle exactly, with
            // funcPtr as the extra leading address. Any Throwable, including a type mismatch,
            // surfaces as AssertionError.
            DOWN_MH.invokeExact(funcPtr, dst_ptr, src_ptr, count, type_info);
        } catch (Throwable e) {
            throw new AssertionError("should not reach here", e);
        }
    }
}
