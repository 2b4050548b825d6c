/*
 * Wraps a Categories value so it can serve as a CategorySource, with equality and hashing taken
 * from that value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CategoriesWrapper implements CategorySource {
   public final Categories value;

   public CategoriesWrapper(Categories value) {
      this.value = value;
   }

   @Override
   public final String toString() {
      return "CategoriesWrapper(value=" + this.value + ")";
   }

   @Override
   public final int hashCode() {
      // value is dereferenced, so hashCode needs it non-null, although equals tolerates null.
      return this.value.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CategoriesWrapper)) {
         return false;
      } else {
         CategoriesWrapper wrapper = (CategoriesWrapper) other;
         if (!Intrinsics.areEqual(this.value, wrapper.value)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
