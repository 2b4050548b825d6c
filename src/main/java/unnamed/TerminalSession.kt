/*
 * Runs one request/response exchange with a payment terminal over a Channel transport. transact
 * holds a mutex, keeps a one-second gap after the previous exchange, encodes the TLV list, then
 * connects and sends with one reconnect-and-resend. It hands the open transport to awaitReply,
 * which reads frames through readFrame and stretches its read timeout when the terminal announces
 * a longer operation. awaitReply returns the first reply whose ids match the request. Every
 * failure surfaces as RecoverableException, with requestAccepted false until the payload was sent
 * and true afterwards, and the transport is closed on every exit path.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TerminalSession(
    private val terminalId: String,
    private val slot: Int,
    private val channel: TerminalChannel,
    private val logger: (String) -> Unit,
) {
    private val clock: () -> Long = { System.currentTimeMillis() }
    private val lock = Mutex()
    /**
     * Set to half of Long.MIN_VALUE so that nextAllowedAt + 1000 - clock() cannot overflow; the
     * first pause is hugely negative, so no delay happens.
     */
    private var nextAllowedAt = Long.MIN_VALUE / 2

    suspend fun transact(
        sendTlvs: ArrayList<Pair<Int, ByteArray>>,
        inactivityTimeout: () -> Unit = {},
        onRetry: (String) -> Unit = {},
    ): TerminalReply {
        lock.withLock {
            // Keep at least one second between the end of one exchange and the next
            val pause = nextAllowedAt + 1000L - clock()
            // Example: the last exchange ended at 10 000 and now is 10 400, so the pause is 600
            // ms; the mutex stays held, so queued callers wait behind it.
            if (pause > 0L) delay(pause)

            // Ids from tags 1, 2 and 3 are kept as text to match against the reply; a missing tag
            // gives an empty expected value.
            val sid = sendTlvs.firstOrNull { it.first == 1 }?.second?.decodeToString() ?: ""
            val requestKind = sendTlvs.firstOrNull { it.first == 2 }?.second?.decodeToString() ?: ""
            val requestSeq = sendTlvs.firstOrNull { it.first == 3 }?.second?.decodeToString() ?: ""
            val payload = TlvEncoder.encodeTlv(sendTlvs)

            var transport = connect()
            try {
                try {
                    transport.send(payload)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    runCatching { transport.close() }

                    logger("ТТК: запись не удалась (${e.message}), открываю заново")
                    transport = connect()
                    try {
                        transport.send(payload)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        runCatching { transport.close() }
                        throw RecoverableException(false, "ТТК: запрос не отправлен: ${e.message}")
                    }
                }

                val reply = awaitReply(transport, sid, requestKind, requestSeq, inactivityTimeout, onRetry)
                return reply
            } finally {
                // Runs on success and on every failure, so the gap always counts from the end of
                // this exchange, including the time spent awaiting the reply.
                nextAllowedAt = clock()
            }
        }
    }

    /**
     * Cancellation passes through unchanged so coroutine cancellation still works; every other
     * open error becomes a RecoverableException with requestAccepted false.
     */
    private suspend fun connect(): Transport {
        try {
            return channel.open(slot, 15_000L, terminalId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw RecoverableException(
                false,
                "нет связи с терминалом $terminalId:$slot: ${e.message}",
            )
        }
    }

    private suspend fun awaitReply(
        transport: Transport,
        expectedSid: String,
        expectedRequestKind: String,
        expectedSeq: String,
        inactivityTimeout: () -> Unit,
        onRetry: (String) -> Unit,
    ): TerminalReply {
        // The callback runs once, before the first read, not on each timeout.
        inactivityTimeout()
        // The deadline is checked only between frames, so a blocked read can run past it by up to
        // the current inactivity limit.
        val deadline = clock() + OVERALL_TIMEOUT_MS
        val reader = FrameReader(transport)
        var inactivityLimit = INACTIVITY_TIMEOUT_MS
        try {
            try {
                while (true) {
                    if (clock() > deadline) {
                        throw RecoverableException(true, "ТТК: операция идёт дольше ${OVERALL_TIMEOUT_MS / 1000} с")
                    }
                    // Null means nothing arrived within inactivityLimit or a frame stalled
                    // mid-read; both report a timeout with requestAccepted true.
                    val frame = readFrame(reader, inactivityLimit)
                        ?: throw RecoverableException(true, "ТТК: терминал не ответил за ${inactivityLimit / 1000} с")

                    // Only status 151 frames are examined; status 150 frames and the status-0
                    // result of an unparsable frame are dropped.
                    if (frame.status != STATUS_PROGRESS) continue

                    if (frame.findString(155) != null) {
                        val sourceSystem = frame.findText(129)

                        // A reply counts only if it matches the sent request's ids
                        val systemMatch = sourceSystem.isEmpty() || sourceSystem == expectedSid
                        val kindMatch = frame.findString(130) == null || frame.findText(130) == expectedRequestKind
                        // Missing ids count as matching; sequence numbers compare without leading
                        // zeros, so a reply "0007" matches a request sent as "7".
                        val seqMatch = frame.findString(131) == null ||
                            frame.findText(131).trimStart('0') == expectedSeq.trimStart('0')
                        if (systemMatch && kindMatch && seqMatch) {
                            runCatching { transport.close() }
                            return frame
                        }
                        logger("ТТК: чужой ответ $sourceSystem/${frame.findText(131)} пропущен")
                        continue
                    }

                    // A frame whose tag 129 reads INF is an announcement rather than a reply: a
                    // note in tag 8049 goes to onRetry, and tag 8060 gives a count of seconds.
                    if (frame.findText(129) == FNS_INFO && frame.findString(155) == null) {
                        val seconds = frame.findText(8060).toLongOrNull()
                        val note = frame.findText(8049)
                        note.takeIf { it.isNotEmpty() }?.let { onRetry(it) }

                        // Zero aborts; a missing or non-numeric count is null and falls through to
                        // the limit below.
                        if (seconds == 0L) {
                            throw RecoverableException(
                                true,
                                "ТТК: терминал прервал операцию" + if (note.isNotEmpty()) " ($note)" else "",
                            )
                        }

                        // The terminal announced how long it will keep working; wait for it with a margin
                        val seconds2 = seconds
                        val wait = if (seconds2 != null) SERVER_TIMEOUT_MARGIN_MS + seconds2 * 1000 else INACTIVITY_TIMEOUT_MS
                        // Example: 120 s gives 5 000 + 120 000 = 125 000 ms; 30 s gives 35 000,
                        // raised to the 90 000 floor; a null count gives 10 000, also raised to 90
                        // 000. The new limit applies to all later reads.
                        inactivityLimit = maxOf(wait, 90_000L)
                    }
                }
            } catch (e: ConnectionLostException) {
                throw RecoverableException(true, "ТТК: связь оборвалась: ${e.message}")
            }
        } catch (e: Throwable) {
            // Also catches the RecoverableExceptions thrown above and cancellation, so the
            // transport is closed before any error propagates unchanged.
            runCatching { transport.close() }
            throw e
        }
    }

    /**
     * Null means a read timed out; bytes that arrived but do not parse give a TerminalReply with status
     * 0 and no items.
     */
    private suspend fun readFrame(request: FrameReader, timeoutMs: Long): TerminalReply? {
        // Only the first byte waits for the caller's limit; once a frame has started, each later
        // read gets READ_TIMEOUT_MS.
        val hi = request.readByte(timeoutMs)
        if (hi < 0) return null
        val lo = request.readByte(READ_TIMEOUT_MS)
        if (lo < 0) return null
        val expected = (hi shl 8) or lo
        val rest = request.readBytes(expected, READ_TIMEOUT_MS) ?: return null
        val bytes = byteArrayOf(hi.toByte(), lo.toByte()) + rest

        // Frame: 2-byte length, status byte (150 or 151), 0xF2 marker, then BER-TLV items
        var frame: TerminalReply? = null
        if (bytes.size >= 4) {
            val length = ((bytes[0].toInt() and 0xff) shl 8) or (bytes[1].toInt() and 0xff)
            if (length >= 2 && bytes.size >= length + 2) {
                val status = bytes[2].toInt() and 0xff
                if ((status == 150 || status == STATUS_PROGRESS) && (bytes[3].toInt() and 0xff) == 0xF2) {
                    val body = bytes.copyOfRange(4, length + 2)
                    val items = ArrayList<TlvItem>()
                    var pos = 0
                    while (pos < body.size) {
                        var cursor = pos + 1
                        val first = body[pos]
                        // Tag bytes are packed big-endian into an Int, so 0x9F 0x1A becomes tag
                        // 0x9F1A.
                        var tag = first.toInt() and 0xff
                        // Multi-byte tag: continuation bytes have the high bit set
                        if ((first.toInt() and 0x1f) == 0x1f) {
                            while (cursor < body.size) {
                                val next = body[cursor]
                                cursor++
                                tag = (tag shl 8) or (next.toInt() and 0xff)
                                if ((next.toInt() and 0x80) == 0) break
                            }
                        }
                        // A tag with no length byte after it ends parsing.
                        if (cursor >= body.size) break
                        val lengthByte = body[cursor]
                        cursor++
                        var valueLength = lengthByte.toInt() and 0xff
                        // Long form: low bits give the number of following length bytes
                        if ((lengthByte.toInt() and 0x80) != 0) {
                            val count = lengthByte.toInt() and 0x7f
                            // Only one to three length bytes are accepted; for example, 0x82 0x01
                            // 0x2C gives a 300-byte value.
                            if (count == 0 || count > 3) break
                            val end = cursor + count
                            if (end > body.size) break
                            valueLength = 0
                            for (k in 0 until count) {
                                valueLength = (valueLength shl 8) or (body[cursor + k].toInt() and 0xff)
                            }
                            cursor = end
                        }
                        pos = cursor + valueLength
                        // A value overrunning the body stops parsing, but items already decoded
                        // are kept, so a truncated body still yields a partial TerminalReply.
                        if (pos > body.size) break
                        items.add(TlvItem(tag, body.copyOfRange(cursor, pos)))
                    }
                    frame = TerminalReply(status, items)
                }
            }
        }
        if (frame == null) {
            val message = "ТТК: кадр не разобран ($expected байт)"
            logger(message)
            // The placeholder has status 0, so awaitReply skips it and keeps reading instead of
            // failing.
            return TerminalReply(0, emptyList())
        }
        return frame
    }

    /**
     * All durations are in milliseconds.
     */
    private companion object {
        const val READ_TIMEOUT_MS = 5_000L
        const val INACTIVITY_TIMEOUT_MS = 10_000L
        const val OVERALL_TIMEOUT_MS = 300_000L
        const val SERVER_TIMEOUT_MARGIN_MS = 5_000L
        const val STATUS_PROGRESS = 151
        const val FNS_INFO = "INF"
    }
}
