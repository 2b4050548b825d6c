/*
 * Starts with c, e and f of the kn5 range and the anchor all at -1, and changed false.
 */
package unnamed;

public final class IndexTracker {
   public final kn5 range;
   public int anchor;
   public boolean changed;

   public IndexTracker() {
      kn5 initialRange = new kn5();
      initialRange.c = -1;
      initialRange.e = -1;
      initialRange.f = -1;
      this.range = initialRange;
      this.anchor = -1;
   }
}
