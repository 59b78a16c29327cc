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
 * Java view of the native ecs_stack_cursor_t struct. It holds no state: every accessor takes the
 * struct's MemorySegment and reads or writes at a fixed byte offset, so the offsets below must
 * match the layout exactly.
 */
public class ecs_stack_cursor_t {

    ecs_stack_cursor_t() {
        // Should not be called directly
    }

    /**
     * Fields sit at 0 (prev), 8 (page), 16 (sp, 2 bytes) and 18 (is_free, 1 byte). The 5 padding
     * bytes bring 19 up to 24 so the size is a multiple of the 8-byte pointer alignment and array
     * elements stay aligned.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs.C_POINTER.withName("prev"),
        flecs.C_POINTER.withName("page"),
        flecs.C_SHORT.withName("sp"),
        flecs.C_BOOL.withName("is_free"),
        MemoryLayout.paddingLayout(5)
    ).withName("ecs_stack_cursor_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast holds because the "prev" element is declared with C_POINTER. Renaming the field in
     * $LAYOUT without changing this path makes class initialisation fail.
     */
    private static final AddressLayout prev$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("prev"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct ecs_stack_cursor_t *prev
     * }
     */
    public static final AddressLayout prev$layout() {
        return prev$LAYOUT;
    }

    /**
     * The offset is hard-coded rather than taken from $LAYOUT, so it has to be kept equal to the
     * layout's offset by hand whenever fields move.
     */
    private static final long prev$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct ecs_stack_cursor_t *prev
     * }
     */
    public static final long prev$offset() {
        return prev$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct ecs_stack_cursor_t *prev
     * }
     */
    public static MemorySegment prev(MemorySegment struct) {
        return struct.get(prev$LAYOUT, prev$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct ecs_stack_cursor_t *prev
     * }
     */
    public static void prev(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(prev$LAYOUT, prev$OFFSET, fieldValue);
    }

    private static final AddressLayout page$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("page"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct ecs_stack_page_t *page
     * }
     */
    public static final AddressLayout page$layout() {
        return page$LAYOUT;
    }

    /**
     * 8 because the one pointer before it takes 8 bytes, which assumes C_POINTER is 8 bytes wide.
     */
    private static final long page$OFFSET = 8;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct ecs_stack_page_t *page
     * }
     */
    public static final long page$offset() {
        return page$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct ecs_stack_page_t *page
     * }
     */
    public static MemorySegment page(MemorySegment struct) {
        return struct.get(page$LAYOUT, page$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct ecs_stack_page_t *page
     * }
     */
    public static void page(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(page$LAYOUT, page$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfShort sp$LAYOUT = (ValueLayout.OfShort)$LAYOUT.select(MemoryLayout.PathElement.groupElement("sp"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int16_t sp
     * }
     */
    public static final ValueLayout.OfShort sp$layout() {
        return sp$LAYOUT;
    }

    /**
     * 16 follows two 8-byte pointers. sp is a signed 16-bit value, so its range is -32768 to
     * 32767.
     */
    private static final long sp$OFFSET = 16;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int16_t sp
     * }
     */
    public static final long sp$offset() {
        return sp$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int16_t sp
     * }
     */
    public static short sp(MemorySegment struct) {
        return struct.get(sp$LAYOUT, sp$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int16_t sp
     * }
     */
    public static void sp(MemorySegment struct, short fieldValue) {
        struct.set(sp$LAYOUT, sp$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean is_free$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("is_free"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool is_free
     * }
     */
    public static final ValueLayout.OfBoolean is_free$layout() {
        return is_free$LAYOUT;
    }

    /**
     * 18 follows the 2-byte sp, and no padding is needed because a bool is byte-aligned.
     */
    private static final long is_free$OFFSET = 18;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool is_free
     * }
     */
    public static final long is_free$offset() {
        return is_free$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool is_free
     * }
     */
    public static boolean is_free(MemorySegment struct) {
        return struct.get(is_free$LAYOUT, is_free$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool is_free
     * }
     */
    public static void is_free(MemorySegment struct, boolean fieldValue) {
        struct.set(is_free$LAYOUT, is_free$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // This does no bounds check of its own beyond what asSlice enforces. The slice runs to the
        // end of array, not just one element; for index 2 it starts at byte 48.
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
        // elementCount is multiplied by 24 bytes; a count of 0 gives an empty segment.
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
        // This is used to give a raw native pointer, which usually has size zero, the bounds of
        // elementCount structs. The caller must be sure that much memory really exists at addr.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
