/*
 * ArrayList of views whose add and remove(int) notify every ViewListener in the holder's
 * callbacks, passing true for an add and false for a removal. The callbacks list is a
 * CopyOnWriteArrayList, so each notification walks a snapshot that listeners added or removed
 * meanwhile do not change. Lookups treat non-View arguments as absent.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

// Keeps only views and notifies the listeners whenever one is added or removed by index.
public final class ViewListenerList extends ArrayList {
    public final ListenerHolder listeners;

    public ViewListenerList(ListenerHolder listeners) {
        this.listeners = listeners;
    }

    @Override
    public final boolean contains(Object obj) {
        return (obj instanceof View) && super.contains((View) obj);
    }

    @Override
    public final int indexOf(Object obj) {
        return obj instanceof View ? super.indexOf((View) obj) : -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return obj instanceof View ? super.lastIndexOf((View) obj) : -1;
    }

    @Override
    public final boolean remove(Object obj) {
        return (obj instanceof View) && super.remove((View) obj);
    }

    @Override
    public final Object remove(int index) {
        View view = (View) super.remove(index);
        // Listeners run only after the element is gone; an out-of-range index throws from
        // super.remove before any notification.
        for (ViewListener viewListener : (CopyOnWriteArrayList<ViewListener>) this.listeners.callbacks) {
            viewListener.onViewChanged(view, false);
        }
        return view;
    }

    @Override
    public final boolean add(Object obj) {
        // A non-View argument throws ClassCastException here before any listener runs; listeners
        // hear of the view before it is in the list.
        View view = (View) obj;
        for (ViewListener viewListener : (CopyOnWriteArrayList<ViewListener>) this.listeners.callbacks) {
            viewListener.onViewChanged(view, true);
        }
        return super.add(view);
    }
}
