package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * The mutex is carried as a long handle, not as a pointer segment.
 */
public class ecs_os_api_mutex_free_t
{
    public interface Function
    {
        void apply(long mutex);
    }

    ecs_os_api_mutex_free_t()
    {
        // Should not be called directly
    }

    /**
     * C_LONG here must agree with the long in apply and invoke, or invokeExact throws.
     */
    static final private FunctionDescriptor DESC =
        FunctionDescriptor.ofVoid(
	flecs.C_LONG
);

    /**
     * The function pointer signature
     * {@snippet :
     * void (*ecs_os_api_mutex_free_t)(long m);
     *}
     */
    public static FunctionDescriptor descriptor()
    {
        return DESC;
    }

    static final private MethodHandle UP_HANDLE =
            flecs.upcallHandle(Function.class, "apply", DESC);

    /**
    * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
    * The lifetime of the returned segment is managed by {@code arena}
    */
    public static MemorySegment allocate(Function fi, Arena arena)
    {
        return Linker.nativeLinker().upcallStub(UP_HANDLE.bindTo(fi), DESC, arena);
    }

    final static private MethodHandle DOWN_HANDLE =
        Linker.nativeLinker().downcallHandle(DESC);

    public static void invoke(MemorySegment funcPtr,long mutex)
    {
        try
        {
            // Any failure, including a NULL funcPtr, is rethrown as an AssertionError rather than
            // a checked exception.
            DOWN_HANDLE.invokeExact(funcPtr,mutex);
        }
            catch (Throwable ex$)
        {
            throw new AssertionError("should not reach here", ex$);
        }
    }
}
