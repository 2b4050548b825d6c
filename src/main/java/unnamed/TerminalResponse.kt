/*
 * The pin-pad's answer to one command (MsbTransport.exchange): the completion code, or null when
 * the answer carried none, and the data: FF FE and BER-TLV items (FrameUtils.parseTlvs).
 */
package unnamed

class TerminalResponse(val code: Int?, val data: ByteArray) {
    /** The text of the first item with [tag]; empty when there is none. */
    fun tlv(tag: Int): String {
        val items = FrameUtils.parseTlvs(data) as List<TlvItem>
        return items.firstOrNull { it.tag == tag }?.value?.decodeToString() ?: ""
    }
}

/** One BER-TLV item. */
class TlvItem(val tag: Int, val value: ByteArray)

/** The pin-pad's answer to GETREADY: its state byte (0 = ready). */
class ReadyState(val status: Int)

fun formatStatus(status: Int): String = if (status == 0) "готов" else String.format("0x%02X", status)
