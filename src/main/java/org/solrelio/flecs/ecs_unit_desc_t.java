/*
 * Maps a seven-field native struct onto MemorySegment reads and writes through static helpers
 * only. Each field gets a layout selected by name from the shared group layout, a fixed byte
 * offset and a getter/setter pair. Callers obtain a segment from allocate, allocateArray or
 * reinterpret, all sized from the group layout, and then pass it to the accessors.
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

public class ecs_unit_desc_t {
	ecs_unit_desc_t() {
		// Should not be called directly
	}
	/**
	 * Fields sit in declaration order. Entity at 0, symbol at 8 and quantity at 16 show that each
	 * C_LONG and each pointer takes eight bytes. With prefix at 48 plus its eight bytes, the
	 * struct is 56 bytes long.
	 */
	private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(	flecs.C_LONG.withName("entity"), flecs.C_POINTER.withName("symbol"), flecs.C_LONG.withName("quantity"), flecs.C_LONG.withName("base"), flecs.C_LONG.withName("over"), ecs_unit_translation_t.layout().withName("translation"), flecs.C_LONG.withName("prefix")	).withName("ecs_unit_desc_t");
	public static final GroupLayout layout() {
		return $LAYOUT;
	}
	private static final ValueLayout.OfLong entity$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("entity"));
	public static final ValueLayout.OfLong entity$layout(){
		return entity$LAYOUT;
	}
	/**
	 * Offsets are literals, not computed from $LAYOUT, so they must stay in step with the field
	 * order and sizes above. A mismatch reads or writes the wrong bytes.
	 */
	private static final long entity$OFFSET = 0;
	public static final long entity$offset(){
		return entity$OFFSET;
	}
	public static long entity(MemorySegment struct){
		return struct.get(entity$LAYOUT, entity$OFFSET);
	}
	public static void entity(MemorySegment struct, long fieldValue){
		struct.set(entity$LAYOUT, entity$OFFSET, fieldValue);
	}
	private static final AddressLayout symbol$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("symbol"));
	public static final AddressLayout symbol$layout(){
		return symbol$LAYOUT;
	}
	private static final long symbol$OFFSET = 8;
	public static final long symbol$offset(){
		return symbol$OFFSET;
	}
	public static MemorySegment symbol(MemorySegment struct){
		return struct.get(symbol$LAYOUT, symbol$OFFSET);
	}
	/**
	 * Writes only the address held by fieldValue. The memory behind it is not copied, so it must
	 * outlive any native use of this pointer.
	 */
	public static void symbol(MemorySegment struct, MemorySegment fieldValue){
		struct.set(symbol$LAYOUT, symbol$OFFSET, fieldValue);
	}
	private static final ValueLayout.OfLong quantity$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("quantity"));
	public static final ValueLayout.OfLong quantity$layout(){
		return quantity$LAYOUT;
	}
	private static final long quantity$OFFSET = 16;
	public static final long quantity$offset(){
		return quantity$OFFSET;
	}
	public static long quantity(MemorySegment struct){
		return struct.get(quantity$LAYOUT, quantity$OFFSET);
	}
	public static void quantity(MemorySegment struct, long fieldValue){
		struct.set(quantity$LAYOUT, quantity$OFFSET, fieldValue);
	}
	private static final ValueLayout.OfLong base$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("base"));
	public static final ValueLayout.OfLong base$layout(){
		return base$LAYOUT;
	}
	private static final long base$OFFSET = 24;
	public static final long base$offset(){
		return base$OFFSET;
	}
	public static long base(MemorySegment struct){
		return struct.get(base$LAYOUT, base$OFFSET);
	}
	public static void base(MemorySegment struct, long fieldValue){
		struct.set(base$LAYOUT, base$OFFSET, fieldValue);
	}
	private static final ValueLayout.OfLong over$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("over"));
	public static final ValueLayout.OfLong over$layout(){
		return over$LAYOUT;
	}
	private static final long over$OFFSET = 32;
	public static final long over$offset(){
		return over$OFFSET;
	}
	public static long over(MemorySegment struct){
		return struct.get(over$LAYOUT, over$OFFSET);
	}
	public static void over(MemorySegment struct, long fieldValue){
		struct.set(over$LAYOUT, over$OFFSET, fieldValue);
	}
	private static final GroupLayout translation$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("translation"));
	public static final GroupLayout translation$layout(){
		return translation$LAYOUT;
	}
	private static final long translation$OFFSET = 40;
	public static final long translation$offset(){
		return translation$OFFSET;
	}
	/**
	 * The slice shares memory with struct, so writes through it change the embedded translation in
	 * place rather than a copy.
	 */
	public static MemorySegment translation(MemorySegment struct){
		return struct.asSlice(translation$OFFSET, translation$LAYOUT.byteSize());
	}
	/**
	 * Copies the nested struct's full size from the start of fieldValue, so fieldValue must be at
	 * least that long. The data is embedded, not referenced by pointer.
	 */
	public static void translation(MemorySegment struct, MemorySegment fieldValue){
		MemorySegment.copy(fieldValue, 0L, struct, translation$OFFSET, translation$LAYOUT.byteSize());
	}
	private static final ValueLayout.OfLong prefix$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("prefix"));
	public static final ValueLayout.OfLong prefix$layout(){
		return prefix$LAYOUT;
	}
	private static final long prefix$OFFSET = 48;
	public static final long prefix$offset(){
		return prefix$OFFSET;
	}
	public static long prefix(MemorySegment struct){
		return struct.get(prefix$LAYOUT, prefix$OFFSET);
	}
	public static void prefix(MemorySegment struct, long fieldValue){
		struct.set(prefix$LAYOUT, prefix$OFFSET, fieldValue);
	}
	/**
	 * The slice runs from element index to the end of array with no length limit. With 56-byte
	 * structs, index 2 starts at byte 112.
	 */
	public static MemorySegment asSlice(MemorySegment array, long index) {
				        return array.asSlice(layout().byteSize() * index);
	}
	public static long sizeof() { return layout().byteSize(); }
	public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate(layout()); }
	public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
		return allocator.allocate(MemoryLayout.sequenceLayout(len, layout()));
	}
	/**
	 * Delegates with count 1, sizing the segment to a single 56-byte struct.
	 */
	public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
		return reinterpret(addr, 1, arena, cleanup);
	}
	/**
	 * Gives a raw address the size of count structs and binds it to arena, whose closing runs
	 * cleanup. For count 4 that is 4 * 56 = 224 bytes.
	 */
	public static MemorySegment reinterpret(MemorySegment addr, long count, Arena arena, Consumer<MemorySegment> cleanup) {
		return addr.reinterpret(layout().byteSize() * count, arena, cleanup);
	}
}
