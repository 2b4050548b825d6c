package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Six elements: driver, requestId, amountMinor, terminalId, at and statusQueries; requestId,
 * terminalId and statusQueries are optional and left out while they hold their defaults.
 */
public final class TerminalCallRecordSerializer implements GeneratedSerializer {

    public static final TerminalCallRecordSerializer INSTANCE = new TerminalCallRecordSerializer();

    private static final SerialDescriptor DESCRIPTOR;

    static {
        PluginGeneratedSerialDescriptor z = new PluginGeneratedSerialDescriptor("com.calrorel.kiosk.till.TerminalCall", INSTANCE, 6);
        z.addElement("driver", false);
        z.addElement("requestId", true);
        z.addElement("amountMinor", false);
        z.addElement("terminalId", true);
        z.addElement("at", false);
        z.addElement("statusQueries", true);
        DESCRIPTOR = z;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = DESCRIPTOR;
        CompositeDecoder b = decoder.beginStructure(descriptor);
        // Bit 1 << index marks each element read; TerminalCall checks the required ones.
        int seen = 0;
        String driver = null, requestId = null, terminalId = null;
        long amountMinor = 0L, at = 0L;
        int statusQueries = 0;
        for (int i = b.decodeElementIndex(descriptor); i != -1; i = b.decodeElementIndex(descriptor)) {
            switch (i) {
                case 0: driver = b.decodeStringElement(descriptor, 0); break;
                case 1: requestId = b.decodeStringElement(descriptor, 1); break;
                case 2: amountMinor = b.decodeLongElement(descriptor, 2); break;
                case 3: terminalId = b.decodeStringElement(descriptor, 3); break;
                case 4: at = b.decodeLongElement(descriptor, 4); break;
                case 5: statusQueries = b.decodeIntElement(descriptor, 5); break;
                default:
                    SerializationErrors.unknownField(i);
                    return null;
            }
            seen |= 1 << i;
        }
        b.endStructure(descriptor);
        return new TerminalCall(seen, driver, requestId, amountMinor, terminalId, at, statusQueries);
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        TerminalCall call = (TerminalCall) o;
        SerialDescriptor descriptor = DESCRIPTOR;
        CompositeEncoder b = encoder.beginStructure(descriptor);
        b.encodeStringElement(descriptor, 0, call.driver);
        if (b.shouldEncodeElementDefault(descriptor, 1) || !call.requestId.equals("")) {
            b.encodeStringElement(descriptor, 1, call.requestId);
        }
        b.encodeLongElement(descriptor, 2, call.amountMinor);
        if (b.shouldEncodeElementDefault(descriptor, 3) || !call.terminalId.equals("")) {
            b.encodeStringElement(descriptor, 3, call.terminalId);
        }
        b.encodeLongElement(descriptor, 4, call.at);
        if (b.shouldEncodeElementDefault(descriptor, 5) || call.statusQueries != 0) {
            b.encodeIntElement(descriptor, 5, call.statusQueries);
        }
        b.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE,
                StringSerializer.INSTANCE, LongSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
