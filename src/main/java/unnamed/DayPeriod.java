/*
 * Date unit measured in a positive whole number of days, compared by that count and printed in
 * weeks when the count divides evenly by 7.
 */
package unnamed;

@Serializable(
   with = rl1.class
)
public final class DayPeriod extends il1 {
   public static final jl1 Companion = new jl1();
   public final int days;

   public DayPeriod(int days) {
      this.days = days;
      // Zero or negative counts go to AudioEvent.l with a message followed by throw null, so no
      // instance with days <= 0 is ever returned.
      if (days <= 0) {
         AudioEvent.l(DataClassHelpers.format("Unit duration must be positive, but was ", days, " days."));
         throw null;
      }
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal = true;
      if (this != other) {
         if (other instanceof DayPeriod) {
            int otherDays = ((DayPeriod)other).days;
            if (this.days == otherDays) {
            } else {
               equal = false;
            }

            return equal;
         } else {
            equal = false;
         }
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return this.days ^ 65536;
   }

   @Override
   public final String toString() {
      // 14 days prints through pl1.a(2, "WEEK"), while 10 days uses pl1.a(10, "DAY").
      return this.days % 7 == 0 ? pl1.a(this.days / 7, "WEEK") : pl1.a(this.days, "DAY");
   }
}
