/*
 * Synchronizes a kiosk cart's fulfillment mode with the server without applying stale results.
 * syncCart snapshots the identity, generation and page under lock, then calls the server with that
 * lock released. It checks the receipt, retakes the lock and applies the order only if the request
 * still matches the current state. fulfillMutex keeps whole syncs from overlapping, while lock
 * guards the shared fields and page state. Failures return the state to idle, and an inapplicable
 * or failed matching sync triggers requestSync again.
 */
package unnamed

import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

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
    val cartLock: suspend (Int) -> KioskAnalyticsSession?,
    val cartEvents: () -> JsonObject?,
    val cartListener: (List<CartItem>) -> Set<String>,
    val backupStore: suspend (List<CartItem>) -> Set<String>
) {
    val retryDelay: Long = 2000L

    /**
     * The persisted key comes from the lowercased name, so "Main" gives "kiosk.cart-sync.main.v1".
     * rehydrate runs during construction, so saved state is loaded before any sync.
     */
    val syncStore: PersistentStateFlow<StoredKioskCartSync> =
        PersistentStateFlow(StoredKioskCartSync.Companion.serializer(), StoredKioskCartSync(null, null, null, 15)).also { store ->
            store.persistence = PersistenceConfig(
                prefs,
                "kiosk.cart-sync.${name.lowercase()}.v1",
                3,
                scope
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
    val pendingItems: LinkedHashMap<String, PendingPage> = LinkedHashMap()
    var refreshJob: Job? = null
    var dirty: Boolean = false
    var lastFetchTime: Long = 0L
    var activeSession: KioskCartShelf? = null

    init {
        // Registers this controller with the cart store as soon as it is built.
        cartStore.controller = this
    }

    suspend fun syncCart(companyId: Int, request: FulfillmentMode): Boolean {
        val store = cartStore
        val retry = BooleanRef()
        val synced = fulfillMutex.withLock {
            val pending = lock.withLock {
                // A missing identity or page, a closed or inactive controller, another company or
                // a non-current query returns null, so syncCart returns false without a network
                // call.
                val identity = cart ?: return@withLock null
                val page = pageState.value.reference ?: return@withLock null
                if (closed || !active || identity.companyId != companyId || !matchesSession(identity)) return@withLock null
                val entry = store.cartFor(companyId)
                // SYNCHRONIZING is published before the lock is released, so observers see the
                // sync before the server call starts.
                updateState(RestoreState.SYNCHRONIZING, null)
                PendingSync(identity, generation, page, entry.localMutationRevision)
            } ?: return@withLock false

            try {
                // Runs outside lock but inside fulfillMutex, so state stays readable while a
                // second sync waits.
                val result = api.fetchClientCart(pending.page, request)
                if (result.cartId != pending.page.cartSessionId) {
                    throw IllegalStateException("KIOSK_FULFILLMENT_MODE_CART_ID_MISMATCH")
                }
                // The server must advance the version by exactly one; page version 7 requires
                // receipt version 8.
                if (result.cartVersion != pending.page.cartVersion + 1) {
                    throw IllegalStateException("KIOSK_FULFILLMENT_MODE_CART_VERSION_MISMATCH")
                }
                if (result.fulfillmentMode != request) {
                    throw IllegalStateException("KIOSK_FULFILLMENT_MODE_MISMATCH")
                }
                lock.withLock {
                    // Re-checked because the cart may have changed during the call; a mismatch
                    // drops the result without a retry.
                    if (!isSyncCurrent(pending)) return@withLock false
                    val currentStore = cartStore
                    val order = mergeItems(
                        result,
                        currentStore.cartFor(companyId).items as List<CartItem>
                    )
                    val pendingGeneration = pending.revision
                    val applied = currentStore.saveRemote(companyId, result, order, pendingGeneration)
                    // A rejected order marks a retry and republishes the current load state and
                    // error unchanged.
                    if (!applied) {
                        retry.element = true
                        updateState()
                    } else {
                        store.state.flush()
                        syncStore.emit(
                            syncStore.value.copy(
                                desiredCartId = result.cartId
                            )
                        )
                        applyCart(result)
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
                    if (isSyncCurrent(pending)) {
                        retry.element = true
                        // Only non-retryable errors show a message; an ApiException with status
                        // 503 resets to IDLE with a null error.
                        updateState(RestoreState.IDLE, if (hideError) null else errorMessage(e))
                    }
                }
                false
            }
        }
        // The state changed underneath the sync; run it again
        return if (retry.element && active) syncCart(companyId) else synced
    }

    /**
     * The defaults keep the current load state and error, so a bare updateState() republishes the
     * same values.
     */
    fun updateState(
        loadState: RestoreState? = pageState.value.operation,
        error: String? = pageState.value.errorCode
    ) {
        val cur = pageState.value
        publishState(cur.reference, false, loadState ?: cur.operation, error)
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
    suspend fun syncCart(cartId: Int): Boolean {
        // Holding syncMutex for the whole run means two callers never interleave fetch and submit
        // for the same controller.
        fulfillMutex.withLock {
            val upToDate = lock.withLock { isCurrentPage(cartId) }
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
                    } else if (!closed && active && cart.companyId == cartId && matchesSession(cart)) {
                        // A pending reset reason makes the store reset its pending data before the
                        // local state is read.
                        if (syncStore.value.pendingRotation != null) {
                            cartStore.detachCart(cartId)
                        }
                        val local = cartStore.cartFor(cartId)
                        // The last argument is the mask of parameters left at their defaults.
                        updateState(RestoreState.SYNCHRONIZING, null)
                        dirty = false
                        PreparedKioskCartSync(
                            cart,
                            generation,
                            local.localMutationRevision,
                            requireNotNull(syncStore.value.desiredCartId),
                            local.items,
                            local.fulfillmentMode,
                            local.syncDirty || local.pendingClearCartIds.isNotEmpty(),
                            syncStore.value.requiresCanonicalReset,
                            syncStore.value.pendingRotation,
                        )
                    } else {
                        null
                    }
                } ?: return false

                // Declared outside the try so the error path can tell which lines already exist
                // remotely; it stays null if the fetch threw.
                var lastRemote: ClientCart? = null
                try {
                    val remoteCart = api.getKioskCart()
                    lastRemote = remoteCart

                    // Remote cart was replaced elsewhere: adopt it.
                    if (remoteCart != null && remoteCart.cartId != snapshot.desiredCartId && !snapshot.requiresCanonicalReset &&
                        snapshot.pendingRotation == null
                    ) {
                        // The remote token differs, the snapshot is not stale and no reset is
                        // pending. The remote lines are logged as a change against the stored
                        // cart, and the remote token is taken over.
                        val adopted = lock.withLock {
                            if (!isCurrent(snapshot)) {
                                false
                            } else {
                                val id = snapshot.owner.companyId
                                val diff = mergeItems(remoteCart, cartStore.cartFor(snapshot.owner.companyId).items as List<CartItem>)
                                cartStore.saveRemote(id, remoteCart, diff, null)
                                syncStore.update(syncStore.value.copy(desiredCartId = remoteCart.cartId))
                                applyCart(remoteCart)
                                true
                            }
                        }
                        if (adopted) return true
                        continue
                    }

                    // No local edits: take over the remote lines.
                    if (remoteCart != null && !snapshot.hasLocalIntent && !snapshot.requiresCanonicalReset &&
                        snapshot.pendingRotation == null
                    ) {
                        // null means the snapshot went out of date (give up), true means the diff
                        // changed the store, and false means nothing applied, which loops to fetch
                        // again.
                        val applied = lock.withLock {
                            if (!isCurrent(snapshot)) {
                                null
                            } else {
                                val id = snapshot.owner.companyId
                                val diff = mergeItems(remoteCart, snapshot.items as List<CartItem>)
                                val changed = cartStore.saveRemote(id, remoteCart, diff, snapshot.localMutationRevision)
                                if (changed) {
                                    applyCart(remoteCart)
                                }
                                changed
                            }
                        }
                        if (applied == null) return false
                        if (applied) return true
                        continue
                    }

                    // Nothing on the server and nothing to send: start a fresh cart.
                    if (remoteCart == null && (!snapshot.hasLocalIntent || snapshot.items.isEmpty())) {
                        val created = lock.withLock {
                            if (!isCurrent(snapshot)) {
                                false
                            } else {
                                val id = snapshot.owner.companyId
                                // id and cartId are equal here, because the snapshot was only
                                // built when cart.cartId matched cartId.
                                cartStore.createCart(id)
                                syncStore.update(
                                    syncStore.value.copy(
                                        desiredCartId = UUID.randomUUID().toString(),
                                        pendingRotation = null,
                                        lastCheckoutResolution = null,
                                    )
                                )
                                publishState(null, true, RestoreState.IDLE, null)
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
                    var cartToken = snapshot.desiredCartId
                    if (snapshot.pendingRotation == null) {
                        if (remoteCart != null) {
                            val token = remoteCart.cartId
                            if (token != null) {
                                cartToken = token
                            }
                        }
                    }
                    val remoteToken = remoteCart?.cartId
                    val remoteVersion = remoteCart?.cartVersion ?: 0
                    val context = snapshot.fulfillmentMode
                    // On a visitor reset, neither the visitor profile nor the device info is sent
                    // with the cart.
                    val visitor = if (snapshot.pendingRotation != KioskRotation.VISITOR_RESET) {
                        cartLock(snapshot.owner.companyId)
                    } else {
                        null
                    }
                    val device = if (snapshot.pendingRotation == KioskRotation.VISITOR_RESET) null else cartEvents()
                    val result = api.updateCart(
                        cartToken,
                        remoteToken,
                        remoteVersion,
                        context,
                        visitor,
                        device,
                        snapshot.items as List<CartItem>,
                    )
                    val submitted = result.cart

                    // Three outcomes: null means the snapshot is outdated, false means the
                    // submitted cart changed nothing in the store and the loop runs again, and
                    // true means it was stored.
                    val stored = lock.withLock {
                        if (!isCurrent(snapshot)) {
                            null
                        } else {
                            val id = snapshot.owner.companyId
                            val cart = snapshot.owner
                            val diff = mergeItems(submitted, cartStore.cartFor(cart.companyId).items as List<CartItem>)
                            val changed = cartStore.saveRemote(id, submitted, diff, snapshot.localMutationRevision)
                            if (!changed) {
                                updateState()
                                false
                            } else {
                                val localById = (snapshot.items as List<CartItem>).associateBy { it.id }
                                // Server dropped details that were set locally.
                                if (diff.any { line ->
                                        val local = localById[line.id]
                                        line.productConfiguration == null && line.bundleConfiguration == null &&
                                            (local?.productConfiguration != null || local?.bundleConfiguration != null)
                                    }
                                ) {
                                    cacheEpoch += 1L
                                }
                                syncStore.update(
                                    syncStore.value.copy(
                                        desiredCartId = submitted.cartId,
                                        pendingRotation = null,
                                        lastCheckoutResolution = null,
                                    )
                                )
                                applyCart(submitted)
                                pendingItems.clear()
                                activeSession = null
                                // An upsale or offer is kept only if it was computed for this
                                // exact cart version. For example, submitted version 7 with upsale
                                // cartVersion 6 discards the upsale.
                                val upsale = result.upsale?.takeIf { it.cartVersion == submitted.cartVersion }
                                activeSession = if (upsale != null) {
                                    KioskCartShelf(KioskUpsaleCartContext(cacheEpoch, submitted.cartId), submitted.cartVersion, upsale.offers)
                                } else {
                                    null
                                }
                                val offer = result.upsale?.takeIf { it.cartVersion == submitted.cartVersion }
                                if (offer != null) {
                                    pendingItems[submitted.cartId] = PendingPage(KioskUpsaleCartContext(cacheEpoch, submitted.cartId), submitted.cartId, offer)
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
                        apiError.reason == "UPSALE_OFFER_INVALID" && invalidOfferAttempts++ < 4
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
                    val offerCode = apiError?.takeIf { cartInvalid }?.reason?.takeIf { it in offerErrorCodes() }
                    val unlinked: Set<String> = if (cartInvalid) cartListener(snapshot.items as List<CartItem>) else emptySet()
                    // Linked lines are looked up only for an offer error with no unlinked
                    // variants. A line id named by the error is used only if that line is in the
                    // snapshot; otherwise the lookup runs, and any failure other than cancellation
                    // yields an empty set.
                    val linkedIds: Set<String> = if (offerCode != null && unlinked.isEmpty()) {
                        val lineId = apiError?.let { offendingLineId(it) }
                            ?.takeIf { id -> (snapshot.items as List<CartItem>).any { it.id == id } }
                        if (lineId != null) {
                            setOf(lineId)
                        } else {
                            runCatching { backupStore(snapshot.items as List<CartItem>) }.getOrElse {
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
                                val id = snapshot.owner.companyId
                                if (unlinked.isNotEmpty()) {
                                    cartStore.reportIssue(id, unlinked, "POS_VARIANT_NOT_LINKED")
                                }
                            } else if (offerCode != null) {
                                val remote = lastRemote
                                val id = snapshot.owner.companyId
                                // With no linked ids, the issue covers every local line missing
                                // from the last fetched remote cart. If the fetch itself failed,
                                // that means every line.
                                val affected = linkedIds.ifEmpty {
                                    (snapshot.items as List<CartItem>)
                                        .filterNot { remote != null && containsLine(remote, it) }
                                        .map { it.id }
                                        .toSet()
                                }
                                if (affected.isNotEmpty()) {
                                    cartStore.reportIssue(id, affected, offerCode)
                                }
                            }
                            updateState(RestoreState.IDLE, errorMessage(error))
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
                    context.cartId == cartStore.cartFor(companyId).cartId &&
                    context == currentContext() && pending.cartKey == key &&
                    offers.cartVersion == cartStore.cartFor(companyId).cartVersion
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
        val session = syncStore.value
        val checkout = session.lastCheckoutResolution
        var cartKey = session.desiredCartId
        // Without a pending checkout, the latest cart page decides the key.
        if (checkout == null) {
            val page = bookState.value.reference
            if (page != null) {
                val key = page.cartSessionId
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
        val page = pageState.value.reference
        // Only a notification for the displayed cart with a new version goes on; for example, page
        // version 3 and event version 4 proceeds, while 4 and 4 returns.
        if (page == null || page.cartSessionId != key || page.cartVersion == version) {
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
            val page = if (current != null) pageState.value.reference else null
            if (current != null && page != null && !closed && active &&
                current.companyId == companyId && matchesSession(current)
            ) {
                val generation = this.generation
                // The aggregate revision is read before the fetch and later passed to saveItems
                // together with the merged items.
                val revision = cartStore.cartFor(companyId).localMutationRevision
                PendingSync(current, generation, page, revision)
            } else {
                null
            }
        }
        if (pending == null) {
            return@withLock false
        }
        val response: ClientCart? = try {
            api.getKioskCart()
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            null
        }
        // A response for a different cart than the captured page is dropped.
        if (response == null || response.cartId != pending.page.cartSessionId) {
            return@withLock false
        }
        lock.withLock {
            // State may have changed while the lock was released for the fetch, so the captured
            // snapshot is checked again here.
            if (isSyncCurrent(pending)) {
                val items = mergeItems(response, cartStore.cartFor(companyId).items as List<CartItem>)
                val revision = pending.revision
                val saved = cartStore.saveRemote(companyId, response, items, revision)
                // Only after a successful save are the session store refreshed and the new cart
                // token published through applyCart.
                if (saved) {
                    cartStore.state.flush()
                    applyCart(response)
                }
                saved
            } else {
                false
            }
        }
    }

    // Returns the cached offers while they still match the current page spec.
    suspend fun peekResult(companyId: Int): List<*>? =
        lock.withLock {
            // Unlike takePendingPage, this keeps the session cached and compares the session's own
            // version with the spec's cartVersion.
            var session = activeSession
            if (session != null) {
                val context = session.context
                val current = cart
                if (current == null || current.companyId != companyId ||
                    context.cartId != cartStore.cartFor(companyId).cartId ||
                    context != currentContext() ||
                    session.cartVersion != cartStore.cartFor(companyId).cartVersion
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
            val session = syncStore.value
            if (!session.requiresCanonicalReset && session.lastCheckoutResolution == null) {
                if (pageState.value.isSynchronized) {
                    if (!cartStore.cartFor(companyId).syncDirty && cartStore.cartFor(companyId).pendingClearCartIds.isEmpty()) {
                        val page = pageState.value.reference
                        val cartId = cartStore.cartFor(companyId).cartId
                        val cartVersion = cartStore.cartFor(companyId).cartVersion
                        // An empty cart matches only when the spec also has no cartId and version
                        // 0; otherwise the page, spec and session must all agree on the cart key.
                        val matches = if (page == null) {
                            cartId == null && cartVersion == 0
                        } else {
                            page.cartSessionId == cartId && page.cartVersion == cartVersion && session.desiredCartId == cartId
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
            matchesSession(pending.identity) && pageState.value.reference == pending.page

    fun isSelectionCurrent(request: SelectionRequest): Boolean =
        !closed && active && cart == request.identity && generation == request.generation &&
            matchesSession(request.identity) && syncStore.value.desiredCartId == request.query

    /**
     * Reads the identity stored in the snapshot rather than the field, and takes no lock.
     */
    fun loadedPage(companyId: Int): KioskCartReference? {
        val state = pageState.value
        if (!closed && active) {
            val stateIdentity = state.kiosk
            if (stateIdentity != null && stateIdentity.companyId == companyId) {
                val page = state.reference
                if (page != null && state.isSynchronized) {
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
        val accountId = syncStore.value.ownerKioskId
        val kioskAccountId = kiosk.kioskId
        // The session's accountKey must also equal this controller's accountKey, and two nulls
        // count as equal.
        if (accountId != null && accountId == kioskAccountId && syncStore.value.ownerCredentialId == pendingKey) {
            val cartKey = syncStore.value.desiredCartId
            if (cartKey != null && !cartKey.isBlank()) {
                return true
            }
        }
        return false
    }

    suspend fun loadedCart(companyId: Int): KioskCartReference? {
        // An empty item list returns null before any syncCart call.
        if (cartStore.cartFor(companyId).items.isEmpty()) {
            return null
        }
        if (!syncCart(companyId)) {
            return null
        }
        return lock.withLock {
            val page = pageState.value.reference
            if (page != null && pageState.value.isSynchronized) {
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
        val page = pageState.value.reference
        // A null local page counts as a different cart whenever the response carries a cart ID.
        if ((if (page != null) page.cartSessionId else null) != response.cartId) {
            pendingItems.clear()
            activeSession = null
        }
        val reference = KioskCartReference(response.cartId, 3, response.cartVersion)
        reference.validate()
        // The new reference is published as loaded and IDLE with no error.
        publishState(reference, true, RestoreState.IDLE, null)
        dirty = false
    }

    fun publishState(page: KioskCartReference?, loaded: Boolean, state: RestoreState, error: String?) {
        val snapshot = KioskCartSyncState(cart, page, loaded, state, error)
        pageState.value = snapshot
    }

    // Applies the chosen item; a revision mismatch leaves the cart untouched and still reports true.
    suspend fun commitSelection(request: SelectionRequest, choice: String?): Boolean {
        // The result is false when the choice has no key, when the key is not among the request's
        // items, or when the item has no offer at all.
        val key = choice ?: return false
        val item = request.items.firstOrNull { it.id == key } ?: return false
        if (item.productUpsaleOfferId == null && item.productUpsaleItemId == null) {
            return false
        }
        return lock.withLock {
            var committed = true
            if (isSelectionCurrent(request)) {
                if (cartStore.cartFor(request.identity.companyId).localMutationRevision == request.expectedRevision) {
                    // A successful apply bumps cacheEpoch and clears both caches, so every offer
                    // built for the old selection is rejected from then on.
                    if (cartStore.addItems(request.identity.companyId, listOf(item))) {
                        cacheEpoch += 1L
                        pendingItems.clear()
                        activeSession = null
                        updateState()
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
    suspend fun resolveRequest(request: SelectionRequest): ResolveOutcome {
        // Cancellation is rethrown so the coroutine still stops; any other throwable, from the
        // fetch or the store writes, becomes FAILED.
        return try {
            // The fetch runs before the lock is taken, so a slow server call does not hold lock;
            // the selection check below decides whether the response still applies.
            val response = api.getKioskCart()
            lock.withLock {
                // A request that no longer matches returns STALE and writes nothing.
                if (!isSelectionCurrent(request)) {
                    return@withLock ResolveOutcome.STALE
                }

                if (response == null) {
                    // Nothing came back from the server: reload the page and retry later
                    switchPage(request.identity.companyId)
                    updateState()
                    return@withLock ResolveOutcome.RETRY
                }

                val serverCartId = response.cartId
                val kioskId = request.identity.companyId
                // With updateIndex set, the response is adopted only if its cart id equals the
                // request's expectedCartId: request "a" with response "a" gives ADOPTED, while
                // response "b" reloads the page and gives RETRY.
                if (request.updateIndex != null) {
                    if (serverCartId == request.expectedCartId) {
                        // Confirm optimistic update
                        val items = mergeItems(response, cartStore.cartFor(kioskId).items as List<CartItem>)
                        cartStore.saveRemote(kioskId, response, items, null)
                        syncStore.emit(
                            syncStore.value.copy(
                                desiredCartId = response.cartId,
                                pendingRotation = null,
                                lastCheckoutResolution = null,
                            ),
                        )
                        applyCart(response)
                        return@withLock ResolveOutcome.ADOPTED
                    }
                    // Server has diverged from optimistic update
                    switchPage(kioskId)
                    updateState()
                    return@withLock ResolveOutcome.RETRY
                }

                // Reconcile Cart
                if (request.publishView) {
                    syncStore.emit(syncStore.value.copy(desiredCartId = serverCartId))
                    return@withLock ResolveOutcome.RETRY
                }

                // Items are rebuilt from the receipt and the current cart items, written, and then
                // pendingChange is cleared.
                val items = mergeItems(response, cartStore.cartFor(kioskId).items as List<CartItem>)
                cartStore.saveRemote(kioskId, response, items, null)
                syncStore.emit(syncStore.value.copy(desiredCartId = response.cartId, pendingRotation = null))
                applyCart(response)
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
            if (current == null || closed || current.companyId != requestId || !matchesSession(current)) {
                return@withLock
            }

            var pendingCartId: String? = null
            // editCart reports the pending cart id through the callback; the store is flushed only
            // when an id was reported, and with no id the method ends here.
            pendingCartId = cartStore.takePendingClear(requestId)
            if (pendingCartId != null) {
                cartStore.state.flush()
            }
            val cartId = pendingCartId ?: return@withLock

            pendingItems.clear()
            activeSession = null
            syncStore.emit(syncStore.value.copy(desiredCartId = cartId))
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
        val requestId = identity.companyId
        val localCartId = cartStore.cartFor(requestId).cartId

        // A local id equal to the snapshot cart's bitmap means the cart is already merged.
        // Otherwise a different non-null local id, or no local id alongside local items, throws
        // IllegalStateException via error.
        if (localCartId == snapshot.cartSessionId) {
            // We already have this cart merged
            cartStore.clearCart(requestId)
        } else {
            if (localCartId != null && localCartId != snapshot.cartId) {
                // The local cart belongs to a different remote cart
                error("KIOSK_CART_RESOLUTION_CONFLICT")
            }
            if (localCartId == null && cartStore.cartFor(requestId).items.isNotEmpty()) {
                // We have items and the server knows an unrelated cart
                error("KIOSK_CART_RESOLUTION_LOCAL_ITEMS_CONFLICT")
            }
        }

        val state = syncStore.flow
        // Emits only when cartId differs or a conflict is set, and clears the error and conflict
        // together.
        if (state.value.desiredCartId != snapshot.cartId || state.value.lastCheckoutResolution != null) {
            syncStore.emit(state.value.copy(desiredCartId = snapshot.cartId, pendingRotation = null, lastCheckoutResolution = null))
        }
        publishState(null, true, RestoreState.IDLE, null)
    }
    /*
     * Coordinates a kiosk cart session across a page store, a persisted session state flow and an
     * observable page state. Most handlers hold `lock` while they read or change `cart`, `closed`,
     * `pendingItems` and `activeSession`. endSession takes `pageLock` first and setSessionIdentity
     * takes `fulfillMutex` first, each before `lock`. Nothing proceeds until setSessionIdentity sets
     * `cart`, because the other handlers return early while it is null. Reset paths clear pending
     * items, drop the active session and emit a fresh random request id into syncStore.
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
            if (closed || !matchesSession(key)) return false

            val sessionState = syncStore.value
            // The stored session is reused only while it belongs to this page.
            var currentSession = sessionState.lastCheckoutResolution?.takeIf { it.cartSessionId == page.cartSessionId && it.cartVersion == page.cartVersion }
            if (currentSession == null) {
                // A page without a matching stored session gets a new PageSession with a random
                // id, which is emitted before the merge.
                currentSession = CheckoutResolution(page.cartSessionId, page.cartVersion, UUID.randomUUID().toString())
                syncStore.emit(sessionState.copy(lastCheckoutResolution = currentSession))
            }
            mergeCart(key, currentSession)
            return true
        }
    }

    suspend fun refreshPage(ticketNumber: Int): Any? {
        val store = cartStore
        // Returns null when the page has no items, leaving the store untouched. Otherwise the
        // update is flushed before the page is awaited.
        if (store.cartFor(ticketNumber).items.isEmpty()) return null
        store.markDirty(ticketNumber)
        store.state.flush()
        return syncCart(ticketNumber)
    }

    suspend fun handleSessionConflict(request: SelectionRequest): Boolean {
        lock.withLock {
            // A selection that does not match returns false and leaves all state unchanged.
            if (!isSelectionCurrent(request)) return false
            pendingItems.clear()
            activeSession = null
            cartStore.detachCart(request.identity.companyId)
            syncStore.emit(
                syncStore.value.copy(
                    desiredCartId = UUID.randomUUID().toString(),
                    pendingRotation = KioskRotation.ANALYTICS_SESSION_CONFLICT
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
            if (closed || key.companyId != companyId || !matchesSession(key)) return
            val session = pageState.value.reference
            // Page state is cleared only when both kioskId and a page are present and either
            // differs. For example, the same kiosk with selected index 2 against 3 clears it.
            if (kioskId != null && session != null) {
                if (session.cartSessionId != kioskId || session.cartVersion != selectedIndex) {
                    updateState(null, null)
                }
            }
            pendingItems.clear()
            activeSession = null
            syncStore.emit(
                syncStore.value.copy(
                    desiredCartId = UUID.randomUUID().toString(),
                    pendingRotation = KioskRotation.VISITOR_RESET
                )
            )
            publishState(null, false, RestoreState.IDLE, null)
        }
        // Launched after `lock` is released, and only when the guards above passed.
        if (active) {
            scope.launch { syncCart(companyId) }
        }
    }

    fun scheduleRefresh() {
        val current = refreshJob
        // A refresh starts only if no job is running, the controller is open and active, and an
        // identity is set.
        if (current?.isActive != true && !closed && active) {
            cart?.let {
                val idx = generation
                refreshJob = scope.launch { if (generation == idx) syncCart(it.companyId) }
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

                // A null identity saves syncStore, resets pageState to a default CartState2 and
                // launches no step.
                if (stateSessionId == null) {
                    syncStore.flush()
                    pageState.value = KioskCartSyncState()
                    return@withLock
                }

                val companyId = stateSessionId.kioskId
                val currentSession = syncStore.value
                // syncStore gets a new SearchState only when the kiosk id or session id differs
                // from the stored ones.
                if (!(currentSession.ownerKioskId == companyId && currentSession.ownerCredentialId == finalSessionId)) {
                    syncStore.emit(
                        StoredKioskCartSync(companyId, finalSessionId, UUID.randomUUID().toString(), 0)
                    )
                }
                val pageSession = syncStore.value.lastCheckoutResolution
                if (pageSession != null) mergeCart(stateSessionId, pageSession)
                // RESTORING is set only when active, which is also the only case in which
                // ConfigRefreshStep is launched.
                updateState(if (active) RestoreState.RESTORING else RestoreState.IDLE, null)

                if (active) {
                    scope.launch { ConfigRefreshStep(this@CartSyncController, stateSessionId)() }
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
        cartStore.detachCart(companyId)
        syncStore.emit(syncStore.value.copy(desiredCartId = UUID.randomUUID().toString()))
    }


    /**
     * The server's lines as cart items, in the local order (lines new on the server come last): a
     * local line takes the server's quantity, prices and upsale ids; a new one is built from the
     * server line and its configuration.
     */
    fun mergeItems(remote: ClientCart, local: List<CartItem>): List<CartItem> {
        val remoteItems = remote.items as List<ClientCartItem>
        val localById = local.associateBy { it.id }
        val order = local.map { it.id }.withIndex().associate { it.value to it.index }
        return remoteItems.sortedBy { order[it.cartItemId] ?: Int.MAX_VALUE }.map { item ->
            val unit = (item.unitPriceMinor ?: 0).toLong()
            val before = (item.unitPriceBeforeDiscountMinor ?: item.unitPriceMinor ?: 0).toLong()
            val total = (item.totalAmountMinor ?: 0).toLong()
            val known = localById[item.cartItemId]
            if (known != null) {
                CartItem.copy(known, null, item.quantity, total, unit, unit, before, item.productUpsaleItemId, item.productUpsaleOfferId, 1)
            } else {
                val bundle = item.entityType == CatalogEntityType.BUNDLE
                CartItem(
                    item.cartItemId, item.catalogEntityId, item.entityName, null, null,
                    if (bundle) null else Json.decodeFromJsonElement(ProductCartConfigurationSerializer.INSTANCE as KSerializer<ProductCartConfiguration>, item.configuration),
                    emptyList<Any>(), item.quantity, total, item.productVariantName, unit, unit, before,
                    item.productUpsaleItemId, item.productUpsaleOfferId, null, if (bundle) "bundle" else "product",
                    item.entityId ?: item.catalogEntityId, if (bundle) item.catalogEntityId else null,
                    if (bundle) Json.decodeFromJsonElement(BundleCartConfigurationSerializer.INSTANCE as KSerializer<BundleCartConfiguration>, item.configuration) else null,
                    emptyList<Any>()
                )
            }
        }
    }

    fun isCurrent(snapshot: PreparedKioskCartSync): Boolean =
        !closed && active && cart == snapshot.owner && generation == snapshot.ownerGeneration && matchesSession(snapshot.owner)

    fun errorMessage(error: Throwable): String = error.message ?: error.toString()

    fun offerErrorCodes(): Set<String> = setOf("UPSALE_OFFER_INVALID")

    fun offendingLineId(error: ApiException): String? = error.details?.get("cart_item_id")?.jsonPrimitive?.contentOrNull

    fun containsLine(remote: ClientCart, line: CartItem): Boolean = (remote.items as List<ClientCartItem>).any { it.cartItemId == line.id }

    /** The cart id was refused: the items go out again under a new cart id. */
    suspend fun recoverMissingCart(snapshot: PreparedKioskCartSync): CartRecovery = lock.withLock {
        if (!isCurrent(snapshot)) return@withLock CartRecovery.GIVE_UP
        rotateCart(snapshot.owner.companyId)
        CartRecovery.RETRY
    }

    suspend fun resolveIdempotencyConflict(snapshot: PreparedKioskCartSync): Boolean =
        recoverMissingCart(snapshot) == CartRecovery.RETRY

    private fun rotateCart(companyId: Int) {
        cartStore.detachCart(companyId)
        syncStore.update(syncStore.value.copy(desiredCartId = UUID.randomUUID().toString()))
    }

    /** An upsale offer the server no longer honours: the line (or every upsale line) goes out as a plain line. */
    suspend fun repairInvalidOffer(snapshot: PreparedKioskCartSync, error: ApiException): Boolean = lock.withLock {
        if (!isCurrent(snapshot)) return@withLock false
        val lineId = offendingLineId(error)
        var repaired = false
        cartStore.editItems(snapshot.owner.companyId) { items ->
            items.map { item ->
                if (item.productUpsaleOfferId != null && (lineId == null || item.id == lineId)) {
                    repaired = true
                    CartItem.copy(item, null, 0, 0L, 0L, 0L, 0L, null, null, 5505)
                } else item
            }
        }
        repaired
    }

    fun scheduleRetry() {
        scope.launch {
            delay(retryDelay)
            scheduleRefresh()
        }
    }

    companion object {
        @JvmStatic
        fun isRetryable(e: Throwable): Boolean {
            // A status of 408, 429 or any value from 500 up is retryable unless the code is
            // CART_INVALID; for example, 404 is not retryable.
            return when {
                e is ApiNetworkException -> true
                e is ApiException -> {
                    e.code != "CART_INVALID" && (e.status == 408 || e.status == 429 || e.status >= 500)
                }
                else -> false
            }
        }
    }
}
