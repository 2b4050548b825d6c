/*
 * Mutable holder that pairs a held configuration with a held state.
 */
package unnamed;

public final class ConfigurationHolder extends HolderBase {
    public HeldConfiguration configuration;
    public HeldState state;
}
