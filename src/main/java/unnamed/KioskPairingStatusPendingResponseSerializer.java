/*
 * Serializes and deserializes GetKioskPairingStatusPendingResponse, which has one element,
 * "status". The descriptor is built once when the class loads and is shared by every call.
 * Deserializing reads element indices until the decoder reports it is done, records each decoded
 * element in a bitmask, and passes that mask and the value to the response constructor.
 * Serializing writes only status. Both directions take the element serializer from the response's
 * lazily resolved SERIALIZERS[0].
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

/** @see GetKioskPairingStatusPendingResponse */
public final class KioskPairingStatusPendingResponseSerializer implements GeneratedSerializer {
   /** @see GetKioskPairingStatusPendingResponse */
   public static final KioskPairingStatusPendingResponseSerializer INSTANCE = new KioskPairingStatusPendingResponseSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // INSTANCE is assigned before this block runs, so the descriptor can refer back to the
      // finished serializer.
      GeneratedSerializer serializer = INSTANCE;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.GetKioskPairingStatusPendingResponse", serializer, 1);
      serialDescriptor.addElement("status", false);
      descriptor = serialDescriptor;
   }

   @Override
   public final GetKioskPairingStatusPendingResponse deserialize(Decoder decoder) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder structureDecoder = decoder.beginStructure(descriptor);
      Lazy[] serializers = GetKioskPairingStatusPendingResponse.SERIALIZERS;

      // Bitmask of the elements actually read. Bit 0 is set once status has been decoded, so a
      // payload without status reaches the constructor with 0.
      int index = 0;
      PendingStatus status = null;
      boolean notDone = true;
      while (notDone) {
         int decodedIndex = structureDecoder.decodeElementIndex(descriptor);

         // -1 is the decoder's signal that no elements remain.
         if (decodedIndex == -1) {
            notDone = false;
            continue;
         }

         if (decodedIndex == 0) {
            // Passes the value decoded so far as the previous value, so a repeated status entry is
            // decoded against the earlier one.
            status = structureDecoder.decodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), status);
            index |= 1;
         } else {
            // Any index other than 0 is an unknown field. It is reported here and ends decoding.
            SerializationErrors.unknownField(decodedIndex);
            return null;
         }
      }
      structureDecoder.endStructure(descriptor);

      return new GetKioskPairingStatusPendingResponse(index, status);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      GetKioskPairingStatusPendingResponse response = (GetKioskPairingStatusPendingResponse) value;
      // getClass() serves as a null check, so a null value throws NullPointerException before any
      // output is written.
      response.getClass();
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
      compositeEncoder.encodeSerializableElement(serialDescriptor, 0, (KSerializer) GetKioskPairingStatusPendingResponse.SERIALIZERS[0].getValue(), response.status);
      compositeEncoder.endStructure(serialDescriptor);
   }

   @Override
   public final KSerializer[] childSerializers() {
      // Hands out the same lazily resolved serializer that serialize and deserialize use, so all
      // three stay consistent.
      return new KSerializer[]{(KSerializer) GetKioskPairingStatusPendingResponse.SERIALIZERS[0].getValue()};
   }
}
