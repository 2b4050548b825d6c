package unnamed

/** How the TLS policy treats a violation: not at all, reported only, or blocked. */
enum class PinningMode { OFF, REPORT, ENFORCE }
