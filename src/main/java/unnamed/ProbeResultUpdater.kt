/*
 * Runs client.D0 with the stored timeout, interval, target and options and treats a non-null
 * result as success. pending is cleared either way, then result is changed according to kind.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ProbeResultUpdater(
    private val client: hq3,
    private val timeout: Long,
    private val interval: Long,
    private val target: lz3,
    private val options: n70,
    private val pending: jn4,
    private val result: jn4,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val succeeded = client.D0(timeout, interval, target, options) != null
                pending.value = null
                if (!succeeded) {
                    // Kind 0 writes af2.a.G7() only on failure.
                    result.value = af2.a.G7()
                }
            }

            else -> {
                val succeeded = client.D0(timeout, interval, target, options) != null
                pending.value = null
                if (succeeded) {
                    val value = result.value as Set<*>
                    // Other kinds replace result with fm6.P applied to the current set and
                    // target.a.a; result must hold a Set.
                    result.value = fm6.P(value, target.a.a)
                }
            }
        }
    }
}
