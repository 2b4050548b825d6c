/*
 * Plain mutable record of a RecyclerView's anchor position and offset, item count and
 * pending-update flag.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollState {
    public int anchorPosition;
    public int anchorOffset;
    public RecyclerView recyclerView;
    public int itemCount;
    public boolean hasPendingUpdate;
}
