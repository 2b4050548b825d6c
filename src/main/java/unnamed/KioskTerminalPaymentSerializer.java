/*
 * Converts KioskTerminalPayment to and from kotlinx serialization formats through a five-element
 * descriptor, with every element declared required. Elements 0 to 3 use lazily resolved
 * serializers from KioskTerminalPayment.serializers. Element 4 always uses
 * TerminalReceiptSerializer, and only review_reason is handled as nullable. Decoding accepts
 * elements in any order, records each one in a bit mask and passes that mask to the payment
 * constructor.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class KioskTerminalPaymentSerializer implements GeneratedSerializer {
   public static final KioskTerminalPaymentSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      KioskTerminalPaymentSerializer serializer = new KioskTerminalPaymentSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.KioskTerminalPayment", serializer, 5);
      // The order of these names sets the indices 0 to 4 used in deserialize, serialize and
      // childSerializers. The false flag marks each element as not optional.
      generatedDescriptor.addElement("status", false);
      generatedDescriptor.addElement("review_reason", false);
      generatedDescriptor.addElement("order_status", false);
      generatedDescriptor.addElement("payment_status", false);
      generatedDescriptor.addElement("terminal_receipt", false);
      descriptor = generatedDescriptor;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      // The lazy array is indexed by element index, so serializers[3] serves payment_status.
      Lazy[] serializers = KioskTerminalPayment.serializers;
      boolean reading = true;
      // Bit i is set when element i is read: reading only status and terminal_receipt gives 1 | 16
      // = 17.
      int seenMask = 0;
      Object status = null;
      Object reviewReason = null;
      Object orderStatus = null;
      Object paymentState = null;
      Object terminalReceipt = null;

      while(reading) {
         // -1 is CompositeDecoder.DECODE_DONE and ends the loop. Any other index is dispatched
         // below, whatever order the input uses.
         int index = composite.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        if (index != 4) {
                           // An index outside 0 to 4 is reported through
                           // SerializationErrors.unknownField. The return after it runs only if
                           // that call returns.
                           SerializationErrors.unknownField(index);
                           return null;
                        } else {
                           // The previously read value is passed back in, so a repeated element
                           // replaces or merges with what was read before.
                           terminalReceipt = composite.decodeSerializableElement(desc, 4, TerminalReceiptSerializer.INSTANCE, terminalReceipt);
                           seenMask |= 16;
                        }
                     } else {
                        paymentState = composite.decodeSerializableElement(desc, 3, (KSerializer)serializers[3].getValue(), paymentState);
                        seenMask |= 8;
                     }
                  } else {
                     orderStatus = composite.decodeSerializableElement(desc, 2, (KSerializer)serializers[2].getValue(), orderStatus);
                     seenMask |= 4;
                  }
               } else {
                  // review_reason is the only element decoded as nullable, which matches the
                  // nullable wrapper in childSerializers.
                  reviewReason = composite.decodeNullableSerializableElement(desc, 1, (KSerializer)serializers[1].getValue(), reviewReason);
                  seenMask |= 2;
               }
            } else {
               status = composite.decodeSerializableElement(desc, 0, (KSerializer)serializers[0].getValue(), status);
               seenMask |= 1;
            }
         } else {
            reading = false;
         }
      }

      // endStructure must come after the loop so the format can finish reading the object.
      composite.endStructure(desc);
      // Elements never seen stay null here; the mask tells the constructor which ones were
      // present.
      return new KioskTerminalPayment(seenMask, (PaymentStatus)status, (TerminalReviewReason)reviewReason, (KioskTerminalPaymentOrderStatus)orderStatus, (KioskTerminalPaymentStatus)paymentState, (TerminalReceipt)terminalReceipt);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      KioskTerminalPayment payment = (KioskTerminalPayment)value;
      // getClass throws NullPointerException for a null payment before any output begins.
      payment.getClass();
      SerialDescriptor desc = descriptor;
      CompositeEncoder composite = encoder.beginStructure(desc);
      Lazy[] serializers = KioskTerminalPayment.serializers;
      // Every element is written on each call, in index order, with no default-value skipping.
      composite.encodeSerializableElement(desc, 0, (KSerializer)serializers[0].getValue(), payment.status);
      composite.encodeNullableSerializableElement(desc, 1, (KSerializer)serializers[1].getValue(), payment.reviewReason);
      composite.encodeSerializableElement(desc, 2, (KSerializer)serializers[2].getValue(), payment.orderStatus);
      composite.encodeSerializableElement(desc, 3, (KSerializer)serializers[3].getValue(), payment.paymentState);
      composite.encodeSerializableElement(desc, 4, TerminalReceiptSerializer.INSTANCE, payment.terminalReceipt);
      composite.endStructure(desc);
   }

   @Override
   public final KSerializer[] childSerializers() {
      Lazy[] serializers = KioskTerminalPayment.serializers;
      // The entry order must match the descriptor, and only index 1 is wrapped as nullable.
      return new KSerializer[]{
         (KSerializer)serializers[0].getValue(),
         BuiltinSerializersKt.getNullable((KSerializer)serializers[1].getValue()),
         (KSerializer)serializers[2].getValue(),
         (KSerializer)serializers[3].getValue(),
         TerminalReceiptSerializer.INSTANCE
      };
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
