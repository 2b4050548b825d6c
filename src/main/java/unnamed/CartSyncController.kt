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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// ─── Cart sync orchestration ───────────────────────────────────────────
//
// Owns the current cart identity and the persisted cart-sync state, and
// synchronizes the cart's fulfillment mode with the server.

class CartSyncController(
    val api: ServerApi,
    val cartStore: CartStore,
    prefs: PreferenceStore,
    val scope: CoroutineScope,
    name: String,
    val cartLock: Function2<String, KioskCartReference, CartOperation<KioskCartShelf>?>,
    val cartEvents: Function0<Any?>,
    val cartListener: Function1<Any?, Any?>,
    val backupStore: Function2<String, KioskCartReference, KioskCartShelf?>
) {
    val retryDelay: Long = 2000L

    /**
     * The persisted key comes from the lowercased name, so "Main" gives "kiosk.cart-sync.main.v1".
     * rehydrate runs during construction, so saved state is loaded before any sync.
     */
    val cartStore2: PersistentStateFlow<StoredKioskCartSync> =
        PersistentStateFlow(StoredKioskCartSync.serializer(), StoredKioskCartSync()).also { store ->
            store.persistence = PersistenceConfig(
                "kiosk.cart-sync.${name.lowercase()}.v1",
                prefs,
                scope,
                3
            )
            store.rehydrate()
        }

    val pageState: MutableStateFlow<KioskCartSyncState> = MutableStateFlow(KioskCartSyncState())
    /**
     * Read-only view of pageState for observers; only this class writes the mutable flow.
     */
    val bookState: StateFlow<KioskCartSyncState> = pageState.asStateFlow()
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
                updateState(RestoreState.SYNCHRONIZING, null)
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
                    val applied = CartStore.applyOrder(currentStore, companyId, order, pendingGeneration)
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
                        updateState(RestoreState.IDLE, if (hideError) null else Invalidator.messageOf(e))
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
        loadState: RestoreState = pageState.value.loadState,
        error: String? = pageState.value.error
    ) {
        val cur = pageState.value
        publishState(cur.page, false, loadState, error)
    }

    /*
     * Keeps one local cart in step with the server cart through a suspend loop that fetches the remote
     * cart, then adopts it, takes over its lines, starts a fresh cart or submits local lines, and
     * retries after known conflict errors. Two mutexes divide the work: syncMutex holds a whole
     * synchronization, and stateMutex guards the short reads and writes of shared fields, which are
     * released while network calls run. Each pass takes a CartSnapshot under stateMutex and re-checks
     * it with isCurrent before any later write. Failures become issues in the cart store, an idle
     * status carrying an error message and possibly a scheduled retry.
     */
    /**
     * Collaborators are injected through the constructor, and the mutable fields below are shared
     * state that should only be touched while holding stateMutex.
     */
    /**
     * The cart being synced; a null value makes synchronize return false at once.
     */
    /**
     * Copied into every CartSnapshot together with the cart, so a snapshot records the state it
     * was taken from.
     */
    /**
     * Together with enabled, this gates snapshot creation: while suspended, or when not enabled,
     * synchronize returns false without touching the network.
     */
    /**
     * Cleared when a pass starts or a fresh cart is created, and set to the retry decision when a
     * pass fails.
     */
    /**
     * Incremented when the server drops a modifier or comment that was set locally, and stamped
     * into the CartRevision of each upsale and offer.
     */
    var cacheEpoch: Long = 0
    /**
     * Replaced after every successful submit; it is null unless the returned upsale matches the
     * submitted cart version.
     */
    /**
     * Offers keyed by offer id, in insertion order. A successful submit clears them and adds at
     * most one new offer.
     */

    /**
     * Returns true once the cart is known to be in step: already up to date, adopted, lines taken
     * over, freshly created or submitted. Returns false when the cart is not eligible, a snapshot
     * went out of date during a network call, or an error was handled.
     */
    suspend fun synchronize(cartId: Int): Boolean {
        // Holding syncMutex for the whole run means two callers never interleave fetch and submit
        // for the same controller.
        fulfillMutex.withLock {
            val upToDate = lock.withLock { isUpToDate(cartId) }
            // The existing check passed, so no network call is made.
            if (upToDate) return true
            // Retries are capped at four per counter; conflict-type errors share one counter.
            var invalidOfferAttempts = 0
            var conflictAttempts = 0
            // Each pass takes a fresh snapshot, so every continue starts again from the current
            // local state and a new fetch.
            while (true) {
                val snapshot = lock.withLock {
                    val cart = cart
                    if (cart == null) {
                        null
                    } else if (!closed && active && cart.cartId == cartId && isActive(cart)) {
                        // A pending reset reason makes the store reset its pending data before the
                        // local state is read.
                        if (cartStore2.value.resetReason != null) {
                            CartStore.resetPending(cartStore, cartId)
                        }
                        val local = cartStore.localState(cartId)
                        // The last argument is the mask of parameters left at their defaults.
                        updateStateDefaults(this, RestoreState.SYNCHRONIZING, null, 1)
                        dirty = false
                        PreparedKioskCartSync(
                            cart,
                            generation,
                            local.version,
                            requireNotNull(cartStore2.value.token),
                            local.lines,
                            local.context,
                            cartStore.hasPendingEdits(cartId) || cartStore.queuedChanges(cartId).isNotEmpty(),
                            cartStore2.value.stale,
                            cartStore2.value.resetReason,
                        )
                    } else {
                        null
                    }
                } ?: return false

                // Declared outside the try so the error path can tell which lines already exist
                // remotely; it stays null if the fetch threw.
                var lastRemote: ClientCart? = null
                try {
                    val remoteCart = api.fetchCart()
                    lastRemote = remoteCart

                    // Remote cart was replaced elsewhere: adopt it.
                    if (remoteCart != null && remoteCart.token != snapshot.token && !snapshot.stale &&
                        snapshot.resetReason == null
                    ) {
                        // The remote token differs, the snapshot is not stale and no reset is
                        // pending. The remote lines are logged as a change against the stored
                        // cart, and the remote token is taken over.
                        val adopted = lock.withLock {
                            if (!isCurrent(snapshot)) {
                                false
                            } else {
                                val id = snapshot.cart.cartId
                                val diff = lineDiff(remoteCart, cartStore.storedCart(snapshot.cart.cartId).lines)
                                (cartStore.changeLog as StateStore<CartChange>).append(CartChange(id, diff, 0))
                                cartStore2.update(cartStore2.value.copy(token = remoteCart.token))
                                adoptRemote(remoteCart)
                                true
                            }
                        }
                        if (adopted) return true
                        continue
                    }

                    // No local edits: take over the remote lines.
                    if (remoteCart != null && !snapshot.hasLocalChanges && !snapshot.stale &&
                        snapshot.resetReason == null
                    ) {
                        // null means the snapshot went out of date (give up), true means the diff
                        // changed the store, and false means nothing applied, which loops to fetch
                        // again.
                        val applied = lock.withLock {
                            if (!isCurrent(snapshot)) {
                                null
                            } else {
                                val id = snapshot.cart.cartId
                                val diff = lineDiff(remoteCart, snapshot.lines)
                                val changed = CartStore.applyDiff(cartStore, id, diff, snapshot.version)
                                if (changed) {
                                    adoptRemote(remoteCart)
                                }
                                changed
                            }
                        }
                        if (applied == null) return false
                        if (applied) return true
                        continue
                    }

                    // Nothing on the server and nothing to send: start a fresh cart.
                    if (remoteCart == null && (!snapshot.hasLocalChanges || snapshot.lines.isEmpty())) {
                        val created = lock.withLock {
                            if (!isCurrent(snapshot)) {
                                false
                            } else {
                                val id = snapshot.cart.cartId
                                // id and cartId are equal here, because the snapshot was only
                                // built when cart.cartId matched cartId.
                                cartStore.createCart(id, cartStore.cartToken(cartId))
                                cartStore2.update(
                                    cartStore2.value.copy(
                                        token = generateCartToken().toString(),
                                        resetReason = null,
                                        resetDetail = null,
                                    )
                                )
                                updateState(null, true, RestoreState.IDLE, null)
                                dirty = false
                                true
                            }
                        }
                        if (created) return true
                        continue
                    }

                    // With no reset pending, a non-null remote token replaces the snapshot token.
                    // For example, local "a" and remote "b" submit with "b". During a reset, the
                    // local token is always used.
                    var cartToken = snapshot.token
                    if (snapshot.resetReason == null) {
                        if (remoteCart != null) {
                            val token = remoteCart.token
                            if (token != null) {
                                cartToken = token
                            }
                        }
                    }
                    val remoteToken = remoteCart?.token
                    val remoteVersion = remoteCart?.version ?: 0
                    val context = snapshot.context
                    // On a visitor reset, neither the visitor profile nor the device info is sent
                    // with the cart.
                    val visitor = if (snapshot.resetReason != KioskRotation.VISITOR_RESET) {
                        cartLock.execute(snapshot.cart.cartId)
                    } else {
                        null
                    }
                    val device = if (snapshot.resetReason == KioskRotation.VISITOR_RESET) null else cartEvents.current()
                    val result = api.submitCart(
                        cartToken,
                        remoteToken,
                        remoteVersion,
                        context,
                        visitor,
                        device,
                        snapshot.lines,
                    )
                    val submitted = result.cart

                    // Three outcomes: null means the snapshot is outdated, false means the
                    // submitted cart changed nothing in the store and the loop runs again, and
                    // true means it was stored.
                    val stored = lock.withLock {
                        if (!isCurrent(snapshot)) {
                            null
                        } else {
                            val id = snapshot.cart.cartId
                            val cart = snapshot.cart
                            val diff = lineDiff(submitted, cartStore.storedCart(cart.cartId).lines)
                            val changed = CartStore.applyDiff(cartStore, id, diff, snapshot.version)
                            if (!changed) {
                                updateStateDefaults(this, null, null, 13)
                                false
                            } else {
                                val localById = snapshot.lines.associateBy { it.id }
                                // Server dropped details that were set locally.
                                if (submitted.lines.any { line ->
                                        val local = localById[line.id]
                                        line.modifier == null && line.comment == null &&
                                            (local?.modifier != null || local?.comment != null)
                                    }
                                ) {
                                    cacheEpoch += 1L
                                }
                                (cartStore.changeLog as StateStore<CartChange>).clear()
                                cartStore2.update(
                                    cartStore2.value.copy(
                                        token = submitted.token,
                                        resetReason = null,
                                        resetDetail = null,
                                    )
                                )
                                adoptRemote(submitted)
                                pendingItems.clear()
                                activeSession = null
                                // An upsale or offer is kept only if it was computed for this
                                // exact cart version. For example, submitted version 7 with upsale
                                // cartVersion 6 discards the upsale.
                                val upsale = result.upsale?.takeIf { it.cartVersion == submitted.version }
                                activeSession = if (upsale != null) {
                                    KioskCartShelf(KioskUpsaleCartContext(cacheEpoch, submitted.token), submitted.version, upsale.items)
                                } else {
                                    null
                                }
                                val offer = result.offer?.takeIf { it.cartVersion == submitted.version }
                                if (offer != null) {
                                    pendingItems[offer.id] = PendingOffer(KioskUpsaleCartContext(cacheEpoch, submitted.token), offer)
                                }
                                true
                            }
                        }
                    }
                    if (stored == null) return false
                    if (stored) return true
                    continue
                } catch (e: CancellationException) {
                    throw e
                } catch (error: Throwable) {
                    val apiError = error as? ApiException

                    // The offer counter is tested before it is incremented, and only when code and
                    // detail match, so up to four repairs are tried. A failed repair falls through
                    // to the general handling.
                    if (apiError != null && apiError.code == "CART_INVALID" &&
                        apiError.detail == "UPSALE_OFFER_INVALID" && invalidOfferAttempts++ < 4
                    ) {
                        if (repairInvalidOffer(snapshot, apiError)) continue
                    }

                    // The conflict counter is incremented before the test, so the first three
                    // conflict-type errors retry and the fourth falls through to reporting.
                    if (apiError?.code == "CART_CHANGED" && ++conflictAttempts < 4) continue

                    if (apiError?.code == "CART_ID_UNAVAILABLE" && ++conflictAttempts < 4) {
                        // Outcome ordinals: retry, synced, give up, report the error.
                        when (recoverMissingCart(snapshot).ordinal) {
                            0 -> continue
                            1 -> return true
                            2 -> return false
                            // The fourth outcome continues to the shared error reporting below.
                            3 -> {}
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }

                    if (apiError?.code == "IDEMPOTENCY_CONFLICT" && ++conflictAttempts < 4) {
                        if (resolveIdempotencyConflict(snapshot)) continue
                    }

                    val cartInvalid = apiError?.code == "CART_INVALID"
                    // The detail becomes an offer issue code only for CART_INVALID errors whose
                    // detail is listed in offerErrorCodes.
                    val offerCode = apiError?.takeIf { cartInvalid }?.detail?.takeIf { it in offerErrorCodes() }
                    val unlinked: Set<String> = if (cartInvalid) cartListener.findUnlinked(snapshot.lines) else emptySet()
                    // Linked lines are looked up only for an offer error with no unlinked
                    // variants. A line id named by the error is used only if that line is in the
                    // snapshot; otherwise the lookup runs, and any failure other than cancellation
                    // yields an empty set.
                    val linkedIds: Set<String> = if (offerCode != null && unlinked.isEmpty()) {
                        val lineId = apiError?.let { offendingLineId(it) }
                            ?.takeIf { id -> snapshot.lines.any { it.id == id } }
                        if (lineId != null) {
                            setOf(lineId)
                        } else {
                            runCatching { backupStore.execute(snapshot.lines) }.getOrElse {
                                if (it is CancellationException) throw it
                                emptySet()
                            }
                        }
                    } else {
                        emptySet()
                    }

                    lock.withLock {
                        // Issues and status are written only for a snapshot that is still current;
                        // otherwise the method returns false silently.
                        if (isCurrent(snapshot)) {
                            if (unlinked.isNotEmpty()) {
                                val id = snapshot.cart.cartId
                                if (unlinked.isNotEmpty()) {
                                    cartStore.reportIssue(CartIssue(id, unlinked, "POS_VARIANT_NOT_LINKED"))
                                }
                            } else if (offerCode != null) {
                                val remote = lastRemote
                                val id = snapshot.cart.cartId
                                // With no linked ids, the issue covers every local line missing
                                // from the last fetched remote cart. If the fetch itself failed,
                                // that means every line.
                                val affected = linkedIds.ifEmpty {
                                    snapshot.lines
                                        .filterNot { remote != null && containsLine(remote, it) }
                                        .map { it.id }
                                        .toSet()
                                }
                                if (affected.isNotEmpty()) {
                                    cartStore.reportIssue(CartIssue(id, affected, offerCode))
                                }
                            }
                            updateStateDefaults(this, RestoreState.IDLE, errorMessage(error), 1)
                            // The three conflict codes still schedule a retry even after their
                            // in-loop attempts are used up.
                            val retry = isRetryable(error) ||
                                apiError?.code == "CART_CHANGED" ||
                                apiError?.code == "CART_ID_UNAVAILABLE" ||
                                apiError?.code == "IDEMPOTENCY_CONFLICT"
                            dirty = retry
                            if (retry) {
                                scheduleRetry()
                            }
                        }
                    }
                    // Every handled error ends the call with false; any later attempt happens
                    // through scheduleRetry.
                    return false
                }
            }
        }
    }
    /*
     * Keeps a kiosk cart's local snapshot in step with the server, and keeps cached upsell offers and
     * pending pages from being served once the cart moves on. State fields are read and changed under
     * `lock`, while `syncLock` makes whole refreshes run one at a time. A refresh captures a
     * PendingSync under the lock, fetches with the lock released, then checks isSyncCurrent again
     * before it merges and saves. Any change to identity, generation, session or page during the fetch
     * therefore discards the result. Cached data is checked against the repository's page spec and
     * currentContext on every read, and each commit bumps cacheEpoch so older contexts stop matching.
     */
    // Used here, declared in other parts:
    //   fun updateState(controller: CartSyncController, loadState: LoadState?, message: String?, code: Int)
    //   suspend fun syncCart(companyId: Int): Boolean
    // Guards cart identity and page state mutations across coroutines.
    /**
     * Held for the whole of refreshIfCurrent, so concurrent refreshes queue; it is taken before
     * `lock` there, and that order must be kept to avoid deadlock.
     */
    /**
     * Compared with the copy captured in PendingSync or SelectionRequest; any difference at commit
     * time marks that work as stale.
     */
    /**
     * Part of every KioskUpsaleCartContext; commitSelection increments it, so contexts built
     * earlier no longer equal currentContext().
     */
    var cacheEpoch: Long = 0L
    /**
     * Keyed by cart key and read once by takePendingPage; the map is emptied whenever the cart
     * changes or a selection is committed.
     */

    // Removes the pending page stored under the key and returns it only while it still matches the current cart.
    suspend fun takePendingPage(companyId: Int, key: String): PendingPage? {
        // When syncCart fails, the entry stays in the map untouched.
        if (!syncCart(companyId)) {
            return null
        }
        return lock.withLock {
            // The entry is removed before it is validated, so a stale page is thrown away even
            // when null is returned, and any page can be taken at most once.
            val pending = pendingItems.remove(key)
            if (pending != null) {
                val offers = pending.offers
                val context = pending.context
                val current = cart
                // All checks must hold together: same company, context cart key equal to the
                // spec's cartId, context equal to currentContext() (including cacheEpoch), and an
                // offers key and version that match the spec.
                if (current != null && current.companyId == companyId &&
                    context.cartKey == cartStore.pageSpec(companyId).cartId &&
                    context == currentContext() && offers.cartKey == key &&
                    offers.version == cartStore.pageSpec(companyId).cartVersion
                ) {
                    return@withLock pending
                }
            }
            null
        }
    }

    /**
     * Example: with session cartKey "A", no pending checkout and a latest page keyed "B", the
     * result is a context for "B" at the current cacheEpoch; with no key from either source, it is
     * null.
     */
    fun currentContext(): KioskUpsaleCartContext? {
        val session = cartStore2.value
        val checkout = session.pendingCheckout
        var cartKey = session.cartKey
        // Without a pending checkout, the latest cart page decides the key.
        if (checkout == null) {
            val page = bookState.value.page
            if (page != null) {
                val key = page.key
                if (key != null) {
                    cartKey = key
                }
            }
        }
        if (cartKey != null) {
            return KioskUpsaleCartContext(cacheEpoch, cartKey)
        }
        return null
    }

    suspend fun onCartChanged(companyId: Int, key: String, version: Int) {
        val page = pageState.value.page
        // Only a notification for the displayed cart with a new version goes on; for example, page
        // version 3 and event version 4 proceeds, while 4 and 4 returns.
        if (page == null || page.key != key || page.version == version) {
            return
        }
        // A successful refresh ends the work, and an inactive controller does nothing; only an
        // active controller whose refresh failed falls back to syncCart.
        if (refreshIfCurrent(companyId) || !active) {
            return
        }
        syncCart(companyId)
    }

    // Fetches the cart from the server and saves its items when the local page is still the one it was fetched for.
    suspend fun refreshIfCurrent(companyId: Int): Boolean = fulfillMutex.withLock {
        // The snapshot is taken under the lock so the network call below can run without holding
        // it.
        val pending = lock.withLock {
            val current = cart
            val page = if (current != null) pageState.value.page else null
            if (current != null && page != null && !closed && active &&
                current.companyId == companyId && matchesSession(current)
            ) {
                val generation = this.generation
                // The aggregate revision is read before the fetch and later passed to saveItems
                // together with the merged items.
                val revision = cartStore.selectAggregate(companyId).revision
                PendingSync(current, generation, page, revision)
            } else {
                null
            }
        }
        if (pending == null) {
            return@withLock false
        }
        val response: ClientCart? = try {
            api.fetchCart()
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            null
        }
        // A response for a different cart than the captured page is dropped.
        if (response == null || response.cartId != pending.page.key) {
            return@withLock false
        }
        lock.withLock {
            // State may have changed while the lock was released for the fetch, so the captured
            // snapshot is checked again here.
            if (isSyncCurrent(pending)) {
                val items = mergeItems(response, cartStore.pageSpec(companyId).items)
                val revision = pending.revision
                val saved = CartStore.saveItems(cartStore, companyId, items, revision)
                // Only after a successful save are the session store refreshed and the new cart
                // token published through applyCart.
                if (saved) {
                    cartStore.sessionStore.refresh()
                    applyCart(response)
                }
                saved
            } else {
                false
            }
        }
    }

    // Returns the cached offers while they still match the current page spec.
    suspend fun peekResult(companyId: Int): UpsellOfferModel2? =
        lock.withLock {
            // Unlike takePendingPage, this keeps the session cached and compares the session's own
            // version with the spec's cartVersion.
            var session = activeSession
            if (session != null) {
                val context = session.context
                val current = cart
                if (current == null || current.companyId != companyId ||
                    context.cartKey != cartStore.pageSpec(companyId).cartId ||
                    context != currentContext() ||
                    session.version != cartStore.pageSpec(companyId).cartVersion
                ) {
                    session = null
                }
                if (session != null) {
                    return@withLock session.offers
                }
            }
            null
        }

    fun isCurrentPage(companyId: Int): Boolean {
        val current = cart
        if (current != null && !closed && active && current.companyId == companyId && matchesSession(current)) {
            val session = cartStore2.value
            if (!session.busy && session.pendingCheckout == null) {
                if (pageState.value.loaded) {
                    if (!cartStore.pageSpec(companyId).editing && cartStore.pageSpec(companyId).pendingEdits.isEmpty()) {
                        val page = pageState.value.page
                        val cartId = cartStore.pageSpec(companyId).cartId
                        val cartVersion = cartStore.pageSpec(companyId).cartVersion
                        // An empty cart matches only when the spec also has no cartId and version
                        // 0; otherwise the page, spec and session must all agree on the cart key.
                        val matches = if (page == null) {
                            cartId == null && cartVersion == 0
                        } else {
                            page.key == cartId && page.version == cartVersion && session.cartKey == cartId
                        }
                        if (matches) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * The page is compared by equality with the one captured before the fetch, so any new token
     * published in the meantime makes the sync stale.
     */
    fun isSyncCurrent(pending: PendingSync): Boolean =
        !closed && active && cart == pending.identity && generation == pending.generation &&
            matchesSession(pending.identity) && pageState.value.page == pending.page

    fun isSelectionCurrent(request: SelectionRequest): Boolean =
        !closed && active && cart == request.identity && generation == request.generation &&
            matchesSession(request.identity) && cartStore2.value.cartKey == request.query

    /**
     * Reads the identity stored in the snapshot rather than the field, and takes no lock.
     */
    fun loadedPage(companyId: Int): KioskCartReference? {
        val state = pageState.value
        if (!closed && active) {
            val stateIdentity = state.identity
            if (stateIdentity != null && stateIdentity.companyId == companyId) {
                val page = state.page
                if (page != null && state.loaded) {
                    return page
                }
            }
        }
        return null
    }

    fun launchRefresh(companyId: Int) {
        // UNDISPATCHED starts the refresh at once in the caller's thread, up to its first
        // suspension.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            refreshIfCurrent(companyId)
        }
    }

    // True when the session belongs to the kiosk's account and has a non-blank cart key.
    fun matchesSession(kiosk: KioskIdentity): Boolean {
        val accountId = cartStore2.value.accountId
        val kioskAccountId = kiosk.accountId
        // The session's accountKey must also equal this controller's accountKey, and two nulls
        // count as equal.
        if (accountId != null && accountId == kioskAccountId && cartStore2.value.accountKey == pendingKey) {
            val cartKey = cartStore2.value.cartKey
            if (cartKey != null && !cartKey.isBlank()) {
                return true
            }
        }
        return false
    }

    suspend fun loadedCart(companyId: Int): KioskCartReference? {
        // An empty item list returns null before any syncCart call.
        if (cartStore.pageSpec(companyId).items.isEmpty()) {
            return null
        }
        if (!syncCart(companyId)) {
            return null
        }
        return lock.withLock {
            val page = pageState.value.page
            if (page != null && pageState.value.loaded) {
                val current = cart
                if (current != null && current.companyId == companyId) {
                    return@withLock page
                }
            }
            null
        }
    }

    // A different cart drops the pending pages and cached offers.
    fun applyCart(response: ClientCart) {
        val page = pageState.value.page
        // A null local page counts as a different cart whenever the response carries a cart ID.
        if ((if (page != null) page.key else null) != response.cartId) {
            pendingItems.clear()
            activeSession = null
        }
        val token = KioskCartReference(response.cartId, response.version)
        token.validate()
        // The new token is published as loaded and IDLE with no error.
        publishState(token, true, RestoreState.IDLE, null)
        dirty = false
    }

    fun publishState(page: KioskCartReference?, loaded: Boolean, state: RestoreState, error: String?) {
        val snapshot = KioskCartSyncState(cart, page, loaded, state, error)
        pageState.value = snapshot
    }

    // Applies the chosen item; a revision mismatch leaves the cart untouched and still reports true.
    suspend fun commitSelection(request: SelectionRequest, choice: SelectionChoice): Boolean {
        // The result is false when the choice has no key, when the key is not among the request's
        // items, or when the item has no offer at all.
        val key = selectedKeyOf(choice) ?: return false
        val item = request.items.firstOrNull { it.key == key } ?: return false
        if (item.primaryOffer == null && item.secondaryOffer == null) {
            return false
        }
        return lock.withLock {
            var committed = true
            if (isSelectionCurrent(request)) {
                if (cartStore.selectAggregate(request.identity.companyId).revision == request.expectedRevision) {
                    // A successful apply bumps cacheEpoch and clears both caches, so every offer
                    // built for the old selection is rejected from then on.
                    if (cartStore.applySelection(request.identity.companyId, listOf(key))) {
                        cacheEpoch += 1L
                        pendingItems.clear()
                        activeSession = null
                        updateState(this, null, null, 5)
                    } else {
                        committed = false
                    }
                }
            } else {
                // A request made stale by an identity, generation, session or cart change is
                // reported as not committed.
                committed = false
            }
            committed
        }
    }
    /*
     * Keeps a kiosk's local cart in step with the server cart. resolveRequest fetches the server cart
     * without holding lock. It then checks under lock that the request still matches, and either
     * adopts the response, reports it stale, or reloads the page for a retry. flushPending flushes the
     * current kiosk's pending cart under the same lock and may call syncCart afterwards. mergeCart
     * checks a remote snapshot against the local cart id and publishes the snapshot's id. Every emit
     * copies the current view state, so only the named fields change.
     */
    var hijri: Boolean = false

    /**
     * Serializes the checks and writes in resolveRequest and flushPending; mergeCart does not take
     * it.
     */
    val stateLock = Mutex()
    /**
     * When true, a flushPending that publishes a cart goes on to call syncCart.
     */

    /** Resolves carts. Prevents stale responses from [ServerApi] overwriting newer states. */
    suspend fun resolveRequest(ah: SelectionRequest): ResolveOutcome {
        // Cancellation is rethrown so the coroutine still stops; any other throwable, from the
        // fetch or the store writes, becomes FAILED.
        return try {
            // The fetch runs before the lock is taken, so a slow server call does not hold lock;
            // the selection check below decides whether the response still applies.
            val response = api.fetchCart()
            lock.withLock {
                // A request that no longer matches returns STALE and writes nothing.
                if (!isMatchingSelection(ah)) {
                    return@withLock ResolveOutcome.STALE
                }

                if (response == null) {
                    // Nothing came back from the server: reload the page and retry later
                    switchPage(ah.kiosk.id)
                    updateState(this, null, null, 5)
                    return@withLock ResolveOutcome.RETRY
                }

                val serverBitmap = response.bitmap
                val kioskId = ah.kiosk.id
                // With updateIndex set, the response is adopted only if its bitmap equals the
                // request's serverBitmap: request "a" with response "a" gives ADOPTED, while
                // response "b" reloads the page and gives RETRY.
                if (ah.updateIndex != null) {
                    if (serverBitmap == ah.serverBitmap) {
                        // Confirm optimistic update
                        val items = buildOrderFromReceipt(response, cartStore.cart(kioskId).items)
                        cartStore.bookState.write(PayloadWrite(kioskId, items, 0))
                        cartStore2.emit(
                            cartStore2.state.value.copy(
                                cartId = response.bitmap,
                                pendingChange = null,
                                errorMessage = null,
                            ),
                        )
                        applyResult(response)
                        return@withLock ResolveOutcome.ADOPTED
                    }
                    // Server has diverged from optimistic update
                    switchPage(kioskId)
                    updateState(this, null, null, 5)
                    return@withLock ResolveOutcome.RETRY
                }

                // Reconcile Cart
                if (ah.publishView) {
                    cartStore2.emit(cartStore2.state.value.copy(cartId = serverBitmap))
                    return@withLock ResolveOutcome.RETRY
                }

                // Items are rebuilt from the receipt and the current cart items, written, and then
                // pendingChange is cleared.
                val items = buildOrderFromReceipt(response, cartStore.cart(kioskId).items)
                cartStore.bookState.write(PayloadWrite(kioskId, items, 0))
                cartStore2.emit(cartStore2.state.value.copy(cartId = response.bitmap, pendingChange = null))
                applyResult(response)
                ResolveOutcome.ADOPTED
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ResolveOutcome.FAILED
        }
    }

    /**
     * Flushes the pending cart of the current kiosk and publishes it, then syncs the kiosk if requested.
     */
    suspend fun flushPending(requestId: Int) {
        var sync = false
        lock.withLock {
            val current = cart
            // Skips when no page is current, running is set, the id differs from requestId, or the
            // page fails isCurrentQuery.
            if (current == null || closed || current.id != requestId || !isCurrentQuery(current)) {
                return@withLock
            }

            var pendingCartId: String? = null
            // editCart reports the pending cart id through the callback; the store is flushed only
            // when an id was reported, and with no id the method ends here.
            cartStore.editCart(requestId) { pendingCartId = it }
            if (pendingCartId != null) {
                cartStore.bookState.flush()
            }
            val cartId = pendingCartId ?: return@withLock

            pendingItems.clear()
            activeSession = null
            cartStore2.emit(cartStore2.state.value.copy(cartId = cartId))
            publishState(null, false, RestoreState.IDLE, null)
            sync = active
        }
        // The sync decision is read under lock, but syncCart is called only after the lock is
        // released.
        if (sync) {
            syncCart(requestId)
        }
    }

    /** Merges the remote cart snapshot into the local cart of the given kiosk. */
    suspend fun mergeCart(identity: KioskIdentity, snapshot: CheckoutResolution) {
        val requestId = identity.id
        val localCartId = cartStore.cart(requestId).cartId

        // A local id equal to the snapshot cart's bitmap means the cart is already merged.
        // Otherwise a different non-null local id, or no local id alongside local items, throws
        // IllegalStateException via error.
        if (localCartId == snapshot.cart.bitmap) {
            // We already have this cart merged
            cartStore.bookState.write(CartMergeAction(requestId, 2))
        } else {
            if (localCartId != null && localCartId != snapshot.cartId) {
                // The local cart belongs to a different remote cart
                error("KIOSK_CART_RESOLUTION_CONFLICT")
            }
            if (localCartId == null && cartStore.cart(requestId).items.isNotEmpty()) {
                // We have items and the server knows an unrelated cart
                error("KIOSK_CART_RESOLUTION_LOCAL_ITEMS_CONFLICT")
            }
        }

        val state = cartStore2.state
        // Emits only when cartId differs or a conflict is set, and clears the error and conflict
        // together.
        if (state.value.cartId != snapshot.cartId || state.value.conflict != null) {
            cartStore2.emit(state.value.copy(cartId = snapshot.cartId, errorMessage = null, conflict = null))
        }
        publishState(null, true, RestoreState.IDLE, null)
    }
    /*
     * Coordinates a kiosk cart session across a page store, a persisted session state flow and an
     * observable page state. Most handlers hold `lock` while they read or change `cart`, `closed`,
     * `pendingItems` and `activeSession`. endSession takes `pageLock` first and setSessionIdentity
     * takes `fulfillMutex` first, each before `lock`. Nothing proceeds until setSessionIdentity sets
     * `cart`, because the other handlers return early while it is null. Reset paths clear pending
     * items, drop the active session and emit a fresh random request id into cartStore2.
     */
    // Cart sync controller: handlers for ending a session, refreshing a page,
    // handling a session conflict, resetting the visitor, scheduling a refresh,
    // setting the session identity and switching pages, plus the state they share.
    /**
     * Identity set only by setSessionIdentity. While it is null, endSession, resetVisitor and
     * scheduleRefresh do nothing.
     */

    /**
     * Incremented on every real identity change, and captured by scheduleRefresh when it launches
     * a job.
     */


    /**
     * Returns false if the page fails validation, no identity is set, the controller is closed or
     * isCurrentQuery rejects the key. Otherwise it merges the cart into the page's session and
     * returns true.
     */
    suspend fun endSession(page: KioskCartReference): Boolean = pageLock.withLock {
        try {
            page.validate()
        } catch (e: IllegalArgumentException) {
            return false
        }
        lock.withLock {
            val key = cart ?: return false
            if (closed || !isCurrentQuery(key)) return false

            val sessionState = cartStore2.state.value
            // The stored session is reused only while it belongs to this page.
            var currentSession = sessionState.session?.takeIf { it.page == page }
            if (currentSession == null) {
                // A page without a matching stored session gets a new PageSession with a random
                // id, which is emitted before the merge.
                currentSession = CheckoutResolution(page, BoundsUtils.randomId().toString())
                cartStore2.emit(sessionState.copy(session = currentSession))
            }
            mergeCart(key, currentSession)
            return true
        }
    }

    suspend fun refreshPage(ticketNumber: Int): Any? {
        val store = cartStore
        // Returns null when the page has no items, leaving the store untouched. Otherwise the
        // update is flushed before the page is awaited.
        if (store.getPage(ticketNumber).items.isEmpty()) return null
        store.updatePage(ticketNumber, ActionSwitch(19))
        (store.stateHolder as PersistentStateFlow).flush()
        return awaitPage(ticketNumber)
    }

    suspend fun handleSessionConflict(request: SelectionRequest): Boolean {
        lock.withLock {
            // A selection that does not match returns false and leaves all state unchanged.
            if (!isMatchingSelection(request)) return false
            pendingItems.clear()
            activeSession = null
            cartStore.selectCompany(request.identity.companyId)
            cartStore2.emit(
                cartStore2.state.value.copy(
                    requestId = BoundsUtils.randomId().toString(),
                    reason = KioskRotation.ANALYTICS_SESSION_CONFLICT
                )
            )
            updateState(null, null)
            return true
        }
    }

    suspend fun resetVisitor(companyId: Int, kioskId: String?, selectedIndex: Int) {
        lock.withLock {
            val key = cart ?: return
            // These returns leave the whole function, not just the lock block, so a failed guard
            // also skips the reset step launched below.
            if (closed || key.companyId != companyId || !isCurrentQuery(key)) return
            val session = pageState.value.page
            // Page state is cleared only when both kioskId and a page are present and either
            // differs. For example, the same kiosk with selected index 2 against 3 clears it.
            if (kioskId != null && session != null) {
                if (session.kioskId != kioskId || session.selectedIndex != selectedIndex) {
                    updateState(null, null)
                }
            }
            pendingItems.clear()
            activeSession = null
            cartStore2.emit(
                cartStore2.state.value.copy(
                    requestId = BoundsUtils.randomId().toString(),
                    reason = KioskRotation.VISITOR_RESET
                )
            )
            publishState(null, false, RestoreState.IDLE, null)
        }
        // Launched after `lock` is released, and only when the guards above passed.
        if (active) {
            scope.launch(block = ResetVisitorStep(this, companyId, 1))
        }
    }

    fun scheduleRefresh() {
        val current = refreshJob
        // A refresh starts only if no job is running, the controller is open and active, and an
        // identity is set.
        if (current?.isActive != true && !closed && active) {
            cart?.let {
                val idx = generation
                refreshJob = scope.launch(block = ScheduledRefresh(this, it, idx))
            }
        }
    }

    suspend fun setSessionIdentity(identity: KioskIdentity?, visitSessionId: String?) {
        fulfillMutex.withLock {
            lock.withLock {
                if (closed) return@withLock
                // An identity only counts together with a non-blank session id.
                val finalIdentity = if (identity == null && visitSessionId == null ||
                    identity != null && visitSessionId != null && visitSessionId.isNotBlank()
                ) {
                    identity
                } else null

                val finalSessionId = if (finalIdentity != null) visitSessionId else null
                val stateSessionId = finalIdentity

                // Repeating the same identity and session id is a no-op: generation stays the same
                // and the running refresh keeps going.
                if (cart == stateSessionId && pendingKey == finalSessionId) return@withLock

                generation += 1
                pendingItems.clear()
                activeSession = null
                refreshJob?.cancel()
                refreshJob = null
                cart = stateSessionId
                pendingKey = finalSessionId

                // A null identity saves cartStore2, resets pageState to a default CartState2 and
                // launches no step.
                if (stateSessionId == null) {
                    cartStore2.save()
                    pageState.value = KioskCartSyncState()
                    return@withLock
                }

                val companyId = stateSessionId.kioskId
                val currentSession = cartStore2.state.value
                // cartStore2 gets a new SearchState only when the kiosk id or session id differs
                // from the stored ones.
                if (!(currentSession.kioskId == companyId && currentSession.sessionId == finalSessionId)) {
                    cartStore2.emit(
                        StoredKioskCartSync(companyId, finalSessionId, BoundsUtils.randomId().toString())
                    )
                }
                val pageSession = cartStore2.state.value.session
                if (pageSession != null) mergeCart(stateSessionId, pageSession)
                // RESTORING is set only when active, which is also the only case in which
                // ConfigRefreshStep is launched.
                updateState(if (active) RestoreState.RESTORING else RestoreState.IDLE, null)

                if (active) {
                    scope.launch(block = ConfigRefreshStep(this, stateSessionId, 1))
                }
            }
        }
    }

    /**
     * Does the same clearing and company selection as handleSessionConflict, but without `lock`,
     * without a reason on the emitted state, and without resetting page state.
     */
    suspend fun switchPage(companyId: Int) {
        pendingItems.clear()
        activeSession = null
        cartStore.selectCompany(companyId)
        cartStore2.emit(cartStore2.state.value.copy(requestId = BoundsUtils.randomId().toString()))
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
