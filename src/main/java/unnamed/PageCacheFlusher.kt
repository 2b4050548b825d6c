/*
 * Flushes one cart page. Under the controller's mutex it checks three things: the active request
 * targets this page, no sync is running, and the page is dirty or non-empty. If all hold, it
 * updates state and decides whether a sync is needed.
 */
package unnamed

class PageCacheFlusher(
    private val owner: CartSyncController,
    private val requestedPage: Int,
) {
    suspend fun flush() {
        val controller = this.owner
        val page = this.requestedPage
        val mutex = controller.mutex

        mutex.lock()

        var shouldSync = false
        try {
            val request = controller.activeRequest
            val pages = controller.pages

            if (
                request != null &&
                !controller.isSyncing &&
                request.page == page &&
                (pages.pageAt(page).isDirty || !pages.pageAt(page).items.isEmpty())
            ) {
                controller.updateState(null, null, 5)
                // hasChanges is read while still locked, so the decision matches the state just
                // updated.
                shouldSync = controller.hasChanges
            }
        } finally {
            mutex.unlock()
        }

        // The sync itself runs outside the lock.
        if (shouldSync) {
            this@PageCacheFlusher.owner.syncCart(this@PageCacheFlusher.requestedPage)
        }
    }
}
