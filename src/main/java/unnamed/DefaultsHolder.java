/*
 * Process-wide singletons: one q88 spec built by xr.L and one shared DefaultsCache.
 */
package unnamed;

public final class DefaultsHolder {
   public static final DefaultsHolder INSTANCE = new DefaultsHolder();
   public static final q88 defaultSpec = xr.L(0.0F, 0.0F, null, 7);
   public static final DefaultsCache defaultCache = new DefaultsCache();
}
