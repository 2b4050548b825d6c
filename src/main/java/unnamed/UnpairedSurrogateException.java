/*
 * Argument error whose message SharedHelpers.formatIndexOf builds from the two ints and fixed text
 * fragments.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int i, int i2) {
        super(SharedHelpers.formatIndexOf(i, i2, "Unpaired surrogate at index ", " of "));
    }
}
