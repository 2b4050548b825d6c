package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * For each upstream element, emits a value read from [provider] to
 * [downstream]; [kind] selects which value.
 */
class ProviderCollector(
    private val downstream: FlowCollector<Any?>,
    private val provider: NutritionProvider,
    private val kind: Int,
) : FlowCollector<CountHolder> {

    /**
     * The upstream value is ignored. Each element only triggers a fresh read, and any kind other
     * than 0 or 1 reads the flag.
     */
    override suspend fun emit(value: CountHolder) = when (kind) {
        0 -> downstream.emit(provider.currentValue())

        1 -> downstream.emit(provider.currentCount())

        else -> downstream.emit(provider.currentFlag())
    }
}
