/*
 * Value that pairs a run with an optional blocking ErrorCode, with equality and hash covering both
 * fields.
 */
package unnamed;

public final class QuickRestoTillProgress {
   public final QuickRestoTillRun run;
   public final ErrorCode blocked;

   public QuickRestoTillProgress(QuickRestoTillRun run, ErrorCode blocked) {
      super();
      this.run = run;
      this.blocked = blocked;
   }

   @Override
   public final int hashCode() {
      int hash = this.run.hashCode() * 31;
      ErrorCode blockedBy = this.blocked;
      int blockedHash;
      // A null blocked adds 0, so progress without a block hashes as run.hashCode() * 31.
      if (blockedBy == null) {
         blockedHash = 0;
      } else {
         blockedHash = blockedBy.hashCode();
      }

      return hash + blockedHash;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof QuickRestoTillProgress)) {
         return false;
      } else {
         QuickRestoTillProgress progress = (QuickRestoTillProgress)other;
         if (!this.run.equals(progress.run)) {
            return false;
         } else {
            // blocked is compared by identity, which also handles null on either side. run must be
            // non-null, because equals and hashCode call it directly.
            return this.blocked == progress.blocked;
         }
      }
   }

   @Override
   public final String toString() {
      return "QuickRestoTillProgress(run=" + this.run + ", blocked=" + this.blocked + ")";
   }
}
