/*
 * Exposes start, top and end padding as ints, with no bottom value.
 */
package unnamed;

public interface PaddingSpec {
    int getPaddingStart();

    int getPaddingTop();

    int getPaddingEnd();
}
