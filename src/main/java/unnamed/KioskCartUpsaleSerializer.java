/*
 * Reads and writes a cart upsale as a two-element structure: an int cart_version at index 0 and an
 * offers list at index 1. Both directions use the descriptor built in the static block. The list
 * serializer comes from slot 1 of KioskCartUpsale's lazy serializers array, so that array and the
 * indices here must stay aligned.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import java.util.List;

public final class KioskCartUpsaleSerializer implements GeneratedSerializer {

    public static final KioskCartUpsaleSerializer INSTANCE = new KioskCartUpsaleSerializer();

    private static final SerialDescriptor descriptor;

    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = KioskCartUpsaleSerializer.descriptor;
        final CompositeDecoder decoder2 = decoder.beginStructure(descriptor);
        final Lazy[] serializers = KioskCartUpsale.serializers;
        // The loop runs until decodeElementIndex returns -1, which ends the structure, and it
        // accepts the two indices in either order.
        int decoding = 1;
        // Records which elements were read, bit 1 for cart_version and bit 2 for offers, giving 3
        // when both appear; it is passed to the constructor together with the values.
        int bitField = 0;
        int cartVersion = 0;
        List offers = null;
        while (decoding != 0) {
            final int index = decoder2.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index == 0) {
                    cartVersion = decoder2.decodeIntElement(descriptor, 0);
                    bitField |= 1;
                } else if (index == 1) {
                    // Passes the offers read so far as the previous value, so a repeated offers
                    // element reaches the list serializer with the earlier list.
                    offers = decoder2.decodeSerializableElement(descriptor, 1,
                            (KSerializer) serializers[1].getValue(), offers);
                    bitField |= 2;
                } else {
                    // Any index other than 0 or 1 is reported through
                    // SerializationErrors.unknownField, and null is returned without calling
                    // endStructure.
                    SerializationErrors.unknownField(index);
                    return null;
                }
            } else {
                decoding = 0;
            }
        }
        decoder2.endStructure(descriptor);
        return new KioskCartUpsale(bitField, cartVersion, offers);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order must match the descriptor: slot 0 is the int serializer and slot 1 is the
        // offers serializer.
        final Lazy[] serializers = KioskCartUpsale.serializers;
        return new KSerializer[]{
            IntSerializer.INSTANCE,
            (KSerializer) serializers[1].getValue()
        };
    }

    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        final KioskCartUpsale cartUpsale = (KioskCartUpsale) value;
        final SerialDescriptor descriptor = KioskCartUpsaleSerializer.descriptor;
        final CompositeEncoder encoder2 = encoder.beginStructure(descriptor);
        final Lazy[] serializers = KioskCartUpsale.serializers;
        // Both elements are written on every call, in index order, and no default value is ever
        // skipped.
        encoder2.encodeIntElement(descriptor, 0, cartUpsale.cartVersion);
        encoder2.encodeSerializableElement(descriptor, 1,
                (KSerializer) serializers[1].getValue(), cartUpsale.offers);
        encoder2.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
            "com.calrorel.client.api.models.KioskCartUpsale", INSTANCE, 2);
        // Both elements are registered as non-optional.
        serialDescriptor.addElement("cart_version", false);
        serialDescriptor.addElement("offers", false);
        descriptor = serialDescriptor;
    }
}
