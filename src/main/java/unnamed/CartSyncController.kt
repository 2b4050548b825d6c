/*
 * Synchronizes a kiosk cart's fulfillment mode with the server without applying stale results.
 * syncCart snapshots the identity, generation and page under lock, then calls the server with that
 * lock released. It checks the receipt, retakes the lock and applies the order only if the request
 * still matches the current state. fulfillMutex keeps whole syncs from overlapping, while lock
 * guards the shared fields and page state. Failures return the state to idle, and an inapplicable
 * or failed matching sync triggers requestSync again.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// ─── Cart sync orchestration ───────────────────────────────────────────
//
// Owns the current cart identity and the persisted cart-sync state, and
// synchronizes the cart's fulfillment mode with the server.

class CartSyncController(
    val api: ServerApi,
    val cartStore: ImmutableLists,
    prefs: PreferenceStore,
    val scope: CoroutineContextHolder,
    name: String,
    val cartLock: Function2<String, Page, CartOperation<KioskCartShelf>?>,
    val cartEvents: Function0<Any?>,
    val cartListener: Function1<Any?, Any?>,
    val backupStore: Function2<String, Page, KioskCartShelf?>
) {
    val retryDelay: Long = 2000L

    /**
     * The persisted key comes from the lowercased name, so "Main" gives "kiosk.cart-sync.main.v1".
     * rehydrate runs during construction, so saved state is loaded before any sync.
     */
    val cartStore2: PersistentStateFlow<SearchState> =
        PersistentStateFlow(SearchState.serializer(), SearchState()).also { store ->
            store.persistence = PersistenceConfig(
                "kiosk.cart-sync.${name.lowercase()}.v1",
                prefs,
                scope,
                3
            )
            store.rehydrate()
        }

    val pageState: MutableStateFlow<CartState2> = MutableStateFlow(CartState2())
    /**
     * Read-only view of pageState for observers; only this class writes the mutable flow.
     */
    val bookState: StateFlow<CartState2> = pageState.asStateFlow()
    var cart: KioskIdentity? = null
    var pendingKey: String? = null
    val lock: Mutex = Mutex()
    val fulfillMutex: Mutex = Mutex()
    val pageLock: Mutex = Mutex()

    /**
     * Captured into each PendingSync and passed to applyOrder, so an order is tied to the
     * generation it started from.
     */
    var generation: Long = 0L
    var closed: Boolean = false
    var active: Boolean = true
    val pendingItems: LinkedHashMap<Any, Any> = LinkedHashMap()
    var refreshJob: RefreshTask? = null
    var dirty: Boolean = false
    var lastFetchTime: Long = 0L
    var activeSession: KioskCartShelf? = null

    init {
        // Registers this controller with the cart store as soon as it is built.
        cartStore.controller = this
    }

    suspend fun syncCart(companyId: Int, request: FulfillmentRequest): Boolean {
        val store = cartStore
        val retry = BooleanRef()
        val synced = fulfillMutex.withLock {
            val pending = lock.withLock {
                // A missing identity or page, a closed or inactive controller, another company or
                // a non-current query returns null, so syncCart returns false without a network
                // call.
                val identity = cart ?: return@withLock null
                val page = pageState.value.page ?: return@withLock null
                if (closed || !active || identity.companyId != companyId || !isCurrentQuery(identity)) return@withLock null
                val entry = store.syncEntry(companyId)
                // SYNCHRONIZING is published before the lock is released, so observers see the
                // sync before the server call starts.
                updateState(LoadState.SYNCHRONIZING, null)
                PendingSync(identity, generation, page, entry.token)
            } ?: return@withLock false

            try {
                // Runs outside lock but inside fulfillMutex, so state stays readable while a
                // second sync waits.
                val result = api.fetchClientCart(pending.page, request)
                if (result.cartId != pending.page.cartId) {
                    throw IllegalStateException("KIOSK_FULFILLMENT_MODE_CART_ID_MISMATCH")
                }
                // The server must advance the version by exactly one; page version 7 requires
                // receipt version 8.
                if (result.version != pending.page.version + 1) {
                    throw IllegalStateException("KIOSK_FULFILLMENT_MODE_CART_VERSION_MISMATCH")
                }
                if (result.fulfillment.mode != request.mode) {
                    throw IllegalStateException("KIOSK_FULFILLMENT_MODE_MISMATCH")
                }
                lock.withLock {
                    // Re-checked because the cart may have changed during the call; a mismatch
                    // drops the result without a retry.
                    if (!isMatchingRequest(pending)) return@withLock false
                    val currentStore = cartStore
                    val order = KioskUtils.buildOrderFromReceipt(
                        result,
                        currentStore.cartEntry(companyId).contents
                    )
                    val pendingGeneration = pending.generation
                    val applied = ImmutableLists.applyOrder(currentStore, companyId, order, pendingGeneration)
                    // A rejected order marks a retry and republishes the current load state and
                    // error unchanged.
                    if (!applied) {
                        retry.element = true
                        updateState()
                    } else {
                        (store.stateStore as PersistentStateFlow<*>).flush()
                        cartStore2.emit(
                            cartStore2.state.value.copy(
                                cartId = result.cartId
                            )
                        )
                        applyResult(result)
                    }
                    applied
                }
            } catch (e: CancellationException) {
                // Rethrown so coroutine cancellation ends the sync instead of being reported as a
                // failure.
                throw e
            } catch (e: Throwable) {
                // Retryable and cart-changed failures end the sync without an error message
                val retryable = isRetryable(e) || (e as? ApiException)?.code == "CART_CHANGED"
                val hideError = if (retryable) true else false
                lock.withLock {
                    if (isMatchingRequest(pending)) {
                        retry.element = true
                        // Only non-retryable errors show a message; an ApiException with status
                        // 503 resets to IDLE with a null error.
                        updateState(LoadState.IDLE, if (hideError) null else Invalidator.messageOf(e))
                    }
                }
                false
            }
        }
        // The state changed underneath the sync; run it again
        return if (retry.element && active) requestSync(companyId) else synced
    }

    /**
     * The defaults keep the current load state and error, so a bare updateState() republishes the
     * same values.
     */
    fun updateState(
        loadState: LoadState = pageState.value.loadState,
        error: String? = pageState.value.error
    ) {
        val cur = pageState.value
        publishState(cur.page, false, loadState, error)
    }

    companion object {
        @JvmStatic
        fun isRetryable(e: Throwable): Boolean {
            // A status of 408, 429 or any value from 500 up is retryable unless the code is
            // CART_INVALID; for example, 404 is not retryable.
            return when {
                e is RetryableException -> true
                e is ApiException -> {
                    e.code != "CART_INVALID" && (e.status == 408 || e.status == 429 || e.status >= 500)
                }
                else -> false
            }
        }
    }
}
