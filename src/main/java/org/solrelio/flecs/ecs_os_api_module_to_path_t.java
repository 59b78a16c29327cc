package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

public class ecs_os_api_module_to_path_t
{
    public interface Function
    {
        MemorySegment apply(MemorySegment module_id);
    }

    ecs_os_api_module_to_path_t()
    {
        // Should not be called directly
    }

    /**
     * The first layout is the char* result and the second is module_id. FunctionDescriptor.of
     * always puts the return layout first.
     */
    static final private FunctionDescriptor DESC =
        FunctionDescriptor.of(
	flecs.C_POINTER,
	flecs.C_POINTER
);

    /**
     * The function pointer signature
     * {@snippet :
     * char* (*ecs_os_api_module_to_path_t)(char const* module_id);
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
        // Native code may use the stub only while arena stays open.
        return Linker.nativeLinker().upcallStub(UP_HANDLE.bindTo(fi), DESC, arena);
    }

    final static private MethodHandle DOWN_HANDLE =
        Linker.nativeLinker().downcallHandle(DESC);

    public static MemorySegment invoke(MemorySegment funcPtr,MemorySegment module_id)
    {
        try
        {
            // The (MemorySegment) cast gives invokeExact the exact return type. Any failure is
            // rethrown as an AssertionError.
            return (MemorySegment) DOWN_HANDLE.invokeExact(funcPtr,module_id);
        }
            catch (Throwable ex$)
        {
            throw new AssertionError("should not reach here", ex$);
        }
    }
}
