/*
 * Reference-counts pins on an item. The first pin adds it to owner.pinned and pins its parent, and
 * the last matching release removes it and releases that same parent, so pins spread up a chain of
 * items.
 */
package unnamed;

public final class PinnedItem {
    public final Object key;
    public int index;
    public final PinRegistry owner;
    public final MutableState2 parentRef;
    public int pinCount;
    public boolean disposed;
    public PinnedItem pinnedParent;

    public PinnedItem(Object key, PinRegistry owner) {
        this.key = key;
        this.owner = owner;
        this.index = -1;
        this.parentRef = StateKt.mutableStateOf(null);
    }

    public final PinnedItem pin() {
        if (disposed) {
            Assertions.fail("Pin should not be called on an already disposed item ");
        }
        if (pinCount == 0) {
            owner.pinned.add(this);
            PinnedItem pinnedItem = (PinnedItem) parentRef.getValue();
            if (pinnedItem != null) {
                pinnedItem.pin();
            } else {
                pinnedItem = null;
            }
            // The parent is captured once, at the first pin, so a later change to parentRef cannot
            // make release unpin a different parent.
            pinnedParent = pinnedItem;
        }
        pinCount++;
        return this;
    }

    /**
     * Does nothing once disposed; a release with no matching pin is reported through
     * Assertions.fail.
     */
    public final void release() {
        if (!disposed) {
            if (pinCount <= 0) {
                Assertions.fail("Release should only be called once");
            }
            int i = pinCount - 1;
            pinCount = i;
            if (i != 0) {
                return;
            }
            owner.pinned.remove(this);
            PinnedItem pinnedItem = pinnedParent;
            if (pinnedItem != null) {
                pinnedItem.release();
            }
            pinnedParent = null;
        }
    }
}
