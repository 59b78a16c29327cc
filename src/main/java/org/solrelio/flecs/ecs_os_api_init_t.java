package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * Binds the native init function pointer type, which has no arguments and no result.
 */
public class ecs_os_api_init_t
{
    public interface Function
    {
        void apply();
    }

    ecs_os_api_init_t()
    {
        // Should not be called directly
    }

    /**
     * Must come before UP_HANDLE and DOWN_HANDLE, which use it during class initialisation.
     */
    static final private FunctionDescriptor DESC =
        FunctionDescriptor.ofVoid(
);

    /**
     * The function pointer signature
     * {@snippet :
     * void (*ecs_os_api_init_t)(void);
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

    public static void invoke(MemorySegment funcPtr)
    {
        try
        {
            // The target address comes in as funcPtr. A NULL segment is rejected and rethrown as
            // an AssertionError.
            DOWN_HANDLE.invokeExact(funcPtr);
        }
            catch (Throwable ex$)
        {
            throw new AssertionError("should not reach here", ex$);
        }
    }
}
