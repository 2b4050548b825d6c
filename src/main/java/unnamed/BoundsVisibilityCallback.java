/*
 * Keeps a jn4 boolean in step with whether an o14's bounds pass a range test. invoke takes the
 * o14, gets a v16 from ts2.j(coordinates, true), and compares its fields against 0 and against
 * maxLeft and maxTop. It then writes the result into the jn4. Case 0 and the default branch run
 * the same test, so the value of variant does not change the outcome.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoundsVisibilityCallback implements Function1 {
    public final int variant;
    public final float maxLeft;
    public final float maxTop;
    public final jn4 visible;

    public BoundsVisibilityCallback(float maxLeft, float maxTop, jn4 visible, int variant) {
        this.variant = variant;
        this.maxLeft = maxLeft;
        this.maxTop = maxTop;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.variant;
        Unit unit = Unit.INSTANCE;
        boolean isVisible = true;
        jn4 state = this.visible;
        float maxTop = this.maxTop;
        float maxLeft = this.maxLeft;
        o14 coordinates = (o14) object;
        switch (kind) {
            case 0: {
                v16 bounds = ts2.j(coordinates, true);
                // The result is true only when coordinates.p() holds, bounds.c and bounds.d are
                // above 0, bounds.a is below maxLeft and bounds.b is below maxTop. For example,
                // with maxLeft 100 and bounds.a 120, the result is false.
                if (!coordinates.p() || !(bounds.c > 0.0f) || !(bounds.a < maxLeft) || !(bounds.d > 0.0f) || !(bounds.b < maxTop)) {
                    isVisible = false;
                }
                // The state is written only when its value differs, so an unchanged result never
                // causes a write.
                if (((Boolean) state.getValue()).booleanValue() != isVisible) {
                    state.setValue(Boolean.valueOf(isVisible));
                }
                return unit;
            }
            default: {
                v16 bounds = ts2.j(coordinates, true);
                if (!coordinates.p() || !(bounds.c > 0.0f) || !(bounds.a < maxLeft) || !(bounds.d > 0.0f) || !(bounds.b < maxTop)) {
                    isVisible = false;
                }
                if (((Boolean) state.getValue()).booleanValue() != isVisible) {
                    state.setValue(Boolean.valueOf(isVisible));
                }
                return unit;
            }
        }
    }
}
