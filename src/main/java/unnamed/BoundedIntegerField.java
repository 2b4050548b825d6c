/*
 * Describes one integer field of a larger record. It keeps the accessor it came from, uses the
 * accessor's tag as its name, and picks an optional default and format by mask bits. It also
 * records the decimal width that maxValue needs. The four overridden getters return what the
 * constructor stored.
 */
package unnamed;

public final class BoundedIntegerField extends FieldSpecBase {
   public final int digitCount;
   public final FieldFormat format;
   public final Integer defaultValue;
   public final String name;
   public final FieldAccessor source;

   public BoundedIntegerField(FieldAccessor accessor, int maxValue, FieldFormat sign, int mask) {
      super();
      Integer zero = 0;
      String tag = accessor.tag;
      tag.getClass();
      // Bit 16 of mask drops the zero default and leaves defaultValue null; bit 32 likewise leaves
      // format null.
      if ((mask & 16) != 0) {
         zero = null;
      }

      FieldFormat chosenFormat = null;
      if ((mask & 32) == 0) {
         chosenFormat = sign;
      }

      this.source = accessor;
      this.name = tag;
      this.defaultValue = zero;
      this.format = chosenFormat;
      // number of decimal digits needed for values up to maxValue
      if (maxValue < 10) {
         maxValue = 1;
      } else if (maxValue < 100) {
         maxValue = 2;
      } else {
         // Values of 1000 or more fail here. For example, 59 gives 2 digits, 999 gives 3, and a
         // negative maxValue falls into the first branch and gives 1.
         if (maxValue >= 1000) {
            ErrorLog.throwIllegalArgument(DataClassHelpers.format("Max value ", maxValue, " is too large"));
            throw null;
         }

         maxValue = 3;
      }

      this.digitCount = maxValue;
   }

   @Override
   public final FieldAccessor getSource() {
      return this.source;
   }

   @Override
   public final Object getDefaultValue() {
      return this.defaultValue;
   }

   @Override
   public final String getName() {
      return this.name;
   }

   @Override
   public final FieldFormat getFormat() {
      return this.format;
   }
}
