package org.solrelio.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfBoolean;
import java.lang.foreign.ValueLayout.OfInt;
import java.lang.foreign.ValueLayout.OfShort;
import java.util.function.Consumer;

/**
 * @param vars {@snippet lang=c :
 * ecs_var_t *vars
 * }
 * @param query_vars {@snippet lang=c :
 * ecs_var_t *query_vars
 * }
 * @param ops {@snippet lang=c :
 * ecs_query_op_t *ops
 * }
 * @param op_ctx {@snippet lang=c :
 * ecs_query_op_ctx_t *op_ctx
 * }
 * @param written {@snippet lang=c :
 * uint64_t *written
 * }
 * @param group pointer field {@code group}
 * @param tables pointer field {@code tables}
 * @param all_tables pointer field {@code all_tables}
 * @param elem pointer field {@code elem}
 * @param cur {@snippet lang=c :
 * int32_t cur
 * }
 * @param all_cur {@snippet lang=c :
 * int32_t all_cur
 * }
 * @param profile {@snippet lang=c :
 * ecs_query_op_profile_t *profile
 * }
 * @param op {@snippet lang=c :
 * int16_t op
 * }
 * @param iter_single_group {@snippet lang=c :
 * _Bool iter_single_group
 * }
 */
public class ecs_query_iter_t {

    ecs_query_iter_t() {
        // Should not be called directly
    }

    /**
     * Field order and widths must match the native struct exactly, because every offset constant
     * below is written out by hand rather than derived from this layout. Eight pointers fill 0..63
     * and elem ends at 72. The two int32 fields take 72..79 and profile takes 80..87. After op
     * (88..89) and iter_single_group (90), the five padding bytes bring the total to 96. That is a
     * multiple of 8, so consecutive array elements keep their pointers 8-byte aligned.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            flecs.C_POINTER.withName("vars"),
            flecs.C_POINTER.withName("query_vars"),
            flecs.C_POINTER.withName("ops"),
            flecs.C_POINTER.withName("op_ctx"),
            flecs.C_POINTER.withName("written"),
            flecs.C_POINTER.withName("group"),
            flecs.C_POINTER.withName("tables"),
            flecs.C_POINTER.withName("all_tables"),
            flecs.C_POINTER.withName("elem"),
            flecs.C_INT.withName("cur"),
            flecs.C_INT.withName("all_cur"),
            flecs.C_POINTER.withName("profile"),
            flecs.C_SHORT.withName("op"),
            flecs.C_BOOL.withName("iter_single_group"),
            MemoryLayout.paddingLayout(5)
            ).withName(ecs_query_iter_t.class.getSimpleName());

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        // The same layout instance is returned on every call. sizeof, allocate, asSlice and
        // reinterpret all size memory from it, so any change here changes all of them together.
        return $LAYOUT;
    }

    /**
     * The cast is checked when the class initializes. If the named element stops being a pointer
     * layout, loading the class fails with ClassCastException instead of misreading memory later.
     */
    private static final AddressLayout vars$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("vars"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_var_t *vars
     * }
     */
    public static final AddressLayout vars$layout() {
        return vars$LAYOUT;
    }

    /**
     * This must equal the byte offset of vars in the layout above. Nothing here cross-checks the
     * two, so reordering fields requires updating every offset constant by hand.
     */
    private static final long vars$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_var_t *vars
     * }
     */
    public static final long vars$offset() {
        return vars$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_var_t *vars
     * }
     */
    public static MemorySegment vars(MemorySegment struct) {
        // The returned segment holds only the stored address and has zero length. Reinterpret it
        // to the pointee's size before reading through it. A null pointer in the struct comes back
        // as a segment with address 0, not as Java null.
        return struct.get(vars$LAYOUT, vars$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_var_t *vars
     * }
     */
    public static void vars(MemorySegment struct, MemorySegment fieldValue) {
        // The segment's address is stored as is. The struct does not own the pointee, and nothing
        // here keeps that memory alive.
        struct.set(vars$LAYOUT, vars$OFFSET, fieldValue);
    }

    private static final AddressLayout query_vars$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("query_vars"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_var_t *query_vars
     * }
     */
    public static final AddressLayout query_vars$layout() {
        return query_vars$LAYOUT;
    }

    /**
     * 8 = one pointer past vars, since every pointer field is 8 bytes wide in this layout.
     */
    private static final long query_vars$OFFSET = 8;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_var_t *query_vars
     * }
     */
    public static final long query_vars$offset() {
        return query_vars$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_var_t *query_vars
     * }
     */
    public static MemorySegment query_vars(MemorySegment struct) {
        return struct.get(query_vars$LAYOUT, query_vars$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_var_t *query_vars
     * }
     */
    public static void query_vars(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(query_vars$LAYOUT, query_vars$OFFSET, fieldValue);
    }

    private static final AddressLayout ops$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ops"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_query_op_t *ops
     * }
     */
    public static final AddressLayout ops$layout() {
        return ops$LAYOUT;
    }

    private static final long ops$OFFSET = 16;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_query_op_t *ops
     * }
     */
    public static final long ops$offset() {
        return ops$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_query_op_t *ops
     * }
     */
    public static MemorySegment ops(MemorySegment struct) {
        return struct.get(ops$LAYOUT, ops$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_query_op_t *ops
     * }
     */
    public static void ops(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ops$LAYOUT, ops$OFFSET, fieldValue);
    }

    private static final AddressLayout op_ctx$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("op_ctx"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_query_op_ctx_t *op_ctx
     * }
     */
    public static final AddressLayout op_ctx$layout() {
        return op_ctx$LAYOUT;
    }

    /**
     * 24 = fourth pointer slot (3 * 8).
     */
    private static final long op_ctx$OFFSET = 24;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_query_op_ctx_t *op_ctx
     * }
     */
    public static final long op_ctx$offset() {
        return op_ctx$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_query_op_ctx_t *op_ctx
     * }
     */
    public static MemorySegment op_ctx(MemorySegment struct) {
        return struct.get(op_ctx$LAYOUT, op_ctx$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_query_op_ctx_t *op_ctx
     * }
     */
    public static void op_ctx(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(op_ctx$LAYOUT, op_ctx$OFFSET, fieldValue);
    }

    private static final AddressLayout written$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("written"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint64_t *written
     * }
     */
    public static final AddressLayout written$layout() {
        return written$LAYOUT;
    }

    private static final long written$OFFSET = 32;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint64_t *written
     * }
     */
    public static final long written$offset() {
        return written$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint64_t *written
     * }
     */
    public static MemorySegment written(MemorySegment struct) {
        return struct.get(written$LAYOUT, written$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint64_t *written
     * }
     */
    public static void written(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(written$LAYOUT, written$OFFSET, fieldValue);
    }

    /**
     * group carries no C type in the docs, but the layout still treats it as a plain 8-byte
     * address.
     */
    private static final AddressLayout group$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("group"));

    /**
     * Layout for pointer field {@code group}
     */
    public static final AddressLayout group$layout() {
        return group$LAYOUT;
    }

    /**
     * 40 = sixth pointer slot (5 * 8).
     */
    private static final long group$OFFSET = 40;

    /**
     * Offset for pointer field {@code group}
     */
    public static final long group$offset() {
        return group$OFFSET;
    }

    /**
     * Getter for pointer field {@code group}
     */
    public static MemorySegment group(MemorySegment struct) {
        return struct.get(group$LAYOUT, group$OFFSET);
    }

    /**
     * Setter for pointer field {@code group}
     */
    public static void group(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(group$LAYOUT, group$OFFSET, fieldValue);
    }

    private static final AddressLayout tables$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("tables"));

    /**
     * Layout for pointer field {@code tables}
     */
    public static final AddressLayout tables$layout() {
        return tables$LAYOUT;
    }

    /**
     * 48 = seventh pointer slot (6 * 8).
     */
    private static final long tables$OFFSET = 48;

    /**
     * Offset for pointer field {@code tables}
     */
    public static final long tables$offset() {
        return tables$OFFSET;
    }

    /**
     * Getter for pointer field {@code tables}
     */
    public static MemorySegment tables(MemorySegment struct) {
        return struct.get(tables$LAYOUT, tables$OFFSET);
    }

    /**
     * Setter for pointer field {@code tables}
     */
    public static void tables(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(tables$LAYOUT, tables$OFFSET, fieldValue);
    }

    private static final AddressLayout all_tables$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("all_tables"));

    /**
     * Layout for pointer field {@code all_tables}
     */
    public static final AddressLayout all_tables$layout() {
        return all_tables$LAYOUT;
    }

    /**
     * 56 = eighth pointer slot (7 * 8).
     */
    private static final long all_tables$OFFSET = 56;

    /**
     * Offset for pointer field {@code all_tables}
     */
    public static final long all_tables$offset() {
        return all_tables$OFFSET;
    }

    /**
     * Getter for pointer field {@code all_tables}
     */
    public static MemorySegment all_tables(MemorySegment struct) {
        return struct.get(all_tables$LAYOUT, all_tables$OFFSET);
    }

    /**
     * Setter for pointer field {@code all_tables}
     */
    public static void all_tables(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(all_tables$LAYOUT, all_tables$OFFSET, fieldValue);
    }

    private static final AddressLayout elem$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("elem"));

    /**
     * Layout for pointer field {@code elem}
     */
    public static final AddressLayout elem$layout() {
        return elem$LAYOUT;
    }

    /**
     * 64 = ninth and last leading pointer slot (8 * 8). The first non-pointer field starts at 72.
     */
    private static final long elem$OFFSET = 64;

    /**
     * Offset for pointer field {@code elem}
     */
    public static final long elem$offset() {
        return elem$OFFSET;
    }

    /**
     * Getter for pointer field {@code elem}
     */
    public static MemorySegment elem(MemorySegment struct) {
        return struct.get(elem$LAYOUT, elem$OFFSET);
    }

    /**
     * Setter for pointer field {@code elem}
     */
    public static void elem(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(elem$LAYOUT, elem$OFFSET, fieldValue);
    }

    /**
     * Casting to OfInt makes the getter return a Java int directly. The native int32_t range
     * matches Java int, so no widening or masking is needed.
     */
    private static final OfInt cur$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("cur"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t cur
     * }
     */
    public static final OfInt cur$layout() {
        return cur$LAYOUT;
    }

    /**
     * 72 = nine pointers * 8 bytes. It directly follows elem with no padding, because 72 is
     * already 4-aligned.
     */
    private static final long cur$OFFSET = 72;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t cur
     * }
     */
    public static final long cur$offset() {
        return cur$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t cur
     * }
     */
    public static int cur(MemorySegment struct) {
        return struct.get(cur$LAYOUT, cur$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t cur
     * }
     */
    public static void cur(MemorySegment struct, int fieldValue) {
        struct.set(cur$LAYOUT, cur$OFFSET, fieldValue);
    }

    private static final OfInt all_cur$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("all_cur"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t all_cur
     * }
     */
    public static final OfInt all_cur$layout() {
        return all_cur$LAYOUT;
    }

    /**
     * 76 = cur (72) + 4. The two int32 fields together fill exactly 8 bytes, so profile lands
     * 8-aligned at 80 without padding.
     */
    private static final long all_cur$OFFSET = 76;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t all_cur
     * }
     */
    public static final long all_cur$offset() {
        return all_cur$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t all_cur
     * }
     */
    public static int all_cur(MemorySegment struct) {
        return struct.get(all_cur$LAYOUT, all_cur$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t all_cur
     * }
     */
    public static void all_cur(MemorySegment struct, int fieldValue) {
        struct.set(all_cur$LAYOUT, all_cur$OFFSET, fieldValue);
    }

    private static final AddressLayout profile$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("profile"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_query_op_profile_t *profile
     * }
     */
    public static final AddressLayout profile$layout() {
        return profile$LAYOUT;
    }

    /**
     * 80 is pointer-aligned only because the two preceding ints sum to 8 bytes. Inserting or
     * removing a 4-byte field before this would require explicit padding.
     */
    private static final long profile$OFFSET = 80;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_query_op_profile_t *profile
     * }
     */
    public static final long profile$offset() {
        return profile$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_query_op_profile_t *profile
     * }
     */
    public static MemorySegment profile(MemorySegment struct) {
        return struct.get(profile$LAYOUT, profile$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_query_op_profile_t *profile
     * }
     */
    public static void profile(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(profile$LAYOUT, profile$OFFSET, fieldValue);
    }

    /**
     * int16_t maps to Java short. Values read back keep their sign, and values set are truncated
     * by the short parameter type.
     */
    private static final OfShort op$LAYOUT = (OfShort)$LAYOUT.select(MemoryLayout.PathElement.groupElement("op"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int16_t op
     * }
     */
    public static final OfShort op$layout() {
        return op$LAYOUT;
    }

    /**
     * 88 = profile (80) + 8.
     */
    private static final long op$OFFSET = 88;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int16_t op
     * }
     */
    public static final long op$offset() {
        return op$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int16_t op
     * }
     */
    public static short op(MemorySegment struct) {
        return struct.get(op$LAYOUT, op$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int16_t op
     * }
     */
    public static void op(MemorySegment struct, short fieldValue) {
        struct.set(op$LAYOUT, op$OFFSET, fieldValue);
    }

    /**
     * A C _Bool occupies one byte here. Writes store 0 or 1, and reads treat a nonzero byte per
     * the boolean layout's conversion.
     */
    private static final OfBoolean iter_single_group$LAYOUT = (OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("iter_single_group"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * _Bool iter_single_group
     * }
     */
    public static final OfBoolean iter_single_group$layout() {
        return iter_single_group$LAYOUT;
    }

    /**
     * 90 = op (88) + 2. Bytes 91..95 are padding and are never read or written by any accessor.
     */
    private static final long iter_single_group$OFFSET = 90;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * _Bool iter_single_group
     * }
     */
    public static final long iter_single_group$offset() {
        return iter_single_group$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * _Bool iter_single_group
     * }
     */
    public static boolean iter_single_group(MemorySegment struct) {
        return struct.get(iter_single_group$LAYOUT, iter_single_group$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * _Bool iter_single_group
     * }
     */
    public static void iter_single_group(MemorySegment struct, boolean fieldValue) {
        struct.set(iter_single_group$LAYOUT, iter_single_group$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Index 3 gives byte offset 3 * 96 = 288. No explicit bounds check is made here. An index
        // past the end, or a negative one, makes asSlice throw IndexOutOfBoundsException. The
        // slice runs to the end of the array, not just one element.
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
        // The allocation uses the layout's size and alignment, 96 bytes aligned to 8 here. Whether
        // the contents are zeroed depends on the allocator passed in.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // The sequence layout multiplies count by element size. A count large enough to overflow
        // the size in bytes is rejected by sequenceLayout with an exception rather than wrapping.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is the single-element case of the overload below. The result spans exactly one
        // struct.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // The result is resized to count * 96 bytes and tied to the given arena's lifetime. No
        // check is made that real native memory of that size exists at addr. A wrong count lets
        // accessors read past the native object.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
