/*
 * Converts TillOrderFiscal to and from the Fiscal structure of a till plan, which has three
 * optional fields: organization_id_to_device, force_print_check and client_address. deserialize
 * accepts them in any order, leaves unread ones at their local starting values and reports which
 * ones arrived through mask. serialize leaves out a field whose value matches the compared
 * default, unless the encoder asks for defaults. The map serializer comes lazily from
 * TillOrderFiscal.childSerializers.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Map;
import kotlin.Lazy;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class QuickRestoFiscalSerializer implements GeneratedSerializer {
    public static final QuickRestoFiscalSerializer INSTANCE = new QuickRestoFiscalSerializer();
    private static final SerialDescriptor descriptor;

    static {
        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.kiosk.quickresto.QuickRestoTillPlan.Fiscal", INSTANCE, 3);
        // true marks each element as optional, so input may omit any of them.
        pluginGeneratedSerialDescriptor.addElement("organization_id_to_device", true);
        pluginGeneratedSerialDescriptor.addElement("force_print_check", true);
        pluginGeneratedSerialDescriptor.addElement("client_address", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        final SerialDescriptor descriptor = QuickRestoFiscalSerializer.descriptor;
        final CompositeDecoder structure = decoder.beginStructure(descriptor);
        final Lazy[] childSerializers = TillOrderFiscal.childSerializers;
        boolean reading = true;
        // Bits 1, 2 and 4 mark organization_id_to_device, force_print_check and client_address;
        // input holding only client_address gives mask 4.
        int mask = 0;
        boolean forcePrintCheck = false;
        Map organizationIdToDevice = null;
        String clientAddress = null;
        while (reading) {
            int index = structure.decodeElementIndex(descriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                organizationIdToDevice = structure.decodeSerializableElement(descriptor, 0, (KSerializer) childSerializers[0].getValue(), organizationIdToDevice);
                mask |= 1;
            } else if (index == 1) {
                forcePrintCheck = structure.decodeBooleanElement(descriptor, 1);
                mask |= 2;
            } else if (index == 2) {
                clientAddress = structure.decodeStringElement(descriptor, 2);
                mask |= 4;
            } else {
                // Unknown indices go to throwUnknownField; the null return is reached only if that
                // call returns.
                SerializationErrors.unknownField(index);
                return null;
            }
        }
        structure.endStructure(descriptor);
        return new TillOrderFiscal(mask, organizationIdToDevice, forcePrintCheck, clientAddress);
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        TillOrderFiscal input = (TillOrderFiscal) object;
        // The three fields are read up front, so each write below compares a local value against
        // its default.
        final String clientAddress = input.clientAddress;
        final boolean forcePrintCheck = input.forcePrintCheck;
        final Map organizationIdToDevice = input.organizationIdToDevice;
        final SerialDescriptor descriptor = QuickRestoFiscalSerializer.descriptor;
        final CompositeEncoder structure = encoder.beginStructure(descriptor);
        final Lazy[] childSerializers = TillOrderFiscal.childSerializers;
        // fields are written only when they differ from their defaults, unless defaults must be encoded
        if (structure.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(organizationIdToDevice, MapsKt.emptyMap())) {
            structure.encodeSerializableElement(descriptor, 0, (KSerializer) childSerializers[0].getValue(), organizationIdToDevice);
        }
        // The value compared for force_print_check is true: false is always written, and true is
        // left out unless defaults are encoded.
        if (structure.shouldEncodeElementDefault(descriptor, 1) || !forcePrintCheck) {
            structure.encodeBooleanElement(descriptor, 1, forcePrintCheck);
        }
        // An empty clientAddress is left out, so "" produces no client_address element, while any
        // other string is written.
        if (structure.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(clientAddress, "")) {
            structure.encodeStringElement(descriptor, 2, clientAddress);
        }
        structure.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Follows descriptor indices 0 to 2; none is wrapped as nullable, which matches the plain
        // encode calls in serialize.
        return new KSerializer[]{(KSerializer) TillOrderFiscal.childSerializers[0].getValue(), BooleanSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return QuickRestoFiscalSerializer.descriptor;
    }
}
