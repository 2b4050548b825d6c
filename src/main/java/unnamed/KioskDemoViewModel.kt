/*
 * Keeps a kiosk demo's state: an access token and a selected company restored from a key-value
 * store, the catalog status, and a cart per store. The constructor fills CatalogCache from the
 * store, builds the HTTP sender and the first KioskUiState, then launches startup work in scope;
 * state is the mutable flow and uiState is its read-only view. Cart and order methods take the
 * current store from the session in state, so they give null or empty results until a session
 * exists. Load errors are applied one at a time under mutex.
 */
package unnamed

import java.util.ArrayList
import java.util.Locale
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.flow.MutableStateFlow

class KioskDemoViewModel {

    @JvmField val sender: EventSender
    @JvmField val scope: CoroutineScope
    @JvmField val catalogCache: CatalogCache
    @JvmField val tokenUpdater: TokenUpdater
    @JvmField val analytics: AnalyticsTracker?
    @JvmField val mutex: Mutex
    /**
     * Uses the scope's own dispatcher when its context has one, else DefaultDispatcher.INSTANCE;
     * reloadCatalog and runOnDispatcher run on it.
     */
    @JvmField val dispatcher: Dispatcher
    /**
     * Non-null only when both a stored company and an access token were restored.
     */
    @JvmField val company: DemoCompany?
    @JvmField val state: MutableStateFlow<Any?>
    @JvmField val cart: ObjectPool
    @JvmField val refresher: ScopedTask
    /**
     * Compared with the id handed to handleLoadFailure; once this value has changed, that failure
     * is dropped.
     */
    @JvmField var requestId: Long = 0
    @JvmField var closed: Boolean = false
    @JvmField val uiState: ReadOnlyState
    @JvmField val derived: DerivedValue
    @JvmField val startupJob: Job

    constructor(
        deviceId: String,
        store: KeyValueStore,
        config: KioskConfig,
        scope: CoroutineScope,
        address: String
    ) {
        val mode = config.mode
        // A blank device id stops construction through throwInvalid before any client or storage
        // work is done.
        if (deviceId.isNullOrBlank()) {
            Preconditions.throwInvalid("KIOSK_DEVICE_ID_INVALID")
            throw NullPointerException()
        }
        // One TokenStore is shared by the sender's token provider and by tokenUpdater.
        val tokenStore = TokenStore(0)
        val configBuilder = ClientConfigBuilder(config)
        configBuilder.headerProvider = DeviceIdSupplier(deviceId, 0)
        configBuilder.tokenProvider = TokenSupplier(0, tokenStore)
        val eventSender = EventSender(configBuilder, address)
        val updater = TokenUpdater(3, tokenStore)
        val code = config.code
        GlobalConfig.value = code
        val modeName = mode.name
        val cache = CatalogCache()
        cache.store = store
        val json = JsonFactory.create(JsonConfigurer(25))
        cache.json = json
        // Keys differ per mode: a mode named TEST gives kiosk.demo.access.test.v1 and
        // kiosk.demo.company.test.v1, so each mode keeps its own token and company.
        val modeKey = modeName.lowercase(Locale.ROOT)
        val accessKey = "kiosk.demo.access." + modeKey + ".v1"
        cache.accessKey = accessKey
        val companyKey = StringJoin.concat3("kiosk.demo.company.", modeKey, ".v1")
        cache.companyKey = companyKey
        var storedToken = store.getString(accessKey)
        // A stored token that fails TokenFormat.isValid is deleted and treated as absent; a
        // missing key leaves the store untouched.
        if (storedToken == null || !TokenFormat.isValid(storedToken)) {
            if (storedToken != null) {
                store.remove(accessKey)
            }
            storedToken = null
        }
        cache.accessToken = storedToken
        val storedCompany = store.getString(companyKey)
        val restoredCompany: DemoCompany?
        if (storedCompany == null) {
            restoredCompany = null
        } else {
            var decoded: Any?
            try {
                // A decode error becomes a FailureResult; the stored company is then deleted and
                // treated as absent, so the bad entry is not read again on the next start.
                decoded = json.decode(DemoCompany.Companion.serializer() as Deserializer, storedCompany) as DemoCompany
            } catch (e1: Throwable) {
                decoded = FailureResult(e1)
            }
            if (ResultOps.exceptionOrNull(decoded) != null) {
                store.remove(companyKey)
                decoded = null
            }
            restoredCompany = decoded as DemoCompany?
        }
        cache.company = restoredCompany
        this.sender = eventSender
        this.scope = scope
        this.catalogCache = cache
        tokenUpdater = updater
        this.analytics = null
        mutex = Mutex()
        val element = scope.getCoroutineContext().get(ContextKeys.DISPATCHER)
        val contextDispatcher: Dispatcher? = if (element is Dispatcher) element else null
        this.dispatcher = contextDispatcher ?: DefaultDispatcher.INSTANCE
        val accessToken = this.catalogCache.accessToken as String?
        val current = this.catalogCache.currentCompany()
        // A company counts only alongside a token, and is then both the single item and the
        // selection.
        this.company = if (current == null || accessToken == null) null else current
        val hasAccess = accessToken != null
        val companies: List<*>? = if (this.company != null) Helpers.listOfSingle(this.company) else null
        val items = companies ?: EmptyItems.INSTANCE
        val senderAddress = this.sender.address as String
        // Starts in LOADING_CATALOG when a company was kept, otherwise in IDLE.
        val status = if (this.company != null) KioskStatus.LOADING_CATALOG else KioskStatus.IDLE
        val selected = this.company
        state = StateFlows.create(KioskUiState(hasAccess, items, selected, senderAddress, status, null, 1740))
        cart = ObjectPool(CartStorage(), scope, "kiosk.demo.cart")
        val refreshTask = CatalogRefreshTask(this, null)
        refresher = ScopedTask(scope, refreshTask)
        uiState = FlowViews.readOnly(state)
        val selector = StateSelector(0, this)
        this.derived = DerivedValue(selector)
        // Startup task 1 always runs; task 0 runs only when both a token and a company were kept,
        // and when there is no token the cache's company is reset instead.
        startupJob = Coroutines.launch(scope, null, null, KioskStartupTask(this, null, 1), 3)
        tokenUpdater.update(accessToken)
        if (accessToken == null) {
            this.catalogCache.resetCompany()
        } else if (selected != null) {
            Coroutines.launch(scope, null, null, KioskStartupTask(this, null, 0), 3)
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
        fun handleLoadFailure(owner: KioskDemoViewModel, requestId: Long, error: Throwable, continuation: Continuation<Any?>): Any? {
            val state = owner.state
            val frame: ErrorHandlingContinuation
            // A frame with the sign bit of label set is being resumed: the bit is cleared and the
            // frame reused; otherwise a new frame wraps the caller's continuation.
            if (continuation is ErrorHandlingContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label = continuation.label - Int.MIN_VALUE
                frame = continuation
            } else {
                frame = ErrorHandlingContinuation(owner, continuation)
            }
            val result = frame.result
            val label = frame.label
            var currentId = requestId
            val lock: Mutex
            val failure: Throwable
            // Label 1 means the lock was acquired after suspending, so error, mutex and requestId
            // are read back from the frame.
            if (label != 0) {
                if (label != 1) {
                    Preconditions.throwState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                currentId = frame.requestId
                lock = frame.mutex
                failure = frame.error
                CoroutineIntrinsics.throwOnFailure(result)
            } else {
                CoroutineIntrinsics.throwOnFailure(result)
                lock = owner.mutex
                failure = error
                // Saved before lock can suspend, because only the frame keeps them across a
                // resume.
                frame.error = error
                frame.mutex = lock
                frame.requestId = currentId
                frame.label = 1
                val locked = lock.lock(frame)
                val suspended = COROUTINE_SUSPENDED
                if (locked === suspended) {
                    return suspended
                }
            }
            val isClosed: Boolean
            // Every step after the lock unlocks before rethrowing, so an exception does not leave
            // the mutex held.
            try {
                isClosed = owner.closed
            } catch (e1: Throwable) {
                lock.unlock(null)
                throw e1
            }
            val unit = Unit
            if (!isClosed) {
                try {
                    if (owner.requestId == currentId) {
                        if (failure is ApiException && failure.statusCode == 401) {
                            owner.clearCart()
                            val cache = owner.catalogCache
                            // The finally clears the in-memory token and company even when
                            // removing the stored key throws.
                            try {
                                (cache.store as KeyValueStore).remove(cache.accessKey as String)
                            } finally {
                                cache.accessToken = null
                                cache.resetCompany()
                            }
                            owner.tokenUpdater.update(null)
                            val reset = KioskUiState(false, null, null, null, null, "KIOSK_DEMO_ACCESS_CHANGED", 1535)
                            state.updateState(null, reset)
                        } else {
                            state.updateState(null,
                                KioskUiState.copyWith(state.getValue() as KioskUiState, null, 0, null, null, null, null, null, KioskStatus.IDLE,
                                    ErrorMessages.describe(failure), false, 1279))
                        }
                    }
                } catch (e1: Throwable) {
                    lock.unlock(null)
                    throw e1
                }
            }
            lock.unlock(null)
            return unit
        }
    }

    /**
     * Returns null without touching the cart when there is no session; otherwise it adds to the
     * cart of the session's store and, if analytics is set, tracks outcome ok when a result came
     * back, else failed.
     */
    fun addToCart(request: FetchRequest2): String? {
        val lineItem = currentLineItem() ?: return null
        val storeId = lineItem.storeId
        val currency = lineItem.currency
        val result = cart.addItem(storeId, currency, request)
        val analytics = this.analytics
        if (analytics != null) {
            val productId = request.productId
            val productPair = ValuePair("product_id", productId)
            val quantity = request.quantity
            val quantityPair = ValuePair("quantity", quantity)
            val outcome = if (result != null) "ok" else "failed"
            analytics.track("cart_item_added", MapBuilders.of(productPair, quantityPair, ValuePair("outcome", outcome)))
        }
        return result
    }

    /**
     * Returns an empty list when there is no session or when the store's cart has no items.
     */
    fun cartItems(): List<*> {
        val lineItem = currentLineItem()
        val items: List<*>?
        if (lineItem != null) {
            val storeId = lineItem.storeId
            items = cart.cartFor(storeId).items
        } else {
            items = null
        }
        return items ?: EmptyItems.INSTANCE
    }

    /**
     * Passes only product entries with a positive productId as products, along with the whole
     * list; currency falls back to RUB when there is no session.
     */
    fun cartLines(): List<*> {
        val catalog = (state.getValue() as KioskUiState).catalog
        val list = cartItems()
        val lineItem = currentLineItem()
        val currency: String = lineItem?.currency ?: "RUB"
        val products = ArrayList<Any?>()
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val element = iterator.next()
            val entry = element as FetchRequest2
            if (Strings2.equal(entry.kind, "product") && entry.productId > 0) {
                products.add(element)
            }
        }
        return CartBuilder.build(catalog, PageKind.CART, currency, products, list)
    }

    /**
     * Returns null unless a session, a catalog and a product at index i all exist. With a
     * candidate, the candidate's group is searched for a link whose id equals the candidate
     * option's id, whose kind is product and whose target is this product; the first such link is
     * preselected.
     */
    fun buildOrder(i: Int, request: FetchRequest2?, candidate: UpsaleCandidate?): TableOrder? {
        val value = this.state.getValue() as KioskUiState
        val session = value.session
        if (session != null) {
            val catalog = value.catalog
            if (catalog != null) {
                val product = catalog.productIndex().get(i) as Product?
                if (product != null) {
                    val group: Product? = if (candidate != null) catalog.find(candidate.groupId) else null
                    val links: Iterable<*>? = group?.links
                    val link: ProductLink?
                    if (candidate != null && group != null && links != null) {
                        val iterator = links.iterator()
                        var found: Any?
                        while (true) {
                            // Running out of links leaves found null, so the order gets no link.
                            if (!iterator.hasNext()) {
                                found = null
                                break
                            }
                            found = iterator.next()
                            val candidateLink = found as ProductLink
                            if (candidateLink.id != candidate.option.id || !candidateLink.kind.value.equals("product")) {
                                continue
                            }
                            val targetId = candidateLink.targetId
                            val productId = product.id
                            if (targetId != null && targetId == productId) {
                                break
                            }
                        }
                        link = found as ProductLink?
                    } else {
                        link = null
                    }
                    val store = session.store
                    val order = TableOrder(store.id, store.currency)
                    order.setProduct(product, catalog)
                    if (link != null) {
                        order.selectedLink = link
                        order.pendingLink = null
                    }
                    // Applied after the product and link are set.
                    if (request != null) {
                        order.applyRequest(request)
                    }
                    return order
                }
            }
        }
        return null
    }

    /**
     * Made fresh on each call from the session's store id and currency.
     */
    fun currentLineItem(): LineItem? {
        val session = (state.getValue() as KioskUiState).session ?: return null
        val store = session.store
        return LineItem(store.id, store.currency)
    }

    /**
     * Runs CatalogFetchBlock on dispatcher plus ContextMarker.DEFAULT; it passes on the suspension
     * marker, and otherwise returns unit and drops the block's value.
     */
    fun reloadCatalog(continuation: Continuation<Any?>): Any? {
        val marker = ContextMarker.DEFAULT
        val dispatcher = this.dispatcher
        val result = Coroutines.withContext(Contexts.plus(dispatcher, marker), CatalogFetchBlock(this, null, 0), continuation)
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    fun runOnDispatcher(block: Function1<Any?, Any?>, continuation: Continuation<Any?>): Any? {
        val wrapper = BlockWrapper(block, null, 3)
        return Coroutines.withContext(dispatcher, wrapper, continuation)
    }

    /**
     * Launches CompanySelectTask in scope and returns without waiting.
     */
    fun selectCompany(company: DemoCompany) {
        val task = CompanySelectTask(this, company, null, 0)
        Coroutines.launch(scope, null, null, task, 3)
    }

    /**
     * Empties the cart store, then deletes its pending entry by key if there is one.
     */
    fun clearCart() {
        val cart = this.cart
        (cart.store as CartStore).clear()
        val pending = (cart.store as CartStore).pending ?: return
        pending.target.delete(pending.key)
    }

}
