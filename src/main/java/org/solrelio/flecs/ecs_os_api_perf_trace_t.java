package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

public class ecs_os_api_perf_trace_t
{
    public interface Function
    {
        void apply(MemorySegment filename, long line, MemorySegment name);
    }

    ecs_os_api_perf_trace_t()
    {
        // Should not be called directly
    }

    /**
     * Unlike ecs_os_api_log_t, line here is C_LONG, so apply and invoke take a long rather than an
     * int.
     */
    static final private FunctionDescriptor DESC =
        FunctionDescriptor.ofVoid(
	flecs.C_POINTER,
	flecs.C_LONG,
	flecs.C_POINTER
);

    /**
     * The function pointer signature
     * {@snippet :
     * void (*ecs_os_api_perf_trace_t)(char const* filename, long line, char const* name);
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
        // fi becomes the bound receiver, and the stub lives only as long as arena.
        return Linker.nativeLinker().upcallStub(UP_HANDLE.bindTo(fi), DESC, arena);
    }

    final static private MethodHandle DOWN_HANDLE =
        Linker.nativeLinker().downcallHandle(DESC);

    public static void invoke(MemorySegment funcPtr,MemorySegment filename,long line,MemorySegment name)
    {
        try
        {
            // Arguments go in DESC order: the filename pointer, the long line, then the name
            // pointer. Exact types are required.
            DOWN_HANDLE.invokeExact(funcPtr,filename,line,name);
        }
            catch (Throwable ex$)
        {
            throw new AssertionError("should not reach here", ex$);
        }
    }
}
