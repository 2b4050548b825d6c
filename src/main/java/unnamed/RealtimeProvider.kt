/*
 * The realtime pieces RealtimeClient is built on: the provider that one enabled client claims (it
 * holds the socket and the channels the socket is told to join), the client's wanted state, the
 * connection epoch, a parsed channel name and the handle subscribe returns.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.Serializable

class RealtimeProvider {
    @Volatile
    var socket: RealtimeSocket? = null
    @Volatile
    var owner: RealtimeClient? = null

    /** Channels the socket was told to join. */
    val subscriptions: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    /** Connecting or connected: the client's reconnect check starts a new revision only when neither. */
    fun isActive(): Boolean = socket?.active == true

    fun subscribe(channel: String) {
        subscriptions.add(channel)
        val socket = socket ?: return
        socket.executor.submit(Runnable { socket.processSubscribe(channel) })
    }

    fun unsubscribe(channel: String) {
        subscriptions.remove(channel)
        val socket = socket ?: return
        socket.executor.submit(Runnable { socket.processUnsubscribe(channel) })
    }

    fun disconnect() {
        val socket = socket ?: return
        socket.executor.submit(Runnable { socket.processDisconnect() })
    }
}

/** owner: closed for good; subscriptions: reference counts by channel; handlers: by channel. */
data class RealtimeState(
    val owner: Boolean,
    val connectRequested: Boolean,
    val subscriptions: Map<String, Int>,
    val handlers: Map<String, Set<(RealtimeEnvelope) -> Unit>>,
)

data class ConnectionEpoch(val revision: Long, val closed: Boolean)

@Serializable
data class RealtimeChannel(val type: String, val id: Int)

class RealtimeSubscription(val subscribed: MutableStateFlow<Boolean>, val client: RealtimeClient, val channel: String) {
    fun unsubscribe() = client.unsubscribe(channel)
}

/** Hands out connection (channel null) and subscription tokens. */
fun interface TokenSource {
    suspend fun token(channel: String?): String
}
