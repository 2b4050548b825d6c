/*
 * Reports transfer progress to registered w81 listeners for bandwidth sampling. A subclass calls
 * transferStarted, then addBytesTransferred as data arrives, then transferEnded. Each call updates
 * every listener while holding that listener's monitor, and only when isNetwork is true, so a
 * meter built with false leaves listeners unchanged.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;

public abstract class AbstractTransferMeter implements a61 {
    public final boolean isNetwork;
    public final ArrayList listeners;
    /**
     * Kept equal to listeners.size() by o; every loop below runs up to this count.
     */
    public int listenerCount;
    /**
     * Set by transferStarted and cleared by transferEnded. In network mode each callback reads its
     * field i, so it must be non-null between those two calls.
     */
    public d61 dataSpec;

    public AbstractTransferMeter(boolean z) {
        this.isNetwork = z;
        listeners = new ArrayList(1);
    }

    /**
     * Registers a listener once. A null listener throws through getClass before the list is
     * touched, and a repeat registration is ignored.
     */
    @Override
    public final void o(w81 listener) {
        listener.getClass();
        ArrayList arrayList = listeners;
        if (arrayList.contains(listener)) {
            return;
        }
        arrayList.add(listener);
        listenerCount++;
    }

    public final void addBytesTransferred(int i) {
        d61 dataSpec = this.dataSpec;
        String tag = ug7.a;
        for (int i1 = 0; i1 < this.listenerCount; i1++) {
            w81 w = (w81) this.listeners.get(i1);
            boolean z = this.isNetwork;
            synchronized (w) {
                n36 lock = w81.p;
                int i2;
                if (z) {
                    int flags = dataSpec.i;
                    i2 = 1;
                } else {
                    i2 = 0;
                }
                if (i2 != 0) {
                    w.i += (long) i;
                }
            }
        }
    }

    public final void transferEnded() {
        d61 dataSpec = this.dataSpec;
        String tag = ug7.a;
        for (int i = 0; i < this.listenerCount; i++) {
            w81 w = (w81) this.listeners.get(i);
            boolean z = this.isNetwork;
            synchronized (w) {
                n36 lock = w81.p;
                int i1;
                if (z) {
                    int flags = dataSpec.i;
                    i1 = 1;
                } else {
                    i1 = 0;
                }
                if (i1 != 0) {
                    // w.g counts open transfers, so each transferEnded must follow a matching
                    // transferStarted on the same listener.
                    fm6.t(w.g > 0);
                    w.d.getClass();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int elapsed = (int) (elapsedRealtime - w.h);
                    w.j += (long) elapsed;
                    long total = w.k;
                    long bytes = w.i;
                    w.k = total + bytes;
                    // A zero-length interval is not sampled and keeps w.i and w.h, so its bytes
                    // roll into the next interval. Example: 1000 bytes over 50 ms gives 1000 *
                    // 8000 / 50 = 160000 bits per second, with weight (int) sqrt(1000) = 31.
                    if (elapsed > 0) {
                        // Bits per second from the bytes moved in this interval
                        w.f.a(bytes * 8000.0F / elapsed, (int) Math.sqrt(bytes));
                        // w.l is refreshed from w.f only after 2000 ms of total elapsed time or
                        // 524288 total bytes.
                        if (w.j >= 2000L || w.k >= 524288L) {
                            w.l = (long) w.f.j();
                        }
                        w.b(elapsed, w.i, w.l);
                        w.h = elapsedRealtime;
                        w.i = 0L;
                    }
                    w.g--;
                }
            }
        }
        this.dataSpec = null;
    }

    public final void checkListeners() {
        for (int i = 0; i < this.listenerCount; i++) {
            ((w81) this.listeners.get(i)).getClass();
        }
    }

    public final void transferStarted(d61 d) {
        this.dataSpec = d;
        for (int i = 0; i < this.listenerCount; i++) {
            w81 w = (w81) this.listeners.get(i);
            boolean z = this.isNetwork;
            synchronized (w) {
                n36 lock = w81.p;
                int i1;
                if (z) {
                    int flags = d.i;
                    i1 = 1;
                } else {
                    i1 = 0;
                }
                if (i1 != 0) {
                    // Only the first of overlapping transfers starts the interval clock; later
                    // ones only raise the open count.
                    if (w.g == 0) {
                        w.d.getClass();
                        w.h = SystemClock.elapsedRealtime();
                    }
                    w.g++;
                }
            }
        }
    }
}
