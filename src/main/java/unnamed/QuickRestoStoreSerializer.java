/*
 * Serializer for QuickRestoStore with two optional elements: a nullable host string, and a jobs
 * list whose serializer comes from slot 1 of QuickRestoStore.childSerializers. Decoding records
 * the present elements in a bit mask for the model constructor. Encoding omits a null host and an
 * empty jobs list unless the format asks for defaults.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;

public final class QuickRestoStoreSerializer implements GeneratedSerializer {
    public static final QuickRestoStoreSerializer INSTANCE = new QuickRestoStoreSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptorImpl = new PluginGeneratedSerialDescriptor("com.calrorel.kiosk.quickresto.QuickRestoStore", INSTANCE, 2);
        // Both elements are optional, so input may omit either or both; the constructor learns
        // from the mask which ones appeared.
        serialDescriptorImpl.addElement("host", true);
        serialDescriptorImpl.addElement("jobs", true);
        descriptor = serialDescriptorImpl;
    }

    @Override 
    public KSerializer[] childSerializers() {
        Lazy[] lazyValues = QuickRestoStore.childSerializers;
        // The jobs serializer is read through the same Lazy on every use, so decode, encode and
        // this array share one instance.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (KSerializer) lazyValues[1].getValue()};
    }

    @Override 
    public Object deserialize(Decoder decoder) {
        SerialDescriptor elementDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(elementDescriptor);
        Lazy[] lazyValues = QuickRestoStore.childSerializers;
        String str = null;
        List list = null;
        int i = 0;
        boolean z = true;
        while (z) {
            int decodeElementIndex = input.decodeElementIndex(elementDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    // A null host still counts as present and sets bit 1.
                    str = (String) input.decodeNullableSerializableElement(elementDescriptor, 0, StringSerializer.INSTANCE, str);
                    i |= 1;
                } else if (decodeElementIndex == 1) {
                    list = (List) input.decodeSerializableElement(elementDescriptor, 1, (KSerializer) lazyValues[1].getValue(), list);
                    // Masks run from 0 to 3: jobs alone give 2, both elements give 3, and an empty
                    // object gives 0.
                    i |= 2;
                } else {
                    // Any other index goes to the unknown-field helper, and no model is built.
                    SerializationErrors.unknownField(decodeElementIndex);
                    return null;
                }
            } else {
                z = false;
            }
        }
        input.endStructure(elementDescriptor);
        return new QuickRestoStore(i, str, list);
    }

    @Override 
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override 
    public void serialize(Encoder encoder, Object obj) {
        QuickRestoStore data = (QuickRestoStore) obj;
        // A null value fails here with a NullPointerException.
        data.getClass();
        List jobs = data.jobs;
        String host = data.host;
        SerialDescriptor elementDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(elementDescriptor);
        Lazy[] lazyValues = QuickRestoStore.childSerializers;
        if (output.shouldEncodeElementDefault(elementDescriptor, 0) || host != null) {
            output.encodeNullableSerializableElement(elementDescriptor, 0, StringSerializer.INSTANCE, host);
        }
        // jobs is compared with equals, so any empty list is omitted, not only the shared empty
        // instance; a non-empty list is always written.
        if (output.shouldEncodeElementDefault(elementDescriptor, 1) || !Intrinsics.areEqual(jobs, CollectionsKt.emptyList())) {
            output.encodeSerializableElement(elementDescriptor, 1, (KSerializer) lazyValues[1].getValue(), jobs);
        }
        output.endStructure(elementDescriptor);
    }
}
