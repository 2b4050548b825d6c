/*
 * Lazily produces singletons and serializers, picking the product by the id set at construction.
 * Most cases build a new object on each invoke, such as serializers, builders, or an executor.
 * Others return values already held in static fields. The enum cases give wk9.o a serial name, the
 * enum's constants and their wire names in the same order. (The libraries' ids stand in
 * LibraryServiceFactory.)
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

    public ServiceFactory(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        // Any id outside 0 to 28 falls to the default branch.
        switch (this.id) {
            case 8:
                // Both arrays hold one entry per constant, in values() order. Adding an enum
                // constant needs a matching wire name and a null annotation slot.
                return wk9.o("com.calrorel.client.api.models.OrderPaymentAggregateStatus", OrderPaymentAggregateStatus.values(), new String[]{"unpaid", "processing", "reserved", "paid", "refund_pending", "partially_refunded", "refunded", "reconciliation_required"}, new Annotation[][]{null, null, null, null, null, null, null, null});
            case 9:
                return wk9.o("com.calrorel.client.api.models.OrderStatus", OrderStatus.values(), new String[]{"awaiting_payment", "placed", "accepted", "preparing", "ready", "completed", "canceled"}, new Annotation[][]{null, null, null, null, null, null, null});
            case 11:
                // Case 28 builds the same kind of value but wraps the tn2 serializer with iu1.y0
                // first.
                return new qg1(Reflection.getOrCreateKotlinClass(tn2.class), tn2.Companion.serializer(), new KSerializer[0]);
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
