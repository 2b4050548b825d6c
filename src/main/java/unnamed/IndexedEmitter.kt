/*
 * Reports whether the window's item count can be raised by one. It reads the current count from
 * the optional config, treating a missing config as zero, and checks whether one more item fits
 * under maxCount. When checkBounds is set, it also checks whether the raised count changes the
 * config. Both results go to the wrapped action, and the input value is never read.
 */
package unnamed

internal class IndexedEmitter(
    private val action: SuspendAction<ProductModifierSelection>,
    private val state: SourceState,
    private val window: Window,
    private val checkBounds: Boolean,
    private val source: DataSource,
    private val maxCount: Int,
) : SuspendAction<Int> {
    override suspend fun run(value: Int) {
        val currentCount = state.config?.let { getCountForItem(window.id, it) } ?: 0
        val nextCount = currentCount + 1
        // For example, with 4 items and maxCount 5, nextCount 5 still fits.
        val hasCapacity = nextCount <= maxCount
        // Committing only makes sense when raising the item count actually changes the config
        val canCommit = if (checkBounds && hasCapacity) {
            val config = state.config
            if (config == null) {
                false
            } else {
                val count = getCountForItem(window.id, config)
                // A count of 0 requests the window default, or 1 if that default is below 1; a
                // count of 2 requests 3.
                withItemCount(
                    config,
                    source,
                    window,
                    if (count > 0) count + 1 else maxOf(1, window.defaultCount)
                ) != config
            }
        } else {
            false
        }
        val result = ProductModifierSelection(
            currentCount = currentCount,
            canCommit = canCommit
        )
        action.run(result)
    }
}
