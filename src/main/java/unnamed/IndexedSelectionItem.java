/*
 * Represents a selectable entry at an index. It counts as selected only while the shared items
 * list contains it, and its coordinates and handles start as null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class IndexedSelectionItem implements Selectable {
    public final int index;
    public final List items;
    public Float startCords;
    public Float endCords;
    public SelectionHandle startHandle;
    public SelectionHandle endHandle;

    public IndexedSelectionItem(int index, ArrayList items) {
        this.index = index;
        this.items = items;
        this.startCords = null;
        this.endCords = null;
        this.startHandle = null;
        this.endHandle = null;
    }

    @Override
    public final boolean selected() {
        // contains relies on equals, which this class does not override, so the test is by
        // identity: only this exact object counts.
        return this.items.contains(this);
    }
}
