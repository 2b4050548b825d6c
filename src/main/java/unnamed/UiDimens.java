/*
 * Shared UI constants: two durations built with ValueUnits.fromInt, four float sizes, and two
 * millisecond time spans of 600 and 1200. The two time spans are computed once in the static
 * initializer.
 */
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;
import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public abstract class UiDimens {

    public static final long shortDuration = TextUnitKt.getSp(15);
    public static final long longDuration = TextUnitKt.getSp(20);
    public static final float size10 = 10.0F;
    public static final float size1 = 1.0F;
    public static final float size16 = 16.0F;
    public static final float size12 = 12.0F;
    public static final long delay600;
    public static final long delay1200;

    static {
        Duration.Companion companion = Duration.Companion;
        DurationUnit unit = DurationUnit.MILLISECONDS;
        delay600 = DurationKt.toDuration(600, unit);
        delay1200 = DurationKt.toDuration(1200, unit);
    }
}
