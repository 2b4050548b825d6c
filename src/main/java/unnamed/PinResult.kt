package unnamed

/** The verdict of one TLS policy check; only MISMATCH_BLOCKED stops the request. */
enum class PinResult { MATCH, NOT_PINNED, MISMATCH_REPORTED, MISMATCH_BLOCKED }
