/*
 * Chooses a selection through the repository by item, by config or by default, then publishes the
 * outcome to Compose states; from must be non-null on each path. Only the default path can yield a
 * device list.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class DeviceListSync(
	private val item: CartItem?,
	private val config: DeviceConfig?,
	private val repository: CacheStore,
	private val from: Long?,
	private val interval: Long,
	private val context: CartItem?,
	private val resetter: Function0<Any?>,
	private val devicesState: MutableState<List<CartItem>>,
	private val idsState: MutableState<Collection<Int>>,
	private val loadingState: MutableState<Boolean>,
	private val emptyState: MutableState<Boolean>,
	private val errorState: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {

		var selectedId: String? = null
		var resultList: List<CartItem> = emptyList()

		if (item != null) {
			val result = repository.selectItem(from!!, interval, item.id, context)
			if (result) {
				selectedId = item.id
			}
		} else if (config != null) {
			selectedId = repository.selectConfig(from!!, interval, config, context)
		} else {
			val result = repository.selectDefault(from!!, interval, context)
			if (result != null) {
				val (id, items) = result
				resultList = items
				selectedId = id
			}
		}

		if (resultList.isNotEmpty()) {
			devicesState.value = resultList
			// Product ids of all known items, kept in order, with duplicates dropped.
			idsState.value = repository.knownItems().mapTo(LinkedHashSet()) { it.productId }
		}
		loadingState.value = false

		when {
			// Checked first, so a missing id sets the empty flag whatever else happened.
			selectedId == null -> emptyState.value = true
			resultList.isNotEmpty() -> errorState.value = SyncCompleted
			else -> {
				// Reached when an id was chosen but no list came back, as on the item and config
				// paths.
				resetter.invoke()
			}
		}
	}
}
