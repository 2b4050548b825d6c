/*
 * The open TCP connection of TcpTransport, and the two steps it runs on it: FrameSend writes a
 * frame, RequestBlock reads what the relay sends back. A broken socket surfaces as
 * TransportException, which makes TcpTransport drop the connection and reconnect next time.
 */
package unnamed

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SocketConnection(private val socket: Socket, val name: String) {

    fun write(bs: ByteArray) {
        try {
            socket.getOutputStream().apply { write(bs); flush() }
        } catch (e: IOException) {
            throw TransportException("$name: ${e.message}")
        }
    }

    /** At most [max] bytes that arrive within [timeoutMs]; empty when none came in time. */
    fun read(max: Int, timeoutMs: Long): ByteArray {
        val buffer = ByteArray(max.coerceAtLeast(1))
        val count = try {
            socket.soTimeout = timeoutMs.coerceIn(1L, Int.MAX_VALUE.toLong()).toInt()
            socket.getInputStream().read(buffer)
        } catch (e: SocketTimeoutException) {
            0
        } catch (e: IOException) {
            throw TransportException("$name: ${e.message}")
        }
        if (count < 0) throw TransportException("$name: соединение закрыто")
        return buffer.copyOf(count)
    }

    fun close() {
        socket.close()
    }

    companion object {
        fun connect(host: String, port: Int, timeoutMillis: Long): SocketConnection {
            val socket = Socket().apply { tcpNoDelay = true }
            try {
                socket.connect(InetSocketAddress(host, port), timeoutMillis.toInt())
            } catch (e: IOException) {
                socket.close()
                throw e
            }
            return SocketConnection(socket, "tcp $host:$port")
        }
    }
}

class FrameSend(private val bs: ByteArray) : suspend (SocketConnection) -> Unit {
    override suspend fun invoke(connection: SocketConnection) {
        withContext(Dispatchers.IO) { connection.write(bs) }
    }
}

class RequestBlock(private val type: Int, private val timeout: Long) : suspend (SocketConnection) -> ByteArray {
    override suspend fun invoke(connection: SocketConnection): ByteArray =
        withContext(Dispatchers.IO) { connection.read(type, timeout) }
}
