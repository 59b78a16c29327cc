/*
 * Maps a seven-field native struct of three pointers, three ints and a trailing pointer onto
 * MemorySegment accesses through static helpers only. Each field has a layout selected by name
 * from the group layout, a literal byte offset and a getter/setter pair that works on a
 * caller-supplied segment. Allocation, array slicing and reinterpret all size their work from the
 * group layout.
 */
package org.solrelio.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

public class random_data {
	random_data() {
		// Should not be called directly
	}
	/**
	 * Pointers take eight bytes at 0, 8 and 16, and the ints four bytes at 24, 28 and 32, so
	 * rand_sep ends at 36. The four padding bytes move end_ptr to 40 so it stays eight-byte
	 * aligned, giving a 48-byte struct. Without the padding, structLayout would reject the
	 * misaligned pointer.
	 */
	private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(	flecs.C_POINTER.withName("fptr"), flecs.C_POINTER.withName("rptr"), flecs.C_POINTER.withName("state"), flecs.C_INT.withName("rand_type"), flecs.C_INT.withName("rand_deg"), flecs.C_INT.withName("rand_sep"), MemoryLayout.paddingLayout(4), flecs.C_POINTER.withName("end_ptr")	).withName("random_data");
	public static final GroupLayout layout() {
		return $LAYOUT;
	}
	private static final AddressLayout fptr$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("fptr"));
	public static final AddressLayout fptr$layout(){
		return fptr$LAYOUT;
	}
	/**
	 * Offsets are literals that must match the layout above. Editing the field list without
	 * updating them leaves the accessors reading and writing the wrong bytes.
	 */
	private static final long fptr$OFFSET = 0;
	public static final long fptr$offset(){
		return fptr$OFFSET;
	}
	public static MemorySegment fptr(MemorySegment struct){
		return struct.get(fptr$LAYOUT, fptr$OFFSET);
	}
	/**
	 * Stores the address of fieldValue only. Nothing it points to is copied, so that memory must
	 * stay valid while native code can reach it.
	 */
	public static void fptr(MemorySegment struct, MemorySegment fieldValue){
		struct.set(fptr$LAYOUT, fptr$OFFSET, fieldValue);
	}
	private static final AddressLayout rptr$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("rptr"));
	public static final AddressLayout rptr$layout(){
		return rptr$LAYOUT;
	}
	private static final long rptr$OFFSET = 8;
	public static final long rptr$offset(){
		return rptr$OFFSET;
	}
	public static MemorySegment rptr(MemorySegment struct){
		return struct.get(rptr$LAYOUT, rptr$OFFSET);
	}
	public static void rptr(MemorySegment struct, MemorySegment fieldValue){
		struct.set(rptr$LAYOUT, rptr$OFFSET, fieldValue);
	}
	private static final AddressLayout state$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("state"));
	public static final AddressLayout state$layout(){
		return state$LAYOUT;
	}
	private static final long state$OFFSET = 16;
	public static final long state$offset(){
		return state$OFFSET;
	}
	public static MemorySegment state(MemorySegment struct){
		return struct.get(state$LAYOUT, state$OFFSET);
	}
	public static void state(MemorySegment struct, MemorySegment fieldValue){
		struct.set(state$LAYOUT, state$OFFSET, fieldValue);
	}
	private static final ValueLayout.OfInt rand_type$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("rand_type"));
	public static final ValueLayout.OfInt rand_type$layout(){
		return rand_type$LAYOUT;
	}
	private static final long rand_type$OFFSET = 24;
	public static final long rand_type$offset(){
		return rand_type$OFFSET;
	}
	/**
	 * The read throws an exception when struct is shorter than the offset plus four bytes, instead
	 * of reading past its end.
	 */
	public static int rand_type(MemorySegment struct){
		return struct.get(rand_type$LAYOUT, rand_type$OFFSET);
	}
	public static void rand_type(MemorySegment struct, int fieldValue){
		struct.set(rand_type$LAYOUT, rand_type$OFFSET, fieldValue);
	}
	private static final ValueLayout.OfInt rand_deg$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("rand_deg"));
	public static final ValueLayout.OfInt rand_deg$layout(){
		return rand_deg$LAYOUT;
	}
	private static final long rand_deg$OFFSET = 28;
	public static final long rand_deg$offset(){
		return rand_deg$OFFSET;
	}
	public static int rand_deg(MemorySegment struct){
		return struct.get(rand_deg$LAYOUT, rand_deg$OFFSET);
	}
	public static void rand_deg(MemorySegment struct, int fieldValue){
		struct.set(rand_deg$LAYOUT, rand_deg$OFFSET, fieldValue);
	}
	private static final ValueLayout.OfInt rand_sep$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("rand_sep"));
	public static final ValueLayout.OfInt rand_sep$layout(){
		return rand_sep$LAYOUT;
	}
	private static final long rand_sep$OFFSET = 32;
	public static final long rand_sep$offset(){
		return rand_sep$OFFSET;
	}
	public static int rand_sep(MemorySegment struct){
		return struct.get(rand_sep$LAYOUT, rand_sep$OFFSET);
	}
	public static void rand_sep(MemorySegment struct, int fieldValue){
		struct.set(rand_sep$LAYOUT, rand_sep$OFFSET, fieldValue);
	}
	private static final AddressLayout end_ptr$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("end_ptr"));
	public static final AddressLayout end_ptr$layout(){
		return end_ptr$LAYOUT;
	}
	private static final long end_ptr$OFFSET = 40;
	public static final long end_ptr$offset(){
		return end_ptr$OFFSET;
	}
	public static MemorySegment end_ptr(MemorySegment struct){
		return struct.get(end_ptr$LAYOUT, end_ptr$OFFSET);
	}
	public static void end_ptr(MemorySegment struct, MemorySegment fieldValue){
		struct.set(end_ptr$LAYOUT, end_ptr$OFFSET, fieldValue);
	}
	/**
	 * Starts at byte 48 * index and runs to the end of array. Index 3 gives offset 144, and an
	 * index past the end makes asSlice throw.
	 */
	public static MemorySegment asSlice(MemorySegment array, long index) {
				        return array.asSlice(layout().byteSize() * index);
	}
	public static long sizeof() { return layout().byteSize(); }
	public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate(layout()); }
	/**
	 * Allocates len structs back to back as one segment, 48 * len bytes in total.
	 */
	public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
		return allocator.allocate(MemoryLayout.sequenceLayout(len, layout()));
	}
	/**
	 * Delegates with count 1, treating addr as one 48-byte struct.
	 */
	public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
		return reinterpret(addr, 1, arena, cleanup);
	}
	/**
	 * Resizes a raw address to count structs, 48 * count bytes, and binds it to arena so cleanup
	 * runs when that arena closes.
	 */
	public static MemorySegment reinterpret(MemorySegment addr, long count, Arena arena, Consumer<MemorySegment> cleanup) {
		return addr.reinterpret(layout().byteSize() * count, arena, cleanup);
	}
}
