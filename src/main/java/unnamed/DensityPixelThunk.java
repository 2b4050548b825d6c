/*
 * Captures a dp value and a UnitConverter as a no-argument function; invoke converts the value
 * with dpToPx and returns it boxed as a Float.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DensityPixelThunk implements Function0 {
    /**
     * Picks a switch branch in invoke, but both branches call dpToPx the same way, so it never
     * changes the result.
     */
    public final int kind;
    public final float dp;
    public final UnitConverter converter;

    public DensityPixelThunk(UnitConverter unitConverter, float f, int i) {
        this.kind = i;
        this.converter = unitConverter;
        this.dp = f;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        float f = this.dp;
        UnitConverter unitConverter = this.converter;
        float dpToPx;
        switch (i) {
            case 0:
                dpToPx = unitConverter.dpToPx(f);
                break;
            default:
                dpToPx = unitConverter.dpToPx(f);
                break;
        }
        return Float.valueOf(dpToPx);
    }
}
