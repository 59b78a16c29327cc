package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * Wraps a native function pointer that takes and returns nothing. Only code in this package can
 * construct it.
 */
public class ecs_os_api_fini_t
{
    public interface Function
    {
        void apply();
    }

    ecs_os_api_fini_t()
    {
        // Should not be called directly
    }

    /**
     * An empty argument list. Keep it above UP_HANDLE and DOWN_HANDLE, which read it during static
     * initialisation.
     */
    static final private FunctionDescriptor DESC =
        FunctionDescriptor.ofVoid(
);

    /**
     * The function pointer signature
     * {@snippet :
     * void (*ecs_os_api_fini_t)(void);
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
            DOWN_HANDLE.invokeExact(funcPtr);
        }
            catch (Throwable ex$)
        {
            // Any Throwable from the native call path surfaces as an AssertionError, including a
            // NULL funcPtr.
            throw new AssertionError("should not reach here", ex$);
        }
    }
}
