/*
 * Converts PostKioskOrderBodyInput to and from the seven elements described in the static block,
 * and childSerializers, deserialize and serialize all use the same index order. Decoding reads
 * elements in whatever order the decoder reports them, collecting values in locals plus a bitmask
 * of which indices appeared, and hands both to the constructor. Encoding always writes
 * cart_session_id and expected_cart_version, and writes the five optional elements only when
 * non-null or when the encoder asks for defaults. Elements 5 and 6 use serializers resolved lazily
 * from PostKioskOrderBodyInput.childSerializers.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class PostKioskOrderBodyInputSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is declared before the static block, so it is already set when the block passes it
     * to the descriptor.
     */
    public static final PostKioskOrderBodyInputSerializer INSTANCE = new PostKioskOrderBodyInputSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Positions must match descriptor indices; the optional elements are wrapped with
        // getNullable so null values are accepted.
        Lazy[] lazySerializers = PostKioskOrderBodyInput.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, intSerializer, BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable((KSerializer) lazySerializers[5].getValue()), BuiltinSerializersKt.getNullable((KSerializer) lazySerializers[6].getValue())};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        // Every element read goes through composite, which must be closed with endStructure once
        // reading finishes.
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        Lazy[] lazySerializers = PostKioskOrderBodyInput.childSerializers;
        boolean reading = true;
        // Bit i is set when element i is read: a body holding only cart_session_id and guest_name
        // gives 1 | 16 = 17.
        int mask = 0;
        // Stays 0 if expected_cart_version is absent; the mask records whether it was actually
        // read.
        int expectedCartVersion = 0;
        String cartSessionId = null;
        Integer expectedLoyaltyAmountMinor = null;
        String tableLocator = null;
        String guestName = null;
        PostKioskOrderBodyInputPaymentMethod paymentMethod = null;
        FulfillmentModeInput fulfillmentMode = null;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            switch (index) {
                // -1 is the decoder's DECODE_DONE signal that no elements remain.
                case -1:
                    reading = false;
                    break;
                case 0:
                    cartSessionId = composite.decodeStringElement(serialDescriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    expectedCartVersion = composite.decodeIntElement(serialDescriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    // The current value is passed as the previous value, so a repeated key reaches
                    // the serializer with what was already read.
                    expectedLoyaltyAmountMinor = composite.decodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, expectedLoyaltyAmountMinor);
                    mask |= 4;
                    break;
                case 3:
                    tableLocator = composite.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, tableLocator);
                    mask |= 8;
                    break;
                case 4:
                    guestName = composite.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, guestName);
                    mask |= 16;
                    break;
                case 5:
                    paymentMethod = composite.decodeNullableSerializableElement(serialDescriptor, 5, (KSerializer) lazySerializers[5].getValue(), paymentMethod);
                    mask |= 32;
                    break;
                case 6:
                    fulfillmentMode = composite.decodeNullableSerializableElement(serialDescriptor, 6, (KSerializer) lazySerializers[6].getValue(), fulfillmentMode);
                    mask |= 64;
                    break;
                default:
                    // Any other index goes to SerializationErrors.unknownField, and the method
                    // returns null without calling endStructure.
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        composite.endStructure(serialDescriptor);
        // The mask goes to the constructor along with all seven values, including those left at
        // null or 0.
        return new PostKioskOrderBodyInput(mask, cartSessionId, expectedCartVersion, expectedLoyaltyAmountMinor, tableLocator, guestName, paymentMethod, fulfillmentMode);
    }

    static {
        // The second argument of addElement marks optionality: the first two names are required
        // and the other five optional, and their order fixes the indices used throughout.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.PostKioskOrderBodyInput", INSTANCE, 7);
        serialDescriptor.addElement("cart_session_id", false);
        serialDescriptor.addElement("expected_cart_version", false);
        serialDescriptor.addElement("expected_loyalty_amount_minor", true);
        serialDescriptor.addElement("table_locator", true);
        serialDescriptor.addElement("guest_name", true);
        serialDescriptor.addElement("payment_method", true);
        serialDescriptor.addElement("fulfillment_mode", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PostKioskOrderBodyInput value = (PostKioskOrderBodyInput) obj;
        // Throws NullPointerException on a null value before anything is written.
        value.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        Lazy[] lazySerializers = PostKioskOrderBodyInput.childSerializers;
        // The two required elements are written unconditionally.
        composite.encodeStringElement(serialDescriptor, 0, value.cartSessionId);
        composite.encodeIntElement(serialDescriptor, 1, value.expectedCartVersion);
        // Optional elements are written when non-null or when defaults must be encoded.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || value.expectedLoyaltyAmountMinor != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, value.expectedLoyaltyAmountMinor);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || value.tableLocator != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, value.tableLocator);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || value.guestName != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, value.guestName);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 5) || value.paymentMethod != null) {
            // Uses the same lazily resolved serializer at index 5 as deserialize, and index 6
            // below does likewise.
            composite.encodeNullableSerializableElement(serialDescriptor, 5, (KSerializer) lazySerializers[5].getValue(), value.paymentMethod);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 6) || value.fulfillmentMode != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 6, (KSerializer) lazySerializers[6].getValue(), value.fulfillmentMode);
        }
        composite.endStructure(serialDescriptor);
    }
}
