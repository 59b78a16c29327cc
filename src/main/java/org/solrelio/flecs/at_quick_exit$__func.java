package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 *
 * {@snippet lang=c :
 * typedef void (*__func)(void)
 * }
 */
public class at_quick_exit$__func {

  /**
   * Wraps the C function pointer type void(*)(void) for both directions: Java to native (upcall)
   * and native to Java (downcall).
   */
  at_quick_exit$__func() {
    // Should not be called directly
  }

  /**
   * The function pointer signature, expressed as a functional interface
   */
  public interface Function {
    void apply();
  }

  private static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
  );

  /**
   * The descriptor of this function pointer
   */
  public static FunctionDescriptor descriptor() {
    return DESC;
  }

  /**
   * Built once when the class loads, then bound to each Function instance in allocate.
   */
  private static final MethodHandle UP$MH = flecs.upcallHandle(at_quick_exit$__func.Function.class, "apply", DESC);

  /**
   * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
   * The lifetime of the returned segment is managed by {@code arena}
   */
  public static MemorySegment allocate(at_quick_exit$__func.Function fi, Arena arena) {
    // The stub's native address stays valid only while arena is open; native code calling it after
    // the arena closes will crash.
    return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), DESC, arena);
  }

  private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle(DESC);

  /**
   * Invoke the upcall stub {@code funcPtr}, with given parameters
   */
  public static void invoke(MemorySegment funcPtr) {
    try {
      // funcPtr must point to a no-argument void native function; invokeExact needs exactly the
      // MemorySegment argument type.
      DOWN$MH.invokeExact(funcPtr);
    } catch (Throwable ex$) {
      // Any Throwable, checked or not, is wrapped, so callers see an AssertionError and not the
      // original exception type.
      throw new AssertionError("should not reach here", ex$);
    }
  }
}
