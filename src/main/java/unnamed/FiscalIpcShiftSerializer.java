/*
 * Converts a fiscal shift record to and from its serialized form. The record has seven elements:
 * state, number, expiry time, open receipt, serial, taxations and a taxations-read flag.
 * Deserialization accepts elements in any order and records which arrived in a bitmask passed to
 * ShiftInfo. Serialization always writes state and writes each other element only when it differs
 * from its default, or when the encoder requests defaults. Element indices in both directions, and
 * in childSerializers, must match the order in the static descriptor.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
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

public final class FiscalIpcShiftSerializer implements GeneratedSerializer {
    public static final FiscalIpcShiftSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final Object deserialize(Decoder d) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder dec = d.beginStructure(desc);

        // These initial values are what ShiftInfo receives for elements the input lacks.
        int state = 0;
        int number = 0;
        long expiresAt = 0L;
        int openReceipt = 0;
        String serial = null;
        int taxations = 0;
        boolean taxationsRead = false;

        // Bits 1, 2, 4, 8, 16, 32 and 64 mark elements 0 to 6. Reading only state and serial gives
        // 1|16 = 17.
        int bitmask = 0;
        boolean loop = true;

        while (loop) {
            int idx = dec.decodeElementIndex(desc);

            switch (idx) {
                // The decoder returns -1 once no elements remain.
                case -1:
                    loop = false;
                    break;

                case 0:
                    state = dec.decodeIntElement(desc, 0);
                    bitmask |= 1;
                    break;

                case 1:
                    number = dec.decodeIntElement(desc, 1);
                    bitmask |= 2;
                    break;

                case 2:
                    expiresAt = dec.decodeLongElement(desc, 2);
                    bitmask |= 4;
                    break;

                case 3:
                    openReceipt = dec.decodeIntElement(desc, 3);
                    bitmask |= 8;
                    break;

                case 4:
                    serial = dec.decodeStringElement(desc, 4);
                    bitmask |= 16;
                    break;

                case 5:
                    taxations = dec.decodeIntElement(desc, 5);
                    bitmask |= 32;
                    break;

                case 6:
                    taxationsRead = dec.decodeBooleanElement(desc, 6);
                    bitmask |= 64;
                    break;

                default:
                    // Any index outside 0..6 is reported as an unknown field.
                    SerializationErrors.unknownField(idx);
                    return null;
            }
        }

        dec.endStructure(desc);

        // Only state is required; an element the input lacks keeps ShiftInfo's default.
        if ((bitmask & 1) == 0) {
            SerializationErrors.throwMissingFieldException(bitmask, 1, desc);
        }
        return new ShiftInfo(
                state,
                number,
                expiresAt,
                openReceipt,
                (bitmask & 16) == 0 ? "" : serial,
                taxations,
                taxationsRead
        );
    }

    @Override
    public final void serialize(Encoder e, Object v) {
        ShiftInfo data = (ShiftInfo) v;
        SerialDescriptor desc = descriptor;

        CompositeEncoder enc = e.beginStructure(desc);

        // state is written unconditionally because it is the only required element.
        enc.encodeIntElement(desc, 0, data.status);

        // A number of 0 is dropped unless defaults are requested. The checks below follow the same
        // rule using 0L, the default serial, 0 and false.
        if (enc.shouldEncodeElementDefault(desc, 1) || data.shiftNumber != 0) {
            enc.encodeIntElement(desc, 1, data.shiftNumber);
        }

        if (enc.shouldEncodeElementDefault(desc, 2) || data.deadlineMillis != 0L) {
            enc.encodeLongElement(desc, 2, data.deadlineMillis);
        }

        if (enc.shouldEncodeElementDefault(desc, 3) || data.getReceipt() != 0) {
            enc.encodeIntElement(desc, 3, data.getReceipt());
        }

        if (enc.shouldEncodeElementDefault(desc, 4) ||
                !Intrinsics.areEqual(data.getSerial(), "")) {
            enc.encodeStringElement(desc, 4, data.getSerial());
        }

        if (enc.shouldEncodeElementDefault(desc, 5) || data.getTaxation() != 0) {
            enc.encodeIntElement(desc, 5, data.getTaxation());
        }

        if (enc.shouldEncodeElementDefault(desc, 6) || data.getTaxationKnown()) {
            enc.encodeBooleanElement(desc, 6, data.getTaxationKnown());
        }

        enc.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        IntSerializer i = IntSerializer.INSTANCE;
        LongSerializer l = LongSerializer.INSTANCE;
        StringSerializer s = StringSerializer.INSTANCE;
        BooleanSerializer b = BooleanSerializer.INSTANCE;

        // Types line up with the descriptor: ints at 0, 1, 3 and 5, a long at 2, a string at 4 and
        // a boolean at 6.
        KSerializer[] arr = new KSerializer[7];
        arr[0] = i;
        arr[1] = i;
        arr[2] = l;
        arr[3] = i;
        arr[4] = s;
        arr[5] = i;
        arr[6] = b;

        return arr;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        FiscalIpcShiftSerializer serializer = new FiscalIpcShiftSerializer();
        INSTANCE = serializer;

        PluginGeneratedSerialDescriptor desc =
                new PluginGeneratedSerialDescriptor(
                        "com.calrorel.kiosk.till.FiscalIpcShift",
                        serializer,
                        7
                );

        // The first argument is the optional flag, so only state must be present in the input.
        desc.addElement("state", false);
        desc.addElement("number", true);
        desc.addElement("expires_at", true);
        desc.addElement("open_receipt", true);
        desc.addElement("serial", true);
        desc.addElement("taxations", true);
        desc.addElement("taxations_read", true);

        descriptor = desc;
    }
}
