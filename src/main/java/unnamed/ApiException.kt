package unnamed

import kotlinx.serialization.json.JsonObject

/** A reply of 400 or more from the kiosk API: its status, the error code and message, and the details' reason. */
class ApiException(
    @JvmField val status: Int,
    @JvmField val code: String,
    message: String,
    @JvmField val reason: String?,
    @JvmField val details: JsonObject?,
) : Exception(message) {
    val statusCode: Int get() = status
}
