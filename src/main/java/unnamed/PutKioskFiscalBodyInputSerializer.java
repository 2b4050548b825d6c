/*
 * PutKioskFiscalBodyInput's serializer (in no file), written from the model: one required element,
 * vat (KioskFiscalVatInput, the build's FiscalVat).
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class PutKioskFiscalBodyInputSerializer implements GeneratedSerializer {
    public static final PutKioskFiscalBodyInputSerializer INSTANCE = new PutKioskFiscalBodyInputSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.PutKioskFiscalBodyInput", INSTANCE, 1);
        generated.addElement("vat", false);
        descriptor = generated;
    }

    @Override
    public final Object deserialize(Decoder input) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder decoder = input.beginStructure(desc);
        KSerializer vatSerializer = (KSerializer) PutKioskFiscalBodyInput.childSerializers[0].getValue();
        int seen = 0;
        FiscalVat vat = null;
        while (true) {
            int index = decoder.decodeElementIndex(desc);
            if (index == -1) {
                break;
            }
            if (index != 0) {
                SerializationErrors.unknownField(index);
                return null;
            }
            vat = decoder.decodeSerializableElement(desc, 0, vatSerializer, vat);
            seen |= 1;
        }
        decoder.endStructure(desc);
        return new PutKioskFiscalBodyInput(seen, vat);
    }

    @Override
    public final void serialize(Encoder output, Object value) {
        SerialDescriptor desc = descriptor;
        CompositeEncoder encoder = output.beginStructure(desc);
        encoder.encodeSerializableElement(desc, 0, (KSerializer) PutKioskFiscalBodyInput.childSerializers[0].getValue(), ((PutKioskFiscalBodyInput) value).vat);
        encoder.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{(KSerializer) PutKioskFiscalBodyInput.childSerializers[0].getValue()};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
