/*
 * Java foreign-memory binding for a native cursor struct made of a world pointer, a 32-entry scope
 * array, a depth counter, two flags and a lookup callback with its context pointer. Every accessor
 * is static and reads or writes one field of a caller-supplied MemorySegment at a fixed byte
 * offset, so callers first obtain a segment through allocate, allocateArray or reinterpret. The
 * nested lookup_action class converts between Java lambdas and native function pointers for the
 * callback field. The only shared state is the immutable layouts and method handles built when the
 * class initializes.
 */
package org.solrelio.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.Linker;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SequenceLayout;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;
import java.util.function.Consumer;

/**
 * Holds no instance state; each method works on whatever segment the caller passes in.
 */
public class ecs_meta_cursor_t {

    /**
     * Package-private, so outside code reaches this type only through its static members.
     */
    ecs_meta_cursor_t() {
        // Should not be called directly
    }

    /**
     * Member order mirrors the native struct; the 4 padding bytes move the flag that ends at 2060
     * up to 2064, so both trailing pointers sit on 8-byte boundaries, and removing them would
     * break the hard-coded offsets below.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs.C_POINTER.withName("world"),
        MemoryLayout.sequenceLayout(32, ecs_meta_scope_t.layout()).withName("scope"),
        flecs.C_SHORT.withName("depth"),
        flecs.C_BOOL.withName("valid"),
        flecs.C_BOOL.withName("is_primitive_scope"),
        MemoryLayout.paddingLayout(4),
        flecs.C_POINTER.withName("lookup_action"),
        flecs.C_POINTER.withName("lookup_ctx")
    ).withName("ecs_meta_cursor_t");

    public static final GroupLayout layout() {
        return $LAYOUT;
    }
    /**
     * Like every select here, this must come after $LAYOUT in source order, since static fields
     * initialize top to bottom.
     */
    private static final AddressLayout world$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("world"));

    public static final AddressLayout world$layout() {
        return world$LAYOUT;
    }

    private static final long world$OFFSET = 0;

    public static final long world$offset() {
        return world$OFFSET;
    }
    private static final ValueLayout.OfBoolean is_primitive_scope$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("is_primitive_scope"));

    /**
     * Reading through an address layout with no target layout yields a zero-length segment, which
     * must be reinterpreted before it can be dereferenced.
     */
    public static MemorySegment world(MemorySegment struct) {
         return struct.get(world$LAYOUT, world$OFFSET);
     }
    public static void world(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(world$LAYOUT, world$OFFSET, fieldValue);
    }
    private static final SequenceLayout scope$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("scope"));

    public static final SequenceLayout scope$layout() {
        return scope$LAYOUT;
    }

    /**
     * Begins right after the world pointer at 0.
     */
    private static final long scope$OFFSET = 8;

    public static final long scope$offset() {
        return scope$OFFSET;
    }

    /**
     * Returns a view, not a copy, so writes through it change the struct itself.
     */
    public static MemorySegment scope(MemorySegment struct) {
        return struct.asSlice(scope$OFFSET, scope$LAYOUT.byteSize());
    }
    /**
     * Copies the whole array's byte size from fieldValue, which must therefore be at least that
     * long.
     */
    public static void scope(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, scope$OFFSET, scope$LAYOUT.byteSize());
    }
    private static long[] scope$DIMS = { 32 };

    public static long[] scope$dimensions() {
        return scope$DIMS;
    }
    /**
     * The open sequence element makes the handle take the segment, a base offset and an element
     * index.
     */
    private static final MethodHandle scope$ELEM_HANDLE = scope$LAYOUT.sliceHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * index0 must be in 0..31. The slice handle checks the index against the sequence length, and
     * scope$OFFSET is the base offset into struct.
     */
    public static MemorySegment scope(MemorySegment struct, long index0) {
        try {
            return (MemorySegment)scope$ELEM_HANDLE.invokeExact(struct, scope$OFFSET, index0);
        } catch (Throwable ex$) {
            // Because this catches Throwable, an out-of-range index also surfaces as an
            // AssertionError carrying the real exception as its cause.
            throw new AssertionError("should not reach here", ex$);
        }
    }
    public static void scope(MemorySegment struct, long index0, MemorySegment fieldValue) {
        // Copies exactly one scope element's bytes into the slot that the two-argument overload
        // resolves.
        MemorySegment.copy(fieldValue, 0L, scope(struct, index0), 0L, ecs_meta_scope_t.layout().byteSize());
    }
    private static final ValueLayout.OfShort depth$LAYOUT = (ValueLayout.OfShort)$LAYOUT.select(MemoryLayout.PathElement.groupElement("depth"));

    public static final ValueLayout.OfShort depth$layout() {
        return depth$LAYOUT;
    }

    /**
     * 2056 = 8 + 2048, so these offsets assume the 32 scope elements occupy 2048 bytes in total.
     */
    private static final long depth$OFFSET = 2056;

    public static final long depth$offset() {
        return depth$OFFSET;
    }

    public static short depth(MemorySegment struct) {
        return struct.get(depth$LAYOUT, depth$OFFSET);
    }
    public static void depth(MemorySegment struct, short fieldValue) {
        struct.set(depth$LAYOUT, depth$OFFSET, fieldValue);
    }
    private static final ValueLayout.OfBoolean valid$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("valid"));

    public static final ValueLayout.OfBoolean valid$layout() {
        return valid$LAYOUT;
    }

    /**
     * Follows the 2-byte depth field directly, at 2056 + 2.
     */
    private static final long valid$OFFSET = 2058;

    public static final long valid$offset() {
        return valid$OFFSET;
    }

    public static boolean valid(MemorySegment struct) {
        return struct.get(valid$LAYOUT, valid$OFFSET);
    }
    public static void valid(MemorySegment struct, boolean fieldValue) {
        struct.set(valid$LAYOUT, valid$OFFSET, fieldValue);
    }

    public static final ValueLayout.OfBoolean is_primitive_scope$layout() {
        return is_primitive_scope$LAYOUT;
    }

    /**
     * Bytes 2060 through 2063 after this flag are the padding declared in the layout.
     */
    private static final long is_primitive_scope$OFFSET = 2059;

    public static final long is_primitive_scope$offset() {
        return is_primitive_scope$OFFSET;
    }

    public static boolean is_primitive_scope(MemorySegment struct) {
        return struct.get(is_primitive_scope$LAYOUT, is_primitive_scope$OFFSET);
    }

    public static void is_primitive_scope(MemorySegment struct, boolean fieldValue) {
        struct.set(is_primitive_scope$LAYOUT, is_primitive_scope$OFFSET, fieldValue);
    }
    /**
     * Wraps a native callback that takes three pointers and returns a long.
     */
    public static class lookup_action {

        lookup_action() {
            // Should not be called directly
        }

        public static interface Function {
            long apply(MemorySegment world, MemorySegment name, MemorySegment context);
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.of(flecs.C_LONG,
            flecs.C_POINTER,
            flecs.C_POINTER,
            flecs.C_POINTER
        );

        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        /**
         * Built once for the apply method; allocate binds it to a specific Function instance.
         */
        private static final MethodHandle UP$MH = flecs.upcallHandle(Function.class, "apply", $DESC);

        public static MemorySegment allocate(Function fi, Arena arena) {
            // The stub stays callable only while the arena is open; native code calling it after
            // close is invalid.
            return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
        }

        /**
         * The handle has no fixed target, so invoke passes the function address as the first
         * argument on every call.
         */
        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

        public static long invoke(MemorySegment funcPtr,MemorySegment world, MemorySegment name, MemorySegment context) {
            try {
                return (long)DOWN$MH.invokeExact(funcPtr, world, name, context);
            } catch (Throwable ex$) {
                throw new AssertionError("should not reach here", ex$);
            }
        }
    }

    private static final AddressLayout lookup_action$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("lookup_action"));

    public static final AddressLayout lookup_action$layout() {
        return lookup_action$LAYOUT;
    }

    /**
     * 2064 = 2060 plus the 4 padding bytes.
     */
    private static final long lookup_action$OFFSET = 2064;

    public static final long lookup_action$offset() {
        return lookup_action$OFFSET;
    }

    public static MemorySegment lookup_action(MemorySegment struct) {
        return struct.get(lookup_action$LAYOUT, lookup_action$OFFSET);
    }

    public static void lookup_action(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(lookup_action$LAYOUT, lookup_action$OFFSET, fieldValue);
    }

    private static final AddressLayout lookup_ctx$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("lookup_ctx"));

    public static final AddressLayout lookup_ctx$layout() {
        return lookup_ctx$LAYOUT;
    }

    /**
     * 2072 = 2064 + 8, directly after the lookup_action pointer.
     */
    private static final long lookup_ctx$OFFSET = 2072;

    public static final long lookup_ctx$offset() {
        return lookup_ctx$OFFSET;
    }

    public static MemorySegment lookup_ctx(MemorySegment struct) {
        return struct.get(lookup_ctx$LAYOUT, lookup_ctx$OFFSET);
    }

    public static void lookup_ctx(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(lookup_ctx$LAYOUT, lookup_ctx$OFFSET, fieldValue);
    }

    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Offset is sizeof times index, for example index 3 starts at 3 * sizeof; the slice runs
        // to the end of the array rather than covering one struct.
        return array.asSlice(layout().byteSize() * index);
    }

    public static long sizeof() { return layout().byteSize(); }

    public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate(layout()); }

    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
        // Lays the len structs out back to back, matching the stride that asSlice uses.
        return allocator.allocate(MemoryLayout.sequenceLayout(len, layout()));
    }

    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Treats addr as exactly one struct.
        return reinterpret(addr, 1, arena, cleanup);
    }

    public static MemorySegment reinterpret(MemorySegment addr, long count, Arena arena, Consumer<MemorySegment> cleanup) {
        // Gives a raw address, such as a pointer read from another struct, a size of count structs
        // and ties it to the arena; cleanup runs when the arena closes.
        return addr.reinterpret(layout().byteSize() * count, arena, cleanup);
    }

}
