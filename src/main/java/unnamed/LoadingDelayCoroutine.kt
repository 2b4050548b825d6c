package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Loads [id] from [store], through [source] when one is given, then clears [loading] and
 * either calls [onDone] or marks [failed].
 */
fun LoadingDelayCoroutine(
    source: SourceRef?,
    store: CacheStore,
    id: Long?,
    offset: Long,
    reference: SourceRef?,
    onDone: () -> Unit,
    loading: MutableState<Boolean>,
    failed: MutableState<Boolean>
): suspend CoroutineScope.() -> Unit = {
    val loaded: Boolean
    if (source == null) {
        // A null id throws here, before loading is cleared.
        val entry = store.fetch(id!!, offset, reference)
        loaded = entry != null
    } else {
        loaded = store.fetchFrom(id!!, offset, source.key, reference)
    }
    loading.value = false

    if (loaded)
        onDone()
    else
        failed.value = true
}

/**
 * Waits briefly, then launches the load of the pending id in [scope] and counts it as running.
 */
fun LoadingDelayCoroutine(
    pendingId: MutableState<Long?>,
    scope: CoroutineScope,
    counter: CountHolder,
    loader: suspend (Long) -> SourceResult,
    loadedId: MutableState<Long>,
    busy: MutableState<Boolean>,
    error: MutableState<Any?>
): suspend CoroutineScope.() -> Unit = pending@{
    // With nothing pending there is no delay and the counter is untouched.
    val id: Long = pendingId.value ?: return@pending
    // The id was captured before waiting, so a change during the delay does not retarget this
    // load.
    delay(500L)
    // Raised before launching; the launched load lowers it once, whatever the outcome.
    counter.set(counter.get() + 1)
    scope.launch(block = LoadingDelayCoroutine(id, loader, null, loadedId, counter, pendingId, busy, error))
}

/**
 * Loads [id] unless it is already loaded, and reports the outcome.
 */
fun LoadingDelayCoroutine(
    id: Long,
    loader: suspend (Long) -> SourceResult,
    onDone: (() -> Unit)?,
    loadedId: MutableState<Long>,
    counter: CountHolder,
    pendingId: MutableState<Long?>,
    busy: MutableState<Boolean>,
    error: MutableState<Any?>
): suspend CoroutineScope.() -> Unit = {
    val result: SourceResult = if (id == loadedId.value) {
        // An id that is already loaded skips the loader and counts as success.
        SourceResult.SUCCESS
    } else {
        loader(id)
    }

    counter.set(counter.get() - 1)
    val pending = pendingId.value
    if (pending != null && pending == id) {
        // Cleared only if still this id, so a newer request set meanwhile survives.
        pendingId.value = null
    }

    if (result === SourceResult.SUCCESS) {
        onDone?.invoke()
    } else {
        // On failure the pending id is cleared even if it belongs to a newer request.
        pendingId.value = null
        busy.value = false
        error.value = ResultMessages.wrap(result)
    }
}
