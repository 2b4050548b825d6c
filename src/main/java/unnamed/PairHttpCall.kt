/*
 * Wraps calls to one device, with variant as host and the given port: a pairing POST, a raw print
 * upload, and an unknown-event report forwarded to the server API. Pairing builds its request
 * directly with a 5 second timeout, while printing goes through BridgeClient2.sendBytes with a 60
 * second timeout.
 */
package unnamed

import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

private class PairHttpCall(
    private val host: AudioTrackHost,
    private val port: Int,
    private val options: MutableList<ConditionLike?>,
    private val body: BridgeErrorCode,
    private val variant: String
) {

    /**
     * Casts host.serverApi to ServerApi, so any other implementation makes this throw
     * ClassCastException.
     */
    suspend fun reportUnknown() {
        (host.serverApi as ServerApi).reportUnknownEvent(
            port,
            options,
            body,
            variant
        )
    }

    /**
     * Sends the pairing [code] as JSON to the device's /pair endpoint and returns
     * the HTTP status together with the response text.
     */
    suspend fun pair(client: BridgeClient2, code: String): Pair<Int, String> {
        val config = client.httpClient
        val url = "http://$variant:$port/pair"

        val response = HttpStatement(
            HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url(url)
            contentType(ContentType.Application.Json)
            // The code is wrapped in a PairRequest and encoded with the client's own Json
            // instance, which matches the JSON content type set above.
            setBody(client.json.encodeToString(PairRequest.serializer(), PairRequest(code)))
            timeout {
                // Limits the whole pairing request to five seconds, far less than the minute
                // allowed for printing.
                requestTimeoutMillis = 5_000L
                }
            method = HttpMethod.Post
            },
            config,
        ).execute()

        val status = response.status.value
        return Pair(status, response.bodyAsText())
    }

    /** Posts [bytes] to the device's /v2/print endpoint and returns the response. */
    suspend fun print(client: BridgeClient2, bytes: ByteArray, bridge: Bridge): Any? {
        // The bytes go as an octet stream, and the untyped result is passed straight back to the
        // caller.
        return client.sendBytes(
            method = HttpMethod.Post,
            host = variant,
            port = port,
            path = "/v2/print",
            bytes = bytes,
            bridge = bridge,
            timeoutMs = 60_000L,
            ContentType.Application.OctetStream
        )
    }
}
