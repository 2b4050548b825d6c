/*
 * Kinds 0-3, 8 and 14 of the R8-merged SwitchRunnable, moved here whole (see README "R8-merged bags"):
 * Compose's disposers (an activity result launcher's unregister, a dialog, a popup window, the text
 * toolbar's action mode, a clipboard session, a prefetch composition).
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.ActionMode;

import androidx.media3.ui.PlayerView;

import com.bogoslavskiy.calrorel.kiosk.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicLong;

/**
 * dispose() dispatches on kind. The target must have the type that its case casts to.
 */
public final class ComposeSwitchRunnable implements Disposable {
    public final int kind;
    public final Object target;

    public ComposeSwitchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                LauncherHolder launcherHolder = ((LauncherOwner) target).launcher;
                if (launcherHolder != null) {
                    RegistryState registryState = launcherHolder.registry;
                    String requestKey = launcherHolder.requestKey;
                    Bundle results = registryState.results;
                    LinkedHashMap pendingResults = registryState.pendingResults;
                    requestKey.getClass();
                    // A retained key keeps its request code. Any other key loses both the
                    // key-to-code and the code-to-key mapping.
                    if (!registryState.retainedKeys.contains(requestKey)) {
                        Integer code = (Integer) registryState.keyToCode.remove(requestKey);
                        if (code != null) {
                            registryState.codeToKey.remove(code);
                        }
                    }
                    registryState.callbacks.remove(requestKey);
                    // Pending results for the key are logged and dropped, never delivered.
                    if (pendingResults.containsKey(requestKey)) {
                        Log.w("ActivityResultRegistry", MessageFormats.buildMessage("Dropping pending result for request ", requestKey, ": ").append(pendingResults.get(requestKey)).toString());
                        pendingResults.remove(requestKey);
                    }
                    if (results.containsKey(requestKey)) {
                        Object parcelable = null;
                        // API 34 and later read the result with a typed getter. Older releases
                        // check the type by hand, and a value of another type is logged as null.
                        if (Build.VERSION.SDK_INT >= 34) {
                            parcelable = ApiCompat.getParcelable(requestKey, results);
                        } else {
                            Parcelable stored = results.getParcelable(requestKey);
                            if (PendingActivityResult.class.isInstance(stored)) {
                                parcelable = stored;
                            }
                        }
                        Log.w("ActivityResultRegistry", "Dropping pending result for request " + requestKey + ": " + ((PendingActivityResult) parcelable));
                        results.remove(requestKey);
                    }
                    // A contract still registered after this cleanup only produces a warning.
                    if (registryState.contracts.get(requestKey) != null) {
                        RegistryWarnings.warnStillRegistered();
                    }
                } else {
                    // A null launcher is reported, not thrown.
                    ErrorLog.report("Launcher has not been initialized");
                }
                break;
            case 1:
                ManagedDialog dialog = (ManagedDialog) target;
                dialog.dismiss();
                dialog.host.close();
                break;
            case 2:
                PopupOverlayView popupView = (PopupOverlayView) target;
                // The composition and lifecycle owner tag are cleared before the view is removed.
                // removeViewImmediate takes it out of the window synchronously.
                popupView.disposeComposition();
                popupView.setTag(R.id.view_tree_lifecycle_owner, null);
                popupView.windowManager.removeViewImmediate(popupView);
                break;
            case 3:
                ActionModeHolder actionModeHolder = (ActionModeHolder) target;
                ActionBarController actionBarController = actionModeHolder.actionBar;
                // The pending job is cancelled before the controller is reset. actionMode is then
                // nulled so a repeated dispose does not finish it again.
                PendingJob job = (PendingJob) actionBarController.job;
                if (job != null) {
                    job.cancel();
                }
                actionBarController.reset();
                ActionMode actionMode = actionModeHolder.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                actionModeHolder.actionMode = null;
                break;
            case 8:
                ((ClipboardSession) target).clear();
                break;
            case 14:
                final PrefetchScheduler prefetchScheduler = (PrefetchScheduler) target;
                final CompositionHost compositionHost = prefetchScheduler.compositionHost;
                if (compositionHost != null) {
                    compositionHost.running = false;
                }
                prefetchScheduler.compositionHost = null;
                break;
        }
    }
}
