/*
 * kotlinx.serialization serializer for PostKioskUnpairResponse, a structure with the single
 * boolean element "unpaired". The descriptor is built once in the static initializer and shared by
 * deserialize, serialize and getDescriptor. childSerializers lists BooleanSerializer for element 0
 * to match it.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class PostKioskUnpairResponseSerializer implements GeneratedSerializer {
    public static final PostKioskUnpairResponseSerializer INSTANCE = new PostKioskUnpairResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The descriptor declares exactly one element, so index 0 is the only index deserialize
        // accepts.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.PostKioskUnpairResponse", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.addElement("unpaired", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = PostKioskUnpairResponseSerializer.descriptor;
        CompositeDecoder structureDecoder = decoder.beginStructure(descriptor);
        int reading = 1;
        // seen is a bitmask of the decoded elements, handed to the constructor. It stays 0 when
        // "unpaired" is absent, and unpaired is then passed as false.
        int seen = 0;
        boolean unpaired = false;
        while (reading != 0) {
            int index = structureDecoder.decodeElementIndex(descriptor);
            // -1 from decodeElementIndex ends the loop. Any index other than 0 goes to
            // ThrowHelpers.throwUnknownField, and the method returns null.
            if (index != -1) {
                if (index == 0) {
                    unpaired = structureDecoder.decodeBooleanElement(descriptor, 0);
                    seen = 1;
                    continue;
                }
                SerializationErrors.unknownField(index);
                return null;
            }
            reading = 0;
        }
        structureDecoder.endStructure(descriptor);
        return new PostKioskUnpairResponse(seen, unpaired);
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        PostKioskUnpairResponse response = (PostKioskUnpairResponse) object;
        response.getClass();
        SerialDescriptor descriptor = PostKioskUnpairResponseSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // Element 0 is always written, even when its value is false.
        compositeEncoder.encodeBooleanElement(descriptor, 0, response.unpaired);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
