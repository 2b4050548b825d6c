/*
 * Converts a cart object to and from kotlinx.serialization formats through a fixed 14-element
 * descriptor whose elements are all optional. Decoding takes elements in whatever order the
 * decoder reports them, sets one mask bit per element read, and passes the mask with all values to
 * the CompanyCart constructor. Encoding writes an element only when it differs from its default or
 * the format asks for defaults. The enum and list elements use lazily created serializers held in
 * CompanyCart.childSerializers, looked up by element index in all three methods.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.LongSerializer;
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;

public final class CompanyCartSerializer implements GeneratedSerializer {
    /**
     * Built once in the static block; its element order defines the indexes used by deserialize,
     * serialize and childSerializers.
     */
    private static final SerialDescriptor descriptor;
    public static final CompanyCartSerializer INSTANCE;

    static {
        final CompanyCartSerializer instance = new CompanyCartSerializer();
        INSTANCE = instance;
        // Created with the singleton as its serializer and room for exactly 14 elements; adding a
        // field means changing this count, the element list and every index-based switch and array
        // together.
        final PluginGeneratedSerialDescriptor serialDescriptorImpl = new PluginGeneratedSerialDescriptor("com.calrorel.client.managers.CompanyCart", instance, 14);
        // true marks each element optional, so input may leave any of them out.
        serialDescriptorImpl.addElement("cartId", true);
        serialDescriptorImpl.addElement("cartVersion", true);
        serialDescriptorImpl.addElement("fulfillmentMode", true);
        serialDescriptorImpl.addElement("tableNumber", true);
        serialDescriptorImpl.addElement("tableLocator", true);
        serialDescriptorImpl.addElement("items", true);
        serialDescriptorImpl.addElement("totalAmountMinor", true);
        serialDescriptorImpl.addElement("currency", true);
        serialDescriptorImpl.addElement("canCheckout", true);
        serialDescriptorImpl.addElement("validationIssues", true);
        serialDescriptorImpl.addElement("syncDirty", true);
        serialDescriptorImpl.addElement("tableNumberSyncDirty", true);
        serialDescriptorImpl.addElement("pendingClearCartIds", true);
        serialDescriptorImpl.addElement("localMutationRevision", true);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return CompanyCartSerializer.descriptor;
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = CompanyCartSerializer.descriptor;
        final CompositeDecoder c = decoder.beginStructure(descriptor);
        // Lazy serializers for elements 2, 5, 9 and 12; getValue runs only when one of those
        // elements is actually read.
        final Lazy[] serializers = CompanyCart.childSerializers;
        List pendingClearCartIds = null;
        String cartId = null;
        FulfillmentMode fulfillmentMode = null;
        String tableNumber = null;
        String tableLocator = null;
        List items = null;
        String currency = null;
        // Absent elements keep these starting values; the mask passed on records which ones were
        // really read.
        long totalAmountMinor = 0L;
        long localMutationRevision = 0L;
        // Bit n is set when element n is read: input holding only cartId and currency yields 0x1 |
        // 0x80 = 0x81.
        int mask = 0;
        int cartVersion = 0;
        boolean canCheckout = false;
        boolean syncDirty = false;
        boolean tableNumberSyncDirty = false;
        // Loop flag; only index -1 clears it.
        int more = 1;
        List validationIssues = null;
        while (more != 0) {
            // Index -1 ends the object. Any index outside 0..13 goes to unknownField, and the method
            // returns null.
            final int decodeElementIndex = c.decodeElementIndex(descriptor);
            switch (decodeElementIndex) {
                case -1: {
                    more = 0;
                    break;
                }
                case 0: {
                    // Passes the value read so far as the previous value; a repeated index
                    // overwrites the local and sets the same bit again.
                    cartId = c.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, cartId);
                    mask |= 0x1;
                    break;
                }
                case 1: {
                    cartVersion = c.decodeIntElement(descriptor, 1);
                    mask |= 0x2;
                    break;
                }
                case 2: {
                    // The enum element is decoded with the lazy serializer at index 2 rather than
                    // a built-in one.
                    fulfillmentMode = c.decodeSerializableElement(descriptor, 2, (KSerializer) serializers[2].getValue(), fulfillmentMode);
                    mask |= 0x4;
                    break;
                }
                case 3: {
                    tableNumber = c.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, tableNumber);
                    mask |= 0x8;
                    break;
                }
                case 4: {
                    tableLocator = c.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, tableLocator);
                    mask |= 0x10;
                    break;
                }
                case 5: {
                    // items, validationIssues and pendingClearCartIds all go through their lazy
                    // serializers at indexes 5, 9 and 12.
                    items = c.decodeSerializableElement(descriptor, 5, (KSerializer) serializers[5].getValue(), items);
                    mask |= 0x20;
                    break;
                }
                case 6: {
                    totalAmountMinor = c.decodeLongElement(descriptor, 6);
                    mask |= 0x40;
                    break;
                }
                case 7: {
                    // Read with decodeStringElement, so unlike the three nullable strings it uses
                    // no nullable wrapper.
                    currency = c.decodeStringElement(descriptor, 7);
                    mask |= 0x80;
                    break;
                }
                case 8: {
                    canCheckout = c.decodeBooleanElement(descriptor, 8);
                    mask |= 0x100;
                    break;
                }
                case 9: {
                    validationIssues = c.decodeSerializableElement(descriptor, 9, (KSerializer) serializers[9].getValue(), validationIssues);
                    mask |= 0x200;
                    break;
                }
                case 10: {
                    syncDirty = c.decodeBooleanElement(descriptor, 10);
                    mask |= 0x400;
                    break;
                }
                case 11: {
                    tableNumberSyncDirty = c.decodeBooleanElement(descriptor, 11);
                    mask |= 0x800;
                    break;
                }
                case 12: {
                    pendingClearCartIds = c.decodeSerializableElement(descriptor, 12, (KSerializer) serializers[12].getValue(), pendingClearCartIds);
                    mask |= 0x1000;
                    break;
                }
                case 13: {
                    localMutationRevision = c.decodeLongElement(descriptor, 13);
                    mask |= 0x2000;
                    break;
                }
                default: {
                    SerializationErrors.unknownField(decodeElementIndex);
                    return null;
                }
            }
        }
        // Ends the structure once index -1 arrives, before the object is built.
        c.endStructure(descriptor);
        // The mask leads the argument list so the constructor receives which of the 14 elements
        // were present.
        return new CompanyCart(mask, cartId, cartVersion, fulfillmentMode, tableNumber, tableLocator, items, totalAmountMinor, currency, canCheckout, validationIssues, syncDirty, tableNumberSyncDirty, pendingClearCartIds, localMutationRevision);
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final CompanyCart value = (CompanyCart) o;
        final SerialDescriptor descriptor = CompanyCartSerializer.descriptor;
        final CompositeEncoder c = encoder.beginStructure(descriptor);
        final Lazy[] serializers = CompanyCart.childSerializers;
        // Each element is written when the format asks for defaults or when the value differs from
        // its default: null for the nullable strings, 0 for cartVersion and the longs, DINE_IN for
        // fulfillmentMode, an empty list for lists, "RUB" for currency and false for booleans. A
        // cart that differs from the defaults only by cartVersion 3 writes just element 1.
        if (c.shouldEncodeElementDefault(descriptor, 0) || value.cartId != null) {
            c.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, value.cartId);
        }
        if (c.shouldEncodeElementDefault(descriptor, 1) || value.cartVersion != 0) {
            c.encodeIntElement(descriptor, 1, value.cartVersion);
        }
        // Compared by reference, which is exact for enum constants.
        if (c.shouldEncodeElementDefault(descriptor, 2) || value.fulfillmentMode != FulfillmentMode.DINE_IN) {
            c.encodeSerializableElement(descriptor, 2, (KSerializer) serializers[2].getValue(), value.fulfillmentMode);
        }
        if (c.shouldEncodeElementDefault(descriptor, 3) || value.tableNumber != null) {
            c.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, value.tableNumber);
        }
        if (c.shouldEncodeElementDefault(descriptor, 4) || value.tableLocator != null) {
            c.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, value.tableLocator);
        }
        // List fields are omitted when equal to emptyList(), their default.
        if (c.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(value.items, CollectionsKt.emptyList())) {
            c.encodeSerializableElement(descriptor, 5, (KSerializer) serializers[5].getValue(), value.items);
        }
        if (c.shouldEncodeElementDefault(descriptor, 6) || value.totalAmountMinor != 0L) {
            c.encodeLongElement(descriptor, 6, value.totalAmountMinor);
        }
        // A currency of "RUB" is left out unless defaults are requested; areEqual also copes with
        // a null currency.
        if (c.shouldEncodeElementDefault(descriptor, 7) || !Intrinsics.areEqual(value.currency, "RUB")) {
            c.encodeStringElement(descriptor, 7, value.currency);
        }
        // Booleans are written only when true unless defaults are requested.
        if (c.shouldEncodeElementDefault(descriptor, 8) || value.canCheckout) {
            c.encodeBooleanElement(descriptor, 8, value.canCheckout);
        }
        if (c.shouldEncodeElementDefault(descriptor, 9) || !Intrinsics.areEqual(value.validationIssues, CollectionsKt.emptyList())) {
            c.encodeSerializableElement(descriptor, 9, (KSerializer) serializers[9].getValue(), value.validationIssues);
        }
        if (c.shouldEncodeElementDefault(descriptor, 10) || value.syncDirty) {
            c.encodeBooleanElement(descriptor, 10, value.syncDirty);
        }
        if (c.shouldEncodeElementDefault(descriptor, 11) || value.tableNumberSyncDirty) {
            c.encodeBooleanElement(descriptor, 11, value.tableNumberSyncDirty);
        }
        if (c.shouldEncodeElementDefault(descriptor, 12) || !Intrinsics.areEqual(value.pendingClearCartIds, CollectionsKt.emptyList())) {
            c.encodeSerializableElement(descriptor, 12, (KSerializer) serializers[12].getValue(), value.pendingClearCartIds);
        }
        if (c.shouldEncodeElementDefault(descriptor, 13) || value.localMutationRevision != 0L) {
            c.encodeLongElement(descriptor, 13, value.localMutationRevision);
        }
        // Closes the structure after all 14 checks, even if no element was written.
        c.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Same lazy array as in deserialize and serialize, so the child serializer instances are
        // shared.
        final Lazy[] t = CompanyCart.childSerializers;
        // Order must match the descriptor. cartId, tableNumber and tableLocator are nullable
        // strings; currency is a non-null string. The two longs use LongSerializer and the booleans use
        // BooleanSerializer.
        return new KSerializer[] { BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), IntSerializer.INSTANCE, (KSerializer) t[2].getValue(), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (KSerializer) t[5].getValue(), LongSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, (KSerializer) t[9].getValue(), BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, (KSerializer) t[12].getValue(), LongSerializer.INSTANCE };
    }
}
