/*
 * Converts TillOrderFiscalDevice to and from a two-element structure, device_id then
 * taxation_type. The descriptor is built once in the static initializer and shared by every call.
 * deserialize loops over element indexes until -1, records the fields it sees in a bitmask and
 * hands that mask to the constructor. serialize always writes both elements in index order.
 */
package unnamed;

import kotlin.Lazy;

public final class TillOrderFiscalDeviceSerializer implements GeneratedTypeSerializer {
   public static final TillOrderFiscalDeviceSerializer INSTANCE = new TillOrderFiscalDeviceSerializer();
   private static final TypeDescriptor descriptor;

   static {
      // INSTANCE is declared above this block, so it is already set when it is passed into the
      // descriptor.
      GeneratedTypeDescriptor generated = new GeneratedTypeDescriptor("com.calrorel.client.api.models.TillOrderFiscalDevice", INSTANCE, 2);
      generated.addElement(false, "device_id");
      generated.addElement(false, "taxation_type");
      descriptor = generated;
   }

   @Override
   public final Object deserialize(ValueDecoder decoder) {
      TypeDescriptor descriptor = TillOrderFiscalDeviceSerializer.descriptor;
      StructureDecoder compositeDecoder = decoder.beginStructure(descriptor);
      // Index 1 takes its serializer from the lazily resolved table on TillOrderFiscalDevice;
      // index 0 is read as a plain string.
      Lazy[] childSerializers = TillOrderFiscalDevice.childSerializers;
      int reading = 1;
      int seenMask = 0;
      String deviceId = null;
      TaxationType taxationType = null;

      while (reading != 0) {
         int index = compositeDecoder.decodeElementIndex(descriptor);
         switch (index) {
            case -1:
               reading = 0;
               break;
            case 0:
               deviceId = compositeDecoder.decodeStringElement(descriptor, 0);
               seenMask |= 1;
               break;
            case 1:
               // The current taxationType is passed as the previous value, so a repeated element
               // sees what was already decoded.
               taxationType = (TaxationType) compositeDecoder.decodeSerializableElement(descriptor, 1,
                       (TypeSerializer) childSerializers[1].getValue(), taxationType);
               seenMask |= 2;
               break;
            default:
               // Any index other than -1, 0 or 1 aborts decoding through throwUnknownField.
               SerializationFailures.throwUnknownField(index);
               return null;
         }
      }

      compositeDecoder.endStructure(descriptor);
      // Bit 1 marks device_id and bit 2 marks taxation_type. A mask of 3 means both were read; 0
      // means neither was, leaving both null.
      return new TillOrderFiscalDevice(seenMask, deviceId, taxationType);
   }

   @Override
   public final void serialize(ValueEncoder encoder, Object value) {
      TillOrderFiscalDevice device = (TillOrderFiscalDevice) value;
      TypeDescriptor descriptor = TillOrderFiscalDeviceSerializer.descriptor;
      StructureEncoder output = encoder.beginStructure(descriptor);
      Lazy[] childSerializers = TillOrderFiscalDevice.childSerializers;
      output.encodeStringElement(descriptor, 0, device.deviceId);
      output.encodeSerializableElement(descriptor, 1, (TypeSerializer) childSerializers[1].getValue(), device.taxationType);
      output.endStructure(descriptor);
   }

   @Override
   public final TypeSerializer[] childSerializers() {
      Lazy[] childSerializers = TillOrderFiscalDevice.childSerializers;
      return new TypeSerializer[]{StringTypeSerializer.INSTANCE, (TypeSerializer) childSerializers[1].getValue()};
   }

   @Override
   public final TypeDescriptor getDescriptor() {
      return descriptor;
   }
}
