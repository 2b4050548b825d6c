/*
 * What the staff actions of the device screen (StaffAction, on the local till KioskDevice) hand
 * their work to.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Kind 6 searches for the register, 7 sends the OFD queue now. */
class SessionTask(private val session: KioskDevice, private val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = if (kind == 6) session.findRegister() else session.sendOfd()
}

/** Kind 1 searches for the terminal, 0 describes the register. */
class DeviceTask(private val session: KioskDevice, private val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = if (kind == 1) session.findTerminal() else session.describeDevices()
}

/** Reads the links again after a close of day. */
class SessionRefresh(private val session: KioskDevice) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        session.refreshLinks()
    }
}

object OfdQueueText {
    fun describe(queue: OfdQueueState): String = "ОФД: не отправлено ${queue.unsentCount}"
}

object IdempotencyKeys {
    /** What a key may not hold: anything but letters, digits and . _ : - */
    @JvmField val unsafeChars = Regex("[^A-Za-z0-9._:-]")
}

object TextLimits {
    fun truncate(max: Int, text: String): String = text.take(max)
}
