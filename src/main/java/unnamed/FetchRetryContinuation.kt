/*
 * Re-issues fetches for a request's key with different retry counts, and runs a kiosk session
 * request that marks its load tracker failed when no result comes back. The session path always
 * finishes the tracker, whether it returns early, throws or completes.
 */
package unnamed

internal suspend fun PlaybackDataSource.fetchRetryVariantOne(start: Long, end: Long, request: FetchRequest2) {
    val dataSpec = request.key
    val retryCount = request.retryCount
    // A count of 3 retries with 2 left, while a count of 1 or less falls back to one plain fetch.
    if (retryCount > 1) {
        fetchWithRetry(start, end, dataSpec, retryCount - 1)
    } else {
        fetch(start, end, dataSpec)
    }
}

internal suspend fun PlaybackDataSource.fetchRetryVariantTwo(start: Long, end: Long, request: FetchRequest2) {
    fetchWithRetry(start, end, request.key, request.retryCount + 1)
}

internal suspend fun PlaybackDataSource.fetchRetryVariantThree(start: Long, end: Long, request: FetchRequest2) {
    fetch(start, end, request.key)
}

internal suspend fun KioskSession.fetchRetryVariantFour(cartId: Long, customerId: Long, cartVersion: String) {
    val tracker = this.loadTracker
    try {
        if (runRequest(SessionRequestTask(this, cartId, customerId, cartVersion, null, 2)) == null) {
            var error: String? = repository.settings.state.value.message
            val state = tracker.state
            // No result: only the statuses with ordinal 0, 6 or 7 are replaced by a failure.
            do {
                val current = state.value
                var next = current
                val ordinal = current.status.ordinal
                if (ordinal == 0 || ordinal == 6 || ordinal == 7) {
                    next = LoadState(status = LoadStatus.FAILED, message = error)
                }
            } while (!state.j(current, next))
            return
        }
        onFetched()
    } finally {
        tracker.finish()
    }
}
