/*
 * Suspend loads that write their results into holders the caller passes in. refreshKioskState
 * advances and settles the store, then refreshes only if recording the entry's key at that
 * timestamp returns true, with the check and refresh done under the store's mutex. loadReceipt and
 * loadHandoff fetch through an OrderSession, clear receiptFlag after the fetch, and then set a
 * step or a message depending on whether the fetch returned null.
 */
package unnamed

/** The kiosk's refresh, receipt and handoff loads; Compose's classifyText and fling stand in ComposeTextSelectionCoroutine. */
class TextSelectionCoroutine {
    suspend fun refreshKioskState(store: RefreshStore, timestamp: Long, cache: StoreEntry) {
        StoreSync.advanceTo(store, timestamp)
        StoreSync.settle(store)
        val mutex = store.mutex
        // The finally block releases the mutex even if record or refresh throws.
        mutex.lock()
        try {
            if (store.record(cache.key, timestamp)) {
                RefreshStore.refresh(store, false, null, 5)
            }
        } finally {
            mutex.unlock(null)
        }
    }

    suspend fun loadReceipt(
        cache: OrderSession,
        orderId: Long,
        referenceId: Long,
        qrValue: MutableValue,
        receiptFlag: MutableValue,
        qrState: MutableValue,
        dataState: MutableValue
    ) {
        val af = cache.fetchReceipt(orderId, referenceId, qrValue.value as String)
        receiptFlag.value = false
        // A non-null result returns here and leaves qrState and dataState unchanged.
        if (af != null) {
            return
        }
        val order = (cache.uiState().value as OrderUiState).statusCode
        val mapped = StatusKinds.of(order)
        // Ordinal 0 also resets qrState to CART, and every ordinal puts the same status message
        // into dataState.
        dataState.value = when (mapped.ordinal) {
            0 -> {
                qrState.value = OrderStep.CART
                StatusMessages.messageFor(order)
            }
            else -> StatusMessages.messageFor(order)
        }
    }

    suspend fun loadHandoff(
        cache: OrderSession,
        orderId: Long,
        referenceId: Long,
        startKey: String,
        receiptFlag: MutableValue,
        handoffState: MutableValue,
        dataState: MutableValue
    ) {
        val snapshot = cache.fetchHandoff(orderId, referenceId, startKey)
        MutableValues.setFlag(receiptFlag, false)
        if (snapshot != null) {
            handoffState.value = OrderStep.HANDOFF
        } else {
            dataState.value = AppStrings.current.handoffError()
        }
    }
}
