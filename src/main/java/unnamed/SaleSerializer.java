/*
 * Converts Sale objects to and from a structured form of 20 indexed elements through the
 * serialization library's Encoder and Decoder. One descriptor is built in the static initializer
 * and shared by every method. serialize reads all Sale fields, opens a structure, writes elements
 * 0 to 19 in index order and closes it. deserialize loops over whatever indices the decoder
 * reports, records each in a bitmask and passes the values and the mask to the Sale constructor.
 * The descriptor's names, the element indices and childSerializers must stay in the same order,
 * because index n means the same field in all three.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class SaleSerializer implements GeneratedSerializer {
    /**
     * Shared singleton; it is assigned in the static block before the descriptor is built, because
     * the descriptor constructor takes this instance.
     */
    public static final SaleSerializer INSTANCE;
    /**
     * Single descriptor with 20 elements, used by serialize, deserialize and getDescriptor, so
     * element indices stay consistent across all three.
     */
    private static final SerialDescriptor descriptor;

    /**
     * Every field is read into a local before beginStructure, then written by index. A Sale with
     * all default values writes only elements 0 to 2, unless composite.f(serialDescriptor) returns
     * true.
     */
    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The argument must be a Sale; any other type fails with ClassCastException at this cast.
        Sale sale = (Sale) obj;
        boolean guestLeft = sale.guestLeft;
        String note = sale.note;
        String rrn = sale.rrn;
        String resolvedBy = sale.resolvedBy;
        SaleResolution resolution = sale.resolution;
        SaleIssue issue = sale.issue;
        String orderRefusedCode = sale.orderRefusedCode;
        SaleRefusal refusal = sale.refusal;
        SerialDescriptor serialDescriptor = SaleSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // Lazy per-element serializers owned by Sale. Only slots 1, 3, 8, 9, 10, 11, 14 and 15 are
        // read here, and the rest of the elements use builtin or SaleRefusalSerializer instances
        // directly.
        Lazy[] $childSerializers = Sale.childSerializers;
        String saleId = sale.saleId;
        WaitReason waitReason = sale.waitReason;
        DeviceAvailability device = sale.device;
        ReceiptFact receipt = sale.receipt;
        Money money = sale.money;
        long enteredAt = sale.enteredAt;
        int attempt = sale.attempt;
        String orderNumber = sale.orderNumber;
        String orderId = sale.orderId;
        OrderStatus status = sale.step;
        // Elements 0 to 2 are always written with no default check. They are the three names
        // registered with false in the static block.
        composite.encodeStringElement(serialDescriptor, 0, saleId);
        composite.encodeSerializableElement(serialDescriptor, 1, (KSerializer) $childSerializers[1].getValue(), sale.route);
        composite.encodeLongElement(serialDescriptor, 2, sale.amountMinor);
        // From here on, each element is written only when composite.f(serialDescriptor) is true or
        // the value differs from its default. The default is DRAFT here, null for nullable fields,
        // 1 for attempt, 0 for enteredAt, the enum's NONE or FREE constant, and false for
        // guestLeft. For example, with f false, attempt 1 omits element 6 and attempt 2 writes it.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || status != OrderStatus.DRAFT) {
            composite.encodeSerializableElement(serialDescriptor, 3, (KSerializer) $childSerializers[3].getValue(), status);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || orderId != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, orderId);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 5) || orderNumber != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, orderNumber);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 6) || attempt != 1) {
            // The call order here puts the index first and the descriptor last, unlike the other
            // element writes.
            composite.encodeIntElement(serialDescriptor, 6, attempt);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 7) || enteredAt != 0L) {
            composite.encodeLongElement(serialDescriptor, 7, enteredAt);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 8) || money != Money.NONE) {
            composite.encodeSerializableElement(serialDescriptor, 8, (KSerializer) $childSerializers[8].getValue(), money);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 9) || receipt != ReceiptFact.NONE) {
            composite.encodeSerializableElement(serialDescriptor, 9, (KSerializer) $childSerializers[9].getValue(), receipt);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 10) || device != DeviceAvailability.FREE) {
            composite.encodeSerializableElement(serialDescriptor, 10, (KSerializer) $childSerializers[10].getValue(), device);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 11) || waitReason != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 11, (KSerializer) $childSerializers[11].getValue(), waitReason);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 12) || refusal != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 12, SaleRefusalSerializer.INSTANCE, refusal);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 13) || orderRefusedCode != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 13, StringSerializer.INSTANCE, orderRefusedCode);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 14) || issue != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 14, (KSerializer) $childSerializers[14].getValue(), issue);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 15) || resolution != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 15, (KSerializer) $childSerializers[15].getValue(), resolution);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 16) || resolvedBy != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 16, StringSerializer.INSTANCE, resolvedBy);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 17) || rrn != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 17, StringSerializer.INSTANCE, rrn);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 18) || note != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 18, StringSerializer.INSTANCE, note);
        }
        // guestLeft is written only when it is true, or when f returns true. A false flag never
        // appears in the output otherwise.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 19) || guestLeft) {
            composite.encodeBooleanElement(serialDescriptor, 19, guestLeft);
        }
        // Closes the structure opened above with the same descriptor, after every element write.
        composite.endStructure(serialDescriptor);
    }

    /**
     * Returns one serializer per element in index order, 0 to 19. Elements 4, 5 and 11 to 18 are
     * wrapped with getNullable so they accept null, and the Lazy slots are resolved through
     * getValue on each call.
     */
    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] $childSerializers = Sale.childSerializers;
        return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) $childSerializers[1].getValue(), LongSerializer.INSTANCE, (KSerializer) $childSerializers[3].getValue(), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), IntSerializer.INSTANCE, LongSerializer.INSTANCE, (KSerializer) $childSerializers[8].getValue(), (KSerializer) $childSerializers[9].getValue(), (KSerializer) $childSerializers[10].getValue(), BuiltinSerializersKt.getNullable((KSerializer) $childSerializers[11].getValue()), BuiltinSerializersKt.getNullable(SaleRefusalSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) $childSerializers[14].getValue()), BuiltinSerializersKt.getNullable((KSerializer) $childSerializers[15].getValue()), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE};
    }

    /**
     * Reads elements in whatever order decodeElementIndex reports them until it returns -1, then
     * builds the Sale. Elements never seen keep the starting values below (null, 0 or false), and
     * only the seen mask tells them apart from real values.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = SaleSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        Lazy[] $childSerializers = Sale.childSerializers;
        long enteredAt = 0L;
        long amountMinor = 0L;
        SaleRefusal refusal = null;
        WaitReason waitReason = null;
        DeviceAvailability device = null;
        ReceiptFact receipt = null;
        String orderRefusedCode = null;
        String orderNumber = null;
        Money money = null;
        // Bitmask of decoded elements: element n sets bit 1 << n. For example, elements 0, 2 and 6
        // give 1 | 4 | 0x40 = 0x45.
        int seen = 0;
        SaleIssue issue = null;
        String rrn = null;
        SaleResolution resolution = null;
        String resolvedBy = null;
        String note = null;
        String orderId = null;
        int attempt = 0;
        // The loop continues until case -1 clears this flag.
        boolean reading = true;
        String saleId = null;
        SaleRoute route = null;
        OrderStatus status = null;
        boolean guestLeft = false;
        while (reading) {
            // An index of -1 ends the loop, 0 to 19 select a field, and anything else leaves
            // through the default branch.
            int index = composite.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    saleId = composite.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    // The value read so far is passed as the previous-value argument of
                    // decodeSerializableElement, so a repeated index sees the earlier value.
                    route = composite.decodeSerializableElement(serialDescriptor, 1, (KSerializer) $childSerializers[1].getValue(), route);
                    seen |= 2;
                    break;
                case 2:
                    amountMinor = composite.decodeLongElement(serialDescriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    status = composite.decodeSerializableElement(serialDescriptor, 3, (KSerializer) $childSerializers[3].getValue(), status);
                    seen |= 8;
                    break;
                case 4:
                    orderId = composite.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, orderId);
                    seen |= 0x10;
                    break;
                case 5:
                    orderNumber = composite.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, orderNumber);
                    seen |= 0x20;
                    break;
                case 6:
                    attempt = composite.decodeIntElement(serialDescriptor, 6);
                    seen |= 0x40;
                    break;
                case 7:
                    enteredAt = composite.decodeLongElement(serialDescriptor, 7);
                    seen |= 0x80;
                    break;
                case 8:
                    money = composite.decodeSerializableElement(serialDescriptor, 8, (KSerializer) $childSerializers[8].getValue(), money);
                    seen |= 0x100;
                    break;
                case 9:
                    receipt = composite.decodeSerializableElement(serialDescriptor, 9, (KSerializer) $childSerializers[9].getValue(), receipt);
                    seen |= 0x200;
                    break;
                case 10:
                    device = composite.decodeSerializableElement(serialDescriptor, 10, (KSerializer) $childSerializers[10].getValue(), device);
                    seen |= 0x400;
                    break;
                case 11:
                    waitReason = composite.decodeNullableSerializableElement(serialDescriptor, 11, (KSerializer) $childSerializers[11].getValue(), waitReason);
                    seen |= 0x800;
                    break;
                case 12:
                    refusal = composite.decodeNullableSerializableElement(serialDescriptor, 12, SaleRefusalSerializer.INSTANCE, refusal);
                    seen |= 0x1000;
                    break;
                case 13:
                    orderRefusedCode = composite.decodeNullableSerializableElement(serialDescriptor, 13, StringSerializer.INSTANCE, orderRefusedCode);
                    seen |= 0x2000;
                    break;
                case 14:
                    issue = composite.decodeNullableSerializableElement(serialDescriptor, 14, (KSerializer) $childSerializers[14].getValue(), issue);
                    seen |= 0x4000;
                    break;
                case 15:
                    resolution = composite.decodeNullableSerializableElement(serialDescriptor, 15, (KSerializer) $childSerializers[15].getValue(), resolution);
                    seen |= 0x8000;
                    break;
                case 16:
                    resolvedBy = composite.decodeNullableSerializableElement(serialDescriptor, 16, StringSerializer.INSTANCE, resolvedBy);
                    seen |= 0x10000;
                    break;
                case 17:
                    rrn = composite.decodeNullableSerializableElement(serialDescriptor, 17, StringSerializer.INSTANCE, rrn);
                    seen |= 0x20000;
                    break;
                case 18:
                    note = composite.decodeNullableSerializableElement(serialDescriptor, 18, StringSerializer.INSTANCE, note);
                    seen |= 0x40000;
                    break;
                case 19:
                    guestLeft = composite.decodeBooleanElement(serialDescriptor, 19);
                    // The highest bit used is 0x80000 for element 19, so the mask always fits in
                    // an int.
                    seen |= 0x80000;
                    break;
                // An unknown index is reported to SerializerErrors.unknownField, and null is
                // returned without calling endStructure or building a Sale.
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        // endStructure runs only after the -1 index, once every element has been consumed.
        composite.endStructure(serialDescriptor);
        // The mask goes in first so the Sale constructor receives which of the 20 elements were
        // present along with the values.
        return new Sale(seen, saleId, route, amountMinor, status, orderId, orderNumber, attempt, enteredAt, money, receipt, device, waitReason, refusal, orderRefusedCode, issue, resolution, resolvedBy, rrn, note, guestLeft);
    }

    static {
        // The count 20 matches element indices 0 to 19 used by serialize and deserialize.
        SaleSerializer saleSerializer = new SaleSerializer();
        INSTANCE = saleSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.kiosk.engine.Sale", saleSerializer, 20);
        // Registration order fixes each name's index, so sale_id is 0 and guest_left is 19. The
        // first three carry false and the rest carry true, matching the always-written and the
        // conditionally written elements in serialize.
        pluginGeneratedSerialDescriptor.addElement("sale_id", false);
        pluginGeneratedSerialDescriptor.addElement("route", false);
        pluginGeneratedSerialDescriptor.addElement("amount_minor", false);
        pluginGeneratedSerialDescriptor.addElement("step", true);
        pluginGeneratedSerialDescriptor.addElement("order_id", true);
        pluginGeneratedSerialDescriptor.addElement("order_number", true);
        pluginGeneratedSerialDescriptor.addElement("attempt", true);
        pluginGeneratedSerialDescriptor.addElement("entered_at", true);
        pluginGeneratedSerialDescriptor.addElement("money", true);
        pluginGeneratedSerialDescriptor.addElement("receipt", true);
        pluginGeneratedSerialDescriptor.addElement("device", true);
        pluginGeneratedSerialDescriptor.addElement("wait_reason", true);
        pluginGeneratedSerialDescriptor.addElement("refusal", true);
        pluginGeneratedSerialDescriptor.addElement("order_refused_code", true);
        pluginGeneratedSerialDescriptor.addElement("issue", true);
        pluginGeneratedSerialDescriptor.addElement("resolution", true);
        pluginGeneratedSerialDescriptor.addElement("resolved_by", true);
        pluginGeneratedSerialDescriptor.addElement("rrn", true);
        pluginGeneratedSerialDescriptor.addElement("note", true);
        pluginGeneratedSerialDescriptor.addElement("guest_left", true);
        // Assigned only after all 20 names are registered.
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Always returns the same descriptor instance built in the static block.
     */
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
