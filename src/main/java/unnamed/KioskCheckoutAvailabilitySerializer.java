package unnamed;

import java.util.List;

/**
 * Element order here defines the case numbers in deserialize, the bit values in seen and the write
 * indices in serialize. All four must change together.
 */
public final class KioskCheckoutAvailabilitySerializer implements ChildSerializerProvider {
    public static final KioskCheckoutAvailabilitySerializer instance = new KioskCheckoutAvailabilitySerializer();
    private static final ElementDescriptor descriptor;

    static {
        // 12 must equal the number of addElement calls below.
        SerialDescriptorImpl descriptorImpl = new SerialDescriptorImpl("com.calrorel.client.api.models.KioskCheckoutAvailability", instance, 12);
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
        ElementDescriptor desc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
        // Slots 0 and 1 supply the list serializers for enabledModes and onlinePaymentMethods.
        Lazy2[] childSerializers = ConfigFlags.serializers;
        String loyaltyProvider = null;
        String tillBridgeSecret = null;
        String qrPaymentMethod = null;
        boolean tableNumberEnabled = false;
        // Bit n is set when element n is read, e.g. index 10 sets 1024. ConfigFlags receives the
        // mask to tell absent fields from fields decoded as false or null.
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
            int index = compositeDecoder.decodeElementIndex(desc);
            switch (index) {
                // -1 marks the end of the structure.
                case -1:
                    running = false;
                    continue;
                case 0:
                    // The previous value is passed back, so a repeated element is decoded with the
                    // earlier result as its starting value.
                    enabledModes = (List) compositeDecoder.decodeSerializableElement(desc, 0, (KSerializer) childSerializers[0].getValue(), enabledModes);
                    seen |= 1;
                    continue;
                case 1:
                    onlinePaymentMethods = (List) compositeDecoder.decodeSerializableElement(desc, 1, (KSerializer) childSerializers[1].getValue(), onlinePaymentMethods);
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
                    loyaltyProvider = (String) compositeDecoder.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, loyaltyProvider);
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
                    tillBridgeSecret = (String) compositeDecoder.decodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, tillBridgeSecret);
                    seen |= 1024;
                    continue;
                case 11:
                    qrPaymentMethod = (String) compositeDecoder.decodeNullableSerializableElement(desc, 11, StringSerializer.INSTANCE, qrPaymentMethod);
                    seen |= 2048;
                    continue;
                default:
                    // Any index outside 0-11 aborts decoding; the return is only reached if the
                    // helper does not throw.
                    SwitchAdapter.throwUnknownField(index);
                    return null;
            }
        }
        compositeDecoder.endStructure(desc);
        // Fields never seen keep their local defaults: false for booleans and null for lists and
        // strings.
        return new ConfigFlags(seen, enabledModes, onlinePaymentMethods, loyaltyAvailable, loyaltySpendAvailable, loyaltyJoinAvailable, loyaltyProvider, tableNumberEnabled, tableLocatorEnabled, guestNameEnabled, guestNamesAvailable, tillBridgeSecret, qrPaymentMethod);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        ConfigFlags configFlags = (ConfigFlags) obj;
        // Fails with NullPointerException on a null value before anything is written.
        configFlags.getClass();
        ElementDescriptor desc = descriptor;
        ProtoEncoder compositeEncoder = encoder.beginStructure(desc);
        Lazy2[] childSerializers = ConfigFlags.serializers;
        compositeEncoder.writeObject(desc, 0, (KSerializer) childSerializers[0].getValue(), configFlags.enabledModes);
        compositeEncoder.writeObject(desc, 1, (KSerializer) childSerializers[1].getValue(), configFlags.onlinePaymentMethods);
        compositeEncoder.writeBool(desc, 2, configFlags.loyaltyAvailable);
        compositeEncoder.writeBool(desc, 3, configFlags.loyaltySpendAvailable);
        compositeEncoder.writeBool(desc, 4, configFlags.loyaltyJoinAvailable);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        compositeEncoder.writeNested(desc, 5, stringSerializer, configFlags.loyaltyProvider);
        compositeEncoder.writeBool(desc, 6, configFlags.tableNumberEnabled);
        compositeEncoder.writeBool(desc, 7, configFlags.tableLocatorEnabled);
        compositeEncoder.writeBool(desc, 8, configFlags.guestNameEnabled);
        compositeEncoder.writeBool(desc, 9, configFlags.guestNamesAvailable);
        compositeEncoder.writeNested(desc, 10, stringSerializer, configFlags.tillBridgeSecret);
        compositeEncoder.writeNested(desc, 11, stringSerializer, configFlags.qrPaymentMethod);
        compositeEncoder.finish(desc);
    }

    @Override
    public KSerializer[] childSerializers() {
        Lazy2[] childSerializers = ConfigFlags.serializers;
        // Must list serializers in descriptor order. The three string elements are nullable, and
        // the booleans are not.
        return new KSerializer[]{(KSerializer) childSerializers[0].getValue(), (KSerializer) childSerializers[1].getValue(), BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, IconVectors.nullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, IconVectors.nullable(StringSerializer.INSTANCE), IconVectors.nullable(StringSerializer.INSTANCE)};
    }

    @Override
    public ElementDescriptor getDescriptor() {
        return descriptor;
    }
}
