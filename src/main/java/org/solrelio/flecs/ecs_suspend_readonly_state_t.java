package org.solrelio.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SequenceLayout;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct ecs_suspend_readonly_state_t {
 *     bool is_readonly;
 *     bool is_deferred;
 *     bool cmd_flushing;
 *     int32_t defer_count;
 *     ecs_entity_t scope;
 *     ecs_entity_t with;
 *     ecs_commands_t cmd_stack[2];
 *     ecs_commands_t *cmd;
 *     ecs_stage_t *stage;
 * }
 * }
 */
public class ecs_suspend_readonly_state_t {

    /**
     * This class only holds static accessors over a MemorySegment, so there is no reason to create
     * an instance.
     */
    ecs_suspend_readonly_state_t() {
        // Should not be called directly
    }

    /**
     * The one padding byte moves defer_count from offset 3 to offset 4, so the int sits on a
     * 4-byte boundary. structLayout rejects a member that is not aligned to its own alignment, so
     * removing this line makes class initialisation fail.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs.C_BOOL.withName("is_readonly"),
        flecs.C_BOOL.withName("is_deferred"),
        flecs.C_BOOL.withName("cmd_flushing"),
        MemoryLayout.paddingLayout(1),
        flecs.C_INT.withName("defer_count"),
        flecs.C_LONG.withName("scope"),
        flecs.C_LONG.withName("with"),
        MemoryLayout.sequenceLayout(2, ecs_commands_t.layout()).withName("cmd_stack"),
        flecs.C_POINTER.withName("cmd"),
        flecs.C_POINTER.withName("stage")
    ).withName("ecs_suspend_readonly_state_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout()
    { return $LAYOUT; }

    /**
     * Each field layout is selected by name from $LAYOUT, so these names must match the withName
     * strings used in the struct layout.
     */
    private static final ValueLayout.OfBoolean is_readonly$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("is_readonly"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool is_readonly
     * }
     */
    public static final ValueLayout.OfBoolean is_readonly$layout()
    { return is_readonly$LAYOUT; }

    private static final long is_readonly$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool is_readonly
     * }
     */
    public static final long is_readonly$offset()
    { return is_readonly$OFFSET; }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool is_readonly
     * }
     */
    public static boolean is_readonly(MemorySegment struct)
    { return struct.get(is_readonly$LAYOUT, is_readonly$OFFSET); }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool is_readonly
     * }
     */
    public static void is_readonly(MemorySegment struct, boolean fieldValue)
    { struct.set(is_readonly$LAYOUT, is_readonly$OFFSET, fieldValue); }

    private static final ValueLayout.OfBoolean is_deferred$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("is_deferred"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool is_deferred
     * }
     */
    public static final ValueLayout.OfBoolean is_deferred$layout()
    { return is_deferred$LAYOUT; }

    private static final long is_deferred$OFFSET = 1;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool is_deferred
     * }
     */
    public static final long is_deferred$offset()
    { return is_deferred$OFFSET; }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool is_deferred
     * }
     */
    public static boolean is_deferred(MemorySegment struct)
    { return struct.get(is_deferred$LAYOUT, is_deferred$OFFSET); }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool is_deferred
     * }
     */
    public static void is_deferred(MemorySegment struct, boolean fieldValue)
    { struct.set(is_deferred$LAYOUT, is_deferred$OFFSET, fieldValue); }

    private static final ValueLayout.OfBoolean cmd_flushing$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("cmd_flushing"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool cmd_flushing
     * }
     */
    public static final ValueLayout.OfBoolean cmd_flushing$layout()
    { return cmd_flushing$LAYOUT; }

    private static final long cmd_flushing$OFFSET = 2;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool cmd_flushing
     * }
     */
    public static final long cmd_flushing$offset()
    { return cmd_flushing$OFFSET; }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool cmd_flushing
     * }
     */
    public static boolean cmd_flushing(MemorySegment struct)
    { return struct.get(cmd_flushing$LAYOUT, cmd_flushing$OFFSET); }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool cmd_flushing
     * }
     */
    public static void cmd_flushing(MemorySegment struct, boolean fieldValue)
    { struct.set(cmd_flushing$LAYOUT, cmd_flushing$OFFSET, fieldValue); }

    private static final ValueLayout.OfInt defer_count$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("defer_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t defer_count
     * }
     */
    public static final ValueLayout.OfInt defer_count$layout()
    { return defer_count$LAYOUT; }

    private static final long defer_count$OFFSET = 4;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t defer_count
     * }
     */
    public static final long defer_count$offset()
    { return defer_count$OFFSET; }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t defer_count
     * }
     */
    public static int defer_count(MemorySegment struct)
    { return struct.get(defer_count$LAYOUT, defer_count$OFFSET); }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t defer_count
     * }
     */
    public static void defer_count(MemorySegment struct, int fieldValue)
    { struct.set(defer_count$LAYOUT, defer_count$OFFSET, fieldValue); }

    private static final ValueLayout.OfLong scope$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("scope"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t scope
     * }
     */
    public static final ValueLayout.OfLong scope$layout()
    { return scope$LAYOUT; }

    private static final long scope$OFFSET = 8;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_entity_t scope
     * }
     */
    public static final long scope$offset()
    { return scope$OFFSET; }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t scope
     * }
     */
    public static long scope(MemorySegment struct)
    { return struct.get(scope$LAYOUT, scope$OFFSET); }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t scope
     * }
     */
    public static void scope(MemorySegment struct, long fieldValue)
    { struct.set(scope$LAYOUT, scope$OFFSET, fieldValue); }

    private static final ValueLayout.OfLong with$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("with"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t with
     * }
     */
    public static final ValueLayout.OfLong with$layout()
    { return with$LAYOUT; }

    private static final long with$OFFSET = 16;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_entity_t with
     * }
     */
    public static final long with$offset()
    { return with$OFFSET; }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t with
     * }
     */
    public static long with(MemorySegment struct)
    { return struct.get(with$LAYOUT, with$OFFSET); }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t with
     * }
     */
    public static void with(MemorySegment struct, long fieldValue)
    { struct.set(with$LAYOUT, with$OFFSET, fieldValue); }

    /**
     * The selected layout is the whole two-element sequence. Its byteSize is used by the bulk
     * getter and setter to cover both elements at once.
     */
    private static final SequenceLayout cmd_stack$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("cmd_stack"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_commands_t cmd_stack[2]
     * }
     */
    public static final SequenceLayout cmd_stack$layout()
    { return cmd_stack$LAYOUT; }

    /**
     * cmd_stack starts right after the two 8-byte entity fields, at 8 + 8 + 8 = 24. Each offset
     * constant is written out rather than read from $LAYOUT, so it must be updated by hand if the
     * field order above changes.
     */
    private static final long cmd_stack$OFFSET = 24;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_commands_t cmd_stack[2]
     * }
     */
    public static final long cmd_stack$offset()
    { return cmd_stack$OFFSET; }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_commands_t cmd_stack[2]
     * }
     */
    public static MemorySegment cmd_stack(MemorySegment struct)
    { return struct.asSlice(cmd_stack$OFFSET, cmd_stack$LAYOUT.byteSize()); }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_commands_t cmd_stack[2]
     * }
     */
    public static void cmd_stack(MemorySegment struct, MemorySegment fieldValue)
    { MemorySegment.copy(fieldValue, 0, struct, cmd_stack$OFFSET, cmd_stack$LAYOUT.byteSize()); }

    /**
     * A single dimension of length 2, matching the sequence layout of cmd_stack.
     */
    private static long[] cmd_stack$DIMS = { 2 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * ecs_commands_t cmd_stack[2]
     * }
     */
    public static long[] cmd_stack$dimensions()
    { return cmd_stack$DIMS; }

    /**
     * The handle slices one ecs_commands_t out of the two-element sequence, given a base offset
     * and an element index.
     */
    private static final MethodHandle cmd_stack$ELEM_HANDLE = cmd_stack$LAYOUT.sliceHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * ecs_commands_t cmd_stack[2]
     * }
     */
    public static MemorySegment cmd_stack(MemorySegment struct, long index0)
    {
        try {
            // invokeExact needs the exact argument types. These are the segment, a long base
            // offset of cmd_stack$OFFSET, and a long element index. Passing an int index would fail
            // the call. An index outside 0..1 is rejected by the handle, and the catch below turns
            // that into an AssertionError rather than an IndexOutOfBoundsException.
            return (MemorySegment)cmd_stack$ELEM_HANDLE.invokeExact(struct, cmd_stack$OFFSET, index0);
        } catch (Throwable ex$) {
            // Every Throwable from the handle, including a bounds failure, is rethrown as an
            // AssertionError that wraps the cause.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * ecs_commands_t cmd_stack[2]
     * }
     */
    public static void cmd_stack(MemorySegment struct, long index0, MemorySegment fieldValue)
    { MemorySegment.copy(fieldValue, 0L, cmd_stack(struct, index0), 0L, ecs_commands_t.layout().byteSize()); }

    private static final AddressLayout cmd$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("cmd"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_commands_t *cmd
     * }
     */
    public static final AddressLayout cmd$layout()
    { return cmd$LAYOUT; }

    /**
     * 232 is 24 plus the 208 bytes of cmd_stack. That gives 104 bytes for each of the two
     * ecs_commands_t elements, which must agree with ecs_commands_t.layout().
     */
    private static final long cmd$OFFSET = 232;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_commands_t *cmd
     * }
     */
    public static final long cmd$offset()
    { return cmd$OFFSET; }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_commands_t *cmd
     * }
     */
    public static MemorySegment cmd(MemorySegment struct)
    { return struct.get(cmd$LAYOUT, cmd$OFFSET); }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_commands_t *cmd
     * }
     */
    public static void cmd(MemorySegment struct, MemorySegment fieldValue)
    { struct.set(cmd$LAYOUT, cmd$OFFSET, fieldValue); }

    private static final AddressLayout stage$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("stage"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_stage_t *stage
     * }
     */
    public static final AddressLayout stage$layout()
    { return stage$LAYOUT; }

    /**
     * stage follows the 8-byte cmd pointer, at 232 + 8 = 240. The whole struct therefore ends at
     * 248 bytes.
     */
    private static final long stage$OFFSET = 240;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_stage_t *stage
     * }
     */
    public static final long stage$offset()
    { return stage$OFFSET; }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_stage_t *stage
     * }
     */
    public static MemorySegment stage(MemorySegment struct)
    { return struct.get(stage$LAYOUT, stage$OFFSET); }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_stage_t *stage
     * }
     */
    public static void stage(MemorySegment struct, MemorySegment fieldValue)
    { struct.set(stage$LAYOUT, stage$OFFSET, fieldValue); }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts at element index and runs to the end of array, so it is not limited to
        // one element. For example, index 2 starts at byte 496. A negative index or one past the
        // end makes asSlice throw.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * The size (in bytes) of this struct
     */
    public static long sizeof() { return layout().byteSize(); }

    /**
     * Allocate a segment of size {@code layout().byteSize()} using {@code allocator}
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        // The segment gets the struct's size and 8-byte alignment from layout().
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // The size is elementCount times the struct size. For example, 3 elements take 3 * 248 =
        // 744 bytes.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is the single-struct case, delegating with an element count of 1.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // The returned segment spans elementCount structs from addr's address and is tied to
        // arena's lifetime. For example, 2 elements span 496 bytes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
