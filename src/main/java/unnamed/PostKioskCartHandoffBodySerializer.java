package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

/** Serializer of PostKioskCartHandoffBody (com.calrorel.client.api.models.PostKioskCartHandoffBodyInput): its 4 elements in constructor order. */
public final class PostKioskCartHandoffBodySerializer implements GeneratedSerializer {
    public static final PostKioskCartHandoffBodySerializer INSTANCE = new PostKioskCartHandoffBodySerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.PostKioskCartHandoffBodyInput", INSTANCE, 4);
        generated.addElement("expected_cart_version", false);
        generated.addElement("source_cart_session_id", false);
        generated.addElement("claim_token", false);
        generated.addElement("table_locator", true);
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
        int expectedCartVersion = 0;
        String sourceCartSessionId = null;
        String claimToken = null;
        String tableLocator = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    expectedCartVersion = composite.decodeIntElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    sourceCartSessionId = composite.decodeStringElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    claimToken = composite.decodeStringElement(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    tableLocator = composite.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, tableLocator);
                    seen |= 8;
                    break;
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        composite.endStructure(desc);
        return new PostKioskCartHandoffBody(seen, expectedCartVersion, sourceCartSessionId, claimToken, tableLocator);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PostKioskCartHandoffBody value = (PostKioskCartHandoffBody) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        composite.encodeIntElement(desc, 0, value.expectedCartVersion);
        composite.encodeStringElement(desc, 1, value.sourceCartSessionId);
        composite.encodeStringElement(desc, 2, value.claimToken);
        if (composite.shouldEncodeElementDefault(desc, 3) || value.tableLocator != null) {
            composite.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, value.tableLocator);
        }
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }
}
