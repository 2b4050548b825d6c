/*
 * Serialises QuickRestoProductList as a structure with a single optional items element. The
 * element serialiser is taken lazily from QuickRestoProductList.childSerializers. deserialize and
 * serialize each open and close one structure around that element.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import java.util.List;

public final class ProductListSerializer implements GeneratedSerializer {
    public static final ProductListSerializer INSTANCE = new ProductListSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptorImpl = new PluginGeneratedSerialDescriptor("com.calrorel.kiosk.quickresto.QuickRestoProductList", INSTANCE, 1);
        // The true flag marks items optional, so input that omits it still decodes.
        serialDescriptorImpl.addElement("items", true);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = this.getDescriptor();
        CompositeDecoder protoDecoder = decoder.beginStructure(descriptor);
        Lazy[] serializers = QuickRestoProductList.childSerializers;
        boolean reading = true;
        // Presence bitmask with bit 0 set once items has been read. It is handed to the
        // QuickRestoProductList constructor so the constructor can tell whether items arrived.
        int seen = 0;
        List items = null;
        while (reading) {
            // -1 ends the loop and 0 is items. Any other index goes to
            // SerializationErrors.unknownField, after which null is returned.
            int i = protoDecoder.decodeElementIndex(descriptor);
            if(i != -1) {
                if(i == 0) {
                    KSerializer serializer = (KSerializer)serializers[0].getValue();
                    // Passing the previous items value lets the decoder merge or replace it if
                    // items appears more than once.
                    items = protoDecoder.decodeSerializableElement(descriptor, 0, serializer, items);
                    seen = 1;
                    continue;
                }
                SerializationErrors.unknownField(i);
                return null;
            }
            reading = false;
        }
        protoDecoder.endStructure(descriptor);
        return new QuickRestoProductList(seen, items);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        QuickRestoProductList productList = (QuickRestoProductList)obj;
        productList.getClass();
        List items = productList.items;
        SerialDescriptor descriptor = this.getDescriptor();
        CompositeEncoder protoEncoder = encoder.beginStructure(descriptor);
        Lazy[] serializers = QuickRestoProductList.childSerializers;
        // Writes items when the format asks for defaults or when the list differs from an empty
        // list. An empty list is otherwise skipped, matching the optional element.
        if(protoEncoder.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(items, CollectionsKt.emptyList())) {
            KSerializer serializer = (KSerializer)serializers[0].getValue();
            protoEncoder.encodeSerializableElement(descriptor, 0, serializer, items);
        }
        protoEncoder.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Resolves the lazy entry on each call into a fresh one-element array.
        KSerializer[] result = new KSerializer[1];
        Lazy[] serializers = QuickRestoProductList.childSerializers;
        result[0] = (KSerializer)serializers[0].getValue();
        return result;
    }
}
