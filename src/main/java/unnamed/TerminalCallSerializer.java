package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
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

/** Serializer of TerminalCall (com.calrorel.client.kiosk.TerminalCall): its 6 elements in constructor order. */
public final class TerminalCallSerializer implements GeneratedSerializer {
    public static final TerminalCallSerializer INSTANCE = new TerminalCallSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.client.kiosk.TerminalCall", INSTANCE, 6);
        generated.addElement("driver", false);
        generated.addElement("requestId", true);
        generated.addElement("amountMinor", false);
        generated.addElement("terminalId", true);
        generated.addElement("at", false);
        generated.addElement("statusQueries", true);
        descriptor = generated;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        String driver = null;
        String requestId = null;
        long amountMinor = 0L;
        String terminalId = null;
        long at = 0L;
        int statusQueries = 0;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    driver = composite.decodeStringElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    requestId = composite.decodeStringElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    amountMinor = composite.decodeLongElement(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    terminalId = composite.decodeStringElement(desc, 3);
                    seen |= 8;
                    break;
                case 4:
                    at = composite.decodeLongElement(desc, 4);
                    seen |= 16;
                    break;
                case 5:
                    statusQueries = composite.decodeIntElement(desc, 5);
                    seen |= 32;
                    break;
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        composite.endStructure(desc);
        return new TerminalCall(seen, driver, requestId, amountMinor, terminalId, at, statusQueries);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TerminalCall value = (TerminalCall) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        composite.encodeStringElement(desc, 0, value.driver);
        if (composite.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(value.requestId, "")) {
            composite.encodeStringElement(desc, 1, value.requestId);
        }
        composite.encodeLongElement(desc, 2, value.amountMinor);
        if (composite.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(value.terminalId, "")) {
            composite.encodeStringElement(desc, 3, value.terminalId);
        }
        composite.encodeLongElement(desc, 4, value.at);
        if (composite.shouldEncodeElementDefault(desc, 5) || value.statusQueries != 0) {
            composite.encodeIntElement(desc, 5, value.statusQueries);
        }
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE, IntSerializer.INSTANCE};
    }
}
