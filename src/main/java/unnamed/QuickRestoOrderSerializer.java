/*
 * kotlinx.serialization serializer for QuickRestoOrder over a four-element descriptor in which
 * only id is required. Decoding takes elements in whatever order the format yields them, records
 * each one seen in a bitmask and passes that mask to the bitmask constructor. Encoding writes id
 * first. The other fields are written only when non-null (guests: non-empty) or when the format
 * asks to encode defaults. The guests serializer comes from QuickRestoOrder's lazy array at index
 * 3.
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

public final class QuickRestoOrderSerializer implements GeneratedSerializer {
    public static final QuickRestoOrderSerializer INSTANCE = new QuickRestoOrderSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Indices follow insertion order: id 0, identifierForClient 1, status 2, guests 3. The
        // flag marks an element optional, so only id is mandatory in input.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.calrorel.kiosk.quickresto.QuickRestoOrder", INSTANCE, 4);
        desc.addElement("id", false);
        desc.addElement("identifierForClient", true);
        desc.addElement("status", true);
        desc.addElement("guests", true);
        descriptor = desc;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = QuickRestoOrderSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        Lazy[] lazySerializers = QuickRestoOrder.lazySerializers;
        int keepReading = 1;
        int seen = 0;
        String id = null;
        String identifierForClient = null;
        String status = null;
        List guests = null;
        // decodeElementIndex returns -1 (DECODE_DONE) once no elements remain, which ends the
        // loop. For example, input with id and guests sets seen to 1 | 8 = 9.
        while (keepReading != 0) {
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        identifierForClient = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, identifierForClient);
                        seen |= 2;
                    } else if (index == 2) {
                        status = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, status);
                        seen |= 4;
                    } else if (index != 3) {
                        SerializationErrors.unknownField(index);
                        return null;
                    } else {
                        guests = input.decodeSerializableElement(descriptor, 3, (KSerializer) lazySerializers[3].getValue(), guests);
                        seen |= 8;
                    }
                } else {
                    id = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                }
            } else {
                keepReading = 0;
            }
        }

        input.endStructure(descriptor);
        // An explicit null status sets bit 4, while an absent status leaves it clear, so the mask
        // keeps the two cases apart.
        return new QuickRestoOrder(seen, id, identifierForClient, status, guests);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        QuickRestoOrder order = (QuickRestoOrder) obj;
        // A null order throws NullPointerException here, before any output starts.
        order.getClass();
        SerialDescriptor descriptor = QuickRestoOrderSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        Lazy[] lazySerializers = QuickRestoOrder.lazySerializers;

        String id = order.id;
        List guests = order.guests;
        String status = order.status;
        String identifierForClient = order.identifierForClient;

        output.encodeStringElement(descriptor, 0, id);

        // With identifierForClient null and defaults not requested, index 1 is not written at all.
        if (output.shouldEncodeElementDefault(descriptor, 1) || identifierForClient != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, identifierForClient);
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || status != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, status);
        }
        // The comparison uses list equality, so any empty guests list is skipped, not just the
        // shared empty instance.
        if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(guests, CollectionsKt.emptyList())) {
            output.encodeSerializableElement(descriptor, 3, (KSerializer) lazySerializers[3].getValue(), guests);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazySerializers = QuickRestoOrder.lazySerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order matches the descriptor indices; only the two optional strings are wrapped as
        // nullable.
        return new KSerializer[]{
                stringSerializer,
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                (KSerializer) lazySerializers[3].getValue()
        };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
