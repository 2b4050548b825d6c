/*
 * Shared UI constants: two durations built with ValueUnits.fromInt, four float sizes, and two
 * millisecond time spans of 600 and 1200. The two time spans are computed once in the static
 * initializer.
 */
package unnamed;

public abstract class UiDimens {

    public static final long shortDuration = ValueUnits.fromInt(15);
    public static final long longDuration = ValueUnits.fromInt(20);
    public static final float size10 = 10.0F;
    public static final float size1 = 1.0F;
    public static final float size16 = 16.0F;
    public static final float size12 = 12.0F;
    public static final long delay600;
    public static final long delay1200;

    static {
        TimeSpanCompanion companion = TimeSpan.Companion;
        TimeUnitKind unit = TimeUnitKind.MILLISECONDS;
        delay600 = TimeSpans.of(600, unit);
        delay1200 = TimeSpans.of(1200, unit);
    }
}
