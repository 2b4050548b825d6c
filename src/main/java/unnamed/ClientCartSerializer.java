/*
 * Converts ClientCart to and from any kotlinx.serialization format through a fixed 14-element
 * descriptor. deserialize takes elements in whatever order the decoder reports them and records
 * each one as a bit in a seen mask. It then passes the values and the mask to the ClientCart
 * constructor. serialize writes all 14 elements in index order. Elements 3, 6 and 12 use
 * serializers from the lazy entries in ClientCart.serializers, which childSerializers also
 * returns, so the three methods agree only while their indices match the descriptor.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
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
import java.util.List;

/**
 * Holds no per-call state. INSTANCE is created in the static block before the descriptor, so the
 * descriptor can refer to it.
 */
public final class ClientCartSerializer implements GeneratedSerializer {
    public static final ClientCartSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ClientCartSerializer instance = new ClientCartSerializer();
        INSTANCE = instance;
        // The descriptor is sized for 14 elements, and addElement is then called 14 times. Each
        // name's position is its element index in deserialize, serialize and childSerializers.
        // Every element is added with isOptional false, so the descriptor marks none of them
        // optional.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.ClientCart", instance, 14);
        pluginDescriptor.addElement("cart_id", false);
        pluginDescriptor.addElement("company_id", false);
        pluginDescriptor.addElement("cart_version", false);
        pluginDescriptor.addElement("fulfillment_mode", false);
        pluginDescriptor.addElement("table_number", false);
        pluginDescriptor.addElement("table_locator", false);
        pluginDescriptor.addElement("items", false);
        pluginDescriptor.addElement("subtotal_amount_minor", false);
        pluginDescriptor.addElement("discount_amount_minor", false);
        pluginDescriptor.addElement("total_amount_minor", false);
        pluginDescriptor.addElement("currency", false);
        pluginDescriptor.addElement("can_checkout", false);
        pluginDescriptor.addElement("validation_issues", false);
        pluginDescriptor.addElement("expires_at", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // Only indices 3, 6 and 12 of this array are read here.
        Lazy[] serializers = ClientCart.serializers;
        boolean decoding = true;
        List validationIssues = null;
        String cartId = null;
        FulfillmentMode fulfillmentMode = null;
        String tableNumber = null;
        String tableLocator = null;
        List items = null;
        String currency = null;
        String expiresAt = null;
        // Bit k of seen is set when element k is decoded, so an object with all 14 elements gives
        // seen = 16383 (bits 0 through 13). Elements that never arrive stay at 0, false or null
        // and are passed on as they are, together with the mask.
        int seen = 0;
        int companyId = 0;
        int cartVersion = 0;
        int subtotalAmountMinor = 0;
        int discountAmountMinor = 0;
        int totalAmountMinor = 0;
        boolean canCheckout = false;
        while (decoding) {
            // The decoder returns element indices in the order it meets them, which need not be 0
            // to 13. The value -1 ends the loop.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    decoding = false;
                    continue;
                case 0:
                    cartId = beginStructure.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                    continue;
                case 1:
                    companyId = beginStructure.decodeIntElement(serialDescriptor, 1);
                    seen |= 2;
                    continue;
                case 2:
                    cartVersion = beginStructure.decodeIntElement(serialDescriptor, 2);
                    seen |= 4;
                    continue;
                case 3:
                    // The value decoded so far is passed as the previous value, so if element 3
                    // appears twice the second decode receives the first result.
                    fulfillmentMode = beginStructure.decodeSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), fulfillmentMode);
                    seen |= 8;
                    continue;
                case 4:
                    // Elements 4 and 5 go through the nullable path with StringSerializer. An
                    // explicit null is accepted and still sets its bit in seen.
                    tableNumber = beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, tableNumber);
                    seen |= 16;
                    continue;
                case 5:
                    tableLocator = beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, tableLocator);
                    seen |= 32;
                    continue;
                case 6:
                    items = beginStructure.decodeSerializableElement(serialDescriptor, 6, (KSerializer) serializers[6].getValue(), items);
                    seen |= 64;
                    continue;
                case 7:
                    subtotalAmountMinor = beginStructure.decodeIntElement(serialDescriptor, 7);
                    seen |= 128;
                    continue;
                case 8:
                    discountAmountMinor = beginStructure.decodeIntElement(serialDescriptor, 8);
                    seen |= 256;
                    continue;
                case 9:
                    totalAmountMinor = beginStructure.decodeIntElement(serialDescriptor, 9);
                    seen |= 512;
                    continue;
                case 10:
                    currency = beginStructure.decodeStringElement(serialDescriptor, 10);
                    seen |= 1024;
                    continue;
                case 11:
                    canCheckout = beginStructure.decodeBooleanElement(serialDescriptor, 11);
                    seen |= 2048;
                    continue;
                case 12:
                    validationIssues = beginStructure.decodeSerializableElement(serialDescriptor, 12, (KSerializer) serializers[12].getValue(), validationIssues);
                    seen |= 4096;
                    continue;
                case 13:
                    expiresAt = beginStructure.decodeStringElement(serialDescriptor, 13);
                    seen |= 8192;
                    continue;
                // Any other index calls unknownField and returns null without closing the structure.
                default:
                    SerializationErrors.unknownField(decodeElementIndex);
                    return null;
            }
        }
        // Reached only once the decoder has reported -1.
        beginStructure.endStructure(serialDescriptor);
        // Arguments follow the constructor's order with seen first. For example, input holding
        // only cart_id and currency gives seen = 1 | 1024 = 1025.
        return new ClientCart(seen, cartId, companyId, cartVersion, fulfillmentMode, tableNumber, tableLocator, items, subtotalAmountMinor, discountAmountMinor, totalAmountMinor, currency, canCheckout, validationIssues, expiresAt);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ClientCart clientCart = (ClientCart) obj;
        // A null obj throws NullPointerException here, before any structure is started. An obj
        // that is not a ClientCart has already failed the cast.
        clientCart.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        // Every element is written on each call in index order 0 through 13, including
        // table_number and table_locator when they are null.
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        Lazy[] serializers = ClientCart.serializers;
        beginStructure.encodeStringElement(serialDescriptor, 0, clientCart.cartId);
        beginStructure.encodeIntElement(serialDescriptor, 1, clientCart.companyId);
        beginStructure.encodeIntElement(serialDescriptor, 2, clientCart.cartVersion);
        // Uses the same lazy entry at index 3 as deserialize, so both directions get whatever
        // serializer that entry yields.
        beginStructure.encodeSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), clientCart.fulfillmentMode);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, clientCart.tableNumber);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, clientCart.tableLocator);
        beginStructure.encodeSerializableElement(serialDescriptor, 6, (KSerializer) serializers[6].getValue(), clientCart.items);
        beginStructure.encodeIntElement(serialDescriptor, 7, clientCart.subtotalAmountMinor);
        beginStructure.encodeIntElement(serialDescriptor, 8, clientCart.discountAmountMinor);
        beginStructure.encodeIntElement(serialDescriptor, 9, clientCart.totalAmountMinor);
        beginStructure.encodeStringElement(serialDescriptor, 10, clientCart.currency);
        beginStructure.encodeBooleanElement(serialDescriptor, 11, clientCart.canCheckout);
        beginStructure.encodeSerializableElement(serialDescriptor, 12, (KSerializer) serializers[12].getValue(), clientCart.validationIssues);
        beginStructure.encodeStringElement(serialDescriptor, 13, clientCart.expiresAt);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Returns one serializer per element index. Each must match the type that deserialize
        // decodes at the same index.
        Lazy[] serializers = ClientCart.serializers;
        // The array is created as KSerializer[14], so the cast on return succeeds even though the
        // local variable is typed Object[].
        Object[] childSerializers = new KSerializer[14];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        childSerializers[0] = stringSerializer;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        childSerializers[1] = intSerializer;
        childSerializers[2] = intSerializer;
        // Forces the lazy entry, so calling childSerializers builds the serializers for indices 3,
        // 6 and 12.
        childSerializers[3] = serializers[3].getValue();
        // Wrapped with getNullable to match the nullable decode and encode of elements 4 and 5.
        childSerializers[4] = BuiltinSerializersKt.getNullable(stringSerializer);
        childSerializers[5] = BuiltinSerializersKt.getNullable(stringSerializer);
        childSerializers[6] = serializers[6].getValue();
        childSerializers[7] = intSerializer;
        childSerializers[8] = intSerializer;
        childSerializers[9] = intSerializer;
        childSerializers[10] = stringSerializer;
        childSerializers[11] = BooleanSerializer.INSTANCE;
        childSerializers[12] = serializers[12].getValue();
        childSerializers[13] = stringSerializer;
        return (KSerializer[]) childSerializers;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Returns the same descriptor object on every call, shared by all three methods.
        return descriptor;
    }
}
