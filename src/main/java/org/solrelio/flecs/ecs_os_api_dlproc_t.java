package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

public class ecs_os_api_dlproc_t
{
    public interface Function
    {
        MemorySegment apply(long lib, MemorySegment procname);
    }

    ecs_os_api_dlproc_t()
    {
        // Should not be called directly
    }

    /**
     * Argument order must match Function.apply and invoke: the long lib handle, then the procname
     * pointer.
     */
    static final private FunctionDescriptor DESC =
        FunctionDescriptor.of(
	flecs.C_POINTER,
	flecs.C_LONG,
	flecs.C_POINTER
);

    /**
     * The function pointer signature
     * {@snippet :
     * void* (*ecs_os_api_dlproc_t)(long lib, char const* procname);
     *}
     */
    public static FunctionDescriptor descriptor()
    {
        return DESC;
    }

    /**
     * The method name "apply" given here must match Function's single method.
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

    public static MemorySegment invoke(MemorySegment funcPtr,long lib,MemorySegment procname)
    {
        try
        {
            // Arguments must have exactly these static types. Passing an int for lib would fail
            // invokeExact, which is rethrown below as an AssertionError.
            return (MemorySegment) DOWN_HANDLE.invokeExact(funcPtr,lib,procname);
        }
            catch (Throwable ex$)
        {
            throw new AssertionError("should not reach here", ex$);
        }
    }
}
