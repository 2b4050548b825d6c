package unnamed

// Moves to the position stored for the new key unless the counter already holds the given key.
suspend fun selectionSyncCoroutine(key: Int, cacheHolder: KeyIndex, counter: PollingDelegate, newValueSource: PollingDelegate, jobRef: MutableState<CoroutineJob?>, currentKey: MutableState<Int?>, updater: CacheReader) {
   if (counter.current() == key) return
   val newKey = newValueSource.current()
   jobRef.value?.cancelInternal(null)
   currentKey.value = newKey
   // Keys without a stored position skip the move but still update the counter.
   cacheHolder.positions[newKey]?.let { updater.moveTo(it.toInt()) }
   counter.update(key)
   // Clears the key only if nothing replaced it during moveTo.
   if (currentKey.value == newKey) currentKey.value = null
}
