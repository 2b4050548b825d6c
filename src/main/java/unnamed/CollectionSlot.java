package unnamed;

/**
 * Holds a parent, an item and the item's index.
 */
public final class CollectionSlot {
    public final SlotParent parent;
    public final SlotItem item;
    public final int index;

    public CollectionSlot(SlotParent parent, SlotItem item, int index, long unused) {
        this.parent = parent;
        this.item = item;
        this.index = index;
    }

}
