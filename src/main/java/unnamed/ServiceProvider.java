/*
 * A provider whose get result depends on kind. Kinds 0 to 4 build a fresh object from the context
 * on each call, and kinds 1 and 2 both yield a new NetworkClient. Any other kind returns the
 * process-wide ThrottleManager, creating it on first use.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ServiceProvider implements Provider {
    public final int kind;
    public final Context context;

    public ServiceProvider(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 0:
                return ContextFactory.create(context);
            case 1:
                return new NetworkClient(context);
            case 2:
                return new NetworkClient(context);
            case 3:
                RateLimiter limiter = new RateLimiter();
                RequestConfig config = new RequestConfig(0);
                RequestBuilder builder = new RequestBuilder(context, config);
                return new HandoffClient(builder, limiter);
            case 4:
                return new PlatformClient(context);
        }
        ImmutableEmpty emptyValue = ThrottleManager.emptyValue;
        // The check and the creation both run under a lock on ThrottleManager.class, so concurrent
        // callers here create only one instance.
        synchronized (ThrottleManager.class) {
            if(ThrottleManager.instance == null) {
                Long factory = -9223372036854775807L;
                // The singleton keeps the application context rather than whatever context this
                // provider holds.
                Context repo = context.getApplicationContext();
                // The presets map key 0 to 1000000 and keys 2, 3, 4, 5, 7, 9 and 10 to one shared
                // boxed Long; keys 1, 6 and 8 get no entry.
                HashMap presets = new HashMap(8);
                presets.put(0, 1000000L);
                presets.put(2, factory);
                presets.put(3, factory);
                presets.put(4, factory);
                presets.put(5, factory);
                presets.put(10, factory);
                presets.put(9, factory);
                presets.put(7, factory);
                ThrottleManager.instance = new ThrottleManager(repo, presets);
            }

            ThrottleManager result = ThrottleManager.instance;
            return result;
        }
    }
}
