/*
 * Immutable timing value copied from a TimingSnapshotBuilder, with equals and hashCode both built
 * from the same three fields.
 */
package unnamed;

import java.util.Objects;

public final class TimingSnapshot {
   public final long timeoutMillis;
   public final float ratio;
   public final long deadlineMillis;

   public TimingSnapshot(TimingSnapshotBuilder builder) {
      super();
      // The fields are copied one by one, so later changes to the builder do not reach this
      // snapshot.
      this.timeoutMillis = builder.timeoutMillis;
      this.ratio = builder.ratio;
      this.deadlineMillis = builder.deadlineMillis;
   }

   @Override
   public final int hashCode() {
      return Objects.hash(this.timeoutMillis, this.ratio, this.deadlineMillis);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TimingSnapshot)) {
         return false;
      } else {
         TimingSnapshot snapshot = (TimingSnapshot)other;
         return this.timeoutMillis == snapshot.timeoutMillis && this.ratio == snapshot.ratio && this.deadlineMillis == snapshot.deadlineMillis;
      }
   }
}
