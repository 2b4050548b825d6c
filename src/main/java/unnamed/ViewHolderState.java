/*
 * Mutable holder for five fields, which stay false, 0 or null until assigned.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolderState {
   public boolean enabled;
   public int count;
   public int offset;
   public RecyclerView recyclerView;
   public int position;
}
