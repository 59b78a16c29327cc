package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SequenceLayout;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.VarHandle;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct drand48_data {
 *     unsigned short __x[3],
 *     __old_x[3],
 *     __c;
 *     unsigned short __init;
 *     __extension__ unsigned long long __a;
 * }
 * }
 */
public class drand48_data {

  /**
   * Static accessor class for struct drand48_data; it holds no state and works on any
   * MemorySegment that is at least sizeof() bytes long.
   */
  drand48_data() {
    // Should not be called directly
  }

  /**
   * Offsets: __x at 0 (3 shorts = 6 bytes), __old_x at 6, __c at 12, __init at 14, __a at 16,
   * total 24. The 8-byte long falls on an 8-aligned offset without any padding, so none appears
   * here; a change to the short fields would need explicit padding.
   */
  private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
    MemoryLayout.sequenceLayout(3, flecs.C_SHORT).withName("__x"),
    MemoryLayout.sequenceLayout(3, flecs.C_SHORT).withName("__old_x"),
    flecs.C_SHORT.withName("__c"),
    flecs.C_SHORT.withName("__init"),
    flecs.C_LONG_LONG.withName("__a")
  ).withName("drand48_data");

  /**
   * The layout of this struct
   */
  public static final GroupLayout layout() {
    return LAYOUT;
  }

  /**
   * Cast holds only while "__x" is a sequence layout; a scalar would throw ClassCastException
   * during initialisation.
   */
  private static final SequenceLayout __x_LAYOUT = (SequenceLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("__x"));

  /**
   * Layout for field:
   * {@snippet lang=c :
   * unsigned short __x[3]
   * }
   */
  public static final SequenceLayout __x$layout() {
    return __x_LAYOUT;
  }

  private static final long __x_OFFSET = 0;

  /**
   * Offset for field:
   * {@snippet lang=c :
   * unsigned short __x[3]
   * }
   */
  public static final long __x$offset() {
    return __x_OFFSET;
  }

  /**
   * Getter for field:
   * {@snippet lang=c :
   * unsigned short __x[3]
   * }
   */
  public static MemorySegment __x(MemorySegment struct) {
    // Returns a 6-byte view sharing memory with struct, not a copy; writes through it change the
    // struct.
    return struct.asSlice(__x_OFFSET, __x_LAYOUT.byteSize());
  }

  /**
   * Copies the content of {@code fieldValue} into the field inside {@code struct}.
   * {@snippet lang=c :
   * unsigned short __x[3]
   * }
   */
  public static void __x(MemorySegment struct, MemorySegment fieldValue) {
    // Copies exactly 6 bytes; fieldValue must hold at least that many, or an
    // IndexOutOfBoundsException is thrown.
    MemorySegment.copy(fieldValue, 0L, struct, __x_OFFSET, __x_LAYOUT.byteSize());
  }

  /**
   * Not final and returned as-is, so a caller that writes into the returned array changes it for
   * all later callers.
   */
  private static long[] __x_DIMS = { 3 };

  /**
   * Dimensions for array field:
   * {@snippet lang=c :
   * unsigned short __x[3]
   * }
   */
  public static long[] __x$dimensions() {
    return __x_DIMS;
  }

  /**
   * Sequence handle coordinates are (segment, base offset, index); the base offset is __x_OFFSET.
   */
  private static final VarHandle __x_ELEM_HANDLE = __x_LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

  /**
   * Indexed getter for field:
   * {@snippet lang=c :
   * unsigned short __x[3]
   * }
   */
  public static short __x(MemorySegment struct, long index0) {
    // The C type is unsigned but Java short is signed: values above 32767 come back negative, so
    // use Short.toUnsignedInt to get 0..65535. An index outside 0..2 throws.
    return (short)__x_ELEM_HANDLE.get(struct, __x_OFFSET, index0);
  }

  /**
   * Indexed setter for field:
   * {@snippet lang=c :
   * unsigned short __x[3]
   * }
   */
  public static void __x(MemorySegment struct, long index0, short fieldValue) {
    // Pass values above 32767 as their (short) cast; the stored bit pattern matches the unsigned C
    // value.
    __x_ELEM_HANDLE.set(struct, __x_OFFSET, index0, fieldValue);
  }

  private static final SequenceLayout __old_x_LAYOUT = (SequenceLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("__old_x"));

  /**
   * Layout for field:
   * {@snippet lang=c :
   * unsigned short __old_x[3]
   * }
   */
  public static final SequenceLayout __old_x$layout() {
    return __old_x_LAYOUT;
  }

  /**
   * Starts right after __x: 3 * 2 bytes = 6.
   */
  private static final long __old_x_OFFSET = 6;

  /**
   * Offset for field:
   * {@snippet lang=c :
   * unsigned short __old_x[3]
   * }
   */
  public static final long __old_x$offset() {
    return __old_x_OFFSET;
  }

  /**
   * Getter for field:
   * {@snippet lang=c :
   * unsigned short __old_x[3]
   * }
   */
  public static MemorySegment __old_x(MemorySegment struct) {
    // A 6-byte view into struct starting at byte 6, not a copy.
    return struct.asSlice(__old_x_OFFSET, __old_x_LAYOUT.byteSize());
  }

  /**
   * Copies the content of {@code fieldValue} into the field inside {@code struct}.
   * {@snippet lang=c :
   * unsigned short __old_x[3]
   * }
   */
  public static void __old_x(MemorySegment struct, MemorySegment fieldValue) {
    MemorySegment.copy(fieldValue, 0L, struct, __old_x_OFFSET, __old_x_LAYOUT.byteSize());
  }

  private static long[] __old_x_DIMS = { 3 };

  /**
   * Dimensions for array field:
   * {@snippet lang=c :
   * unsigned short __old_x[3]
   * }
   */
  public static long[] __old_x$dimensions() {
    return __old_x_DIMS;
  }

  /**
   * Handle offsets are relative to __old_x_LAYOUT itself, not the struct.
   */
  private static final VarHandle __old_x_ELEM_HANDLE = __old_x_LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

  /**
   * Indexed getter for field:
   * {@snippet lang=c :
   * unsigned short __old_x[3]
   * }
   */
  public static short __old_x(MemorySegment struct, long index0) {
    // The base __old_x_OFFSET puts this read at byte 6 + 2*index0, where __old_x lives; the same
    // base applies to the setter below.
    return (short)__old_x_ELEM_HANDLE.get(struct, __old_x_OFFSET, index0);
  }

  /**
   * Indexed setter for field:
   * {@snippet lang=c :
   * unsigned short __old_x[3]
   * }
   */
  public static void __old_x(MemorySegment struct, long index0, short fieldValue) {
    __old_x_ELEM_HANDLE.set(struct, __old_x_OFFSET, index0, fieldValue);
  }

  private static final ValueLayout.OfShort __c_LAYOUT = (ValueLayout.OfShort)LAYOUT.select(MemoryLayout.PathElement.groupElement("__c"));

  /**
   * Layout for field:
   * {@snippet lang=c :
   * unsigned short __c
   * }
   */
  public static final ValueLayout.OfShort __c$layout() {
    return __c_LAYOUT;
  }

  /**
   * 6 + 6 = 12.
   */
  private static final long __c_OFFSET = 12;

  /**
   * Offset for field:
   * {@snippet lang=c :
   * unsigned short __c
   * }
   */
  public static final long __c$offset() {
    return __c_OFFSET;
  }

  /**
   * Getter for field:
   * {@snippet lang=c :
   * unsigned short __c
   * }
   */
  public static short __c(MemorySegment struct) {
    // Signed Java short; use Short.toUnsignedInt for the C unsigned value.
    return struct.get(__c_LAYOUT, __c_OFFSET);
  }

  /**
   * Setter for field:
   * {@snippet lang=c :
   * unsigned short __c
   * }
   */
  public static void __c(MemorySegment struct, short fieldValue) {
    struct.set(__c_LAYOUT, __c_OFFSET, fieldValue);
  }

  private static final ValueLayout.OfShort __init_LAYOUT = (ValueLayout.OfShort)LAYOUT.select(MemoryLayout.PathElement.groupElement("__init"));

  /**
   * Layout for field:
   * {@snippet lang=c :
   * unsigned short __init
   * }
   */
  public static final ValueLayout.OfShort __init$layout() {
    return __init_LAYOUT;
  }

  /**
   * 12 + 2 = 14.
   */
  private static final long __init_OFFSET = 14;

  /**
   * Offset for field:
   * {@snippet lang=c :
   * unsigned short __init
   * }
   */
  public static final long __init$offset() {
    return __init_OFFSET;
  }

  /**
   * Getter for field:
   * {@snippet lang=c :
   * unsigned short __init
   * }
   */
  public static short __init(MemorySegment struct) {
    return struct.get(__init_LAYOUT, __init_OFFSET);
  }

  /**
   * Setter for field:
   * {@snippet lang=c :
   * unsigned short __init
   * }
   */
  public static void __init(MemorySegment struct, short fieldValue) {
    struct.set(__init_LAYOUT, __init_OFFSET, fieldValue);
  }

  private static final ValueLayout.OfLong __a_LAYOUT = (ValueLayout.OfLong)LAYOUT.select(MemoryLayout.PathElement.groupElement("__a"));

  /**
   * Layout for field:
   * {@snippet lang=c :
   * unsigned long long __a
   * }
   */
  public static final ValueLayout.OfLong __a$layout() {
    return __a_LAYOUT;
  }

  /**
   * 14 + 2 = 16, already a multiple of 8, so the long needs no padding.
   */
  private static final long __a_OFFSET = 16;

  /**
   * Offset for field:
   * {@snippet lang=c :
   * unsigned long long __a
   * }
   */
  public static final long __a$offset() {
    return __a_OFFSET;
  }

  /**
   * Getter for field:
   * {@snippet lang=c :
   * unsigned long long __a
   * }
   */
  public static long __a(MemorySegment struct) {
    // Unsigned 64-bit in C; values at or above 2^63 read back negative, so use
    // Long.toUnsignedString or the unsigned compare and divide methods on them.
    return struct.get(__a_LAYOUT, __a_OFFSET);
  }

  /**
   * Setter for field:
   * {@snippet lang=c :
   * unsigned long long __a
   * }
   */
  public static void __a(MemorySegment struct, long fieldValue) {
    struct.set(__a_LAYOUT, __a_OFFSET, fieldValue);
  }

  /**
   * Obtains a slice of {@code array} which selects the array element at {@code index}.
   * The returned segment has address {@code array.address() + index * layout().byteSize()}
   */
  public static MemorySegment asSlice(MemorySegment array, long index) {
    // Element i starts at 24 * i bytes; the slice runs to the end of array.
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
    // Size is 24 * elementCount bytes; a negative count is rejected.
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
    // Trusts addr to reference 24 * elementCount valid bytes; no checks are made against native
    // memory.
    return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
  }
}
