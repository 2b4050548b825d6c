/*
 * Value wrapper around a long holding two ints: the first in the high 32 bits and the second in
 * the low 32. It prints them as "first x second", so 0x0000000300000004 prints "3 x 4". Equality
 * and hashing use the whole long.
 */
package unnamed;

public final class PackedSize {
   public final long packed;

   public PackedSize(long packed) {
      this.packed = packed;
   }

   public static final boolean areEqual(long first, long second) {
      return first == second;
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof PackedSize && this.packed == ((PackedSize) other).packed;
   }

   public static String formatPacked(long packed) {
      StringBuilder builder = new StringBuilder();
      builder.append((int) (packed >> 32));
      builder.append(" x ");
      builder.append((int) (packed & 4294967295L));
      return builder.toString();
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.packed);
   }

   @Override
   public final String toString() {
      return formatPacked(this.packed);
   }
}
