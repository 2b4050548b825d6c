/*
 * Wraps one ValueProvider so it can be passed as a ProviderSource.
 */
package unnamed;

public final class ProviderHolder implements ProviderSource {
    public final ValueProvider inner;

    public ProviderHolder(ValueProvider inner) {
        this.inner = inner;
    }
}
