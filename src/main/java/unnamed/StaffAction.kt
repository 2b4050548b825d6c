/*
 * Runs one cash-session action as a suspend lambda, chosen by caseIndex. Cases 8 to 10 wrap a
 * fresh instance set to case 2, 0 or 1 inside a labelled runShiftAction or runAction, so those
 * inner cases do the actual work. The remaining cases call the session directly.
 */
package unnamed

import java.util.UUID
import kotlinx.coroutines.launch

/**
 * caseIndex of 12 or more, and any negative value, reaches syncPending.
 */
class StaffAction(
    private val session: KioskDevice,
    private val caseIndex: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // A state code of 0 counts as already closed and returns a message without calling
                // closeShift.
                if (session.register.fetchShift().state == 0) {
                    return "смена уже закрыта"
                }
                return session.closeShift("manual")
            }
            1 -> {
                val queue = session.register.ofdState()
                // Stores the queue on the session before showing it, even when it is null.
                session.ofdQueue = queue
                session.showOfdQueue(queue)
                return if (queue == null) "касса не сообщает очередь ОФД" else OfdQueueText.describe(queue)
            }
            2 -> {
                return session.openShift("manual")
            }
            3 -> {
                // runCatching catches any exception from building the key or from closeDay and
                // returns it as a failed Result instead of throwing.
                val result = runCatching {
                    val suffix = UUID.randomUUID().toString()
                    val raw = "closeday:$suffix"
                    // Replaces unsafe characters with "-", then cuts the result to 80 characters.
                    val sanitized = IdempotencyKeys.unsafeChars.replace(raw, "-")
                    val truncated = TextLimits.truncate(80, sanitized)
                    // If truncation leaves nothing, the fixed key "closeday" is used.
                    val key = if (truncated.isEmpty()) "closeday" else truncated
                    session.cardTerminal.closeDay(key)
                }
                // Refresh the session only after the day was closed successfully.
                if (result.isSuccess) {
                    // The refresh is launched in the session scope and not awaited, so invoke
                    // returns before it finishes.
                    session.scope.launch(block = SessionRefresh(session))
                }
                return result
            }
            4 -> {
                return session.runAction("Найти кассу", SessionTask(session, 6))
            }
            5 -> {
                return session.runAction("Найти терминал", DeviceTask(session, 1))
            }
            6 -> {
                return session.runAction("Устройства", DeviceTask(session, 0))
            }
            7 -> {
                return session.refreshStatus()
            }
            8 -> {
                return session.runShiftAction("Открыть смену", StaffAction(session, 2))
            }
            9 -> {
                return session.runShiftAction("Закрыть смену", StaffAction(session, 0))
            }
            10 -> {
                return session.runAction("Очередь ОФД", StaffAction(session, 1))
            }
            11 -> {
                return session.runAction("Отправить в ОФД", SessionTask(session, 7))
            }
            else -> {
                return session.syncPending()
            }
        }
    }
}
