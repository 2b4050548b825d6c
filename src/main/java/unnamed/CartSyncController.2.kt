/*
 * Keeps one local cart in step with the server cart through a suspend loop that fetches the remote
 * cart, then adopts it, takes over its lines, starts a fresh cart or submits local lines, and
 * retries after known conflict errors. Two mutexes divide the work: syncMutex holds a whole
 * synchronization, and stateMutex guards the short reads and writes of shared fields, which are
 * released while network calls run. Each pass takes a CartSnapshot under stateMutex and re-checks
 * it with isCurrent before any later write. Failures become issues in the cart store, an idle
 * status carrying an error message and possibly a scheduled retry.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Collaborators are injected through the constructor, and the mutable fields below are shared
 * state that should only be touched while holding stateMutex.
 */
class CartSyncController(
    val api: CartApi,
    val cartStore: CartStore,
    val orderService: OrderService,
    val visitorLookup: UseCase<Int, VisitorProfile?>,
    val deviceInfo: ValueProvider<DeviceInfo>,
    val variantLinks: VariantLinkChecker,
    val linkedLineLookup: UseCase<List<CartLine>, Set<String>>,
    val retryDelay: Long,
    val syncState: StateStore<SyncState>,
    val scheduler: SyncScheduler,
    val tracker: SyncTracker,
) {
    /**
     * The cart being synced; a null value makes synchronize return false at once.
     */
    var currentCart: CartRef? = null
    var pendingKey: String? = null
    /**
     * Copied into every CartSnapshot together with the cart, so a snapshot records the state it
     * was taken from.
     */
    var epoch: Long = 0
    /**
     * Together with enabled, this gates snapshot creation: while suspended, or when not enabled,
     * synchronize returns false without touching the network.
     */
    var suspended = false
    /**
     * Cleared when a pass starts or a fresh cart is created, and set to the retry decision when a
     * pass fails.
     */
    var retryPending = false
    /**
     * Incremented when the server drops a modifier or comment that was set locally, and stamped
     * into the CartRevision of each upsale and offer.
     */
    var revision: Long = 0
    /**
     * Replaced after every successful submit; it is null unless the returned upsale matches the
     * submitted cart version.
     */
    var activeUpsale: UpsaleContext? = null
    val stateMutex = Mutex()
    val syncMutex = Mutex()
    val refreshMutex = Mutex()
    var enabled = false
    /**
     * Offers keyed by offer id, in insertion order. A successful submit clears them and adds at
     * most one new offer.
     */
    val pendingOffers = LinkedHashMap<String, PendingOffer>()

    /**
     * Returns true once the cart is known to be in step: already up to date, adopted, lines taken
     * over, freshly created or submitted. Returns false when the cart is not eligible, a snapshot
     * went out of date during a network call, or an error was handled.
     */
    suspend fun synchronize(cartId: Int): Boolean {
        // Holding syncMutex for the whole run means two callers never interleave fetch and submit
        // for the same controller.
        syncMutex.withLock {
            val upToDate = stateMutex.withLock { isUpToDate(cartId) }
            // The existing check passed, so no network call is made.
            if (upToDate) return true
            // Retries are capped at four per counter; conflict-type errors share one counter.
            var invalidOfferAttempts = 0
            var conflictAttempts = 0
            // Each pass takes a fresh snapshot, so every continue starts again from the current
            // local state and a new fetch.
            while (true) {
                val snapshot = stateMutex.withLock {
                    val cart = currentCart
                    if (cart == null) {
                        null
                    } else if (!suspended && enabled && cart.cartId == cartId && isActive(cart)) {
                        // A pending reset reason makes the store reset its pending data before the
                        // local state is read.
                        if (syncState.value().resetReason != null) {
                            CartStore.resetPending(cartStore, cartId)
                        }
                        val local = cartStore.localState(cartId)
                        // The last argument is the mask of parameters left at their defaults.
                        updateStateDefaults(this, SyncStatus.SYNCHRONIZING, null, 1)
                        retryPending = false
                        CartSnapshot(
                            cart,
                            epoch,
                            local.version,
                            requireNotNull(syncState.value().token),
                            local.lines,
                            local.context,
                            cartStore.hasPendingEdits(cartId) || cartStore.queuedChanges(cartId).isNotEmpty(),
                            syncState.value().stale,
                            syncState.value().resetReason,
                        )
                    } else {
                        null
                    }
                } ?: return false

                // Declared outside the try so the error path can tell which lines already exist
                // remotely; it stays null if the fetch threw.
                var lastRemote: RemoteCart? = null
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
                        val adopted = stateMutex.withLock {
                            if (!isCurrent(snapshot)) {
                                false
                            } else {
                                val id = snapshot.cart.cartId
                                val diff = lineDiff(remoteCart, cartStore.storedCart(snapshot.cart.cartId).lines)
                                (cartStore.changeLog as StateStore<CartChange>).append(CartChange(id, diff, 0))
                                syncState.update(syncState.value().copy(token = remoteCart.token))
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
                        val applied = stateMutex.withLock {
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
                        val created = stateMutex.withLock {
                            if (!isCurrent(snapshot)) {
                                false
                            } else {
                                val id = snapshot.cart.cartId
                                // id and cartId are equal here, because the snapshot was only
                                // built when cart.cartId matched cartId.
                                cartStore.createCart(id, cartStore.cartToken(cartId))
                                syncState.update(
                                    syncState.value().copy(
                                        token = generateCartToken().toString(),
                                        resetReason = null,
                                        resetDetail = null,
                                    )
                                )
                                updateState(null, true, SyncStatus.IDLE, null)
                                retryPending = false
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
                    val visitor = if (snapshot.resetReason != ResetReason.VISITOR_RESET) {
                        visitorLookup.execute(snapshot.cart.cartId)
                    } else {
                        null
                    }
                    val device = if (snapshot.resetReason == ResetReason.VISITOR_RESET) null else deviceInfo.current()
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
                    val stored = stateMutex.withLock {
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
                                    revision += 1L
                                }
                                (cartStore.changeLog as StateStore<CartChange>).clear()
                                syncState.update(
                                    syncState.value().copy(
                                        token = submitted.token,
                                        resetReason = null,
                                        resetDetail = null,
                                    )
                                )
                                adoptRemote(submitted)
                                pendingOffers.clear()
                                activeUpsale = null
                                // An upsale or offer is kept only if it was computed for this
                                // exact cart version. For example, submitted version 7 with upsale
                                // cartVersion 6 discards the upsale.
                                val upsale = result.upsale?.takeIf { it.cartVersion == submitted.version }
                                activeUpsale = if (upsale != null) {
                                    UpsaleContext(CartRevision(revision, submitted.token), submitted.version, upsale.items)
                                } else {
                                    null
                                }
                                val offer = result.offer?.takeIf { it.cartVersion == submitted.version }
                                if (offer != null) {
                                    pendingOffers[offer.id] = PendingOffer(CartRevision(revision, submitted.token), offer)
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
                    val unlinked: Set<String> = if (cartInvalid) variantLinks.findUnlinked(snapshot.lines) else emptySet()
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
                            runCatching { linkedLineLookup.execute(snapshot.lines) }.getOrElse {
                                if (it is CancellationException) throw it
                                emptySet()
                            }
                        }
                    } else {
                        emptySet()
                    }

                    stateMutex.withLock {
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
                            updateStateDefaults(this, SyncStatus.IDLE, errorMessage(error), 1)
                            // The three conflict codes still schedule a retry even after their
                            // in-loop attempts are used up.
                            val retry = isRetryable(error) ||
                                apiError?.code == "CART_CHANGED" ||
                                apiError?.code == "CART_ID_UNAVAILABLE" ||
                                apiError?.code == "IDEMPOTENCY_CONFLICT"
                            retryPending = retry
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
}
