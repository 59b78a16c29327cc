package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * {@snippet lang=c :
 * void ecs_sort_table_action_t(const ecs_world_t *world, ecs_table_t *table, ecs_entity_t *entities, void *ptr, int32_t size, int32_t lo, int32_t hi, struct ecs_order_by_action_t *order_by)
 * }
 */
public class ecs_sort_table_action_t {

    ecs_sort_table_action_t() {
        // Should not be called directly
    }

    /**
     * The argument order and kinds must match the C signature exactly: four pointers, three 32-bit
     * ints, then the order_by pointer, with a void return.
     */
    private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
        flecs.C_POINTER,
        flecs.C_POINTER,
        flecs.C_POINTER,
        flecs.C_POINTER,
        flecs.C_INT,
        flecs.C_INT,
        flecs.C_INT,
        flecs.C_POINTER
    );

    /**
     * The function descriptor of this function pointer
     */
    public static FunctionDescriptor descriptor() {
        return $DESC;
    }

    private static final MethodHandle UP$MH = flecs.upcallHandle(Function.class, "apply", $DESC);

    /**
     * Allocate an upcall stub for the function {@code fi}
     */
    public static MemorySegment allocate(Function fi, Arena arena) {
        // The stub can be called only while arena is open. An exception that escapes fi.apply
        // during an upcall terminates the JVM.
        return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
    }

    /**
     * This handle is not bound to an address; invoke passes funcPtr as its first argument.
     */
    private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

    /**
     * Invoke the function with the given address with the argument(s) specified
     */
    public static void invoke(MemorySegment funcPtr, MemorySegment world, MemorySegment table, MemorySegment entities, MemorySegment ptr, int size, int lo, int hi, MemorySegment order_by) {
        try {
            // invokeExact requires the static argument types to match $DESC exactly: MemorySegment
            // for pointers and int for C_INT. Any Throwable it raises is rethrown as an
            // AssertionError.
            DOWN$MH.invokeExact(funcPtr, world, table, entities, ptr, size, lo, hi, order_by);
        } catch (Throwable e) {
            throw new AssertionError("should not reach here", e);
        }
    }

    public interface Function {

        void apply(MemorySegment world, MemorySegment table, MemorySegment entities, MemorySegment ptr, int size, int lo, int hi, MemorySegment order_by);
    }

}
