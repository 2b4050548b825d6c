/*
 * Points at one node of an `ElementTree` by key and reports whether it is enabled. Kind 0 is
 * always enabled; any other kind looks up the node's state and asks that state's cache policy.
 */
package unnamed;

public final class ElementRef {
   public final ElementTree owner;
   public final Object key;
   public final int kind;

   private final void reset() {
   }

   public ElementRef(ElementTree owner, Object key, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.key = key;
   }

   public final boolean isEnabled() {
      switch (this.kind) {
         case 0:
            return true;
         default:
            RequestState state = this.findNode();
            boolean enabled = true;
            if (state != null) {
               CachePolicy policy = state.policy;
               if (policy != null) {
                  enabled = policy.isValid();
               }
            }

            return enabled;
      }
   }

   public RequestState findNode() {
      ElementTree tree = this.owner;
      LayoutNode2 node = (LayoutNode2)tree.nodesByKey.get(this.key);
      // Returns null when no node has this key; a node with no recorded state also yields null,
      // and `isEnabled` then reports true.
      return node != null ? (RequestState)tree.statesByNode.get(node) : null;
   }
}
