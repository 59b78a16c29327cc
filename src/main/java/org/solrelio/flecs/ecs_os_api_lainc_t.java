package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

public class ecs_os_api_lainc_t
{
    public interface Function
    {
        long apply(MemorySegment value);
    }

    ecs_os_api_lainc_t()
    {
        // Should not be called directly
    }

    /**
     * A C_LONG result and one C_POINTER argument. The snippet names the pointee int64_t, but only
     * the address crosses here.
     */
    static final private FunctionDescriptor DESC =
        FunctionDescriptor.of(
	flecs.C_LONG,
	flecs.C_POINTER
);

    /**
     * The function pointer signature
     * {@snippet :
     * long (*ecs_os_api_lainc_t)(int64_t* value);
     *}
     */
    public static FunctionDescriptor descriptor()
    {
        return DESC;
    }

    /**
     * "apply" must name Function's method for this handle to bind.
     */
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

    public static long invoke(MemorySegment funcPtr,MemorySegment value)
    {
        try
        {
            // The (long) cast is required so invokeExact sees the declared return type.
            return (long) DOWN_HANDLE.invokeExact(funcPtr,value);
        }
            catch (Throwable ex$)
        {
            throw new AssertionError("should not reach here", ex$);
        }
    }
}
