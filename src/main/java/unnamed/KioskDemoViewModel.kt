/*
 * Keeps a kiosk demo's state: an access token and a selected company restored from a key-value
 * store, the catalog status, and a cart per store. The constructor fills KioskDemoStorage from the
 * store, builds the HTTP sender and the first KioskDemoUiState, then launches startup work in scope;
 * state is the mutable flow and uiState is its read-only view. Cart and order methods take the
 * current store from the session in state, so they give null or empty results until a session
 * exists. Load errors are applied one at a time under mutex.
 */
package unnamed

import java.util.Locale
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class KioskDemoViewModel {

    @JvmField val sender: ServerApi
    @JvmField val scope: CoroutineScope
    @JvmField val storage: KioskDemoStorage
    /** The access token the sender's token provider hands out. */
    @JvmField val tokenUpdater: MutableStateFlow<String?>
    @JvmField val analytics: Analytics?
    @JvmField val mutex: Mutex
    /**
     * Uses the scope's own dispatcher when its context has one, else Dispatchers.Default;
     * reloadCatalog and runOnDispatcher run on it.
     */
    @JvmField val dispatcher: CoroutineDispatcher
    /**
     * Non-null only when both a stored company and an access token were restored.
     */
    @JvmField val company: KioskDemoCompany?
    @JvmField val state: MutableStateFlow<KioskDemoUiState>
    @JvmField val cart: KioskDemoCart
    /** Shown as the kiosk's name in the demo state. */
    @JvmField val address: String
    /**
     * Compared with the id handed to handleLoadFailure; once this value has changed, that failure
     * is dropped.
     */
    @JvmField var requestId: Long = 0
    @JvmField var closed: Boolean = false
    @JvmField val uiState: StateFlow<KioskDemoUiState>
    @JvmField val startupJob: Job?

    constructor(
        deviceId: String,
        store: PreferenceStore,
        config: AppConfig,
        scope: CoroutineScope,
        address: String
    ) {
        val mode = config.environment
        // A blank device id stops construction before any client or storage
        // work is done.
        if (deviceId.isNullOrBlank()) {
            throw IllegalArgumentException("KIOSK_DEVICE_ID_INVALID")
        }
        // One token flow is shared by the sender's token provider and by tokenUpdater.
        val tokenStore = MutableStateFlow<String?>(null)
        val client = ApiClient(config)
        client.deviceIdProvider = { deviceId }
        client.tokenProvider = { tokenStore.value }
        val api = ServerApi(client, Locale.getDefault().language)
        val updater = tokenStore
        val modeName = mode.name
        val storage = KioskDemoStorage()
        storage.store = store
        val json = Json { ignoreUnknownKeys = true }
        storage.json = json
        // Keys differ per mode: a mode named TEST gives kiosk.demo.access.test.v1 and
        // kiosk.demo.company.test.v1, so each mode keeps its own token and company.
        val modeKey = modeName.lowercase(Locale.ROOT)
        val accessKey = "kiosk.demo.access." + modeKey + ".v1"
        storage.accessKey = accessKey
        val companyKey = "kiosk.demo.company." + modeKey + ".v1"
        storage.companyKey = companyKey
        var storedToken = store.get(accessKey)
        // A stored token that fails isValidToken is deleted and treated as absent; a
        // missing key leaves the store untouched.
        if (storedToken == null || !KioskDemoStorage.isValidToken(storedToken)) {
            if (storedToken != null) {
                store.remove(accessKey)
            }
            storedToken = null
        }
        storage.accessToken = storedToken
        val storedCompany = store.get(companyKey)
        val restoredCompany: KioskDemoCompany?
        if (storedCompany == null) {
            restoredCompany = null
        } else {
            var decoded: KioskDemoCompany?
            try {
                // On a decode error the stored company is deleted and
                // treated as absent, so the bad entry is not read again on the next start.
                decoded = json.decodeFromString(KioskDemoCompanySerializer.INSTANCE, storedCompany) as KioskDemoCompany
            } catch (e: Exception) {
                store.remove(companyKey)
                decoded = null
            }
            restoredCompany = decoded
        }
        storage.company = restoredCompany
        this.sender = api
        this.scope = scope
        this.storage = storage
        tokenUpdater = updater
        this.analytics = null
        mutex = Mutex()
        val element = scope.coroutineContext.get(ContinuationInterceptor)
        val contextDispatcher: CoroutineDispatcher? = if (element is CoroutineDispatcher) element else null
        this.dispatcher = contextDispatcher ?: Dispatchers.Default
        val accessToken = this.storage.accessToken
        val current = this.storage.currentCompany()
        // A company counts only alongside a token, and is then both the single item and the
        // selection.
        this.company = if (current == null || accessToken == null) null else current
        val hasAccess = accessToken != null
        val companies: List<KioskDemoCompany>? = if (this.company != null) listOf(this.company) else null
        val items = companies ?: emptyList()
        this.address = address
        val senderAddress = address
        // Starts in LOADING_CATALOG when a company was kept, otherwise in IDLE.
        val status = if (this.company != null) KioskDemoPhase.LOADING_CATALOG else KioskDemoPhase.IDLE
        val selected = this.company
        state = MutableStateFlow(KioskDemoUiState(demoUnlocked = hasAccess, companies = items, selectedCompany = selected, kioskName = senderAddress, phase = status))
        cart = KioskDemoCart(store, scope, "kiosk.demo.cart")
        uiState = state.asStateFlow()
        // Task 0 runs only when both a token and a company were kept, and when there is no token
        // the cache's company is reset instead.
        tokenUpdater.value = accessToken
        if (accessToken == null) {
            this.storage.resetCompany()
            startupJob = null
        } else if (selected != null) {
            startupJob = scope.launch { reloadCatalog() }
        } else {
            startupJob = null
        }
    }

    companion object {
        /**
         * Applies a failed load under owner.mutex, and only if owner is not closed and requestId
         * still matches. A 401 ApiException logs out: the cart is cleared, the stored token
         * removed, the token and company reset, tokenUpdater given null and state replaced with
         * the KIOSK_DEMO_ACCESS_CHANGED message. Other errors keep the state but set IDLE and a
         * described message.
         */
        @JvmStatic
        suspend fun handleLoadFailure(owner: KioskDemoViewModel, requestId: Long, error: Throwable) {
            val state = owner.state
            val currentId = requestId
            val failure = error
            // The lock is released whatever the steps below throw, so an exception does not leave
            // the mutex held.
            owner.mutex.withLock {
                val isClosed = owner.closed
                if (!isClosed) {
                    if (owner.requestId == currentId) {
                        if (failure is ApiException && failure.statusCode == 401) {
                            owner.clearCart()
                            val cache = owner.storage
                            // The finally clears the in-memory token and company even when
                            // removing the stored key throws.
                            try {
                                (cache.store as PreferenceStore).remove(cache.accessKey as String)
                            } finally {
                                cache.accessToken = null
                                cache.resetCompany()
                            }
                            owner.tokenUpdater.value = null
                            val reset = KioskDemoUiState(errorKey = "KIOSK_DEMO_ACCESS_CHANGED")
                            state.value = reset
                        } else {
                            state.value =
                                (state.value as KioskDemoUiState).copy(phase = KioskDemoPhase.IDLE,
                                    errorKey = ErrorText.messageOf(failure))
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null without touching the cart when there is no session; otherwise it adds to the
     * cart of the session's store and, if analytics is set, tracks outcome ok when a result came
     * back, else failed.
     */
    fun addToCart(request: KioskDemoCartLine): String? {
        val lineItem = currentLineItem() ?: return null
        val storeId = lineItem.storeId
        val currency = lineItem.currency
        val result = cart.addItem(storeId, currency, request)
        val analytics = this.analytics
        if (analytics != null) {
            val productId = request.productId
            val productPair = Pair("product_id", productId)
            val quantity = request.quantity
            val quantityPair = Pair("quantity", quantity)
            val outcome = if (result != null) "ok" else "failed"
            analytics.track("cart_item_added", mapOf(productPair, quantityPair, Pair("outcome", outcome)))
        }
        return result
    }

    /**
     * Returns an empty list when there is no session or when the store's cart has no items.
     */
    fun cartItems(): List<KioskDemoCartLine> {
        val lineItem = currentLineItem()
        val items: List<KioskDemoCartLine>?
        if (lineItem != null) {
            val storeId = lineItem.storeId
            items = cart.cartFor(storeId).items
        } else {
            items = null
        }
        return items ?: emptyList()
    }

    /**
     * Made fresh on each call from the session's store id and currency.
     */
    fun currentLineItem(): LineItem? {
        val session = (state.value as KioskDemoUiState).session ?: return null
        val store = session.catalog
        return LineItem(store.id, store.currencyCode)
    }

    /**
     * Runs the selected company's catalog load (catalogRefreshTask) on dispatcher and drops the
     * block's value; with no company selected there is nothing to load.
     */
    suspend fun reloadCatalog() {
        val selected = (state.value as KioskDemoUiState).selectedCompany ?: return
        val dispatcher = this.dispatcher
        withContext(dispatcher, catalogRefreshTask(this, selected))
    }

    suspend fun <T> runOnDispatcher(block: suspend CoroutineScope.() -> T): T {
        return withContext(dispatcher, block)
    }

    /**
     * Launches selectCompanyNow in scope and returns without waiting.
     */
    fun selectCompany(company: KioskDemoCompany): Job {
        return scope.launch { selectCompanyNow(company) }
    }

    /**
     * Empties the cart store, then deletes its stored entry by key if it has one.
     */
    fun clearCart() {
        val cart = this.cart
        cart.store.reset()
        val pending = cart.store.persistence ?: return
        pending.store.remove(pending.key)
    }

    /** Closes the demo: a load or code result still in flight is dropped, and nothing new starts. */
    suspend fun stop() {
        mutex.withLock {
            closed = true
            requestId += 1
        }
        startupJob?.cancel()
    }

}
