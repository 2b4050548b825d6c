/*
 * Value type holding a pixel count: two instances are equal exactly when their `px` match, and
 * `hashCode` and `toString` derive from that one field.
 */
package unnamed;

public final class Pixels implements SizeUnit {
   public final int px;

   public Pixels(int px) {
      this.px = px;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof Pixels) {
         int otherPx = ((Pixels)other).px;
         if (this.px == otherPx) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.px);
   }

   @Override
   public final String toString() {
      return "Pixels(px=" + this.px + ")";
   }
}
