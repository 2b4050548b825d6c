/*
 * Tracks the kiosk's cart handoff using two stores. One is a persisted cart state kept under a key
 * derived from the constructor string. The other is an in-memory CartSnapshot flow that callers
 * read through cartFlow. The constructor rehydrates the persisted state, creates the signals and
 * listeners, and then subscribes the listeners to three realtime events. The match helpers compare
 * lastRequest, sessionKey, cachedOrderKey and the persisted state to decide whether an order or
 * cart is the current one. publishState rebuilds the snapshot from the persisted state plus its
 * arguments.
 */
package unnamed;

import java.util.Locale;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class KioskCartHandoffManager {
    public final KioskApiClient context;
    public final RealtimeClient realtimeClient;
    public final CoroutineContextHolder analytics;
    public final Function0 clock;
    public final Logger2 logger;
    public final PersistentStateFlow cartStore;
    public final t98 cartState;
    public final f67 cartFlow;
    public final sl5 updatesSignal;
    public final sl5 refreshSignal;
    public final sl5 dismissSignal;
    public final sl5 resetSignal;
    public final sl5 confirmSignal;
    public KioskIdentity lastRequest;
    public long cachedOrderKey;
    public boolean paused;
    public h98 debounce;
    public HandoffState handoffState;
    public SyncTask syncJob;
    public String sessionKey;
    public boolean initialized;
    public final Listener updatedListener;
    public final Listener openListener;
    public final Listener resyncListener;

    public KioskCartHandoffManager(KioskApiClient kioskApiClient, RealtimeClient realtimeClient, MultiTypeHolder multiTypeHolder, CoroutineContextHolder coroutineContextHolder, String str, Function0 clock3) {
        this.context = kioskApiClient;
        this.realtimeClient = realtimeClient;
        this.analytics = coroutineContextHolder;
        this.clock = clock3;
        this.logger = new Logger2("KioskCartHandoffManager", 7, false);
        PersistentStateFlow persistentStateFlow = new PersistentStateFlow(PersistedCartState.Companion.serializer(), new PersistedCartState(63, null, null));
        // Locale.ROOT keeps the lowercasing independent of the device locale, so "ABC" always maps
        // to kiosk.cart-handoff.abc.v3.
        String strLowercase = str.toLowerCase(Locale.ROOT);
        strLowercase.getClass();
        persistentStateFlow.persistence = new PersistenceOptions("kiosk.cart-handoff." + strLowercase + ".v3", multiTypeHolder, coroutineContextHolder, 3, null, 48);
        persistentStateFlow.rehydrate();
        this.cartStore = persistentStateFlow;
        this.cartState = Flows.stateOf(new CartSnapshot());
        this.cartFlow = CollectionArrays.readOnly(this.cartState);
        this.updatesSignal = new sl5();
        this.refreshSignal = new sl5();
        this.dismissSignal = new sl5();
        this.resetSignal = new sl5();
        this.confirmSignal = new sl5();
        this.handoffState = HandoffState.EMPTY;
        this.initialized = true;
        // The three listeners exist before subscribe is called with them, so none is registered as
        // null.
        this.updatedListener = new Listener(this, 0);
        this.openListener = new Listener(this, 1);
        this.resyncListener = new Listener(this, 2);
        realtimeClient.subscribe("cart_handoff.updated", this.updatedListener);
        realtimeClient.subscribe("onOpen", this.openListener);
        realtimeClient.subscribe("__calrorel.realtime.resync_required", this.resyncListener);
    }

    // Each set bit of i takes the current snapshot's value instead of the given one (IDLE for the status).
    public static void updateWithDefaults(KioskCartHandoffManager kioskCartHandoffManager, boolean z, String str, int i) {
        // For i = 5, the current enabled and reason are kept and the status becomes IDLE. For i =
        // 0, the arguments are used as given and the status is still IDLE.
        boolean z2 = (i & 1) != 0 ? ((CartSnapshot) kioskCartHandoffManager.cartState.getValue()).enabled : z;
        CartStatus cartStatus = (i & 2) != 0 ? ((CartSnapshot) kioskCartHandoffManager.cartState.getValue()).status : CartStatus.IDLE;
        String str2 = (i & 4) != 0 ? ((CartSnapshot) kioskCartHandoffManager.cartState.getValue()).reason : str;
        kioskCartHandoffManager.publishState(z2, cartStatus, str2);
    }

    public final boolean matchesOrder(int i) {
        String str = this.sessionKey;
        // With no sessionKey, this returns false without consulting the persisted state.
        return str != null && StateKt.matchesKey((PersistedCartState) this.cartStore.state.getValue(), i, str);
    }

    public final boolean matchesCachedAmount(int i, Long l) {
        if (!this.paused) {
            KioskIdentity kioskIdentity = this.lastRequest;
            // l is unboxed only once the other checks pass, so it must be non-null whenever paused
            // is false and the kiosk and order match.
            if (kioskIdentity != null && kioskIdentity.kioskId == i && matchesOrder(i) && this.cachedOrderKey == l.longValue()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isCurrentCart(KioskIdentity kioskIdentity) {
        if (kioskIdentity != null) {
            t98 stateFlowImpl = this.cartState;
            // All four conditions must hold: the snapshot is enabled, its cart and lastRequest
            // both equal the given identity, and the stored order matches its kioskId.
            if (((CartSnapshot) stateFlowImpl.getValue()).enabled && Intrinsics.areEqual(((CartSnapshot) stateFlowImpl.getValue()).cart, kioskIdentity) && Intrinsics.areEqual(this.lastRequest, kioskIdentity) && matchesOrder(kioskIdentity.kioskId)) {
                return true;
            }
        }
        return false;
    }

    public final void publishState(boolean z, CartStatus cartStatus, String str) {
        cartStatus.getClass();
        PersistentStateFlow persistentStateFlow = this.cartStore;
        Integer num = ((PersistedCartState) persistentStateFlow.state.getValue()).kioskKey;
        HandoffState empty = this.handoffState;
        // A pending handoff whose key equals the persisted kioskKey is shown as EMPTY in the
        // snapshot, but the handoffState field itself is left unchanged.
        if (empty.pending.isSet() && Intrinsics.areEqual(empty.key, num)) {
            empty = HandoffState.EMPTY;
        }
        // The two booleans after the handoff state only record whether the persisted orderId and
        // amount are non-null.
        CartSnapshot cartSnapshot = new CartSnapshot(this.lastRequest, empty, ((PersistedCartState) persistentStateFlow.state.getValue()).orderId != null, ((PersistedCartState) persistentStateFlow.state.getValue()).amount != null, z, cartStatus, str);
        t98 stateFlowImpl = this.cartState;
        stateFlowImpl.getClass();
        stateFlowImpl.l(null, cartSnapshot);
    }
}
