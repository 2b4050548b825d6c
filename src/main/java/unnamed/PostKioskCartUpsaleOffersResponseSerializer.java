/*
 * Encodes and decodes the one-field offers response with kotlinx.serialization. Both directions
 * use the same descriptor and the response class's lazily created child serializer for the offers
 * list. Decoding records which elements were read in a mask that it passes to the response
 * constructor.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import java.util.List;

public final class PostKioskCartUpsaleOffersResponseSerializer implements GeneratedSerializer {
   public static final PostKioskCartUpsaleOffersResponseSerializer INSTANCE = new PostKioskCartUpsaleOffersResponseSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      Lazy[] serializers = PostKioskCartUpsaleOffersResponse.childSerializers;
      int mask = 0;
      List offers = null;
      boolean reading = true;

      // Reads element indexes until -1 marks the end. Index 0 decodes offers, passing the previous
      // value to the child serializer, and sets bit 0 of the mask.
      while(reading) {
         int index = input.decodeElementIndex(desc);
         if (index != -1) {
            // Any index other than 0 goes to SerializationErrors.unknownField.
            if (index != 0) {
               SerializationErrors.unknownField(index);
               return null;
            }

            offers = input.decodeSerializableElement(desc, 0, (KSerializer)serializers[0].getValue(), offers);
            mask = 1;
         } else {
            reading = false;
         }
      }

      // endStructure runs after the loop and before the response is built. An input with no
      // elements passes mask 0 and null offers to the constructor.
      input.endStructure(desc);
      PostKioskCartUpsaleOffersResponse response = new PostKioskCartUpsaleOffersResponse(mask, offers);
      return response;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      PostKioskCartUpsaleOffersResponse response = (PostKioskCartUpsaleOffersResponse)value;
      response.getClass();
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      // offers is written unconditionally, matching its required status in the descriptor.
      output.encodeSerializableElement(desc, 0, (KSerializer)PostKioskCartUpsaleOffersResponse.childSerializers[0].getValue(), response.offers);
      output.endStructure(desc);
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer[] result = new KSerializer[]{(KSerializer)PostKioskCartUpsaleOffersResponse.childSerializers[0].getValue()};
      return result;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      // INSTANCE is declared above this block, so it is already set when the descriptor stores it.
      // The element is added as required, since false means not optional.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.PostKioskCartUpsaleOffersResponse", INSTANCE, 1);
      generated.addElement("offers", false);
      descriptor = generated;
   }
}
