/*
 * Kinds 0, 6 and the default of the R8-merged DrawOperation, moved here whole (see README
 * "R8-merged bags"): Compose's cached draw with a radial brush, a text input cursor event and a
 * solid colour holder.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One sink whose behaviour is picked by kind. value is the single captured long, read as a color,
 * a timestamp or a plain number depending on kind. Sizes and points arrive packed into a long: the
 * x or width float bits sit in the high 32 bits and the y or height bits in the low 32.
 */
public final class ComposeDrawOperation implements Function1 {
    public final int kind;
    public final long value;

    public ComposeDrawOperation(int kind, long value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object argObj) {
        switch (this.kind) {
            case 0: {
                g10 cacheScope = (g10) argObj;
                long sizePacked = cacheScope.R.d();
                long color = value;
                // This is half the packed width, so a width of 120 gives 60.
                float halfWidth = Float.intBitsToFloat((int) (sizePacked >> 32)) / 2.0f;
                ua brush = unnamed.DelayHelper.m(cacheScope, halfWidth);
                os colorHolder = new os(5, color);
                return cacheScope.a(new v9(halfWidth, brush, colorHolder, 0));
            }

            case 6: {
                ye6 builder = (ye6) argObj;
                long timestamp = this.value;
                he6 textEvent = new he6(k82.Cursor, timestamp, ge6.Middle, true);
                builder.a(ie6.a, textEvent);
                return Unit.INSTANCE;
            }

            // Every kind outside 0 to 11 lands here and yields a km6 holding value.
            default: {
                Float brushScale = (Float) argObj;
                long secondColor = value;
                return new km6(secondColor);
            }
        }
    }
}
