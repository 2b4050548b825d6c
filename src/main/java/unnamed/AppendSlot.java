/*
 * Slot-table operation that appends one value to the data of the group marked by an anchor,
 * reading the anchor and the value from stack positions 0 and 1. A `RememberRecord` value is first
 * moved from the manager's previous remembered set to its remember set.
 */
package unnamed;

public final class AppendSlot extends SlotOperation {
   public static final AppendSlot APPEND = new AppendSlot(0, 2, 1);

   public AppendSlot(int i, int i1, int i2) {
      super(i, i1, i2);
   }

   @Override
   public final void apply(ComposeStack stack, ApplyScope scope, SlotWriter writer, UpdateManager manager, ApplyResult result) {
      Anchor anchor = (Anchor) stack.getObject(0);
      Object value = stack.getObject(1);
      if (value instanceof RememberRecord) {
         RememberRecord record = (RememberRecord) value;
         ((NodeArray) manager.previousRemembered).remove(record);
         ((RememberedSet) manager.rememberSet).add(record);
      }

      if (writer.insertCount != 0) {
         Checks.error("Can only append a slot if not current inserting");
      }

      int currentSlot = writer.currentSlot;
      int currentSlotEnd = writer.currentSlotEnd;
      int group = writer.anchorIndex(anchor);
      int slot = writer.dataIndex(writer.groups, writer.groupIndexToAddress(group + 1));
      writer.currentSlot = slot;
      writer.currentSlotEnd = slot;
      writer.insertSlots(1, group);
      // Inserting shifts later slots up by one, so a saved cursor at or after the insertion point
      // is bumped to keep pointing at the same data; for example, `currentSlot` 7 with `slot` 5
      // becomes 8.
      if (currentSlot >= slot) {
         currentSlot++;
         currentSlotEnd++;
      }

      writer.slots[slot] = value;
      writer.currentSlot = currentSlot;
      writer.currentSlotEnd = currentSlotEnd;
   }
}
