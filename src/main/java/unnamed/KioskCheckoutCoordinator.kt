/*
 * Coordinates kiosk checkout. It covers counter orders, card and QR payments, handing a cart off
 * to a phone, cart resets and visitor-session resets. Most entry points take the shared session
 * mutex, resolve the owner identity from a revision id, and compare that owner with the snapshots
 * read from the runtime, catalog, handoff and counter-order holders. Only when everything matches
 * does an entry point delegate one action. Actions that end a cart session and succeed call
 * sessions.bumpRevision, so ids and revisions held by callers stop matching. Failures inside try
 * blocks go to reportError or reportFailure, while CancellationException is always rethrown so
 * coroutine cancellation still propagates.
 */
package unnamed

import android.util.Log
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.withLock

/**
 * Every entry point that changes state takes sessions.mutex and resolves the owner from the
 * caller's id first. Refusals come back as false or null instead of exceptions.
 */
class KioskCheckoutCoordinator(
    val scope: CoroutineScope,
    val sessions: KioskSessionManager,
    val cartStore: CartStore,
    val runtime: KioskRuntimeManager,
    val catalogRepository: KioskCatalogRepository,
    val cartSync: CartSyncController,
    val handoffManager: KioskCartHandoffManager,
    val qrPayments: QrPaymentRepository,
    val loyalty: KioskLoyaltyManager,
) {
    /**
     * Tag used by every Log call in this class.
     */
    val logger = "KioskCheckoutCoordinator"
    val sessionJob = MutableStateFlow<Any?>(null)

    /**
     * Registered at construction so that rejections surfaced by qrPayments reach
     * onCounterOrderRejected.
     */
    init { qrPayments.errorHandler = ::onCounterOrderRejected }

    /**
     * Only logs the error message and returns Unit; the error is not rethrown, so qrPayments gets
     * a normal return value.
     */
    private suspend fun onCounterOrderRejected(error: Throwable): Any? {
        Log.e(logger, "counter order rejected: " + error.message)
        return Unit
    }

    /**
     * Finishes a handoff that is still active but not yet TRANSFERRED, and only when the handoff
     * holder belongs to the same owner and is available. The revision is left unchanged; the
     * result is whatever finishHandoff returns.
     */
    suspend fun completeCounterHandoff(orderId: Long): Boolean {
        sessions.mutex.withLock {
            val owner = sessions.getOwnerForRevision(orderId) ?: return false
            val sessionState = handoffManager.state.value
            val handoff = sessionState.handoff
            if (sessionState.connection != owner || !sessionState.available ||
                !handoff.status.isActive() ||
                handoff.status == KioskCartHandoffStatus.TRANSFERRED
            ) return false
            return finishHandoff(handoffManager)
        }
    }

    /**
     * The owner lookup only gates the call; the order is then found by its number. The source cart
     * session is ended before the pending cart is cleared, so a failed endSession leaves the
     * pending cart in place. The revision is bumped only when clearing succeeds.
     */
    suspend fun placeCounterOrder(orderId: Long, orderNumber: Int): Boolean {
        sessions.mutex.withLock {
            sessions.getOwnerForRevision(orderId) ?: return false
            val operation = qrPayments.loadOrder(orderNumber) ?: return false
            if (!cartSync.endSession(operation.sourceCart)) return false
            val cleared = qrPayments.clearPendingCart(orderNumber)
            if (cleared) sessions.bumpRevision()
            return cleared
        }
    }

    /**
     * Accepts only a TRANSFERRED handoff; any other status returns false without reporting. A
     * missing source session id or version makes requireNotNull throw, and the catch below reports
     * that failure and returns false.
     */
    suspend fun acceptCounterHandoff(id: Long): Boolean {
        sessions.mutex.withLock {
            val owner = sessions.getOwnerForRevision(id) ?: return false
            try {
                val sessionState = handoffManager.state.value
                if (sessionState.connection != owner || !sessionState.available) {
                    throw IllegalStateException("CART_HANDOFF_UNAVAILABLE")
                }
                val handoff = sessionState.handoff
                if (handoff.status != KioskCartHandoffStatus.TRANSFERRED) return false
                val sourceSessionId = requireNotNull(handoff.sourceCartSessionId)
                val sourceVersion = requireNotNull(handoff.sourceCartVersion)
                // The handoff's source cart must end first; finishHandoff is not attempted if it
                // does not.
                if (!cartSync.endSession(KioskCartReference(sourceSessionId, 3, sourceVersion))) return false
                val finished = finishHandoff(handoffManager)
                // Bumping only after a finished handoff invalidates the ids that callers still
                // hold.
                if (finished) sessions.bumpRevision()
                return finished
            } catch (e: CancellationException) {
                throw e
            } catch (failure: Throwable) {
                handoffManager.reportError(failure)
                return false
            }
        }
    }

    /**
     * Refuses while the kiosk is in the background or the handoff holder belongs to another owner.
     * Example: if cancelHandoff returns a CANCELED snapshot but finishHandoff returns false, the
     * result is null. If it returns a snapshot with another status, that snapshot is returned as
     * it is.
     */
    suspend fun abandonCounterHandoff(orderId: Long): KioskCartHandoffSnapshot? {
        val session = handoffManager
        sessions.mutex.withLock {
            val owner = sessions.getOwnerForRevision(orderId) ?: return null
            try {
                if (!sessions.reportOnBind) throw IllegalStateException("KIOSK_BACKGROUND")
                val sessionState = handoffManager.state.value
                if (sessionState.connection != owner || !sessionState.available) {
                    throw IllegalStateException("CART_HANDOFF_UNAVAILABLE")
                }
                val result = cancelHandoff(session)
                val finished = if (result?.status == KioskCartHandoffStatus.CANCELED) finishHandoff(session) else null
                // a canceled handoff is only reported once it has been finished
                if (result?.status != KioskCartHandoffStatus.CANCELED || finished == true) return result
                return null
            } catch (e: CancellationException) {
                throw e
            } catch (failure: Throwable) {
                handoffManager.reportError(failure)
                return null
            }
        }
    }

    /**
     * Takes no lock and only reads the current flow values, so the answer can go stale at once. It
     * is true only for an idle, bound session whose revision id and revision both match. Example:
     * revision 5 while revisionState holds 6 gives false before any other snapshot is inspected.
     */
    fun isSessionCurrent(id: Long, revision: Long): Boolean {
        if (!sessions.reportOnBind || sessions.revisionState.value != revision) return false
        val session = sessions.sessionState.value
        val handoffState = handoffManager.state.value
        val counter = qrPayments.state.value
        val catalog = runtime.publicState.value
        val menuSnapshot = catalogRepository.stateFlow.value
        val connection = session.kiosk
        if (!session.isBound) return false
        if (session.sessionRevision != id || connection == null) return false
        if (handoffState.connection != connection || !handoffState.available) return false
        // EMPTY means that no handoff is in progress; any other snapshot makes the session not
        // current.
        if (handoffState.handoff != KioskCartHandoffSnapshot.EMPTY) return false
        if (counter.kiosk != connection || !counter.isSynchronized || counter.hasPendingCommand ||
            counter.receipt != null || counter.cardPayment != null || counter.qrPayment != null || counter.acknowledgementNeedsCartResolution
        ) return false
        // The connection's companyId must equal both the config's locationId and the menu's
        // company id.
        val stationId = connection.companyId
        val config = catalog.config
        if (config == null || !catalog.available || catalog.connection != connection || !config.active ||
            config.kioskId != connection.kioskId || config.locationId != stationId
        ) return false
        val menu = menuSnapshot.catalog
        return menu != null && menuSnapshot.ready && menuSnapshot.connection == connection &&
            menu.company.id == stationId
    }

    /**
     * The first check refuses quickly without waiting on the mutex. The second runs under the lock
     * because state may change while waiting for it.
     */
    suspend fun resetCart(id: Long, revision: Long): Boolean {
        if (!isSessionCurrent(id, revision)) return false
        sessions.mutex.withLock {
            val owner = sessions.getVerifiedOwner(id)
            if (owner == null || !isSessionCurrent(id, revision)) return false
            cartStore.clearCart(owner.companyId)
            return true
        }
    }

    /**
     * Always returns a result and never null; an unknown owner gives the unavailable code with
     * both flags false.
     */
    suspend fun checkKioskSession(orderId: Long): ContinueOnPhoneRequirements {
        val holder = catalogRepository.stateFlow
        sessions.mutex.withLock {
            val owner = sessions.getOwnerForRevision(orderId)
                ?: return ContinueOnPhoneRequirements(12, "KIOSK_SESSION_UNAVAILABLE", false, false)
            // The menu counts only if it is ready, bound to the same owner and for the owner's
            // company; otherwise tableLocatorEnabled ends up false.
            val menu = holder.value.catalog?.takeIf {
                holder.value.ready && holder.value.connection == owner && it.company.id == owner.companyId
            }
            val tableLocatorEnabled = menu?.checkout?.tableLocatorEnabled == true
            // requireCounterCart throws the first blocker it finds. Its message becomes the error
            // field, and tableLocatorEnabled is still reported.
            return try {
                requireCounterCart(owner)
                ContinueOnPhoneRequirements(12, null, true, tableLocatorEnabled)
            } catch (failure: Throwable) {
                ContinueOnPhoneRequirements(12, ErrorText.messageOf(failure), false, tableLocatorEnabled)
            }
        }
    }

    /**
     * Confirms only the order currently held for this owner, matched by its order number. Each
     * call passes a fresh random UUID string to confirmOrderLine.
     */
    suspend fun confirmOrderPlacement(
        id: Long,
        orderNumber: Int
    ): Boolean {
        sessions.mutex.withLock {
            val owner = sessions.getOwnerForRevision(id) ?: return false
            val snapshot = qrPayments.state.value
            if (snapshot.kiosk != owner) return false
            // The order in hand, however it was paid: a paid card or QR order leaves as a counter one does.
            val operation = snapshot.receipt ?: snapshot.cardPayment ?: snapshot.qrPayment
            if (operation == null || operation.orderId != orderNumber) return false
            return qrPayments.confirmOrderLine(orderNumber, UUID.randomUUID().toString())
        }
    }

    /**
     * Runs the gates in order: revision, checkout blockers, payment mode, no handoff, idle
     * counter, table locator, loaded cart. It then submits once and retries once only for
     * CATALOG_CHANGED. Any gate failure throws, is reported through qrPayments.reportFailure and
     * gives null.
     */
    suspend fun checkoutCart(
        id: Long,
        revision: Long,
        tableCode: String?,
        paymentMethod: KioskPaymentMethod,
        note: String?
    ): KioskCounterOrderReceipt? {
        val counterState = qrPayments.state
        val holder = catalogRepository.stateFlow
        sessions.mutex.withLock {
            val owner = sessions.getOwnerForRevision(id) ?: return null
            // A caller holding an older revision is refused without any reporting.
            if (sessions.revisionState.value != revision) return null
            try {
                val terminalCard = paymentMethod == KioskPaymentMethod.TERMINAL_CARD
                val qr = paymentMethod == KioskPaymentMethod.QR
                // Counter-only checks apply only when the method is neither terminal card nor QR.
                // Example: QR passes false, so the COUNTER mode is not required, but
                // qrPaymentMethod must be present.
                reportCheckoutBlocker(owner, !terminalCard && !qr)
                if (qr && holder.value.catalog?.checkout?.qrPaymentMethod == null) {
                    throw IllegalStateException("KIOSK_QR_NOT_AVAILABLE")
                }
                if (terminalCard &&
                    holder.value.catalog?.checkout?.enabledModes?.any { it == KioskCheckoutAvailabilityEnabledModes.TERMINAL_CARD } != true
                ) {
                    throw IllegalStateException("TERMINAL_CARD_NOT_AVAILABLE")
                }
                val handoffState = handoffManager.state.value
                if (handoffState.connection != owner || !handoffState.available ||
                    handoffState.handoff != KioskCartHandoffSnapshot.EMPTY
                ) {
                    throw IllegalStateException("CART_HANDOFF_ACTIVE")
                }
                val snapshot = counterState.value
                if (snapshot.kiosk != owner || !snapshot.isSynchronized || snapshot.hasPendingCommand ||
                    snapshot.receipt != null || snapshot.cardPayment != null || snapshot.qrPayment != null ||
                    snapshot.acknowledgementNeedsCartResolution
                ) {
                    throw IllegalStateException("KIOSK_COUNTER_ORDER_ACTIVE")
                }
                val menu = holder.value.catalog
                val tableLocatorEnabled = menu?.checkout?.tableLocatorEnabled == true
                // Only IllegalArgumentException is mapped to the invalid-locator code; other
                // exceptions from parsing reach the outer catch unchanged.
                val tableLocator = try {
                    parseTableLocator(tableCode)
                } catch (e: IllegalArgumentException) {
                    throw IllegalStateException("KIOSK_TABLE_LOCATOR_INVALID")
                }
                // A locator supplied while the feature is disabled is refused. A null locator
                // passes whether or not the feature is enabled.
                if (!tableLocatorEnabled && tableLocator != null) {
                    throw IllegalStateException("KIOSK_TABLE_LOCATOR_DISABLED")
                }
                // The cart comes from cartSync, not cartStore, so a cart that has not been
                // synchronized cannot be submitted.
                val cart = cartSync.loadedCart(owner.companyId)
                    ?: throw IllegalStateException("KIOSK_CART_NOT_SYNCHRONIZED")
                val normalizedNote = normalizeNote(note)
                val operation = qrPayments.submitOrder(
                    cart, loyalty.totalOf(cart), tableLocator, paymentMethod, normalizedNote, null
                )
                if (operation != null) return operation
                // Read after submitOrder returned null. Any refusal code other than
                // CATALOG_CHANGED returns null without a retry.
                if (counterState.value.errorCode != "CATALOG_CHANGED") return null
                Log.w(logger, "order refused with CATALOG_CHANGED; re-saving the cart and retrying once")
                // Reloads the catalog, then reloads the cart and recomputes the total. The second
                // submit's result is returned as it is, including null, so there is no further
                // retry.
                catalogRepository.loadCatalog()
                val resaved = cartSync.loadedCart(owner.companyId)
                    ?: throw IllegalStateException("KIOSK_CART_ITEMS_RAN_OUT")
                return qrPayments.submitOrder(
                    resaved, loyalty.totalOf(resaved), tableLocator, paymentMethod, normalizedNote, null
                )
            } catch (e: CancellationException) {
                throw e
            } catch (failure: Throwable) {
                qrPayments.reportFailure(failure)
                return null
            }
        }
    }

    /**
     * Uses the session's current revision rather than one from the caller. Like placeCounterOrder,
     * it ends the source cart before clearing, and bumps only on a successful clear.
     */
    suspend fun releaseStaleCart(): Boolean {
        sessions.mutex.withLock {
            val id = sessions.sessionState.value.sessionRevision ?: return false
            sessions.getOwnerForRevision(id) ?: return false
            val operation = qrPayments.currentOrder() ?: return false
            if (!cartSync.endSession(operation.sourceCart)) return false
            val cleared = qrPayments.clearPendingCart(operation.orderId)
            if (cleared) sessions.bumpRevision()
            return cleared
        }
    }

    /**
     * Same double check as resetCart. data is passed to assignLocator without being parsed here.
     */
    suspend fun assignCartTableLocator(id: Long, revision: Long, data: String): Boolean {
        if (!isSessionCurrent(id, revision)) return false
        sessions.mutex.withLock {
            val owner = sessions.getVerifiedOwner(id)
            if (owner == null || !isSessionCurrent(id, revision)) return false
            cartStore.assignLocator(data, owner.companyId); return true
        }
    }

    /**
     * Returns normally when checkout may proceed and otherwise throws IllegalStateException at the
     * first failing check, so the check order decides which code is reported. Unlike
     * requireCounterCart, it does not compare the config's kiosk and location, require ONLINE mode
     * or check the handoff holder.
     */
    fun reportCheckoutBlocker(
        connection: KioskIdentity,
        counterOnly: Boolean,
    ) {
        val stationId = connection.companyId
        if (!sessions.reportOnBind) error("KIOSK_BACKGROUND")
        val catalog = runtime.publicState.value
        if (!catalog.available) error("KIOSK_CONFIG_UNAVAILABLE")
        val config = catalog.config
        if (config == null || !config.active) error("KIOSK_LOCKED")
        if (catalog.connection != connection) error("KIOSK_SESSION_OWNER_MISMATCH")
        val snapshot = catalogRepository.stateFlow.value
        val menu = snapshot.catalog
        if (!snapshot.ready || snapshot.connection != connection || menu == null ||
            menu.company?.id != stationId
        ) error("KIOSK_CATALOG_UNAVAILABLE")
        if (counterOnly && !menu.checkout.enabledModes.any { it == KioskCheckoutAvailabilityEnabledModes.COUNTER }) {
            error("COUNTER_NOT_AVAILABLE")
        }
        // The cart store's scope key must be built from this kiosk and the bound credential.
        // Example: kioskId K1 and credential c require the key "kiosk:K1:credential:c". A missing
        // credential makes checkNotNull throw.
        val cartOwner = cartStore.scopeKey
        val credential = checkNotNull(sessions.boundCredential)
        if (cartOwner != "kiosk:" + connection.kioskId + ":credential:" + credential) error("KIOSK_CART_OWNER_MISMATCH")
        // The empty-cart check comes before canCheckout, so an empty cart always reports
        // KIOSK_CART_EMPTY.
        if (cartStore.cartFor(stationId).items.isEmpty()) error("KIOSK_CART_EMPTY")
        if (!cartStore.cartFor(stationId).canCheckout) error("KIOSK_CART_CHECKOUT_UNAVAILABLE")
    }

    /**
     * Returns the owner's menu once every gate passes, and callers read its checkout settings. It
     * needs ONLINE mode, an available handoff holder, a matching cart owner, a non-empty cart that
     * can check out, and an idle counter. Its callers invoke it while already holding the mutex.
     */
    fun requireCounterCart(owner: KioskIdentity): GetKioskCatalogResponse {
        val kioskId = owner.kioskId
        val stationId = owner.companyId
        if (!sessions.reportOnBind) error("KIOSK_BACKGROUND")
        val catalog = runtime.publicState.value
        val config = catalog.config
        if (!catalog.available) error("KIOSK_CONFIG_UNAVAILABLE")
        if (config == null || !config.active) error("KIOSK_LOCKED")
        if (catalog.connection != owner) error("KIOSK_SESSION_OWNER_MISMATCH")
        if (config.kioskId != kioskId || config.locationId != stationId) error("KIOSK_CONFIG_OWNER_MISMATCH")
        val snapshot = catalogRepository.stateFlow.value
        val menu = snapshot.catalog
        if (!snapshot.ready || snapshot.connection != owner || menu == null ||
            menu.company?.id != stationId
        ) error("KIOSK_CATALOG_UNAVAILABLE")
        if (!menu.checkout.enabledModes.any { it == KioskCheckoutAvailabilityEnabledModes.ONLINE }) error("KIOSK_CONTINUE_ON_PHONE_UNAVAILABLE")
        val handoffState = handoffManager.state.value
        if (handoffState.connection != owner || !handoffState.available) error("CART_HANDOFF_UNAVAILABLE")
        val cartOwner = cartStore.scopeKey
        val credential = checkNotNull(sessions.boundCredential)
        if (cartOwner != "kiosk:" + kioskId + ":credential:" + credential) error("KIOSK_CART_OWNER_MISMATCH")
        if (cartStore.cartFor(stationId).items.isEmpty()) error("KIOSK_CART_EMPTY")
        if (!cartStore.cartFor(stationId).canCheckout) error("KIOSK_CART_CHECKOUT_UNAVAILABLE")
        val counter = qrPayments.state.value
        // Any leftover receipt, payment, pending command or unresolved acknowledgement means a
        // counter order is still active.
        if (counter.kiosk == owner && counter.isSynchronized && !counter.hasPendingCommand &&
            counter.receipt == null && counter.cardPayment == null && counter.qrPayment == null &&
            !counter.acknowledgementNeedsCartResolution
        ) return menu
        error("KIOSK_COUNTER_ORDER_ACTIVE")
    }

    /**
     * The request must equal a snapshot rebuilt from current state. A visitor whose view is out of
     * date, even by one field, is refused rather than reset.
     */
    suspend fun resetVisitorSession(request: VisitorSnapshot): Boolean {
        val syncState = cartSync.pageState
        val handoffState = handoffManager.state
        val counterState = qrPayments.state
        sessions.mutex.withLock {
            val owner = sessions.getOwnerForRevision(request.sessionId) ?: return false
            val stationId = owner.companyId
            if (owner.kioskId != request.kioskId) return false
            if (stationId != request.stationId) return false
            val session = sessions.sessionState.value
            // A station without a cart is compared as CartStore.EMPTY, so a missing entry still
            // produces a snapshot.
            val cart = cartStore.carts.value[stationId]
                ?: CartStore.EMPTY
            if (visitorSnapshotOf(session, cart, handoffState.value, counterState.value) != request) return false
            val action = visitorResetActionOf(owner, handoffState.value, counterState.value)
            // BLOCKED is refused before the try block, so it is never logged.
            if (action == VisitorResetAction.BLOCKED) return false
            try {
                // decided by the position of the action in VisitorResetAction
                val reset = when (action.ordinal) {
                    // Depending on the branch, nothing is reset (false), the loyalty state and the
                    // cart are cleared, a transferred handoff is ended, a handoff is finished
                    // before clearing, or the receipt's order is closed.
                    0 -> false
                    1 -> {
                        loyalty.reset(syncState.value.reference?.cartSessionId)
                        cartStore.clearCart(stationId)
                        true
                    }
                    2 -> handOffCart(handoffState.value.handoff)
                    3 -> {
                        // An early return false here leaves loyalty and the cart untouched.
                        if (!finishHandoff(handoffManager)) return false
                        loyalty.reset(syncState.value.reference?.cartSessionId)
                        cartStore.clearCart(owner.companyId)
                        true
                    }
                    4 -> {
                        // The receipt's order is reloaded so that its source cart can be ended
                        // before the pending cart is cleared.
                        val operation = counterState.value.receipt ?: return false
                        val loaded = qrPayments.loadOrder(operation.orderId) ?: return false
                        if (!cartSync.endSession(loaded.sourceCart)) return false
                        qrPayments.clearPendingCart(operation.orderId)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // The revision is bumped only after a successful reset, so any failed branch
                // leaves callers' ids valid.
                if (!reset) return false
                sessions.bumpRevision()
                return true
            } catch (e: CancellationException) {
                throw e
            } catch (failure: Throwable) {
                // Failures are only logged and not reported to a holder, unlike the handoff and
                // checkout entry points.
                Log.e(logger, "failed to reset kiosk visitor session: " + failure.message)
                return false
            }
        }
    }

    /**
     * This does not take sessions.mutex because resetVisitorSession calls it while already
     * holding the lock. The coroutine Mutex is not reentrant, so locking here would suspend
     * forever.
     */
    suspend fun handOffCart(snapshot: KioskCartHandoffSnapshot): Boolean {
        // A missing source session id or version returns false instead of throwing, unlike
        // acceptCounterHandoff, which uses requireNotNull.
        if (snapshot.status != KioskCartHandoffStatus.TRANSFERRED) return false
        val id = snapshot.sourceCartSessionId ?: return false
        val revision = snapshot.sourceCartVersion ?: return false
        if (!cartSync.endSession(KioskCartReference(id, 3, revision))) return false
        return finishHandoff(handoffManager)
    }

    /**
     * True only when no counter command, receipt or payment is pending, no handoff exists and a
     * synchronized cart is loaded for the owner.
     */
    suspend fun isCounterReleasable(): Boolean {
        sessions.mutex.withLock {
            val id = sessions.sessionState.value.sessionRevision ?: return false
            val owner = sessions.getOwnerForRevision(id) ?: return false
            val snapshot = qrPayments.state.value
            if (snapshot.hasPendingCommand || snapshot.receipt != null || snapshot.cardPayment != null ||
                snapshot.qrPayment != null
            ) return false
            if (handoffManager.state.value.handoff != KioskCartHandoffSnapshot.EMPTY) return false
            return cartSync.loadedCart(owner.companyId) != null
        }
    }

    /**
     * Differs from abandonCounterHandoff by requiring cancelPending on the owner's holder instead
     * of availability. The same rule applies for reporting a CANCELED result only once finished.
     */
    suspend fun cancelCartHandoff(orderId: Long): KioskCartHandoffSnapshot? {
        val session = handoffManager
        sessions.mutex.withLock {
            val owner = sessions.getOwnerForRevision(orderId) ?: return null
            try {
                if (!sessions.reportOnBind) throw IllegalStateException("KIOSK_BACKGROUND")
                val sessionState = handoffManager.state.value
                if (sessionState.connection != owner || !sessionState.cancelPending) {
                    throw IllegalStateException("CART_HANDOFF_CANCEL_NOT_PENDING")
                }
                val result = cancelHandoff(session)
                val finished = if (result?.status == KioskCartHandoffStatus.CANCELED) finishHandoff(session) else null
                // a canceled handoff is only reported once it has been finished
                if (result?.status != KioskCartHandoffStatus.CANCELED || finished == true) return result
                return null
            } catch (e: CancellationException) {
                throw e
            } catch (failure: Throwable) {
                handoffManager.reportError(failure)
                return null
            }
        }
    }

    /**
     * Refreshes only in the foreground and when the owner's holder allows it. This block has no
     * catch, so exceptions from refreshHandoff reach the caller.
     */
    suspend fun readHandoffState(orderId: Long): KioskCartHandoffSnapshot? {
        sessions.mutex.withLock {
            val owner = sessions.getOwnerForRevision(orderId)
            if (owner == null || !sessions.reportOnBind) return null
            val sessionState = handoffManager.state.value
            if (sessionState.connection != owner || !sessionState.canRefresh) return null
            return refreshHandoff(handoffManager)
        }
    }

    /**
     * Resumes a submission only while the counter holder for this owner has a command pending;
     * otherwise it returns null.
     */
    suspend fun lookupCounterOrder(orderId: Long): KioskCounterOrderReceipt? {
        sessions.mutex.withLock {
            val owner = sessions.getOwnerForRevision(orderId)
            if (owner == null) return null
            val snapshot = qrPayments.state.value
            if (snapshot.kiosk != owner || !snapshot.hasPendingCommand) return null
            return qrPayments.resumeSubmission()
        }
    }

    /**
     * requireCounterCart serves both as the gate and as the source of tableLocatorEnabled.
     * Table-locator parsing follows the same rules as checkoutCart, and failures go to
     * handoffManager.reportError rather than qrPayments.
     */
    suspend fun startCartHandoff(id: Long, revision: Long, tableCode: String?): KioskCartHandoffSnapshot? {
        sessions.mutex.withLock {
            val owner = sessions.getOwnerForRevision(id)
            if (owner == null || sessions.revisionState.value != revision) return null
            try {
                val tableLocatorEnabled = requireCounterCart(owner).checkout.tableLocatorEnabled
                val tableLocator = try {
                    parseTableLocator(tableCode)
                } catch (e: IllegalArgumentException) {
                    throw IllegalStateException("KIOSK_TABLE_LOCATOR_INVALID")
                }
                if (!tableLocatorEnabled && tableLocator != null) {
                    throw IllegalStateException("KIOSK_TABLE_LOCATOR_DISABLED")
                }
                val cart = cartSync.loadedCart(owner.companyId)
                    ?: throw IllegalStateException("KIOSK_CART_NOT_SYNCHRONIZED")
                return startHandoff(handoffManager, cart, tableLocator)
            } catch (e: CancellationException) {
                throw e
            } catch (failure: Throwable) {
                handoffManager.reportError(failure)
                return null
            }
        }
    }

}
