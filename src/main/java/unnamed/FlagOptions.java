/*
 * Decodes two bit flags, where a clear bit marks that option disabled. For example, 2 disables
 * only the first.
 */
package unnamed;

public abstract class FlagOptions {
    public final boolean firstDisabled;
    public final boolean secondDisabled;

    public FlagOptions(int i) {
        this.firstDisabled = (i & 1) == 0;
        this.secondDisabled = (i & 2) == 0;
    }
}
