/*
 * Contract for anything that reports a height, a padding and a radius, each as an int pixel value.
 */
package unnamed;

public interface Dimensional {
    int getHeightPx();

    int getPaddingPx();

    int getRadiusPx();
}
