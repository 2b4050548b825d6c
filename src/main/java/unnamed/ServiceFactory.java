/*
 * Lazily produces singletons and serializers, picking the product by the id set at construction.
 * Most cases build a new object on each invoke, such as serializers, builders, or an executor.
 * Others return values already held in static fields. The enum cases give wk9.o a serial name, the
 * enum's constants and their wire names in the same order. Case 21 parses the running Java
 * version.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import android.graphics.PathMeasure;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.text.StringsKt;

public final class ServiceFactory implements Function0 {
    public final int id;

    /**
     * The sc6 argument is ignored, and this constructor always selects case 24.
     */
    public ServiceFactory(sc6 integration) {
        this.id = 24;
    }

    public ServiceFactory(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        // Any id outside 0 to 28 falls to the default branch.
        switch (this.id) {
            case 0:
                return u02.d(sw8.a(FrameUtils.START_TIME_MILLIS));
            case 1:
                return new kr7();
            case 2:
                it4 factory = new it4(19);
                u01 builder = new u01(1);
                // Binds a jr7 class key to the it4 factory before the builder produces the final
                // value.
                builder.b(Reflection.getOrCreateKotlinClass(jr7.class), factory);
                return builder.c();
            case 3:
                m90 scope = sc4.c(o42.X);
                // The scope from sc4.c is passed through sc4.i before it is returned.
                sc4.i(scope, null);
                return scope;
            case 4:
                return ga0.a;
            case 5:
                return k59.a;
            case 6:
                return new it5(new ht5());
            case 7:
                return new va0(new it5(new ht5()));
            case 8:
                // Both arrays hold one entry per constant, in values() order. Adding an enum
                // constant needs a matching wire name and a null annotation slot.
                return wk9.o("com.calrorel.client.api.models.OrderPaymentAggregateStatus", OrderPaymentAggregateStatus.values(), new String[]{"unpaid", "processing", "reserved", "paid", "refund_pending", "partially_refunded", "refunded", "reconciliation_required"}, new Annotation[][]{null, null, null, null, null, null, null, null});
            case 9:
                return wk9.o("com.calrorel.client.api.models.OrderStatus", OrderStatus.values(), new String[]{"awaiting_payment", "placed", "accepted", "preparing", "ready", "completed", "canceled"}, new Annotation[][]{null, null, null, null, null, null, null});
            case 10:
                return new xx5();
            case 11:
                // Case 28 builds the same kind of value but wraps the tn2 serializer with iu1.y0
                // first.
                return new qg1(Reflection.getOrCreateKotlinClass(tn2.class), tn2.Companion.serializer(), new KSerializer[0]);
            case 12:
                return new te(new PathMeasure());
            case 13:
                return wk9.o("com.calrorel.kiosk.engine.PaymentMethod", PaymentMethod.values(), new String[]{"card", "counter", "phone", "qr"}, new Annotation[][]{null, null, null, null});
            case 14:
                return new fp(kg3.a, 0);
            case 15:
                return new fp(gg3.a, 0);
            case 16:
                return ni4.Companion.serializer();
            case 17:
                return new fp(PendingKioskAnalyticsSessionSerializer.INSTANCE, 0);
            case 18:
                // Cases 18 and 20 only read a static field, which forces that class to initialise,
                // and then return null. Case 19 does the same but returns bp1.Z.
                qc1 instance = x46.a;
                return null;
            case 19:
                pq1 dispatcher = tv1.a;
                return bp1.Z;
            case 20:
                ga8 holder = h66.a;
                return null;
            case 21:
                String property = System.getProperty("java.version");
                // Calling getClass throws if the java.version property is missing.
                property.getClass();
                m66 version = m66.c;
                try {
                    // Splits on '-' or '_'. For example, "1.8.0_292" gives m66("1.8.0", 292) and
                    // "17.0.2" gives m66("17.0.2", -1). "21-ea" fails parseInt and falls back to
                    // m66.c.
                    List<String> parts = StringsKt.Y0(property, new char[]{'-', '_'});
                    if (parts.size() == 2) {
                        version = new m66(parts.get(0), Integer.parseInt(parts.get(1)));
                    } else {
                        version = new m66(property, -1);
                    }
                    return version;
                } catch (Throwable e) {
                    return version;
                }
            case 22:
                try {
                    kc7 companion = ud5.c;
                    // Any Throwable from va3.s produces null instead of propagating.
                    return va3.s("application/json; charset=utf-8");
                } catch (Throwable e) {
                    return null;
                }
            case 23:
                AtomicBoolean active = sc6.D0;
                return Boolean.TRUE;
            case 24:
                // Each invoke creates a new single-thread scheduled executor, with threads
                // supplied by sd0.
                return Executors.newSingleThreadScheduledExecutor(new sd0("PostHogReplayThread"));
            case 25:
                return new qg1(Reflection.getOrCreateKotlinClass(k79.class), k79.Companion.serializer(), new KSerializer[0]);
            case 26:
                return new fp(gr3.a, 0);
            case 27:
                return PostKioskOrderBodyInputPaymentMethod.Companion.serializer();
            case 28:
                return new qg1(Reflection.getOrCreateKotlinClass(tn2.class), BuiltinSerializersKt.getNullable(tn2.Companion.serializer()), new KSerializer[0]);
            default:
                return wk9.o("com.calrorel.client.api.models.PostKioskOrderBodyInput.PaymentMethod", PostKioskOrderBodyInputPaymentMethod.values(), new String[]{"counter", "terminal_card", "qr"}, new Annotation[][]{null, null, null});
        }
    }
}
