/*
 * Runs one of two steps of a session replay snapshot, chosen by mode. Mode 0 checks that the
 * recorder is enabled and that its platform is not one excluded value. It then claims the
 * session's pending-capture flag under its lock and submits a mode 1 task to the recorder's
 * executor. Mode 1 generates a snapshot only if the view's last recorded viewport still belongs to
 * the same session. Failures in either step are logged through the recorder's logger rather than
 * thrown.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SnapshotTask implements Function0 {
    public final int mode;
    public final ActiveFlag recorder;
    public final RecordingSession session;
    public final View view;
    public final Window window;

    /**
     * Putting the session before the view selects this overload, which builds the mode 0 task.
     */
    public SnapshotTask(ActiveFlag recorder, RecordingSession session, View view, Window window) {
        this.mode = 0;
        this.recorder = recorder;
        this.session = session;
        this.view = view;
        this.window = window;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                ActiveFlag recorder = this.recorder;
                RecordingSession recordingSession = this.session;
                View view = this.view;
                Window window = this.window;
                if (recorder.kdefaultEnabled && !Intrinsics.areEqual(recorder.config.platform, "posthog-flutter")) {
                    SnapshotTask snapshotTask = new SnapshotTask(recorder, view, recordingSession, window);
                    // Only one capture may be pending per session at a time.
                    boolean claimed;
                    synchronized (recordingSession.lock) {
                        // The claim fails while a capture is already pending or captures are
                        // blocked, so a request in that window is dropped rather than queued.
                        if (!recordingSession.capturePending && !recordingSession.captureBlocked) {
                            claimed = true;
                            recordingSession.capturePending = true;
                        } else {
                            claimed = false;
                        }
                    }
                    if (claimed) {
                        try {
                            // The executor comes from recorder.handler.getValue(). If fetching it
                            // or submitting throws, the catch releases the claim so later captures
                            // can still run. On success this method leaves capturePending set.
                            Object value = recorder.handler.getValue();
                            ((ExecutorService) value).submit(new SnapshotSubmission(16, snapshotTask, recordingSession));
                        } catch (Throwable e) {
                            synchronized (recordingSession.lock) {
                                recordingSession.capturePending = false;
                            }
                            InlineOps.logFailure("Session Replay capture submission failed: ", e, '.', recorder.config.logger);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                ActiveFlag recorder = this.recorder;
                View view = this.view;
                RecordingSession recordingSession = this.session;
                Window window = this.window;
                try {
                    ViewRecord viewRecord = (ViewRecord) recorder.lastViewports.get(view);
                    // A mismatch means the view has no record or was recorded under another
                    // session, and then no snapshot is taken. The view and window are handed on
                    // only through weak references.
                    if ((viewRecord != null ? viewRecord.session : null) == recordingSession) {
                        ActiveFlag.generateSnapshot(recorder, new WeakReference<>(view), new WeakReference<>(window));
                    }
                } catch (Throwable e) {
                    InlineOps.logFailure("Session Replay generateSnapshot failed: ", e, '.', recorder.config.logger);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Putting the view before the session selects this overload, which builds the mode 1 task that
     * the submission path hands to the executor.
     */
    public SnapshotTask(ActiveFlag recorder, View view, RecordingSession session, Window window) {
        this.mode = 1;
        this.recorder = recorder;
        this.view = view;
        this.session = session;
        this.window = window;
    }
}
