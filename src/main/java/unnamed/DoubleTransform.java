/*
 * Single-method contract mapping one double value to another double.
 */
package unnamed;

public interface DoubleTransform {
    double transform(double input);
}
