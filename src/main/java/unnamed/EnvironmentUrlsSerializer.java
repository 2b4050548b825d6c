package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

/** Serializer of EnvironmentUrls (com.calrorel.client.api.models.EnvironmentUrls): its 4 elements in constructor order. */
public final class EnvironmentUrlsSerializer implements GeneratedSerializer {
    public static final EnvironmentUrlsSerializer INSTANCE = new EnvironmentUrlsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.EnvironmentUrls", INSTANCE, 4);
        generated.addElement("api_url", false);
        generated.addElement("realtime_url", false);
        generated.addElement("media_url", false);
        generated.addElement("upload_url", false);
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
        String apiUrl = null;
        String realtimeUrl = null;
        String mediaUrl = null;
        String uploadUrl = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    apiUrl = composite.decodeStringElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    realtimeUrl = composite.decodeStringElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    mediaUrl = composite.decodeStringElement(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    uploadUrl = composite.decodeStringElement(desc, 3);
                    seen |= 8;
                    break;
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        composite.endStructure(desc);
        return new EnvironmentUrls(apiUrl, seen, realtimeUrl, mediaUrl, uploadUrl);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        EnvironmentUrls value = (EnvironmentUrls) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        composite.encodeStringElement(desc, 0, value.apiUrl);
        composite.encodeStringElement(desc, 1, value.realtimeUrl);
        composite.encodeStringElement(desc, 2, value.mediaUrl);
        composite.encodeStringElement(desc, 3, value.uploadUrl);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }
}
