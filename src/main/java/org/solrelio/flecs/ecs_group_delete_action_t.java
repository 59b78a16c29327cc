package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * {@snippet lang=c :
 * typedef void (*ecs_group_delete_action_t)(ecs_world_t *world, uint64_t group_id, void *group_ctx, void *group_by_ctx)
 * }
 */
public class ecs_group_delete_action_t {

    ecs_group_delete_action_t() {
        // Should not be called directly
    }

    /**
     * The function pointer signature, expressed as a functional interface
     */
    public interface Function {

        void apply(MemorySegment world, long group_id, MemorySegment group_ctx, MemorySegment group_by_ctx);
    }

    /**
     * The return type is void, and the parameters are world, group_id, group_ctx and group_by_ctx.
     * The uint64_t group id maps to a signed Java long.
     */
    private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            flecs.C_POINTER,
            flecs.C_LONG,
            flecs.C_POINTER,
            flecs.C_POINTER
    );

    /**
     * The descriptor of this function pointer
     */
    public static FunctionDescriptor descriptor() {
        return $DESC;
    }

    private static final MethodHandle UP$MH = flecs.upcallHandle(ecs_group_delete_action_t.Function.class, "apply", $DESC);

    /**
     * Allocates a new upcall stub, whose implementation is defined by `fi`.
     * The lifetime of the returned segment is managed by `arena`
     */
    @SuppressWarnings("unused")
    public static MemorySegment allocate(Function fi, Arena arena) {
        // The arena bounds the stub's lifetime, so keep it open as long as native code may call
        // the delete action.
        return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
    }

    private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

    /**
     * Invoke the upcall stub `funcPtr`, with argument(s) `world, group_id, group_ctx, group_by_ctx`
     */
    @SuppressWarnings("unused")
    public static void invoke(MemorySegment funcPtr, MemorySegment world, long group_id, MemorySegment group_ctx, MemorySegment group_by_ctx) {
        try {
            // funcPtr must be a real native function with this signature. A mismatched pointer
            // crashes the process rather than throwing.
            DOWN$MH.invokeExact(funcPtr, world, group_id, group_ctx, group_by_ctx);
        } catch (Throwable ex$) {
            // Any Throwable from the downcall, including a WrongMethodTypeException from
            // invokeExact, is turned into an AssertionError.
            throw new AssertionError("should not reach here", ex$);
        }
    }
}
