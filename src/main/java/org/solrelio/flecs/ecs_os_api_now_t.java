package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * Binds a native function that takes no arguments and returns a C_LONG.
 */
public class ecs_os_api_now_t
{
    public interface Function
    {
        long apply();
    }

    ecs_os_api_now_t()
    {
        // Should not be called directly
    }

    /**
     * Keep this above UP_HANDLE and DOWN_HANDLE, because static initialisers run top to bottom.
     */
    static final private FunctionDescriptor DESC =
        FunctionDescriptor.of(
	flecs.C_LONG
);

    /**
     * The function pointer signature
     * {@snippet :
     * long (*ecs_os_api_now_t)(void);
     *}
     */
    public static FunctionDescriptor descriptor()
    {
        return DESC;
    }

    /**
     * "apply" must match Function's method name.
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

    public static long invoke(MemorySegment funcPtr)
    {
        try
        {
            // The (long) cast matches C_LONG exactly. A NULL funcPtr ends in an AssertionError.
            return (long) DOWN_HANDLE.invokeExact(funcPtr);
        }
            catch (Throwable ex$)
        {
            throw new AssertionError("should not reach here", ex$);
        }
    }
}
