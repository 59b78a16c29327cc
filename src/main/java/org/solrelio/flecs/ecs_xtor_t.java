/*
 * Bridges a native void callback that takes a pointer, an int count and a second pointer, in both
 * directions: allocate exposes a Java Function as a native function pointer, and invoke calls a
 * native one.
 */
package org.solrelio.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

public class ecs_xtor_t {

	ecs_xtor_t() {
		// Should not be called directly
	}

	public interface Function {
		void apply(MemorySegment ptr, int count, MemorySegment type_info);
	}

	private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(flecs.C_POINTER, flecs.C_INT, flecs.C_POINTER);

	public static FunctionDescriptor descriptor() {
		return $DESC;
	}

	private static final MethodHandle UP$MH = flecs.upcallHandle(Function.class, "apply", $DESC);

	public static MemorySegment allocate(Function fi, Arena arena) {
		// The stub binds fi as receiver and stays callable only while arena is open.
		return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
	}

	private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

	public static void invoke(MemorySegment funcPtr,MemorySegment ptr, int count, MemorySegment type_info) {
		try {
			// invokeExact needs these exact argument types, and any failure is rethrown as an
			// AssertionError.
			DOWN$MH.invokeExact(funcPtr, ptr, count, type_info);
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}
}
