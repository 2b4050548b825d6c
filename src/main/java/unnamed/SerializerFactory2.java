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
            case 7: {
                SerialDescriptor[] arr2 = new SerialDescriptor[0];
                // The descriptor is built only when dc8.N0 reports the name as not blank. It has
                // one element, nanoseconds, described by w75.b, and no type parameters; otherwise
                // ca0.n gets the blank-name message and no descriptor is assigned.
                if (!StringsKt.isBlank("kotlinx.datetime.TimeBased")) {
                    l11 builder = new l11("kotlinx.datetime.TimeBased");
                    w75 ls = LongSerializer.INSTANCE;
                    builder.a("nanoseconds", w75.b);
                    obj = new qx7("kotlinx.datetime.TimeBased", nc8.c, builder.c.size(), op.r0(arr2), builder);
                } else {
                    ca0.n("Blank serial names are prohibited");
                }
                break;
            }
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
            case 14: {
                n0 builder2 = new h89(new oo(0));
                // Cases 14 and 15 differ only in the ConsoleLogger kinds passed to iu1.W.
                iu1.W(builder2, new Function1[]{new ConsoleLogger(6)}, new ConsoleLogger(7));
                obj = new i89(builder2.build());
                break;
            }
            case 15: {
                n0 builder5 = new h89(new oo(0));
                iu1.W(builder5, new Function1[]{new ConsoleLogger(8)}, new ConsoleLogger(9));
                obj = new i89(builder5.build());
                break;
            }
            case 16: {
                oo coll = new oo(0);
                vy5 zero;
                // Both entries are built from the same vy5.ZERO value.
                coll.f(new j38(new ix(new p89(zero = vy5.ZERO))));
                coll.f(new ix(new m89(zero)));
                obj = new i89(new pa0(Objects.requireNonNull(coll.a)));
                break;
            }
            case 17:
                // Cases 17 to 19 all parse case-insensitively; 18 and 19 print a zero offset as Z
                // and +0000.
                obj = new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffsetId().toFormatter();
                break;
            case 18:
                obj = new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHmmss", "Z").toFormatter();
                break;
            case 19:
                obj = new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHMM", "+0000").toFormatter();
                break;
            case 20: {
                qe3 fs = wc2.X;
                t16 path2 = wc2.Y.e("coil3_disk_cache");
                // This 10 MiB default stays in place when the volume lookup throws.
                long maxSize = 10485760L;
                try {
                    File file = path2.toFile();
                    // The mkdir result is ignored; StatFs needs an existing path, and any
                    // exception keeps the default size.
                    file.mkdir();
                    String path3 = file.getAbsolutePath();
                    StatFs statFs = new StatFs(path3);
                    long blockCount = statFs.getBlockCountLong();
                    long blockSize = statFs.getBlockSizeLong();
                    double percent = 0.02d;
                    // The volume size is block count times block size; a 64 GiB volume gives about
                    // 1.28 GiB at 2 percent, clamped to 250 MiB, while a 256 MiB one gives 5.12
                    // MiB, raised to 10 MiB.
                    double total = (double) (blockCount * blockSize);
                    // 2% of the volume, kept between 10 MiB and 250 MiB.
                    maxSize = k83.l((long) (total * percent), 10485760L, 262144000L);
                } catch (Exception e) {
                }
                obj = new p67(maxSize, fs, path2);
                break;
            }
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
            case 27: {
                // Builds the format in order: yk1.c, a '-' literal via iu1.b0, then yk1.f.
                ek9 desc = new ek9(new oo(0));
                yk1.c(desc);
                iu1.b0(desc, '-');
                yk1.f(desc);
                obj = new fk9(desc.build());
                break;
            }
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
