/*
 * Decodes bytes from a ByteSource into chars with a CharsetDecoder that replaces malformed and
 * unmappable input, reading through a byte buffer that starts empty and is refilled on demand.
 * read first hands out any char held back by an earlier call. A one-char request is served by a
 * nested two-char read that keeps the second char in pendingChar. Longer requests decode straight
 * into the caller's range until it is full or the source ends. Any throwable raised inside read is
 * rethrown unchecked.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;

public final class CharStreamReader {
   public final ByteSource input;
   public final CharsetDecoder decoder;
   public final ByteBuffer byteBuffer;
   /**
    * Set while pendingChar holds a decoded char that an earlier one-char read could not return;
    * the next read delivers it first.
    */
   public boolean hasPending;
   public char pendingChar;

   public CharStreamReader(ByteSource input, Charset charset) {
      this.input = input;
      CharsetDecoder decoder = charset.newDecoder();
      CodingErrorAction action = CodingErrorAction.REPLACE;
      decoder = decoder.onMalformedInput(action).onUnmappableCharacter(action);
      this.decoder = decoder;
      // Reuse a pooled byte array when one is available.
      BufferPool pool = BufferPool.instance;
      byte[] pooled;
      synchronized (pool) {
         ArrayStack arrays = pool.arrays;
         pooled = (byte[]) (arrays.isEmpty() ? null : arrays.removeLast());
      }
      // The buffer wraps either a pooled array of whatever length it has or a fresh 8196-byte one;
      // the flip that follows sets position and limit to 0, so no bytes count as buffered yet.
      ByteBuffer buffer = ByteBuffer.wrap(pooled == null ? new byte[8196] : pooled);
      this.byteBuffer = buffer;
      ((Buffer) this.byteBuffer).flip();
   }

   /**
    * Returns the number of chars written. It returns -1 when nothing was written and the source is
    * exhausted, and 0 for a zero length or for arguments outside the array, which are only logged.
    */
   public final int read(char[] chars, int offset, int length) {
      try {
         if (length == 0) {
            return 0;
         }
         if (offset >= 0 && offset < chars.length && length >= 0 && offset + length <= chars.length) {
            boolean hadPending = this.hasPending;
            boolean resetDecoder = true;
            int consumed;
            // A held-back char is copied first; if it alone fills the request, no decoding
            // happens.
            if (hadPending) {
               chars[offset] = this.pendingChar;
               offset++;
               length--;
               this.hasPending = false;
               if (length == 0) {
                  return 1;
               }
               consumed = 1;
            } else {
               consumed = 0;
            }

            int eof = -1;
            if (length == 1) {
               // A single char is read via a two-char buffer so a surrogate pair is not split.
               int next;
               if (this.hasPending) {
                  this.hasPending = false;
                  next = this.pendingChar;
               } else {
                  char[] pair = new char[2];
                  // The nested call takes the multi-char path below; when it yields two chars, the
                  // second is saved for the next call.
                  int count = this.read(pair, 0, 2);
                  if (count != -1) {
                     if (count != 1) {
                        if (count != 2) {
                           Debugger.logValue("Unreachable state: ", count);
                           return 0;
                        }
                        this.pendingChar = pair[1];
                        this.hasPending = true;
                        next = pair[0];
                     } else {
                        next = pair[0];
                     }
                  } else {
                     next = -1;
                  }
               }

               // At end of input, the count includes a held-back char already copied; with none,
               // -1 is returned.
               if (next == -1) {
                  if (consumed == 0) {
                     return -1;
                  }
                  return consumed;
               }

               chars[offset] = (char) next;
               return consumed + 1;
            }

            CharBuffer buffer = CharBuffer.wrap(chars, offset, length);
            // Decoding goes into a zero-based view of the caller's range, so target.position()
            // counts only chars written by this call.
            CharBuffer target = buffer.position() != 0 ? buffer.slice() : buffer;
            boolean endOfInput = false;
            CharsetDecoder decoder;
            while (true) {
               decoder = this.decoder;
               ByteBuffer bytes = this.byteBuffer;
               // On underflow with room left, leftover partial bytes are compacted to the front,
               // more bytes are read into the free tail, and the buffer is flipped back for
               // decoding.
               CoderResult result = decoder.decode(bytes, target, endOfInput);
               if (result.isUnderflow()) {
                  if (!endOfInput && target.hasRemaining()) {
                     bytes.compact();
                     int read;
                     fill: {
                        try {
                           int limit = bytes.limit();
                           int position = bytes.position();
                           // After compact the limit is the capacity and the position is the
                           // leftover count, so free is capacity minus leftover bytes.
                           int free = position <= limit ? limit - position : 0;
                           read = this.input.read(bytes.array(), bytes.arrayOffset() + position, free);
                           if (read < 0) {
                              break fill;
                           }
                           bytes.position(position + read);
                        } finally {
                           ((Buffer) bytes).flip();
                        }
                        read = bytes.remaining();
                     }

                     // A negative read means the source ended. If nothing was decoded and no bytes
                     // remain, the loop exits toward the -1 result; otherwise another pass runs
                     // with endOfInput set to flush trailing bytes.
                     if (read < 0) {
                        if (target.position() == 0 && !bytes.hasRemaining()) {
                           break;
                        }
                        decoder.reset();
                        endOfInput = true;
                     }
                     continue;
                  }
               } else {
                  // Results other than underflow or overflow are raised through throwException;
                  // overflow means the caller's range is full.
                  if (!result.isOverflow()) {
                     result.throwException();
                     continue;
                  }
                  target.position();
               }

               // The decoder is reset after the loop only once end of input has been reached.
               resetDecoder = endOfInput;
               break;
            }

            if (resetDecoder) {
               decoder.reset();
            }

            return target.position() != 0 || consumed != 0 ? target.position() + consumed : eof;
         }

         // Bad arguments are reported through the log helpers, and 0 is returned instead of
         // throwing.
         StringBuilder message = DataClassHelpers.startInts(offset, length, "Unexpected arguments: ", ", ", ", ");
         ErrorLog.appendLength(chars.length, message);
         return 0;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Rethrows any throwable, checked ones included, without wrapping, by casting it to an inferred
    * unchecked type parameter.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
