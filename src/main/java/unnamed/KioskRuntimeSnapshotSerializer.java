/*
 * Converts KioskRuntimeSnapshot to and from kotlinx.serialization formats using a fixed
 * seven-element descriptor. deserialize reads elements in whatever order the decoder yields them
 * and records each one in a bitmask. It then passes that mask, with the values, to the snapshot
 * constructor. serialize always writes the six plain fields but writes the mode only
 * conditionally. deserialize, serialize and childSerializers all take the mode serializer lazily
 * from index 6 of KioskRuntimeSnapshot.childSerializers.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class KioskRuntimeSnapshotSerializer implements GeneratedSerializer {
    public static final KioskRuntimeSnapshotSerializer INSTANCE = new KioskRuntimeSnapshotSerializer();
    /**
     * Built once in the static block. Element indices 0 to 6 here must match the case numbers in
     * deserialize and the index arguments in serialize.
     */
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor cd = new PluginGeneratedSerialDescriptor("com.calrorel.client.kiosk.KioskRuntimeSnapshot", INSTANCE, 7);
        cd.addElement("kioskId", false);
        cd.addElement("companyId", false);
        cd.addElement("name", false);
        cd.addElement("isLocked", false);
        cd.addElement("revision", false);
        cd.addElement("updatedAtIso", false);
        // Only mode is flagged optional, so a decoder may omit it, while the other six elements
        // are expected.
        cd.addElement("mode", true);
        descriptor = cd;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
        Lazy[] serializers = KioskRuntimeSnapshot.childSerializers;
        boolean decoding = true;
        // Bit n is set when element n is read: kioskId gives 1, companyId 2, and so on up to 64
        // for mode, so a complete record ends with 127. Any element that is not read keeps its
        // zero or null starting value.
        int seen = 0;
        long revision = 0;
        String name = null;
        String updatedAtIso = null;
        int kioskId = 0;
        int companyId = 0;
        boolean isLocked = false;
        DeviceMode mode = null;
        // The decoder returns -1 once no elements remain, which ends the loop.
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    kioskId = compositeDecoder.decodeIntElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    companyId = compositeDecoder.decodeIntElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    name = compositeDecoder.decodeStringElement(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    isLocked = compositeDecoder.decodeBooleanElement(desc, 3);
                    seen |= 8;
                    break;
                case 4:
                    revision = compositeDecoder.decodeLongElement(desc, 4);
                    seen |= 16;
                    break;
                case 5:
                    updatedAtIso = compositeDecoder.decodeStringElement(desc, 5);
                    seen |= 32;
                    break;
                case 6:
                    // The current mode is passed as the previous value; it is null unless index 6
                    // appeared earlier in the same input.
                    mode = (DeviceMode) compositeDecoder.decodeSerializableElement(desc, 6, (KSerializer) serializers[6].getValue(), mode);
                    seen |= 64;
                    break;
                default:
                    // An index outside 0 to 6 goes to unknownField, and if that call returns, null
                    // is returned in place of a snapshot.
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        compositeDecoder.endStructure(desc);
        // The mask comes first, followed by the seven values in descriptor order.
        return new KioskRuntimeSnapshot(seen, kioskId, companyId, name, isLocked, revision, updatedAtIso, mode);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        KioskRuntimeSnapshot snapshot = (KioskRuntimeSnapshot) value;
        // getClass() throws NullPointerException for a null value before any output is started.
        snapshot.getClass();
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        Lazy[] serializers = KioskRuntimeSnapshot.childSerializers;
        int kioskId = snapshot.kioskId;
        DeviceMode mode = snapshot.mode;
        // Elements 0 to 5 are always written, in index order.
        output.encodeIntElement(desc, 0, kioskId);
        output.encodeIntElement(desc, 1, snapshot.companyId);
        output.encodeStringElement(desc, 2, snapshot.name);
        output.encodeBooleanElement(desc, 3, snapshot.isLocked);
        output.encodeLongElement(desc, 4, snapshot.revision);
        output.encodeStringElement(desc, 5, snapshot.updatedAtIso);
        // The mode is only written when it differs from its default or defaults are encoded.
        if (output.shouldEncodeElementDefault(desc, 6) || mode != DeviceMode.ORDERING) {
            output.encodeSerializableElement(desc, 6, (KSerializer) serializers[6].getValue(), mode);
        }
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] serializers = KioskRuntimeSnapshot.childSerializers;
        // Entries follow the descriptor order. Only index 6 needs the lazily built serializer; the
        // rest are the built-in int, string, boolean and long serializers.
        return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer) serializers[6].getValue()};
    }
}
