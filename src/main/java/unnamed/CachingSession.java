package unnamed;

public final class CachingSession extends zo4 {
    public final CacheStore cache;
    public final ChildRenderer compositionContext;

    /**
     * Each session gets its own new CacheStore. compositionContext always starts as
     * Equality.defaultRenderer.
     */
    public CachingSession(SessionParams params) {
        super(params);
        ChildRenderer childRenderer = Equality.defaultRenderer;
        CacheStore cacheStore = new CacheStore();
        this.cache = cacheStore;
        this.compositionContext = childRenderer;
    }
}
