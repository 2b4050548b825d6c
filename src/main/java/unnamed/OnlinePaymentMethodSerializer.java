/*
 * Converts OnlinePaymentMethod to and from a four-element structure: three required strings and
 * one nullable boolean marked optional. deserialize reads elements in whatever order the decoder
 * yields them and records each one it sees as a bit in a mask. The mask and the values go to the
 * OnlinePaymentMethod constructor. serialize always writes the three strings in index order and
 * writes the flag only under the condition shown at its write. The shared static descriptor
 * defines the element names and indices that both directions use.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class OnlinePaymentMethodSerializer implements GeneratedSerializer {
    /**
     * Single shared instance; the static descriptor is built with a reference to it.
     */
    public static final OnlinePaymentMethodSerializer INSTANCE = new OnlinePaymentMethodSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.OnlinePaymentMethod", INSTANCE, 4);
        generatedDescriptor.addElement("provider", false);
        generatedDescriptor.addElement("method_type", false);
        generatedDescriptor.addElement("label", false);
        // This is the only element declared optional; elements 0 to 2 are declared required.
        generatedDescriptor.addElement("requires_receipt_email", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Array positions match element indices 0 to 3; only the last serializer accepts null.
        KSerializer emailFlagSerializer = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
        StringSerializer textSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{textSerializer, textSerializer, textSerializer, emailFlagSerializer};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder structure = decoder.beginStructure(descriptor2);
        boolean reading = true;
        // Bit n is set when element n is decoded. For example, reading provider and label only
        // gives 1 | 4 = 5.
        int seenMask = 0;
        String provider = null;
        String methodType = null;
        String label = null;
        Boolean requiresReceiptEmail = null;
        while (reading) {
            int index = structure.decodeElementIndex(descriptor2);
            // An index of -1 means the decoder has no more elements, which ends the loop.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                // Indices outside 0 to 3 go to the unknown-field handler instead
                                // of being skipped.
                                SerializationErrors.unknownField(index);
                                return null;
                            }
                            // The previously decoded value is passed in, so a repeated key decodes
                            // with the earlier value available.
                            requiresReceiptEmail = structure.decodeNullableSerializableElement(descriptor2, 3, BooleanSerializer.INSTANCE, requiresReceiptEmail);
                            seenMask |= 8;
                        } else {
                            label = structure.decodeStringElement(descriptor2, 2);
                            seenMask |= 4;
                        }
                    } else {
                        methodType = structure.decodeStringElement(descriptor2, 1);
                        seenMask |= 2;
                    }
                } else {
                    provider = structure.decodeStringElement(descriptor2, 0);
                    seenMask |= 1;
                }
            } else {
                reading = false;
            }
        }
        // Closes the structure after the loop and before the object is built.
        structure.endStructure(descriptor2);
        return new OnlinePaymentMethod(seenMask, provider, methodType, label, requiresReceiptEmail);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        OnlinePaymentMethod method = (OnlinePaymentMethod) obj;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder structure = encoder.beginStructure(descriptor2);
        // The required strings are written unconditionally, in descriptor index order.
        structure.encodeStringElement(descriptor2, 0, method.provider);
        structure.encodeStringElement(descriptor2, 1, method.methodType);
        structure.encodeStringElement(descriptor2, 2, method.label);
        // the optional flag is written only when set or when defaults are encoded
        if (structure.shouldEncodeElementDefault(descriptor2, 3) || method.requiresReceiptEmail != null) {
            structure.encodeNullableSerializableElement(descriptor2, 3, BooleanSerializer.INSTANCE, method.requiresReceiptEmail);
        }
        structure.endStructure(descriptor2);
    }
}
