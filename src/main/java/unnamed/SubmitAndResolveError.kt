/*
 * Submits the request with the current status text and always clears the loading flag. Only when
 * the result is null does it turn the data source's current error code into a message in
 * outputState.
 */
package unnamed

internal suspend fun submitAndResolveError(
    dataSource: PlaybackDataSource,
    timeMs: Long,
    delayMs: Long,
    statusState: fl5<String?>,
    loadingState: fl5<Boolean>,
    winnerState: fl5<PlayerCardState?>,
    aState: fl5<AlignmentUtils?>,
    outputState: fl5<String?>
) {
    val result = dataSource.submit(timeMs, delayMs, statusState.value)
    loadingState.value = false
    if (result != null) return
    // The request failed: turn the current error code into a message
    val code = dataSource.state().value.code
    val kind = PlatformKindResolver.resolve(code)
    // Cart-kind codes get a title built from the winner and alignment states; every other kind
    // falls back to the lookup by code.
    val message = when (kind) {
        PlatformKind.CART -> AlignmentUtils.resolveCartTitle(dataSource, winnerState, aState)
        else -> FallbackLookup.lookup(code)
    }
    outputState.value = message
}
