package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Static accessor class for a struct of three consecutive floats x, y and z; every method takes
 * the target memory as a MemorySegment and holds no state itself.
 */
public class __Vy_Translation {
  __Vy_Translation() {
    // Should not be called directly
  }
  /**
   * Field order gives the offsets 0, 4 and 8 and a total size of 12 bytes; reordering or adding a
   * member changes byteSize() and breaks the hard-coded offsets below.
   */
  private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
    flecs.C_FLOAT.withName("x"),
    flecs.C_FLOAT.withName("y"),
    flecs.C_FLOAT.withName("z")
  ).withName("__Vy_Translation");

  /**
   * The layout of this struct
   */
  public static final GroupLayout layout() {
    return LAYOUT;
  }

  /**
   * The cast holds only while "x" is a C_FLOAT member; a different member type would fail with
   * ClassCastException during class initialisation.
   */
  private static final ValueLayout.OfFloat X_LAYOUT = (ValueLayout.OfFloat)LAYOUT.select(MemoryLayout.PathElement.groupElement("x"));

  /**
   * Layout for field:
   * {@snippet lang=c :
   * float x
   * }
   */
  public static final ValueLayout.OfFloat x$layout() {
    return X_LAYOUT;
  }

  /**
   * Must equal the position of "x" in LAYOUT; get and set use this constant directly instead of
   * asking the layout.
   */
  private static final long X_OFFSET = 0;

  /**
   * Offset for field:
   * {@snippet lang=c :
   * float x
   * }
   */
  public static final long x$offset() {
    return X_OFFSET;
  }

  /**
   * Getter for field:
   * {@snippet lang=c :
   * float x
   * }
   */
  public static float x(MemorySegment struct) {
    // Reads 4 bytes at offset 0; the segment must be at least 12 bytes for y and z to work too,
    // otherwise those accessors throw IndexOutOfBoundsException.
    return struct.get(X_LAYOUT, X_OFFSET);
  }

  /**
   * Setter for field:
   * {@snippet lang=c :
   * float x
   * }
   */
  public static void x(MemorySegment struct, float fieldValue) {
    struct.set(X_LAYOUT, X_OFFSET, fieldValue);
  }

  private static final ValueLayout.OfFloat Y_LAYOUT = (ValueLayout.OfFloat)LAYOUT.select(MemoryLayout.PathElement.groupElement("y"));

  /**
   * Layout for field:
   * {@snippet lang=c :
   * float y
   * }
   */
  public static final ValueLayout.OfFloat y$layout() {
    return Y_LAYOUT;
  }

  /**
   * Follows x with no padding: 0 + 4 bytes of float = 4.
   */
  private static final long Y_OFFSET = 4;

  /**
   * Offset for field:
   * {@snippet lang=c :
   * float y
   * }
   */
  public static final long y$offset() {
    return Y_OFFSET;
  }

  /**
   * Getter for field:
   * {@snippet lang=c :
   * float y
   * }
   */
  public static float y(MemorySegment struct) {
    return struct.get(Y_LAYOUT, Y_OFFSET);
  }

  /**
   * Setter for field:
   * {@snippet lang=c :
   * float y
   * }
   */
  public static void y(MemorySegment struct, float fieldValue) {
    struct.set(Y_LAYOUT, Y_OFFSET, fieldValue);
  }

  private static final ValueLayout.OfFloat Z_LAYOUT = (ValueLayout.OfFloat)LAYOUT.select(MemoryLayout.PathElement.groupElement("z"));

  /**
   * Layout for field:
   * {@snippet lang=c :
   * float z
   * }
   */
  public static final ValueLayout.OfFloat z$layout() {
    return Z_LAYOUT;
  }

  /**
   * 4 + 4 = 8; the struct ends at 12.
   */
  private static final long Z_OFFSET = 8;

  /**
   * Offset for field:
   * {@snippet lang=c :
   * float z
   * }
   */
  public static final long z$offset() {
    return Z_OFFSET;
  }

  /**
   * Getter for field:
   * {@snippet lang=c :
   * float z
   * }
   */
  public static float z(MemorySegment struct) {
    return struct.get(Z_LAYOUT, Z_OFFSET);
  }

  /**
   * Setter for field:
   * {@snippet lang=c :
   * float z
   * }
   */
  public static void z(MemorySegment struct, float fieldValue) {
    struct.set(Z_LAYOUT, Z_OFFSET, fieldValue);
  }

  /**
   * Obtains a slice of {@code array} which selects the array element at {@code index}.
   * The returned segment has address {@code array.address() + index * layout().byteSize()}
   */
  public static MemorySegment asSlice(MemorySegment array, long index) {
    // Element i starts at 12 * i bytes, so index 2 gives offset 24; the slice runs to the end of
    // array, not just one element.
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
    // Rejects a negative count; the result size is 12 * elementCount, so 10 elements take 120
    // bytes.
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
    // Only resizes and rescopes the segment to 12 * elementCount bytes; the address must already
    // point at that many valid bytes, because no checks are made against native memory.
    return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
  }
}
