package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

public class ecs_move_t {

    ecs_move_t() {
        // Should not be called directly
    }

    public interface Function {

        void apply(MemorySegment dst_ptr, MemorySegment src_ptr, int count, MemorySegment type_info);
    }

    /**
     * count sits between the pointers as a 32-bit C int. This order must match apply's parameters
     * for both the stub and the downcall.
     */
    private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
        flecs.C_POINTER,
        flecs.C_POINTER,
        flecs.C_INT,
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
        // The stub is valid only while arena is open. Native code must not call it after the arena
        // closes.
        return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
    }

    private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);;

    /**
     * Invoke the function pointer {@code funcPtr}, with given parameters
     */
    public static void invoke(MemorySegment funcPtr,MemorySegment dst_ptr, MemorySegment src_ptr, int count, MemorySegment type_info) {
        try {
            // The types must match exactly, so count is passed as an int, not a long. A mismatch
            // throws WrongMethodTypeException, which is caught and rewrapped below.
            DOWN$MH.invokeExact(funcPtr, dst_ptr, src_ptr, count, type_info);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
}
