package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

public class ecs_os_api_free_t
{
    public interface Function
    {
        void apply(MemorySegment ptr);
    }

    ecs_os_api_free_t()
    {
        // Should not be called directly
    }

    /**
     * One C_POINTER argument and no result. The layout order must match Function.apply and invoke.
     */
    static final private FunctionDescriptor DESC =
        FunctionDescriptor.ofVoid(
	flecs.C_POINTER
);

    /**
     * The function pointer signature
     * {@snippet :
     * void (*ecs_os_api_free_t)(void* ptr);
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
        // bindTo(fi) makes fi the receiver, so every native call through the stub runs fi.apply.
        return Linker.nativeLinker().upcallStub(UP_HANDLE.bindTo(fi), DESC, arena);
    }

    final static private MethodHandle DOWN_HANDLE =
        Linker.nativeLinker().downcallHandle(DESC);

    public static void invoke(MemorySegment funcPtr,MemorySegment ptr)
    {
        try
        {
            // funcPtr is the target address, since DOWN_HANDLE was built without one.
            DOWN_HANDLE.invokeExact(funcPtr,ptr);
        }
            catch (Throwable ex$)
        {
            throw new AssertionError("should not reach here", ex$);
        }
    }
}
