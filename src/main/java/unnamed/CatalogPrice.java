/*
 * A deserialized price with a base amount and an effective amount in minor currency units, plus an
 * optional raw JSON discount. The only constructor takes a bitmask of the fields that were read
 * and refuses to build the object unless all three bits are set.
 */
package unnamed;

import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class CatalogPrice {

   public static final BasketCompanion Companion = new BasketCompanion();
   public final int baseAmountMinor;
   public final int effectiveAmountMinor;
   /**
    * This may be null; equals compares it with areEqual, and hashCode adds 0 for it.
    */
   public final JsonObject discount;

   public CatalogPrice(int seen, int baseAmountMinor, int effectiveAmountMinor, JsonObject discount) {
      // all three fields are required
      if (7 != (seen & 7)) {
         // For example, seen = 5 (binary 101) leaves bit 1 clear, so 5 & 7 = 5, which is not 7,
         // and the missing-field error is raised here.
         SerializationErrors.throwMissingFieldException(seen, 7, CatalogPriceSerializer.INSTANCE.getDescriptor());
         // If the helper returns, this throws NullPointerException, so a failed check never yields
         // an object with unset fields.
         throw null;
      }
      this.baseAmountMinor = baseAmountMinor;
      this.effectiveAmountMinor = effectiveAmountMinor;
      this.discount = discount;
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      }
      return !(object instanceof CatalogPrice) || this.baseAmountMinor != ((CatalogPrice) object).baseAmountMinor || this.effectiveAmountMinor != ((CatalogPrice) object).effectiveAmountMinor || !Intrinsics.areEqual(this.discount, ((CatalogPrice) object).discount) ? false : true;
   }

   @Override
   public int hashCode() {
      // A helper folds effectiveAmountMinor onto 31 times the hash of baseAmountMinor; the
      // discount hash is added after, or 0 when it is null.
      int result = DataClassHelpers.hashInt(this.effectiveAmountMinor, Integer.hashCode(this.baseAmountMinor) * 0x1F, 0x1F);
      JsonObject catalogDiscount = this.discount;
      return result + (catalogDiscount == null ? 0 : catalogDiscount.hashCode());
   }

   @Override
   public String toString() {
      return "CatalogPrice(baseAmountMinor=" + this.baseAmountMinor + ", effectiveAmountMinor=" + this.effectiveAmountMinor + ", discount=" + this.discount + ')';
   }
}
