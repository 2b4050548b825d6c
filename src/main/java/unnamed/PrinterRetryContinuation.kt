/*
 * Connects the server holder at an index with retry, over a TCP connector using the fixed timeout.
 */
package unnamed

internal class PrinterRetryContinuation(
    private val timeoutMillis: Long,
) : CommandExecutor {
    override suspend fun invoke(params: ServerHolder, index: Int): Any = params.connectWithRetry(index, TcpSocketConnector(params, timeoutMillis))
}
