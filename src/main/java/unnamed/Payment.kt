/*
 * A card terminal's answer as ErrorMapper reads it: the terminal's code and error code, the reason
 * the app gave it, the terminal's message, and whether the bank link was lost. A driver fills in
 * the operation as well: RRN, masked card number, amount, date, terminal id, the slip, whether it
 * was approved (success) or declined by the bank; and the authorization code and the register's
 * number that the sale result reports.
 */
package unnamed

data class Payment(
    @JvmField val code: String? = null,
    @JvmField val reason: String? = null,
    @JvmField val errorCode: String? = null,
    @JvmField val message: String? = null,
    @JvmField val linkLost: Boolean = false,
    @JvmField val rrn: String = "",
    @JvmField val cardNumber: String = "",
    @JvmField val amount: Long? = null,
    @JvmField val date: String = "",
    @JvmField val terminalId: String = "",
    @JvmField val amountMinor: Long = 0L,
    @JvmField val rawCode: String? = null,
    @JvmField val slipLines: List<String> = emptyList(),
    @JvmField val errorMessage: String? = null,
    @JvmField val success: Boolean = false,
    @JvmField val declined: Boolean = false,
    @JvmField val authCode: String = "",
    @JvmField val ecrNumber: String = "",
    @JvmField val cashier: String = "",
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
