/*
 * Reads the pin-pad's answer items: the slip or report lines (one item each) and the amount in
 * minor units.
 */
package unnamed

object BoundsUtils {
    /** Tag of a slip or report line. */
    const val LINE_TAG = 0x9C

    fun tlvList(data: ByteArray): List<String> =
        (FrameUtils.parseTlvs(data) as List<TlvItem>).filter { it.tag == LINE_TAG }.map { it.value.decodeToString() }

    fun amount(text: String): Long? = text.trim().toLongOrNull()
}
