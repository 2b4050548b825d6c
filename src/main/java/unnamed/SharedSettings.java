/*
 * Holds one shared default config record built from DefaultConfigFactory.
 */
package unnamed;

public abstract class SharedSettings {
    public static final SharedConfigRecord defaultConfig = new SharedConfigRecord(new DefaultConfigFactory(23));
}
