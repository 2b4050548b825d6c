/*
 * A card terminal's answer as ErrorMapper reads it: the terminal's code and error code, the reason
 * the app gave it, the terminal's message, and whether the bank link was lost.
 */
package unnamed

class Payment(
    @JvmField val code: String? = null,
    @JvmField val reason: String? = null,
    @JvmField val errorCode: String? = null,
    @JvmField val message: String? = null,
    @JvmField val linkLost: Boolean = false,
)

/** How a failed print or receipt may be recovered. */
enum class RecoveryAction { NEEDS_STAFF, TRANSIENT, FINAL }

/** A classified failure: the recovery, its reason ("paper", "port", "shift" ...), a detail and the cause. */
class FailureInfo(
    @JvmField val action: RecoveryAction,
    @JvmField val reason: String,
    @JvmField val detail: String,
    @JvmField val cause: Throwable,
)
