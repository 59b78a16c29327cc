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
 * struct ecs_function_desc_t {
 *     const char *name;
 *     ecs_entity_t parent;
 *     ecs_script_parameter_t params[16];
 *     ecs_entity_t return_type;
 *     ecs_function_callback_t callback;
 *     void *ctx;
 * }
 * }
 */
public class ecs_function_desc_t {

    ecs_function_desc_t() {
        // Should not be called directly
    }

    /**
     * Field order and sizes must match the native struct exactly, because the hard-coded offsets
     * below assume this order. Name and parent take 8 bytes each, so params starts at 16. The gap
     * from 16 to 272 is 256 bytes, or 16 bytes per element across 16 elements. That makes
     * return_type 272, callback 280, ctx 288, and the total 296.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout
            .structLayout(
                    flecs.C_POINTER.withName("name"), flecs.C_LONG.withName("parent"),
                    MemoryLayout.sequenceLayout(16, ecs_script_parameter_t.layout()).withName("params"),
                    flecs.C_LONG.withName("return_type"), flecs.C_POINTER.withName("callback"),
                    flecs.C_POINTER.withName("ctx"))
            .withName("ecs_function_desc_t");

    /**
     * The layout of this struct
     */

    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final AddressLayout name$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("name"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char *name
     * }
     */

    public static final AddressLayout name$layout() {
        return name$LAYOUT;
    }

    private static final long name$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char *name
     * }
     */

    public static final long name$offset() {
        return name$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char *name
     * }
     */

    public static MemorySegment name(MemorySegment struct) {
        return struct.get(name$LAYOUT, name$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *name
     * }
     */

    public static void name(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(name$LAYOUT, name$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong parent$LAYOUT = (ValueLayout.OfLong) $LAYOUT.select(MemoryLayout.PathElement.groupElement("parent"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t parent
     * }
     */

    public static final ValueLayout.OfLong parent$layout() {
        return parent$LAYOUT;
    }

    private static final long parent$OFFSET = 8;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_entity_t parent
     * }
     */

    public static final long parent$offset() {
        return parent$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t parent
     * }
     */

    public static long parent(MemorySegment struct) {
        return struct.get(parent$LAYOUT, parent$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t parent
     * }
     */

    public static void parent(MemorySegment struct, long fieldValue) {
        struct.set(parent$LAYOUT, parent$OFFSET, fieldValue);
    }

    private static final SequenceLayout params$LAYOUT = (SequenceLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("params"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_script_parameter_t params[16]
     * }
     */

    public static final SequenceLayout params$layout() {
        return params$LAYOUT;
    }

    /**
     * Params sits directly after name and parent, which take 8 bytes each.
     */
    private static final long params$OFFSET = 16;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_script_parameter_t params[16]
     * }
     */

    public static final long params$offset() {
        return params$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_script_parameter_t params[16]
     * }
     */

    public static MemorySegment params(MemorySegment struct) {
        // The result is a view into the struct, not a copy, so writes through it change the
        // struct. It is also only valid while the struct's memory is.
        return struct.asSlice(params$OFFSET, params$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_script_parameter_t params[16]
     * }
     */

    public static void params(MemorySegment struct, MemorySegment fieldValue) {
        // Copies the full 16-element array size from fieldValue. A source segment smaller than
        // that throws instead of doing a partial copy.
        MemorySegment.copy(fieldValue, 0L, struct, params$OFFSET, params$LAYOUT.byteSize());
    }

    /**
     * This array is not final and is returned as is, so callers can change the shared dimensions.
     */
    private static long[] params$DIMS = {16};

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * ecs_script_parameter_t params[16]
     * }
     */

    public static long[] params$dimensions() {
        return params$DIMS;
    }

    private static final MethodHandle params$ELEM_HANDLE = params$LAYOUT.sliceHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * ecs_script_parameter_t params[16]
     * }
     */

    public static MemorySegment params(MemorySegment struct, long index0) {
        try {
            // params$OFFSET is the base offset of the params slice within struct. An index
            // outside 0 to 15 is rejected by the handle's bounds check, and that exception
            // surfaces as the AssertionError below.
            return (MemorySegment) params$ELEM_HANDLE.invokeExact(struct, params$OFFSET, index0);
        } catch (Throwable ex$) {
            // invokeExact declares Throwable, so any runtime failure, including a bad index, is
            // wrapped here.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * ecs_script_parameter_t params[16]
     * }
     */

    public static void params(MemorySegment struct, long index0, MemorySegment fieldValue) {
        // Only one element's bytes are copied into the selected slot. The other elements stay
        // untouched.
        MemorySegment.copy(fieldValue, 0L, params(struct, index0), 0L, ecs_script_parameter_t.layout().byteSize());
    }

    private static final ValueLayout.OfLong return_type$LAYOUT = (ValueLayout.OfLong) $LAYOUT.select(MemoryLayout.PathElement.groupElement("return_type"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t return_type
     * }
     */

    public static final ValueLayout.OfLong return_type$layout() {
        return return_type$LAYOUT;
    }

    /**
     * 272 is 16 plus the 256-byte params array. If ecs_script_parameter_t changes size, this
     * offset and the two after it go stale, while the layout does not.
     */
    private static final long return_type$OFFSET = 272;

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

    private static final AddressLayout callback$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("callback"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_function_callback_t callback
     * }
     */

    public static final AddressLayout callback$layout() {
        return callback$LAYOUT;
    }

    private static final long callback$OFFSET = 280;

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

    private static final AddressLayout ctx$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("ctx"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *ctx
     * }
     */

    public static final AddressLayout ctx$layout() {
        return ctx$LAYOUT;
    }

    private static final long ctx$OFFSET = 288;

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
     * Obtains a slice of `array` which selects the array element at `index`.
     * The returned segment has address `array.address() + index * layout().byteSize()`
     */

    public static MemorySegment asSlice(MemorySegment array, long index) {
        // This does no bounds check against an element count. Slicing past the end of array throws
        // from asSlice.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * The size (in bytes) of this struct
     */

    public static long sizeof() {
        return layout().byteSize();
    }

    /**
     * Allocate a segment of size `layout().byteSize()` using `allocator`
     */

    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size `elementCount` using `allocator`.
     * The returned segment has size `elementCount * layout().byteSize()`.
     */

    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // The element count multiplied by 296 bytes must fit in the allocator. A count of zero
        // gives an empty segment.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets `addr` using target `arena` and `cleanup` (if any).
     * The returned segment has size `layout().byteSize()`
     */

    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets `addr` using target `arena` and `cleanup` (if any).
     * The returned segment has size `elementCount * layout().byteSize()`
     */

    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // This trusts addr to really point at elementCount structs. A null arena is refused with a
        // NullPointerException; cleanup may be null.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
