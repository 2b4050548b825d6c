/*
 * Converts the four-field daypart model to and from a structured format with
 * kotlinx.serialization. A static descriptor lists the elements key, from_hour, to_hour and
 * collections, in that order, and marks all four as required. For the key and the collections it
 * takes lazily created child serializers from the model class, and for the two hour fields it uses
 * the built-in int serializer. Both directions work through the same descriptor, so element
 * indices 0 to 3 must stay in step with the model's childSerializers array.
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
import kotlinx.serialization.internal.IntSerializer;
import java.util.List;

public final class KioskAutoCollectionDaypartSerializer implements GeneratedSerializer
{
    public static final KioskAutoCollectionDaypartSerializer INSTANCE;
    /**
     * Built once in the static block, and its element order defines the indices used by
     * deserialize and serialize.
     */
    private static final SerialDescriptor descriptor;
    
    static {
        INSTANCE = new KioskAutoCollectionDaypartSerializer();
        final PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.KioskAutoCollectionDaypart", INSTANCE, 4);
        generated.addElement("key", false);
        generated.addElement("from_hour", false);
        generated.addElement("to_hour", false);
        generated.addElement("collections", false);
        descriptor = generated;
    }
    
    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = KioskAutoCollectionDaypartSerializer.descriptor;
        final CompositeDecoder composite = decoder.beginStructure(descriptor);
        final Lazy[] serializers = KioskAutoCollectionDaypart.childSerializers;
        // The loop keeps going while i is non-zero and stops when the decoder returns -1 for done.
        int i = 1;
        // A bitmask of the fields that were read: bit 0 is the key, bit 1 is from_hour, bit 2 is
        // to_hour and bit 3 is collections. For example, if all four are read the mask is
        // 0x1|0x2|0x4|0x8 = 15. If to_hour is missing it is 11. The mask is passed to the model
        // constructor.
        int n = 0;
        int decodeIntElement = 0;
        int decodeIntElement2 = 0;
        KioskAutoCollectionDaypartKey key = null;
        List list = null;
        // Elements may arrive in any order. Each index 0 to 3 stores its value and sets its bit,
        // and a repeated index overwrites the earlier value.
        while (i != 0) {
            final int decodeElementIndex = composite.decodeElementIndex(descriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            if (decodeElementIndex == 3) {
                                // The previous list is passed as the old value, so the decoder can
                                // merge into it or replace it.
                                list = composite.decodeSerializableElement(descriptor, 3, (KSerializer)serializers[3].getValue(), list);
                                n |= 0x8;
                            }
                            else {
                                // Any index outside 0 to 3 is reported as an unknown field, and
                                // null is returned without ending the structure.
                                SerializationErrors.unknownField(decodeElementIndex);
                                return null;
                            }
                        }
                        else {
                            decodeIntElement2 = composite.decodeIntElement(descriptor, 2);
                            n |= 0x4;
                        }
                    }
                    else {
                        decodeIntElement = composite.decodeIntElement(descriptor, 1);
                        n |= 0x2;
                    }
                }
                else {
                    key = composite.decodeSerializableElement(descriptor, 0, (KSerializer)serializers[0].getValue(), key);
                    n |= 0x1;
                }
            }
            else {
                i = 0;
            }
        }
        composite.endStructure(descriptor);
        // Fields that were never read arrive as null or 0, and the mask tells the constructor
        // which ones they are.
        return new KioskAutoCollectionDaypart(n, key, decodeIntElement, decodeIntElement2, list);
    }
    
    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final KioskAutoCollectionDaypart daypart = (KioskAutoCollectionDaypart)o;
        final SerialDescriptor descriptor = KioskAutoCollectionDaypartSerializer.descriptor;
        final CompositeEncoder composite = encoder.beginStructure(descriptor);
        final Lazy[] serializers = KioskAutoCollectionDaypart.childSerializers;
        // Every element is written, in the fixed order 0 to 3, with no check for default values.
        composite.encodeSerializableElement(descriptor, 0, (KSerializer)serializers[0].getValue(), (Object)daypart.key);
        composite.encodeIntElement(descriptor, 1, daypart.fromHour);
        composite.encodeIntElement(descriptor, 2, daypart.toHour);
        composite.encodeSerializableElement(descriptor, 3, (KSerializer)serializers[3].getValue(), (Object)daypart.collections);
        composite.endStructure(descriptor);
    }
    
    @Override
    public final KSerializer[] childSerializers() {
        final Lazy[] serializers = KioskAutoCollectionDaypart.childSerializers;
        // The order here matches the descriptor: element 0 and element 3 come from the model's
        // lazy array, and the two hour elements use the int serializer.
        return new KSerializer[] { (KSerializer)serializers[0].getValue(), IntSerializer.INSTANCE, IntSerializer.INSTANCE, (KSerializer)serializers[3].getValue() };
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return KioskAutoCollectionDaypartSerializer.descriptor;
    }
}
