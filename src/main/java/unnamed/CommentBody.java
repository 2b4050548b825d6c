/*
 * Holds a guest id and comment text as a serializable value with field-based equality and hashing.
 * The three-argument constructor is the deserialization path and insists both fields were read.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class CommentBody {
   public static final CommentBodyCompanion Companion = new CommentBodyCompanion();
   public final String guestGuid;
   public final String comment;

   public CommentBody(String guestGuid, int seenFields, String comment) {
      // Bit 0 marks guestGuid as read and bit 1 marks comment, so the mask must equal 3. For
      // example, seenFields = 1 reports comment missing and throws.
      if((seenFields & 3) != 3) {
         SerializationErrors.throwMissingFieldException(seenFields, 3, CommentBodySerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.guestGuid = guestGuid;
         this.comment = comment;
      }
   }

   public CommentBody(String guestGuid, String comment) {
      // getClass here throws NullPointerException when guestGuid is null.
      guestGuid.getClass();
      this.guestGuid = guestGuid;
      this.comment = comment;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof CommentBody)) {
         return false;
      } else {
         CommentBody body = (CommentBody)other;
         if(!Intrinsics.areEqual(this.guestGuid, body.guestGuid)) {
            return false;
         }

         return Intrinsics.areEqual(this.comment, body.comment);
      }
   }

   @Override
   public final int hashCode() {
      // Combines the two field hashes as guestGuid * 31 + comment.
      return this.guestGuid.hashCode() * 31 + this.comment.hashCode();
   }

   @Override
   public final String toString() {
      return DataClassHelpers.concat("CommentBody(guestGuid=", this.guestGuid, ", comment=", this.comment, ")");
   }
}
