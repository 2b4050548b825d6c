/*
 * Routes lifecycle events to one of five targets chosen by kind, casting the stored target to the
 * matching type. The targets are a function given the event, a boolean state, an item collection,
 * a tracker, or, for any other kind, the kiosk view model. The caller must pair kind with a target
 * of the right type, or the cast fails at the first event. The kiosk branch does the most work: on
 * resume it foregrounds the current session and reloads remote config, and on pause it reports,
 * prefetches and takes every runtime of the session's owner group down to idle.
 */
package unnamed;

import java.util.ArrayList;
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
  public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent event) {
    int kind = this.kind;
    Object obj = this.target;
    switch (kind) {
      case 0:
        ((Function1) obj).invoke(event);
        return;
      case 1:
        MutableState mutableState = (MutableState) obj;
        // The event's ordinal is looked up in LifecycleSwitchMaps.EVENT_CASES. Index 1 sets the
        // state to true, 2 or 3 set it to false, and any other index leaves it unchanged.
        int caseIndex = LifecycleSwitchMaps.EVENT_CASES[event.ordinal()];
        if (caseIndex == 1) {
          mutableState.setValue(Boolean.TRUE);
          return;
        }
        if (caseIndex == 2 || caseIndex == 3) {
          mutableState.setValue(Boolean.FALSE);
          return;
        }
        return;
      case 2:
        ItemCollection itemCollection = (ItemCollection) obj;
        // The collection's state follows the event's target state even when there is no host;
        // entries are updated only when host is non-null.
        itemCollection.state = event.getTargetState();
        if (itemCollection.host != null) {
          // Walks the ArrayList that CollectionJoiner.toArrayList returns for items, giving each
          // entry the same target state before calling its update().
          for (ItemEntry itemEntry :
              (ArrayList<ItemEntry>) CollectionJoiner.toArrayList(itemCollection.items)) {
            itemEntry.state = event.getTargetState();
            itemEntry.update();
          }
        }
        return;
      case 3:
        Tracker tracker = (Tracker) obj;
        // Only ON_START and ON_STOP change started; other events leave it as it was.
        if (event == LifecycleEvent.ON_START) {
          tracker.started = true;
        } else if (event == LifecycleEvent.ON_STOP) {
          tracker.started = false;
        }
        return;
      default:
        KioskViewModel kioskViewModel = (KioskViewModel) obj;
        MutableStateFlow stateFlowImpl = kioskViewModel.sessionState;
        switch (event) {
          case ON_RESUME:
            {
              // The session is read from the current value of sessionState at event time. With no
              // session, only initRemoteConfig runs.
              KioskSession kioskSession = ((SessionWrapper) stateFlowImpl.getValue()).session;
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
              KioskSession kioskSession2 = ((SessionWrapper) stateFlowImpl.getValue()).session;
              if (kioskSession2 != null) {
                Analytics analytics = kioskSession2.analytics;
                // An AnalyticsAction is posted and a ReportTask is enqueued on the report host's
                // queue before the connection is marked inactive.
                analytics.post(new AnalyticsAction(analytics, 1));
                ReportHost reportHost = kioskSession2.reportHost;
                ReportTask reportTask = new ReportTask(reportHost, null, 1);
                reportHost.taskQueue.enqueue(reportTask);
                kioskSession2.connectionState.active = false;
                Prefetcher prefetcher = kioskSession2.prefetch.worker;
                // A PrefetchJob is launched in the prefetcher's own scope, not run inline here.
                Coroutines.launch(
                    prefetcher.scope, null, null, new PrefetchJob(prefetcher, null, 1), 3);
                KioskOwnerGroup ownerGroup = kioskSession2.ownerGroup;
                // The group is marked uninitialized before any of its runtimes is torn down.
                ownerGroup.initialized = false;

                // Each runtime is stopped: deactivated, its generation bumped, its job
                // cancelled and its state reset to idle.
                KioskRuntime kioskRuntime = ownerGroup.kioskRuntime;
                kioskRuntime.active = false;
                kioskRuntime.generation += 1L;
                ActiveJob kioskJob = kioskRuntime.job;
                if (kioskJob != null) {
                  kioskJob.cancel(null);
                }
                kioskRuntime.job = null;
                MutableStateFlow kioskState = kioskRuntime.state;
                // The kiosk state is replaced with a copy made by KioskState.copy$default from its
                // current value.
                kioskState.setValue(KioskState.copy$default((KioskState) kioskState.getValue()));

                CartSyncController cartRuntime = ownerGroup.cartRuntime;
                cartRuntime.active = false;
                cartRuntime.generation += 1L;
                PendingJob cartJob = cartRuntime.job;
                if (cartJob != null) {
                  cartJob.cancel(null);
                }
                cartRuntime.job = null;
                MutableStateFlow cartState = cartRuntime.state;
                // The cart state keeps its data, info and message, while the flag becomes false
                // and the status IDLE. It is rebuilt with the constructor instead of a copy
                // helper.
                CartState2 cartValue = (CartState2) cartState.getValue();
                CartData data = cartValue.data;
                CartInfo info = cartValue.info;
                String message = cartValue.message;
                cartState.setValue(new CartState2(data, info, false, CartStatus.IDLE, message));

                CatalogRuntime catalogRuntime = ownerGroup.catalogRuntime;
                catalogRuntime.active = false;
                catalogRuntime.generation += 1L;
                ActiveJob catalogJob = catalogRuntime.job;
                if (catalogJob != null) {
                  catalogJob.cancel(null);
                }
                catalogRuntime.job = null;
                MutableStateFlow catalogState = catalogRuntime.state;
                // The catalog state is copied from its current value with status IDLE and null for
                // the two other passed values.
                catalogState.setValue(CatalogState.copy$default(
                        (CatalogState) catalogState.getValue(),
                        null,
                        CatalogStatus.IDLE,
                        null,
                        19));

                ScreensaverRuntime screensaverRuntime = ownerGroup.screensaverRuntime;
                screensaverRuntime.active = false;
                screensaverRuntime.generation += 1L;
                ActiveJob screensaverJob = screensaverRuntime.job;
                if (screensaverJob != null) {
                  screensaverJob.cancel(null);
                }
                screensaverRuntime.job = null;
                MutableStateFlow screensaverState = screensaverRuntime.state;
                screensaverState.setValue(ScreensaverState.copy$default(
                        (ScreensaverState) screensaverState.getValue(),
                        ScreensaverStatus.IDLE,
                        19));

                // The handoff runtime is held in handoffHolder and has no job field here. After
                // its flag and generation change, CancelHelper.cancel is called on it and its
                // phase goes to IDLE.
                HandoffState2 handoff = (HandoffState2) ownerGroup.handoffHolder.content;
                handoff.active = false;
                handoff.generation += 1L;
                CancelHelper.cancel(handoff);
                MutableStateFlow handoffState = handoff.state;
                handoffState.setValue(HandoffState.copy$default(
                        (HandoffState) handoffState.getValue(), HandoffPhase.IDLE, 79));

                CounterOrderRuntime counterOrderRuntime = ownerGroup.counterOrderRuntime;
                counterOrderRuntime.active = false;
                counterOrderRuntime.generation += 1L;
                PendingJob counterJob = counterOrderRuntime.job;
                if (counterJob != null) {
                  counterJob.cancel(null);
                }
                counterOrderRuntime.job = null;
                MutableStateFlow cacheState = counterOrderRuntime.state;
                // The counter order cache state is copied from its current value with false passed
                // in.
                cacheState.setValue(CacheState.copy$default((CacheState) cacheState.getValue(), false));

                // The realtime channel stops last, after every runtime has been reset.
                ownerGroup.realtimeChannel.stop();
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
