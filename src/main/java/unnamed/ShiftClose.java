/*
 * Result of closing a shift: its slips, the settlement outcome, the closed shift's number and
 * document, and an optionally opened next shift. Value equality covers all seven fields, and
 * buildSummary turns them into one Russian status line.
 */
package unnamed;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class ShiftClose {
   public final List slips;
   public final String settlementError;
   public final int shiftNumber;
   public final FnDocument document;
   public final String closeDay;
   public final int openedNumber;
   public final FnDocument openedDocument;

   public ShiftClose(List slips, String settlementError, int shiftNumber, FnDocument document, String closeDay, int openedNumber, FnDocument openedDocument) {
      super();
      this.slips = slips;
      this.settlementError = settlementError;
      this.shiftNumber = shiftNumber;
      this.document = document;
      this.closeDay = closeDay;
      this.openedNumber = openedNumber;
      this.openedDocument = openedDocument;
   }

   @Override
   public final int hashCode() {
      // Uses the usual fold with multiplier 31 over the fields in declaration order. Each
      // FnDocument field adds 0 when it is null.
      int hash = this.slips.hashCode() * 31;
      hash = (hash + Objects.hashCode(this.settlementError)) * 31;
      hash = (hash + Integer.hashCode(this.shiftNumber)) * 31;
      FnDocument shiftDocument = this.document;
      hash = (hash + (shiftDocument == null ? 0 : shiftDocument.hashCode())) * 31;
      hash = (hash + Objects.hashCode(this.closeDay)) * 31;
      hash = (hash + Integer.hashCode(this.openedNumber)) * 31;
      FnDocument openedShiftDocument = this.openedDocument;
      return hash + (openedShiftDocument != null ? openedShiftDocument.hashCode() : 0);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ShiftClose)) {
         return false;
      } else {
         ShiftClose close = (ShiftClose)other;
         // Intrinsics.areEqual compares the fields that may be null. closeDay is compared with equals
         // directly, so it must be non-null here and in buildSummary.
         if (!Intrinsics.areEqual(this.slips, close.slips)) {
            return false;
         } else if (!Intrinsics.areEqual(this.settlementError, close.settlementError)) {
            return false;
         } else if (this.shiftNumber != close.shiftNumber) {
            return false;
         } else if (!Intrinsics.areEqual(this.document, close.document)) {
            return false;
         } else if (!this.closeDay.equals(close.closeDay)) {
            return false;
         } else if (this.openedNumber != close.openedNumber) {
            return false;
         } else {
            return Intrinsics.areEqual(this.openedDocument, close.openedDocument);
         }
      }
   }

   public final String buildSummary() {
      String openedSuffix = "";
      String settlementStatus;
      // closeDay selects the settlement wording: "ok" says the totals reconciliation was done,
      // "skipped" says a bridge does it, and any other value reports failure with settlementError
      // appended.
      if (this.closeDay.equals("ok")) {
         settlementStatus = "сверка итогов сделана";
      } else if (this.closeDay.equals("skipped")) {
         settlementStatus = "сверку итогов делает мост";
      } else {
         settlementStatus = "сверка итогов не\u00A0сделана: " + this.settlementError;
      }

      // The opened-shift suffix is added only when openedNumber is positive. For example, shift 12
      // with openedNumber 13 gets a suffix built by FormatUtils.withNumber from 13, while
      // openedNumber 0 adds nothing.
      if (this.openedNumber > 0) {
         openedSuffix = ", открыта смена " + this.openedNumber;
      }

      return "Z-отчёт по\u00A0смене " + this.shiftNumber + " напечатан, " + settlementStatus + openedSuffix;
   }

   @Override
   public final String toString() {
      return "ShiftClose(slip=" + this.slips + ", settlementError=" + this.settlementError + ", shiftNumber=" + this.shiftNumber + ", document=" + this.document + ", closeDay=" + this.closeDay + ", openedNumber=" + this.openedNumber + ", openedDocument=" + this.openedDocument + ")";
   }
}
