/*
 * Builds a retry-based collection on each call: a RetryLoader wraps a StateHolderTask over the
 * description provider plus the item provider, a CatalogPoller gets the session and state values,
 * and CollectionOps.collectWith receives both.
 */
package unnamed

class FlowRetryCollector(
    private val itemProvider: Action,
    private val itemDescriptProvider: StateHolder3,
    private val settings: KioskSession,
    private val includeOpduItems: Boolean,
    private val position: Function1<Any?, Any?>,
    private val shouldJumpToPost: MutableBooleanState,
    private val scrollToPostJumpOffset: PollingDelegate,
    private val isPlaylistStreamEnded: MutableBooleanState,
    private val isCurrentPlaybackRequestedAgainst: MutableBooleanState
) {

    suspend operator fun invoke() {
        // Loader and poller are built anew on every invocation, so this class keeps no state
        // between calls.
        CollectionOps.collectWith(
            RetryLoader(
                StateHolderTask(
                    itemDescriptProvider,
                    null,
                    26
                ),
                itemProvider,
                0
            ), CatalogPoller(
                settings,
                includeOpduItems,
                position,
                shouldJumpToPost,
                scrollToPostJumpOffset,
                isPlaylistStreamEnded,
                isCurrentPlaybackRequestedAgainst
            )
        )
    }

}
