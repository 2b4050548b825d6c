/*
 * The kiosk view model's lifecycle handler (LifecycleEventHandler's kiosk kind of the first commit):
 * on resume it foregrounds the current session and reloads the remote config; on pause it takes the
 * session to the background.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class KioskLifecycleHandler implements LifecycleEventObserver {
  public final KioskViewModel target;

  public KioskLifecycleHandler(KioskViewModel target) {
    this.target = target;
  }

  @Override
  public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        KioskViewModel kioskViewModel = this.target;
        // The session is read from the view model's state at event time; with none, only
        // initRemoteConfig runs.
        KioskSession session = kioskViewModel.sessionState.getValue().session;
        switch (event) {
          case ON_RESUME:
            {
              if (session != null) {
                session.onAppForegrounded();
              }
              kioskViewModel.initRemoteConfig();
              break;
            }
          case ON_PAUSE:
            {
              if (session != null) {
                session.onAppBackgrounded();
              }
              break;
            }
          // The kiosk branch ignores all other events.
          default:
            break;
        }
  }
}
