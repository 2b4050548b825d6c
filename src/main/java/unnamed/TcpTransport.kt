/*
 * Sends frames and typed requests to a device over one cached TCP connection to host on port
 * TCP_PORT. Every call goes through withConnection, which connects on demand and runs the step. On
 * a TransportException it closes and forgets the socket, so the next call reconnects.
 */
package unnamed

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [Transport] поверх TCP (порт [TCP_PORT]) — для пинпада, подключённого через ПК.
 *
 * Соединение держим открытым между вызовами; если запрос завершился [TransportException],
 * соединение закрывается, и следующий вызов подключается заново.
 */
class TcpTransport(
    host: String
) : Transport {
    // The setting may name the relay's port after the host ("127.0.0.1:17790"); else TCP_PORT.
    private val port = host.substringAfterLast(':', "").toIntOrNull()?.takeIf { it in 1..65535 } ?: TCP_PORT
    private val host = if (host.substringAfterLast(':', "").toIntOrNull() != null) host.substringBeforeLast(':') else host
    private var socket: SocketConnection? = null
    override val name = "tcp ${this.host}:$port (\u043f\u0438\u043d\u043f\u0430\u0434 \u0447\u0435\u0440\u0435\u0437 \u041f\u041a)"

    override suspend fun send(bs: ByteArray) {
        withConnection(FrameSend(bs))
    }

    override suspend fun request(type: Int, timeout: Long) = withConnection(RequestBlock(type, timeout))

    override suspend fun close() {
        runCatching { socket?.close() }
        socket = null
    }

    /**
     * An IOException while connecting is rethrown as a TransportException naming host and port.
     * Failures of other types from block leave the connection open and cached.
     */
    private suspend fun <R> withConnection(block: suspend (SocketConnection) -> R): R {
        val connection = try {
            connect()
        } catch (e: IOException) {
            throw TransportException("TCP $host:$port: ${e.message}")
        }
        try {
            return block(connection)
        } catch (e: TransportException) {
            // Сломанное соединение закрываем и забываем, чтобы следующий вызов переподключился.
            runCatching { connection.close() }
            socket = null
            throw e
        }
    }

    private suspend fun connect(): SocketConnection {
        socket?.let { return it }
        // The blocking connect runs on the IO dispatcher and gives up after CONNECT_TIMEOUT_MS.
        val s = withContext(Dispatchers.IO) {
            SocketConnection.connect(host, port, CONNECT_TIMEOUT_MS)
        }
        socket = s
        return s
    }
}

private const val TCP_PORT = 7790
private const val CONNECT_TIMEOUT_MS = 3000L
