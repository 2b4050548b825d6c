/*
 * Supplies new, unstarted Android HandlerThreads. Each name is joined from one of two ExoPlayer
 * prefixes, chosen by kind, and the index.
 */
package unnamed;

import android.os.HandlerThread;

public final class HandlerThreadFactory implements ValueSource {
    public final int kind;
    public final int index;

    /**
     * Arguments come index first, then kind, which is the reverse of the field order.
     */
    public HandlerThreadFactory(int index, int kind) {
        this.kind = kind;
        this.index = index;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        int index = this.index;
        switch (kind) {
            case 0:
                return new HandlerThread(TextJoiner.join(index, "ExoPlayer:MediaCodecAsyncAdapter:"));
            // Any kind other than 0, not just 1, falls through to the queueing-thread prefix.
            default:
                return new HandlerThread(TextJoiner.join(index, "ExoPlayer:MediaCodecQueueingThread:"));
        }
    }
}
