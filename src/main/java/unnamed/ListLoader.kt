/*
 * Loads a list from the client logger and returns an empty list if the call fails.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class ListLoader(
    private val client: LoggerClient,
    private val kind: Int,
) : suspend CoroutineScope.() -> List<String> {

    override suspend fun invoke(scope: CoroutineScope): List<String> =
        runCatching { client.logger.list() }.getOrDefault(emptyList())
}
