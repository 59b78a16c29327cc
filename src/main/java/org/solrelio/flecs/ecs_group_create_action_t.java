package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * {@snippet lang=c :
 * typedef void *(*ecs_group_create_action_t)(ecs_world_t *world, uint64_t group_id, void *group_by_ctx)
 * }
 */
public class ecs_group_create_action_t {

    ecs_group_create_action_t() {
        // Should not be called directly
    }

    /**
     * The function pointer signature, expressed as a functional interface
     */
    public interface Function {

        MemorySegment apply(MemorySegment world, long group_id, MemorySegment group_by_ctx);
    }

    /**
     * Arguments are world, group_id and group_by_ctx, and the return value is a pointer. C_LONG
     * stands in for uint64_t, so group ids above Long.MAX_VALUE appear as negative Java longs.
     */
    private static final FunctionDescriptor $DESC = FunctionDescriptor.of(
            flecs.C_POINTER,
            flecs.C_POINTER,
            flecs.C_LONG,
            flecs.C_POINTER
    );

    /**
     * The descriptor of this function pointer
     */
    public static FunctionDescriptor descriptor() {
        return $DESC;
    }

    private static final MethodHandle UP$MH = flecs.upcallHandle(ecs_group_create_action_t.Function.class, "apply", $DESC);

    /**
     * Allocates a new upcall stub, whose implementation is defined by `fi`.
     * The lifetime of the returned segment is managed by `arena`
     */
    @SuppressWarnings("unused")
    public static MemorySegment allocate(Function fi, Arena arena) {
        // The stub is valid only while the arena is open. Native code calling it after the arena
        // closes would jump to freed code.
        return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
    }

    private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

    /**
     * Invoke the upcall stub `funcPtr`, with argument(s) `world, group_id, group_by_ctx`
     */
    @SuppressWarnings("unused")
    public static MemorySegment invoke(MemorySegment funcPtr, MemorySegment world, long group_id, MemorySegment group_by_ctx) {
        try {
            // The argument types must match $DESC exactly, or invokeExact fails and is rethrown as
            // AssertionError.
            return (MemorySegment) DOWN$MH.invokeExact(funcPtr, world, group_id, group_by_ctx);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
}
