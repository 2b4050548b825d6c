package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The kiosk's local till, as KioskViewModel builds it for the session: the settings, the register
 * and pin-pad connections (ConnectionManager), the sale journal and the till-command journal
 * (files/local-till/journal and /commands), the scope its work runs in, and the clock of each
 * journal (the first commit's RetryPolicy kinds 9 and 10, in the slot where PaymentProcessor's
 * core takes its clock). The printer's register link (KioskPrinterManager.printPhoto) prints through
 * it on the connected register.
 */
class KioskDevice(
    @JvmField val store: PreferenceStore,
    @JvmField val connectionManager: ConnectionManager,
    @JvmField val journal: JsonLogStore,
    @JvmField val scope: CoroutineScope,
    @JvmField val clock: () -> Long,
    @JvmField val commands: JsonLogStore,
    @JvmField val commandClock: () -> Long,
) {
    /** The till transport the setup chose (TransportController): the bridge unless it chose the local register. */
    fun connectionType(): TransportMode =
        if (store.get("android.local_till.transport") == "local_usb") TransportMode.LOCAL_USB else TransportMode.BRIDGE

    /** Why the register cannot print: blank while one is connected. */
    val statusMessage: String
        get() = if (connectionManager.usbConnectionFlow.value == null) SetupStrings.registerFallback() else ""

    /** The connected register's picture width in dots; null without a register. */
    suspend fun printWidth(): Int? = connectionManager.usbConnectionFlow.value?.pictureWidth()

    /** A non-fiscal picture on the connected register. */
    suspend fun printImage(bitmap: PictureParams) {
        val register = connectionManager.usbConnectionFlow.value ?: throw IllegalStateException(statusMessage)
        register.printPicture(bitmap)
    }
}
