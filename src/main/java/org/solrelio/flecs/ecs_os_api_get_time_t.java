package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

public class ecs_os_api_get_time_t
{
    public interface Function
    {
        void apply(MemorySegment time_out);
    }

    ecs_os_api_get_time_t()
    {
        // Should not be called directly
    }

    /**
     * Only the pointer is described here. No ecs_time_t layout appears, so callers handle its
     * fields themselves.
     */
    static final private FunctionDescriptor DESC =
        FunctionDescriptor.ofVoid(
	flecs.C_POINTER
);

    /**
     * The function pointer signature
     * {@snippet :
     * void (*ecs_os_api_get_time_t)(ecs_time_t* time_out);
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
        // The stub stays valid only while arena is open. Native callers must not use it
        // afterwards.
        return Linker.nativeLinker().upcallStub(UP_HANDLE.bindTo(fi), DESC, arena);
    }

    final static private MethodHandle DOWN_HANDLE =
        Linker.nativeLinker().downcallHandle(DESC);

    public static void invoke(MemorySegment funcPtr,MemorySegment time_out)
    {
        try
        {
            // invokeExact needs both arguments statically typed as MemorySegment at this call
            // site.
            DOWN_HANDLE.invokeExact(funcPtr,time_out);
        }
            catch (Throwable ex$)
        {
            throw new AssertionError("should not reach here", ex$);
        }
    }
}
