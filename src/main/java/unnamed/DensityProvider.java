/*
 * Supplies a density converter, a layout direction and a packed size together.
 */
package unnamed;

public abstract interface DensityProvider {


    UnitConverter getDensity();
    LayoutDirection getLayoutDirection();
    long getPackedSize();
}
