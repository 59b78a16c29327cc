package org.solrelio.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;

/**
 * Header class: the C types of 64-bit Linux as value layouts, and the upcall helper that the
 * callback classes share.
 */
public class flecs {

    flecs() {
        // Should not be called directly
    }

    public static final ValueLayout.OfBoolean C_BOOL = ValueLayout.JAVA_BOOLEAN;
    public static final ValueLayout.OfByte C_CHAR = ValueLayout.JAVA_BYTE;
    public static final ValueLayout.OfShort C_SHORT = ValueLayout.JAVA_SHORT;
    public static final ValueLayout.OfInt C_INT = ValueLayout.JAVA_INT;
    /**
     * long is 8 bytes on 64-bit Linux, so C_LONG and C_LONG_LONG share JAVA_LONG. Both read as
     * signed.
     */
    public static final ValueLayout.OfLong C_LONG = ValueLayout.JAVA_LONG;
    public static final ValueLayout.OfLong C_LONG_LONG = ValueLayout.JAVA_LONG;
    public static final ValueLayout.OfFloat C_FLOAT = ValueLayout.JAVA_FLOAT;
    public static final ValueLayout.OfDouble C_DOUBLE = ValueLayout.JAVA_DOUBLE;

    /**
     * No target layout: a pointer read through it comes back as a zero-length segment.
     */
    public static final AddressLayout C_POINTER = ValueLayout.ADDRESS;

    /**
     * The handle of method {@code name} of the functional interface {@code fi}, typed by
     * {@code desc}; callers bind it to an instance before making the upcall stub.
     */
    static MethodHandle upcallHandle(Class<?> fi, String name, FunctionDescriptor desc) {
        try {
            // findVirtual adds fi as the first parameter, so an instance must be bound before the
            // handle matches desc.
            return MethodHandles.lookup().findVirtual(fi, name, desc.toMethodType());
        } catch (ReflectiveOperationException ex) {
            // A missing or inaccessible method surfaces as an AssertionError that carries the
            // reflective exception as its cause.
            throw new AssertionError(ex);
        }
    }
}
