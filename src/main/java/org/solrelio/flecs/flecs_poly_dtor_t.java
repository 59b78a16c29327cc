/*
 * Bridges a native void callback with a single pointer argument: allocate exposes a Java Function
 * as a native function pointer, and invoke calls a native one through a downcall.
 */
package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

public class flecs_poly_dtor_t {

	flecs_poly_dtor_t() {
		// Should not be called directly
	}

	public interface Function {
		void apply(MemorySegment poly);
	}

	private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(flecs.C_POINTER);

	public static FunctionDescriptor descriptor() {
		return $DESC;
	}

	private static final MethodHandle UP$MH = flecs.upcallHandle(Function.class, "apply", $DESC);

	public static MemorySegment allocate(Function fi, Arena arena) {
		return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
	}

	/**
	 * With no target address bound, the handle takes the function pointer as its first argument,
	 * which invoke passes as funcPtr.
	 */
	private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

	public static void invoke(MemorySegment funcPtr,MemorySegment poly) {
		try {
			DOWN$MH.invokeExact(funcPtr, poly);
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}
}
