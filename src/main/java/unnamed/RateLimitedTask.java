package unnamed;

import android.os.SystemClock;

public final class RateLimitedTask
    implements a22
{
    public final RateLimiter limiter;
    public final int key;
    public final int intervalMs;
    public final a22 delegate;
    public final boolean dropWhenLimited;
    public final SubscriptionSink onLimited;

    public RateLimitedTask(RateLimiter limiter, int key, int intervalMs, a22 delegate, boolean dropWhenLimited, SubscriptionSink onLimited)
    {
        this.limiter = limiter;
        this.key = key;
        this.intervalMs = intervalMs;
        this.delegate = delegate;
        this.dropWhenLimited = dropWhenLimited;
        this.onLimited = onLimited;
    }

    @Override
    public Object c()
    {
        int interval = intervalMs;
        // elapsedRealtime is monotonic and unaffected by wall-clock changes.
        long now = SystemClock.elapsedRealtime();
        RateLimiter rateLimiter = limiter;
        int rateKey = key;

        // The delegate runs only when the limiter grants the key for this interval, and its result
        // is discarded.
        if (rateLimiter.tryAcquire(rateKey, now, interval))
        {
            delegate.c();
        }
        else if (!dropWhenLimited)
        {
            onLimited.accept(rateKey);
        }

        // Always returns xd7.a.
        return xd7.a;
    }
}
