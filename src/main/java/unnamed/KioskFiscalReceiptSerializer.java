package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.List;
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

/** Encodes KioskFiscalReceipt as its five elements: status, fiscalSign, ofdUrl, offline, printLines. */
public final class KioskFiscalReceiptSerializer implements GeneratedSerializer {
    public static final KioskFiscalReceiptSerializer INSTANCE = new KioskFiscalReceiptSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor("com.calrorel.client.kiosk.KioskFiscalReceipt", INSTANCE, 5);
        d.addElement("status", false);
        d.addElement("fiscalSign", false);
        d.addElement("ofdUrl", false);
        d.addElement("offline", false);
        d.addElement("printLines", false);
        descriptor = d;
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer string = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        return new KSerializer[]{(KSerializer) KioskFiscalReceipt.SERIALIZERS[0].getValue(), string, string, BooleanSerializer.INSTANCE, (KSerializer) KioskFiscalReceipt.SERIALIZERS[4].getValue()};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(descriptor);
        KSerializer[] children = childSerializers();
        KioskFiscalReceiptStatus status = null;
        String fiscalSign = null;
        String ofdUrl = null;
        boolean offline = false;
        List printLines = null;
        int seen = 0;
        for (int index = in.decodeElementIndex(descriptor); index != -1; index = in.decodeElementIndex(descriptor)) {
            switch (index) {
                case 0: status = in.decodeSerializableElement(descriptor, 0, children[0], status); break;
                case 1: fiscalSign = in.decodeNullableSerializableElement(descriptor, 1, children[1], fiscalSign); break;
                case 2: ofdUrl = in.decodeNullableSerializableElement(descriptor, 2, children[2], ofdUrl); break;
                case 3: offline = in.decodeBooleanElement(descriptor, 3); break;
                case 4: printLines = in.decodeSerializableElement(descriptor, 4, children[4], printLines); break;
                default: SerializationErrors.unknownField(index); return null;
            }
            seen |= 1 << index;
        }
        in.endStructure(descriptor);
        return new KioskFiscalReceipt(seen, status, fiscalSign, ofdUrl, offline, printLines);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        KioskFiscalReceipt receipt = (KioskFiscalReceipt) value;
        KSerializer[] children = childSerializers();
        CompositeEncoder out = encoder.beginStructure(descriptor);
        out.encodeSerializableElement(descriptor, 0, children[0], receipt.status);
        out.encodeNullableSerializableElement(descriptor, 1, children[1], receipt.fiscalSign);
        out.encodeNullableSerializableElement(descriptor, 2, children[2], receipt.ofdUrl);
        out.encodeBooleanElement(descriptor, 3, receipt.offline);
        out.encodeSerializableElement(descriptor, 4, children[4], receipt.printLines);
        out.endStructure(descriptor);
    }
}
