package unnamed

/** One DER element's header: its tag, where it starts, where its content starts and where it ends. */
class DerHeader(@JvmField val tag: Int, @JvmField val start: Int, @JvmField val contentStart: Int, @JvmField val end: Int)

/** Reads DER element headers (one-byte tag, definite length), as PinningTrustManager walks a certificate. */
object DerParser {
    /** The header of the element at [offset], or null when it is malformed or runs past [bytes]. */
    @JvmStatic
    fun readHeader(offset: Int, bytes: ByteArray): DerHeader? {
        if (offset < 0 || offset + 2 > bytes.size || bytes[offset].toInt() and 0x1f == 0x1f) return null
        var pos = offset + 1
        val first = bytes[pos++].toInt() and 0xff
        var length = first.toLong()
        if (first >= 0x80) {
            val count = first and 0x7f
            if (count == 0 || count > 4 || pos + count > bytes.size) return null
            length = 0L
            repeat(count) { length = (length shl 8) or (bytes[pos++].toLong() and 0xff) }
        }
        val end = pos + length
        return if (end > bytes.size) null else DerHeader(bytes[offset].toInt() and 0xff, offset, pos, end.toInt())
    }
}
