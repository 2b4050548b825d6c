package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The process's log cache (set once by the first KioskViewModel) and the scope its flush loop runs in. */
object LogCacheHolder {
    @JvmField
    @Volatile
    var instance: KioskLogCache? = null

    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}

/** The log context RemoteLogger stamps on entries whose caller names none: contexts, sale, order, device. */
class LogDefaults {
    @JvmField @Volatile var primaryContext: String? = null
    @JvmField @Volatile var secondaryContext: String? = null
    @JvmField @Volatile var saleId: String? = null
    @JvmField @Volatile var orderId: Long? = null
    @JvmField @Volatile var deviceId: Int? = null

    companion object {
        @JvmField
        val DEFAULTS = LogDefaults()
    }
}

/** Keeps log lines on one line and free of secrets: bearer tokens and demo-link tokens are masked. */
object LogFormatter {
    private val bearer = Regex("(?i)(bearer\\s+)[A-Za-z0-9._~+/=-]+")
    private val demoLink = Regex("/kiosk/demo/links/[^/?#\\s]+")

    @JvmStatic
    fun cleanLine(line: String): String =
        demoLink.replace(bearer.replace(line.replace('\r', ' ').replace('\n', ' '), "$1***"), "/kiosk/demo/links/:token")

    @JvmStatic
    fun cleanEntry(entry: LogEntry): LogEntry =
        entry.copy(
            message = cleanLine(entry.message),
            fromState = entry.fromState?.let(::cleanLine),
            toState = entry.toState?.let(::cleanLine),
            code = entry.code?.let(::cleanLine),
        )
}

/** Log tags as files and exports name them: trimmed, lower case, other than [a-z0-9._-] as '_'. */
object TagNames {
    @JvmStatic
    fun normalize(tag: String): String =
        tag.trim().lowercase().replace(Regex("[^a-z0-9._-]"), "_").ifEmpty { "app" }
}
