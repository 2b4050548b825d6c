/*
 * The socket under RealtimeClient: one WebSocket to the server's /connection/websocket speaking the
 * Centrifuge client protocol (version 2) in JSON text frames. It connects with a connection token,
 * joins each wanted channel with that channel's subscription token (both from the client's token
 * getter), answers the server's pings and hands publications to the client as RealtimeEnvelopes.
 * Every process* step runs on its single-thread executor.
 */
package unnamed

import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

object RealtimeDefaults {
    const val transport = "json"
}

class SocketOptions {
    var name = "java"
    var transport = RealtimeDefaults.transport
    var tokenGetter: ClientTokenGetter? = null
}

fun interface TokenCallback {
    fun onResult(error: Throwable?, token: String?)
}

class TokenRequest(val callback: TokenCallback)

/** Fetches tokens through the owning client, which drops answers of an outdated connection revision. */
class ClientTokenGetter(private val client: RealtimeClient, private val provider: RealtimeProvider) {
    fun getToken(channel: String?, request: TokenRequest) {
        if (provider.owner !== client) return
        val revision = client.revisionFlow.value.revision
        client.syncExecutor.launch {
            client.fetchRealtimeToken(request, revision, channel) { client.tokenSource.token(channel) }
        }
    }
}

/** Socket events for the client: status changes and publications, which reach its channel handlers. */
class ClientEventListener(private val client: RealtimeClient) {
    fun onConnected() = client.updateStatus(true)

    fun onDisconnected() = client.updateStatus(false)

    fun onRefused(channel: String?, message: String) {
        KioskLog.log("RealtimeClient", "Realtime ${channel ?: "connect"} refused: $message")
    }

    fun onPublication(channel: String, data: JsonObject) {
        val envelope = try {
            fun text(name: String) = data[name]!!.jsonPrimitive.content
            RealtimeEnvelope(
                text("event_id"), text("event_type"), text("aggregate_type"), text("aggregate_id"),
                data["aggregate_revision"]!!.jsonPrimitive.long, text("occurred_at"), text("request_id"),
                text("trace_id"), data["payload"], data,
            )
        } catch (e: Exception) {
            KioskLog.log("RealtimeClient", "Invalid realtime publication on $channel: ${e.message}")
            return
        }
        client.dispatch(envelope, channel)
    }
}

class RealtimeSocket(url: String, private val options: SocketOptions, private val listener: ClientEventListener) {
    val executor = Executors.newSingleThreadExecutor()
    private val endpoint = url + (if ('?' in url) "&" else "?") + "cf_protocol=" + options.transport
    private val http = OkHttpClient()
    @Volatile
    private var webSocket: WebSocket? = null
    private var commandId = 0
    private val replies = HashMap<Int, (JsonObject) -> Unit>()
    private val channels = LinkedHashSet<String>()

    @Volatile
    var connected = false
        private set

    /** Opening (its tokens asked for, its connect sent) or open; a dropped socket is neither. */
    val active get() = webSocket != null

    private fun post(block: () -> Unit) {
        try {
            executor.execute(block)
        } catch (e: RejectedExecutionException) {
            // Shut down: nothing more to do for this socket.
        }
    }

    fun processConnect() {
        if (webSocket != null) return
        webSocket = http.newWebSocket(Request.Builder().url(endpoint).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) = post { sendConnect(webSocket) }

            override fun onMessage(webSocket: WebSocket, text: String) = post {
                if (webSocket === this@RealtimeSocket.webSocket) {
                    text.lineSequence().filter { it.isNotBlank() }.forEach { handle(webSocket, Json.parseToJsonElement(it).jsonObject) }
                }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(1000, null)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = post { dropped(webSocket) }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = post { dropped(webSocket) }
        })
    }

    fun processSubscribe(channel: String) {
        if (channels.add(channel) && connected) join(webSocket!!, channel)
    }

    fun processUnsubscribe(channel: String) {
        if (channels.remove(channel) && connected) {
            command(webSocket!!, "unsubscribe", buildJsonObject { put("channel", channel) }) {}
        }
    }

    fun processDisconnect() {
        val socket = webSocket ?: return
        socket.close(1000, "disconnect")
        dropped(socket)
    }

    fun processShutdown() {
        processDisconnect()
        executor.shutdown()
        http.dispatcher.executorService.shutdown()
        http.connectionPool.evictAll()
    }

    private fun dropped(socket: WebSocket) {
        if (socket !== webSocket) return
        webSocket = null
        replies.clear()
        if (connected) {
            connected = false
            listener.onDisconnected()
        }
    }

    private fun current(socket: WebSocket) = socket === webSocket

    private fun sendConnect(socket: WebSocket) {
        if (!current(socket)) return
        options.tokenGetter!!.getToken(null, TokenRequest { error, token ->
            post {
                if (!current(socket)) return@post
                if (error != null) {
                    listener.onRefused(null, error.message ?: "no connection token")
                    processDisconnect()
                    return@post
                }
                val params = buildJsonObject { put("token", token); put("name", options.name) }
                command(socket, "connect", params) { reply ->
                    if (reply["error"] != null) {
                        listener.onRefused(null, reply["error"].toString())
                        processDisconnect()
                    } else {
                        connected = true
                        listener.onConnected()
                        channels.forEach { join(socket, it) }
                    }
                }
            }
        })
    }

    private fun join(socket: WebSocket, channel: String) {
        options.tokenGetter!!.getToken(channel, TokenRequest { error, token ->
            post {
                if (!current(socket) || channel !in channels) return@post
                if (error != null) {
                    listener.onRefused(channel, error.message ?: "no subscription token")
                    return@post
                }
                command(socket, "subscribe", buildJsonObject { put("channel", channel); put("token", token) }) { reply ->
                    reply["error"]?.let { listener.onRefused(channel, it.toString()) }
                }
            }
        })
    }

    private fun command(socket: WebSocket, method: String, params: JsonObject, onReply: (JsonObject) -> Unit) {
        val id = ++commandId
        replies[id] = onReply
        socket.send(buildJsonObject { put("id", id); put(method, params) }.toString())
    }

    private fun handle(socket: WebSocket, message: JsonObject) {
        val id = (message["id"] as? JsonPrimitive)?.int ?: 0
        val push = message["push"] as? JsonObject
        when {
            id > 0 -> replies.remove(id)?.invoke(message)
            push != null -> {
                val channel = (push["channel"] as? JsonPrimitive)?.contentOrNull ?: return
                val data = (push["pub"] as? JsonObject)?.get("data") as? JsonObject ?: return
                listener.onPublication(channel, data)
            }
            // An empty message is the server's ping; the empty reply is the pong.
            message.isEmpty() -> socket.send("{}")
        }
    }
}
