/*
 * Tracks the kiosk's cart handoff using two stores. One is a persisted cart state kept under a key
 * derived from the environment name. The other is an in-memory CartSnapshot flow that callers
 * read through cartFlow. The constructor rehydrates the persisted state, creates the signals and
 * listeners, and then subscribes the listeners to three realtime events. The match helpers compare
 * lastRequest, sessionKey, generation and the persisted state to decide whether an order or
 * cart is the current one. publishState rebuilds the snapshot from the persisted state plus its
 * arguments.
 */
package unnamed;

import java.util.Locale;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class KioskCartHandoffManager {
    public final ServerApi api;
    public final RealtimeClient realtimeClient;
    public final CoroutineScope scope;
    public final Function0 clock;
    public final String tag;
    public final PersistentStateFlow<PersistedCartState> cartStore;
    public final MutableStateFlow cartState;
    public final StateFlow cartFlow;
    public final Mutex updatesSignal;
    public final Mutex refreshSignal;
    public final Mutex dismissSignal;
    public final Mutex resetSignal;
    public final Mutex confirmSignal;
    public KioskIdentity lastRequest;
    public long generation;
    public boolean disposed;
    public Job debounce;
    public HandoffState handoffState;
    public Job syncJob;
    public String sessionKey;
    public boolean resumed;
    public RealtimeSubscription subscription;
    public final HandoffListener updatedListener;
    public final HandoffListener openListener;
    public final HandoffListener resyncListener;

    public KioskCartHandoffManager(ServerApi api, RealtimeClient realtimeClient, PreferenceStore preferences, CoroutineScope scope, String environmentName, Function0 clock) {
        this.api = api;
        this.realtimeClient = realtimeClient;
        this.scope = scope;
        this.clock = clock;
        this.tag = "KioskCartHandoffManager";
        PersistentStateFlow<PersistedCartState> cartStore = new PersistentStateFlow<>(PersistedCartState.Companion.serializer(), new PersistedCartState());
        // Locale.ROOT keeps the lowercasing independent of the device locale, so "ABC" always maps
        // to kiosk.cart-handoff.abc.v3.
        String lowercaseName = environmentName.toLowerCase(Locale.ROOT);
        lowercaseName.getClass();
        cartStore.setPersistence(new PersistenceConfig(preferences, "kiosk.cart-handoff." + lowercaseName + ".v3", 3, scope, null));
        cartStore.rehydrate();
        this.cartStore = cartStore;
        this.cartState = StateFlowKt.MutableStateFlow(new CartSnapshot());
        this.cartFlow = FlowKt.asStateFlow(this.cartState);
        this.updatesSignal = MutexKt.Mutex(false);
        this.refreshSignal = MutexKt.Mutex(false);
        this.dismissSignal = MutexKt.Mutex(false);
        this.resetSignal = MutexKt.Mutex(false);
        this.confirmSignal = MutexKt.Mutex(false);
        this.handoffState = HandoffState.EMPTY;
        this.resumed = true;
        // The three listeners exist before subscribe is called with them, so none is registered as
        // null.
        this.updatedListener = new HandoffListener(this, 0);
        this.openListener = new HandoffListener(this, 1);
        this.resyncListener = new HandoffListener(this, 2);
        realtimeClient.addListener("cart_handoff.updated", this.updatedListener);
        realtimeClient.addListener("onOpen", this.openListener);
        realtimeClient.addListener("__calrorel.realtime.resync_required", this.resyncListener);
    }

    // Each set bit of mask takes the current snapshot's value instead of the given one (IDLE for the status).
    public static void updateWithDefaults(KioskCartHandoffManager manager, boolean enabled, String reason, int mask) {
        // For mask = 5, the current enabled and reason are kept and the status becomes IDLE. For
        // mask = 0, the arguments are used as given and the status is still IDLE.
        boolean nextEnabled = (mask & 1) != 0 ? ((CartSnapshot) manager.cartState.getValue()).enabled : enabled;
        CartStatus status = (mask & 2) != 0 ? ((CartSnapshot) manager.cartState.getValue()).status : CartStatus.IDLE;
        String nextReason = (mask & 4) != 0 ? ((CartSnapshot) manager.cartState.getValue()).reason : reason;
        manager.publishState(nextEnabled, status, nextReason);
    }

    public final boolean matchesOrder(int kioskId) {
        String sessionKey = this.sessionKey;
        // With no sessionKey, this returns false without consulting the persisted state.
        return sessionKey != null && StateKt.matchesKey(this.cartStore.getFlow().getValue(), kioskId, sessionKey);
    }

    public final boolean matchesGeneration(int kioskId, Long generation) {
        if (!this.disposed) {
            KioskIdentity lastRequest = this.lastRequest;
            // generation is unboxed only once the other checks pass, so it must be non-null whenever
            // disposed is false and the kiosk and order match.
            if (lastRequest != null && lastRequest.kioskId == kioskId && matchesOrder(kioskId) && this.generation == generation.longValue()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isCurrentCart(KioskIdentity kioskIdentity) {
        if (kioskIdentity != null) {
            MutableStateFlow cartState = this.cartState;
            // All four conditions must hold: the snapshot is enabled, its cart and lastRequest
            // both equal the given identity, and the stored order matches its kioskId.
            if (((CartSnapshot) cartState.getValue()).enabled && Intrinsics.areEqual(((CartSnapshot) cartState.getValue()).cart, kioskIdentity) && Intrinsics.areEqual(this.lastRequest, kioskIdentity) && matchesOrder(kioskIdentity.kioskId)) {
                return true;
            }
        }
        return false;
    }

    public final void publishState(boolean enabled, CartStatus status, String reason) {
        status.getClass();
        PersistentStateFlow cartStore = this.cartStore;
        Integer kioskKey = ((PersistedCartState) cartStore.getFlow().getValue()).kioskKey;
        HandoffState handoff = this.handoffState;
        // A pending handoff whose key equals the persisted kioskKey is shown as EMPTY in the
        // snapshot, but the handoffState field itself is left unchanged.
        if (handoff.pending && Intrinsics.areEqual(handoff.key, kioskKey)) {
            handoff = HandoffState.EMPTY;
        }
        // The two booleans after the handoff state only record whether the persisted handoffId and
        // revision are non-null.
        CartSnapshot cartSnapshot = new CartSnapshot(this.lastRequest, handoff, ((PersistedCartState) cartStore.getFlow().getValue()).handoffId != null, ((PersistedCartState) cartStore.getFlow().getValue()).revision != null, enabled, status, reason);
        MutableStateFlow cartState = this.cartState;
        cartState.getClass();
        cartState.setValue(cartSnapshot);
    }
}
