/*
 * Produces one value per call to c, chosen by kind. The values include enum serializers built by
 * wk9.o from serial names, fp wrappers around element serializers, a vector icon, java.time
 * formatters, a disk cache sized from the volume, and the current time. Most cases build a new
 * object on every call. Any kind outside 0 to 27 yields the year-month formatter.
 */
package unnamed;

import kotlinx.serialization.internal.LongSerializer;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import android.os.StatFs;

import java.io.File;
import java.lang.annotation.Annotation;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.SignStyle;
import java.time.temporal.ChronoField;
import java.util.Objects;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Groups several factory lambdas; {@code kind} selects which value is created.
 */
public final class SerializerFactory2 implements Function0 {
    /**
     * Selects the case run by c; values outside 0 to 27 build the year-month formatter.
     */
    public final int kind;

    public SerializerFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int k = this.kind;
        Object obj = null;
        switch (k) {
            case 0:
                // wk9.o pairs each enum constant, in values() order, with the serial name and
                // annotation array at the same index; every call here keeps the three arrays the
                // same length.
                obj = wk9.o("com.calrorel.client.api.models.TillOrderInstruction.CloseBy", TillOrderCloseBy.values(),
                        new String[]{"kiosk", "cashier"}, new Annotation[][]{null, null});
                break;
            case 1:
                obj = wk9.o("com.calrorel.client.api.models.TillOrderInstruction.Provider", TillOrderProvider.values(),
                        new String[]{"quickresto"}, new Annotation[][]{null});
                break;
            case 2:
                obj = new fp(TillOrderItemSerializer.INSTANCE, 0);
                break;
            case 3:
                obj = new fp(TillOrderInstructionSerializer.INSTANCE, 0);
                break;
            case 4:
                // Returns the companion's serializer instead of building one as case 5 does.
                obj = TillOrderPaymentMethod.Companion.serializer();
                break;
            case 5:
                obj = wk9.o("com.calrorel.client.api.models.TillOrderPayment.Method", TillOrderPaymentMethod.values(),
                        new String[]{"terminal_card", "cash", "cashier"}, new Annotation[][]{null, null, null});
                break;
            case 6:
                obj = wk9.o("com.calrorel.kiosk.till.TillVat", TillVat.values(),
                        new String[]{"none", "vat0", "vat5", "vat7", "vat10", "vat20", "vat22", "vat110", "vat120"},
                        new Annotation[][]{null, null, null, null, null, null, null, null, null});
                break;
            case 8: {
                // The path commands run in order into oo; a43.d adds that path with the g78 fill
                // to the builder, and e() returns the finished vector.
                a43 imageVectorBuilder = new a43("Translate", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                g78 fill = new g78(p51.b);
                int ignored = ha9.a;
                oo path = new oo(3);
                path.s(5.0f, 8.0f);
                path.r(6.0f, 6.0f);
                path.s(4.0f, 14.0f);
                path.r(6.0f, -6.0f);
                path.r(2.0f, -3.0f);
                path.s(2.0f, 5.0f);
                path.p(12.0f);
                path.s(7.0f, 2.0f);
                path.p(1.0f);
                path.s(22.0f, 22.0f);
                path.r(-5.0f, -10.0f);
                path.r(-5.0f, 10.0f);
                path.s(14.0f, 18.0f);
                path.p(6.0f);
                a43.d(imageVectorBuilder, path.a, null, fill, 2.0f, 1, 1, 4.0f);
                obj = imageVectorBuilder.e();
                break;
            }
            case 9:
                obj = u02.d(sw8.a(as7.a));
                break;
            case 10:
                obj = new a49(d49.d, d49.e, d49.f, d49.g, d49.h, d49.i, d49.m, d49.n, d49.o, d49.a, d49.b, d49.c,
                        d49.j, d49.k, d49.l);
                break;
            case 11:
                obj = wk9.o("com.calrorel.client.api.models.UpsaleExperimentGroup", UpsaleExperimentGroup.values(),
                        new String[]{"treatment", "control"}, new Annotation[][]{null, null});
                break;
            case 12:
                obj = wk9.o("com.calrorel.client.api.models.UpsalePlacement", UpsalePlacement.values(),
                        new String[]{"after_product_add", "cart"}, new Annotation[][]{null, null});
                break;
            case 13:
                obj = wk9.o("com.calrorel.client.api.models.UpsalePlacementInput", UpsalePlacementInput.values(),
                        new String[]{"after_product_add", "cart"}, new Annotation[][]{null, null});
                break;
            case 21: {
                int[] ignored = rk1.a;
                // Returns the current wall-clock time in milliseconds, boxed as a Long.
                obj = System.currentTimeMillis();
                break;
            }
            case 22:
                obj = new fp(OptionItemSerializer.INSTANCE, 0);
                break;
            case 23:
                obj = new fp(OptionValueSerializer.INSTANCE, 0);
                break;
            case 24:
                obj = wk9.o("com.calrorel.kiosk.engine.WaitReason", WaitReason.values(),
                        new String[]{"till_busy", "shift_change", "searching"}, new Annotation[][]{null, null, null});
                break;
            case 25:
                // Cases 25 and 26 build identical fp wrappers around wb8.a.
                obj = new fp(StringSerializer.INSTANCE, 0);
                break;
            case 26:
                obj = new fp(StringSerializer.INSTANCE, 0);
                break;
            default:
                // The year takes 4 to 10 digits and gets a sign only when it exceeds the 4-digit
                // pad, followed by a dash and a two-digit month.
                obj = new DateTimeFormatterBuilder().parseCaseInsensitive()
                        .appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD).appendLiteral('-')
                        .appendValue(ChronoField.MONTH_OF_YEAR, 2).toFormatter();
                break;
        }
        return obj;
    }
}
