package org.solrelio.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct ecs_world_info_t {
 *     ecs_entity_t last_component_id;
 *     ecs_entity_t min_id;
 *     ecs_entity_t max_id;
 *     float delta_time_raw;
 *     float delta_time;
 *     float time_scale;
 *     float target_fps;
 *     float frame_time_total;
 *     float system_time_total;
 *     float emit_time_total;
 *     float merge_time_total;
 *     float rematch_time_total;
 *     double world_time_total;
 *     double world_time_total_raw;
 *     int64_t frame_count_total;
 *     int64_t merge_count_total;
 *     int64_t eval_comp_monitors_total;
 *     int64_t rematch_count_total;
 *     int64_t id_create_total;
 *     int64_t id_delete_total;
 *     int64_t table_create_total;
 *     int64_t table_delete_total;
 *     int64_t pipeline_build_count_total;
 *     int64_t systems_ran_total;
 *     int64_t observers_ran_total;
 *     int64_t queries_ran_total;
 *     int32_t tag_id_count;
 *     int32_t component_id_count;
 *     int32_t pair_id_count;
 *     int32_t table_count;
 *     int32_t creation_time;
 *     struct $anon$5256:5 cmd;
 *     const char *name_prefix;
 * };
 * }
 */
public class ecs_world_info_t {

    /**
     * Only static accessors are used, and they operate on a MemorySegment. Instances carry no
     * state, so the constructor is package-private.
     */
    ecs_world_info_t() {
        // Should not be called directly
    }

    /**
     * The field order and the two padding entries must match the C struct exactly. structLayout
     * rejects a member that is not aligned to its own size, so dropping a padding entry makes
     * class initialisation fail instead of silently shifting the fields.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs.C_LONG.withName("last_component_id"),
        flecs.C_LONG.withName("min_id"),
        flecs.C_LONG.withName("max_id"),
        flecs.C_FLOAT.withName("delta_time_raw"),
        flecs.C_FLOAT.withName("delta_time"),
        flecs.C_FLOAT.withName("time_scale"),
        flecs.C_FLOAT.withName("target_fps"),
        flecs.C_FLOAT.withName("frame_time_total"),
        flecs.C_FLOAT.withName("system_time_total"),
        flecs.C_FLOAT.withName("emit_time_total"),
        flecs.C_FLOAT.withName("merge_time_total"),
        flecs.C_FLOAT.withName("rematch_time_total"),
        MemoryLayout.paddingLayout(4),
        flecs.C_DOUBLE.withName("world_time_total"),
        flecs.C_DOUBLE.withName("world_time_total_raw"),
        flecs.C_LONG.withName("frame_count_total"),
        flecs.C_LONG.withName("merge_count_total"),
        flecs.C_LONG.withName("eval_comp_monitors_total"),
        flecs.C_LONG.withName("rematch_count_total"),
        flecs.C_LONG.withName("id_create_total"),
        flecs.C_LONG.withName("id_delete_total"),
        flecs.C_LONG.withName("table_create_total"),
        flecs.C_LONG.withName("table_delete_total"),
        flecs.C_LONG.withName("pipeline_build_count_total"),
        flecs.C_LONG.withName("systems_ran_total"),
        flecs.C_LONG.withName("observers_ran_total"),
        flecs.C_LONG.withName("queries_ran_total"),
        flecs.C_INT.withName("tag_id_count"),
        flecs.C_INT.withName("component_id_count"),
        flecs.C_INT.withName("pair_id_count"),
        flecs.C_INT.withName("table_count"),
        flecs.C_INT.withName("creation_time"),
        MemoryLayout.paddingLayout(4),
        ecs_world_info_t.cmd.layout().withName("cmd"),
        flecs.C_POINTER.withName("name_prefix")
    ).withName("ecs_world_info_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        // The accessors, allocate and the array helpers all share this one layout, so its size is
        // the single source of truth for strides and allocation sizes.
        return $LAYOUT;
    }

    /**
     * The cast is checked once, during class initialisation. If this member were declared with a
     * different carrier type in $LAYOUT, loading the class would throw ClassCastException.
     */
    private static final ValueLayout.OfLong last_component_id$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("last_component_id"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t last_component_id
     * }
     */
    public static final ValueLayout.OfLong last_component_id$layout() {
        return last_component_id$LAYOUT;
    }

    /**
     * The hard-coded offsets must agree with $LAYOUT. The getters and setters use these constants,
     * not a lookup by field name, so editing the layout without updating every offset silently
     * reads the wrong bytes.
     */
    private static final long last_component_id$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_entity_t last_component_id
     * }
     */
    public static final long last_component_id$offset() {
        return last_component_id$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t last_component_id
     * }
     */
    public static long last_component_id(MemorySegment struct) {
        // The read is bounds-checked against the segment. A segment shorter than offset + 8 throws
        // IndexOutOfBoundsException, and a segment from a closed arena throws
        // IllegalStateException.
        return struct.get(last_component_id$LAYOUT, last_component_id$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t last_component_id
     * }
     */
    public static void last_component_id(MemorySegment struct, long fieldValue) {
        // The write goes straight into the native memory backing the segment. The C side sees the
        // change on its next read, and no copy is kept here.
        struct.set(last_component_id$LAYOUT, last_component_id$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong min_id$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("min_id"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t min_id
     * }
     */
    public static final ValueLayout.OfLong min_id$layout() {
        return min_id$LAYOUT;
    }

    /**
     * Offset 8 is 0 + 8, because last_component_id occupies 8 bytes.
     */
    private static final long min_id$OFFSET = 8;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_entity_t min_id
     * }
     */
    public static final long min_id$offset() {
        return min_id$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t min_id
     * }
     */
    public static long min_id(MemorySegment struct) {
        return struct.get(min_id$LAYOUT, min_id$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t min_id
     * }
     */
    public static void min_id(MemorySegment struct, long fieldValue) {
        struct.set(min_id$LAYOUT, min_id$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong max_id$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("max_id"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t max_id
     * }
     */
    public static final ValueLayout.OfLong max_id$layout() {
        return max_id$LAYOUT;
    }

    /**
     * Offset 16 follows min_id at 8 with 8 bytes.
     */
    private static final long max_id$OFFSET = 16;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_entity_t max_id
     * }
     */
    public static final long max_id$offset() {
        return max_id$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t max_id
     * }
     */
    public static long max_id(MemorySegment struct) {
        return struct.get(max_id$LAYOUT, max_id$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t max_id
     * }
     */
    public static void max_id(MemorySegment struct, long fieldValue) {
        struct.set(max_id$LAYOUT, max_id$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat delta_time_raw$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("delta_time_raw"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float delta_time_raw
     * }
     */
    public static final ValueLayout.OfFloat delta_time_raw$layout() {
        return delta_time_raw$LAYOUT;
    }

    /**
     * Offset 24 follows the three 8-byte ids: 3 * 8 = 24.
     */
    private static final long delta_time_raw$OFFSET = 24;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float delta_time_raw
     * }
     */
    public static final long delta_time_raw$offset() {
        return delta_time_raw$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float delta_time_raw
     * }
     */
    public static float delta_time_raw(MemorySegment struct) {
        return struct.get(delta_time_raw$LAYOUT, delta_time_raw$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float delta_time_raw
     * }
     */
    public static void delta_time_raw(MemorySegment struct, float fieldValue) {
        struct.set(delta_time_raw$LAYOUT, delta_time_raw$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat delta_time$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("delta_time"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float delta_time
     * }
     */
    public static final ValueLayout.OfFloat delta_time$layout() {
        return delta_time$LAYOUT;
    }

    /**
     * Each float takes 4 bytes, so delta_time sits at 24 + 4 = 28.
     */
    private static final long delta_time$OFFSET = 28;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float delta_time
     * }
     */
    public static final long delta_time$offset() {
        return delta_time$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float delta_time
     * }
     */
    public static float delta_time(MemorySegment struct) {
        return struct.get(delta_time$LAYOUT, delta_time$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float delta_time
     * }
     */
    public static void delta_time(MemorySegment struct, float fieldValue) {
        struct.set(delta_time$LAYOUT, delta_time$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat time_scale$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("time_scale"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float time_scale
     * }
     */
    public static final ValueLayout.OfFloat time_scale$layout() {
        return time_scale$LAYOUT;
    }

    /**
     * 28 + 4 = 32.
     */
    private static final long time_scale$OFFSET = 32;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float time_scale
     * }
     */
    public static final long time_scale$offset() {
        return time_scale$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float time_scale
     * }
     */
    public static float time_scale(MemorySegment struct) {
        return struct.get(time_scale$LAYOUT, time_scale$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float time_scale
     * }
     */
    public static void time_scale(MemorySegment struct, float fieldValue) {
        struct.set(time_scale$LAYOUT, time_scale$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat target_fps$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("target_fps"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float target_fps
     * }
     */
    public static final ValueLayout.OfFloat target_fps$layout() {
        return target_fps$LAYOUT;
    }

    /**
     * 32 + 4 = 36.
     */
    private static final long target_fps$OFFSET = 36;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float target_fps
     * }
     */
    public static final long target_fps$offset() {
        return target_fps$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float target_fps
     * }
     */
    public static float target_fps(MemorySegment struct) {
        return struct.get(target_fps$LAYOUT, target_fps$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float target_fps
     * }
     */
    public static void target_fps(MemorySegment struct, float fieldValue) {
        struct.set(target_fps$LAYOUT, target_fps$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat frame_time_total$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("frame_time_total"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float frame_time_total
     * }
     */
    public static final ValueLayout.OfFloat frame_time_total$layout() {
        return frame_time_total$LAYOUT;
    }

    /**
     * 36 + 4 = 40.
     */
    private static final long frame_time_total$OFFSET = 40;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float frame_time_total
     * }
     */
    public static final long frame_time_total$offset() {
        return frame_time_total$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float frame_time_total
     * }
     */
    public static float frame_time_total(MemorySegment struct) {
        return struct.get(frame_time_total$LAYOUT, frame_time_total$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float frame_time_total
     * }
     */
    public static void frame_time_total(MemorySegment struct, float fieldValue) {
        struct.set(frame_time_total$LAYOUT, frame_time_total$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat system_time_total$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("system_time_total"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float system_time_total
     * }
     */
    public static final ValueLayout.OfFloat system_time_total$layout() {
        return system_time_total$LAYOUT;
    }

    /**
     * 40 + 4 = 44.
     */
    private static final long system_time_total$OFFSET = 44;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float system_time_total
     * }
     */
    public static final long system_time_total$offset() {
        return system_time_total$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float system_time_total
     * }
     */
    public static float system_time_total(MemorySegment struct) {
        return struct.get(system_time_total$LAYOUT, system_time_total$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float system_time_total
     * }
     */
    public static void system_time_total(MemorySegment struct, float fieldValue) {
        struct.set(system_time_total$LAYOUT, system_time_total$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat emit_time_total$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("emit_time_total"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float emit_time_total
     * }
     */
    public static final ValueLayout.OfFloat emit_time_total$layout() {
        return emit_time_total$LAYOUT;
    }

    /**
     * 44 + 4 = 48.
     */
    private static final long emit_time_total$OFFSET = 48;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float emit_time_total
     * }
     */
    public static final long emit_time_total$offset() {
        return emit_time_total$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float emit_time_total
     * }
     */
    public static float emit_time_total(MemorySegment struct) {
        return struct.get(emit_time_total$LAYOUT, emit_time_total$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float emit_time_total
     * }
     */
    public static void emit_time_total(MemorySegment struct, float fieldValue) {
        struct.set(emit_time_total$LAYOUT, emit_time_total$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat merge_time_total$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("merge_time_total"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float merge_time_total
     * }
     */
    public static final ValueLayout.OfFloat merge_time_total$layout() {
        return merge_time_total$LAYOUT;
    }

    /**
     * 48 + 4 = 52.
     */
    private static final long merge_time_total$OFFSET = 52;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float merge_time_total
     * }
     */
    public static final long merge_time_total$offset() {
        return merge_time_total$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float merge_time_total
     * }
     */
    public static float merge_time_total(MemorySegment struct) {
        return struct.get(merge_time_total$LAYOUT, merge_time_total$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float merge_time_total
     * }
     */
    public static void merge_time_total(MemorySegment struct, float fieldValue) {
        struct.set(merge_time_total$LAYOUT, merge_time_total$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat rematch_time_total$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("rematch_time_total"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float rematch_time_total
     * }
     */
    public static final ValueLayout.OfFloat rematch_time_total$layout() {
        return rematch_time_total$LAYOUT;
    }

    /**
     * 52 + 4 = 56. This field ends at 60, and the padding fills up to 64.
     */
    private static final long rematch_time_total$OFFSET = 56;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float rematch_time_total
     * }
     */
    public static final long rematch_time_total$offset() {
        return rematch_time_total$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float rematch_time_total
     * }
     */
    public static float rematch_time_total(MemorySegment struct) {
        return struct.get(rematch_time_total$LAYOUT, rematch_time_total$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float rematch_time_total
     * }
     */
    public static void rematch_time_total(MemorySegment struct, float fieldValue) {
        struct.set(rematch_time_total$LAYOUT, rematch_time_total$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble world_time_total$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("world_time_total"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double world_time_total
     * }
     */
    public static final ValueLayout.OfDouble world_time_total$layout() {
        return world_time_total$LAYOUT;
    }

    /**
     * Offset 64 comes after the 4 padding bytes, not directly after the last float at 60.
     */
    private static final long world_time_total$OFFSET = 64;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double world_time_total
     * }
     */
    public static final long world_time_total$offset() {
        return world_time_total$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double world_time_total
     * }
     */
    public static double world_time_total(MemorySegment struct) {
        return struct.get(world_time_total$LAYOUT, world_time_total$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double world_time_total
     * }
     */
    public static void world_time_total(MemorySegment struct, double fieldValue) {
        struct.set(world_time_total$LAYOUT, world_time_total$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble world_time_total_raw$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("world_time_total_raw"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double world_time_total_raw
     * }
     */
    public static final ValueLayout.OfDouble world_time_total_raw$layout() {
        return world_time_total_raw$LAYOUT;
    }

    /**
     * 64 + 8 = 72.
     */
    private static final long world_time_total_raw$OFFSET = 72;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double world_time_total_raw
     * }
     */
    public static final long world_time_total_raw$offset() {
        return world_time_total_raw$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double world_time_total_raw
     * }
     */
    public static double world_time_total_raw(MemorySegment struct) {
        return struct.get(world_time_total_raw$LAYOUT, world_time_total_raw$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double world_time_total_raw
     * }
     */
    public static void world_time_total_raw(MemorySegment struct, double fieldValue) {
        struct.set(world_time_total_raw$LAYOUT, world_time_total_raw$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong frame_count_total$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("frame_count_total"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t frame_count_total
     * }
     */
    public static final ValueLayout.OfLong frame_count_total$layout() {
        return frame_count_total$LAYOUT;
    }

    /**
     * 72 + 8 = 80. From here on the int64 counters follow every 8 bytes.
     */
    private static final long frame_count_total$OFFSET = 80;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t frame_count_total
     * }
     */
    public static final long frame_count_total$offset() {
        return frame_count_total$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t frame_count_total
     * }
     */
    public static long frame_count_total(MemorySegment struct) {
        return struct.get(frame_count_total$LAYOUT, frame_count_total$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t frame_count_total
     * }
     */
    public static void frame_count_total(MemorySegment struct, long fieldValue) {
        struct.set(frame_count_total$LAYOUT, frame_count_total$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong merge_count_total$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("merge_count_total"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t merge_count_total
     * }
     */
    public static final ValueLayout.OfLong merge_count_total$layout() {
        return merge_count_total$LAYOUT;
    }

    private static final long merge_count_total$OFFSET = 88;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t merge_count_total
     * }
     */
    public static final long merge_count_total$offset() {
        return merge_count_total$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t merge_count_total
     * }
     */
    public static long merge_count_total(MemorySegment struct) {
        return struct.get(merge_count_total$LAYOUT, merge_count_total$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t merge_count_total
     * }
     */
    public static void merge_count_total(MemorySegment struct, long fieldValue) {
        struct.set(merge_count_total$LAYOUT, merge_count_total$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong eval_comp_monitors_total$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("eval_comp_monitors_total"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t eval_comp_monitors_total
     * }
     */
    public static final ValueLayout.OfLong eval_comp_monitors_total$layout() {
        return eval_comp_monitors_total$LAYOUT;
    }

    private static final long eval_comp_monitors_total$OFFSET = 96;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t eval_comp_monitors_total
     * }
     */
    public static final long eval_comp_monitors_total$offset() {
        return eval_comp_monitors_total$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t eval_comp_monitors_total
     * }
     */
    public static long eval_comp_monitors_total(MemorySegment struct) {
        return struct.get(eval_comp_monitors_total$LAYOUT, eval_comp_monitors_total$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t eval_comp_monitors_total
     * }
     */
    public static void eval_comp_monitors_total(MemorySegment struct, long fieldValue) {
        struct.set(eval_comp_monitors_total$LAYOUT, eval_comp_monitors_total$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong rematch_count_total$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("rematch_count_total"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t rematch_count_total
     * }
     */
    public static final ValueLayout.OfLong rematch_count_total$layout() {
        return rematch_count_total$LAYOUT;
    }

    private static final long rematch_count_total$OFFSET = 104;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t rematch_count_total
     * }
     */
    public static final long rematch_count_total$offset() {
        return rematch_count_total$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t rematch_count_total
     * }
     */
    public static long rematch_count_total(MemorySegment struct) {
        return struct.get(rematch_count_total$LAYOUT, rematch_count_total$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t rematch_count_total
     * }
     */
    public static void rematch_count_total(MemorySegment struct, long fieldValue) {
        struct.set(rematch_count_total$LAYOUT, rematch_count_total$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong id_create_total$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("id_create_total"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t id_create_total
     * }
     */
    public static final ValueLayout.OfLong id_create_total$layout() {
        return id_create_total$LAYOUT;
    }

    private static final long id_create_total$OFFSET = 112;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t id_create_total
     * }
     */
    public static final long id_create_total$offset() {
        return id_create_total$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t id_create_total
     * }
     */
    public static long id_create_total(MemorySegment struct) {
        return struct.get(id_create_total$LAYOUT, id_create_total$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t id_create_total
     * }
     */
    public static void id_create_total(MemorySegment struct, long fieldValue) {
        struct.set(id_create_total$LAYOUT, id_create_total$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong id_delete_total$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("id_delete_total"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t id_delete_total
     * }
     */
    public static final ValueLayout.OfLong id_delete_total$layout() {
        return id_delete_total$LAYOUT;
    }

    private static final long id_delete_total$OFFSET = 120;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t id_delete_total
     * }
     */
    public static final long id_delete_total$offset() {
        return id_delete_total$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t id_delete_total
     * }
     */
    public static long id_delete_total(MemorySegment struct) {
        return struct.get(id_delete_total$LAYOUT, id_delete_total$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t id_delete_total
     * }
     */
    public static void id_delete_total(MemorySegment struct, long fieldValue) {
        struct.set(id_delete_total$LAYOUT, id_delete_total$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong table_create_total$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("table_create_total"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t table_create_total
     * }
     */
    public static final ValueLayout.OfLong table_create_total$layout() {
        return table_create_total$LAYOUT;
    }

    private static final long table_create_total$OFFSET = 128;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t table_create_total
     * }
     */
    public static final long table_create_total$offset() {
        return table_create_total$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t table_create_total
     * }
     */
    public static long table_create_total(MemorySegment struct) {
        return struct.get(table_create_total$LAYOUT, table_create_total$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t table_create_total
     * }
     */
    public static void table_create_total(MemorySegment struct, long fieldValue) {
        struct.set(table_create_total$LAYOUT, table_create_total$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong table_delete_total$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("table_delete_total"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t table_delete_total
     * }
     */
    public static final ValueLayout.OfLong table_delete_total$layout() {
        return table_delete_total$LAYOUT;
    }

    private static final long table_delete_total$OFFSET = 136;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t table_delete_total
     * }
     */
    public static final long table_delete_total$offset() {
        return table_delete_total$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t table_delete_total
     * }
     */
    public static long table_delete_total(MemorySegment struct) {
        return struct.get(table_delete_total$LAYOUT, table_delete_total$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t table_delete_total
     * }
     */
    public static void table_delete_total(MemorySegment struct, long fieldValue) {
        struct.set(table_delete_total$LAYOUT, table_delete_total$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong pipeline_build_count_total$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("pipeline_build_count_total"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t pipeline_build_count_total
     * }
     */
    public static final ValueLayout.OfLong pipeline_build_count_total$layout() {
        return pipeline_build_count_total$LAYOUT;
    }

    private static final long pipeline_build_count_total$OFFSET = 144;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t pipeline_build_count_total
     * }
     */
    public static final long pipeline_build_count_total$offset() {
        return pipeline_build_count_total$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t pipeline_build_count_total
     * }
     */
    public static long pipeline_build_count_total(MemorySegment struct) {
        return struct.get(pipeline_build_count_total$LAYOUT, pipeline_build_count_total$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t pipeline_build_count_total
     * }
     */
    public static void pipeline_build_count_total(MemorySegment struct, long fieldValue) {
        struct.set(pipeline_build_count_total$LAYOUT, pipeline_build_count_total$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong systems_ran_total$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("systems_ran_total"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t systems_ran_total
     * }
     */
    public static final ValueLayout.OfLong systems_ran_total$layout() {
        return systems_ran_total$LAYOUT;
    }

    private static final long systems_ran_total$OFFSET = 152;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t systems_ran_total
     * }
     */
    public static final long systems_ran_total$offset() {
        return systems_ran_total$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t systems_ran_total
     * }
     */
    public static long systems_ran_total(MemorySegment struct) {
        return struct.get(systems_ran_total$LAYOUT, systems_ran_total$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t systems_ran_total
     * }
     */
    public static void systems_ran_total(MemorySegment struct, long fieldValue) {
        struct.set(systems_ran_total$LAYOUT, systems_ran_total$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong observers_ran_total$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("observers_ran_total"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t observers_ran_total
     * }
     */
    public static final ValueLayout.OfLong observers_ran_total$layout() {
        return observers_ran_total$LAYOUT;
    }

    private static final long observers_ran_total$OFFSET = 160;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t observers_ran_total
     * }
     */
    public static final long observers_ran_total$offset() {
        return observers_ran_total$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t observers_ran_total
     * }
     */
    public static long observers_ran_total(MemorySegment struct) {
        return struct.get(observers_ran_total$LAYOUT, observers_ran_total$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t observers_ran_total
     * }
     */
    public static void observers_ran_total(MemorySegment struct, long fieldValue) {
        struct.set(observers_ran_total$LAYOUT, observers_ran_total$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong queries_ran_total$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("queries_ran_total"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t queries_ran_total
     * }
     */
    public static final ValueLayout.OfLong queries_ran_total$layout() {
        return queries_ran_total$LAYOUT;
    }

    private static final long queries_ran_total$OFFSET = 168;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t queries_ran_total
     * }
     */
    public static final long queries_ran_total$offset() {
        return queries_ran_total$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t queries_ran_total
     * }
     */
    public static long queries_ran_total(MemorySegment struct) {
        return struct.get(queries_ran_total$LAYOUT, queries_ran_total$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t queries_ran_total
     * }
     */
    public static void queries_ran_total(MemorySegment struct, long fieldValue) {
        struct.set(queries_ran_total$LAYOUT, queries_ran_total$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt tag_id_count$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("tag_id_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t tag_id_count
     * }
     */
    public static final ValueLayout.OfInt tag_id_count$layout() {
        return tag_id_count$LAYOUT;
    }

    /**
     * The twelve int64 counters end at 80 + 12 * 8 = 176, where the 4-byte ints begin.
     */
    private static final long tag_id_count$OFFSET = 176;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t tag_id_count
     * }
     */
    public static final long tag_id_count$offset() {
        return tag_id_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t tag_id_count
     * }
     */
    public static int tag_id_count(MemorySegment struct) {
        return struct.get(tag_id_count$LAYOUT, tag_id_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t tag_id_count
     * }
     */
    public static void tag_id_count(MemorySegment struct, int fieldValue) {
        struct.set(tag_id_count$LAYOUT, tag_id_count$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt component_id_count$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("component_id_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t component_id_count
     * }
     */
    public static final ValueLayout.OfInt component_id_count$layout() {
        return component_id_count$LAYOUT;
    }

    /**
     * 176 + 4 = 180.
     */
    private static final long component_id_count$OFFSET = 180;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t component_id_count
     * }
     */
    public static final long component_id_count$offset() {
        return component_id_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t component_id_count
     * }
     */
    public static int component_id_count(MemorySegment struct) {
        return struct.get(component_id_count$LAYOUT, component_id_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t component_id_count
     * }
     */
    public static void component_id_count(MemorySegment struct, int fieldValue) {
        struct.set(component_id_count$LAYOUT, component_id_count$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt pair_id_count$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("pair_id_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t pair_id_count
     * }
     */
    public static final ValueLayout.OfInt pair_id_count$layout() {
        return pair_id_count$LAYOUT;
    }

    /**
     * 180 + 4 = 184.
     */
    private static final long pair_id_count$OFFSET = 184;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t pair_id_count
     * }
     */
    public static final long pair_id_count$offset() {
        return pair_id_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t pair_id_count
     * }
     */
    public static int pair_id_count(MemorySegment struct) {
        return struct.get(pair_id_count$LAYOUT, pair_id_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t pair_id_count
     * }
     */
    public static void pair_id_count(MemorySegment struct, int fieldValue) {
        struct.set(pair_id_count$LAYOUT, pair_id_count$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt table_count$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("table_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t table_count
     * }
     */
    public static final ValueLayout.OfInt table_count$layout() {
        return table_count$LAYOUT;
    }

    /**
     * 184 + 4 = 188.
     */
    private static final long table_count$OFFSET = 188;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t table_count
     * }
     */
    public static final long table_count$offset() {
        return table_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t table_count
     * }
     */
    public static int table_count(MemorySegment struct) {
        return struct.get(table_count$LAYOUT, table_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t table_count
     * }
     */
    public static void table_count(MemorySegment struct, int fieldValue) {
        struct.set(table_count$LAYOUT, table_count$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt creation_time$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("creation_time"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t creation_time
     * }
     */
    public static final ValueLayout.OfInt creation_time$layout() {
        return creation_time$LAYOUT;
    }

    /**
     * 188 + 4 = 192. This field ends at 196, and the padding fills up to 200.
     */
    private static final long creation_time$OFFSET = 192;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t creation_time
     * }
     */
    public static final long creation_time$offset() {
        return creation_time$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t creation_time
     * }
     */
    public static int creation_time(MemorySegment struct) {
        return struct.get(creation_time$LAYOUT, creation_time$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t creation_time
     * }
     */
    public static void creation_time(MemorySegment struct, int fieldValue) {
        struct.set(creation_time$LAYOUT, creation_time$OFFSET, fieldValue);
    }

    /**
     * {@snippet lang=c :
     * struct {
     *     int64_t add_count;
     *     int64_t remove_count;
     *     int64_t delete_count;
     *     int64_t clear_count;
     *     int64_t set_count;
     *     int64_t ensure_count;
     *     int64_t modified_count;
     *     int64_t discard_count;
     *     int64_t event_count;
     *     int64_t other_count;
     *     int64_t batched_entity_count;
     *     int64_t batched_command_count;
     * }
     * }
     */
    public static class cmd {

        /**
         * This nested struct is used only through its static accessors on a segment, so it is not
         * meant to be instantiated either.
         */
        cmd() {
            // Should not be called directly
        }

        /**
         * This layout has twelve 8-byte members with no gaps, so its size is 12 * 8 = 96 bytes.
         * The outer struct's name_prefix offset of 296 depends on that size.
         */
        private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            flecs.C_LONG.withName("add_count"),
            flecs.C_LONG.withName("remove_count"),
            flecs.C_LONG.withName("delete_count"),
            flecs.C_LONG.withName("clear_count"),
            flecs.C_LONG.withName("set_count"),
            flecs.C_LONG.withName("ensure_count"),
            flecs.C_LONG.withName("modified_count"),
            flecs.C_LONG.withName("discard_count"),
            flecs.C_LONG.withName("event_count"),
            flecs.C_LONG.withName("other_count"),
            flecs.C_LONG.withName("batched_entity_count"),
            flecs.C_LONG.withName("batched_command_count")
        ).withName("$anon$5256:5");

        /**
         * The layout of this struct
         */
        public static final GroupLayout layout() {
            return $LAYOUT;
        }

        private static final ValueLayout.OfLong add_count$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("add_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * int64_t add_count
         * }
         */
        public static final ValueLayout.OfLong add_count$layout() {
            return add_count$LAYOUT;
        }

        /**
         * These offsets are relative to the start of the cmd slice, not the outer struct. To reach
         * them from the outer segment, pass the result of ecs_world_info_t.cmd(struct), or add
         * cmd$offset() (200) yourself.
         */
        private static final long add_count$OFFSET = 0;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * int64_t add_count
         * }
         */
        public static final long add_count$offset() {
            return add_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * int64_t add_count
         * }
         */
        public static long add_count(MemorySegment struct) {
            // If the segment passed here is the whole outer struct rather than the cmd slice, this
            // reads last_component_id instead, because both start at offset 0.
            return struct.get(add_count$LAYOUT, add_count$OFFSET);
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * int64_t add_count
         * }
         */
        public static void add_count(MemorySegment struct, long fieldValue) {
            struct.set(add_count$LAYOUT, add_count$OFFSET, fieldValue);
        }

        private static final ValueLayout.OfLong remove_count$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("remove_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * int64_t remove_count
         * }
         */
        public static final ValueLayout.OfLong remove_count$layout() {
            return remove_count$LAYOUT;
        }

        /**
         * Each counter is 8 bytes, so the offsets step by 8: 0, 8, 16 and onward up to 88.
         */
        private static final long remove_count$OFFSET = 8;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * int64_t remove_count
         * }
         */
        public static final long remove_count$offset() {
            return remove_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * int64_t remove_count
         * }
         */
        public static long remove_count(MemorySegment struct) {
            return struct.get(remove_count$LAYOUT, remove_count$OFFSET);
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * int64_t remove_count
         * }
         */
        public static void remove_count(MemorySegment struct, long fieldValue) {
            struct.set(remove_count$LAYOUT, remove_count$OFFSET, fieldValue);
        }

        private static final ValueLayout.OfLong delete_count$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("delete_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * int64_t delete_count
         * }
         */
        public static final ValueLayout.OfLong delete_count$layout() {
            return delete_count$LAYOUT;
        }

        private static final long delete_count$OFFSET = 16;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * int64_t delete_count
         * }
         */
        public static final long delete_count$offset() {
            return delete_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * int64_t delete_count
         * }
         */
        public static long delete_count(MemorySegment struct) {
            return struct.get(delete_count$LAYOUT, delete_count$OFFSET);
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * int64_t delete_count
         * }
         */
        public static void delete_count(MemorySegment struct, long fieldValue) {
            struct.set(delete_count$LAYOUT, delete_count$OFFSET, fieldValue);
        }

        private static final ValueLayout.OfLong clear_count$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("clear_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * int64_t clear_count
         * }
         */
        public static final ValueLayout.OfLong clear_count$layout() {
            return clear_count$LAYOUT;
        }

        private static final long clear_count$OFFSET = 24;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * int64_t clear_count
         * }
         */
        public static final long clear_count$offset() {
            return clear_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * int64_t clear_count
         * }
         */
        public static long clear_count(MemorySegment struct) {
            return struct.get(clear_count$LAYOUT, clear_count$OFFSET);
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * int64_t clear_count
         * }
         */
        public static void clear_count(MemorySegment struct, long fieldValue) {
            struct.set(clear_count$LAYOUT, clear_count$OFFSET, fieldValue);
        }

        private static final ValueLayout.OfLong set_count$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("set_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * int64_t set_count
         * }
         */
        public static final ValueLayout.OfLong set_count$layout() {
            return set_count$LAYOUT;
        }

        private static final long set_count$OFFSET = 32;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * int64_t set_count
         * }
         */
        public static final long set_count$offset() {
            return set_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * int64_t set_count
         * }
         */
        public static long set_count(MemorySegment struct) {
            return struct.get(set_count$LAYOUT, set_count$OFFSET);
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * int64_t set_count
         * }
         */
        public static void set_count(MemorySegment struct, long fieldValue) {
            struct.set(set_count$LAYOUT, set_count$OFFSET, fieldValue);
        }

        private static final ValueLayout.OfLong ensure_count$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ensure_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * int64_t ensure_count
         * }
         */
        public static final ValueLayout.OfLong ensure_count$layout() {
            return ensure_count$LAYOUT;
        }

        private static final long ensure_count$OFFSET = 40;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * int64_t ensure_count
         * }
         */
        public static final long ensure_count$offset() {
            return ensure_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * int64_t ensure_count
         * }
         */
        public static long ensure_count(MemorySegment struct) {
            return struct.get(ensure_count$LAYOUT, ensure_count$OFFSET);
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * int64_t ensure_count
         * }
         */
        public static void ensure_count(MemorySegment struct, long fieldValue) {
            struct.set(ensure_count$LAYOUT, ensure_count$OFFSET, fieldValue);
        }

        private static final ValueLayout.OfLong modified_count$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("modified_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * int64_t modified_count
         * }
         */
        public static final ValueLayout.OfLong modified_count$layout() {
            return modified_count$LAYOUT;
        }

        private static final long modified_count$OFFSET = 48;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * int64_t modified_count
         * }
         */
        public static final long modified_count$offset() {
            return modified_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * int64_t modified_count
         * }
         */
        public static long modified_count(MemorySegment struct) {
            return struct.get(modified_count$LAYOUT, modified_count$OFFSET);
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * int64_t modified_count
         * }
         */
        public static void modified_count(MemorySegment struct, long fieldValue) {
            struct.set(modified_count$LAYOUT, modified_count$OFFSET, fieldValue);
        }

        private static final ValueLayout.OfLong discard_count$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("discard_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * int64_t discard_count
         * }
         */
        public static final ValueLayout.OfLong discard_count$layout() {
            return discard_count$LAYOUT;
        }

        private static final long discard_count$OFFSET = 56;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * int64_t discard_count
         * }
         */
        public static final long discard_count$offset() {
            return discard_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * int64_t discard_count
         * }
         */
        public static long discard_count(MemorySegment struct) {
            return struct.get(discard_count$LAYOUT, discard_count$OFFSET);
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * int64_t discard_count
         * }
         */
        public static void discard_count(MemorySegment struct, long fieldValue) {
            struct.set(discard_count$LAYOUT, discard_count$OFFSET, fieldValue);
        }

        private static final ValueLayout.OfLong event_count$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("event_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * int64_t event_count
         * }
         */
        public static final ValueLayout.OfLong event_count$layout() {
            return event_count$LAYOUT;
        }

        private static final long event_count$OFFSET = 64;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * int64_t event_count
         * }
         */
        public static final long event_count$offset() {
            return event_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * int64_t event_count
         * }
         */
        public static long event_count(MemorySegment struct) {
            return struct.get(event_count$LAYOUT, event_count$OFFSET);
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * int64_t event_count
         * }
         */
        public static void event_count(MemorySegment struct, long fieldValue) {
            struct.set(event_count$LAYOUT, event_count$OFFSET, fieldValue);
        }

        private static final ValueLayout.OfLong other_count$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("other_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * int64_t other_count
         * }
         */
        public static final ValueLayout.OfLong other_count$layout() {
            return other_count$LAYOUT;
        }

        private static final long other_count$OFFSET = 72;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * int64_t other_count
         * }
         */
        public static final long other_count$offset() {
            return other_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * int64_t other_count
         * }
         */
        public static long other_count(MemorySegment struct) {
            return struct.get(other_count$LAYOUT, other_count$OFFSET);
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * int64_t other_count
         * }
         */
        public static void other_count(MemorySegment struct, long fieldValue) {
            struct.set(other_count$LAYOUT, other_count$OFFSET, fieldValue);
        }

        private static final ValueLayout.OfLong batched_entity_count$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("batched_entity_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * int64_t batched_entity_count
         * }
         */
        public static final ValueLayout.OfLong batched_entity_count$layout() {
            return batched_entity_count$LAYOUT;
        }

        private static final long batched_entity_count$OFFSET = 80;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * int64_t batched_entity_count
         * }
         */
        public static final long batched_entity_count$offset() {
            return batched_entity_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * int64_t batched_entity_count
         * }
         */
        public static long batched_entity_count(MemorySegment struct) {
            return struct.get(batched_entity_count$LAYOUT, batched_entity_count$OFFSET);
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * int64_t batched_entity_count
         * }
         */
        public static void batched_entity_count(MemorySegment struct, long fieldValue) {
            struct.set(batched_entity_count$LAYOUT, batched_entity_count$OFFSET, fieldValue);
        }

        private static final ValueLayout.OfLong batched_command_count$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("batched_command_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * int64_t batched_command_count
         * }
         */
        public static final ValueLayout.OfLong batched_command_count$layout() {
            return batched_command_count$LAYOUT;
        }

        /**
         * The last member sits at 11 * 8 = 88 and ends at 96, the full size of the struct.
         */
        private static final long batched_command_count$OFFSET = 88;

        /**
         * Offset for field:
         * {@snippet lang=c :
         * int64_t batched_command_count
         * }
         */
        public static final long batched_command_count$offset() {
            return batched_command_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * int64_t batched_command_count
         * }
         */
        public static long batched_command_count(MemorySegment struct) {
            return struct.get(batched_command_count$LAYOUT, batched_command_count$OFFSET);
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * int64_t batched_command_count
         * }
         */
        public static void batched_command_count(MemorySegment struct, long fieldValue) {
            struct.set(batched_command_count$LAYOUT, batched_command_count$OFFSET, fieldValue);
        }

        /**
         * Obtains a slice of {@code array} which selects the array element at {@code index}.
         * The returned segment has address {@code array.address() + index * layout().byteSize()}
         */
        public static MemorySegment asSlice(MemorySegment array, long index) {
            // There is no check against an element count. Index 3 gives offset 3 * 96 = 288, and
            // only the bounds of the underlying segment stop an out-of-range index. A negative
            // index throws.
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
            // elementCount times 96 bytes, so 4 elements take 384 bytes. The allocator aligns the
            // block to the struct's alignment.
            return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
            // This is the single-element form of the method below, with elementCount 1.
            return reinterpret(addr, 1, arena, cleanup);
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code elementCount * layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
            // MemorySegment.reinterpret is a restricted method. Native access must be enabled for
            // the calling module, and a size larger than the real native block is not detected.
            return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
        }
    }

    /**
     * This is the same cmd layout as cmd.layout(), taken back from $LAYOUT so that its byte size
     * (96) is the one the outer struct actually uses.
     */
    private static final GroupLayout cmd$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("cmd"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct $anon$5256:5 cmd
     * }
     */
    public static final GroupLayout cmd$layout() {
        return cmd$LAYOUT;
    }

    /**
     * Offset 200 comes after the 4 padding bytes following creation_time, which ends at 196.
     */
    private static final long cmd$OFFSET = 200;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct $anon$5256:5 cmd
     * }
     */
    public static final long cmd$offset() {
        return cmd$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct $anon$5256:5 cmd
     * }
     */
    public static MemorySegment cmd(MemorySegment struct) {
        // This returns a 96-byte view of the same memory, not a copy. Writes through the returned
        // segment change this struct. The view becomes unusable when the outer segment's arena
        // closes.
        return struct.asSlice(cmd$OFFSET, cmd$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct $anon$5256:5 cmd
     * }
     */
    public static void cmd(MemorySegment struct, MemorySegment fieldValue) {
        // This copies exactly 96 bytes from the start of fieldValue. A source shorter than that
        // throws IndexOutOfBoundsException. Any bytes beyond 96 are ignored.
        MemorySegment.copy(fieldValue, 0L, struct, cmd$OFFSET, cmd$LAYOUT.byteSize());
    }

    /**
     * This layout describes the pointer slot only. The characters it points to live elsewhere in
     * native memory, and this struct does not own them.
     */
    private static final AddressLayout name_prefix$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("name_prefix"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char *name_prefix
     * }
     */
    public static final AddressLayout name_prefix$layout() {
        return name_prefix$LAYOUT;
    }

    /**
     * Offset 296 is the cmd offset 200 plus cmd's 96 bytes, which is already 8-byte aligned, so no
     * padding is needed before the pointer.
     */
    private static final long name_prefix$OFFSET = 296;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char *name_prefix
     * }
     */
    public static final long name_prefix$offset() {
        return name_prefix$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char *name_prefix
     * }
     */
    public static MemorySegment name_prefix(MemorySegment struct) {
        // This returns the stored address as a segment. It does not copy or decode the string.
        return struct.get(name_prefix$LAYOUT, name_prefix$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *name_prefix
     * }
     */
    public static void name_prefix(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored. The memory behind fieldValue must stay alive for as long as
        // native code may read name_prefix.
        struct.set(name_prefix$LAYOUT, name_prefix$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The stride is the full struct size including all padding. With an 8-byte pointer that is
        // 296 + 8 = 304, so index 2 starts at byte 608.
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
        // The sequence layout multiplies the element count by the full struct size. A count large
        // enough to overflow that product makes layout construction throw.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is the single-element form of the method below.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is a restricted call, like the nested version. It trusts that addr really points to
        // elementCount whole structs. The arena and cleanup decide the new segment's lifetime, not
        // the lifetime of the original memory.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
