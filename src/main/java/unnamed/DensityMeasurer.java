/*
 * Measures a single child with constraints built from the incoming ones and a value taken from
 * density, then lays the child out at its own measured size.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class DensityMeasurer implements Function3 {
    public final float density;

    public DensityMeasurer(float f) {
        this.density = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        lb5 measureScope = (lb5) obj;
        Constraints2 constraints2 = (Constraints2) obj2;
        fe1 constraints = (fe1) obj3;
        measureScope.getClass();
        constraints2.getClass();

        long a = constraints.a;
        // Clamped to at least 1, so a density that rounds to 0 still gives 1.
        int dp = Flows.round(this.density);
        if (dp < 1) {
            dp = 1;
        }
        IntPoint placeable = constraints2.measure(fe1.a(0, dp, 0, 0, 13, a));
        return measureScope.I(placeable.width, placeable.height, s42.X, new PlaceAction(placeable, 12));
    }
}
