/*
 * The kiosk's realtime tokens from POST /kiosk/realtime/subscription-token: without a channel a
 * connection token, with one a subscription token, which counts only when the reply names the
 * channel asked for.
 */
package unnamed

import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject

@Serializable
data class SubscriptionTokenRequest(val channel: RealtimeChannel?)

class RealtimeTokenSource(val apiClient: ApiClient) : TokenSource {
    override suspend fun token(channel: String?): String {
        val parsed = channel?.let { channelOf(it) }
        val response = apiClient.post("/kiosk/realtime/subscription-token", SubscriptionTokenRequest(parsed))
        val body = Json.parseToJsonElement(response.bodyAsText()).jsonObject["data"]!!.jsonObject
        if ((body["channel"] as? JsonPrimitive)?.contentOrNull != channel) {
            error("Realtime channel mismatch")
        }
        return (body["token"] as JsonPrimitive).content
    }

    companion object {
        fun channelOf(channel: String): RealtimeChannel = RealtimeClient.parseChannel(channel)
    }
}
