/*
 * Immutable text segment pairing a non-null string with a bold flag. Equality and hash both use
 * both fields, so the same text in bold and in plain are different segments.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TextNode implements TextSegment {
   public final String value;
   public final boolean bold;

   public TextNode(boolean bold, String value) {
      // A null value throws NullPointerException here.
      value.getClass();
      this.value = value;
      this.bold = bold;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TextNode)) {
         return false;
      } else {
         TextNode node = (TextNode)other;
         return !Intrinsics.areEqual(this.value, node.value) ? false : this.bold == node.bold;
      }
   }

   public int hashCode() {
      // The value's hash times 31 plus the flag's hash, which is 1231 for true and 1237 for false.
      return Boolean.hashCode(this.bold) + this.value.hashCode() * 31;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("Text(value=");
      builder.append(this.value);
      builder.append(", bold=");
      builder.append(this.bold);
      builder.append(")");
      return builder.toString();
   }
}
