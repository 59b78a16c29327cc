package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * Static helpers for a native function pointer type that takes three pointers and returns a C int.
 * Nothing creates instances; callers use the static methods.
 */
public class ecs_meta_serialize_member_t {

    ecs_meta_serialize_member_t() {
        // Should not be called directly
    }

    public interface Function {

        int apply(MemorySegment ser, MemorySegment src, MemorySegment name);
    }

    /**
     * The parameter order must match apply(ser, src, name). Both the upcall stub and the downcall
     * handle use this descriptor.
     */
    private static final FunctionDescriptor $DESC = FunctionDescriptor.of(
        flecs.C_INT,
        flecs.C_POINTER,
        flecs.C_POINTER,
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
        // bindTo fixes fi as the receiver of apply. The stub is valid only while arena is open, so
        // native code must not call it after the arena closes.
        return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
    }

    private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);;

    /**
     * Invoke the function pointer {@code funcPtr}, with given parameters
     */
    public static int invoke(MemorySegment funcPtr,MemorySegment ser, MemorySegment src, MemorySegment name) {
        try {
            // invokeExact needs the exact static types, hence the (int) cast. Without it the call
            // throws WrongMethodTypeException, which is caught and rewrapped below.
            return (int)DOWN$MH.invokeExact(funcPtr, ser, src, name);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
}
