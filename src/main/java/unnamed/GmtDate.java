/*
 * Serializable date-time value holding second, minute, hour, day of week, day of month, day of
 * year, month, year and a timestamp. Ordering uses only the timestamp, while equals and hashCode
 * use all nine fields, so two dates with the same timestamp compare as 0 yet can still be unequal.
 * The nine-field constructor builds values directly. The ten-argument constructor serves
 * deserialization: it receives a mask of the fields seen and requires all of them. The static
 * block calls TimeSource.init(0L) when the class loads.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
public final class GmtDate implements Comparable {
   /**
    * Only the two enum slots have lazy serializers: index 3 for dayOfWeek and index 6 for month.
    * PUBLICATION mode may run a factory more than once under contention, but only one result is
    * kept.
    */
   public static final Lazy[] $childSerializers = new Lazy[]{
      null,
      null,
      null,
      LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SharedFactory(29)),
      null,
      null,
      LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new MonthSerializerFactory(0)),
      null,
      null
   };
   public static final GmtDateCompanion Companion = new GmtDateCompanion();
   public final int seconds;
   public final int minutes;
   public final int hours;
   public final DayOfWeek dayOfWeek;
   public final int dayOfMonth;
   public final int dayOfYear;
   public final Month month;
   public final int year;
   public final long timestamp;

   @Override
   public final int compareTo(Object o) {
      GmtDate other = (GmtDate)o;
      // Intrinsics.compare on longs returns -1, 0 or 1, so no subtraction can overflow.
      return Intrinsics.compare(this.timestamp, other.timestamp);
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof GmtDate)) {
         return false;
      } else {
         GmtDate other = (GmtDate)o;
         // Fields are compared in declaration order, and the first mismatch returns false. The
         // enum fields are compared by reference, which is correct for enum constants.
         if (this.seconds != other.seconds) {
            return false;
         } else if (this.minutes != other.minutes) {
            return false;
         } else if (this.hours != other.hours) {
            return false;
         } else if (this.dayOfWeek != other.dayOfWeek) {
            return false;
         } else if (this.dayOfMonth != other.dayOfMonth) {
            return false;
         } else if (this.dayOfYear != other.dayOfYear) {
            return false;
         } else if (this.month != other.month) {
            return false;
         } else if (this.year != other.year) {
            return false;
         } else {
            return this.timestamp == other.timestamp;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields in the same order as equals with a multiplier of 31, and adds the
      // timestamp last without multiplying. Equal dates therefore always hash equally.
      int hash = Integer.hashCode(this.seconds) * 31;
      hash = DataClassHelpers.combineHash(this.minutes, hash, 31);
      hash = DataClassHelpers.combineHash(this.hours, hash, 31);
      hash = (this.dayOfWeek.hashCode() + hash) * 31;
      hash = DataClassHelpers.combineHash(this.dayOfMonth, hash, 31);
      hash = DataClassHelpers.combineHash(this.dayOfYear, hash, 31);
      hash = (this.month.hashCode() + hash) * 31;
      hash = DataClassHelpers.combineHash(this.year, hash, 31);
      return Long.hashCode(this.timestamp) + hash;
   }

   @Override
   public final String toString() {
      return "GMTDate(seconds=" + this.seconds + ", minutes=" + this.minutes + ", hours=" + this.hours + ""
         + this.dayOfWeek + ", dayOfMonth=" + this.dayOfMonth + ", dayOfYear=" + this.dayOfYear + ", month=" + this.month
         + ", year=" + this.year + ", timestamp=" + this.timestamp + ")";
   }

   public GmtDate(int seconds, int minutes, int hours, DayOfWeek dayOfWeek, int dayOfMonth, int dayOfYear, Month month, int year, long timestamp) {
      this.seconds = seconds;
      this.minutes = minutes;
      this.hours = hours;
      this.dayOfWeek = dayOfWeek;
      this.dayOfMonth = dayOfMonth;
      this.dayOfYear = dayOfYear;
      this.month = month;
      this.year = year;
      this.timestamp = timestamp;
   }

   public GmtDate(int seen, int seconds, int minutes, int hours, DayOfWeek dayOfWeek, int dayOfMonth, int dayOfYear, Month month, int year, long timestamp) {
      // All nine fields are required when deserializing.
      if (511 != (seen & 511)) {
         ExceptionHelper.throwIfMissing(seen, 511, GmtDateSerializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.seconds = seconds;
      this.minutes = minutes;
      this.hours = hours;
      this.dayOfWeek = dayOfWeek;
      this.dayOfMonth = dayOfMonth;
      this.dayOfYear = dayOfYear;
      this.month = month;
      this.year = year;
      this.timestamp = timestamp;
   }

   static {
      TimeSource.init(0L);
   }
}
