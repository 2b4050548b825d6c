/*
 * Punycode helpers: the "xn--" prefix as UTF-8 bytes, the mapping from digit values to ASCII, and
 * bias adaptation using base 36.
 */
package unnamed;

public abstract class Punycode {
   public static final ByteString PUNYCODE_PREFIX;

   static {
      PUNYCODE_PREFIX = Builder.encodeUtf8("xn--");
   }

   /**
    * @param i digit value
    * @return ASCII value that represents the given digit.
    */
   public static int digitToBasic(int i) {
      // Values 0–25 map to 'a'–'z' (97 onward) and 26–35 map to '0'–'9', since 26 + 22 = 48.
      if (i < 26) {
         return i + 97;
      } else if (i < 36) {
         return i + 22;
      }
      UnsupportedOperations.fail(i, "unexpected digit: ");
      return 0;
   }

   /**
    * Scales the delta down by 700 on the first adaptation and by 2 after that, then adds its share
    * over j points. For example, (1000, 2, false) gives i2 = 500 and m = 750, one division by 35
    * gives m = 21 and k = 36, and the result is 36 + 756/59 = 48.
    */
   public static int adaptBias(int i, int j, boolean z) {
      int i2;
      if (z) {
         i2 = i / 700;
      } else {
         i2 = i / 2;
      }
      int m = (i2 / j) + i2;
      int k = 0;
      for (; m > 455; k += 36) {
         m /= 35;
      }

      int l = (m + 38);
      return k + (m * 36) / l;
   }
}
