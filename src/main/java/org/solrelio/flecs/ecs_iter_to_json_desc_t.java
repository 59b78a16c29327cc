package org.solrelio.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.Linker;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfBoolean;
import java.lang.foreign.ValueLayout.OfLong;
import java.lang.invoke.MethodHandle;
import java.util.function.Consumer;

import static java.lang.foreign.MemoryLayout.PathElement.groupElement;

public class ecs_iter_to_json_desc_t {

    /**
     * The class is a holder of static accessors over a MemorySegment and is not meant to be
     * instantiated by callers.
     */
    ecs_iter_to_json_desc_t() {
        // Should not be called directly
    }

    /**
     * Field order and padding must match the native struct byte for byte. The fifteen bools fill
     * offsets 0 to 14, and 1 byte of padding moves serialize_refs to 16. The trailing bool sits at
     * 24, and 7 bytes of padding move component_filter to 32, so the struct is 48 bytes.
     * structLayout rejects a member that lands off its natural alignment, so removing either
     * padding entry makes class initialization fail.
     */
    private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
        flecs.C_BOOL.withName("serialize_entity_ids"),
        flecs.C_BOOL.withName("serialize_values"),
        flecs.C_BOOL.withName("serialize_builtin"),
        flecs.C_BOOL.withName("serialize_doc"),
        flecs.C_BOOL.withName("serialize_full_paths"),
        flecs.C_BOOL.withName("serialize_fields"),
        flecs.C_BOOL.withName("serialize_inherited"),
        flecs.C_BOOL.withName("serialize_table"),
        flecs.C_BOOL.withName("serialize_type_info"),
        flecs.C_BOOL.withName("serialize_field_info"),
        flecs.C_BOOL.withName("serialize_query_info"),
        flecs.C_BOOL.withName("serialize_query_plan"),
        flecs.C_BOOL.withName("serialize_query_profile"),
        flecs.C_BOOL.withName("dont_serialize_results"),
        flecs.C_BOOL.withName("serialize_alerts"),
        MemoryLayout.paddingLayout(1),
        flecs.C_LONG.withName("serialize_refs"),
        flecs.C_BOOL.withName("serialize_matches"),
        MemoryLayout.paddingLayout(7),
        flecs.C_POINTER.withName("component_filter"),
        flecs.C_POINTER.withName("query")
    ).withName("ecs_iter_to_json_desc_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return LAYOUT;
    }

    private static final OfBoolean serialize_entity_idsLayout = (OfBoolean)LAYOUT.select(groupElement("serialize_entity_ids"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool serialize_entity_ids
     * }
     */
    public static final OfBoolean serialize_entity_ids$layout() {
        return serialize_entity_idsLayout;
    }

    /**
     * Every hard-coded offset must agree with where LAYOUT places the field. If LAYOUT is
     * reordered or resized, these constants have to be updated by hand, or reads and writes hit
     * the wrong bytes.
     */
    private static final long serialize_entity_idsOffset = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool serialize_entity_ids
     * }
     */
    public static final long serialize_entity_ids$offset() {
        return serialize_entity_idsOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool serialize_entity_ids
     * }
     */
    public static boolean serialize_entity_ids(MemorySegment struct) {
        // The struct segment must be at least 1 byte long past this offset; a shorter segment
        // makes the access throw rather than read neighbouring memory.
        return struct.get(serialize_entity_idsLayout, serialize_entity_idsOffset);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool serialize_entity_ids
     * }
     */
    public static void serialize_entity_ids(MemorySegment struct, boolean fieldValue) {
        struct.set(serialize_entity_idsLayout, serialize_entity_idsOffset, fieldValue);
    }

    private static final OfBoolean serialize_valuesLayout = (OfBoolean)LAYOUT.select(groupElement("serialize_values"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool serialize_values
     * }
     */
    public static final OfBoolean serialize_values$layout() {
        return serialize_valuesLayout;
    }

    private static final long serialize_valuesOffset = 1;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool serialize_values
     * }
     */
    public static final long serialize_values$offset() {
        return serialize_valuesOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool serialize_values
     * }
     */
    public static boolean serialize_values(MemorySegment struct) {
        return struct.get(serialize_valuesLayout, serialize_valuesOffset);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool serialize_values
     * }
     */
    public static void serialize_values(MemorySegment struct, boolean fieldValue) {
        struct.set(serialize_valuesLayout, serialize_valuesOffset, fieldValue);
    }

    private static final OfBoolean serialize_builtinLayout = (OfBoolean)LAYOUT.select(groupElement("serialize_builtin"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool serialize_builtin
     * }
     */
    public static final OfBoolean serialize_builtin$layout() {
        return serialize_builtinLayout;
    }

    private static final long serialize_builtinOffset = 2;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool serialize_builtin
     * }
     */
    public static final long serialize_builtin$offset() {
        return serialize_builtinOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool serialize_builtin
     * }
     */
    public static boolean serialize_builtin(MemorySegment struct) {
        return struct.get(serialize_builtinLayout, serialize_builtinOffset);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool serialize_builtin
     * }
     */
    public static void serialize_builtin(MemorySegment struct, boolean fieldValue) {
        struct.set(serialize_builtinLayout, serialize_builtinOffset, fieldValue);
    }

    private static final OfBoolean serialize_docLayout = (OfBoolean)LAYOUT.select(groupElement("serialize_doc"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool serialize_doc
     * }
     */
    public static final OfBoolean serialize_doc$layout() {
        return serialize_docLayout;
    }

    private static final long serialize_docOffset = 3;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool serialize_doc
     * }
     */
    public static final long serialize_doc$offset() {
        return serialize_docOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool serialize_doc
     * }
     */
    public static boolean serialize_doc(MemorySegment struct) {
        return struct.get(serialize_docLayout, serialize_docOffset);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool serialize_doc
     * }
     */
    public static void serialize_doc(MemorySegment struct, boolean fieldValue) {
        struct.set(serialize_docLayout, serialize_docOffset, fieldValue);
    }

    private static final OfBoolean serialize_full_pathsLayout = (OfBoolean)LAYOUT.select(groupElement("serialize_full_paths"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool serialize_full_paths
     * }
     */
    public static final OfBoolean serialize_full_paths$layout() {
        return serialize_full_pathsLayout;
    }

    private static final long serialize_full_pathsOffset = 4;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool serialize_full_paths
     * }
     */
    public static final long serialize_full_paths$offset() {
        return serialize_full_pathsOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool serialize_full_paths
     * }
     */
    public static boolean serialize_full_paths(MemorySegment struct) {
        return struct.get(serialize_full_pathsLayout, serialize_full_pathsOffset);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool serialize_full_paths
     * }
     */
    public static void serialize_full_paths(MemorySegment struct, boolean fieldValue) {
        struct.set(serialize_full_pathsLayout, serialize_full_pathsOffset, fieldValue);
    }

    private static final OfBoolean serialize_fieldsLayout = (OfBoolean)LAYOUT.select(groupElement("serialize_fields"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool serialize_fields
     * }
     */
    public static final OfBoolean serialize_fields$layout() {
        return serialize_fieldsLayout;
    }

    private static final long serialize_fieldsOffset = 5;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool serialize_fields
     * }
     */
    public static final long serialize_fields$offset() {
        return serialize_fieldsOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool serialize_fields
     * }
     */
    public static boolean serialize_fields(MemorySegment struct) {
        return struct.get(serialize_fieldsLayout, serialize_fieldsOffset);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool serialize_fields
     * }
     */
    public static void serialize_fields(MemorySegment struct, boolean fieldValue) {
        struct.set(serialize_fieldsLayout, serialize_fieldsOffset, fieldValue);
    }

    private static final OfBoolean serialize_inheritedLayout = (OfBoolean)LAYOUT.select(groupElement("serialize_inherited"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool serialize_inherited
     * }
     */
    public static final OfBoolean serialize_inherited$layout() {
        return serialize_inheritedLayout;
    }

    private static final long serialize_inheritedOffset = 6;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool serialize_inherited
     * }
     */
    public static final long serialize_inherited$offset() {
        return serialize_inheritedOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool serialize_inherited
     * }
     */
    public static boolean serialize_inherited(MemorySegment struct) {
        return struct.get(serialize_inheritedLayout, serialize_inheritedOffset);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool serialize_inherited
     * }
     */
    public static void serialize_inherited(MemorySegment struct, boolean fieldValue) {
        struct.set(serialize_inheritedLayout, serialize_inheritedOffset, fieldValue);
    }

    private static final OfBoolean serialize_tableLayout = (OfBoolean)LAYOUT.select(groupElement("serialize_table"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool serialize_table
     * }
     */
    public static final OfBoolean serialize_table$layout() {
        return serialize_tableLayout;
    }

    private static final long serialize_tableOffset = 7;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool serialize_table
     * }
     */
    public static final long serialize_table$offset() {
        return serialize_tableOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool serialize_table
     * }
     */
    public static boolean serialize_table(MemorySegment struct) {
        return struct.get(serialize_tableLayout, serialize_tableOffset);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool serialize_table
     * }
     */
    public static void serialize_table(MemorySegment struct, boolean fieldValue) {
        struct.set(serialize_tableLayout, serialize_tableOffset, fieldValue);
    }

    private static final OfBoolean serialize_type_infoLayout = (OfBoolean)LAYOUT.select(groupElement("serialize_type_info"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool serialize_type_info
     * }
     */
    public static final OfBoolean serialize_type_info$layout() {
        return serialize_type_infoLayout;
    }

    private static final long serialize_type_infoOffset = 8;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool serialize_type_info
     * }
     */
    public static final long serialize_type_info$offset() {
        return serialize_type_infoOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool serialize_type_info
     * }
     */
    public static boolean serialize_type_info(MemorySegment struct) {
        return struct.get(serialize_type_infoLayout, serialize_type_infoOffset);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool serialize_type_info
     * }
     */
    public static void serialize_type_info(MemorySegment struct, boolean fieldValue) {
        struct.set(serialize_type_infoLayout, serialize_type_infoOffset, fieldValue);
    }

    private static final OfBoolean serialize_field_infoLayout = (OfBoolean)LAYOUT.select(groupElement("serialize_field_info"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool serialize_field_info
     * }
     */
    public static final OfBoolean serialize_field_info$layout() {
        return serialize_field_infoLayout;
    }

    private static final long serialize_field_infoOffset = 9;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool serialize_field_info
     * }
     */
    public static final long serialize_field_info$offset() {
        return serialize_field_infoOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool serialize_field_info
     * }
     */
    public static boolean serialize_field_info(MemorySegment struct) {
        return struct.get(serialize_field_infoLayout, serialize_field_infoOffset);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool serialize_field_info
     * }
     */
    public static void serialize_field_info(MemorySegment struct, boolean fieldValue) {
        struct.set(serialize_field_infoLayout, serialize_field_infoOffset, fieldValue);
    }

    private static final OfBoolean serialize_query_infoLayout = (OfBoolean)LAYOUT.select(groupElement("serialize_query_info"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool serialize_query_info
     * }
     */
    public static final OfBoolean serialize_query_info$layout() {
        return serialize_query_infoLayout;
    }

    private static final long serialize_query_infoOffset = 10;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool serialize_query_info
     * }
     */
    public static final long serialize_query_info$offset() {
        return serialize_query_infoOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool serialize_query_info
     * }
     */
    public static boolean serialize_query_info(MemorySegment struct) {
        return struct.get(serialize_query_infoLayout, serialize_query_infoOffset);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool serialize_query_info
     * }
     */
    public static void serialize_query_info(MemorySegment struct, boolean fieldValue) {
        struct.set(serialize_query_infoLayout, serialize_query_infoOffset, fieldValue);
    }

    private static final OfBoolean serialize_query_planLayout = (OfBoolean)LAYOUT.select(groupElement("serialize_query_plan"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool serialize_query_plan
     * }
     */
    public static final OfBoolean serialize_query_plan$layout() {
        return serialize_query_planLayout;
    }

    private static final long serialize_query_planOffset = 11;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool serialize_query_plan
     * }
     */
    public static final long serialize_query_plan$offset() {
        return serialize_query_planOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool serialize_query_plan
     * }
     */
    public static boolean serialize_query_plan(MemorySegment struct) {
        return struct.get(serialize_query_planLayout, serialize_query_planOffset);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool serialize_query_plan
     * }
     */
    public static void serialize_query_plan(MemorySegment struct, boolean fieldValue) {
        struct.set(serialize_query_planLayout, serialize_query_planOffset, fieldValue);
    }

    private static final OfBoolean serialize_query_profileLayout = (OfBoolean)LAYOUT.select(groupElement("serialize_query_profile"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool serialize_query_profile
     * }
     */
    public static final OfBoolean serialize_query_profile$layout() {
        return serialize_query_profileLayout;
    }

    private static final long serialize_query_profileOffset = 12;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool serialize_query_profile
     * }
     */
    public static final long serialize_query_profile$offset() {
        return serialize_query_profileOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool serialize_query_profile
     * }
     */
    public static boolean serialize_query_profile(MemorySegment struct) {
        return struct.get(serialize_query_profileLayout, serialize_query_profileOffset);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool serialize_query_profile
     * }
     */
    public static void serialize_query_profile(MemorySegment struct, boolean fieldValue) {
        struct.set(serialize_query_profileLayout, serialize_query_profileOffset, fieldValue);
    }

    private static final OfBoolean dont_serialize_resultsLayout = (OfBoolean)LAYOUT.select(groupElement("dont_serialize_results"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool dont_serialize_results
     * }
     */
    public static final OfBoolean dont_serialize_results$layout() {
        return dont_serialize_resultsLayout;
    }

    private static final long dont_serialize_resultsOffset = 13;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool dont_serialize_results
     * }
     */
    public static final long dont_serialize_results$offset() {
        return dont_serialize_resultsOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool dont_serialize_results
     * }
     */
    public static boolean dont_serialize_results(MemorySegment struct) {
        return struct.get(dont_serialize_resultsLayout, dont_serialize_resultsOffset);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool dont_serialize_results
     * }
     */
    public static void dont_serialize_results(MemorySegment struct, boolean fieldValue) {
        struct.set(dont_serialize_resultsLayout, dont_serialize_resultsOffset, fieldValue);
    }

    private static final OfBoolean serialize_alertsLayout = (OfBoolean)LAYOUT.select(groupElement("serialize_alerts"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool serialize_alerts
     * }
     */
    public static final OfBoolean serialize_alerts$layout() {
        return serialize_alertsLayout;
    }

    private static final long serialize_alertsOffset = 14;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool serialize_alerts
     * }
     */
    public static final long serialize_alerts$offset() {
        return serialize_alertsOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool serialize_alerts
     * }
     */
    public static boolean serialize_alerts(MemorySegment struct) {
        return struct.get(serialize_alertsLayout, serialize_alertsOffset);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool serialize_alerts
     * }
     */
    public static void serialize_alerts(MemorySegment struct, boolean fieldValue) {
        struct.set(serialize_alertsLayout, serialize_alertsOffset, fieldValue);
    }

    /**
     * This 8-byte field needs 8-byte alignment, which is why the padding before it exists.
     */
    private static final OfLong serialize_refsLayout = (OfLong)LAYOUT.select(groupElement("serialize_refs"));

    /**
     * Layout for the 64-bit field {@code serialize_refs}
     */
    public static final OfLong serialize_refs$layout() {
        return serialize_refsLayout;
    }

    /**
     * 16 is the 15 bools (0 to 14) plus 1 padding byte.
     */
    private static final long serialize_refsOffset = 16;

    /**
     * Offset for the 64-bit field {@code serialize_refs}
     */
    public static final long serialize_refs$offset() {
        return serialize_refsOffset;
    }

    /**
     * Getter for the 64-bit field {@code serialize_refs}
     */
    public static long serialize_refs(MemorySegment struct) {
        // Reads all 8 bytes at offset 16, so the segment must cover at least bytes 16 to 23.
        return struct.get(serialize_refsLayout, serialize_refsOffset);
    }

    /**
     * Setter for the 64-bit field {@code serialize_refs}
     */
    public static void serialize_refs(MemorySegment struct, long fieldValue) {
        struct.set(serialize_refsLayout, serialize_refsOffset, fieldValue);
    }

    private static final OfBoolean serialize_matchesLayout = (OfBoolean)LAYOUT.select(groupElement("serialize_matches"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool serialize_matches
     * }
     */
    public static final OfBoolean serialize_matches$layout() {
        return serialize_matchesLayout;
    }

    /**
     * The 8-byte field spans 16 to 23, so this bool follows directly at 24.
     */
    private static final long serialize_matchesOffset = 24;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool serialize_matches
     * }
     */
    public static final long serialize_matches$offset() {
        return serialize_matchesOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool serialize_matches
     * }
     */
    public static boolean serialize_matches(MemorySegment struct) {
        return struct.get(serialize_matchesLayout, serialize_matchesOffset);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool serialize_matches
     * }
     */
    public static void serialize_matches(MemorySegment struct, boolean fieldValue) {
        struct.set(serialize_matchesLayout, serialize_matchesOffset, fieldValue);
    }

    /**
     * Function pointer {@code component_filter}: takes a pointer and a 64-bit value, returns a bool
     */
    public static class component_filter {

        /**
         * Only the static members are used. The constructor is package-private so callers do not
         * create instances.
         */
        component_filter() {
            // Should not be called directly
        }

        /**
         * The function pointer signature, expressed as a functional interface
         */
        public interface Function {
            boolean apply(MemorySegment filter, long entity);
        }

        private static final FunctionDescriptor DESC = FunctionDescriptor.of(
            flecs.C_BOOL,
            flecs.C_POINTER,
            flecs.C_LONG
        );

        /**
         * The descriptor of this function pointer
         */
        public static FunctionDescriptor descriptor() {
            return DESC;
        }

        /**
         * The method handle is resolved once against Function.apply, and each allocate call binds
         * it to a different implementation.
         */
        private static final MethodHandle UP_MH = flecs.upcallHandle(component_filter.Function.class, "apply", DESC);

        /**
         * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
         * The lifetime of the returned segment is managed by {@code arena}
         */
        public static MemorySegment allocate(component_filter.Function fi, Arena arena) {
            // The stub's native address is valid only while the arena is alive. Once the arena is
            // closed, native code must no longer call it, so keep the arena open as long as the
            // pointer is stored in a struct.
            return Linker.nativeLinker().upcallStub(UP_MH.bindTo(fi), DESC, arena);
        }

        /**
         * One downcall handle serves every function pointer with this signature; the target
         * address is supplied as the first argument on each invoke.
         */
        private static final MethodHandle DOWN_MH = Linker.nativeLinker().downcallHandle(DESC);

        /**
         * Invoke the function pointer {@code funcPtr}, with given parameters
         */
        public static boolean invoke(MemorySegment funcPtr,MemorySegment filter, long entity) {
            try {
                // invokeExact requires the call-site types to match DESC exactly, so the boolean
                // cast and the argument types must not be changed.
                return (boolean) DOWN_MH.invokeExact(funcPtr, filter, entity);
            } catch (Throwable ex$) {
                // Any Throwable from the call, checked or not, comes out as an AssertionError that
                // wraps the cause, so callers see no checked exception.
                throw new AssertionError("should not reach here", ex$);
            }
        }
    }

    private static final AddressLayout component_filterLayout = (AddressLayout)LAYOUT.select(groupElement("component_filter"));

    /**
     * Layout for the function pointer field {@code component_filter}
     */
    public static final AddressLayout component_filter$layout() {
        return component_filterLayout;
    }

    /**
     * 24 (serialize_matches) plus 1 byte plus 7 padding bytes gives 32, the next 8-byte boundary.
     */
    private static final long component_filterOffset = 32;

    /**
     * Offset for the function pointer field {@code component_filter}
     */
    public static final long component_filter$offset() {
        return component_filterOffset;
    }

    /**
     * Getter for the function pointer field {@code component_filter}
     */
    public static MemorySegment component_filter(MemorySegment struct) {
        // The returned segment holds only the stored address; it can be passed to
        // component_filter.invoke as funcPtr.
        return struct.get(component_filterLayout, component_filterOffset);
    }

    /**
     * Setter for the function pointer field {@code component_filter}
     */
    public static void component_filter(MemorySegment struct, MemorySegment fieldValue) {
        // Stores only the address of fieldValue. The memory it points to, such as an upcall stub,
        // must stay alive for as long as native code may read this field.
        struct.set(component_filterLayout, component_filterOffset, fieldValue);
    }

    private static final AddressLayout queryLayout = (AddressLayout)LAYOUT.select(groupElement("query"));

    /**
     * Layout for the pointer field {@code query}
     */
    public static final AddressLayout query$layout() {
        return queryLayout;
    }

    /**
     * component_filter occupies 32 to 39, so this pointer starts at 40 and the struct ends at 48.
     */
    private static final long queryOffset = 40;

    /**
     * Offset for the pointer field {@code query}
     */
    public static final long query$offset() {
        return queryOffset;
    }

    /**
     * Getter for the pointer field {@code query}
     */
    public static MemorySegment query(MemorySegment struct) {
        return struct.get(queryLayout, queryOffset);
    }

    /**
     * Setter for the pointer field {@code query}
     */
    public static void query(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is written; the pointed-to memory is not copied or kept alive by this
        // call.
        struct.set(queryLayout, queryOffset, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} starting at the array element at {@code index}
     * and extending to the end of {@code array}.
     *
     * @throws IndexOutOfBoundsException if {@code index * layout().byteSize()} is outside {@code array}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The index is scaled by the 48-byte struct size, so index 2 gives a slice starting at
        // byte 96. A negative index, or one past the end, throws IndexOutOfBoundsException.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * Size of this struct in bytes
     */
    public static long sizeof() { return layout().byteSize(); }

    /**
     * Allocate a segment of size {@code layout().byteSize()} using {@code allocator}
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        // The allocation uses the layout's size and alignment, so the segment is 48 bytes and
        // aligned for the pointer fields.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // The size is elementCount times 48 bytes; for example, 3 elements allocate 144 bytes.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Equivalent to viewing a single struct, which gives 48 bytes.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // The new size is elementCount times 48, for example 2 elements give 96 bytes. The segment
        // is tied to arena, and cleanup, if given, runs when that arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
