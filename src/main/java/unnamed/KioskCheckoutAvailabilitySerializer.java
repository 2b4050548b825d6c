/*
 * Converts kiosk checkout availability settings to and from a structured format through
 * kotlinx.serialization, using the single INSTANCE. A static descriptor lists twelve elements by
 * serial name, and their positions are the indexes used by deserialize, serialize and
 * childSerializers, so all three must keep that order. Decoding reads elements in whatever order
 * the decoder yields them, records each one in a bit mask, and passes the values and the mask to
 * the KioskCheckoutAvailability constructor. Encoding hands all twelve elements to the encoder in
 * index order every time.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;

public final class KioskCheckoutAvailabilitySerializer implements GeneratedSerializer {
    public static final KioskCheckoutAvailabilitySerializer INSTANCE = new KioskCheckoutAvailabilitySerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The 12 is the element count and must equal the number of addElement calls below. Each
        // false marks its element as not optional in the descriptor.
        PluginGeneratedSerialDescriptor descriptorImpl = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.KioskCheckoutAvailability", INSTANCE, 12);
        descriptorImpl.addElement("enabled_modes", false);
        descriptorImpl.addElement("online_payment_methods", false);
        descriptorImpl.addElement("loyalty_available", false);
        descriptorImpl.addElement("loyalty_spend_available", false);
        descriptorImpl.addElement("loyalty_join_available", false);
        descriptorImpl.addElement("loyalty_provider", false);
        descriptorImpl.addElement("table_number_enabled", false);
        descriptorImpl.addElement("table_locator_enabled", false);
        descriptorImpl.addElement("guest_name_enabled", false);
        descriptorImpl.addElement("guest_names_available", false);
        descriptorImpl.addElement("till_bridge_secret", false);
        descriptorImpl.addElement("qr_payment_method", false);
        descriptor = descriptorImpl;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
        // The two lists at indexes 0 and 1 use serializers the model class keeps lazily; every
        // other element uses a built-in serializer directly.
        Lazy[] childSerializers = KioskCheckoutAvailability.serializers;
        String loyaltyProvider = null;
        String tillBridgeSecret = null;
        String qrPaymentMethod = null;
        // Locals start as null or false and keep those values for any element the input lacks. The
        // mask, not these defaults, tells the constructor which elements were really read.
        boolean tableNumberEnabled = false;
        // Bit i is set once element i is decoded. Example: indexes 0, 2 and 5 followed by -1 give
        // 1 | 4 | 32 = 37.
        int seen = 0;
        boolean running = true;
        boolean tableLocatorEnabled = false;
        boolean guestNameEnabled = false;
        boolean guestNamesAvailable = false;
        List enabledModes = null;
        List onlinePaymentMethods = null;
        boolean loyaltyAvailable = false;
        boolean loyaltySpendAvailable = false;
        boolean loyaltyJoinAvailable = false;
        while (running) {
            // Returns the next element's index, or -1 once the structure has no more elements; the
            // order depends on the input.
            int index = compositeDecoder.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    running = false;
                    continue;
                case 0:
                    // Passes the value decoded so far as the previous value, so an element that
                    // appears twice is decoded with the earlier result at hand.
                    enabledModes = compositeDecoder.decodeSerializableElement(desc, 0, (KSerializer) childSerializers[0].getValue(), enabledModes);
                    seen |= 1;
                    continue;
                case 1:
                    onlinePaymentMethods = compositeDecoder.decodeSerializableElement(desc, 1, (KSerializer) childSerializers[1].getValue(), onlinePaymentMethods);
                    seen |= 2;
                    continue;
                case 2:
                    loyaltyAvailable = compositeDecoder.decodeBooleanElement(desc, 2);
                    seen |= 4;
                    continue;
                case 3:
                    loyaltySpendAvailable = compositeDecoder.decodeBooleanElement(desc, 3);
                    seen |= 8;
                    continue;
                case 4:
                    loyaltyJoinAvailable = compositeDecoder.decodeBooleanElement(desc, 4);
                    seen |= 16;
                    continue;
                case 5:
                    // Provider, the index 10 string and the QR payment method are nullable
                    // strings, so an explicit null in the input is accepted and still sets the
                    // element's bit.
                    loyaltyProvider = compositeDecoder.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, loyaltyProvider);
                    seen |= 32;
                    continue;
                case 6:
                    tableNumberEnabled = compositeDecoder.decodeBooleanElement(desc, 6);
                    seen |= 64;
                    continue;
                case 7:
                    tableLocatorEnabled = compositeDecoder.decodeBooleanElement(desc, 7);
                    seen |= 128;
                    continue;
                case 8:
                    guestNameEnabled = compositeDecoder.decodeBooleanElement(desc, 8);
                    seen |= 256;
                    continue;
                case 9:
                    guestNamesAvailable = compositeDecoder.decodeBooleanElement(desc, 9);
                    seen |= 512;
                    continue;
                case 10:
                    tillBridgeSecret = compositeDecoder.decodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, tillBridgeSecret);
                    seen |= 1024;
                    continue;
                case 11:
                    qrPaymentMethod = compositeDecoder.decodeNullableSerializableElement(desc, 11, StringSerializer.INSTANCE, qrPaymentMethod);
                    seen |= 2048;
                    continue;
                // Any index outside 0 to 11 goes to unknownField; the return is reached only if
                // that call does not throw.
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        // Closes the structure opened by beginStructure before the object is built; the two calls
        // must always come in pairs.
        compositeDecoder.endStructure(desc);
        return new KioskCheckoutAvailability(seen, enabledModes, onlinePaymentMethods, loyaltyAvailable, loyaltySpendAvailable, loyaltyJoinAvailable, loyaltyProvider, tableNumberEnabled, tableLocatorEnabled, guestNameEnabled, guestNamesAvailable, tillBridgeSecret, qrPaymentMethod);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        KioskCheckoutAvailability configFlags = (KioskCheckoutAvailability) obj;
        // The cast throws for any other type, and getClass throws NullPointerException for null
        // before anything is written.
        configFlags.getClass();
        SerialDescriptor desc = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
        Lazy[] childSerializers = KioskCheckoutAvailability.serializers;
        // Every element is passed to the encoder in index order, nulls and false values included.
        compositeEncoder.encodeSerializableElement(desc, 0, (KSerializer) childSerializers[0].getValue(), configFlags.enabledModes);
        compositeEncoder.encodeSerializableElement(desc, 1, (KSerializer) childSerializers[1].getValue(), configFlags.onlinePaymentMethods);
        compositeEncoder.encodeBooleanElement(desc, 2, configFlags.loyaltyAvailable);
        compositeEncoder.encodeBooleanElement(desc, 3, configFlags.loyaltySpendAvailable);
        compositeEncoder.encodeBooleanElement(desc, 4, configFlags.loyaltyJoinAvailable);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        compositeEncoder.encodeNullableSerializableElement(desc, 5, stringSerializer, configFlags.loyaltyProvider);
        compositeEncoder.encodeBooleanElement(desc, 6, configFlags.tableNumberEnabled);
        compositeEncoder.encodeBooleanElement(desc, 7, configFlags.tableLocatorEnabled);
        compositeEncoder.encodeBooleanElement(desc, 8, configFlags.guestNameEnabled);
        compositeEncoder.encodeBooleanElement(desc, 9, configFlags.guestNamesAvailable);
        compositeEncoder.encodeNullableSerializableElement(desc, 10, stringSerializer, configFlags.tillBridgeSecret);
        compositeEncoder.encodeNullableSerializableElement(desc, 11, stringSerializer, configFlags.qrPaymentMethod);
        compositeEncoder.endStructure(desc);
    }

    @Override
    public KSerializer[] childSerializers() {
        Lazy[] childSerializers = KioskCheckoutAvailability.serializers;
        return new KSerializer[]{(KSerializer) childSerializers[0].getValue(), (KSerializer) childSerializers[1].getValue(), BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
