/*
 * Keeps a page's local cart in step with the server cart. tryRefresh holds refreshMutex for its
 * whole run, so calls to it run one after another. Each loop pass snapshots page state under
 * stateMutex, calls the API without that lock, then re-takes stateMutex and applies the answer
 * only if matchesPendingRequest still accepts the snapshot. Depending on fetchCurrentCart, a pass
 * adopts the server's cart, merges locally, resets to a fresh cart id, or sends the page through
 * syncCart. API error codes choose between looping again, recovery, and reporting issues with a
 * status update; takeEntry hands out the entry a successful sync stored.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.cancellation.CancellationException

// Members used below and declared in the other parts of this class:
//   fun isPageCached(page: Int): Boolean
//   fun matchesPendingRequest(request: PreparedKioskCartSync): Boolean
//   fun isCurrentRequest(connection: Connection): Boolean
//   fun applyResult(result: FetchResult)
//   fun updateState(page: LoadedPage?, loading: Boolean, status: LoadStatus?, message: String?)
//   fun scheduleTimeout()
//   suspend fun recoverUnavailableCart(request: PreparedKioskCartSync): ConflictResolution
//   suspend fun resolveIdempotencyConflict(request: PreparedKioskCartSync): Boolean
//   companion: fun isRetryable(error: Throwable): Boolean
//   companion: fun updateStatus(session: SessionRef, status: LoadStatus?, message: String?, defaults: Int)
class SessionRef(
    val api: PageApi,
    val cartRepository: CartRepository,
    val scope: CoroutineScope,
    val visitorTokens: Notifier<Int, VisitorToken?>,
    val deviceClock: () -> Any?,
    val unlinkedVariants: ContentLambda,
    val variantResolver: Notifier<List<CartItem>, Set<String>>,
    val timeoutMillis: Long,
    val settings: ValueStore<KioskSettings>,
    val sessionView: SessionView,
) {
    /**
     * Guards the session fields and the repository and settings writes below; no API call is made
     * while it is held.
     */
    val stateMutex: Mutex = Mutex()
    /**
     * Taken for the whole of tryRefresh, so one refresh finishes before the next starts.
     */
    val refreshMutex: Mutex = Mutex()
    val jobMutex: Mutex = Mutex()
    /**
     * A refresh only proceeds while this is non-null, on the requested page, and accepted by
     * isCurrentRequest.
     */
    var connection: Connection? = null
    var lastCartId: String? = null
    /**
     * Copied into each request snapshot.
     */
    var requestGeneration = 0L
    /**
     * A refresh only proceeds while the session is active and not paused.
     */
    var isActive = false
    var isPaused = false
    var timeoutJob: Job? = null
    /**
     * Cleared when a snapshot is taken, and set on a failed pass to whether that error counts as
     * retryable.
     */
    var retryPending = false
    /**
     * Keyed by cart id; cleared on every successful sync, so it holds at most the one entry that
     * sync stored, which takeEntry then removes.
     */
    val entries = LinkedHashMap<String, PageEntry2>()

    suspend fun tryRefresh(page: Int): Boolean {
        refreshMutex.lock()
        try {
            // A page already cached counts as success without any network call.
            if (stateMutex.withLock { isPageCached(page) }) return true
            // Counts retries after a CART_CHANGED answer.
            var attempt = 0
            // Each continue takes a fresh snapshot; a return ends the refresh.
            while (true) {
                val request = stateMutex.withLock {
                    val current = connection
                    // Any failed check makes the snapshot null, and tryRefresh then returns false.
                    if (current != null && !isPaused && isActive && current.page == page && isCurrentRequest(current)) {
                        val state = cartRepository.pageState(page)
                        updateStatus(this, LoadStatus.SYNCHRONIZING, null, 1)
                        retryPending = false
                        // The zero-count flag is true when the repository has pending changes or
                        // pending edits for the page.
                        PreparedKioskCartSync(
                            connection = current,
                            requestGeneration = requestGeneration,
                            cartScopedPageSequence = state.sequence,
                            desiredCartId = requireNotNull(settings.value.cartId),
                            items = state.items,
                            pageSelections = state.selections,
                            includeZeroCountItemSync = cartRepository.hasPendingChanges(page) ||
                                cartRepository.pendingEdits(page).isNotEmpty(),
                            maxPageQuantity = settings.value.maxPageQuantity,
                            businessKey = settings.value.businessKey,
                        )
                    } else {
                        null
                    }
                } ?: return false

                var current: FetchResult? = null
                // The try block only ends by return or continue, so failure is always the caught
                // error.
                val failure: Throwable = try {
                    val fetched = api.fetchCurrentCart()
                    current = fetched

                    // The server already holds another cart: adopt it for this page.
                    if (fetched != null && fetched.cartId != request.desiredCartId &&
                        !request.maxPageQuantity && request.businessKey == null
                    ) {
                        // Merges the server cart with the page's current items, not the
                        // snapshot's, and writes them with sequence 0.
                        val adopted = stateMutex.withLock {
                            if (!matchesPendingRequest(request)) {
                                false
                            } else {
                                val pageNo = request.connection.page
                                val merged = mergeCartItems(
                                    fetched,
                                    cartRepository.pageState(request.connection.page).items,
                                )
                                cartRepository.pageStore.update(PageUpdate(pageNo, merged, 0))
                                settings.set(settings.value.copy(cartId = fetched.cartId))
                                applyResult(fetched)
                                true
                            }
                        }
                        if (adopted) return true
                        // A stale snapshot loops; the next snapshot returns false if the session
                        // no longer qualifies.
                        continue
                    }

                    // Same cart on both sides: merge locally without syncing.
                    if (fetched != null && !request.includeZeroCountItemSync && !request.maxPageQuantity &&
                        request.businessKey == null
                    ) {
                        // Reached only with the same cart id on both sides, since the branch above
                        // takes any other server cart under the same flags.
                        val applied = stateMutex.withLock {
                            if (!matchesPendingRequest(request)) {
                                null
                            } else {
                                val ok = cartRepository.applyPageState(
                                    request.connection.page,
                                    mergeCartItems(fetched, request.items),
                                    request.cartScopedPageSequence,
                                )
                                if (ok) applyResult(fetched)
                                ok
                            }
                        } ?: return false
                        if (applied) return true
                        // A rejected applyPageState retries with a new snapshot.
                        continue
                    }

                    // Nothing on the server and nothing to send: start over with a fresh cart id.
                    if (fetched == null && (!request.includeZeroCountItemSync || request.items.isEmpty())) {
                        val reset = stateMutex.withLock {
                            if (!matchesPendingRequest(request)) {
                                false
                            } else {
                                val pageNo = request.connection.page
                                // The new cart id also drops any handoff and business key.
                                cartRepository.clearPage(pageNo, cartRepository.pageKey(page))
                                settings.set(
                                    settings.value.copy(
                                        cartId = newCartId().toString(),
                                        handoff = null,
                                        businessKey = null,
                                    )
                                )
                                updateState(null, true, LoadStatus.IDLE, null)
                                retryPending = false
                                true
                            }
                        }
                        if (reset) return true
                        continue
                    }

                    // Without a business key the server's cart id wins; for example, with no
                    // server cart the desired id is sent.
                    val cartId = if (request.businessKey == null) {
                        fetched?.cartId ?: request.desiredCartId
                    } else {
                        request.desiredCartId
                    }
                    val currentCartId = fetched?.cartId
                    // Version 0 is sent when the server holds no cart.
                    val version = fetched?.version ?: 0
                    val selections = request.pageSelections
                    // A VISITOR_RESET sync sends neither a visitor token nor a device time.
                    val token = if (request.businessKey != BusinessKey.VISITOR_RESET) {
                        visitorTokens.load(request.connection.page)
                    } else {
                        null
                    }
                    val time = if (request.businessKey == BusinessKey.VISITOR_RESET) null else deviceClock()
                    val response = api.syncCart(cartId, currentCartId, version, selections, token, time, request.items)
                    val synced = response.cart

                    // Null means the snapshot went stale; false means applyPageState rejected the
                    // merge, so the status is updated and the loop runs again.
                    val saved = stateMutex.withLock {
                        if (!matchesPendingRequest(request)) {
                            null
                        } else {
                            val pageNo = request.connection.page
                            val merged = mergeCartItems(
                                synced,
                                cartRepository.pageState(request.connection.page).items,
                            )
                            if (!cartRepository.applyPageState(pageNo, merged, request.cartScopedPageSequence)) {
                                updateStatus(this, null, null, 13)
                                false
                            } else {
                                // Only a stored merge records the new cart id, notifies of the
                                // replaced cart and applies the result.
                                cartRepository.changes().notifyCartReplaced()
                                settings.set(
                                    settings.value.copy(
                                        cartId = synced.cartId,
                                        handoff = null,
                                        businessKey = null,
                                    )
                                )
                                applyResult(synced)
                                entries.clear()
                                // An entry is kept only when its version equals the synced cart's
                                // version.
                                val entry = response.entry?.takeIf { it.version == synced.version }
                                if (entry != null) entries[entry.cartId] = entry
                                true
                            }
                        }
                    } ?: return false
                    if (saved) return true
                    continue
                } catch (error: CancellationException) {
                    // Rethrown so cancellation stops the coroutine instead of being reported as a
                    // sync error.
                    throw error
                } catch (error: Throwable) {
                    error
                }

                val apiError = failure as? ApiException
                // The counter is never reset, so the first three CART_CHANGED errors retry and the
                // fourth falls through to error handling.
                if (apiError?.code == "CART_CHANGED") {
                    attempt += 1
                    if (attempt < 4) continue
                }
                if (apiError?.code == "CART_ID_UNAVAILABLE") {
                    // Ordinal 0 retries, 1 succeeds, 2 fails, and 3 falls through to error
                    // handling.
                    when (recoverUnavailableCart(request).ordinal) {
                        0 -> continue
                        1 -> return true
                        2 -> return false
                        3 -> {}
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // When the conflict cannot be resolved, it is handled like any other error below.
                if (apiError?.code == "IDEMPOTENCY_CONFLICT" && resolveIdempotencyConflict(request)) continue

                val invalid = apiError?.code == "CART_INVALID"
                // A CART_INVALID reason counts only if supportedIssueReasons lists it.
                val reason = if (apiError != null && invalid) {
                    apiError.reason?.takeIf { supportedIssueReasons().contains(it) }
                } else {
                    null
                }
                val unlinked: Set<String> = if (invalid) unlinkedVariants.find(request.items) else emptySet()
                var itemIds: Set<String> = emptySet()
                // Item ids are looked up only when there is a usable reason and no unlinked
                // variant.
                if (reason != null && unlinked.isEmpty()) {
                    // The offending id is used only if it names an item in this request.
                    val itemId = apiError?.let { offendingItemId(it) }
                        ?.takeIf { id -> request.items.any { it.id == id } }
                    itemIds = if (itemId != null) {
                        setOf(itemId)
                    } else {
                        // A failing resolver yields no ids, but cancellation is rethrown.
                        runCatching { variantResolver.load(request.items) }.getOrElse {
                            if (it is CancellationException) throw it
                            emptySet()
                        }
                    }
                }

                stateMutex.withLock {
                    // Nothing is reported or changed when the snapshot is stale.
                    if (matchesPendingRequest(request)) {
                        // Unlinked variants take precedence over the invalid reason.
                        if (unlinked.isNotEmpty()) {
                            val pageNo = request.connection.page
                            cartRepository.reportIssue(CartIssue(pageNo, unlinked, "POS_VARIANT_NOT_LINKED"))
                        } else if (reason != null) {
                            val fetched = current
                            val pageNo = request.connection.page
                            // Without known ids, report every item the server cart does not hold.
                            val ids = itemIds.ifEmpty {
                                request.items
                                    .filterNot { fetched != null && containsItem(fetched, it) }
                                    .map { it.id }
                                    .toSet()
                            }
                            // For example, when the server cart holds every item and no id was
                            // found, no issue is reported.
                            if (ids.isNotEmpty()) {
                                cartRepository.reportIssue(CartIssue(pageNo, ids, reason))
                            }
                        }
                        val message = userMessage(failure)
                        updateStatus(this, LoadStatus.IDLE, message, 1)
                        // The three handled codes also count as retryable, so a fourth
                        // CART_CHANGED still sets retryPending and schedules a timeout.
                        val retry = isRetryable(failure) ||
                            apiError?.code == "CART_CHANGED" ||
                            apiError?.code == "CART_ID_UNAVAILABLE" ||
                            apiError?.code == "IDEMPOTENCY_CONFLICT"
                        retryPending = retry
                        if (retry) scheduleTimeout()
                    }
                }
                // Every error pass ends the refresh with false.
                return false
            }
        } finally {
            // Released in finally so an error or cancellation cannot leave later refreshes
            // blocked.
            refreshMutex.unlock()
        }
    }

    /**
     * Returns null unless a refresh succeeds first.
     */
    suspend fun takeEntry(page: Int, cartId: String): PageEntry2? {
        if (!tryRefresh(page)) return null
        return stateMutex.withLock {
            // The entry is removed before it is checked, so it can be taken at most once even when
            // null is returned.
            val entry = entries.remove(cartId)
            val current = connection
            // The entry must belong to the current page's connection, match the cart id, and equal
            // the page's stored version, for example version 7 against a page state at version 7.
            if (entry != null && current != null && current.page == page && entry.cartId == cartId &&
                entry.version == cartRepository.pageState(page).version
            ) {
                entry
            } else {
                null
            }
        }
    }
}
