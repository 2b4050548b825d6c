package unnamed

// Uses fetch() when the state asks for it, otherwise the fetch selected by mode.
suspend fun statusFetchCoroutine(mode: Int, source: CacheStore, delayMillis: Long, stateFlow: MutableState<FetchState>) {
    // direct takes priority, so mode is ignored while it is set.
    if (stateFlow.value.direct) {
        source.fetch(delayMillis)
    } else if (mode == 0) {
        source.fetchPrimary(delayMillis)
    } else {
        source.fetchSecondary(delayMillis)
    }
}
