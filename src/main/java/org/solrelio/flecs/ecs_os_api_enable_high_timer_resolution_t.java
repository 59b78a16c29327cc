package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

public class ecs_os_api_enable_high_timer_resolution_t
{
    public interface Function
    {
        void apply(boolean enable);
    }

    ecs_os_api_enable_high_timer_resolution_t()
    {
        // Should not be called directly
    }

    /**
     * ofVoid because nothing is returned. The single C_BOOL lines up with the boolean in apply and
     * invoke.
     */
    static final private FunctionDescriptor DESC =
        FunctionDescriptor.ofVoid(
	flecs.C_BOOL
);

    /**
     * The function pointer signature
     * {@snippet :
     * void (*ecs_os_api_enable_high_timer_resolution_t)(bool enable);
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
        // Native code may call this stub only while arena is open. Closing the arena frees the
        // stub and leaves the native pointer unusable.
        return Linker.nativeLinker().upcallStub(UP_HANDLE.bindTo(fi), DESC, arena);
    }

    final static private MethodHandle DOWN_HANDLE =
        Linker.nativeLinker().downcallHandle(DESC);

    public static void invoke(MemorySegment funcPtr,boolean enable)
    {
        try
        {
            // There is no cast here, so the call site returns void, which matches ofVoid.
            DOWN_HANDLE.invokeExact(funcPtr,enable);
        }
            catch (Throwable ex$)
        {
            throw new AssertionError("should not reach here", ex$);
        }
    }
}
