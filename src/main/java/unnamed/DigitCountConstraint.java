/*
 * Constraint defined by a digit count and a kind. It labels itself as an upper or lower digit
 * bound, chooses between candidates by comparing a value against digitCount times one million, and
 * always reports an offset of 0.
 */
package unnamed;

public final class DigitCountConstraint implements NamedItem, Constraint {
   public final int digitCount;
   public final int kind;

   public int adjustDigits(int maxNumDigits) {
      int digits = this.digitCount;
      if (digits == -1) {
         // A count of -1 means no fixed count: a maximum of 7 digits gives 6, and any other
         // maximum gives 3.
         return maxNumDigits == 7 ? 6 : 3;
      } else {
         return digits;
      }
   }

   @Override
   public int getDigitCount() {
      return this.digitCount;
   }

   @Override
   public int getOffset() {
      return 0;
   }

   @Override
   public String getLabel() {
      StringBuilder builder;
      // Kind 2 reads "at least"; every other kind reads "at most".
      if (this.kind != 2) {
         builder = new StringBuilder();
         builder.append("expected at most ");
         return DataClassHelpers.finish(builder, this.digitCount, " digits");
      } else {
         builder = new StringBuilder();
         builder.append("expected at least ");
         return DataClassHelpers.finish(builder, this.digitCount, " digits");
      }
   }

   @Override
   public Candidate resolveEnd(long value, Candidate first, Candidate second, Candidate third) {
      return third;
   }

   @Override
   public Candidate resolveStart(long value, Candidate first, Candidate second, Candidate third) {
      // With digitCount 2 the threshold is 2,000,000, so 1,999,999 picks first and 2,000,000 picks
      // second. The long cast keeps the multiplication from overflowing int.
      return value < (long)this.digitCount * 1000000L ? first : second;
   }

   public DigitCountConstraint(int digitCount, int kind) {
      this.kind = kind;
      this.digitCount = digitCount;
   }
}
