/*
 * An OptionsBase subclass that passes its OptionsSource straight to the superclass.
 */
package unnamed;

public final class CatalogOptionsHolder extends OptionsBase {
    public CatalogOptionsHolder(OptionsSource source) {
        super(source);
    }
}
