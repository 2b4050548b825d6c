/*
 * Immutable record of four long amounts and a currency string for a kiosk loyalty total, with
 * value equality, hashing and a readable form over all five fields. One constructor serves a
 * serializer and builds nothing when any field was absent from the input, reporting the missing
 * ones through the shared error helper. The other constructor takes the values directly. Neither
 * constructor checks how the amounts relate to each other.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class KioskLoyaltyTotals {
   public final long totalAmountMinor;
   public final long loyaltyAmountMinor;
   public final long programDiscountMinor;
   public final long payableAmountMinor;
   public final String currency;

   /** The serializer's constructor: all five fields are required (mask 31). */
   public KioskLoyaltyTotals(int seen, long totalAmountMinor, long loyaltyAmountMinor, long programDiscountMinor, long payableAmountMinor, String currency) {
      // Each field owns one bit of seen: 1 totalAmountMinor, 2 loyaltyAmountMinor, 4
      // programDiscountMinor, 8 payableAmountMinor, 16 currency. With seen 15 the currency bit is
      // clear, so 15 & 31 is 15 rather than 31, and the missing-field error is raised before any
      // field is assigned.
      if ((seen & 31) != 31) {
         SerializationErrors.throwMissingFieldException(seen, 31, KioskLoyaltyTotalsSerializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.totalAmountMinor = totalAmountMinor;
      this.loyaltyAmountMinor = loyaltyAmountMinor;
      this.programDiscountMinor = programDiscountMinor;
      this.payableAmountMinor = payableAmountMinor;
      this.currency = currency;
   }

   public KioskLoyaltyTotals(long totalAmountMinor, long loyaltyAmountMinor, long programDiscountMinor, long payableAmountMinor, String currency) {
      this.totalAmountMinor = totalAmountMinor;
      this.loyaltyAmountMinor = loyaltyAmountMinor;
      this.programDiscountMinor = programDiscountMinor;
      this.payableAmountMinor = payableAmountMinor;
      this.currency = currency;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof KioskLoyaltyTotals)) {
         return false;
      } else {
         KioskLoyaltyTotals totals = (KioskLoyaltyTotals)other;
         // The primitive amounts are compared first, so the currency strings are compared only
         // when all four amounts match; areEqual also treats two null currencies as equal.
         if (this.totalAmountMinor != totals.totalAmountMinor) {
            return false;
         } else if (this.loyaltyAmountMinor != totals.loyaltyAmountMinor) {
            return false;
         } else if (this.programDiscountMinor != totals.programDiscountMinor) {
            return false;
         } else if (this.payableAmountMinor != totals.payableAmountMinor) {
            return false;
         } else {
            return Intrinsics.areEqual(this.currency, totals.currency);
         }
      }
   }

   public final int hashCode() {
      // Seeded from the first amount's hash; the multiply-by-31 step and the helper fold in the
      // other three amounts before the currency hash is added, so every field affects the result.
      int hash = Long.hashCode(this.totalAmountMinor);
      hash = DataClassHelpers.combine(hash * 31, this.loyaltyAmountMinor, 31);
      hash = DataClassHelpers.combine(hash, this.programDiscountMinor, 31);
      hash = DataClassHelpers.combine(hash, this.payableAmountMinor, 31);
      return hash + this.currency.hashCode();
   }

   public final String toString() {
      StringBuilder builder = (new StringBuilder()).append("KioskLoyaltyTotals(totalAmountMinor=");
      builder.append(this.totalAmountMinor).append(", loyaltyAmountMinor=").append(this.loyaltyAmountMinor).append(", programDiscountMinor=").append(this.programDiscountMinor).append(", payableAmountMinor=").append(this.payableAmountMinor).append(", currency=").append(this.currency).append(')');
      return builder.toString();
   }
}
