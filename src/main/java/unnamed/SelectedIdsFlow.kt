/*
 * Clears loading after a single page fetch and updates the selection according to variant. Success
 * means only that fetch returned a non-null result.
 */
package unnamed

import androidx.compose.runtime.MutableState

/**
 * Fetches the page and clears [loading]. Variant 0 resets the selection
 * when the fetch fails; any other variant adds the filter's product to the
 * selection when it succeeds.
 */
suspend fun <T> selectedIdsFlow(
    repository: PageSource,
    startMillis: Long,
    endMillis: Long,
    filter: UpsaleCandidate,
    options: FetchOptions,
    loading: MutableState<T?>,
    selectedIds: MutableState<Set<Int>>,
    variant: Int
) {
    val result = repository.fetch(startMillis, endMillis, filter, options)
    val succeeded = result != null

    if (variant == 0) {
        // loading is cleared in both branches, whatever the result.
        loading.value = null
        if (!succeeded) {
            selectedIds.value = SelectionDefaults.initial()
        }
    } else {
        loading.value = null
        if (succeeded) {
            val value = selectedIds.value
            val productId = filter.product.id
            // Adding an id that is already selected leaves the Set unchanged.
            selectedIds.value = value + productId
        }
    }
}
