/*
 * The sale engine's money state (com.calrorel.kiosk.engine.Money): none taken yet, taken, or not
 * known (the terminal's answer was lost). Written from its serializer, KioskSerializerProvider2
 * case 28 (serial names none, taken, unknown), and from Sale, which starts at NONE.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

public enum Money {
    NONE,
    TAKEN,
    UNKNOWN;

    public static final MoneyCompanion Companion = new MoneyCompanion();
    public static final Lazy serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new KioskSerializerProvider2(28));

    /** Money's companion: its serializer. */
    public static final class MoneyCompanion {
        public final KSerializer serializer() {
            return (KSerializer) Money.serializer.getValue();
        }
    }
}
