/*
 * Mutable serializable box. Its string form is String.valueOf(value), so an empty box prints
 * "null".
 */
package unnamed;

import java.io.Serializable;

public final class ValueBox implements Serializable {
   public Object value;

   public ValueBox() {
   }

   @Override
   public String toString() {
      return String.valueOf(this.value);
   }

   public ValueBox(int marker) {
   }
}
