/*
 * Slot-table edit step that reorders children of the writer's current parent. It finds a later
 * sibling, copies its group records and slot data in front of the current group, relocates anchors
 * that pointed at the old copy, and then deletes that copy. The group insertion must come before
 * the copy, and anchors must be moved before removeGroups, which should then find none in the
 * removed range.
 */
package unnamed;

import java.util.ArrayList;

public final class SlotGroupMover extends ActionTask {
    /**
     * Shared instance whose three numbers go straight to ActionTask.
     */
    public static final SlotGroupMover DEFAULT = new SlotGroupMover(1, 0, 2);

    public SlotGroupMover(int _data, int _dataIndex, int _groupIndex) {
        super(_data, _dataIndex, _groupIndex);
    }

    // Moves the group that lies the given number of siblings after the current group in front of the current group.
    @Override // unnamed.ActionTask
    public void move(OperationArgs from, ChangeList fixups, SlotWriter writer, GroupLookup writeAnchors, MoveActions address) {
        // The first int argument counts siblings to skip; 0 leaves the table untouched, and a
        // negative count or one running past currentGroupEnd fails.
        int offset = from.getInt(0);
        if (writer.insertCount != 0) {
            ComposeChecks.fail("Cannot move a group while inserting");
        }
        if (offset < 0) {
            ComposeChecks.fail("Parameter offset is out of bounds");
        }
        if (offset != 0) {
            int current = writer.currentGroup;
            int parent = writer.parent;
            int currentEnd = writer.currentGroupEnd;
            int groupToMove = current;
            int[] groups;
            while (true) {
                groups = writer.groups;
                if (offset <= 0) {
                    break;
                }
                // every group takes five ints; the fourth holds the group's size
                groupToMove += groups[writer.groupIndexToAddress(groupToMove) * 5 + 3];
                // Each step adds a group's size and lands on the next sibling. Example: current 10
                // of size 3 and next sibling 13 of size 2; offset 1 gives 13 and offset 2 gives
                // 15.
                if (groupToMove > currentEnd) {
                    ComposeChecks.fail("Parameter offset is out of bounds");
                }
                offset--;
            }
            int moveLen = groups[writer.groupIndexToAddress(groupToMove) * 5 + 3];
            int[] currentGroups = writer.groups;
            // destinationSlot is where the current group's data begins; dataStart to dataEnd
            // covers the moved group's slots, ending where the group after it starts.
            int destinationSlot = writer.dataIndex(writer.groupIndexToAddress(writer.currentGroup), currentGroups);
            int[] moveGroups = writer.groups;
            int dataStart = writer.dataIndex(writer.groupIndexToAddress(groupToMove), moveGroups);
            int[] endGroups = writer.groups;
            int moveEnd = groupToMove + moveLen;
            int dataEnd = writer.dataIndex(writer.groupIndexToAddress(moveEnd), endGroups);
            int moveDataLen = dataEnd - dataStart;
            // Opening room at the current position pushes the moved group forward by moveLen
            // groups and its data by moveDataLen slots, which is why later reads use moveEnd and
            // dataStart + moveDataLen. In the example, the group at 13 now sits at 15.
            writer.insertSlots(moveDataLen, Math.max(writer.currentGroup - 1, 0));
            writer.insertGroups(moveLen);
            int[] updatedGroups = writer.groups;
            int moveLocationOffset = writer.groupIndexToAddress(moveEnd) * 5;
            // Copies the moved group's records from their shifted place into the range just opened
            // at current.
            IntArrays.copyInto(writer.groupIndexToAddress(current) * 5, moveLocationOffset, moveLen * 5 + moveLocationOffset, updatedGroups, updatedGroups);
            if (moveDataLen > 0) {
                Object[] slots = writer.slots;
                int sourceAddress = writer.dataIndexToDataAddress(dataStart + moveDataLen);
                System.arraycopy(slots, sourceAddress, slots, destinationSlot, writer.dataIndexToDataAddress(dataEnd + moveDataLen) - sourceAddress);
            }
            int movedDataStart = dataStart + moveDataLen;
            int dataIndexDelta = movedDataStart - destinationSlot;
            int slotsGapStart = writer.slotsGapStart;
            int slotsGapLen = writer.slotsGapLen;
            int slotsCapacity = writer.slots.length;
            int slotsGapOwner = writer.slotsGapOwner;
            int movedGroupsEnd = current + moveLen;
            // Each copied record still holds its data position from the old place; subtracting
            // dataIndexDelta and re-encoding it as an anchor points it at the copied slots.
            for (int group = current; group < movedGroupsEnd; group++) {
                int groupAddress = writer.groupIndexToAddress(group);
                updatedGroups[groupAddress * 5 + 4] = SlotWriter.dataIndexToDataAnchor(SlotWriter.dataIndexToDataAnchor(writer.dataIndex(groupAddress, updatedGroups) - dataIndexDelta, slotsGapOwner < groupAddress ? 0 : slotsGapStart, slotsGapLen, slotsCapacity), writer.slotsGapStart, writer.slotsGapLen, writer.slots.length);
            }
            int moveEndAfterInsert = moveEnd + moveLen;
            int size = writer.size();
            int anchorIndex = Anchors.locationOf(writer.anchors, moveEnd, size);
            ArrayList<Anchor> removedAnchors = new ArrayList<>();
            if (anchorIndex >= 0) {
                while (anchorIndex < writer.anchors.size()) {
                    Anchor anchor = (Anchor) writer.anchors.get(anchorIndex);
                    int location = writer.anchorIndex(anchor);
                    // Only anchors inside the shifted old copy, from moveEnd up to moveEnd +
                    // moveLen, are taken out; collection starts only when locationOf returns a
                    // non-negative index.
                    if (location < moveEnd || location >= moveEndAfterInsert) {
                        break;
                    }
                    removedAnchors.add(anchor);
                    writer.anchors.remove(anchorIndex);
                }
            }
            // moveDelta is negative: in the example 10 − 15 = −5, so an anchor at 16 moves to 11.
            int moveDelta = current - moveEnd;
            int removedCount = removedAnchors.size();
            for (int index = 0; index < removedCount; index++) {
                Anchor anchor = removedAnchors.get(index);
                int newLocation = writer.anchorIndex(anchor) + moveDelta;
                // anchors behind the group gap are stored relative to the end
                if (newLocation >= writer.groupGapStart) {
                    anchor.location = -(size - newLocation);
                } else {
                    anchor.location = newLocation;
                }
                // Each anchor goes back in at the index locationOf reports for its new location.
                int insertIndex = Anchors.locationOf(writer.anchors, newLocation, size);
                writer.anchors.add(insertIndex, anchor);
            }
            // The old copy's anchors were already relocated, so a true result here means the range
            // still held one, and that is treated as a failure.
            if (writer.removeGroups(moveEnd, moveLen)) {
                ComposeChecks.fail("Unexpectedly removed anchors");
            }
            writer.fixParentAnchorsFor(parent, writer.currentGroupEnd, current);
            if (moveDataLen > 0) {
                // The old copy's slots, now starting at movedDataStart, are removed last, with
                // moveEnd − 1 passed as the group argument.
                moveEnd--;
                writer.removeSlots(movedDataStart, moveDataLen, moveEnd);
            }
        }
    }
}
