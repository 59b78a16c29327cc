package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * A hash function that hashes a value.
 *
 * {@snippet lang=c :
 * typedef uint64_t (*ecs_hash_value_action_t)(const void *ptr)
 * }
 */
public class ecs_hash_value_action_t {

    ecs_hash_value_action_t() {
        // Should not be called directly
    }

    /**
     * The function pointer signature, expressed as a functional interface
     */
    public interface Function {

        long apply(MemorySegment ptr);
    }

    /**
     * The descriptor takes one pointer and returns a uint64_t, which is read as a signed Java
     * long, so large hashes come out negative.
     */
    private static final FunctionDescriptor $DESC = FunctionDescriptor.of(
            flecs.C_LONG,
            flecs.C_POINTER
    );

    /**
     * The descriptor of this function pointer
     */
    public static FunctionDescriptor descriptor() {
        return $DESC;
    }

    private static final MethodHandle UP$MH = flecs.upcallHandle(ecs_hash_value_action_t.Function.class, "apply", $DESC);

    /**
     * Allocates a new upcall stub, whose implementation is defined by `fi`.
     * The lifetime of the returned segment is managed by `arena`
     */
    @SuppressWarnings("unused")
    public static MemorySegment allocate(Function fi, Arena arena) {
        // Native callers may invoke the stub only until the arena closes. An exception thrown from
        // fi during the upcall ends the JVM.
        return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
    }

    private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

    /**
     * Invoke the upcall stub `funcPtr`, with argument(s) `ptr`
     */
    @SuppressWarnings("unused")
    public static long invoke(MemorySegment funcPtr, MemorySegment ptr) {
        try {
            // ptr is passed through without a null check, so the native function receives whatever
            // address it holds.
            return (long) DOWN$MH.invokeExact(funcPtr, ptr);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
}
