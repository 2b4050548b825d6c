/*
 * Routes lifecycle events to one of five targets chosen by kind, casting the stored target to the
 * matching type. The targets are a function given the event, a boolean state, an item collection,
 * a tracker, or, for any other kind, the kiosk view model. The caller must pair kind with a target
 * of the right type, or the cast fails at the first event. The kiosk branch does the most work: on
 * resume it foregrounds the current session and reloads remote config, and on pause it reports,
 * prefetches and takes every runtime of the session's owner group down to idle.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LifecycleEventHandler implements LifecycleEventObserver {
  public final int kind;
  public final Object target;

  public LifecycleEventHandler(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onStateChanged(LifecycleOwner lifecycleOwner, Event event) {
    int kind = this.kind;
    Object target = this.target;
    switch (kind) {
      case 0:
        ((Function1) target).invoke(event);
        return;
      case 1:
        MutableState mutableState = (MutableState) target;
        // The event's case (R8's switch map: resume 1, pause 2, stop 3): 1 sets the state to true,
        // 2 or 3 set it to false, and any other event leaves it unchanged.
        int caseIndex = event == Event.ON_RESUME ? 1 : event == Event.ON_PAUSE ? 2 : event == Event.ON_STOP ? 3 : 0;
        if (caseIndex == 1) {
          mutableState.setValue(Boolean.TRUE);
          return;
        }
        if (caseIndex == 2 || caseIndex == 3) {
          mutableState.setValue(Boolean.FALSE);
          return;
        }
        return;
      // Kinds 2 and 3 are library lambdas merged in by R8 (navigation's
      // back-stack lifecycle observer, a started flag of a library tracker); the real libraries
      // hold them and nothing here builds those kinds.
      default:
        KioskViewModel kioskViewModel = (KioskViewModel) target;
        MutableStateFlow sessionState = kioskViewModel.sessionState;
        switch (event) {
          case ON_RESUME:
            {
              // The session is read from the current value of sessionState at event time. With no
              // session, only initRemoteConfig runs.
              KioskSession kioskSession = ((KioskUiState) sessionState.getValue()).session;
              if (kioskSession != null) {
                kioskSession.onAppForegrounded();
              }
              kioskViewModel.initRemoteConfig();
              break;
            }
          case ON_PAUSE:
            {
              // Nothing in this branch runs when the current session is null. Otherwise the
              // session's own work is wound down first and its owner group is stopped after.
              KioskSession kioskSession = ((KioskUiState) sessionState.getValue()).session;
              if (kioskSession != null) {
                Analytics analytics = kioskSession.analytics;
                // The product events are sent, then the visit's events (the activity log's queue),
                // before the session stops counting as foregrounded.
                analytics.flush();
                kioskSession.activityLog.flush();
                kioskSession.sessions.setReportOnBind(false);
                // The pairing manager's prefetch job (PrefetchJob 1) has no body in the tree.
                // Each owner is stopped (deactivated, its generation bumped, its job cancelled and its
                // state back to idle), and the realtime channel stops last, after every owner:
                // KioskOwnershipController.deactivate does this owner by owner.
                kioskSession.coordinator.deactivate();
              }
              break;
            }
          // The kiosk branch ignores all other events.
          default:
            break;
        }
        return;
    }
  }
}
