/*
 * Posts listener callbacks onto an Android Handler as runnables; when the handler is null,
 * notifications are dropped.
 */
package unnamed;

import android.os.Handler;

public final class EventDispatcher {
    public final Handler handler;
    public final b92 listener;

    public EventDispatcher(Handler handler, b92 listener, int variant) {
        switch (variant) {
            case 1:
                // In variant 1 a null listener discards the handler, so later posts are skipped. A
                // non-null listener needs a non-null handler, because getClass throws
                // NullPointerException on null.
                if (listener == null) {
                    handler = null;
                } else {
                    handler.getClass();
                }
                this.handler = handler;
                this.listener = listener;
                break;
            default:
                this.handler = handler;
                this.listener = listener;
                break;
        }
    }

    public void notifyAll(wm1 data) {
        synchronized (data) {
        }
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new DispatchRunnable(5, this, data));
        }
    }

    public void notifyEvent(gc9 event) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new EventRunnable(27, this, event));
        }
    }
}
