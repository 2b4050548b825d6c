/*
 * Defines one abstract operation that applies a float amount and a packed long value to an l97
 * target.
 */
package unnamed;

public abstract class BrushApplier {
    public abstract void applyTo(float amount, long packed, l97 target);
}
