/*
 * Holds whether a tips QR is available and an optional reason, with value equality and a string
 * form. Fields the decoder did not see take their defaults in the constructor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

@SerializableModel
public final class TipsQrStatus {
   public static final TipsQrStatusCompanion Companion = new TipsQrStatusCompanion();
   public final boolean available;
   public final String reason;

   /** Bits of [seenMask] tell which fields were present; absent ones take their defaults. */
   public TipsQrStatus(String reason, int seenMask, boolean available) {
      this.available = (seenMask & 1) == 0 ? false : available;
      // Without bit 2 the reason is null even when a non-null one is passed. For example, a mask
      // of 1 with reason "x" keeps available and drops the reason.
      if ((seenMask & 2) == 0) {
         this.reason = null;
         return;
      }
      this.reason = reason;
   }

   @Override
   public final String toString() {
      return "TillBridgeTipsQr(available=" + this.available + ", reason=" + this.reason + ")";
   }

   @Override
   public final int hashCode() {
      // A null reason adds 0, which matches equals, where two null reasons count as equal.
      int result = Boolean.hashCode(this.available) * 31;
      String reason = this.reason;
      return result + (reason == null ? 0 : reason.hashCode());
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TipsQrStatus)) {
         return false;
      } else {
         TipsQrStatus status = (TipsQrStatus) other;
         if (this.available != status.available) {
            return false;
         } else {
            return Intrinsics.areEqual(this.reason, status.reason);
         }
      }
   }
}
