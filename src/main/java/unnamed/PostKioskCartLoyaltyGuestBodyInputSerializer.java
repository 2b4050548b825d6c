/*
 * Converts a cart loyalty guest request body to and from its serialized form. It covers a required
 * cart session id plus optional phone and card strings. Deserialization reads elements in whatever
 * order the decoder reports and records which were seen in a bitmask. Serialization writes the
 * cart id always and the optional fields only when set. The static block builds the descriptor
 * that both directions and childSerializers index into.
 */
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
import kotlinx.serialization.internal.StringSerializer;

public final class PostKioskCartLoyaltyGuestBodyInputSerializer implements GeneratedSerializer {
    public static final PostKioskCartLoyaltyGuestBodyInputSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final Object deserialize(Decoder input) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder decoder = input.beginStructure(desc);

        boolean loop = true;
        // Presence bits: 1 for cart, 2 for phone, 4 for card. Reading only cart and card gives 1|4
        // = 5.
        int j = 0;
        String cart = null;
        String phone = null;
        String card = null;

        while (loop) {
            int idx = decoder.decodeElementIndex(desc);
            switch (idx) {
                // The decoder returns -1 once no elements remain.
                case -1: {
                    loop = false;
                    continue;
                }
                case 0: {
                    cart = decoder.decodeStringElement(desc, 0);
                    j |= 1;
                    continue;
                }
                case 1: {
                    // The current phone value is passed as the previous value for the decoder to
                    // use.
                    phone = decoder.decodeNullableSerializableElement(
                            desc, 1, StringSerializer.INSTANCE, phone);
                    j |= 2;
                    continue;
                }
                case 2: {
                    card = decoder.decodeNullableSerializableElement(
                            desc, 2, StringSerializer.INSTANCE, card);
                    j |= 4;
                    continue;
                }
                default: {
                    // Any index outside 0..2 is reported as an unknown field.
                    SerializationErrors.unknownField(idx);
                    return null;
                }
            }
        }

        decoder.endStructure(desc);
        // The presence mask is handed to the constructor so it can tell which fields the input
        // actually contained.
        return new PostKioskCartLoyaltyGuestBodyInput(j, cart, phone, card);
    }

    @Override
    public final void serialize(Encoder output, Object value) {
        PostKioskCartLoyaltyGuestBodyInput obj = (PostKioskCartLoyaltyGuestBodyInput) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder encoder = output.beginStructure(desc);

        String cart = obj.cartSessionId;
        String card = obj.card;
        String phone = obj.phone;

        encoder.encodeStringElement(desc, 0, cart);

        // phone is omitted when null unless the encoder asks for defaults. The same rule is
        // applied to card below.
        if (encoder.shouldEncodeElementDefault(desc, 1) || phone != null) {
            encoder.encodeNullableSerializableElement(
                    desc, 1, StringSerializer.INSTANCE, phone);
        }

        if (encoder.shouldEncodeElementDefault(desc, 2) || card != null) {
            encoder.encodeNullableSerializableElement(
                    desc, 2, StringSerializer.INSTANCE, card);
        }

        encoder.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer s = StringSerializer.INSTANCE;
        // Order must match the descriptor indices: a plain string at 0 and nullable strings at 1
        // and 2.
        KSerializer[] arr = new KSerializer[3];
        arr[0] = s;
        arr[1] = BuiltinSerializersKt.getNullable(s);
        arr[2] = BuiltinSerializersKt.getNullable(s);
        return arr;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        PostKioskCartLoyaltyGuestBodyInputSerializer instance = new PostKioskCartLoyaltyGuestBodyInputSerializer();
        INSTANCE = instance;

        PluginGeneratedSerialDescriptor generated =
                new PluginGeneratedSerialDescriptor(
                        "com.calrorel.client.api.models.PostKioskCartLoyaltyGuestBodyInput",
                        instance, 3);
        // The boolean marks whether an element is optional. Only cart_session_id is required.
        generated.addElement("cart_session_id", false);
        generated.addElement("phone", true);
        generated.addElement("card", true);
        descriptor = generated;
    }
}
