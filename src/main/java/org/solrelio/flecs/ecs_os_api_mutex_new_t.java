package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

public class ecs_os_api_mutex_new_t
{
    public interface Function
    {
        long apply();
    }

    ecs_os_api_mutex_new_t()
    {
        // Should not be called directly
    }

    /**
     * Only a result layout is given: no arguments, and a C_LONG handle is returned.
     */
    static final private FunctionDescriptor DESC =
        FunctionDescriptor.of(
	flecs.C_LONG
);

    /**
     * The function pointer signature
     * {@snippet :
     * long (*ecs_os_api_mutex_new_t)(void);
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
        // The stub must outlive every native call to it, so arena must not close before then.
        return Linker.nativeLinker().upcallStub(UP_HANDLE.bindTo(fi), DESC, arena);
    }

    final static private MethodHandle DOWN_HANDLE =
        Linker.nativeLinker().downcallHandle(DESC);

    public static long invoke(MemorySegment funcPtr)
    {
        try
        {
            // Without the (long) cast, invokeExact would see an Object return type and throw.
            return (long) DOWN_HANDLE.invokeExact(funcPtr);
        }
            catch (Throwable ex$)
        {
            throw new AssertionError("should not reach here", ex$);
        }
    }
}
