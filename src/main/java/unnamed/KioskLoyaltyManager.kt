package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonPrimitive
import java.util.concurrent.CancellationException

/**
 * Loyalty state holder for the kiosk.
 *
 * Commands run one at a time under [mutex] via [runCommandWithRetry]; the
 * outcome is published through [state].
 */
class KioskLoyaltyManager(
    val api: ServerApi,
    private val store: CartSyncController,
    private val scope: CoroutineScope,
) {

    private val logger = "KioskLoyaltyManager"

    private val stateFlow = MutableStateFlow(LoyaltyUiState())

    val state: StateFlow<LoyaltyUiState> = stateFlow.asStateFlow()

    private var currentIndex: Int? = null

    private val mutex = Mutex()

    /**
     * Started at construction and runs until scope is cancelled. Each device emission may re-sync
     * the session, and that re-sync waits on mutex.
     */
    private val job: Job = scope.launch {
        store.bookState.collect { reconcileSession(it.reference) }
    }

    /**
     * Runs [command] for the device at [kioskPort] while holding [mutex],
     * publishing loading and result state. With [retry], a CART_CHANGED error
     * on the first attempt updates the stored version and re-sends once.
     */
    suspend fun runCommandWithRetry(
        kioskPort: Int,
        verify: Boolean = false,
        retry: Boolean = false,
        command: suspend (KioskCartReference) -> LoyaltySession,
    ): ResultStatus {
        // Stays UNAVAILABLE only when the loop never sets it. Both early exits return directly
        // instead.
        var status = ResultStatus.UNAVAILABLE
        mutex.withLock {
            // Remembers the last port used so reconcileSession can re-sync without being given
            // one.
            currentIndex = kioskPort
            // Returning here releases the lock. Loading has not been set yet, so there is nothing
            // to undo.
            var device = store.loadedPage(kioskPort) ?: return ResultStatus.UNAVAILABLE
            stateFlow.value = stateFlow.value.copy(loading = true)
            var attempt = 0
            while (true) {
                attempt++
                try {
                    val session = command(device)
                    // Replaces the whole state, which also clears loading, status and retryAt from
                    // earlier runs.
                    stateFlow.value = LoyaltyUiState(session = session)
                    store.onCartChanged(kioskPort, session.deviceId, session.version)
                    status = ResultStatus.SUCCESS
                } catch (e: CancellationException) {
                    // Clears loading before rethrowing so a cancelled command does not leave the
                    // UI stuck loading.
                    stateFlow.value = stateFlow.value.copy(loading = false)
                    throw e
                } catch (t: Throwable) {
                    val apiError = t as? ApiException
                    // Stale cart version: store the server's version and try once more.
                    if (retry && attempt == 1 && apiError?.code == "CART_CHANGED") {
                        // Without a numeric current_cart_version the old version plus one is used.
                        // Version 4 becomes 5, while "7" gives 7.
                        val currentVersion = (apiError.details?.get("current_cart_version") as? JsonPrimitive)
                            ?.content?.toIntOrNull() ?: (device.cartVersion + 1)
                        store.onCartChanged(kioskPort, device.cartSessionId, currentVersion)
                        // Re-reads the device so the retry sends the version just stored.
                        device = store.loadedPage(kioskPort) ?: run {
                            stateFlow.value = stateFlow.value.copy(loading = false)
                            return ResultStatus.UNAVAILABLE
                        }
                        // Attempt becomes 2, so a second CART_CHANGED is handled as an ordinary
                        // failure.
                        continue
                    }
                    status = loyaltyStatusOf(t, verify)
                    Log.e(logger, "loyalty command failed: ${ErrorText.messageOf(t)} → $status")
                    // Only a JSON string is kept; a numeric retry_at yields null.
                    val retryAt = (apiError?.details?.get("retry_at") as? JsonPrimitive)
                        ?.takeIf { it.isString }?.content
                    stateFlow.value = stateFlow.value.copy(loading = false, status = status, retryAt = retryAt)
                    if (status == ResultStatus.VERIFICATION_REQUIRED || apiError?.code == "LOYALTY_GUEST_REQUIRED") {
                        // Reload the session from the server; failures other than cancellation are ignored.
                        val refreshed = try {
                            LoyaltySession(device, api.getCartLoyalty(device.cartSessionId))
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            null
                        }
                        if (refreshed != null) {
                            stateFlow.value = stateFlow.value.copy(session = refreshed)
                        }
                    }
                }
                break
            }
        }
        return status
    }

    /**
     * Re-syncs the current loyalty session when [device] reports a version
     * different from the session's.
     */
    private suspend fun reconcileSession(device: KioskCartReference?) {
        val session = stateFlow.value.session
        // Nothing local to reconcile.
        if (session == null || device == null) return
        // Identity mismatch — drop the in-flight state.
        if (device.cartSessionId != session.deviceId) {
            stateFlow.value = LoyaltyUiState()
            return
        }
        // Already in sync, or the session is not active.
        if (device.cartVersion == session.version || !session.isActive()) return

        // With no command run yet there is no known port, so nothing is re-synced.
        val index = currentIndex ?: return
        // Runs without retry, so a CART_CHANGED during re-sync is not retried.
        runCommandWithRetry(index) { current ->
            LoyaltySession(current, api.getCartLoyalty(current.cartSessionId))
        }
    }

    /** The loyalty spend an order of [cart] is placed with (the server checks it), or 0 if none. */
    fun totalOf(cart: KioskCartReference): Long =
        stateFlow.value.session?.takeIf { it.deviceId == cart.cartSessionId }?.state?.spend?.amountMinor?.toLong() ?: 0L

    /** Returns the version of the session for [device], or 0 if none. */
    fun getSessionVersion(device: KioskCartReference): Long =
        stateFlow.value.session?.takeIf { it.deviceId == device.cartSessionId }?.version?.toLong() ?: 0L

    /**
     * Clears the local loyalty state. If a session was active or registering
     * and [cartSessionId] is given, the server drops the cart's guest in the background.
     */
    fun reset(cartSessionId: String?) {
        val session = stateFlow.value.session
        // Checked before the state is cleared on the next line, which drops the session.
        val hasActiveSession = session != null && (session.isActive() || session.mode == KioskLoyaltyStateStatus.REGISTERING)
        stateFlow.value = LoyaltyUiState()
        if (cartSessionId != null && hasActiveSession) scope.launch { api.clearGuestLoyalty(cartSessionId) }
    }

}
