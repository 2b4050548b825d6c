package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The catalog collection open on the screen (KioskSession.collections), missing from the tree and written from the
 * session's calls: open shows it loading and loads it through [load] (the session's collection request); a newer open
 * or a close wins over an older load; a failed load keeps the collection's id with the error's code; reload loads
 * the open one again.
 */
class CollectionBrowser(val scope: CoroutineScope, private val load: suspend (Int) -> KioskCatalogCollectionState) {
    private val mutableState = MutableStateFlow(KioskCatalogCollectionState(null, null, null, 15))
    val state: StateFlow<KioskCatalogCollectionState> = mutableState.asStateFlow()
    private var job: Job? = null

    fun open(collectionId: Int) {
        job?.cancel()
        mutableState.value = KioskCatalogCollectionState(collectionId, null, null, 6)
        job = scope.launch {
            mutableState.value = try {
                load(collectionId)
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                KioskCatalogCollectionState(collectionId, null, null, CollectionLoadState.IDLE, (e as? ApiException)?.code ?: "CATALOG_COLLECTION_LOAD_FAILED")
            }
        }
    }

    fun close() {
        job?.cancel()
        mutableState.value = KioskCatalogCollectionState(null, null, null, 15)
    }

    fun reload() {
        state.value.collectionId?.let(::open)
    }
}
