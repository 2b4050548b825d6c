/*
 * Writes one request to channel: headers with the retry and skip flags first, then the payload as
 * the body.
 */
package unnamed

public class SuspendSaleJob(
    private val scope: PreferenceHolder,
    private val channel: ByteWriter,
    private val retryOnFailure: Boolean,
    private val skipCheck: Boolean,
    private val payload: v31,
) {
    public suspend fun run() {
        writeRequestHeaders(scope, channel, retryOnFailure, skipCheck)
        writeRequestBody(scope, channel, payload)
    }
}
