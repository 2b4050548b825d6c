/*
 * Holds one shared CacheStore, created at class load from CacheConfig(2).
 */
package unnamed;

public abstract class CacheHolder2 {
    public static final CacheStore cache = new CacheStore(new CacheConfig(2));
}
