/*
 * Singleton NetworkGateway whose only working call reports checkout as unavailable:
 * createUnavailableResult returns a new ContinueOnPhoneRequirements built from the same fixed
 * arguments, and every other gateway method throws NullPointerException through throw null. The
 * static state flows expose fixed initial values as read-only StateFlows. No reference to the
 * underlying mutable flows is kept, so they never emit a new value. Callers can read that state
 * and request the unavailable result, but must not invoke any other operation on this gateway.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.coroutines.Continuation;

public final class UnavailableCheckoutStub implements NetworkGateway {
    /**
     * The class holds no instance state, so this one shared instance serves every caller.
     */
    public static final UnavailableCheckoutStub INSTANCE = new UnavailableCheckoutStub();

    @Override // unnamed.NetworkGateway
    public final Object createUnavailableResult(long id, Continuation continuation) {
        // Ignores id and the continuation and returns a value directly instead of suspending, so
        // the caller gets the result at once: 0, the fixed string, and two false flags on every
        // call.
        return new ContinueOnPhoneRequirements(0, "KIOSK_PREVIEW_CHECKOUT_UNAVAILABLE", false, false);
    }

    @Override // unnamed.NetworkGateway
    public final void clearCache() {
        // throw null raises NullPointerException, so even this no-result call fails rather than
        // doing nothing.
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final String getLastError() {
        // No error text is available: reading it throws instead of returning a value.
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final Object replaceItem(long id, long timestamp, String text, Continuation continuation) {
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final Object fetchPendingItems(long id, long timestamp, Continuation continuation) {
        // Continuation-taking methods throw at the call itself, before the continuation is used,
        // so the failure surfaces in the calling coroutine immediately.
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final OrderQueue getPendingQueue() {
        // Queue getters throw too, so no OrderQueue is ever handed out by this gateway.
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final boolean isReady() {
        // Readiness cannot be probed: this throws rather than answering false, so callers must not
        // check it on this gateway.
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final Object fetchById(long id, Continuation continuation) {
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final void reset() {
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final Object updateItem(long id, long timestamp, String text, Continuation continuation) {
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final OrderQueue getActiveQueue() {
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final OrderQueue getFailedQueue() {
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final Object insertItem(long id, long timestamp, String text, Continuation continuation) {
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final Object deleteItem(long id, Continuation continuation) {
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final Object mergeItem(long id, long timestamp, String text, Continuation continuation) {
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final void flushPending() {
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final void recordEvent(long id, long timestamp, String text) {
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final Object countItems(long id, long timestamp, Continuation continuation) {
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final Object resolveItem(long id, Continuation continuation) {
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final void removeExpired(long id) {
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final boolean hasPending() {
        // As with isReady, asking for pending work throws rather than returning false.
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final Object storeItem(long id, long timestamp, String text, Continuation continuation) {
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final void startSync() {
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final Object loadItem(long id, Continuation continuation) {
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final Object listItems(long id, long timestamp, Continuation continuation) {
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final void open() {
        // Lifecycle calls such as open, close, startSync and stopSync all throw, so this gateway
        // cannot be opened or synced.
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final void close() {
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final void stopSync() {
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final Object queryRange(long id, long timestamp, Continuation continuation) {
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final void setListener(Listener listener) {
        // Registering a listener throws, so no change notifications can be subscribed to.
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final void notifyChanged() {
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final Object queryWindow(long id, long timestamp, long timestamp2, Continuation continuation) {
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final Object loadAll(Continuation continuation) {
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final OrderQueue getCurrentQueue() {
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final OrderQueue getRetryQueue() {
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final Object upsertItem(long id, long timestamp, String text, Continuation continuation) {
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final OrderQueue getStaleQueue() {
        throw null;
    }

    /**
     * Index-taking variants also throw, and startIndex is never read.
     */
    @Override // unnamed.NetworkGateway
    public final Object trimItems(long id, int startIndex, Continuation continuation) {
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final Object pageItems(long id, int startIndex, Continuation continuation) {
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final Object findItem(long id, Continuation continuation) {
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final void setLabel(String text) {
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final OrderQueue getSnapshotQueue() {
        throw null;
    }

    @Override // unnamed.NetworkGateway
    public final Object patchItem(long id, long timestamp, String text, Continuation continuation) {
        throw null;
    }
    /**
     * Each flow is built once during class initialisation, and its value is the object passed here
     * and stays that object.
     */
    public static final StateFlow profileState = FlowKt.asStateFlow(StateFlowKt.MutableStateFlow(new ProfileData()));
    public static final StateFlow loginState = FlowKt.asStateFlow(StateFlowKt.MutableStateFlow(new KioskCounterOrderState()));
    public static final StateFlow sessionState = FlowKt.asStateFlow(StateFlowKt.MutableStateFlow(new RefreshMode(null, null, null, null, 32767)));
    public static final StateFlow userState = FlowKt.asStateFlow(StateFlowKt.MutableStateFlow(new PageState()));
    /**
     * Enabled state reads true and stays true.
     */
    public static final StateFlow enabledState = FlowKt.asStateFlow(StateFlowKt.MutableStateFlow(Boolean.TRUE));
    public static final StateFlow paymentState = FlowKt.asStateFlow(StateFlowKt.MutableStateFlow(new PaymentData(null, 15)));
    public static final StateFlow configState = FlowKt.asStateFlow(StateFlowKt.MutableStateFlow(new SettingsState(false, false, null, 23)));
}
