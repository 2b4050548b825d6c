/*
 * Stand-in for the kiosk server's realtime endpoint (/connection/websocket), not the real one. It
 * speaks the Centrifuge client protocol (version 2) that the app's realtime client uses: JSON
 * commands in text frames, or protobuf commands (varint length-delimited) in binary frames when
 * the URL asks for cf_protocol=protobuf. A connection is accepted anonymously or with a token the
 * stand-in issued; a subscription to "kiosk:<id>" needs the subscription token issued for that
 * channel. Events are published as {event_id, event_type, aggregate_*, occurred_at, payload}.
 */
package com.calrorel.kiosk.standin.server

import io.ktor.websocket.Frame
import io.ktor.websocket.WebSocketSession
import io.ktor.websocket.readBytes
import io.ktor.websocket.readText
import java.io.ByteArrayOutputStream
import java.security.SecureRandom
import java.time.Instant
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class RealtimeHub {
    private class Command(val id: Int, val method: String?, val token: String?, val channel: String?)

    private class Session(val socket: WebSocketSession, var protobuf: Boolean) {
        val client: String = UUID.randomUUID().toString()
        val channels: MutableSet<String> = ConcurrentHashMap.newKeySet()
        var connected = false
    }

    private val sessions = CopyOnWriteArrayList<Session>()
    private val subscriptionTokens = ConcurrentHashMap<String, String>()
    private val connectionTokens = ConcurrentHashMap<String, Int>()
    private val offsets = ConcurrentHashMap<String, AtomicLong>()
    private val revisions = ConcurrentHashMap<String, AtomicLong>()
    private val random = SecureRandom()

    /** Events published so far, in order, for reading back. */
    val published = CopyOnWriteArrayList<JsonObject>()

    private fun newToken(): String {
        val bytes = ByteArray(24)
        random.nextBytes(bytes)
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
    }

    fun issueSubscriptionToken(channel: String): String = newToken().also { subscriptionTokens[it] = channel }

    fun issueConnectionToken(kioskId: Int): String = newToken().also { connectionTokens[it] = kioskId }

    fun subscribers(channel: String): Int = sessions.count { channel in it.channels }

    /** Publishes one kiosk event on "kiosk:<id>" to every session subscribed there. */
    fun publish(kioskId: Int, type: String, payload: JsonElement): JsonObject {
        val channel = "kiosk:$kioskId"
        val event = buildJsonObject {
            put("event_id", UUID.randomUUID().toString())
            put("event_type", type)
            put("aggregate_type", "kiosk")
            put("aggregate_id", kioskId.toString())
            put("aggregate_revision", revisions.computeIfAbsent(channel) { AtomicLong() }.incrementAndGet())
            put("occurred_at", Instant.now().toString())
            put("request_id", UUID.randomUUID().toString())
            put("trace_id", UUID.randomUUID().toString().replace("-", ""))
            put("payload", payload)
        }
        published.add(event)
        val offset = offsets.computeIfAbsent(channel) { AtomicLong() }.incrementAndGet()
        for (session in sessions) {
            if (channel in session.channels) {
                send(session, Reply(push = Push(channel, event, offset)))
            }
        }
        return event
    }

    /** Runs one socket until it closes. */
    suspend fun serve(socket: WebSocketSession, protobuf: Boolean) {
        val session = Session(socket, protobuf)
        sessions.add(session)
        val pinger = socket.launch {
            while (isActive) {
                delay(PING_SECONDS * 1000L)
                if (session.connected) send(session, Reply())
            }
        }
        try {
            for (frame in socket.incoming) {
                val commands = when (frame) {
                    is Frame.Text -> frame.readText().lineSequence().filter { it.isNotBlank() }.map { parseJson(it) }.toList()
                    is Frame.Binary -> {
                        session.protobuf = true
                        parseProtobuf(frame.readBytes())
                    }
                    else -> emptyList()
                }
                for (command in commands) {
                    handle(session, command)
                }
            }
        } finally {
            pinger.cancel()
            sessions.remove(session)
        }
    }

    private fun handle(session: Session, command: Command) {
        // An empty command answers the server's ping.
        val method = command.method ?: return
        if (method != "connect" && !session.connected) {
            send(session, Reply(command.id, error = 3501 to "bad request"))
            return
        }
        val reply = when (method) {
            "connect" -> {
                val token = command.token
                if (!token.isNullOrEmpty() && !connectionTokens.containsKey(token)) {
                    Reply(command.id, error = 109 to "token expired")
                } else {
                    session.connected = true
                    Reply(command.id, connect = session.client)
                }
            }
            "subscribe", "sub_refresh" -> {
                val channel = command.channel ?: ""
                if (subscriptionTokens[command.token ?: ""] != channel) {
                    Reply(command.id, error = 103 to "permission denied")
                } else {
                    if (method == "subscribe") session.channels.add(channel)
                    Reply(command.id, result = method, offset = offsets[channel]?.get() ?: 0L)
                }
            }
            "unsubscribe" -> {
                session.channels.remove(command.channel)
                Reply(command.id, result = method)
            }
            "refresh" -> if (connectionTokens.containsKey(command.token ?: "")) Reply(command.id, connect = session.client, result = method)
                else Reply(command.id, error = 109 to "token expired")
            "ping" -> Reply(command.id, result = method)
            else -> Reply(command.id, error = 108 to "not available")
        }
        send(session, reply)
    }

    private class Push(val channel: String, val data: JsonObject, val offset: Long)

    private class Reply(
        val id: Int = 0,
        val error: Pair<Int, String>? = null,
        val connect: String? = null,
        val result: String? = null,
        val offset: Long = 0L,
        val push: Push? = null,
    )

    private fun send(session: Session, reply: Reply) {
        val frame = if (session.protobuf) {
            val body = encodeProtobuf(reply)
            val out = ByteArrayOutputStream()
            writeVarint(out, body.size.toLong())
            out.write(body)
            Frame.Binary(true, out.toByteArray())
        } else {
            Frame.Text(encodeJson(reply).toString())
        }
        session.socket.outgoing.trySend(frame)
    }

    // ---- JSON protocol ----

    private fun parseJson(line: String): Command {
        val obj = Json.parseToJsonElement(line).jsonObject
        val id = obj.int("id") ?: 0
        for (method in METHODS) {
            val request = obj[method] as? JsonObject ?: continue
            return Command(id, method, request.str("token"), request.str("channel"))
        }
        return Command(id, null, null, null)
    }

    private fun encodeJson(reply: Reply): JsonObject = buildJsonObject {
        if (reply.id != 0) put("id", reply.id)
        reply.error?.let { (code, message) -> put("error", buildJsonObject { put("code", code); put("message", message) }) }
        reply.push?.let { push ->
            put("push", buildJsonObject {
                put("channel", push.channel)
                put("pub", buildJsonObject { put("data", push.data); put("offset", push.offset) })
            })
        }
        if (reply.error == null && reply.connect != null) {
            put(if (reply.result == "refresh") "refresh" else "connect", buildJsonObject {
                put("client", reply.connect)
                put("version", VERSION)
                if (reply.result != "refresh") {
                    put("ping", PING_SECONDS)
                    put("pong", true)
                }
            })
        } else if (reply.error == null && reply.result != null) {
            put(reply.result, if (reply.result == "subscribe") buildJsonObject { put("offset", reply.offset) } else JsonObject(emptyMap()))
        }
    }

    // ---- protobuf protocol (field numbers of Centrifuge's client.proto) ----

    private fun parseProtobuf(bytes: ByteArray): List<Command> {
        val commands = ArrayList<Command>()
        val reader = Reader(bytes, 0, bytes.size)
        while (reader.more()) {
            val length = reader.varint().toInt()
            val message = Reader(bytes, reader.pos, reader.pos + length)
            reader.pos += length
            var id = 0
            var method: String? = null
            var token: String? = null
            var channel: String? = null
            while (message.more()) {
                val key = message.varint().toInt()
                val field = key ushr 3
                if (field == 1 && key and 7 == 0) {
                    id = message.varint().toInt()
                } else if (key and 7 == 2) {
                    val length = message.varint().toInt()
                    val inner = Reader(bytes, message.pos, message.pos + length)
                    message.pos += length
                    val name = METHODS.getOrNull(field - 4) ?: continue
                    method = name
                    while (inner.more()) {
                        val innerKey = inner.varint().toInt()
                        if (innerKey and 7 != 2) {
                            inner.skip(innerKey and 7)
                            continue
                        }
                        val text = inner.string()
                        when {
                            name == "connect" && innerKey ushr 3 == 1 -> token = text
                            name == "refresh" && innerKey ushr 3 == 1 -> token = text
                            innerKey ushr 3 == 1 -> channel = text
                            innerKey ushr 3 == 2 && name != "connect" -> token = text
                        }
                    }
                } else {
                    message.skip(key and 7)
                }
            }
            commands.add(Command(id, method, token, channel))
        }
        return commands
    }

    private fun encodeProtobuf(reply: Reply): ByteArray {
        val out = ByteArrayOutputStream()
        if (reply.id != 0) {
            writeVarint(out, (1 shl 3).toLong())
            writeVarint(out, reply.id.toLong())
        }
        reply.error?.let { (code, message) ->
            writeMessage(out, 2, message(uint(1, code.toLong()), string(2, message)))
        }
        reply.push?.let { push ->
            val pub = message(bytes(4, push.data.toString().toByteArray()), uint(6, push.offset))
            writeMessage(out, 4, message(string(2, push.channel), field(4, pub)))
        }
        if (reply.error == null && reply.connect != null) {
            if (reply.result == "refresh") {
                writeMessage(out, 14, message(string(1, reply.connect), string(2, VERSION)))
            } else {
                writeMessage(out, 5, message(string(1, reply.connect), string(2, VERSION), uint(7, PING_SECONDS.toLong()), uint(8, 1)))
            }
        } else if (reply.error == null && reply.result != null) {
            // Reply fields: connect..ping sit one above their command's field, rpc..sub_refresh on it.
            val commandField = METHODS.indexOf(reply.result) + 4
            val field = if (commandField <= 11) commandField + 1 else commandField
            val body = if (reply.result == "subscribe") message(uint(9, reply.offset)) else ByteArray(0)
            writeMessage(out, field, body)
        }
        return out.toByteArray()
    }

    private class Reader(val bytes: ByteArray, var pos: Int, val end: Int) {
        fun more() = pos < end

        fun varint(): Long {
            var result = 0L
            var shift = 0
            while (true) {
                val b = bytes[pos++].toInt()
                result = result or ((b and 0x7f).toLong() shl shift)
                if (b and 0x80 == 0) return result
                shift += 7
            }
        }

        fun string(): String {
            val length = varint().toInt()
            val text = String(bytes, pos, length, Charsets.UTF_8)
            pos += length
            return text
        }

        fun skip(wireType: Int) {
            when (wireType) {
                0 -> varint()
                1 -> pos += 8
                2 -> pos += varint().toInt()
                5 -> pos += 4
                else -> pos = end
            }
        }
    }

    private fun writeVarint(out: ByteArrayOutputStream, value: Long) {
        var v = value
        while (v and 0x7fL.inv() != 0L) {
            out.write(((v and 0x7f) or 0x80).toInt())
            v = v ushr 7
        }
        out.write(v.toInt())
    }

    private fun writeMessage(out: ByteArrayOutputStream, field: Int, body: ByteArray) {
        out.write(field(field, body))
    }

    private fun field(field: Int, body: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        writeVarint(out, (field shl 3 or 2).toLong())
        writeVarint(out, body.size.toLong())
        out.write(body)
        return out.toByteArray()
    }

    private fun string(field: Int, value: String) = field(field, value.toByteArray(Charsets.UTF_8))

    private fun bytes(field: Int, value: ByteArray) = field(field, value)

    private fun uint(field: Int, value: Long): ByteArray {
        val out = ByteArrayOutputStream()
        writeVarint(out, (field shl 3).toLong())
        writeVarint(out, value)
        return out.toByteArray()
    }

    private fun message(vararg parts: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        parts.forEach { out.write(it) }
        return out.toByteArray()
    }

    companion object {
        const val PING_SECONDS = 25
        const val VERSION = "standin"

        /** Command request fields 4..15, in field order. */
        private val METHODS = listOf(
            "connect", "subscribe", "unsubscribe", "publish", "presence", "presence_stats",
            "history", "ping", "send", "rpc", "refresh", "sub_refresh",
        )
    }
}
