package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * Callback to free the context data.
 * {@snippet lang=c :
 * typedef void (*ecs_ctx_free_t)(void*)
 * }
 */

public class ecs_ctx_free_t {

    ecs_ctx_free_t() {
        // Should not be called directly
    }

    /**
     * The function pointer signature, expressed as a functional interface
     */
    public interface Function {
        void apply(MemorySegment _x0);
    }

    private static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
        flecs.C_POINTER
    );

    /**
     * The descriptor of this function pointer
     */
    public static FunctionDescriptor descriptor() {
        return DESC;
    }

    /**
     * The handle is looked up once; allocate binds it to each Function instance, so the instance
     * becomes the receiver of apply.
     */
    private static final MethodHandle UP_MH = flecs.upcallHandle(Function.class, "apply", DESC);

    /**
     * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
     * The lifetime of the returned segment is managed by {@code arena}
     */
    public static MemorySegment allocate(Function fi, Arena arena) {
        // The stub's native address is valid only while arena is open; calling it after the arena
        // closes is undefined.
        return Linker.nativeLinker().upcallStub(UP_MH.bindTo(fi), DESC, arena);
    }

    private static final MethodHandle DOWN_MH = Linker.nativeLinker().downcallHandle(DESC);

    /**
     * Invoke the upcall stub {@code funcPtr}, passing it the arguments {@code _x0}
     */
    public static void invoke(MemorySegment funcPtr,MemorySegment _x0) {
        try {
            // invokeExact needs the exact static types (MemorySegment, MemorySegment)void, so
            // widening or casting the arguments here breaks the call.
            DOWN_MH.invokeExact(funcPtr, _x0);
        } catch (Throwable ex$) {
           // Any Throwable, including a checked one, is wrapped so that callers need no throws
           // clause.
           throw new AssertionError("should not reach here", ex$);
        }
    }
}
