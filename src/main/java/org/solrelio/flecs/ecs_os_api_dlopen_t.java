package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * Binds the ecs_os_api_dlopen_t native function pointer type. Every member is static.
 */
public class ecs_os_api_dlopen_t
{
    public interface Function
    {
        long apply(MemorySegment libname);
    }

    ecs_os_api_dlopen_t()
    {
        // Should not be called directly
    }

    /**
     * Keep this above both handles, because static fields initialise in textual order. C_LONG
     * matches the long that apply and invoke return.
     */
    static final private FunctionDescriptor DESC =
        FunctionDescriptor.of(
	flecs.C_LONG,
	flecs.C_POINTER
);

    /**
     * The function pointer signature
     * {@snippet :
     * long (*ecs_os_api_dlopen_t)(char const* libname);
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

    /**
     * No address is bound here, so each invoke passes the target function as funcPtr.
     */
    final static private MethodHandle DOWN_HANDLE =
        Linker.nativeLinker().downcallHandle(DESC);

    public static long invoke(MemorySegment funcPtr,MemorySegment libname)
    {
        try
        {
            // The (long) cast sets the exact return type that invokeExact requires. A NULL funcPtr
            // also fails and ends up as an AssertionError.
            return (long) DOWN_HANDLE.invokeExact(funcPtr,libname);
        }
            catch (Throwable ex$)
        {
            throw new AssertionError("should not reach here", ex$);
        }
    }
}
