/*
 * Immutable pair of colors, each stored as a long. Equality compares each field with p51.c rather
 * than with ==. The hash combines the two longs, and toString renders each one through p51.i.
 */
package unnamed;

public final class SelectionColors {
   public final long selectionHandleColor;
   public final long selectionBackgroundColor;

   public SelectionColors(long selectionHandleColor, long selectionBackgroundColor) {
      this.selectionHandleColor = selectionHandleColor;
      this.selectionBackgroundColor = selectionBackgroundColor;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof SelectionColors)) {
         return false;
      } else {
         SelectionColors other = (SelectionColors) o;
         // The handle color is compared first, so a mismatch there returns false before the
         // background color is examined.
         if (!p51.c(this.selectionHandleColor, other.selectionHandleColor)) {
            return false;
         } else if (!p51.c(this.selectionBackgroundColor, other.selectionBackgroundColor)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int ignored = p51.h;
      // Result is 31 * hash(handle) + hash(background); for example, field hashes 2 and 5 give 67.
      int handleHash = Long.hashCode(this.selectionHandleColor) * 31;
      return Long.hashCode(this.selectionBackgroundColor) + handleHash;
   }

   @Override
   public final String toString() {
      return TextConcat.concat(
         "SelectionColors(selectionHandleColor=",
         p51.i(this.selectionHandleColor),
         ", selectionBackgroundColor=",
         p51.i(this.selectionBackgroundColor),
         ")"
      );
   }
}
