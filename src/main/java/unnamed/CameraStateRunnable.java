/*
 * Two-step runnable for reopening a camera after an error timeout: step 0 posts the check to the
 * camera session's executor, and the other step decides on that executor whether to reopen.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CameraStateRunnable implements Runnable {
    public final int action;
    public final ReopenTask task;

    public CameraStateRunnable(ReopenTask task, int action) {
        this.action = action;
        this.task = task;
    }

    // Action 0 hands the reopen check to the camera executor once; any other action performs it.
    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        ReopenTask task = this.task;
        switch (action) {
            case 0:
                // getAndSet on the shared flag lets only the first run of step 0 post step 1,
                // however many times or on however many threads step 0 runs.
                if (((AtomicBoolean) task.fired).getAndSet(true)) {
                    return;
                }
                ((CameraSession) ((StateCallback) task.callback).camera).executor.execute(new CameraStateRunnable(task, 1));
                return;
            default:
                // The state is read inside step 1, which runs on the session's executor after the
                // hand-off.
                int state = ((CameraSession) ((StateCallback) task.callback).camera).state;
                StateCallback callback = (StateCallback) task.callback;
                // Only state 8 leads to a reopen; any other state is logged by name and left as it
                // is.
                if (state != 8) {
                    CameraSession session = (CameraSession) callback.camera;
                    session.debugLog("Camera skip reopen at state: ".concat(InternalHelpers.stateName(session.state)), null);
                    return;
                } else {
                    ((CameraSession) callback.camera).debugLog("Camera onError timeout, reopen it.", null);
                    ((CameraSession) ((StateCallback) task.callback).camera).setState(7);
                    ((CameraSession) ((StateCallback) task.callback).camera).reopener.reopen();
                    return;
                }
        }
    }
}
