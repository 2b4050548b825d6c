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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

/** Serializer of PatchKioskCartFulfillmentModeBodyInput (com.calrorel.client.api.models.PatchKioskCartFulfillmentModeBodyInput): its 3 elements in constructor order. */
public final class PatchKioskCartFulfillmentModeBodyInputSerializer implements GeneratedSerializer {
    public static final PatchKioskCartFulfillmentModeBodyInputSerializer INSTANCE = new PatchKioskCartFulfillmentModeBodyInputSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.PatchKioskCartFulfillmentModeBodyInput", INSTANCE, 3);
        generated.addElement("expected_cart_id", false);
        generated.addElement("expected_cart_version", false);
        generated.addElement("fulfillment_mode", false);
        descriptor = generated;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        Lazy[] lazies = PatchKioskCartFulfillmentModeBodyInput.childSerializers;
        String expectedCartId = null;
        int expectedCartVersion = 0;
        FulfillmentMode fulfillmentMode = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    expectedCartId = composite.decodeStringElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    expectedCartVersion = composite.decodeIntElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    fulfillmentMode = composite.decodeSerializableElement(desc, 2, (KSerializer) lazies[2].getValue(), fulfillmentMode);
                    seen |= 4;
                    break;
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        composite.endStructure(desc);
        return new PatchKioskCartFulfillmentModeBodyInput(seen, expectedCartId, expectedCartVersion, fulfillmentMode);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PatchKioskCartFulfillmentModeBodyInput value = (PatchKioskCartFulfillmentModeBodyInput) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        Lazy[] lazies = PatchKioskCartFulfillmentModeBodyInput.childSerializers;
        composite.encodeStringElement(desc, 0, value.expectedCartId);
        composite.encodeIntElement(desc, 1, value.expectedCartVersion);
        composite.encodeSerializableElement(desc, 2, (KSerializer) lazies[2].getValue(), value.fulfillmentMode);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazies = PatchKioskCartFulfillmentModeBodyInput.childSerializers;
        return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, (KSerializer) lazies[2].getValue()};
    }
}
