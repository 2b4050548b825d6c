/*
 * Keeps registry entries in an array-backed list with initial capacity 16, alongside a removal
 * queue. dispatchAll hands one event to every entry, and removeFinished drops the entries whose
 * pending count has reached zero.
 */
package unnamed;

public class ListenerRegistry {
   public final NodeArray listeners = new NodeArray(new RegistryEntry[16]);
   public final RemovalQueue pendingRemovals = new RemovalQueue(10);

   public boolean dispatchAll(NodeMap nodes, EventContext context, NodeResult result, boolean initial) {
      NodeArray entries = this.listeners;
      Object[] elements = entries.elements;
      // size is read once before the loop, so entries added during dispatch are not visited in
      // that pass.
      int size = entries.size;
      int index = 0;

      // Every entry is dispatched; the result tells whether any of them handled it.
      boolean dispatched;
      for(dispatched = false; index < size; ++index) {
         RegistryEntry entry = (RegistryEntry)elements[index];
         if (entry.dispatch(nodes, context, result, initial)) {
            dispatched = true;
         }
      }

      return dispatched;
   }

   public void removeFinished(NodeResult result) {
      NodeArray entries = this.listeners;

      // Walking from the end keeps the indexes of unvisited entries valid when removeAt shifts
      // later elements down.
      for(int index = entries.size - 1; index > -1; --index) {
         if (((RegistryEntry)entries.elements[index]).pending.count == 0) {
            entries.removeAt(index);
         }
      }

   }
}
