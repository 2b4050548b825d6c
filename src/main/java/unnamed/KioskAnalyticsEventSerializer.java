/*
 * Converts an analytics event to and from kotlinx.serialization formats with an 11-element
 * descriptor. The first four elements are required strings and are always written; the other seven
 * are nullable and optional, written only when non-null or when the format asks for defaults.
 * Decoding collects elements in the order the decoder reports them, sets one mask bit per element
 * read and passes the mask with all values to the KioskAnalyticsEvent constructor.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class KioskAnalyticsEventSerializer implements GeneratedSerializer {
    /**
     * Element order is fixed in the static block; indexes 0 to 10 must match the switch in
     * deserialize, the writes in serialize and the array in childSerializers.
     */
    private static final SerialDescriptor descriptor;
    public static final KioskAnalyticsEventSerializer INSTANCE;

    static {
        final KioskAnalyticsEventSerializer instance = new KioskAnalyticsEventSerializer();
        INSTANCE = instance;
        final PluginGeneratedSerialDescriptor serialDescriptorImpl = new PluginGeneratedSerialDescriptor("com.calrorel.client.kiosk.KioskAnalyticsEvent", instance, 11);
        // false marks eventId, occurredAt, eventName and screenName as required in the descriptor,
        // unlike the seven that follow.
        serialDescriptorImpl.addElement("eventId", false);
        serialDescriptorImpl.addElement("occurredAt", false);
        serialDescriptorImpl.addElement("eventName", false);
        serialDescriptorImpl.addElement("screenName", false);
        // true makes this and the remaining six elements optional.
        serialDescriptorImpl.addElement("catalogEntityType", true);
        serialDescriptorImpl.addElement("catalogEntityId", true);
        serialDescriptorImpl.addElement("upsaleOfferId", true);
        serialDescriptorImpl.addElement("position", true);
        serialDescriptorImpl.addElement("source", true);
        serialDescriptorImpl.addElement("outcome", true);
        serialDescriptorImpl.addElement("failureCode", true);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return KioskAnalyticsEventSerializer.descriptor;
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = KioskAnalyticsEventSerializer.descriptor;
        final CompositeDecoder c = decoder.beginStructure(descriptor);
        String failureCode = null;
        String outcome = null;
        // Loop flag; only index -1 clears it.
        int more = 1;
        String source = null;
        // Bit n is set when element n is read; an event carrying the four required strings plus
        // position gives 0xF | 0x80 = 0x8F.
        int mask = 0;
        String eventId = null;
        String occurredAt = null;
        String eventName = null;
        String screenName = null;
        String catalogEntityType = null;
        Integer catalogEntityId = null;
        String upsaleOfferId = null;
        Integer position = null;
        while (more != 0) {
            // Index -1 ends the object. Any index outside 0..10 goes to unknownField, and the method
            // returns null.
            final int decodeElementIndex = c.decodeElementIndex(descriptor);
            switch (decodeElementIndex) {
                case -1: {
                    more = 0;
                    break;
                }
                case 0: {
                    // Required strings are read with decodeStringElement and no previous value, so
                    // a repeated index simply replaces the local.
                    eventId = c.decodeStringElement(descriptor, 0);
                    mask |= 0x1;
                    break;
                }
                case 1: {
                    occurredAt = c.decodeStringElement(descriptor, 1);
                    mask |= 0x2;
                    break;
                }
                case 2: {
                    eventName = c.decodeStringElement(descriptor, 2);
                    mask |= 0x4;
                    break;
                }
                case 3: {
                    screenName = c.decodeStringElement(descriptor, 3);
                    mask |= 0x8;
                    break;
                }
                case 4: {
                    // Optional elements go through nullable serializers and receive the value read
                    // so far as the previous value.
                    catalogEntityType = c.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, catalogEntityType);
                    mask |= 0x10;
                    break;
                }
                case 5: {
                    // catalogEntityId and position are nullable Integer values read with
                    // IntSerializer; the other optional elements are nullable strings.
                    catalogEntityId = c.decodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, catalogEntityId);
                    mask |= 0x20;
                    break;
                }
                case 6: {
                    upsaleOfferId = c.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, upsaleOfferId);
                    mask |= 0x40;
                    break;
                }
                case 7: {
                    position = c.decodeNullableSerializableElement(descriptor, 7, IntSerializer.INSTANCE, position);
                    mask |= 0x80;
                    break;
                }
                case 8: {
                    source = c.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, source);
                    mask |= 0x100;
                    break;
                }
                case 9: {
                    outcome = c.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, outcome);
                    mask |= 0x200;
                    break;
                }
                case 10: {
                    failureCode = c.decodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, failureCode);
                    mask |= 0x400;
                    break;
                }
                default: {
                    SerializationErrors.unknownField(decodeElementIndex);
                    return null;
                }
            }
        }
        // Ends the structure once index -1 arrives, before the event is built.
        c.endStructure(descriptor);
        // The mask leads the argument list, followed by the values in descriptor order.
        return new KioskAnalyticsEvent(mask, eventId, occurredAt, eventName, screenName, catalogEntityType, catalogEntityId, upsaleOfferId, position, source, outcome, failureCode);
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final KioskAnalyticsEvent value = (KioskAnalyticsEvent) o;
        final SerialDescriptor descriptor = KioskAnalyticsEventSerializer.descriptor;
        final CompositeEncoder c = encoder.beginStructure(descriptor);
        // Required elements are written unconditionally, in index order 0 to 3.
        c.encodeStringElement(descriptor, 0, value.eventId);
        c.encodeStringElement(descriptor, 1, value.occurredAt);
        c.encodeStringElement(descriptor, 2, value.eventName);
        c.encodeStringElement(descriptor, 3, value.screenName);
        // Optional elements are skipped when null unless shouldEncodeElementDefault asks for them;
        // an event with only upsaleOfferId set beyond the required four writes elements 0 to 3 and
        // 6.
        if (c.shouldEncodeElementDefault(descriptor, 4) || value.catalogEntityType != null) {
            c.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, value.catalogEntityType);
        }
        if (c.shouldEncodeElementDefault(descriptor, 5) || value.catalogEntityId != null) {
            c.encodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, value.catalogEntityId);
        }
        if (c.shouldEncodeElementDefault(descriptor, 6) || value.upsaleOfferId != null) {
            c.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, value.upsaleOfferId);
        }
        if (c.shouldEncodeElementDefault(descriptor, 7) || value.position != null) {
            c.encodeNullableSerializableElement(descriptor, 7, IntSerializer.INSTANCE, value.position);
        }
        if (c.shouldEncodeElementDefault(descriptor, 8) || value.source != null) {
            c.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, value.source);
        }
        if (c.shouldEncodeElementDefault(descriptor, 9) || value.outcome != null) {
            c.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, value.outcome);
        }
        if (c.shouldEncodeElementDefault(descriptor, 10) || value.failureCode != null) {
            c.encodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, value.failureCode);
        }
        // Closes the structure after all eleven elements have been considered.
        c.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        final StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Element 4 reuses this nullable wrapper; elements 5 to 10 each get a fresh getNullable
        // call, with IntSerializer at 5 and 7 and StringSerializer elsewhere.
        final KSerializer nullable = BuiltinSerializersKt.getNullable(stringSerializer);
        final IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[] { stringSerializer, stringSerializer, stringSerializer, stringSerializer, nullable, BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer) };
    }
}
