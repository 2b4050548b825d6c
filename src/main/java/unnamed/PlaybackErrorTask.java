/*
 * A Runnable that reports an event with code 1006 through host.b, carrying the window index and
 * the start and end times. The event time is built from oo2.q of queue.b when that queue is
 * non-empty, and from null otherwise.
 */
package unnamed;

public final class PlaybackErrorTask implements Runnable {
    public final tp host;
    public final long startTime;
    public final long endTime;
    public final int indexInWindow;

    public PlaybackErrorTask(tp host2, int indexInWindow, long startTime, long endTime) {
        this.host = host2;
        this.indexInWindow = indexInWindow;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        n81 session = host.b;
        xi4 queue = session.d;
        f6 eventTime = session.I(((si2) queue.b).isEmpty() ? null : (jh4) oo2.q((si2) queue.b));
        session.M(eventTime, 1006, new m81(eventTime, indexInWindow, startTime, endTime));
    }
}
