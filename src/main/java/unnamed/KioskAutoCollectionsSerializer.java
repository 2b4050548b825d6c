/*
 * Converts KioskAutoCollections to and from kotlinx.serialization formats as a three-field
 * structure: plan_date as a string, with status and dayparts going through serializers taken
 * lazily from KioskAutoCollections.childSerializers. deserialize loops over element indices in
 * whatever order the decoder yields them and records each field it reads in a bitmask passed to
 * the constructor. serialize always writes all three fields in index order.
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
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;

public final class KioskAutoCollectionsSerializer implements GeneratedSerializer {

    public static final KioskAutoCollectionsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        KioskAutoCollectionsSerializer serializer = new KioskAutoCollectionsSerializer();
        INSTANCE = serializer;
        // Every element is added as not optional, and the order of these calls fixes the indices
        // 0, 1 and 2 that both deserialize and serialize rely on.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.KioskAutoCollections", serializer, 3);
        generated.addElement("plan_date", false);
        generated.addElement("status", false);
        generated.addElement("dayparts", false);
        descriptor = generated;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor elementDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(elementDescriptor);
        Lazy[] childSerializers = KioskAutoCollections.childSerializers;
        int decoding = 1;
        String planDate = null;
        KioskAutoCollectionsStatus status = null;
        List dayparts = null;
        // Bit 1 marks plan_date, bit 2 status and bit 4 dayparts, so a body holding only plan_date
        // and dayparts leaves 5.
        int seenFields = 0;
        while (decoding != 0) {
            int index = compositeDecoder.decodeElementIndex(elementDescriptor);
            // An index of -1 means the decoder has no more elements, which ends the loop.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // Any index other than 0, 1 or 2 goes to
                            // SerializationErrors.unknownField, and deserialize then returns null.
                            SerializationErrors.unknownField(index);
                            return null;
                        }
                        // The previous value is passed in so that a decoder which meets the key
                        // twice can merge with or replace the earlier result.
                        dayparts = compositeDecoder.decodeSerializableElement(elementDescriptor, 2, (KSerializer) childSerializers[2].getValue(), dayparts);
                        seenFields |= 4;
                    } else {
                        status = compositeDecoder.decodeSerializableElement(elementDescriptor, 1, (KSerializer) childSerializers[1].getValue(), status);
                        seenFields |= 2;
                    }
                } else {
                    planDate = compositeDecoder.decodeStringElement(elementDescriptor, 0);
                    seenFields |= 1;
                }
            } else {
                decoding = 0;
            }
        }
        compositeDecoder.endStructure(elementDescriptor);
        // Fields the input never named stay null, and their bits stay clear in the mask handed to
        // the constructor.
        return new KioskAutoCollections(seenFields, planDate, status, dayparts);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        KioskAutoCollections value = (KioskAutoCollections) obj;
        SerialDescriptor elementDescriptor = descriptor;
        CompositeEncoder structureEncoder = encoder.beginStructure(elementDescriptor);
        Lazy[] childSerializers = KioskAutoCollections.childSerializers;
        structureEncoder.encodeStringElement(elementDescriptor, 0, value.planDate);
        structureEncoder.encodeSerializableElement(elementDescriptor, 1, (KSerializer) childSerializers[1].getValue(), value.status);
        structureEncoder.encodeSerializableElement(elementDescriptor, 2, (KSerializer) childSerializers[2].getValue(), value.dayparts);
        structureEncoder.endStructure(elementDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] childSerializers = KioskAutoCollections.childSerializers;
        // Index 0 uses StringSerializer directly; the other two come from the same lazy table that
        // deserialize and serialize read.
        return new KSerializer[] { StringSerializer.INSTANCE, (KSerializer) childSerializers[1].getValue(), (KSerializer) childSerializers[2].getValue() };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
