package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

public class ecs_os_api_log_t
{
    public interface Function
    {
        void apply(int level, MemorySegment file, int line, MemorySegment msg);
    }

    ecs_os_api_log_t()
    {
        // Should not be called directly
    }

    /**
     * Layouts run int, pointer, int, pointer, matching level, file, line and msg in that order.
     * Both level and line are 32-bit C_INT.
     */
    static final private FunctionDescriptor DESC =
        FunctionDescriptor.ofVoid(
	flecs.C_INT,
	flecs.C_POINTER,
	flecs.C_INT,
	flecs.C_POINTER
);

    /**
     * The function pointer signature
     * {@snippet :
     * void (*ecs_os_api_log_t)(int32_t level, char const* file, int32_t line, char const* msg);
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
        // The returned stub is freed with arena. Keep arena open while native code can still log
        // through it.
        return Linker.nativeLinker().upcallStub(UP_HANDLE.bindTo(fi), DESC, arena);
    }

    final static private MethodHandle DOWN_HANDLE =
        Linker.nativeLinker().downcallHandle(DESC);

    public static void invoke(MemorySegment funcPtr,int level,MemorySegment file,int line,MemorySegment msg)
    {
        try
        {
            // Argument types must exactly match DESC, or invokeExact throws.
            DOWN_HANDLE.invokeExact(funcPtr,level,file,line,msg);
        }
            catch (Throwable ex$)
        {
            throw new AssertionError("should not reach here", ex$);
        }
    }
}
