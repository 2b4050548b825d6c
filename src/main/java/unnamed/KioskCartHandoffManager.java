/*
 * Tracks the kiosk's cart handoff using two stores. One is a persisted cart state kept under a key
 * derived from the constructor string. The other is an in-memory CartSnapshot flow that callers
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
    public final ServerApi context;
    public final RealtimeClient realtimeClient;
    public final CoroutineScope analytics;
    public final Function0 clock;
    public final String logger;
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

    public KioskCartHandoffManager(ServerApi kioskApiClient, RealtimeClient realtimeClient, PreferenceStore multiTypeHolder, CoroutineScope coroutineContextHolder, String str, Function0 clock3) {
        this.context = kioskApiClient;
        this.realtimeClient = realtimeClient;
        this.analytics = coroutineContextHolder;
        this.clock = clock3;
        this.logger = "KioskCartHandoffManager";
        PersistentStateFlow<PersistedCartState> persistentStateFlow = new PersistentStateFlow<>(PersistedCartState.Companion.serializer(), new PersistedCartState());
        // Locale.ROOT keeps the lowercasing independent of the device locale, so "ABC" always maps
        // to kiosk.cart-handoff.abc.v3.
        String strLowercase = str.toLowerCase(Locale.ROOT);
        strLowercase.getClass();
        persistentStateFlow.setPersistence(new PersistenceConfig(multiTypeHolder, "kiosk.cart-handoff." + strLowercase + ".v3", 3, coroutineContextHolder, null));
        persistentStateFlow.rehydrate();
        this.cartStore = persistentStateFlow;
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
        return str != null && StateKt.matchesKey((PersistedCartState) this.cartStore.getFlow().getValue(), i, str);
    }

    public final boolean matchesCachedAmount(int i, Long l) {
        if (!this.disposed) {
            KioskIdentity kioskIdentity = this.lastRequest;
            // l is unboxed only once the other checks pass, so it must be non-null whenever disposed
            // is false and the kiosk and order match.
            if (kioskIdentity != null && kioskIdentity.kioskId == i && matchesOrder(i) && this.generation == l.longValue()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isCurrentCart(KioskIdentity kioskIdentity) {
        if (kioskIdentity != null) {
            MutableStateFlow stateFlowImpl = this.cartState;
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
        Integer num = ((PersistedCartState) persistentStateFlow.getFlow().getValue()).kioskKey;
        HandoffState empty = this.handoffState;
        // A pending handoff whose key equals the persisted kioskKey is shown as EMPTY in the
        // snapshot, but the handoffState field itself is left unchanged.
        if (empty.pending && Intrinsics.areEqual(empty.key, num)) {
            empty = HandoffState.EMPTY;
        }
        // The two booleans after the handoff state only record whether the persisted handoffId and
        // revision are non-null.
        CartSnapshot cartSnapshot = new CartSnapshot(this.lastRequest, empty, ((PersistedCartState) persistentStateFlow.getFlow().getValue()).handoffId != null, ((PersistedCartState) persistentStateFlow.getFlow().getValue()).revision != null, z, cartStatus, str);
        MutableStateFlow stateFlowImpl = this.cartState;
        stateFlowImpl.getClass();
        stateFlowImpl.setValue(cartSnapshot);
    }
}
