package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct EcsType {
 *     ecs_type_kind_t kind;
 *     _Bool existing;
 *     _Bool partial;
 * }
 * }
 */
public class EcsType {

    EcsType() {
        // Should not be called directly
    }

    /**
     * The two trailing padding bytes round the struct from 6 to 8 bytes (int 4 + bool 1 + bool 1 +
     * 2). That keeps array elements aligned to the int field, so sizeof() and asSlice strides
     * depend on them.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            flecs.C_INT.withName("kind"),
            flecs.C_BOOL.withName("existing"),
            flecs.C_BOOL.withName("partial"),
            MemoryLayout.paddingLayout(2)
    ).withName("EcsType");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final ValueLayout.OfInt kind$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("kind"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_type_kind_t kind
     * }
     */
    public static final ValueLayout.OfInt kind$layout() {
        return kind$LAYOUT;
    }

    private static final long kind$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_type_kind_t kind
     * }
     */
    public static final long kind$offset() {
        return kind$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_type_kind_t kind
     * }
     */
    public static int kind(MemorySegment struct) {
        return struct.get(kind$LAYOUT, kind$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_type_kind_t kind
     * }
     */
    public static void kind(MemorySegment struct, int fieldValue) {
        struct.set(kind$LAYOUT, kind$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean existing$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("existing"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * _Bool existing
     * }
     */
    public static final ValueLayout.OfBoolean existing$layout() {
        return existing$LAYOUT;
    }

    /**
     * The first byte after the 4-byte kind field.
     */
    private static final long existing$OFFSET = 4;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * _Bool existing
     * }
     */
    public static final long existing$offset() {
        return existing$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * _Bool existing
     * }
     */
    public static boolean existing(MemorySegment struct) {
        // Reads a single byte as a boolean.
        return struct.get(existing$LAYOUT, existing$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * _Bool existing
     * }
     */
    public static void existing(MemorySegment struct, boolean fieldValue) {
        struct.set(existing$LAYOUT, existing$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean partial$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("partial"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * _Bool partial
     * }
     */
    public static final ValueLayout.OfBoolean partial$layout() {
        return partial$LAYOUT;
    }

    /**
     * Directly follows existing with no padding between. The 2 padding bytes after it are never
     * read or written by any accessor.
     */
    private static final long partial$OFFSET = 5;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * _Bool partial
     * }
     */
    public static final long partial$offset() {
        return partial$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * _Bool partial
     * }
     */
    public static boolean partial(MemorySegment struct) {
        return struct.get(partial$LAYOUT, partial$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * _Bool partial
     * }
     */
    public static void partial(MemorySegment struct, boolean fieldValue) {
        struct.set(partial$LAYOUT, partial$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice has no length bound and runs to the end of array. For example, index 3 starts
        // at 3 * 8 = 24 bytes.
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
        // The element count times 8 must fit in a long. Otherwise building the sequence layout
        // throws before anything is allocated.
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
        // This is a restricted FFM call. The size is trusted as given, for example elementCount 4
        // gives 32 bytes, whether or not the native block is that large. The cleanup action runs
        // when arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
