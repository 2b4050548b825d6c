/*
 * Function shape that takes four int arguments and returns one int.
 */
package unnamed;

public interface FourIntFunction {
    int apply(int i, int i2, int i3, int i4);
}
