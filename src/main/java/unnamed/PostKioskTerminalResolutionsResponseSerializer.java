/*
 * A kotlinx.serialization serializer for a response that holds two ints, stored and duplicates, in
 * that element order. One INSTANCE and its descriptor are built once when the class loads.
 * deserialize reads elements in whatever order the decoder reports, records which ones it saw in a
 * bitmask and passes that mask to the response constructor. serialize always writes both elements.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;

public final class PostKioskTerminalResolutionsResponseSerializer implements GeneratedSerializer {

   public static final PostKioskTerminalResolutionsResponseSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      PostKioskTerminalResolutionsResponseSerializer serializer = new PostKioskTerminalResolutionsResponseSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.PostKioskTerminalResolutionsResponse", serializer, 2);
      // Both elements are added as not optional, so the descriptor marks each one as required.
      generatedDescriptor.addElement("stored", false);
      generatedDescriptor.addElement("duplicates", false);
      descriptor = generatedDescriptor;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = PostKioskTerminalResolutionsResponseSerializer.descriptor;
      CompositeDecoder structure = decoder.beginStructure(desc);
      boolean reading = true;
      int stored = 0;
      // Bit 0 is set when stored is read and bit 1 when duplicates is read, so 3 means both were
      // present.
      int seen = 0;
      int duplicates = 0;
      while (reading) {
         // -1 is the decoder's end-of-structure value, CompositeDecoder.DECODE_DONE, which ends
         // the loop.
         int index = structure.decodeElementIndex(desc);
         switch (index) {
            case -1: {
               reading = false;
               break;
            }
            case 0: {
               stored = structure.decodeIntElement(desc, 0);
               seen |= 1;
               break;
            }
            case 1: {
               duplicates = structure.decodeIntElement(desc, 1);
               seen |= 2;
               break;
            }
            default: {
               // Any index other than 0 or 1 goes to the error helper; the return null is reached
               // only if that helper returns.
               SerializationErrors.unknownField(index);
               return null;
            }
         }
      }
      // endStructure must come after the loop. A value that was never read reaches the constructor
      // as 0, with its bit clear in seen.
      structure.endStructure(desc);
      return new PostKioskTerminalResolutionsResponse(seen, stored, duplicates);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return PostKioskTerminalResolutionsResponseSerializer.descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      PostKioskTerminalResolutionsResponse response = (PostKioskTerminalResolutionsResponse) value;
      // A wrong type fails on the cast with ClassCastException, and a null value fails on getClass
      // with NullPointerException, before any encoding starts.
      response.getClass();
      SerialDescriptor desc = PostKioskTerminalResolutionsResponseSerializer.descriptor;
      CompositeEncoder protoEncoder = encoder.beginStructure(desc);
      protoEncoder.encodeIntElement(desc, 0, response.stored);
      protoEncoder.encodeIntElement(desc, 1, response.duplicates);
      protoEncoder.endStructure(desc);
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer[] serializers = new KSerializer[2];
      // Both slots use the int serializer, in the descriptor's element order.
      serializers[1] = serializers[0] = IntSerializer.INSTANCE;
      return serializers;
   }
}
