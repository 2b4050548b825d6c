/*
 * The two library lifecycle observers that R8 merged into LifecycleEventHandler as its kinds 2 and 3
 * (navigation's back-stack entry collection following the host's state, a library tracker's started
 * flag). The real libraries hold them, so these lines stay out of the build.
 */
package unnamed;

import java.util.ArrayList;

final class LifecycleLibraryObservers {
  static void onStateChanged(int kind, Object obj, LifecycleEvent event) {
    switch (kind) {
      case 2:
        ItemCollection itemCollection = (ItemCollection) obj;
        // The collection's state follows the event's target state even when there is no host;
        // entries are updated only when host is non-null.
        itemCollection.state = event.getTargetState();
        if (itemCollection.host != null) {
          // Walks the ArrayList that CollectionJoiner.toArrayList returns for items, giving each
          // entry the same target state before calling its update().
          for (ItemEntry itemEntry :
              (ArrayList<ItemEntry>) CollectionJoiner.toArrayList(itemCollection.items)) {
            itemEntry.state = event.getTargetState();
            itemEntry.update();
          }
        }
        return;
      case 3:
        Tracker tracker = (Tracker) obj;
        // Only ON_START and ON_STOP change started; other events leave it as it was.
        if (event == LifecycleEvent.ON_START) {
          tracker.started = true;
        } else if (event == LifecycleEvent.ON_STOP) {
          tracker.started = false;
        }
        return;
    }
  }
}
