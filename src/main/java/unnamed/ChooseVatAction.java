/*
 * An event value that carries one VatRate. toString, equals and hashCode all depend only on that
 * rate, so two events for the same rate compare equal.
 */
package unnamed;

public final class ChooseVatAction implements UiEvent {
   public final VatRate vat;

   public ChooseVatAction(VatRate vat) {
      super();
      // Throws NullPointerException on a null rate, so vat is never null afterwards.
      vat.getClass();
      this.vat = vat;
   }

   @Override
   public final String toString() {
      return "ChooseVat(vat=" + this.vat + ")";
   }

   @Override
   public final int hashCode() {
      return this.vat.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChooseVatAction)) {
         return false;
      } else {
         ChooseVatAction that = (ChooseVatAction)other;
         return this.vat == that.vat;
      }
   }
}
