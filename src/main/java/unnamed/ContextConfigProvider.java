/*
 * Creates a cache configuration from an Android Context by putting a marker under a fixed key into
 * the builder's entries, then building it.
 */
package unnamed;

import android.content.Context;

public final class ContextConfigProvider implements ContextFactory {

    @Override
    public final CacheConfig create(Context context) {
        KioskPrinterManager builder = new KioskPrinterManager(context);
        ConfigEntries entries = (ConfigEntries) builder.entries;
        ConfigKey key = ContextConfigKeys.ENTRY_KEY;
        ConfigMarker marker = ConfigMarker.INSTANCE;
        entries.values.put(key, marker);
        return builder.build();
    }
}
