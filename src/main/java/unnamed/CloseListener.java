/*
 * Reacts to a ForwardingResource result in one of two ways, picked by kind. Kind 0 gets a Session
 * that a SingleCloseResource holds through a WeakReference and, if it is still reachable,
 * schedules a CloseTask on its executor. Any other kind releases one use of a RefCountedResource
 * and then passes the result on to that resource's listener.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class CloseListener implements ResultCallback3 {
    public final int kind;
    public final Object owner;

    public CloseListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onResult(ForwardingResource value) throws Exception {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                Session session = (Session) ((WeakReference) ((SingleCloseResource) owner).guard).get();
                if (session != null) {
                    session.executor.execute(new CloseTask(8, session));
                }
                return;
            }
            default: {
                RefCountedResource resource = (RefCountedResource) owner;
                ResultCallback3 listener;
                synchronized (resource.lock) {
                    // Closes only when a close was requested and this was the last open use, e.g.
                    // openCount 1 dropping to 0. The listener is read under the lock but called
                    // after the lock is released.
                    int remaining = --resource.openCount;
                    if (resource.closeRequested && remaining == 0) {
                        resource.close();
                    }
                    listener = (ResultCallback3) resource.listener;
                }
                if (listener != null) {
                    listener.onResult(value);
                }
                return;
            }
        }
    }
}
