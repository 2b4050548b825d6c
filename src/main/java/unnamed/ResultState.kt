/*
 * The kind of a refused payment-processor request (ApiRequestException.code), written from its
 * callers: the four kinds the processor throws, and the raw value its message starts with.
 */
package unnamed

enum class ResultState(@JvmField val rawValue: String) {
    BUSY("busy"),
    CONFLICT("conflict"),
    NOT_FOUND("not_found"),
    NOT_READY("not_ready"),
}
