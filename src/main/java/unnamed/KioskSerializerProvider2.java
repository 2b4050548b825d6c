/*
 * Supplies one serializer or descriptor lazily, chosen by the index fixed at construction, so one
 * class can back many lazy slots. Most indices yield enum or list serializers, and index 8 throws
 * instead. Every index without its own case builds a class descriptor named
 * kotlinx.datetime.MonthBased.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import java.lang.annotation.Annotation;

public final class KioskSerializerProvider2 implements Function0 {
    public final int index;

    public KioskSerializerProvider2(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        SerialDescriptor descriptor = null;
        switch (index) {
            case 0:
                return KioskTerminalPaymentOrderStatus.serializer();
            case 1:
                return KioskTerminalPaymentStatus.serializer();
            case 2:
                // Marked enum serializers pair constant i with name i. The names and the empty
                // annotation slots must keep the same count and order as values(), here seven of
                // each.
                return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.KioskTerminalPayment.OrderStatus", KioskTerminalPaymentOrderStatus.values(), new String[]{"awaiting_payment", "placed", "accepted", "preparing", "ready", "completed", "canceled"}, new Annotation[][]{null, null, null, null, null, null, null});
            case 3:
                // Eight wire names for the payment status constants, matched by position.
                return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.KioskTerminalPayment.PaymentStatus", KioskTerminalPaymentStatus.values(), new String[]{"unpaid", "processing", "reserved", "paid", "refund_pending", "partially_refunded", "refunded", "reconciliation_required"}, new Annotation[][]{null, null, null, null, null, null, null, null});
            case 4:
                // Each list element is encoded by the receipt line serializer.
                return new ArrayListSerializer(KioskTerminalReceiptLineSerializer.INSTANCE);
            case 5:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 6: {
                TransportMode[] modes = TransportMode.values();
                // A simple enum serializer writes each constant by its declared name, so renaming
                // a constant changes the wire form.
                return EnumsKt.createSimpleEnumSerializer("com.calrorel.client.kiosk.KioskTillMode", modes);
            }
            case 7:
                // Only two constants map here, bridge and then local_usb, by ordinal.
                return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.KioskTillMode", ConnectionType.values(), new String[]{"bridge", "local_usb"}, new Annotation[][]{null, null});
            case 8:
                // Any read with index 8 fails every time, so no lazy slot may be built with it and
                // then read.
                throw new IllegalStateException("Kiosk reference density is only available inside CalrorelTheme");
            case 12:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 28:
                // Three wire names, none, taken and unknown, in constant order.
                return EnumsKt.createMarkedEnumSerializer("com.calrorel.kiosk.engine.Money", Money.values(), new String[]{"none", "taken", "unknown"}, new Annotation[][]{null, null, null});
            default: {
                SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                if (!StringsKt.isBlank("kotlinx.datetime.MonthBased")) {
                    ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder("kotlinx.datetime.MonthBased");
                    IntSerializer ignored = IntSerializer.INSTANCE;
                    // The descriptor has no type parameters and one element, months, encoded as a
                    // required Int. The element count passed below is read back from the builder,
                    // giving 1.
                    builder.element("months", IntSerializer.INSTANCE.getDescriptor(), CollectionsKt.emptyList(), false);
                    descriptor = new SerialDescriptorImpl("kotlinx.datetime.MonthBased", StructureKind.CLASS.INSTANCE, builder.getElementNames$kotlinx_serialization_core().size(), ArraysKt.toList(typeParameters), builder);
                } else {
                    ErrorLog.log("Blank serial names are prohibited");
                }
                return descriptor;
            }
        }
    }
}
