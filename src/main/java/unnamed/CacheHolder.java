/*
 * Pairs a BufferSource with a mutable int that starts at zero.
 */
package unnamed;

public final class CacheHolder {
   public int value;
   public final BufferSource source;

   public CacheHolder(BufferSource source) {
      this.source = source;
   }
}
