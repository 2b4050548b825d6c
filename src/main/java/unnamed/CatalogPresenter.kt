/*
 * Adapts the kiosk view model to the playback and catalog contract for a catalog-only kiosk. Each
 * cart-changing call first passes isSelectionActive, which compares the caller's session id and
 * sequence with this presenter's selection and sequence state, so requests from a stale session
 * fail without touching the cart. Cart work finds the current cart through the view model and then
 * goes through its cart repository. Opening products, bundles and collections logs analytics
 * events, and catalog or collection reloads run as coroutines on the catalog controller's scope.
 * Payment, table, loyalty and refund members return fixed answers such as Result2.UNAVAILABLE,
 * false or null.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.CoroutineScope

class CatalogPresenter(
    private val viewModel: KioskDemoViewModel,
    private val scope: CoroutineScope,
) : PlaybackDataSource, CatalogContract {

    /**
     * Written only by updateChangeListener and read only by currentChangeListener; nothing else in
     * this class uses it.
     */
    private var changeListener: Pair<*, *>? = null
    /**
     * Used only by checkOrder, which forwards to it.
     */
    private val stub = StubSource

    /**
     * Holds session id 1 and the campaign id present at construction. Nothing in this class writes
     * it, so once the view model's campaign changes, isSelectionActive fails on the campaign
     * comparison.
     */
    private val selectionState = MutableStateFlow(
        BoxedLong(
            1L,
            viewModel.state.value.campaign?.id,
        )
    )
    /**
     * Seeded from the selection and sequence 1, and exposed read-only through cartFlow.
     */
    private val cartState = MutableStateFlow(CatalogStates.initialCartState(selectionState.value, 1L))
    /**
     * Starts at 1 and is never changed here, so guarded calls only proceed when the caller passes
     * seq 1.
     */
    private val sequenceState = MutableStateFlow(1L)
    private val lock = SyncLock()
    /**
     * Built from the view model state at construction and the selection's session id; fetchSummary
     * reads its selected entry.
     */
    private val itemsState = MutableStateFlow(
        CatalogStates.initialItemsState(viewModel.state.value, selectionState.value.sessionId)
    )
    /**
     * startLoading sets this to true; nothing in this class sets it back to false.
     */
    private val loadingState = MutableStateFlow(false)
    private val analytics = AnalyticsHolder(scope)
    private val cartFlow = cartState.asStateFlow()
    private val itemsFlow = itemsState.asStateFlow()
    /**
     * Fixed flags with no writable handle kept, so observers only ever see this one value.
     */
    private val statusFlow = MutableStateFlow(VariantFlags(63, null)).asStateFlow()

    init {
        MutableStateFlow(CartStateHolder())
    }

    /**
     * Always false, because no mutable reference to the underlying flow is kept.
     */
    private val pendingFlow = MutableStateFlow(false).asStateFlow()
    private val isLoadingFlow = loadingState.asStateFlow()

    companion object {
        // A companion constant pairing two product filters with a ProductComparator; it does not
        // depend on any instance state.
        val DEFAULT_FILTERS: FilterConfig =
            FilterConfig(
                listOf(
                    ProductFilter.COUNTER,
                    ProductFilter.TERMINAL_CARD,
                ),
                ProductComparator(),
            )
    }

    init {
        // Property initializers and init blocks run in declaration order, so every flow declared
        // above exists when this load is launched on the presenter's own scope.
        CoroutineScope2Launch.launch(
            scope,
            null,
            null,
            StubLoad(this, null, 13),
            3,
        )
    }

    // True while the given session and sequence still match the current selection and campaign.
    fun isSelectionActive(
        requestedSessionId: Long,
        requestedSeq: Long,
    ): Boolean {
        // Requires both config and bundleCatalog, a matching campaign id, session id and sequence.
        // Example: campaign 7 in both, session 1 and seq 1 give true; if the view model switches
        // to campaign 8, every guarded call returns its failure value.
        val state = viewModel.state.value
        val selection = selectionState.value
        return state.config != null &&
                state.bundleCatalog != null &&
                selection.campaignId == state.campaign?.id &&
                selection.sessionId == requestedSessionId &&
                sequenceState.value == requestedSeq
    }

    override suspend fun findOrder(
        sessionId: Long,
    ): Any? {
        return null
    }

    override fun isActive(
        sessionId: Long,
        seq: Long,
    ): Boolean = isSelectionActive(sessionId, seq)

    override fun printerEvents(): StubFlow {
        return StubSource.PRINTER_EVENTS
    }

    override suspend fun replaceItem(
        sessionId: Long,
        seq: Long,
        itemId: String,
        item: FetchRequest2,
    ): Boolean {
        // A stale session or sequence returns false without reading the cart.
        if (!isSelectionActive(sessionId, seq)) {
            return false
        }
        val vm = viewModel
        val repo = vm.cartRepository
        val current = vm.currentCart()
        if (current == null) {
            return false
        }
        val cartId = current.id
        // Searches the repository's copy of the cart rather than a view model list. The item is
        // replaced only if its id is present, and the loop stops at the first match; an unknown id
        // returns false with no repository call.
        val cachedItems = repo.getCart(cartId).items
        if (cachedItems.isNotEmpty()) {
            val iterator = cachedItems.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().id == itemId) {
                    repo.replaceItem(cartId, current.currency, itemId, item)
                    return true
                }
            }
        }
        return false
    }

    override fun pause() {
    }

    override fun terminalEvents(): StubFlow {
        return StubSource.TERMINAL_EVENTS
    }

    override fun nutritionInfo(): NutritionInfo? {
        val vm = viewModel
        // Null when there is no current cart; otherwise the repository supplies the info for that
        // cart id.
        val current = vm.currentCart()
        return if (current != null) {
            vm.cartRepository.nutritionInfo(current.id)
        } else {
            null
        }
    }

    override fun openBundle(
        bundleId: Int,
        parentProduct: FetchRequest2,
    ): BundleDetails? {
        val vm = viewModel
        // Reads mutableState, not state, so it sees the view model's writable state directly.
        val state = vm.mutableState.value
        val activeConfig = state.config
        if (activeConfig != null) {
            val bundleCatalog = state.bundleCatalog
            if (bundleCatalog != null) {
                // A bundle id missing from the catalog falls through to null without logging
                // anything.
                val bundle = bundleCatalog.bundlesById()[bundleId]
                if (bundle != null) {
                    val analyticsProvider = vm.analytics
                    if (analyticsProvider != null) {
                        // The view event is logged only once the bundle is found, and only if an
                        // analytics provider is set.
                        analyticsProvider.logEvent(
                            "catalog_entity_viewed",
                            mapOf(
                                "entity_type" to "bundle",
                                "entity_id" to bundleId,
                            ),
                        )
                    }
                    val menu = activeConfig.menu
                    // The details carry the active menu's id and revision and are bound to the
                    // bundle, its catalog and the parent product.
                    val info = BundleDetails(menu.id, menu.revision)
                    info.bind(bundle, bundleCatalog, parentProduct)
                    return info
                }
            }
        }
        return null
    }

    override suspend fun applyCode(
        sessionId: Long,
        seq: Long,
        code: String,
    ): Any {
        // Returns Boolean false for a stale request; the declared type is Any because the success
        // path returns whatever the repository returns.
        if (!isSelectionActive(sessionId, seq)) {
            return false
        }
        // An unparsable code also gives false, before the cart is looked up.
        val key = ListKeys.parse(code) ?: return false
        val vm = viewModel
        val cart = vm.currentCart()
        return if (cart == null) {
            false
        } else {
            vm.cartRepository.applyKey(cart.id, key)
        }
    }

    override fun setComment(text: String) {
    }

    override fun resume() {
    }

    override suspend fun requestRefund(
        sessionId: Long,
        seq: Long,
        reference: String,
    ): Any {
        // Refunds are not offered in catalog mode.
        return Result2.UNAVAILABLE
    }

    override fun cancel() {
    }

    override fun loyaltyCard(): String? {
        return null
    }

    override fun scannerEvents(): StubFlow {
        return StubSource.SCANNER_EVENTS
    }

    override suspend fun applyLoyaltyCard(
        sessionId: Long,
        seq: Long,
        cardNumber: String,
    ): Any {
        return Result2.UNAVAILABLE
    }

    override suspend fun selectTable(
        tableId: Int,
        sessionId: Long,
    ): Any {
        return false
    }

    override suspend fun requestPayment(
        sessionId: Long,
        seq: Long,
    ): Any {
        return Result2.UNAVAILABLE
    }

    override fun isTableService(): Boolean {
        return false
    }

    /**
     * The upsale candidate is ignored; this delegates to addProduct, so the same session guard
     * applies.
     */
    override suspend fun addUpsaleProduct(
        sessionId: Long,
        seq: Long,
        upsale: UpsaleCandidate,
        item: FetchRequest2,
    ): Any? = addProduct(sessionId, seq, item)

    override suspend fun findReceipt(
        sessionId: Long,
    ): Any? {
        return null
    }

    override fun reloadCatalog() {
        val controller = viewModel.catalogController
        // Runs on the controller's scope, not the presenter's scope, so the load follows the
        // controller's lifetime.
        CoroutineScope2Launch.launch(
            controller.scope as CoroutineScope,
            null,
            null,
            StubLoad(controller, null, 11),
            3,
        )
    }

    override suspend fun addProductWithUpsale(
        sessionId: Long,
        seq: Long,
        item: FetchRequest2,
    ): Any? {
        // Stale requests return null, the same value as a failed add.
        if (!isSelectionActive(sessionId, seq)) {
            return null
        }
        val vm = viewModel
        // If the view model does not add the product, no upsale is computed.
        val kioskAddResult = vm.addProduct(item) ?: return null
        val productId = item.productId
        val bundleCatalog = vm.mutableState.value.bundleCatalog
        val cartItems = vm.cartItems()
        val cart = vm.currentCart()
        // Falls back to "RUB" when there is no cart or the cart has no currency.
        val currency = cart?.currency ?: "RUB"
        // Takes the last product line with this product id, so when the product appears several
        // times the most recently listed line is the focus.
        val targetItem = cartItems.lastOrNull { it.type == "product" && it.productId == productId }
        val accessId: String? = targetItem?.id
        var focusProduct: FetchRequest2? = null
        if (accessId != null) {
            focusProduct = cartItems.firstOrNull { it.id == accessId }
        }
        var filteredItems: List<FetchRequest2> = listOfNotNull(focusProduct)
        // With no matching line, a placeholder with quantity 1, price 0 and empty id and title
        // stands in, so upsales can still be computed from the product id alone.
        if (filteredItems.isEmpty()) {
            filteredItems = listOf(
                FetchRequest2(
                    id = "",
                    productId = productId,
                    title = "",
                    quantity = 1,
                    price = 0L,
                )
            )
        }
        // Upsales are computed for the after-add trigger from the focus lines and the whole cart.
        val upsaleResult = ClockSource.buildUpsale(
            bundleCatalog,
            CacheEvent.AFTER_PRODUCT_ADD,
            currency,
            filteredItems,
            cartItems,
        )
        // Wraps the add result together with the upsale result so the caller gets both.
        return JKioskCartAddResult(kioskAddResult, upsaleResult)
    }

    override suspend fun loadCatalog(
        id: String,
    ): Any? {
        val vm = viewModel
        // The load is run through the view model's execute, so its result is whatever that call
        // returns.
        return vm.execute(KioskDemoViewModelLoad(vm, id, null))
    }

    override fun headerTitle(): String? {
        val state = viewModel.state.value
        val config = state.config ?: return null
        val header = config.header ?: return null
        val title = header.title
        // Blank titles count as absent: "  " gives null, just like a missing header.
        return if (title == null || title.isBlank()) null else title
    }

    override fun observePending() = pendingFlow

    override fun observeLoading() = isLoadingFlow

    override fun currency(): String {
        val current = viewModel.currentCart()
        return if (current != null) {
            // Uses the same "RUB" fallback as addProductWithUpsale, both for a missing cart and
            // for a missing currency.
            current.currency ?: "RUB"
        } else {
            "RUB"
        }
    }

    override fun openUpsale(
        upsale: UpsaleCandidate,
        parentProduct: FetchRequest2,
    ): TableOrder? {
        val productId = upsale.product.id
        // Opens the upsale's own product and passes the candidate along; unlike openProduct, no
        // analytics event is logged here.
        return viewModel.openProduct(productId, parentProduct, upsale)
    }

    override fun stop() {
    }

    override suspend fun applyCertificate(
        sessionId: Long,
        seq: Long,
        certificate: String,
    ): Any {
        return Result2.UNAVAILABLE
    }

    override fun tableName(): String? {
        return null
    }

    override fun closeCart() {
    }

    override fun onShown() {
    }

    override suspend fun fetchSummary(): SummaryResult {
        // With no selected item, returns EMPTY without a network call; a null fetch result also
        // becomes EMPTY.
        val selected = itemsFlow.value.selected ?: return SummaryResult.EMPTY
        val menu = selected.menu
        val code = selected.code
        val result = AuthRequests.fetchSummary(
            viewModel.services.client as AnalyticsClient,
            menu,
            code,
        )
        return result ?: SummaryResult.EMPTY
    }

    override fun isCatalogMode(): Boolean = true

    override fun cardReaderEvents(): StubFlow {
        return StubSource.CARD_READER_EVENTS
    }

    override fun openProduct(
        productId: Int,
        parentProduct: FetchRequest2,
    ): TableOrder? {
        val vm = viewModel
        // Logs the view only when the view model actually opens an order for the product.
        val tableOrder = vm.openProduct(productId, parentProduct, null)
        if (tableOrder != null) {
            val analyticsProvider = vm.analytics
            if (analyticsProvider != null) {
                analyticsProvider.logEvent(
                    "catalog_entity_viewed",
                    mapOf(
                        "entity_type" to "product",
                        "entity_id" to productId,
                    ),
                )
            }
            return tableOrder
        }
        return null
    }

    override fun orderEvents(): StubFlow {
        return StubSource.ORDER_EVENTS
    }

    override suspend fun checkOrder(
        sessionId: Long,
    ): Any? {
        // The only session lookup that delegates instead of returning a fixed null.
        return stub.checkOrder(sessionId)
    }

    override suspend fun findCustomer(
        sessionId: Long,
        seq: Long,
        phone: String,
    ): Any? {
        return null
    }

    override suspend fun deleteOrder(
        sessionId: Long,
    ): Any {
        return false
    }

    override suspend fun findCertificate(
        sessionId: Long,
        seq: Long,
        certificate: String,
    ): Any? {
        return null
    }

    override fun reportIssue(
        sessionId: Long,
        seq: Long,
        reason: String,
    ) {
    }

    override suspend fun removeItem(
        sessionId: Long,
        seq: Long,
        itemId: String,
    ): Boolean {
        // Follows the same guard, cart lookup and id search as replaceItem, but removes the
        // matching line.
        if (!isSelectionActive(sessionId, seq)) {
            return false
        }
        val vm = viewModel
        val repo = vm.cartRepository
        val current = vm.currentCart()
        if (current == null) {
            return false
        }
        val cartId = current.id
        val items = repo.getCart(cartId).items
        if (items.isNotEmpty()) {
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().id == itemId) {
                    repo.removeItem(cartId, itemId)
                    return true
                }
            }
        }
        return false
    }

    override fun setLanguage(language: String) {
    }

    override fun openCollection(collectionId: Int) {
        val vm = viewModel
        val analyticsProvider = vm.analytics
        if (analyticsProvider != null) {
            // The event is logged before the load is launched, so it is recorded even if the load
            // fails.
            analyticsProvider.logEvent("catalog_collection_opened", mapOf("collection_id" to collectionId))
        }
        val controller = vm.catalogController
        // Loads the collection's items on the controller's scope.
        CoroutineScope2Launch.launch(
            controller.scope as CoroutineScope,
            null,
            null,
            ItemsLoad(controller, collectionId, null, 2),
            3,
        )
    }

    override suspend fun printReceipt(
        sessionId: Long,
        seq: Long,
    ): Any {
        return Result2.UNAVAILABLE
    }

    override fun refresh() {
    }

    override suspend fun setItemQuantity(
        sessionId: Long,
        seq: Long,
        itemId: String,
        quantity: Int,
    ): Boolean {
        // Follows the same guard and search as removeItem.
        if (!isSelectionActive(sessionId, seq)) {
            return false
        }
        val vm = viewModel
        val repo = vm.cartRepository
        val current = vm.currentCart()
        if (current == null) {
            return false
        }
        val cartId = current.id
        val items = repo.getCart(cartId).items
        if (items.isNotEmpty()) {
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().id == itemId) {
                    // The repository takes item id before cart id here, unlike removeItem; the
                    // quantity is passed on without any range check.
                    repo.setQuantity(itemId, cartId, quantity)
                    return true
                }
            }
        }
        return false
    }

    override fun closeSession(
        sessionId: Long,
    ) {
    }

    override fun dismissUpsale(
        sessionId: Long,
        upsale: UpsaleCandidate,
    ) {
    }

    override fun createProductFlow(): ProductFlow {
        return ProductFlow()
    }

    override fun reloadCollection() {
        val controller = viewModel.catalogController
        // Returns without work when the controller has no current collection.
        val collectionId = controller.collectionState.value.collectionId ?: return
        val id = collectionId.toInt()
        CoroutineScope2Launch.launch(
            controller.scope as CoroutineScope,
            null,
            null,
            ItemsLoad(controller, id, null, 2),
            3,
        )
    }

    override fun selectCategory(categoryId: Int) {
    }

    override fun observeVariantFlags() = statusFlow

    override fun currentChangeListener(): Pair<*, *>? = changeListener

    override fun startLoading() {
        // Raises the flag exposed by observeLoading.
        loadingState.value = true
    }

    override fun observeCollection() = viewModel.catalogController.collectionState

    override suspend fun clearCart(
        sessionId: Long,
        seq: Long,
    ): Any {
        if (!isSelectionActive(sessionId, seq)) {
            return false
        }
        val vm = viewModel
        val cart = vm.currentCart()
        // Returns true even when there is no cart to clear.
        if (cart != null) {
            vm.cartRepository.clearCart(cart.id)
        }
        return true
    }

    override fun formatPrice(
        amount: Long,
        currency: String,
    ): String = Flows.formatPrice(amount, currency)

    override suspend fun cancelOrder(
        sessionId: Long,
    ): Any {
        return false
    }

    override fun observeCart() = cartFlow

    override fun isOffline(): Boolean {
        return false
    }

    override suspend fun requestBill(
        sessionId: Long,
        seq: Long,
    ): Any {
        return Result2.UNAVAILABLE
    }

    override suspend fun applyDiscount(
        sessionId: Long,
        seq: Long,
        discount: String,
    ): Any {
        return Result2.UNAVAILABLE
    }

    /**
     * The session id is ignored, so every session gets the view model's suggestions.
     */
    override fun suggestionsFor(sessionId: Long): List<Any?> = viewModel.suggestions()

    override fun openSettings() {
    }

    override fun openHelp() {
    }

    override suspend fun findPayment(
        sessionId: Long,
    ): Any? {
        return null
    }

    override fun closeHelp() {
    }

    override fun observeItems() = itemsFlow

    override suspend fun loadSuggestions(
        sessionId: Long,
        trigger: CacheEvent,
    ): Any = viewModel.suggestions()

    override fun cartItems(): List<Any?> = viewModel.cartItems()

    override suspend fun splitBill(
        sessionId: Long,
        seq: Long,
    ): Any {
        return Result2.UNAVAILABLE
    }

    override fun openCart() {
    }

    override fun reopenCampaign() {
        val vm = viewModel
        val activeCampaign = vm.state.value.campaign
        // Does nothing when no campaign is active; otherwise the current campaign is opened again
        // through the view model.
        if (activeCampaign != null) {
            vm.openCampaign(activeCampaign)
        }
    }

    override suspend fun transferItems(
        sessionId: Long,
        seq: Long,
        targetId: Long,
    ): Any {
        return Result2.UNAVAILABLE
    }

    override fun rateOrder(
        sessionId: Long,
        rating: Int,
        comment: String,
    ) {
    }

    override fun paymentEvents(): StubFlow {
        return StubSource.PAYMENT_EVENTS
    }

    override fun setCallback(callback: EventFieldSetter) {
    }

    override suspend fun addProduct(
        sessionId: Long,
        seq: Long,
        item: FetchRequest2,
    ): Any? {
        // A stale session returns null, matching the no-add result of the view model.
        if (!isSelectionActive(sessionId, seq)) {
            return null
        }
        return viewModel.addProduct(item)
    }

    override fun renameTable(
        tableId: Int,
        name: String,
    ) {
    }

    override suspend fun findDiscount(
        sessionId: Long,
        seq: Long,
        discount: String,
    ): Any? {
        return null
    }

    override fun closeSettings() {
    }

    override fun labels(): Map<String, Any?> {
        val state = viewModel.state.value
        val config = state.config
        val labels = config?.labels
        val entries = labels?.entries
        return if (config != null && labels != null && entries != null) {
            // Drops blank values and keys the rest by each key's name, so a label whose value is "
            // " does not appear in the map.
            entries.filter { !it.value.isBlank() }
                .associate { it.key.name to it.value }
        } else {
            // A missing config, labels or entries all give an empty map.
            emptyMap()
        }
    }

    override suspend fun connect(): Any {
        // Always reports success; there is nothing to connect to in catalog mode.
        return true
    }

    override fun receiptEvents(): StubFlow {
        return StubSource.RECEIPT_EVENTS
    }

    override suspend fun assignTable(
        tableId: Int,
        sessionId: Long,
    ): Any {
        return false
    }

    /**
     * The cast throws ClassCastException if the repository's holder is not a PersistentStateFlow.
     */
    override fun observeCartContents() = (viewModel.cartRepository.stateHolder as PersistentStateFlow).flow

    override fun updateChangeListener(p: Pair<*, *>?) {
        // Replaces any previous listener; passing null clears it.
        changeListener = p
    }

    override fun errorEvents(): StubFlow {
        return StubSource.ERROR_EVENTS
    }
}
