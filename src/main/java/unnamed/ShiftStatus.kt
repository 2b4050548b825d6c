/*
 * The shift model ShiftTransitions works on: the events that move a shift-closing operation on,
 * what a register's shift data says about the shift (ShiftStatus), and whether a register may
 * take a sale on it (RegisterResult).
 */
package unnamed

/** An event of a shift-closing operation; each step of ShiftOperation takes one kind. */
sealed interface ShiftEvent

/** The card terminal's settlement (close day) is done: its report id, operator and time. */
class CloseResult(@JvmField val reportId: String?, @JvmField val operatorId: String?, @JvmField val reportTime: Long?) : ShiftEvent

object SlipPrinted : ShiftEvent

object ZReportPrinted : ShiftEvent

/** The next shift is open; closeAttempts is what the operation records from the opening. */
class ShiftOpened(@JvmField val closeAttempts: Int) : ShiftEvent

class ShiftStateException(message: String) : IllegalStateException(message)

sealed interface ShiftStatus

object NoShiftInfo : ShiftStatus

data class ShiftInProgress(val operation: ShiftOperation) : ShiftStatus

data class ShiftClosed(val shiftNumber: Int) : ShiftStatus

data class ShiftExpired(val shiftNumber: Int, val reason: ExpiryReason) : ShiftStatus

data class ShiftOpenSince(val shiftNumber: Int, val openedAt: Long) : ShiftStatus

enum class ExpiryReason { REGISTER_EXPIRED, OVER_24H, BEFORE_CLOSING }

sealed interface RegisterResult

object RegisterAllowed : RegisterResult

object RegisterInProgress : RegisterResult

object RegisterReopenable : RegisterResult

object RegisterStaleRecoverable : RegisterResult

data class RegisterRejected(val reason: RejectReason) : RegisterResult

enum class RejectReason { REGISTER_SHIFT_CLOSED, REGISTER_SHIFT_STALE, REGISTER_OFFLINE }
