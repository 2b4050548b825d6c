/*
 * Serializer for ReceiptCheckedBody with three elements, order_id, printed and note, of which only
 * note is optional. The static block at the end creates the singleton and its descriptor.
 * deserialize builds the body from whichever elements arrive, together with a bit mask of those it
 * saw. serialize leaves out a null note unless the encoder asks for default elements.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class ReceiptCheckedBodySerializer implements GeneratedSerializer {
   public static final ReceiptCheckedBodySerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = ReceiptCheckedBodySerializer.descriptor;
      CompositeDecoder structure = decoder.beginStructure(descriptor);
      boolean reading = true;
      // Bits 1, 2 and 4 record order_id, printed and note; for example, a body without note gives
      // a mask of 3.
      int seen = 0;
      boolean printed = false;
      String orderId = null;
      String note = null;

      while (reading) {
         int index = structure.decodeElementIndex(descriptor);
         // Nested checks dispatch on the element index: 0 is order_id, 1 is printed and 2 is note.
         // A result of -1 ends the loop, and any other index goes to unknownField.
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index == 2) {
                     note = structure.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, note);
                     seen |= 4;
                     continue;
                  }
                  SerializationErrors.unknownField(index);
                  return null;
               }
               printed = structure.decodeBooleanElement(descriptor, 1);
               seen |= 2;
               continue;
            }
            orderId = structure.decodeStringElement(descriptor, 0);
            seen |= 1;
            continue;
         }
         reading = false;
      }

      structure.endStructure(descriptor);
      // The constructor takes note before printed, unlike the element order. A missing printed
      // stays false, and a missing string stays null.
      return new ReceiptCheckedBody(seen, orderId, note, printed);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // The element order is string, boolean, nullable string, matching indices 0 to 2.
      KSerializer nullableNote = BuiltinSerializersKt.getNullable(stringSerializer);
      return new KSerializer[]{stringSerializer, BooleanSerializer.INSTANCE, nullableNote};
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      ReceiptCheckedBody body = (ReceiptCheckedBody) value;
      body.getClass();
      SerialDescriptor descriptor = ReceiptCheckedBodySerializer.descriptor;
      CompositeEncoder structure = encoder.beginStructure(descriptor);
      String orderId = body.orderId;
      String note = body.note;
      structure.encodeStringElement(descriptor, 0, orderId);
      structure.encodeBooleanElement(descriptor, 1, body.printed);
      // A null note is omitted unless the encoder's settings request default elements; a non-null
      // note is always written.
      if (structure.shouldEncodeElementDefault(descriptor, 2) || note != null) {
         structure.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, note);
      }

      structure.endStructure(descriptor);
   }

   static {
      // The instance exists before the descriptor so the descriptor can hold it. note is added
      // with true, which marks it optional, while the other two elements are required.
      ReceiptCheckedBodySerializer serializer = new ReceiptCheckedBodySerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.kiosk.receipt.TillBridgeClient.ReceiptCheckedBody", serializer, 3);
      generatedDescriptor.addElement("order_id", false);
      generatedDescriptor.addElement("printed", false);
      generatedDescriptor.addElement("note", true);
      descriptor = generatedDescriptor;
   }
}
