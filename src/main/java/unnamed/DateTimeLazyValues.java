/*
 * kotlinx-datetime's lazy values, split off SerializerFactory2 (R8 had merged them there; kinds
 * kept; ProviderFactory's version stands in DateTimeProviderFactory): 7 the TimeBased unit
 * descriptor, 14-16 and 27 format builders, 17-19 java.time offset formatters.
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
public final class DateTimeLazyValues implements Function0 {
    /**
     * Selects the case run by c; values outside 0 to 27 build the year-month formatter.
     */
    public final int kind;

    public DateTimeLazyValues(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int k = this.kind;
        Object obj = null;
        switch (k) {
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
            case 27: {
                // Builds the format in order: yk1.c, a '-' literal via iu1.b0, then yk1.f.
                ek9 desc = new ek9(new oo(0));
                yk1.c(desc);
                iu1.b0(desc, '-');
                yk1.f(desc);
                obj = new fk9(desc.build());
                break;
            }
        }
        return obj;
    }
}
