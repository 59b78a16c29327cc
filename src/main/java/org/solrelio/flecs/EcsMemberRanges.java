package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.util.function.Consumer;

/**
* {@snippet lang=c :
* struct EcsMemberRanges {
*     ecs_member_value_range_t value;
*     ecs_member_value_range_t warning;
*     ecs_member_value_range_t error;
* }
* }
*/
public class EcsMemberRanges {

    EcsMemberRanges() {
        // Should not be called directly
    }

    /**
     * There is no padding between the three ranges. The offsets 0, 16 and 32 below assume each
     * ecs_member_value_range_t layout is 16 bytes, giving 48 in total.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        ecs_member_value_range_t.layout().withName("value"),
        ecs_member_value_range_t.layout().withName("warning"),
        ecs_member_value_range_t.layout().withName("error")
    ).withName("EcsMemberRanges");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast holds because each field is a nested struct layout, not a value layout. Accessors
     * therefore deal in sub-segments, not primitives.
     */
    private static final GroupLayout value$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("value"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_member_value_range_t value
     * }
     */
    public static final GroupLayout value$layout() {
        return value$LAYOUT;
    }

    /**
     * This must match the position of "value" in $LAYOUT. It is used directly by the accessors, so
     * edits to the layout must update it by hand.
     */
    private static final long value$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_member_value_range_t value
     * }
     */
    public static final long value$offset() {
        return value$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_member_value_range_t value
     * }
     */
    public static MemorySegment value(MemorySegment struct) {
        // The returned slice shares memory with struct. Writes through it change struct, and it
        // becomes invalid when struct's arena closes.
        return struct.asSlice(value$OFFSET, value$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_member_value_range_t value
     * }
     */
    public static void value(MemorySegment struct, MemorySegment fieldValue) {
        // This copies exactly the size of a range from the start of fieldValue. A source smaller
        // than that throws IndexOutOfBoundsException, and extra bytes are ignored.
        MemorySegment.copy(fieldValue, 0L, struct, value$OFFSET, value$LAYOUT.byteSize());
    }

    private static final GroupLayout warning$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("warning"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_member_value_range_t warning
     * }
     */
    public static final GroupLayout warning$layout() {
        return warning$LAYOUT;
    }

    /**
     * This is one range size past value: 0 + 16.
     */
    private static final long warning$OFFSET = 16;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_member_value_range_t warning
     * }
     */
    public static final long warning$offset() {
        return warning$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_member_value_range_t warning
     * }
     */
    public static MemorySegment warning(MemorySegment struct) {
        return struct.asSlice(warning$OFFSET, warning$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_member_value_range_t warning
     * }
     */
    public static void warning(MemorySegment struct, MemorySegment fieldValue) {
        // Like the value setter, this copies by bytes. fieldValue need not have been allocated
        // with the range layout, only be large enough.
        MemorySegment.copy(fieldValue, 0L, struct, warning$OFFSET, warning$LAYOUT.byteSize());
    }

    private static final GroupLayout error$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("error"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_member_value_range_t error
     * }
     */
    public static final GroupLayout error$layout() {
        return error$LAYOUT;
    }

    /**
     * This is two range sizes in: 16 + 16. The struct ends at 48.
     */
    private static final long error$OFFSET = 32;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_member_value_range_t error
     * }
     */
    public static final long error$offset() {
        return error$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_member_value_range_t error
     * }
     */
    public static MemorySegment error(MemorySegment struct) {
        return struct.asSlice(error$OFFSET, error$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_member_value_range_t error
     * }
     */
    public static void error(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, error$OFFSET, error$LAYOUT.byteSize());
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice begins at index * 48 and extends to the end of array. Use reinterpret or
        // asSlice with a length to bound it to one element.
        return array.asSlice(layout().byteSize() * index);
    }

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
        // The result is laid out contiguously with no gaps between elements. Element i therefore
        // begins at i * sizeof().
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}.
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // The segment size is elementCount * 48. The caller must ensure the native memory behind
        // addr really is that large, since no check is made.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
