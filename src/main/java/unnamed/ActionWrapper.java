/*
 * Holds four untyped arguments plus a kind and, when invoked, runs the action that kind selects,
 * always returning Unit. Kind 1 copies three rn6 values onto fields of a vh6. Kind 3 fills a jn4
 * state with the result of mp.H, but only while that state holds null. Kind 4 erases the stored
 * receipt printer host and port and resets three states. Kind 5 applies a chosen host entry and,
 * when the entry has an address and a session with pairingCodes exists, passes the host on to that
 * session as well. Every other kind clears three states and sets a flag off through
 * CaptureAnimations.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Deferred action holding four untyped arguments. c() casts them according to kind, so callers
 * must pass the types that kind expects. Compose's kinds (0, 2) stand in ComposeActionWrapper.
 */
public final class ActionWrapper implements Function0 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    // Selects which deferred action c() runs.
    public final int kind;

    public ActionWrapper(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        int selected = this.kind;
        Unit result = Unit.INSTANCE;
        // Each case casts its four arguments without checking them, so a wrong argument type only
        // shows up as a ClassCastException when invoke runs.
        switch (selected) {
            case 1: {
                vh6 target = (vh6) (this.first);
                rn6 firstValue = (rn6) (this.second);
                rn6 secondValue = (rn6) (this.third);
                rn6 thirdValue = (rn6) (this.fourth);
                target.e = firstValue;
                target.f = secondValue;
                target.c = thirdValue;
                return result;
            }
            case 3: {
                CoroutineScope scope = (CoroutineScope) this.first;
                jn4 jobState = (jn4) this.second;
                jn4 firstState = (jn4) this.third;
                jn4 secondState = (jn4) this.fourth;
                // The null check makes repeated invocations keep the value already stored instead
                // of calling mp.H again.
                if (((yo2) jobState.getValue()) == null) {
                    jobState.setValue(mp.H(scope, null, null, new StateLaunchBlock(firstState, jobState, secondState, null, 20), 3));
                }
                return result;
            }
            case 4: {
                EventBus holder = (EventBus) this.first;
                jn4 hostState = (jn4) this.second;
                jn4 listState = (jn4) this.third;
                jn4 flagState = (jn4) this.fourth;
                CredentialStore store = (CredentialStore) holder.store;
                // removeText queues both removals with apply, so they may not be on disk yet when
                // this returns.
                store.removeText("kiosk.receipt.printer.host");
                store.removeText("kiosk.receipt.printer.port");
                hostState.setValue("");
                listState.setValue(rn1.R);
                flagState.setValue(Boolean.FALSE);
                return result;
            }
            case 5: {
                HostEntry entry = (HostEntry) this.first;
                EventBus holder = (EventBus) this.second;
                KioskSession session = (KioskSession) this.third;
                jn4 selectedState = (jn4) this.fourth;
                String host = entry.host;
                selectedState.setValue(host);
                holder.updateHost(host);
                // Without an address or a session, only the selected state and the holder are
                // updated, and the later steps are skipped.
                if (entry.address != null && session != null) {
                    BridgeDiscovery discovery = session.pairingCodes;
                    if (discovery != null) {
                        discovery.setHost(host);
                        mp.H(session.scope, bg1.a, null, new SessionLaunchBlock(session, discovery, null, 22), 2);
                        return result;
                    }
                }
                return result;
            }
            default: {
                jn4 firstState = (jn4) this.first;
                jn4 secondState = (jn4) this.second;
                jn4 thirdState = (jn4) this.third;
                jn4 fourthState = (jn4) this.fourth;
                firstState.setValue(null);
                secondState.setValue(null);
                thirdState.setValue(null);
                CaptureAnimations.setFlag(fourthState, false);
                return result;
            }
        }
    }
}
