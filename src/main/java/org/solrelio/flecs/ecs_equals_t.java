package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * {@snippet lang=c :
 * typedef bool (*ecs_equals_t)(const void *a_ptr, const void *b_ptr, const struct ecs_type_info_t *type_info)
 * }
 */
public class ecs_equals_t {

    /**
     * Namespace only; all members are static.
     */
    ecs_equals_t() {
        // no instances
    }

    /**
     * The function pointer signature, expressed as a functional interface
     */
    public interface Function {

        boolean apply(MemorySegment a_ptr, MemorySegment b_ptr, MemorySegment type_info);
    }

    private static final FunctionDescriptor $DESC = FunctionDescriptor.of(
        flecs.C_BOOL,
        flecs.C_POINTER,
        flecs.C_POINTER,
        flecs.C_POINTER
    );

    /**
     * The descriptor of this function pointer
     */
    public static FunctionDescriptor descriptor() {
        return $DESC;
    }

    /**
     * Built once and bound to each Function in allocate. Every stub from allocate shares this
     * descriptor, so apply must match its three-pointer, boolean-returning shape.
     */
    private static final MethodHandle UP$MH = flecs.upcallHandle(Function.class, "apply", $DESC);

    /**
     * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
     * The lifetime of the returned segment is managed by {@code arena}
     */
    public static MemorySegment allocate(Function fi, Arena arena) {
        // The stub becomes invalid when the arena closes. Native code must not call the pointer
        // after that.
        return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
    }

    private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

    /**
     * Invoke the function pointer {@code funcPtr}, with given parameters
     */
    public static boolean invoke(MemorySegment funcPtr, MemorySegment a_ptr, MemorySegment b_ptr, MemorySegment type_info) {
        try {
            // invokeExact needs the exact static types, so the cast to boolean and the
            // MemorySegment arguments must match $DESC. Any other signature throws
            // WrongMethodTypeException.
            return (boolean) DOWN$MH.invokeExact(funcPtr, a_ptr, b_ptr, type_info);
        } catch (Throwable ex$) {
            // Every Throwable, including one raised from the native side or an upcall, is rethrown
            // unchecked as AssertionError.
            throw new AssertionError("should not reach here", ex$);
        }
    }
}
