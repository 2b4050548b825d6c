/*
 * Base for adapters whose subclasses report an item count, create an ItemViewHolder for a
 * ViewGroup and bind one at an int index. Each instance owns its own ObserverRegistry and a
 * version fixed at 1.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class RecyclerAdapterBase {
    public final ObserverRegistry observers = new ObserverRegistry();
    public final int version = 1;

    public abstract int getItemCount();

    public abstract void bindViewHolder(ItemViewHolder itemViewHolder, int i);

    public abstract ItemViewHolder createViewHolder(ViewGroup viewGroup);
}
