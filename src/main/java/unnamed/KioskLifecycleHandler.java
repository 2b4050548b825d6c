/*
 * The kiosk view model's lifecycle handler (LifecycleEventHandler's kiosk kind of the first commit):
 * on resume it reloads the remote config.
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
        switch (event) {
          case ON_RESUME:
            {
              // The first commit's handler also foregrounds the current session here
              // (LifecycleEventHandler's kiosk kind); AppEngine has no such member yet.
              kioskViewModel.initRemoteConfig();
              break;
            }
          // The kiosk branch ignores all other events.
          default:
            break;
        }
  }
}
