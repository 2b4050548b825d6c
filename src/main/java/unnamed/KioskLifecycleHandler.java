/*
 * The kiosk view model's lifecycle handler (LifecycleEventHandler's kiosk kind of the first commit):
 * on resume it foregrounds the current session and reloads the remote config.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class KioskLifecycleHandler implements LifecycleEventObserver {
  public final KioskViewModel target;

  public KioskLifecycleHandler(KioskViewModel target) {
    this.target = target;
  }

  @Override
  public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        KioskViewModel kioskViewModel = this.target;
        MutableStateFlow stateFlowImpl = kioskViewModel.sessionState;
        switch (event) {
          case ON_RESUME:
            {
              // The session is read from the current value of sessionState at event time. With no
              // session, only initRemoteConfig runs.
              AppEngine kioskSession = ((KioskUiState) stateFlowImpl.getValue()).session;
              if (kioskSession != null) {
                kioskSession.onAppForegrounded();
              }
              kioskViewModel.initRemoteConfig();
              break;
            }
          // The kiosk branch ignores all other events.
          default:
            break;
        }
  }
}
