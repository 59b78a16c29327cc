/*
 * Maps one native struct of eighteen slots onto Java so that code can read, write and allocate it
 * through MemorySegments without a Java object per struct: a leading long, then seventeen pointer
 * slots, at offsets that step by 8 bytes. Each slot has a layout, a fixed byte offset, and a
 * static getter and setter that work on any segment holding the struct. Fourteen of the pointer
 * slots also have a nested class that wraps a Java lambda as a native function pointer (allocate)
 * and calls a native function pointer from Java (invoke). A typical path is to allocate the
 * struct, build stubs in an Arena, store them with the setters and hand the segment to native
 * code. The stubs must not be called once their Arena closes.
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
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;
import java.util.function.Consumer;

/**
 * Every member is static and an instance carries no state. A struct is always passed in as a
 * MemorySegment argument.
 */
public class EcsOpaque {

    EcsOpaque() {
        // Should not be called directly
    }

    /**
     * Field order here fixes the native memory order and must match the C struct exactly. Every
     * name later passed to groupElement must appear here, or class initialisation fails. With
     * 8-byte C_LONG and C_POINTER the fields sit at 0, 8, …, 136 and the struct is 144 bytes with
     * no padding, which is what the literal *$OFFSET constants below assume.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            flecs.C_LONG.withName("as_type"),
            flecs.C_POINTER.withName("serialize"),
            flecs.C_POINTER.withName("serialize_member"),
            flecs.C_POINTER.withName("serialize_element"),
            flecs.C_POINTER.withName("assign_bool"),
            flecs.C_POINTER.withName("assign_char"),
            flecs.C_POINTER.withName("assign_int"),
            flecs.C_POINTER.withName("assign_uint"),
            flecs.C_POINTER.withName("assign_float"),
            flecs.C_POINTER.withName("assign_string"),
            flecs.C_POINTER.withName("assign_entity"),
            flecs.C_POINTER.withName("assign_id"),
            flecs.C_POINTER.withName("assign_null"),
            flecs.C_POINTER.withName("clear"),
            flecs.C_POINTER.withName("ensure_element"),
            flecs.C_POINTER.withName("ensure_member"),
            flecs.C_POINTER.withName("count"),
            flecs.C_POINTER.withName("resize")
    ).withName("EcsOpaque");

    /**
     * sizeof, asSlice, allocate, allocateArray and reinterpret all use this layout, so its
     * byteSize is the single source of the element stride.
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Selecting from $LAYOUT by name keeps the same carrier, byte order and alignment as the
     * struct's field. The cast requires flecs.C_LONG to be a ValueLayout.OfLong, or initialisation
     * fails with ClassCastException.
     */
    private static final ValueLayout.OfLong as_type$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("as_type"));

    public static final ValueLayout.OfLong as_type$layout() {
        return as_type$LAYOUT;
    }

    /**
     * This is a literal, not read from $LAYOUT, so it must be changed by hand if fields are
     * inserted or reordered. The same holds for every *$OFFSET constant below.
     */
    private static final long as_type$OFFSET = 0;

    public static final long as_type$offset() {
        return as_type$OFFSET;
    }

    /**
     * Reads 8 bytes at offset 0. The segment must be large enough and suitably aligned for the
     * layout, otherwise the access throws IndexOutOfBoundsException or IllegalArgumentException. A
     * segment whose Arena is closed makes it throw IllegalStateException.
     */
    public static long as_type(MemorySegment struct) {
        return struct.get(as_type$LAYOUT, as_type$OFFSET);
    }

    /**
     * Writes in place into the struct's own memory, so native code holding the same address sees
     * the new value at once.
     */
    public static void as_type(MemorySegment struct, long fieldValue) {
        struct.set(as_type$LAYOUT, as_type$OFFSET, fieldValue);
    }

    /**
     * Each pointer slot selects an AddressLayout the same way. The cast requires flecs.C_POINTER
     * to be an AddressLayout.
     */
    private static final AddressLayout serialize$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("serialize"));

    public static final AddressLayout serialize$layout() {
        return serialize$LAYOUT;
    }

    /**
     * 8 is the size of the preceding long slot. Each later pointer slot adds 8 more, ending with
     * resize at 136.
     */
    private static final long serialize$OFFSET = 8;

    public static final long serialize$offset() {
        return serialize$OFFSET;
    }

    /**
     * Returns the stored address as a MemorySegment, and a zero pointer comes back equal to
     * MemorySegment.NULL. Unlike the assign_* slots, the three serialize slots have no nested
     * class in this type, so only their raw address is read and written here.
     */
    public static MemorySegment serialize(MemorySegment struct) {
        return struct.get(serialize$LAYOUT, serialize$OFFSET);
    }

    /**
     * Only the address of fieldValue is stored, not its size or scope. Whatever it points to must
     * stay alive as long as native code may call through the slot.
     */
    public static void serialize(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(serialize$LAYOUT, serialize$OFFSET, fieldValue);
    }

    private static final AddressLayout serialize_member$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("serialize_member"));

    public static final AddressLayout serialize_member$layout() {
        return serialize_member$LAYOUT;
    }

    /**
     * 16 is two 8-byte slots (as_type and serialize) before this one.
     */
    private static final long serialize_member$OFFSET = 16;

    public static final long serialize_member$offset() {
        return serialize_member$OFFSET;
    }

    public static MemorySegment serialize_member(MemorySegment struct) {
        return struct.get(serialize_member$LAYOUT, serialize_member$OFFSET);
    }

    public static void serialize_member(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(serialize_member$LAYOUT, serialize_member$OFFSET, fieldValue);
    }

    private static final AddressLayout serialize_element$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("serialize_element"));

    public static final AddressLayout serialize_element$layout() {
        return serialize_element$LAYOUT;
    }

    /**
     * 24 is three 8-byte slots before this one.
     */
    private static final long serialize_element$OFFSET = 24;

    public static final long serialize_element$offset() {
        return serialize_element$OFFSET;
    }

    public static MemorySegment serialize_element(MemorySegment struct) {
        return struct.get(serialize_element$LAYOUT, serialize_element$OFFSET);
    }

    public static void serialize_element(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(serialize_element$LAYOUT, serialize_element$OFFSET, fieldValue);
    }

    /**
     * Links the assign_bool slot's C signature, void(pointer, bool), to Java. Function is the Java
     * shape of the callback and $DESC its native shape. allocate turns a Function into a native
     * pointer, and invoke calls a native pointer from Java.
     */
    public static class assign_bool {

        assign_bool() {
            // Should not be called directly
        }

        /**
         * Implementations run on whichever native thread calls the stub. An exception escaping
         * apply during an upcall crashes the JVM instead of reaching any Java caller, so apply
         * must catch its own errors.
         */
        public interface Function {

            public abstract void apply(MemorySegment dst, boolean value);
        }

        /**
         * Argument order and types must line up with Function.apply and with invoke's parameters:
         * dst first, then the value. Changing one without the others breaks handle creation or the
         * exact invocation.
         */
        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            flecs.C_POINTER, 
            flecs.C_BOOL
        );

        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        /**
         * Built once per nested class from Function.apply, then bound to a particular Function in
         * allocate. Binding fills the receiver position, so the remaining parameters match $DESC.
         */
        private static final MethodHandle UP$MH = flecs.upcallHandle(Function.class, "apply", $DESC);

        /**
         * Each call creates a new native stub whose address can be stored with assign_bool(struct,
         * stub). The stub lives only as long as arena, so after arena.close() native code must not
         * call it. Use an Arena that outlives every struct holding the address.
         */
        public static MemorySegment allocate(Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
        }

        /**
         * No target address is bound, so the function pointer becomes the first argument of each
         * invokeExact call. One handle serves any pointer with this signature.
         */
        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

        /**
         * Calls the native function at funcPtr, usually read with assign_bool(struct); a stub from
         * allocate works too and runs the Java Function. Every Throwable, including the
         * IllegalArgumentException a downcall raises for a NULL funcPtr, is rethrown as
         * AssertionError. Callers therefore cannot tell failures apart by exception type.
         */
        public static void invoke(MemorySegment funcPtr, MemorySegment dst, boolean value) {
            try {
                // invokeExact needs the call-site types (MemorySegment, MemorySegment, boolean) to
                // match DOWN$MH exactly, which the typed parameters of invoke guarantee.
                DOWN$MH.invokeExact(funcPtr, dst, value);
            } catch (Throwable ex$) {
                throw new AssertionError("should not reach here", ex$);
            }
        }
    }

    private static final AddressLayout assign_bool$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("assign_bool"));

    public static final AddressLayout assign_bool$layout() {
        return assign_bool$LAYOUT;
    }

    /**
     * 32 is four 8-byte slots (as_type and the three serialize pointers) before this one.
     */
    private static final long assign_bool$OFFSET = 32;

    public static final long assign_bool$offset() {
        return assign_bool$OFFSET;
    }

    /**
     * Pass the result to assign_bool.invoke to call the stored function from Java.
     */
    public static MemorySegment assign_bool(MemorySegment struct) {
        return struct.get(assign_bool$LAYOUT, assign_bool$OFFSET);
    }

    /**
     * Typical use is assign_bool(struct, assign_bool.allocate(fn, arena)). The struct keeps only
     * the address, so arena must stay open while native code may call the slot.
     */
    public static void assign_bool(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(assign_bool$LAYOUT, assign_bool$OFFSET, fieldValue);
    }

    /**
     * Same structure as assign_bool, with the value carried as a C char and a Java byte.
     */
    public static class assign_char {

        assign_char() {
            // Should not be called directly
        }

        public interface Function {

            /**
             * The value arrives as a signed byte. A native char of 200 is seen here as 200 − 256 =
             * −56, so use Byte.toUnsignedInt when the full 0..255 range matters.
             */
            public abstract void apply(MemorySegment dst, byte value);
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            flecs.C_POINTER, 
            flecs.C_CHAR
        );

        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        private static final MethodHandle UP$MH = flecs.upcallHandle(Function.class, "apply", $DESC);

        public static MemorySegment allocate(Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
        }

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

        /**
         * The byte's 8 bits pass unchanged, so −56 reaches native code as the bit pattern of 200.
         */
        public static void invoke(MemorySegment funcPtr, MemorySegment dst, byte value) {
            try {
                DOWN$MH.invokeExact(funcPtr, dst, value);
            } catch (Throwable ex$) {
                throw new AssertionError("should not reach here", ex$);
            }
        }
    }

    private static final AddressLayout assign_char$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("assign_char"));

    public static final AddressLayout assign_char$layout() {
        return assign_char$LAYOUT;
    }

    private static final long assign_char$OFFSET = 40;

    public static final long assign_char$offset() {
        return assign_char$OFFSET;
    }

    public static MemorySegment assign_char(MemorySegment struct) {
        return struct.get(assign_char$LAYOUT, assign_char$OFFSET);
    }

    public static void assign_char(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(assign_char$LAYOUT, assign_char$OFFSET, fieldValue);
    }

    /**
     * Same pattern with a 64-bit integer value. invoke and Function use Java long, so flecs.C_LONG
     * must have a long carrier for the exact call to match.
     */
    public static class assign_int {

        assign_int() {
            // Should not be called directly
        }

        public interface Function {

            public abstract void apply(MemorySegment dst, long value);
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            flecs.C_POINTER, 
            flecs.C_LONG
        );

        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        private static final MethodHandle UP$MH = flecs.upcallHandle(Function.class, "apply", $DESC);

        public static MemorySegment allocate(Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
        }

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

        public static void invoke(MemorySegment funcPtr, MemorySegment dst, long value) {
            try {
                DOWN$MH.invokeExact(funcPtr, dst, value);
            } catch (Throwable ex$) {
                throw new AssertionError("should not reach here", ex$);
            }
        }
    }

    private static final AddressLayout assign_int$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("assign_int"));

    public static final AddressLayout assign_int$layout() {
        return assign_int$LAYOUT;
    }

    private static final long assign_int$OFFSET = 48;

    public static final long assign_int$offset() {
        return assign_int$OFFSET;
    }

    /**
     * Reads the stored pointer for this slot at byte 48. A NULL result passed to invoke fails as
     * described for assign_bool.invoke.
     */
    public static MemorySegment assign_int(MemorySegment struct) {
        return struct.get(assign_int$LAYOUT, assign_int$OFFSET);
    }

    public static void assign_int(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(assign_int$LAYOUT, assign_int$OFFSET, fieldValue);
    }

    /**
     * Uses the same descriptor as assign_int, and the unsigned meaning exists only on the native
     * side.
     */
    public static class assign_uint {

        assign_uint() {
            // Should not be called directly
        }

        public interface Function {

            /**
             * An unsigned value above Long.MAX_VALUE arrives negative: 2^64 − 1 is seen as −1.
             * Read such values with Long.toUnsignedString or Long.compareUnsigned, not signed
             * arithmetic.
             */
            public abstract void apply(MemorySegment dst, long value);
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            flecs.C_POINTER, 
            flecs.C_LONG
        );

        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        private static final MethodHandle UP$MH = flecs.upcallHandle(Function.class, "apply", $DESC);

        public static MemorySegment allocate(Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
        }

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

        /**
         * Unsigned values are passed by bit pattern:
         * Long.parseUnsignedLong("18446744073709551615") yields −1, which native code receives as
         * 2^64 − 1.
         */
        public static void invoke(MemorySegment funcPtr, MemorySegment dst, long value) {
            try {
                DOWN$MH.invokeExact(funcPtr, dst, value);
            } catch (Throwable ex$) {
                throw new AssertionError("should not reach here", ex$);
            }
        }
    }

    private static final AddressLayout assign_uint$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("assign_uint"));

    public static final AddressLayout assign_uint$layout() {
        return assign_uint$LAYOUT;
    }

    private static final long assign_uint$OFFSET = 56;

    public static final long assign_uint$offset() {
        return assign_uint$OFFSET;
    }

    public static MemorySegment assign_uint(MemorySegment struct) {
        return struct.get(assign_uint$LAYOUT, assign_uint$OFFSET);
    }

    public static void assign_uint(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(assign_uint$LAYOUT, assign_uint$OFFSET, fieldValue);
    }

    /**
     * The value is carried as a C double. A Java float passed to invoke widens to double
     * implicitly.
     */
    public static class assign_float {

        assign_float() {
            // Should not be called directly
        }

        public interface Function {

            public abstract void apply(MemorySegment dst, double value);
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            flecs.C_POINTER, 
            flecs.C_DOUBLE
        );

        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        private static final MethodHandle UP$MH = flecs.upcallHandle(Function.class, "apply", $DESC);

        public static MemorySegment allocate(Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
        }

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

        public static void invoke(MemorySegment funcPtr, MemorySegment dst, double value) {
            try {
                DOWN$MH.invokeExact(funcPtr, dst, value);
            } catch (Throwable ex$) {
                throw new AssertionError("should not reach here", ex$);
            }
        }
    }

    private static final AddressLayout assign_float$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("assign_float"));

    public static final AddressLayout assign_float$layout() {
        return assign_float$LAYOUT;
    }

    private static final long assign_float$OFFSET = 64;

    public static final long assign_float$offset() {
        return assign_float$OFFSET;
    }

    /**
     * Reads the slot at byte 64, after eight 8-byte slots.
     */
    public static MemorySegment assign_float(MemorySegment struct) {
        return struct.get(assign_float$LAYOUT, assign_float$OFFSET);
    }

    public static void assign_float(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(assign_float$LAYOUT, assign_float$OFFSET, fieldValue);
    }

    /**
     * Both arguments are raw pointers, so value is an address and not a Java String.
     */
    public static class assign_string {

        assign_string() {
            // Should not be called directly
        }

        public interface Function {

            /**
             * Unless flecs.C_POINTER declares a target layout, value arrives with size zero. It
             * must be reinterpreted to a size before reading text from it, or reads throw
             * IndexOutOfBoundsException.
             */
            public abstract void apply(MemorySegment dst, MemorySegment value);
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            flecs.C_POINTER, 
            flecs.C_POINTER
        );

        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        private static final MethodHandle UP$MH = flecs.upcallHandle(Function.class, "apply", $DESC);

        public static MemorySegment allocate(Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
        }

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

        /**
         * For Java text, first allocate it as a NUL-terminated string in an Arena, for example
         * arena.allocateFrom(text). Keep that arena open for the whole call.
         */
        public static void invoke(MemorySegment funcPtr, MemorySegment dst, MemorySegment value) {
            try {
                DOWN$MH.invokeExact(funcPtr, dst, value);
            } catch (Throwable ex$) {
                throw new AssertionError("should not reach here", ex$);
            }
        }
    }

    private static final AddressLayout assign_string$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("assign_string"));

    public static final AddressLayout assign_string$layout() {
        return assign_string$LAYOUT;
    }

    private static final long assign_string$OFFSET = 72;

    public static final long assign_string$offset() {
        return assign_string$OFFSET;
    }

    /**
     * Reads the slot at byte 72.
     */
    public static MemorySegment assign_string(MemorySegment struct) {
        return struct.get(assign_string$LAYOUT, assign_string$OFFSET);
    }

    public static void assign_string(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(assign_string$LAYOUT, assign_string$OFFSET, fieldValue);
    }

    /**
     * Takes three arguments in the same order on both sides: the destination, a world pointer and
     * a 64-bit entity value.
     */
    public static class assign_entity {

        assign_entity() {
            // Should not be called directly
        }

        public interface Function {

            public abstract void apply(MemorySegment dst, MemorySegment world, long entity);
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            flecs.C_POINTER, 
            flecs.C_POINTER, 
            flecs.C_LONG
        );

        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        private static final MethodHandle UP$MH = flecs.upcallHandle(Function.class, "apply", $DESC);

        public static MemorySegment allocate(Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
        }

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

        public static void invoke(MemorySegment funcPtr, MemorySegment dst, MemorySegment world, long entity) {
            try {
                DOWN$MH.invokeExact(funcPtr, dst, world, entity);
            } catch (Throwable ex$) {
                throw new AssertionError("should not reach here", ex$);
            }
        }
    }

    private static final AddressLayout assign_entity$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("assign_entity"));

    public static final AddressLayout assign_entity$layout() {
        return assign_entity$LAYOUT;
    }

    private static final long assign_entity$OFFSET = 80;

    public static final long assign_entity$offset() {
        return assign_entity$OFFSET;
    }

    /**
     * Reads the slot at byte 80.
     */
    public static MemorySegment assign_entity(MemorySegment struct) {
        return struct.get(assign_entity$LAYOUT, assign_entity$OFFSET);
    }

    public static void assign_entity(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(assign_entity$LAYOUT, assign_entity$OFFSET, fieldValue);
    }

    /**
     * The signature matches assign_entity exactly, so their native stubs are interchangeable.
     * Their Function interfaces are distinct Java types, though, so a Function built for one class
     * cannot be passed to the other's allocate.
     */
    public static class assign_id {

        assign_id() {
            // Should not be called directly
        }

        public interface Function {

            public abstract void apply(MemorySegment dst, MemorySegment world, long id);
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            flecs.C_POINTER, 
            flecs.C_POINTER, 
            flecs.C_LONG
        );

        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        private static final MethodHandle UP$MH = flecs.upcallHandle(Function.class, "apply", $DESC);

        public static MemorySegment allocate(Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
        }

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

        public static void invoke(MemorySegment funcPtr, MemorySegment dst, MemorySegment world, long id) {
            try {
                DOWN$MH.invokeExact(funcPtr, dst, world, id);
            } catch (Throwable ex$) {
                throw new AssertionError("should not reach here", ex$);
            }
        }
    }

    private static final AddressLayout assign_id$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("assign_id"));

    public static final AddressLayout assign_id$layout() {
        return assign_id$LAYOUT;
    }

    private static final long assign_id$OFFSET = 88;

    public static final long assign_id$offset() {
        return assign_id$OFFSET;
    }

    public static MemorySegment assign_id(MemorySegment struct) {
        return struct.get(assign_id$LAYOUT, assign_id$OFFSET);
    }

    public static void assign_id(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(assign_id$LAYOUT, assign_id$OFFSET, fieldValue);
    }

    /**
     * Takes only the destination pointer, and no value accompanies the call.
     */
    public static class assign_null {

        assign_null() {
            // Should not be called directly
        }

        public interface Function {

            public abstract void apply(MemorySegment dst);
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            flecs.C_POINTER
        );

        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        private static final MethodHandle UP$MH = flecs.upcallHandle(Function.class, "apply", $DESC);

        public static MemorySegment allocate(Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
        }

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

        public static void invoke(MemorySegment funcPtr, MemorySegment dst) {
            try {
                DOWN$MH.invokeExact(funcPtr, dst);
            } catch (Throwable ex$) {
                throw new AssertionError("should not reach here", ex$);
            }
        }
    }

    private static final AddressLayout assign_null$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("assign_null"));

    public static final AddressLayout assign_null$layout() {
        return assign_null$LAYOUT;
    }

    private static final long assign_null$OFFSET = 96;

    public static final long assign_null$offset() {
        return assign_null$OFFSET;
    }

    /**
     * Reads the slot at byte 96.
     */
    public static MemorySegment assign_null(MemorySegment struct) {
        return struct.get(assign_null$LAYOUT, assign_null$OFFSET);
    }

    public static void assign_null(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(assign_null$LAYOUT, assign_null$OFFSET, fieldValue);
    }

    /**
     * Same single-pointer void signature as assign_null, stored in its own slot at byte 104.
     */
    public static class clear {

        clear() {
            // Should not be called directly
        }

        public interface Function {

            public abstract void apply(MemorySegment dst);
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            flecs.C_POINTER
        );

        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        private static final MethodHandle UP$MH = flecs.upcallHandle(Function.class, "apply", $DESC);

        public static MemorySegment allocate(Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
        }

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

        public static void invoke(MemorySegment funcPtr, MemorySegment dst) {
            try {
                DOWN$MH.invokeExact(funcPtr, dst);
            } catch (Throwable ex$) {
                throw new AssertionError("should not reach here", ex$);
            }
        }
    }

    private static final AddressLayout clear$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("clear"));

    public static final AddressLayout clear$layout() {
        return clear$LAYOUT;
    }

    private static final long clear$OFFSET = 104;

    public static final long clear$offset() {
        return clear$OFFSET;
    }

    /**
     * Reads the slot at byte 104, after thirteen 8-byte slots.
     */
    public static MemorySegment clear(MemorySegment struct) {
        return struct.get(clear$LAYOUT, clear$OFFSET);
    }

    public static void clear(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(clear$LAYOUT, clear$OFFSET, fieldValue);
    }

    /**
     * The first callback here with a return value. FunctionDescriptor.of puts the return layout
     * first, so $DESC reads pointer(pointer, long).
     */
    public static class ensure_element {

        ensure_element() {
            // Should not be called directly
        }

        public interface Function {

            /**
             * The returned segment's address is handed to native code. Returning a segment from a
             * closed Arena, or one whose memory is later released, leaves native code with a
             * dangling pointer. Returning MemorySegment.NULL passes a zero pointer.
             */
            public abstract MemorySegment apply(MemorySegment dst, long index);
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.of(
            flecs.C_POINTER, 
            flecs.C_POINTER, 
            flecs.C_LONG
        );

        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        private static final MethodHandle UP$MH = flecs.upcallHandle(Function.class, "apply", $DESC);

        public static MemorySegment allocate(Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
        }

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

        public static MemorySegment invoke(MemorySegment funcPtr, MemorySegment dst, long index) {
            try {
                // The cast sets invokeExact's symbolic return type to MemorySegment, matching
                // DOWN$MH exactly. A different cast would fail at run time with
                // WrongMethodTypeException, rethrown as AssertionError.
                return (MemorySegment) DOWN$MH.invokeExact(funcPtr, dst, index);
            } catch (Throwable ex$) {
                throw new AssertionError("should not reach here", ex$);
            }
        }
    }

    private static final AddressLayout ensure_element$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ensure_element"));

    public static final AddressLayout ensure_element$layout() {
        return ensure_element$LAYOUT;
    }

    private static final long ensure_element$OFFSET = 112;

    public static final long ensure_element$offset() {
        return ensure_element$OFFSET;
    }

    /**
     * Reads the slot at byte 112.
     */
    public static MemorySegment ensure_element(MemorySegment struct) {
        return struct.get(ensure_element$LAYOUT, ensure_element$OFFSET);
    }

    public static void ensure_element(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ensure_element$LAYOUT, ensure_element$OFFSET, fieldValue);
    }

    /**
     * Like ensure_element, but keyed by a pointer to native text instead of an index.
     */
    public static class ensure_member {

        ensure_member() {
            // Should not be called directly
        }

        public interface Function {

            /**
             * name arrives as an address. Give it a size before reading from it, as with
             * assign_string's value.
             */
            public abstract MemorySegment apply(MemorySegment dst, MemorySegment name);
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.of(
            flecs.C_POINTER, 
            flecs.C_POINTER, 
            flecs.C_POINTER
        );

        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        private static final MethodHandle UP$MH = flecs.upcallHandle(Function.class, "apply", $DESC);

        public static MemorySegment allocate(Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
        }

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

        public static MemorySegment invoke(MemorySegment funcPtr, MemorySegment dst, MemorySegment name) {
            try {
                return (MemorySegment) DOWN$MH.invokeExact(funcPtr, dst, name);
            } catch (Throwable ex$) {
                throw new AssertionError("should not reach here", ex$);
            }
        }
    }

    private static final AddressLayout ensure_member$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ensure_member"));

    public static final AddressLayout ensure_member$layout() {
        return ensure_member$LAYOUT;
    }

    private static final long ensure_member$OFFSET = 120;

    public static final long ensure_member$offset() {
        return ensure_member$OFFSET;
    }

    /**
     * Reads the slot at byte 120.
     */
    public static MemorySegment ensure_member(MemorySegment struct) {
        return struct.get(ensure_member$LAYOUT, ensure_member$OFFSET);
    }

    public static void ensure_member(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ensure_member$LAYOUT, ensure_member$OFFSET, fieldValue);
    }

    /**
     * The only callback here whose result is a number, a 64-bit value returned to the caller.
     */
    public static class count {

        count() {
            // Should not be called directly
        }

        public interface Function {

            public abstract long apply(MemorySegment dst);
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.of(
            flecs.C_LONG, 
            flecs.C_POINTER
        );

        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        private static final MethodHandle UP$MH = flecs.upcallHandle(Function.class, "apply", $DESC);

        public static MemorySegment allocate(Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
        }

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

        public static long invoke(MemorySegment funcPtr, MemorySegment dst) {
            try {
                // The (long) cast sets the exact primitive return type. Casting to Long or int
                // instead would not match DOWN$MH and would surface as AssertionError.
                return (long) DOWN$MH.invokeExact(funcPtr, dst);
            } catch (Throwable ex$) {
                throw new AssertionError("should not reach here", ex$);
            }
        }
    }

    private static final AddressLayout count$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("count"));

    public static final AddressLayout count$layout() {
        return count$LAYOUT;
    }

    /**
     * 128 is sixteen 8-byte slots before this one.
     */
    private static final long count$OFFSET = 128;

    public static final long count$offset() {
        return count$OFFSET;
    }

    /**
     * Reads the slot at byte 128.
     */
    public static MemorySegment count(MemorySegment struct) {
        return struct.get(count$LAYOUT, count$OFFSET);
    }

    public static void count(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(count$LAYOUT, count$OFFSET, fieldValue);
    }

    /**
     * count is a signed Java long, and negative values reach native code unchanged with no check
     * on this side.
     */
    public static class resize {

        resize() {
            // Should not be called directly
        }

        public interface Function {

            public abstract void apply(MemorySegment dst, long count);
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            flecs.C_POINTER, 
            flecs.C_LONG
        );

        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        private static final MethodHandle UP$MH = flecs.upcallHandle(Function.class, "apply", $DESC);

        public static MemorySegment allocate(Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
        }

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

        public static void invoke(MemorySegment funcPtr, MemorySegment dst, long count) {
            try {
                DOWN$MH.invokeExact(funcPtr, dst, count);
            } catch (Throwable ex$) {
                throw new AssertionError("should not reach here", ex$);
            }
        }
    }

    private static final AddressLayout resize$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("resize"));

    public static final AddressLayout resize$layout() {
        return resize$LAYOUT;
    }

    /**
     * 136 is the last slot: 136 + 8 = 144, which is sizeof() when slots are 8 bytes.
     */
    private static final long resize$OFFSET = 136;

    public static final long resize$offset() {
        return resize$OFFSET;
    }

    /**
     * Reads the final slot at byte 136, so the struct segment must be at least 144 bytes long.
     */
    public static MemorySegment resize(MemorySegment struct) {
        return struct.get(resize$LAYOUT, resize$OFFSET);
    }

    public static void resize(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(resize$LAYOUT, resize$OFFSET, fieldValue);
    }

    /**
     * Treats array as consecutive structs with a stride of sizeof(): with 144-byte structs, index
     * 3 starts at 3 × 144 = 432 bytes. The slice runs to the end of array, not just one struct. An
     * index equal to the element count gives an empty slice, and a larger one throws
     * IndexOutOfBoundsException.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        return array.asSlice(layout().byteSize() * index);
    }

    public static long sizeof() {
        return layout().byteSize();
    }

    /**
     * Allocates one struct sized and aligned by layout(); the allocator decides its lifetime. An
     * Arena zero-fills what it allocates, so every pointer slot then starts as NULL.
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    /**
     * Allocates elementCount structs back to back with the same stride that asSlice assumes. A
     * count of zero yields an empty segment, and a negative count throws IllegalArgumentException.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Single-struct shorthand for reinterpret(addr, 1, arena, cleanup).
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Turns a raw native address into a segment of elementCount × sizeof() bytes tied to arena's
     * scope; two structs give 288 bytes. cleanup, if not null, runs when arena closes. This is a
     * restricted method, so the calling module needs native access. The claimed size is not
     * checked against the real allocation.
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
