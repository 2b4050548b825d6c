/*
 * Gives the current time from the platform network time clock when present, and from the wall
 * clock otherwise. A successful network reading is stored with a matching source reading, and
 * later calls add the elapsed source time to it. The network is queried at most once per 60
 * seconds, tracked by lastRequest.
 */
package unnamed;

import android.os.SystemClock;

import java.time.Clock;
import java.util.Date;
import kotlin.jvm.functions.Function0;

public final class NetworkClock implements Transport2 {
    public final Clock clock;
    public final Function0 source;
    public final long timeoutMillis;
    public volatile Long lastRequest;
    public volatile TimeAnchor cachedTime;

    /**
     * Uses {@link android.os.SystemClock#currentNetworkTimeClock()} when it is available; otherwise
     * the system wall clock is used.
     */
    public NetworkClock() {
        // Any failure to obtain the network clock leaves clock null, and every call then uses the
        // wall clock.
        Object clock3;
        try {
            clock3 = SystemClock.currentNetworkTimeClock();
        } catch (Throwable th) {
            clock3 = new Failure(th);
        }
        Clock clock2;
        if (clock3 instanceof Failure) {
            clock2 = null;
        } else {
            clock2 = (Clock) clock3;
        }
        DefaultTimeSource timeSource = DefaultTimeSource.INSTANCE;
        this.clock = clock2;
        this.source = timeSource;
        this.timeoutMillis = 60000L;
    }

    @Override
    public long getTimeMillis() {
        Clock clock2 = this.clock;
        if (clock2 == null) {
            return System.currentTimeMillis();
        }
        long mediatimeinmillis = ((Number) source.invoke()).longValue();
        TimeAnchor cachedtimemediaobj = this.cachedTime;
        boolean cachedtimeexpired;
        // The anchor counts as fresh while less than timeoutMillis (60000) of source time has
        // passed since it was taken.
        if (cachedtimemediaobj != null && mediatimeinmillis - cachedtimemediaobj.sourceMillis < timeoutMillis) {
            cachedtimeexpired = false;
        } else {
            cachedtimeexpired = true;
        }
        Long mediaobjrequestcount = this.lastRequest;
        boolean canrequest;
        if (mediaobjrequestcount != null && mediatimeinmillis - mediaobjrequestcount.longValue() < timeoutMillis) {
            canrequest = false;
        } else {
            canrequest = true;
        }
        boolean shouldrequest;
        // A query runs only when the anchor is stale or absent and no request was made in the last
        // 60 s.
        if (!cachedtimeexpired || !canrequest) {
            shouldrequest = false;
        } else {
            shouldrequest = true;
        }
        if (shouldrequest) {
            // This is recorded before the query, so a failing clock also waits 60 s before the
            // next try.
            this.lastRequest = mediatimeinmillis;
            Object networktimeincachedtime;
            try {
                networktimeincachedtime = clock2.millis();
            } catch (Throwable th) {
                networktimeincachedtime = new Failure(th);
            }
            Long networktimeinmillis;
            if (networktimeincachedtime instanceof Failure) {
                networktimeinmillis = null;
            } else {
                networktimeinmillis = (Long) networktimeincachedtime;
            }
            if (networktimeinmillis != null) {
                // A new source reading is paired with the network time, so later extrapolation
                // starts from the moment the value arrived.
                this.cachedTime = new TimeAnchor(networktimeinmillis.longValue(), ((Number) source.invoke()).longValue());
                return networktimeinmillis.longValue();
            }
        }
        TimeAnchor variables = this.cachedTime;
        if (variables != null) {
            // With an anchor of network 1,000,000 at source 5,000 and a current source reading of
            // 35,000, this returns 1,030,000.
            return (mediatimeinmillis - variables.sourceMillis) + variables.networkMillis;
        }
        return System.currentTimeMillis();
    }

    @Override
    public Date getDateAfterSeconds(int seconds) {
        // Seconds widen to long before multiplying, so 90 adds 90,000 ms.
        return new Date((((long) seconds) * 1000) + getTimeMillis());
    }


    @Override
    public Date getDate() {
        return new Date(getTimeMillis());
    }

    @Override
    public long nanoTime() {
        // Raw System.nanoTime, not adjusted by the network offset.
        return System.nanoTime();
    }
}
