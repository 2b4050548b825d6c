package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * One line of the kiosk log as RemoteLogger builds it and KioskLogCache stores it (one JSON object a
 * line): the time, the log context, the sale/order/device it concerns, the tag and message, a state
 * change with its code and duration, a free-text line's source tag, level and text, and extras.
 */
@Serializable
data class LogEntry(
    @SerialName("ts") @JvmField val timestampMillis: Long,
    @SerialName("time") @JvmField val timestamp: String,
    @SerialName("primary_context") @JvmField val primaryContext: String? = null,
    @SerialName("secondary_context") @JvmField val secondaryContext: String? = null,
    @SerialName("sale_id") @JvmField val saleId: String? = null,
    @SerialName("order_id") @JvmField val orderId: Long? = null,
    @SerialName("device_id") @JvmField val deviceId: Int? = null,
    @SerialName("tag") @JvmField val tag: String,
    @SerialName("message") @JvmField val message: String,
    @SerialName("from") @JvmField val fromState: String? = null,
    @SerialName("to") @JvmField val toState: String? = null,
    @SerialName("code") @JvmField val code: String? = null,
    @SerialName("duration_ms") @JvmField val durationMs: Long? = null,
    @SerialName("source_tag") @JvmField val sourceTag: String? = null,
    @SerialName("level") @JvmField val level: String? = null,
    @SerialName("text") @JvmField val text: String? = null,
    @SerialName("extras") @JvmField val extras: JsonObject? = null,
) {
    companion object {
        /** Absent values are left out of the line. */
        @JvmField
        val json = Json { explicitNulls = false; ignoreUnknownKeys = true }

        /** The "ts" of a stored line, or null when the line is not a log entry. */
        @JvmStatic
        fun parseTimestamp(line: String): Long? =
            try { json.parseToJsonElement(line).jsonObject["ts"]?.jsonPrimitive?.longOrNull } catch (e: Exception) { null }
    }
}
