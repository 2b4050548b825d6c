package unnamed;

import kotlinx.serialization.internal.IntSerializer;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import java.lang.annotation.Annotation;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class KioskSerializerProvider2 implements Function0 {
    public final int index;

    public KioskSerializerProvider2(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        qx7 descriptor = null;
        switch (index) {
            case 0:
                return TerminalOrderStatus.Companion.serializer();
            case 1:
                return TerminalPaymentStatus.Companion.serializer();
            case 2:
                return wk9.o("com.calrorel.client.api.models.KioskTerminalPayment.OrderStatus", TerminalOrderStatus.values(), new String[]{"awaiting_payment", "placed", "accepted", "preparing", "ready", "completed", "canceled"}, new Annotation[][]{null, null, null, null, null, null, null});
            case 3:
                return wk9.o("com.calrorel.client.api.models.KioskTerminalPayment.PaymentStatus", TerminalPaymentStatus.values(), new String[]{"unpaid", "processing", "reserved", "paid", "refund_pending", "partially_refunded", "refunded", "reconciliation_required"}, new Annotation[][]{null, null, null, null, null, null, null, null});
            case 4:
                return new fp(KioskTerminalReceiptLineSerializer.instance, 0);
            case 5:
                return new fp(StringSerializer.INSTANCE, 0);
            case 6: {
                ConnectionKind[] modes = ConnectionKind.values();
                return new c72("com.calrorel.client.kiosk.KioskTillMode", modes);
            }
            case 7:
                return wk9.o("com.calrorel.client.api.models.KioskTillMode", ConnectionType.values(), new String[]{"bridge", "local_usb"}, new Annotation[][]{null, null});
            case 8:
                throw new IllegalStateException("Kiosk reference density is only available inside CalrorelTheme");
            case 9:
                return new LayoutNode2(3);
            case 10:
                return new aw4(0, 0);
            case 11:
                return new fy4(0, 0);
            case 12:
                return new fp(StringSerializer.INSTANCE, 0);
            case 13: {
                // Only the static field read is needed; its value is unused.
                qc1 ignored = b35.a;
                return null;
            }
            case 14: {
                ga8 ignored = c35.a;
                return jq.a;
            }
            case 15:
                return tq.a;
            case 16: {
                h35 builder = new h35(new oo(0));
                yk1.c(builder);
                iu1.b0(builder, '-');
                yk1.f(builder);
                iu1.b0(builder, '-');
                wk1.g(builder);
                return new i35(builder.build());
            }
            case 17: {
                h35 builder = new h35(new oo(0));
                yk1.c(builder);
                yk1.f(builder);
                wk1.g(builder);
                return new i35(builder.build());
            }
            case 18: {
                oo structure;
                n0 builder = new p35(structure = new oo(0));
                m0 dateFormat = (m0) j35.a.getValue();
                structure.f(((i35) dateFormat).a);
                iu1.W(builder, new Function1[]{new it4(8)}, new it4(9));
                l65 timeFormat = (l65) m65.a.getValue();
                structure.f(timeFormat.a);
                return new q35(builder.build());
            }
            case 19:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 20: {
                qc1 ignored = v35.a;
                return null;
            }
            case 21: {
                ga8 ignored = w35.a;
                return b03.k0;
            }
            case 22:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 23:
                return x73.a.k().d();
            case 24: {
                Set ignored = u55.W;
                return 0L;
            }
            case 25: {
                Set ignored = u55.W;
                return Unit.INSTANCE;
            }
            case 26: {
                oo structure;
                n0 builder = new k65(structure = new oo(0));
                vy5 padding;
                structure.f(new ix(new sw2(padding = vy5.ZERO)));
                iu1.b0(builder, ':');
                structure.f(new ix(new jg5(padding)));
                iu1.W(builder, new Function1[]{new it4(12)}, new it4(13));
                return new l65(builder.build());
            }
            case 27:
                return oh5.a;
            case 28:
                return wk9.o("com.calrorel.kiosk.engine.Money", MoneyState.values(), new String[]{"none", "taken", "unknown"}, new Annotation[][]{null, null, null});
            default: {
                SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                if (!StringsKt.isBlank("kotlinx.datetime.MonthBased")) {
                    l11 builder = new l11("kotlinx.datetime.MonthBased");
                    IntSerializer ignored = IntSerializer.INSTANCE;
                    builder.a("months", r83.b);
                    descriptor = new qx7("kotlinx.datetime.MonthBased", nc8.c, builder.c.size(), op.r0(typeParameters), builder);
                } else {
                    ca0.n("Blank serial names are prohibited");
                }
                return descriptor;
            }
        }
    }
}
