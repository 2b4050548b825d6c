/*
 * Drawing callback whose behaviour is picked by kind: kind 0 configures a BorderScope from two
 * state holders, and any other kind draws one or two circles onto a DrawScopeOps using a colour
 * and a Dp radius read from them.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BorderDrawer implements Function1 {
    public final int kind;
    public final StateHolder3 first;
    public final StateHolder3 second;

    public BorderDrawer(StateHolder3 first, StateHolder3 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // unnamed.FloatSink
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        StateHolder3 secondState = this.second;
        StateHolder3 firstState = this.first;
        switch (i) {
            case 0:
                BorderScope borderScope = (BorderScope) obj;
                borderScope.getClass();
                float floatValue = ((Number) firstState.getValue()).floatValue();
                // Stroke width is the first state's value scaled by density, so 1.5 at density 2
                // gives 3.0; the top and bottom radii both take the second state's value unscaled.
                borderScope.setStrokeWidth(borderScope.density.getDensity() * floatValue);
                borderScope.setRadiusTop(((Number) secondState.getValue()).floatValue());
                borderScope.setRadiusBottom(((Number) secondState.getValue()).floatValue());
                return unit;
            default:
                DrawScopeOps drawScopeOps = (DrawScopeOps) obj;
                float dpToPx = drawScopeOps.dpToPx(2.0f);
                // The ring radius is half of defaultWidth in pixels minus half the 2 dp stroke;
                // with a 6 px stroke the radius shrinks by 3 px.
                DrawScopeOps.drawCircleDefault(drawScopeOps, ((ColorUtilsKt) firstState.getValue()).packedValue, drawScopeOps.dpToPx(ClickableKt.defaultWidth / 2.0f) - (dpToPx / 2.0f), 0L, new StrokeStyle2(dpToPx, 0.0f, 0, 0, null, 30), 108);
                // The second circle is drawn only when the second state's Dp is strictly positive;
                // zero or negative skips it.
                if (Dp.compare(((Dp) secondState.getValue()).value, 0.0f) > 0) {
                    DrawScopeOps.drawCircleDefault(drawScopeOps, ((ColorUtilsKt) firstState.getValue()).packedValue, drawScopeOps.dpToPx(((Dp) secondState.getValue()).value) - (dpToPx / 2.0f), 0L, NoOpSingleton.INSTANCE, 108);
                    return unit;
                }
                return unit;
        }
    }
}
