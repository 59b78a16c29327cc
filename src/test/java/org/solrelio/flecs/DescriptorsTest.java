/*
 * Fills the descriptors used to create components, bulk entities, events, observers, apps, table
 * cleanup, metrics and JSON output, then checks each struct's size and the byte offset where each
 * field lands. Struct-valued fields are either filled through the slice a getter returns or copied
 * in from a separately built struct. Both paths must place the inner bytes at the outer field's
 * offset. Function-pointer fields hold upcall stubs made from Java lambdas in the same arena.
 * Those stubs are then called back through the stored pointer, so the value each returns confirms
 * the round trip.
 */
package org.solrelio.flecs;

import static java.lang.foreign.MemoryLayout.PathElement.groupElement;
import static java.lang.foreign.ValueLayout.ADDRESS;
import static java.lang.foreign.ValueLayout.JAVA_BYTE;
import static java.lang.foreign.ValueLayout.JAVA_DOUBLE;
import static java.lang.foreign.ValueLayout.JAVA_FLOAT;
import static java.lang.foreign.ValueLayout.JAVA_INT;
import static java.lang.foreign.ValueLayout.JAVA_LONG;
import static java.lang.foreign.ValueLayout.JAVA_SHORT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.solrelio.flecs.Bytes.onlyAt;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import org.junit.jupiter.api.Test;

/** Fill the descriptors that create things. */
class DescriptorsTest {

    @Test
    void fillsTheDescriptorsThatCreateThings() {
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment component = ecs_component_desc_t.allocate(arena);
            ecs_component_desc_t.entity(component, 501L);
            // The type info is built on its own and copied into the descriptor at offset 16, so
            // size at 0 becomes 16 and alignment at 4 becomes 20. The component id offset is taken
            // from the layout rather than hard-coded, and the id must end up at 192.
            MemorySegment info = arena.allocate(ecs_type_info_t.layout());
            info.set(JAVA_INT, 0, 12);
            info.set(JAVA_INT, 4, 4);
            info.set(JAVA_LONG, ecs_type_info_t.layout().byteOffset(groupElement("component")), 501L);
            ecs_component_desc_t.type(component, info);
            assertEquals(208, component.byteSize());
            assertEquals(501L, component.get(JAVA_LONG, 8));
            assertEquals(12, component.get(JAVA_INT, 16));
            assertEquals(4, component.get(JAVA_INT, 20));
            assertEquals(501L, component.get(JAVA_LONG, 192));
            onlyAt(component, 8, 16, 192, 8);

            MemorySegment bulk = ecs_bulk_desc_t.allocate(arena);
            ecs_bulk_desc_t.count(bulk, 2);
            // ids is a slice starting at 24, so writing its second long (inner offset 8) shows up
            // at 32.
            ecs_bulk_desc_t.ids(bulk).set(JAVA_LONG, 8, 33L);
            ecs_bulk_desc_t.table(bulk, MemorySegment.ofAddress(0x88));
            assertEquals(296, bulk.byteSize());
            assertEquals(2, bulk.get(JAVA_INT, 16));
            assertEquals(33L, bulk.get(JAVA_LONG, 24 + 8));
            assertEquals(0x88, bulk.get(ADDRESS, 288).address());
            onlyAt(bulk, 16, 4, 32, 8, 288, 8);

            MemorySegment event = ecs_event_desc_t.allocate(arena);
            ecs_event_desc_t.event(event, 70L);
            ecs_event_desc_t.count(event, 5);
            ecs_event_desc_t.entity(event, 71L);
            ecs_event_desc_t.observable(event, MemorySegment.ofAddress(0x90));
            ecs_event_desc_t.flags(event, 6);
            assertEquals(80, event.byteSize());
            assertEquals(70L, event.get(JAVA_LONG, 0));
            assertEquals(5, event.get(JAVA_INT, 36));
            assertEquals(71L, event.get(JAVA_LONG, 40));
            assertEquals(0x90, event.get(ADDRESS, 64).address());
            assertEquals(6, event.get(JAVA_INT, 72));
            // 36 and 12 span count plus entity; 64 and 12 span observable plus flags.
            onlyAt(event, 0, 8, 36, 12, 64, 12);

            MemorySegment observer = ecs_observer_desc_t.allocate(arena);
            MemorySegment expr = arena.allocateFrom("Position");
            // query is a nested slice at 16, so the expression pointer at inner offset 2312 reads
            // back at 2328; the string is arena-allocated, so its address stays valid for the
            // check.
            ecs_observer_desc_t.query(observer).set(ADDRESS, 2312, expr);
            ecs_observer_desc_t.events(observer).set(JAVA_LONG, 0, 80L);
            ecs_observer_desc_t.yield_existing(observer, true);
            ecs_observer_desc_t.flags_(observer, 3);
            assertEquals(2608, observer.byteSize());
            assertEquals(expr.address(), observer.get(ADDRESS, 16 + 2312).address());
            assertEquals(80L, observer.get(JAVA_LONG, 2456));
            assertEquals(1, observer.get(JAVA_BYTE, 2520));
            assertEquals(3, observer.get(JAVA_INT, 2604));
            onlyAt(observer, 2328, 8, 2456, 8, 2520, 1, 2604, 4);

            MemorySegment app = ecs_app_desc_t.allocate(arena);
            ecs_app_desc_t.target_fps(app, 60f);
            ecs_app_desc_t.frames(app, 3);
            ecs_app_desc_t.enable_stats(app, true);
            ecs_app_desc_t.port(app, (short) 27750);
            // The init callback returns the world address plus one, so the world 0x40 gives 0x41
            // below.
            MemorySegment init = ecs_app_init_action_t.allocate(world -> (int) world.address() + 1, arena);
            ecs_app_desc_t.init(app, init);
            assertEquals(40, app.byteSize());
            assertEquals(60f, app.get(JAVA_FLOAT, 0));
            assertEquals(3, app.get(JAVA_INT, 12));
            assertEquals(1, app.get(JAVA_BYTE, 17));
            assertEquals(27750, app.get(JAVA_SHORT, 18));
            assertEquals(init.address(), app.get(ADDRESS, 24).address());
            // The range 17 and 3 covers the enable_stats byte and the two-byte port.
            onlyAt(app, 0, 4, 12, 4, 17, 3, 24, 8);
            MemorySegment world = MemorySegment.ofAddress(0x40);
            assertEquals(0x41, ecs_app_init_action_t.invoke(ecs_app_desc_t.init(app), world));
            // The descriptor pointer reaches the callback with zero length, so it is reinterpreted
            // before frames is read; with frames 3 and world 0x40, both actions return 3 * 0x40 =
            // 0xC0.
            ecs_app_run_action_t.Function runOrFrame = (w, desc) -> ecs_app_desc_t.frames(ecs_app_desc_t.reinterpret(desc, arena, null)) * (int) w.address();
            assertEquals(3 * 0x40, ecs_app_run_action_t.invoke(ecs_app_run_action_t.allocate(runOrFrame, arena), world, app));
            // runOrFrame::apply adapts the same lambda to the frame action type, so both stubs
            // must give the same result.
            assertEquals(3 * 0x40, ecs_app_frame_action_t.invoke(ecs_app_frame_action_t.allocate(runOrFrame::apply, arena), world, app));

            MemorySegment cleanup = ecs_delete_empty_tables_desc_t.allocate(arena);
            ecs_delete_empty_tables_desc_t.delete_generation(cleanup, (short) 2);
            ecs_delete_empty_tables_desc_t.time_budget_seconds(cleanup, 0.5);
            assertEquals(16, cleanup.byteSize());
            assertEquals(2, cleanup.get(JAVA_SHORT, 2));
            assertEquals(0.5, cleanup.get(JAVA_DOUBLE, 8));
            onlyAt(cleanup, 2, 2, 8, 8);

            MemorySegment metric = ecs_metric_desc_t.allocate(arena);
            ecs_metric_desc_t.member(metric, 90L);
            ecs_metric_desc_t.targets(metric, true);
            ecs_metric_desc_t.kind(metric, 91L);
            assertEquals(64, metric.byteSize());
            assertEquals(90L, metric.get(JAVA_LONG, 16));
            assertEquals(1, metric.get(JAVA_BYTE, 40));
            assertEquals(91L, metric.get(JAVA_LONG, 48));
            onlyAt(metric, 16, 8, 40, 1, 48, 8);

            MemorySegment json = ecs_iter_to_json_desc_t.allocate(arena);
            ecs_iter_to_json_desc_t.serialize_values(json, true);
            ecs_iter_to_json_desc_t.serialize_refs(json, 92L);
            ecs_iter_to_json_desc_t.serialize_matches(json, true);
            // The filter accepts even ids, so 4 passes and 5 is rejected below.
            MemorySegment filter = ecs_iter_to_json_desc_t.component_filter.allocate((f, e) -> e % 2 == 0, arena);
            ecs_iter_to_json_desc_t.component_filter(json, filter);
            assertEquals(48, json.byteSize());
            assertEquals(1, json.get(JAVA_BYTE, 1));
            assertEquals(92L, json.get(JAVA_LONG, 16));
            assertEquals(1, json.get(JAVA_BYTE, 24));
            assertEquals(filter.address(), json.get(ADDRESS, 32).address());
            // 16 and 9 span the long serialize_refs plus the serialize_matches byte at 24.
            onlyAt(json, 1, 1, 16, 9, 32, 8);
            // The pointer is read back out of the descriptor before invoking, so the call goes
            // through the stored stub.
            MemorySegment stored = ecs_iter_to_json_desc_t.component_filter(json);
            assertTrue(ecs_iter_to_json_desc_t.component_filter.invoke(stored, MemorySegment.NULL, 4L));
            assertFalse(ecs_iter_to_json_desc_t.component_filter.invoke(stored, MemorySegment.NULL, 5L));
        }
    }
}
