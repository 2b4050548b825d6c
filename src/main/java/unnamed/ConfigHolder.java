/*
 * Builds one shared config record at class load from a builder created with 23, and exposes it as
 * a static constant.
 */
package unnamed;

public abstract class ConfigHolder {
    public static final SharedConfigRecord sharedConfig;

    static {
        ConfigBuilder configBuilder = new ConfigBuilder(23);
        sharedConfig = new SharedConfigRecord(configBuilder);
    }
}
