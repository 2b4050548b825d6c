/*
 * Converts the order list model, whose single element is items, to and from a structured format
 * with kotlinx.serialization. The descriptor marks items as optional. Reading records whether
 * items was present, and writing leaves items out when it equals the empty list, unless the format
 * asks for defaults. The element serializer comes lazily from the model's childSerializers array.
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

public final class QuickRestoOrderListSerializer implements GeneratedSerializer
{
    public static final QuickRestoOrderListSerializer INSTANCE;
    private static final SerialDescriptor descriptor;
    
    static {
        INSTANCE = new QuickRestoOrderListSerializer();
        final PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.kiosk.quickresto.QuickRestoOrderList", INSTANCE, 1);
        // The true flag marks items as optional, so input without it is still accepted.
        generated.addElement("items", true);
        descriptor = generated;
    }
    
    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = QuickRestoOrderListSerializer.descriptor;
        final CompositeDecoder composite = decoder.beginStructure(descriptor);
        final Lazy[] serializers = QuickRestoOrderList.childSerializers;
        int i = 1;
        // This mask holds only bit 0. It becomes 1 when items was read and stays 0 when the input
        // left it out, and either way it is passed to the constructor.
        int n = 0;
        List list = null;
        while (i != 0) {
            final int decodeElementIndex = composite.decodeElementIndex(descriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    // The only known index is 0, so any other index ends decoding with an
                    // unknown-field report and a null result.
                    SerializationErrors.unknownField(decodeElementIndex);
                    return null;
                }
                else {
                    // If items appears more than once, the earlier list is passed as the old value
                    // and the last read wins.
                    list = composite.decodeSerializableElement(descriptor, 0, (KSerializer)serializers[0].getValue(), list);
                    n = 1;
                }
            }
            else {
                i = 0;
            }
        }
        composite.endStructure(descriptor);
        return new QuickRestoOrderList(n, list);
    }
    
    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final QuickRestoOrderList orderList = (QuickRestoOrderList)o;
        final List items = orderList.items;
        final SerialDescriptor descriptor = QuickRestoOrderListSerializer.descriptor;
        final CompositeEncoder composite = encoder.beginStructure(descriptor);
        final Lazy[] serializers = QuickRestoOrderList.childSerializers;
        // The default empty list is only written when the format asks for defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(items, CollectionsKt.emptyList())) {
            composite.encodeSerializableElement(descriptor, 0, (KSerializer)serializers[0].getValue(), (Object)items);
        }
        composite.endStructure(descriptor);
    }
    
    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[] { (KSerializer)QuickRestoOrderList.childSerializers[0].getValue() };
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return QuickRestoOrderListSerializer.descriptor;
    }
}
