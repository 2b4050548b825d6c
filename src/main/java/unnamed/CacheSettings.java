/*
 * Fixed cache settings on top of BaseConfig: an EntryList built with 11, a maxSize of 1000, a
 * stats counter and a timeoutMillis of 15000, which is 15 seconds.
 */
package unnamed;

public final class CacheSettings extends BaseConfig {
    public final EntryList entries = new EntryList(11);
    public final int maxSize = 1000;
    public final StatsCounter stats = new StatsCounter();
    public final long timeoutMillis = 15000;
}
