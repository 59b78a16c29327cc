package org.solrelio.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct EcsScriptFunction {
 *     ecs_entity_t return_type;
 *     ecs_vec_t params;
 *     ecs_function_callback_t callback;
 *     void *ctx;
 * }
 * }
 */
public class EcsScriptFunction {

    EcsScriptFunction() {
        // Should not be called directly
    }

    /**
     * Field order and sizes must match the native struct exactly, since the fixed offsets below
     * are written against this layout. No padding is declared, so the offsets run straight on:
     * return_type 0, params 8, callback 24, ctx 32.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            flecs.C_LONG.withName("return_type"),
            ecs_vec_t.layout().withName("params"),
            flecs.C_POINTER.withName("callback"),
            flecs.C_POINTER.withName("ctx")
    ).withName("EcsScriptFunction");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final ValueLayout.OfLong return_type$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("return_type"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t return_type
     * }
     */
    public static final ValueLayout.OfLong return_type$layout() {
        return return_type$LAYOUT;
    }

    private static final long return_type$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_entity_t return_type
     * }
     */
    public static final long return_type$offset() {
        return return_type$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t return_type
     * }
     */
    public static long return_type(MemorySegment struct) {
        return struct.get(return_type$LAYOUT, return_type$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t return_type
     * }
     */
    public static void return_type(MemorySegment struct, long fieldValue) {
        struct.set(return_type$LAYOUT, return_type$OFFSET, fieldValue);
    }

    private static final GroupLayout params$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("params"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_vec_t params
     * }
     */
    public static final GroupLayout params$layout() {
        return params$LAYOUT;
    }

    /**
     * Eight bytes past return_type. Keep it equal to the offset of "params" in $LAYOUT, or reads
     * and writes land on the wrong field.
     */
    private static final long params$OFFSET = 8;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_vec_t params
     * }
     */
    public static final long params$offset() {
        return params$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_vec_t params
     * }
     */
    public static MemorySegment params(MemorySegment struct) {
        // The result is a view into the same memory as struct, not a copy, so writing through it
        // changes this struct's params in place.
        return struct.asSlice(params$OFFSET, params$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_vec_t params
     * }
     */
    public static void params(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly params$LAYOUT.byteSize() bytes from the start of fieldValue. A shorter
        // fieldValue makes the copy throw rather than write part of the field.
        MemorySegment.copy(fieldValue, 0L, struct, params$OFFSET, params$LAYOUT.byteSize());
    }

    private static final AddressLayout callback$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("callback"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_function_callback_t callback
     * }
     */
    public static final AddressLayout callback$layout() {
        return callback$LAYOUT;
    }

    /**
     * params starts at 8, so this offset only holds while ecs_vec_t spans 16 bytes (8 + 16 = 24).
     */
    private static final long callback$OFFSET = 24;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_function_callback_t callback
     * }
     */
    public static final long callback$offset() {
        return callback$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_function_callback_t callback
     * }
     */
    public static MemorySegment callback(MemorySegment struct) {
        // The returned address segment has zero length, so it must be reinterpreted before any
        // memory behind the pointer can be read.
        return struct.get(callback$LAYOUT, callback$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_function_callback_t callback
     * }
     */
    public static void callback(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(callback$LAYOUT, callback$OFFSET, fieldValue);
    }

    private static final AddressLayout ctx$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ctx"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *ctx
     * }
     */
    public static final AddressLayout ctx$layout() {
        return ctx$LAYOUT;
    }

    /**
     * callback is one pointer after offset 24. This gives 32 on a platform with 8-byte pointers.
     */
    private static final long ctx$OFFSET = 32;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *ctx
     * }
     */
    public static final long ctx$offset() {
        return ctx$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *ctx
     * }
     */
    public static MemorySegment ctx(MemorySegment struct) {
        return struct.get(ctx$LAYOUT, ctx$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *ctx
     * }
     */
    public static void ctx(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ctx$LAYOUT, ctx$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice has no length bound and runs to the end of array. For example, index 2 starts
        // at 2 * sizeof() and spans every element from there on.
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
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // The element count times the struct size must fit in a long. Otherwise building the
        // sequence layout throws before anything is allocated.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is a restricted FFM call. The size is trusted as given, so a count larger than the
        // native block allows reads past it. The cleanup action runs when arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
