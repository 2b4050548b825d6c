/*
 * Receives camera device state changes and acts on them in one of two modes chosen by the
 * constructor. Mode 0 fans each callback out to a filtered list of other state callbacks. Mode 1
 * ignores onOpened. On close, disconnect or error it first snapshots the manager's pending
 * sessions and hands them to the manager's executor, then closes every tracked session. The
 * snapshot must come first because closeAllSessions clears the sets it reads.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class CameraStateDispatcher extends CameraDevice.StateCallback {
    /**
     * Value 0 selects forwarding. Any other value selects manager teardown, since every switch
     * treats non-zero as default.
     */
    public final int mode;
    /**
     * Holds an ArrayList in mode 0 and a KioskPrinterManager otherwise, so every cast below
     * depends on mode.
     */
    public final Object callbacks;

    // Mode 0: forwards every state change to the given callbacks, skipping SessionCloseCallback instances.
    public CameraStateDispatcher(ArrayList list) {
        super();
        this.mode = 0;
        this.callbacks = new ArrayList();

        for (CameraDevice.StateCallback callback : (ArrayList<CameraDevice.StateCallback>) list) {
            // Only SessionCloseCallback instances are dropped. Duplicates are kept, so such a
            // callback would fire more than once.
            if (!(callback instanceof SessionCloseCallback)) {
                ((ArrayList) this.callbacks).add(callback);
            }
        }
    }

    // Mode 1: on close, disconnect or error, finishes all sessions tracked by the manager.
    public CameraStateDispatcher(KioskPrinterManager manager) {
        super();
        this.mode = 1;
        this.callbacks = manager;
    }


    private final void discard(CameraDevice device) {
    }

    public void closeAllSessions() {
        ArrayList sessions;
        // The sessions are collected and all three sets cleared in one critical section. Sessions
        // registered afterwards are therefore not lost between the read and the clear.
        synchronized (((KioskPrinterManager) this.callbacks).lock) {
            sessions = ((KioskPrinterManager) this.callbacks).collectAll();
            ((LinkedHashSet) ((KioskPrinterManager) this.callbacks).source).clear();
            ((LinkedHashSet) ((KioskPrinterManager) this.callbacks).cache).clear();
            ((LinkedHashSet) ((KioskPrinterManager) this.callbacks).pending).clear();
        }

        for (CaptureSessionHandle session : (ArrayList<CaptureSessionHandle>) sessions) {
            // Releasers run under the session's own lock, not the manager lock. Nulling the list
            // makes a second call skip them.
            synchronized (session.lock) {
                List releasers = session.releasers;
                if (releasers != null) {
                    for (SessionReleaser releaser : (List<SessionReleaser>) releasers) {
                        releaser.release();
                    }

                    session.releasers = null;
                }
            }

            // finishClose runs outside the session lock. It runs even when the session had no
            // releasers.
            session.closer.finishClose();
        }

    }

    public void collectPendingSessions() {
        // The source and cache sets are merged into a fresh set under the lock. Later clears then
        // do not empty the collection handed to the executor.
        LinkedHashSet pending = new LinkedHashSet();
        synchronized (((KioskPrinterManager) this.callbacks).lock) {
            pending.addAll((LinkedHashSet) ((KioskPrinterManager) this.callbacks).source);
            pending.addAll((LinkedHashSet) ((KioskPrinterManager) this.callbacks).cache);
        }

        ((CameraExecutor) ((KioskPrinterManager) this.callbacks).store).execute(new KindRunnable(16, pending));
    }

    @Override
    public final void onClosed(CameraDevice device) {
        switch (this.mode) {
            case 0: {
                for (CameraDevice.StateCallback callback : (ArrayList<CameraDevice.StateCallback>) this.callbacks) {
                    callback.onClosed(device);
                }
                return;
            }
            default: {
                this.collectPendingSessions();
                this.closeAllSessions();
                return;
            }
        }
    }

    @Override
    public final void onDisconnected(CameraDevice device) {
        switch (this.mode) {
            case 0: {
                for (CameraDevice.StateCallback callback : (ArrayList<CameraDevice.StateCallback>) this.callbacks) {
                    callback.onDisconnected(device);
                }
                return;
            }
            default: {
                this.collectPendingSessions();
                this.closeAllSessions();
                return;
            }
        }
    }

    @Override
    public final void onError(CameraDevice device, int error) {
        switch (this.mode) {
            case 0: {
                for (CameraDevice.StateCallback callback : (ArrayList<CameraDevice.StateCallback>) this.callbacks) {
                    callback.onError(device, error);
                }
                return;
            }
            default: {
                this.collectPendingSessions();
                // A second snapshot is taken so the error code can travel with it in a
                // KindIntRunnable. collectPendingSessions has already queued its own copy.
                LinkedHashSet pending = new LinkedHashSet();
                synchronized (((KioskPrinterManager) this.callbacks).lock) {
                    pending.addAll((LinkedHashSet) ((KioskPrinterManager) this.callbacks).source);
                    pending.addAll((LinkedHashSet) ((KioskPrinterManager) this.callbacks).cache);
                }

                ((CameraExecutor) ((KioskPrinterManager) this.callbacks).store).execute(new KindIntRunnable(pending, error, 3));
                this.closeAllSessions();
                return;
            }
        }
    }

    @Override
    public final void onOpened(CameraDevice device) {
        switch (this.mode) {
            case 0: {
                for (CameraDevice.StateCallback callback : (ArrayList<CameraDevice.StateCallback>) this.callbacks) {
                    callback.onOpened(device);
                }
                return;
            }
            // Mode 1 has nothing to do when the device opens.
            default:
                return;
        }
    }
}
