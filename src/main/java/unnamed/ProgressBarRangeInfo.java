/*
 * Value wrapper around a ValueRange whose current value and step count are fixed at zero. Equality
 * and hashing depend only on range, and toString prints current=0.0 and steps=0 as constants. ZERO
 * wraps an empty 0..0 range.
 */
package unnamed;

public final class ProgressBarRangeInfo {
   public static final ProgressBarRangeInfo ZERO = new ProgressBarRangeInfo(new ValueRange(0.0F, 0.0F));
   public final ValueRange range;

   public ProgressBarRangeInfo(ValueRange range) {
      super();
      this.range = range;
      if(Float.isNaN(0.0F)) {
         ErrorLog.throwIllegalArgument("current must not be NaN");
         throw null;
      }
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if(this != other) {
         if(other instanceof ProgressBarRangeInfo) {
            ProgressBarRangeInfo info = (ProgressBarRangeInfo)other;
            if(this.range.equals(info.range)) {
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Float.hashCode(0.0F) is 0, so the result is range.hashCode()*31.
      int currentHash = Float.hashCode(0.0F) * 31;
      return (this.range.hashCode() + currentHash) * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ProgressBarRangeInfo(current=0.0, range=");
      builder.append(this.range);
      builder.append(", steps=0)");
      return builder.toString();
   }
}
