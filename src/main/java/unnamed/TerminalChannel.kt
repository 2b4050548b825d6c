/*
 * The pieces TerminalSession (the TTK terminal protocol) runs on: TerminalChannel opens a link to
 * a terminal, FrameReader reads the link byte by byte with timeouts, TerminalReply is one decoded
 * frame (status and BER-TLV items), ConnectionLostException says the link broke mid-exchange.
 */
package unnamed

import java.io.IOException

interface TerminalChannel {
    /** A link to [terminalId], slot [slot], opened within [timeoutMs]. */
    suspend fun open(slot: Int, timeoutMs: Long, terminalId: String): Transport
}

class ConnectionLostException(message: String) : IOException(message)

class FrameReader(private val transport: Transport) {
    private var pending = ByteArray(0)

    /** The next byte, or -1 when none came within [timeoutMs]. */
    suspend fun readByte(timeoutMs: Long): Int = readBytes(1, timeoutMs)?.let { it[0].toInt() and 0xff } ?: -1

    /** Exactly [count] bytes, or null when they did not all come within [timeoutMs]. */
    suspend fun readBytes(count: Int, timeoutMs: Long): ByteArray? {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (pending.size < count) {
            val left = deadline - System.currentTimeMillis()
            if (left <= 0) return null
            pending += try {
                transport.request(count - pending.size, left)
            } catch (e: IOException) {
                throw ConnectionLostException(e.message ?: transport.name)
            }
        }
        val bytes = pending.copyOf(count)
        pending = pending.copyOfRange(count, pending.size)
        return bytes
    }
}

class TerminalReply(val status: Int, val items: List<TlvItem>) {
    /** The value of the first item with [tag] as text; null when there is none. */
    fun findString(tag: Int): String? = items.firstOrNull { it.tag == tag }?.value?.decodeToString()

    fun findText(tag: Int): String = findString(tag) ?: ""
}
