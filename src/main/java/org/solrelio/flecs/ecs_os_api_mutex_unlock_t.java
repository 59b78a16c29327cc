package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

public class ecs_os_api_mutex_unlock_t
{
    public interface Function
    {
        void apply(long mutex);
    }

    ecs_os_api_mutex_unlock_t()
    {
        // Should not be called directly
    }

    /**
     * Same descriptor as mutex_lock. A handle from mutex_new is a long, so it passes straight
     * through.
     */
    static final private FunctionDescriptor DESC =
        FunctionDescriptor.ofVoid(
	flecs.C_LONG
);

    /**
     * The function pointer signature
     * {@snippet :
     * void (*ecs_os_api_mutex_unlock_t)(long m);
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
        // Closing arena frees this stub. Native callers must not unlock through it afterwards.
        return Linker.nativeLinker().upcallStub(UP_HANDLE.bindTo(fi), DESC, arena);
    }

    final static private MethodHandle DOWN_HANDLE =
        Linker.nativeLinker().downcallHandle(DESC);

    public static void invoke(MemorySegment funcPtr,long mutex)
    {
        try
        {
            DOWN_HANDLE.invokeExact(funcPtr,mutex);
        }
            catch (Throwable ex$)
        {
            // The checked Throwable from invokeExact is wrapped so that invoke needs no throws
            // clause.
            throw new AssertionError("should not reach here", ex$);
        }
    }
}
