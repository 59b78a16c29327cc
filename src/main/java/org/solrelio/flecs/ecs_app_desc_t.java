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
 * struct ecs_app_desc_t {
 *     float target_fps;
 *     float delta_time;
 *     int32_t threads;
 *     int32_t frames;
 *     bool enable_rest;
 *     bool enable_stats;
 *     uint16_t port;
 *     ecs_app_init_action_t init;
 *     void *ctx;
 * }
 * }
 */
public class ecs_app_desc_t {

    /**
     * Static accessors only; instances carry no state.
     */
    ecs_app_desc_t() {
        // Should not be called directly
    }
    /**
     * Ten fields with explicit padding. The floats and ints occupy 0 to 15, the two bools sit at
     * 16 and 17, and the short at 18 and 19. Four padding bytes then bring the first pointer to
     * 24, which is 8-byte aligned, and ctx ends at 40. structLayout does not insert padding itself
     * and rejects a misaligned pointer, so removing the padding would make class initialization
     * fail.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            flecs.C_FLOAT.withName("target_fps"),
            flecs.C_FLOAT.withName("delta_time"),
            flecs.C_INT.withName("threads"),
            flecs.C_INT.withName("frames"),
            flecs.C_BOOL.withName("enable_rest"),
            flecs.C_BOOL.withName("enable_stats"),
            flecs.C_SHORT.withName("port"),
            MemoryLayout.paddingLayout(4),
            flecs.C_POINTER.withName("init"),
            flecs.C_POINTER.withName("ctx")
    ).withName("ecs_app_desc_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final ValueLayout.OfFloat target_fps$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("target_fps"));
    private static final long target_fps$OFFSET = 0;

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float target_fps
     * }
     */
    public static final ValueLayout.OfFloat target_fps$layout() {
        return target_fps$LAYOUT;
    }

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float target_fps
     * }
     */
    public static final long target_fps$offset() {
        return target_fps$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float target_fps
     * }
     */
    public static float target_fps(MemorySegment struct) {
        return struct.get(target_fps$LAYOUT, target_fps$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float target_fps
     * }
     */
    public static void target_fps(MemorySegment struct, float fieldValue) {
        struct.set(target_fps$LAYOUT, target_fps$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat delta_time$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("delta_time"));
    private static final long delta_time$OFFSET = 4;

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float delta_time
     * }
     */
    public static final ValueLayout.OfFloat delta_time$layout() {
        return delta_time$LAYOUT;
    }

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float delta_time
     * }
     */
    public static final long delta_time$offset() {
        return delta_time$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float delta_time
     * }
     */
    public static float delta_time(MemorySegment struct) {
        return struct.get(delta_time$LAYOUT, delta_time$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float delta_time
     * }
     */
    public static void delta_time(MemorySegment struct, float fieldValue) {
        struct.set(delta_time$LAYOUT, delta_time$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt threads$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("threads"));
    private static final long threads$OFFSET = 8;

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t threads
     * }
     */
    public static final ValueLayout.OfInt threads$layout() {
        return threads$LAYOUT;
    }

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t threads
     * }
     */
    public static final long threads$offset() {
        return threads$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t threads
     * }
     */
    public static int threads(MemorySegment struct) {
        return struct.get(threads$LAYOUT, threads$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t threads
     * }
     */
    public static void threads(MemorySegment struct, int fieldValue) {
        struct.set(threads$LAYOUT, threads$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt frames$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("frames"));
    private static final long frames$OFFSET = 12;

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t frames
     * }
     */
    public static final ValueLayout.OfInt frames$layout() {
        return frames$LAYOUT;
    }

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t frames
     * }
     */
    public static final long frames$offset() {
        return frames$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t frames
     * }
     */
    public static int frames(MemorySegment struct) {
        return struct.get(frames$LAYOUT, frames$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t frames
     * }
     */
    public static void frames(MemorySegment struct, int fieldValue) {
        struct.set(frames$LAYOUT, frames$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean enable_rest$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("enable_rest"));
    /**
     * A C bool is one byte. A getter reading it returns true for any nonzero byte, and the setter
     * writes 1 or 0.
     */
    private static final long enable_rest$OFFSET = 16;

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool enable_rest
     * }
     */
    public static final ValueLayout.OfBoolean enable_rest$layout() {
        return enable_rest$LAYOUT;
    }

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool enable_rest
     * }
     */
    public static final long enable_rest$offset() {
        return enable_rest$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool enable_rest
     * }
     */
    public static boolean enable_rest(MemorySegment struct) {
        return struct.get(enable_rest$LAYOUT, enable_rest$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool enable_rest
     * }
     */
    public static void enable_rest(MemorySegment struct, boolean fieldValue) {
        struct.set(enable_rest$LAYOUT, enable_rest$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean enable_stats$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("enable_stats"));
    private static final long enable_stats$OFFSET = 17;

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool enable_stats
     * }
     */
    public static final ValueLayout.OfBoolean enable_stats$layout() {
        return enable_stats$LAYOUT;
    }

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool enable_stats
     * }
     */
    public static final long enable_stats$offset() {
        return enable_stats$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool enable_stats
     * }
     */
    public static boolean enable_stats(MemorySegment struct) {
        return struct.get(enable_stats$LAYOUT, enable_stats$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool enable_stats
     * }
     */
    public static void enable_stats(MemorySegment struct, boolean fieldValue) {
        struct.set(enable_stats$LAYOUT, enable_stats$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfShort port$LAYOUT = (ValueLayout.OfShort)$LAYOUT.select(MemoryLayout.PathElement.groupElement("port"));
    /**
     * The C type is unsigned but Java short is signed. Ports above 32767 read back negative; for
     * example, 65535 becomes -1. Use Short.toUnsignedInt to recover the number, and cast back to
     * short when setting.
     */
    private static final long port$OFFSET = 18;

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint16_t port
     * }
     */
    public static final ValueLayout.OfShort port$layout() {
        return port$LAYOUT;
    }

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint16_t port
     * }
     */
    public static final long port$offset() {
        return port$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint16_t port
     * }
     */
    public static short port(MemorySegment struct) {
        return struct.get(port$LAYOUT, port$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint16_t port
     * }
     */
    public static void port(MemorySegment struct, short fieldValue) {
        struct.set(port$LAYOUT, port$OFFSET, fieldValue);
    }

    private static final AddressLayout init$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("init"));
    /**
     * Placed after the four padding bytes that follow port, not at 20. A pointer is 8 bytes wide
     * here, which assumes a 64-bit platform.
     */
    private static final long init$OFFSET = 24;

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_app_init_action_t init
     * }
     */
    public static final AddressLayout init$layout() {
        return init$LAYOUT;
    }

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_app_init_action_t init
     * }
     */
    public static final long init$offset() {
        return init$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_app_init_action_t init
     * }
     */
    public static MemorySegment init(MemorySegment struct) {
        // Returns the stored function pointer as a zero-length segment. It must be reinterpreted
        // or linked through a downcall before it can be called; a null pointer comes back as
        // MemorySegment.NULL.
        return struct.get(init$LAYOUT, init$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_app_init_action_t init
     * }
     */
    public static void init(MemorySegment struct, MemorySegment fieldValue) {
        // Stores only the address. The upcall stub or memory behind it must stay alive as long as
        // native code may call or read it, so its arena must outlive this struct's use.
        struct.set(init$LAYOUT, init$OFFSET, fieldValue);
    }

    private static final AddressLayout ctx$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ctx"));
    private static final long ctx$OFFSET = 32;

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
        // The context pointer comes back with zero length, so reading through it requires
        // reinterpret with a known size.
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
        // The stride is 40 bytes. For example, index 3 starts at byte 120, and the slice extends
        // to the end of the array.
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
        // The size is elementCount * 40 and the alignment is 8, set by the pointer fields.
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
        // Sizes a raw native pointer to elementCount * 40 bytes and ties it to the arena's
        // lifetime. The length is not checked against the real allocation.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
