/*
 * Keeps a kiosk cart's local snapshot in step with the server, and keeps cached upsell offers and
 * pending pages from being served once the cart moves on. State fields are read and changed under
 * `lock`, while `syncLock` makes whole refreshes run one at a time. A refresh captures a
 * PendingSync under the lock, fetches with the lock released, then checks isSyncCurrent again
 * before it merges and saves. Any change to identity, generation, session or page during the fetch
 * therefore discards the result. Cached data is checked against the repository's page spec and
 * currentContext on every read, and each commit bumps cacheEpoch so older contexts stop matching.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Used here, declared in other parts:
//   fun updateState(controller: CartSyncController, loadState: LoadState?, message: String?, code: Int)
//   suspend fun syncCart(companyId: Int): Boolean
class CartSyncController(
    val api: CartApi,
    val repository: CartRepository,
    val scope: CoroutineScope,
    val inputChannel: ChannelHandle,
    val eventSource: EventSource,
    val eventSink: EventSink,
    val outputChannel: ChannelHandle,
    val sessionStore: SessionStore,
    val cartState: MutableStateFlow<CartSyncSnapshot>,
    val cartStateHolder: CartStateHolder,
) {
    // Guards cart identity and page state mutations across coroutines.
    val lock = Mutex()
    /**
     * Held for the whole of refreshIfCurrent, so concurrent refreshes queue; it is taken before
     * `lock` there, and that order must be kept to avoid deadlock.
     */
    val syncLock = Mutex()
    val refreshLock = Mutex()
    var identity: KioskIdentity? = null
    var accountKey: String? = null
    /**
     * Compared with the copy captured in PendingSync or SelectionRequest; any difference at commit
     * time marks that work as stale.
     */
    var generation: Long = 0L
    var closed: Boolean = false
    var dirty: Boolean = false
    /**
     * Part of every KioskUpsaleCartContext; commitSelection increments it, so contexts built
     * earlier no longer equal currentContext().
     */
    var cacheEpoch: Long = 0L
    var activeSession: OfferSession? = null
    var active: Boolean = false
    /**
     * Keyed by cart key and read once by takePendingPage; the map is emptied whenever the cart
     * changes or a selection is committed.
     */
    val processedItemKeys = LinkedHashMap<String, PendingPage>()

    // Removes the pending page stored under the key and returns it only while it still matches the current cart.
    suspend fun takePendingPage(companyId: Int, key: String): PendingPage? {
        // When syncCart fails, the entry stays in the map untouched.
        if (!syncCart(companyId)) {
            return null
        }
        return lock.withLock {
            // The entry is removed before it is validated, so a stale page is thrown away even
            // when null is returned, and any page can be taken at most once.
            val pending = processedItemKeys.remove(key)
            if (pending != null) {
                val offers = pending.offers
                val context = pending.context
                val current = identity
                // All checks must hold together: same company, context cart key equal to the
                // spec's cartId, context equal to currentContext() (including cacheEpoch), and an
                // offers key and version that match the spec.
                if (current != null && current.companyId == companyId &&
                    context.cartKey == repository.pageSpec(companyId).cartId &&
                    context == currentContext() && offers.cartKey == key &&
                    offers.version == repository.pageSpec(companyId).cartVersion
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
        val session = sessionStore.state.value
        val checkout = session.pendingCheckout
        var cartKey = session.cartKey
        // Without a pending checkout, the latest cart page decides the key.
        if (checkout == null) {
            val page = cartStateHolder.latestState.value.page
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
        val page = cartState.value.page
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
    suspend fun refreshIfCurrent(companyId: Int): Boolean = syncLock.withLock {
        // The snapshot is taken under the lock so the network call below can run without holding
        // it.
        val pending = lock.withLock {
            val current = identity
            val page = if (current != null) cartState.value.page else null
            if (current != null && page != null && !closed && active &&
                current.companyId == companyId && matchesSession(current)
            ) {
                val generation = this.generation
                // The aggregate revision is read before the fetch and later passed to saveItems
                // together with the merged items.
                val revision = repository.selectAggregate(companyId).revision
                PendingSync(current, generation, page, revision)
            } else {
                null
            }
        }
        if (pending == null) {
            return@withLock false
        }
        val response: CartResponse? = try {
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
                val items = mergeItems(response, repository.pageSpec(companyId).items)
                val revision = pending.revision
                val saved = CartRepository.saveItems(repository, companyId, items, revision)
                // Only after a successful save are the session store refreshed and the new cart
                // token published through applyCart.
                if (saved) {
                    repository.sessionStore.refresh()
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
                val current = identity
                if (current == null || current.companyId != companyId ||
                    context.cartKey != repository.pageSpec(companyId).cartId ||
                    context != currentContext() ||
                    session.version != repository.pageSpec(companyId).cartVersion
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
        val current = identity
        if (current != null && !closed && active && current.companyId == companyId && matchesSession(current)) {
            val session = sessionStore.state.value
            if (!session.busy && session.pendingCheckout == null) {
                if (cartState.value.loaded) {
                    if (!repository.pageSpec(companyId).editing && repository.pageSpec(companyId).pendingEdits.isEmpty()) {
                        val page = cartState.value.page
                        val cartId = repository.pageSpec(companyId).cartId
                        val cartVersion = repository.pageSpec(companyId).cartVersion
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
        !closed && active && identity == pending.identity && generation == pending.generation &&
            matchesSession(pending.identity) && cartState.value.page == pending.page

    fun isSelectionCurrent(request: SelectionRequest): Boolean =
        !closed && active && identity == request.identity && generation == request.generation &&
            matchesSession(request.identity) && sessionStore.state.value.cartKey == request.query

    /**
     * Reads the identity stored in the snapshot rather than the field, and takes no lock.
     */
    fun loadedPage(companyId: Int): CartSyncToken? {
        val state = cartState.value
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
        val accountId = sessionStore.state.value.accountId
        val kioskAccountId = kiosk.accountId
        // The session's accountKey must also equal this controller's accountKey, and two nulls
        // count as equal.
        if (accountId != null && accountId == kioskAccountId && sessionStore.state.value.accountKey == accountKey) {
            val cartKey = sessionStore.state.value.cartKey
            if (cartKey != null && !cartKey.isBlank()) {
                return true
            }
        }
        return false
    }

    suspend fun loadedCart(companyId: Int): CartSyncToken? {
        // An empty item list returns null before any syncCart call.
        if (repository.pageSpec(companyId).items.isEmpty()) {
            return null
        }
        if (!syncCart(companyId)) {
            return null
        }
        return lock.withLock {
            val page = cartState.value.page
            if (page != null && cartState.value.loaded) {
                val current = identity
                if (current != null && current.companyId == companyId) {
                    return@withLock page
                }
            }
            null
        }
    }

    // A different cart drops the pending pages and cached offers.
    fun applyCart(response: CartResponse) {
        val page = cartState.value.page
        // A null local page counts as a different cart whenever the response carries a cart ID.
        if ((if (page != null) page.key else null) != response.cartId) {
            processedItemKeys.clear()
            activeSession = null
        }
        val token = CartSyncToken(response.cartId, response.version)
        token.validate()
        // The new token is published as loaded and IDLE with no error.
        publishState(token, true, LoadState.IDLE, null)
        dirty = false
    }

    fun publishState(page: CartSyncToken?, loaded: Boolean, state: LoadState, error: String?) {
        val snapshot = CartSyncSnapshot(identity, page, loaded, state, error)
        cartState.value = snapshot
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
                if (repository.selectAggregate(request.identity.companyId).revision == request.expectedRevision) {
                    // A successful apply bumps cacheEpoch and clears both caches, so every offer
                    // built for the old selection is rejected from then on.
                    if (repository.applySelection(request.identity.companyId, listOf(key))) {
                        cacheEpoch += 1L
                        processedItemKeys.clear()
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
}
