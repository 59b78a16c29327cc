package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

public class ecs_os_api_realloc_t
{
    public interface Function
    {
        MemorySegment apply(MemorySegment ptr, int size);
    }

    ecs_os_api_realloc_t()
    {
        // Should not be called directly
    }

    /**
     * The result comes first, then ptr and a 32-bit C_INT size. Because size is an int, sizes
     * above Integer.MAX_VALUE cannot be passed.
     */
    static final private FunctionDescriptor DESC =
        FunctionDescriptor.of(
	flecs.C_POINTER,
	flecs.C_POINTER,
	flecs.C_INT
);

    /**
     * The function pointer signature
     * {@snippet :
     * void* (*ecs_os_api_realloc_t)(void* ptr, int32_t size);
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
        // Native code may call the stub only while arena stays open.
        return Linker.nativeLinker().upcallStub(UP_HANDLE.bindTo(fi), DESC, arena);
    }

    final static private MethodHandle DOWN_HANDLE =
        Linker.nativeLinker().downcallHandle(DESC);

    public static MemorySegment invoke(MemorySegment funcPtr,MemorySegment ptr,int size)
    {
        try
        {
            // Both the cast and the int size must match DESC exactly for invokeExact.
            return (MemorySegment) DOWN_HANDLE.invokeExact(funcPtr,ptr,size);
        }
            catch (Throwable ex$)
        {
            throw new AssertionError("should not reach here", ex$);
        }
    }
}
