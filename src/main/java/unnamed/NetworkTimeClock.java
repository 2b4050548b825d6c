/*
 * Supplies wall-clock time from the platform's network time clock when one is available, and from
 * the system clock otherwise. A network reading is taken at most once per 60 seconds and stored
 * with the reference time at which it was taken. Between readings, the time is extrapolated from
 * that stored pair. now and dateOffsetSeconds both build on currentMillis.
 */
package unnamed;

import android.os.SystemClock;

import java.time.Clock;
import java.util.Date;
import kotlin.jvm.functions.Function0;

public final class NetworkTimeClock implements TimeProvider {
    public final Clock clock;
    public final Function0 timeSource;
    public final long cacheDurationMillis = 60_000; // 60 seconds

    public volatile TimeSample cachedNetworkTime;
    public volatile Long lastSampleMillis;

    public NetworkTimeClock() {
        Object obj;
        try {
            // Any Throwable from this call, including on platforms that lack the method, leaves
            // clock null, and currentMillis then always returns System.currentTimeMillis.
            obj = SystemClock.currentNetworkTimeClock();
        } catch (Throwable throwable) {
            obj = new e66(throwable);
        }

        this.clock = (obj instanceof e66) ? null : (Clock) obj;
        this.timeSource = ElapsedRealtimeSupplier.INSTANCE;
    }

    @Override
    public final long nanoTime() {
        return System.nanoTime();
    }

    @Override
    public final Date dateOffsetSeconds(int seconds) {
        // Multiplying by 1000L widens before the product, so large second counts do not overflow
        // int.
        return new Date(seconds * 1000L + currentMillis());
    }

    @Override
    public final Date now() {
        return new Date(currentMillis());
    }

    @Override
    public final long currentMillis() {
        Clock clock = this.clock;
        if (clock == null) {
            return System.currentTimeMillis();
        }

        long now = ((Number) timeSource.invoke()).longValue();

        TimeSample cached = cachedNetworkTime;
        boolean cacheExpired = (cached == null)
                || (now - cached.elapsedMillis >= cacheDurationMillis);

        Long lastSample = lastSampleMillis;
        // Throttles attempts, failed ones included, to one per 60 seconds.
        boolean throttleAllowed = (lastSample == null)
                || (now - lastSample.longValue() >= cacheDurationMillis);

        if (cacheExpired && throttleAllowed) {
            // Recorded before the call so a failing clock is not retried on every request.
            lastSampleMillis = now;

            Object obj;
            try {
                obj = clock.millis();
            } catch (Throwable throwable) {
                obj = new e66(throwable);
            }

            Long sample = (obj instanceof e66) ? null : (Long) obj;

            if (sample != null) {
                // The reference time is read again after the call, so the stored pair reflects
                // when the reading finished.
                cachedNetworkTime = new TimeSample(sample.longValue(), ((Number) timeSource.invoke()).longValue());
                return sample;
            }
        }

        TimeSample latest = cachedNetworkTime;
        // Extrapolates from the stored pair: network time 1,000,000 sampled at reference 5,000 and
        // asked at 8,000 gives 1,003,000.
        return (latest != null)
                ? now - latest.elapsedMillis + latest.networkMillis
                : System.currentTimeMillis();
    }
}
