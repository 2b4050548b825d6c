/*
 * Wraps a callback so that it runs only when the rate limiter grants the key at the current
 * elapsed-realtime timestamp with the configured interval. When the limiter refuses, the call is
 * either dropped silently or the key is passed to a sink, depending on dropWhenLimited.
 */
package unnamed;

import android.os.SystemClock;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RateLimitedTask
    implements Function0
{
    public final RateLimiter limiter;
    public final int key;
    public final int intervalMs;
    public final Function0 delegate;
    public final boolean dropWhenLimited;
    public final SubscriptionSink onLimited;

    public RateLimitedTask(RateLimiter limiter, int key, int intervalMs, Function0 delegate, boolean dropWhenLimited, SubscriptionSink onLimited)
    {
        this.limiter = limiter;
        this.key = key;
        this.intervalMs = intervalMs;
        this.delegate = delegate;
        this.dropWhenLimited = dropWhenLimited;
        this.onLimited = onLimited;
    }

    @Override
    public Object invoke()
    {
        int interval = intervalMs;
        // elapsedRealtime is monotonic and keeps counting through deep sleep, so wall-clock
        // changes do not affect limiting.
        long now = SystemClock.elapsedRealtime();
        RateLimiter rateLimiter = limiter;
        int rateKey = key;

        if (rateLimiter.tryAcquire(rateKey, now, interval))
        {
            delegate.invoke();
        }
        else if (!dropWhenLimited)
        {
            onLimited.accept(rateKey);
        }

        // Always returns Unit; the delegate's own result is discarded.
        return Unit.INSTANCE;
    }
}
