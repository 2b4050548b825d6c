/*
 * Serializable value holding one order id, which alone decides equality, hashing and printing. The
 * public constructor rejects a null id. The mask constructor takes a bitmask of seen fields and
 * requires bit 0.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class OrderBody {
   public static final OrderBodySerializerHolder Companion = new OrderBodySerializerHolder();
   public final String orderId;

   public OrderBody(int seenMask, String orderId) {
      // Bit 0 stands for orderId. A mask without it is reported as a missing field using
      // OrderBodySerializer's descriptor.
      if (1 == (seenMask & 1)) {
         this.orderId = orderId;
      } else {
         SerializationErrors.throwMissingFieldException(seenMask, 1, OrderBodySerializer.INSTANCE.getDescriptor());
         // The throw ends this branch, so the final orderId needs no assignment here. It runs only
         // if the helper returns.
         throw null;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof OrderBody)) {
            return false;
         } else if (Intrinsics.areEqual(this.orderId, ((OrderBody)other).orderId)) {
            return true;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.orderId.hashCode();
   }

   @Override
   public final String toString() {
      return "OrderBody(orderId=" + this.orderId + ")";
   }

   public OrderBody(String orderId) {
      orderId.getClass();
      this.orderId = orderId;
   }
}
