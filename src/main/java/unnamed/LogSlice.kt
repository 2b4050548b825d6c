package unnamed

/** Log lines read from KioskLogCache for a time range: how many, their UTF-8 bytes, and whether older lines were dropped to fit. */
class LogSlice(
    @JvmField val requestedFrom: Long,
    @JvmField val requestedTo: Long,
    @JvmField val lineCount: Int,
    @JvmField val bytes: ByteArray,
    @JvmField val truncated: Boolean,
)
