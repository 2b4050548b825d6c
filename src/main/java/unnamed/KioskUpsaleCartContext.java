/*
 * Value object pairing a cart id with an invalidation revision. Two contexts are equal only when
 * both id and revision match, and the hash combines the same two fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class KioskUpsaleCartContext {
   public final String cartId;
   public final long invalidationRevision;

   public KioskUpsaleCartContext(long invalidationRevision, String cartId) {
      // getClass throws NullPointerException for a null id, so cartId is never null afterwards,
      // which hashCode depends on.
      cartId.getClass();
      this.cartId = cartId;
      this.invalidationRevision = invalidationRevision;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof KioskUpsaleCartContext)) {
            return false;
         } else {
            KioskUpsaleCartContext context = (KioskUpsaleCartContext)other;
            if (!Intrinsics.areEqual(this.cartId, context.cartId)) {
               return false;
            } else if (this.invalidationRevision != context.invalidationRevision) {
               return false;
            } else {
               return true;
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // The hash is cartId.hashCode() * 31 plus the revision's hash, so revision 5 adds 5 to the
      // scaled id hash.
      return java.lang.Long.hashCode(this.invalidationRevision) + this.cartId.hashCode() * 31;
   }

   @Override
   public final String toString() {
      String cartId = this.cartId;
      return "KioskUpsaleCartContext(cartId=" + cartId + ", invalidationRevision=" + this.invalidationRevision + ")";
   }
}
