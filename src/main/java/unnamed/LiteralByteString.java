/*
 * Byte string backed by a whole byte array, starting at offset 0. Reads index the array directly,
 * so an out-of-range index throws ArrayIndexOutOfBoundsException. equals checks identity, type and
 * size first, then uses cached hashes as a shortcut before comparing bytes. When the other object
 * is a different ByteString kind, equality is handed to that object's equals.
 */
package unnamed;

import java.util.Iterator;

public class LiteralByteString extends ByteString {
   public final byte[] bytes;

   public LiteralByteString(byte[] bytes) {
      // A hash of 0 means not yet computed. A null array throws NullPointerException, and the
      // array is stored without copying, so later writes to it change this string.
      this.hash = 0;
      bytes.getClass();
      this.bytes = bytes;
   }

   @Override
   public byte byteAt(int index) {
      return this.bytes[index];
   }

   @Override
   public void copyTo(int length, byte[] target) {
      // Copies the first length bytes; length must not exceed either array's size.
      System.arraycopy(this.bytes, 0, target, 0, length);
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof ByteString)) {
         return false;
      } else if (this.size() != ((ByteString)other).size()) {
         return false;
      } else if (this.size() == 0) {
         // Two empty strings are equal whatever their kind.
         return true;
      } else if (!(other instanceof LiteralByteString)) {
         // A ByteString of another kind with equal size decides equality itself.
         return other.equals(this);
      } else {
         LiteralByteString otherString = (LiteralByteString)other;
         int thisHash = this.hash;
         int otherHash = otherString.hash;
         // Two computed hashes that differ mean the contents differ
         if (thisHash != 0 && otherHash != 0 && thisHash != otherHash) {
            return false;
         }

         int length = this.size();
         if (length > otherString.size()) {
            StringBuilder message = new StringBuilder("Length too large: ");
            message.append(length);
            message.append(this.size());
            throw new IllegalArgumentException(message.toString());
         } else if (length > otherString.size()) {
            StringBuilder message = DataClassHelpers.builder("Ran off end of other: 0, ", length, ", ");
            message.append(otherString.size());
            throw new IllegalArgumentException(message.toString());
         } else {
            byte[] otherBytes = otherString.bytes;
            // Offsets let a subclass compare a window of a larger array. Here both are 0, so for
            // size 3 the loop checks indexes 0 to 2 of each array.
            int end = this.offset() + length;
            int index = this.offset();
            int otherIndex = otherString.offset();

            while(index < end) {
               if (this.bytes[index] != otherBytes[otherIndex]) {
                  return false;
               }

               ++index;
               ++otherIndex;
            }

            return true;
         }
      }
   }

   public int offset() {
      return 0;
   }

   public byte getByte(int index) {
      return this.bytes[index];
   }

   @Override
   public final Iterator iterator() {
      return new ByteStringIterator(this);
   }

   @Override
   public int size() {
      return this.bytes.length;
   }
}
