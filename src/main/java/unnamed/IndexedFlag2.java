/*
 * Immutable index and flag pair; the first constructor argument is discarded.
 */
package unnamed;

public final class IndexedFlag2 {
   public final int index;
   public final boolean enabled;

   public IndexedFlag2(int ignored, int index, boolean enabled) {
      super();
      this.index = index;
      this.enabled = enabled;
   }
}
