/*
 * Read-only CharSequence view over a char array whose visible length is the mutable `end`, which
 * starts at the full array length. Ranges used for strings are clamped to `end`.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class CharArrayBuffer implements CharSequence {
   public final char[] chars;
   public int end;

   public CharArrayBuffer(char[] chars) {
      this.chars = chars;
      this.end = chars.length;
   }

   @Override
   public final char charAt(int index) {
      return this.chars[index];
   }

   @Override
   public final int length() {
      return this.end;
   }

   @Override
   public final CharSequence subSequence(int start, int stop) {
      // stop is clamped to end, so with end 5, subSequence(2, 9) copies indices 2 to 5.
      return StringsKt.concatToString(this.chars, start, Math.min(stop, this.end));
   }

   @Override
   public final String toString() {
      return StringsKt.concatToString(this.chars, 0, Math.min(this.end, this.end));
   }
}
