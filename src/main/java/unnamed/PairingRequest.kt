/*
 * Builds and runs authenticated kiosk pairing calls with Ktor: kind 0 sends a GET to the pairing
 * status path, and any other kind sends a POST to the pairing cancel path. Both resolve the path
 * through ApiClient.urlFor, add the client's auth headers, then add every entry of params as a
 * request header. Each returns the response from HttpStatement.execute().
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom

class PairingRequest(
    private val client: ApiClient,
    private val params: Map<String, String>,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        when (kind) {
            0 -> {
                val transport = client.httpClient as HttpClient
                val url = ApiClient.urlFor(client, "/kiosk/pairing/status")
                val builder = HttpRequestBuilder()
                builder.url.takeFrom(url)
                client.addAuthHeaders(builder, null, null)
                // Params are appended after the auth headers, so a key matching one of them adds a
                // second value rather than replacing it.
                for (entry in params.entries) {
                    builder.header(entry.key, entry.value)
                }

                builder.method = HttpMethod.Get
                val call = HttpStatement(builder, transport)
                return call.execute()
            }
            else -> {
                val transport = client.httpClient as HttpClient
                val url = ApiClient.urlFor(client, "/kiosk/pairing/cancel")
                val builder = HttpRequestBuilder()
                builder.method = HttpMethod.Post
                builder.url.takeFrom(url)
                client.addAuthHeaders(builder, null, null)
                for (entry in params.entries) {
                    builder.header(entry.key, entry.value)
                }

                builder.method = HttpMethod.Post
                val call = HttpStatement(builder, transport)
                return call.execute()
            }
        }
    }
}
