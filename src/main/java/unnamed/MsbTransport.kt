/*
 * The link layer of the Sber pin-pad protocol (MSB) over a device Transport (USB serial port or
 * PC relay). A message is FrameUtils.buildHeader(id, kind, data); it travels in frames of
 * FrameUtils.buildFrame (STX, class, escaped seq/length/payload/CRC-16, ETX) of at most 255 payload
 * bytes, class FIRST for a message's first frame and NEXT for the rest. GETREADY asks for the
 * pin-pad's state byte; COMMAND carries a FrameUtils.buildCommand record and is answered by a
 * message with the same id whose data is the 2-byte completion code and the answer's TLV items.
 * Answers with another id (late answers to an earlier command) are dropped.
 */
package unnamed

import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MsbTransport(
    val device: Transport,
    /** How long the pin-pad may take over a command: the guest taps and the bank answers meanwhile. */
    var answerTimeoutMillis: Long = 180_000L,
) {
    /** How long one read of the device waits; SberMsbDriver.configureTimeout sets it. */
    var timeoutMillis: Long = 1_000L
    private val lock = Mutex()
    private var messageId = 0L
    private var seq = 0
    private var pending = ByteArray(0)

    /** Asks GETREADY until the pin-pad says it is ready; throws when it is busy or silent. */
    suspend fun awaitReady(): ReadyState = lock.withLock {
        var state = ReadyState(-1)
        for (attempt in 1..READY_ATTEMPTS) {
            val reply = roundTrip(KIND_GETREADY, ByteArray(0), READY_TIMEOUT_MS) {}
            state = ReadyState(reply.firstOrNull()?.toInt()?.and(0xff) ?: -1)
            if (state.status == 0) return state
            delay(READY_RETRY_MS)
        }
        throw IOException("${device.name}: терминал занят (${formatStatus(state.status)})")
    }

    /**
     * Sends [cmd] and waits for its answer. [onSent] runs once the command left for the terminal;
     * a link failure after that is reported as delivered.
     */
    suspend fun exchange(cmd: ByteArray, onSent: () -> Unit): TerminalResponse = lock.withLock {
        val data = roundTrip(KIND_COMMAND, cmd, answerTimeoutMillis, onSent)
        if (data.size < 2) return TerminalResponse(null, data)
        val code = (data[0].toInt() and 0xff) or ((data[1].toInt() and 0xff) shl 8)
        TerminalResponse(code, data.copyOfRange(2, data.size))
    }

    suspend fun close() {
        device.close()
    }

    private suspend fun roundTrip(kind: Int, data: ByteArray, timeoutMs: Long, onSent: () -> Unit): ByteArray {
        val id = ++messageId and 0xffffffffL
        val message = FrameUtils.buildHeader(id, kind, data)
        var frames = ByteArray(0)
        for (start in message.indices step MAX_PAYLOAD) {
            val part = message.copyOfRange(start, minOf(start + MAX_PAYLOAD, message.size))
            frames += FrameUtils.buildFrame(if (start == 0) CLA_FIRST else CLA_NEXT, seq++ and 0xff, part)
        }
        pending = ByteArray(0)
        try {
            device.send(frames)
        } catch (e: IOException) {
            throw TerminalIoException("${device.name}: ${e.message}", false)
        }
        onSent()
        try {
            return readMessage(kind, id, System.currentTimeMillis() + timeoutMs)
                ?: throw TerminalIoException("${device.name}: терминал не ответил за ${timeoutMs / 1000} с", true)
        } catch (e: TransportException) {
            throw TerminalIoException("${device.name}: ${e.message}", true)
        }
    }

    /** The data of the answer with [kind] and [id]; null when none came before [deadline]. */
    private suspend fun readMessage(kind: Int, id: Long, deadline: Long): ByteArray? {
        var message = ByteArray(0)
        while (true) {
            val frame = readFrame(deadline) ?: return null
            val cla = frame[0].toInt() and 0xff
            if (cla == CLA_FIRST) message = frame.copyOfRange(1, frame.size)
            else if (message.isNotEmpty()) message += frame.copyOfRange(1, frame.size)
            if (message.size < 7) continue
            val length = (message[1].toInt() and 0xff) or ((message[2].toInt() and 0xff) shl 8)
            if (message.size < 7 + length) continue
            var answerId = 0L
            for (i in 0 until 4) answerId = answerId or ((message[3 + i].toLong() and 0xff) shl (8 * i))
            if ((message[0].toInt() and 0xff) == kind && answerId == id) return message.copyOfRange(7, 7 + length)
            message = ByteArray(0)
        }
    }

    /** The next good frame as its class byte and payload; bad frames are dropped. */
    private suspend fun readFrame(deadline: Long): ByteArray? {
        while (true) {
            val stx = pending.indexOf(FrameUtils.STX.toByte())
            if (stx < 0) pending = ByteArray(0) else pending = pending.copyOfRange(stx, pending.size)
            val etx = pending.indexOf(FrameUtils.ETX.toByte())
            if (stx >= 0 && etx == 1) {
                pending = pending.copyOfRange(2, pending.size)
                continue
            }
            if (stx >= 0 && etx > 1) {
                val cla = pending[1]
                val body = unescape(pending.copyOfRange(2, etx))
                pending = pending.copyOfRange(etx + 1, pending.size)
                // seq, length, payload, CRC-16 low byte first
                if (body.size < 4 || (body[1].toInt() and 0xff) != body.size - 4) continue
                val crc = (body[body.size - 2].toInt() and 0xff) or ((body[body.size - 1].toInt() and 0xff) shl 8)
                if (FrameUtils.crc16(body.copyOfRange(0, body.size - 2)) != crc) continue
                return byteArrayOf(cla) + body.copyOfRange(2, body.size - 2)
            }
            val left = deadline - System.currentTimeMillis()
            if (left <= 0) return null
            pending += device.request(MAX_READ, minOf(left, timeoutMillis))
        }
    }

    companion object {
        const val CLA_FIRST = 0x01
        const val CLA_NEXT = 0x04
        const val KIND_COMMAND = 0x01
        const val KIND_GETREADY = 0x05
        const val DLE = 0x10
        private const val MAX_PAYLOAD = 255
        private const val MAX_READ = 512
        private const val READY_TIMEOUT_MS = 3_000L
        private const val READY_ATTEMPTS = 3
        private const val READY_RETRY_MS = 1_000L

        /** STX, ETX and DLE inside a frame are sent as DLE and the byte xor 0x40. */
        @JvmStatic
        fun escape(length: Int, bytes: ByteArray): ByteArray {
            val out = java.io.ByteArrayOutputStream(length + 8)
            for (i in 0 until length) {
                val b = bytes[i].toInt() and 0xff
                if (b == FrameUtils.STX || b == FrameUtils.ETX || b == DLE) {
                    out.write(DLE)
                    out.write(b xor 0x40)
                } else {
                    out.write(b)
                }
            }
            return out.toByteArray()
        }

        @JvmStatic
        fun unescape(bytes: ByteArray): ByteArray {
            val out = java.io.ByteArrayOutputStream(bytes.size)
            var i = 0
            while (i < bytes.size) {
                val b = bytes[i].toInt() and 0xff
                if (b == DLE && i + 1 < bytes.size) {
                    out.write((bytes[i + 1].toInt() and 0xff) xor 0x40)
                    i += 2
                } else {
                    out.write(b)
                    i++
                }
            }
            return out.toByteArray()
        }

        /** The low four bytes of [value], least significant first. */
        @JvmStatic
        fun littleEndianBytes(value: Long): ByteArray = ByteArray(4) { i -> (value ushr (8 * i)).toByte() }
    }
}
