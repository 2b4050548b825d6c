/*
 * Moves a pager one page back or forward with an animation, and does nothing when the target page
 * falls outside the range from 0 to below pageCount.
 */
package unnamed

class PagerStepCoroutine(
    private val pager: PagerModel
) {
    suspend fun stepBackward() {
        val target = pager.currentPage() - 1
        // On page 0 the target is -1, so nothing animates.
        if (target >= 0) {
            PagerScrolling.animateToPage(pager, target)
        }
    }

    suspend fun stepForward() {
        val target = pager.currentPage() + 1
        if (target < pager.pageCount()) {
            PagerScrolling.animateToPage(pager, target)
        }
    }

    suspend fun scrollToEnd() {
        PagerScrolling.scroll(pager, ScrollPriority.Default, PagerScrollAction(2, null, 2))
    }
}
