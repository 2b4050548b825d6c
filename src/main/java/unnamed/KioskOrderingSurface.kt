package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * What the guest-ordering screens call on the kiosk session (the cart, checkout, upsale, guest
 * name, payment and catalog steps); [KioskSession] implements it. Every action carries the
 * session id and, where it changes the cart, a request id, so a call from a stale visit is refused.
 * It has no applyCartComment (kept out in KioskSessionOrdering.kt): this API's cart has no comment.
 */
interface KioskOrderingSurface {
    fun dismissPayment()
    fun drawRandomGuestName(): String?
    fun currentCartTotals(): CartTotals?
    suspend fun applyPromoCode(sessionId: Long, requestId: Long, code: String?): Any?
    fun trackCatalogScreen()
    suspend fun submitCart(sessionId: Long, requestId: Long): Any?
    fun paymentTimeoutState(): StateFlow<*>
    suspend fun acceptUpsale(sessionId: Long, requestId: Long, offer: UpsaleCandidate?, item: CartItem?): Any?
    fun hasOrderableCartItems(): Boolean
    fun closeCatalogCollection()
    suspend fun retryCancelContinueOnPhone(sessionId: Long): Any?
    suspend fun selectLocale(locale: String): Any?
    fun headerText(): String?
    fun screenLockedState(): StateFlow<Boolean>
    fun ageGateState(): StateFlow<Boolean>
    fun currencyCode(): String
    fun upsaleBuilder(offer: UpsaleCandidate, item: CartItem?): ProductBuilder?
    fun restartSessionWatch()
    suspend fun applyLoyaltyPhone(sessionId: Long, requestId: Long, phone: String?): Any?
    fun isDemoMode(): Boolean
    fun qrPaymentState(): StateFlow<KioskCounterOrderState>
    fun openAutoCollection(key: String, position: Int)
    fun productBuilder(productId: Int, item: CartItem?): ProductBuilder?
    fun guestNameState(): StateFlow<GuestNameState>
    suspend fun refreshSession(sessionId: Long): Any?
    suspend fun placeCounterOrder(sessionId: Long, requestId: Long, note: String?): Any?
    suspend fun acknowledgePhoneTransfer(sessionId: Long): Any?
    suspend fun startContinueOnPhone(sessionId: Long, requestId: Long, tableLocator: String?): Any?
    suspend fun removeCartItem(sessionId: Long, requestId: Long, itemId: String?): Any?
    fun openCatalogCollection(collectionId: Int)
    suspend fun addCartItemWithUpsale(sessionId: Long, requestId: Long, item: CartItem): Any?
    fun abortPayment()
    suspend fun updateCartItemQuantity(sessionId: Long, requestId: Long, itemId: String?, quantity: Int): Any?
    fun recordUpsaleImpression(sessionId: Long, offer: UpsaleCandidate)
    fun startPayment(sessionId: Long, requestId: Long, method: String?)
    fun reloadCatalogCollection()
    suspend fun setFulfillmentMode(sessionId: Long, requestId: Long, mode: String?): Any?
    fun autoCollectionsState(): StateFlow<AutoCollectionPlan>
    fun closeAutoCollection(reason: String?)
    fun confirmAgeGate()
    suspend fun confirmCheckout(sessionId: Long, requestId: Long): Any?
    suspend fun clearCart(sessionId: Long, requestId: Long): Any?
    fun footerText(): String?
    suspend fun acknowledgeHandoffResult(sessionId: Long): Any?
    fun pingSession(sessionId: Long)
    suspend fun quickAddProduct(sessionId: Long, requestId: Long, productId: Int): Any?
    fun selectCategory(categoryId: Int)
    fun confirmGuestName(): Boolean
    fun catalogCollectionState(): StateFlow<KioskCatalogCollectionState>
    suspend fun applyTableLocator(sessionId: Long, requestId: Long, locator: String?): Any?
    fun sessionLink(sessionId: Long, path: String): String
    fun retryPayment()
    fun uiState(): StateFlow<PairingUiState>
    suspend fun retryContinueOnPhone(sessionId: Long): Any?
    suspend fun cancelCheckout(sessionId: Long, requestId: Long): Any?
    fun cartScreenState(): StateFlow<CacheMonitorState>
    fun skipGuestName()
    fun cartItems(): List<CartItem>
    fun closeHandoff()
    fun refreshCatalog()
    suspend fun loadUpsaleOffers(sessionId: Long, placement: UpsalePlacement): Any?
    fun refreshVenue()
    suspend fun resumeCheckout(sessionId: Long, requestId: Long): Any?
    fun trackCheckoutStep(step: CheckoutStep)
    fun trackAutoCollectionsShown()
    fun restartPayment()
    suspend fun syncCartVersion(sessionId: Long, requestId: Long, version: Long): Any?
    suspend fun cancelQrPayment(): Any?
    fun loyaltyState(): StateFlow<*>
    fun cartsState(): StateFlow<Map<Int, CompanyCart>>
    suspend fun addCartItem(sessionId: Long, requestId: Long, item: CartItem): Any?
    fun loadingState(): StateFlow<Boolean>
    fun trackEntityViewed(entityId: Int, sessionId: Long, entityType: String)
    fun isCurrentVisit(sessionId: Long, requestId: Long): Boolean
    suspend fun startQrPayment(sessionId: Long, requestId: Long, method: String?): Any?
    suspend fun replaceCartItem(sessionId: Long, requestId: Long, itemId: String?, item: CartItem): Any?
    fun venueLinks(): Map<String, String>
    fun paymentState(): StateFlow<CardPaymentState>
    fun trackAgeGateShown()
    suspend fun acknowledgeOrderNumber(sessionId: Long, orderId: Int): Any?
    suspend fun showOrderNumber(sessionId: Long, orderId: Int): Any?
    fun bundleBuilder(bundleId: Int, item: CartItem?): BundleBuilder?
    suspend fun cancelContinueOnPhone(sessionId: Long): Any?
    fun setGuestName(name: String)
    fun handoffState(): StateFlow<CartSnapshot>
}
