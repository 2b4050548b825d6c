/*
 * Library lazy values, split off KioskSerializerProvider2 (R8 had merged them there; indexes
 * kept). They build or read obfuscated library objects only (no app vocabulary).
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

public final class LibraryLazyValues implements Function0 {
    public final int index;

    public LibraryLazyValues(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        qx7 descriptor = null;
        switch (index) {
            case 9:
                return new LayoutNode2(3);
            case 10:
                return new aw4(0, 0);
            case 11:
                return new fy4(0, 0);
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
            case 20: {
                qc1 ignored = v35.a;
                return null;
            }
            case 21: {
                ga8 ignored = w35.a;
                return b03.k0;
            }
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
            case 27:
                return oh5.a;
        }
        return null;
    }
}
