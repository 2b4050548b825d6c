package unnamed

/** OTLP log severities: their number and text. */
enum class Severity(@JvmField val number: Int, @JvmField val text: String) {
    TRACE(1, "TRACE"), DEBUG(5, "DEBUG"), INFO(9, "INFO"), WARN(13, "WARN"), ERROR(17, "ERROR"), FATAL(21, "FATAL"),
}

/** One log record for the OTLP export, with the analytics context it was logged in. */
class LogRecord(
    @JvmField val timeUnixNano: String,
    @JvmField val observedTimeUnixNano: String,
    @JvmField val severity: Severity,
    @JvmField val body: String,
    @JvmField val attributes: Map<String, Any> = emptyMap(),
    @JvmField val traceId: String? = null,
    @JvmField val spanId: String? = null,
    @JvmField val flags: Int? = null,
    @JvmField val distinctId: String? = null,
    @JvmField val sessionId: String? = null,
    @JvmField val screenName: String? = null,
    @JvmField val appState: String? = null,
    @JvmField val featureFlags: Collection<String> = emptyList(),
)

/** The logs exporter's settings: the SDK name and version it reports, the project token and the host. */
class LogsConfig(@JvmField val name: String, @JvmField val version: String, @JvmField val token: String, @JvmField val host: String)
