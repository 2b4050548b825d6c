/*
 * kotlinx-datetime's format builders, split off KioskSerializerProvider2 (R8 had merged them there;
 * indexes kept): 16 and 17 dates, 18 date-time, 26 time.
 */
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

public final class DateTimeFormatValues implements Function0 {
    public final int index;

    public DateTimeFormatValues(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        qx7 descriptor = null;
        switch (index) {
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
        }
        return descriptor;
    }
}
