package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.Json

/**
 * The kiosk's local till, as KioskViewModel builds it for the session: the settings, the register
 * and pin-pad connections (ConnectionManager), the sale journal and the till-command journal
 * (files/local-till/journal and /commands), the scope its work runs in, and the clock of each
 * journal (the first commit's RetryPolicy kinds 9 and 10, in the slot where PaymentProcessor's
 * core takes its clock). The printer's register link (KioskPrinterManager.printPhoto) prints through
 * it on the connected register. Its PaymentProcessor sells on that register and the connected
 * pin-pad, with the till profile the setup saved (TillSettings), journaling each sale in [journal].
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

    /**
     * The till's sale runner: the register and the pin-pad ConnectionManager holds, no bridge, no
     * cloud register. Built with the till, it first settles the sales a restart interrupted
     * (recoverPendingSales).
     */
    val processor: PaymentProcessor = run {
        val register = FiscalRegister(connectionManager)
        val terminal = CardTerminal(connectionManager)
        val kiosk = KioskContext(TillSettings(store))
        PaymentProcessor(
            register, terminal, journal, kiosk, scope, clock, { RemoteLogger.logLine("till", it.toString()) }, 60_000L,
            listOf(500L, 1_000L), register, kiosk, 60_000L, 500L, 4_000L, 10_000L, Mutex(), 2_000L, kiosk, { null },
            Json { ignoreUnknownKeys = true }, { null }, clock, terminal, 3_000L, 5_000L, LinkedHashMap(), NoCloudRegister,
            register, 1_000L,
        ).also { processor -> scope.launch { processor.recoverPendingSales() } }
    }

    /** The connected register's picture width in dots; null without a register. */
    suspend fun printWidth(): Int? = connectionManager.usbConnectionFlow.value?.pictureWidth()

    /** A non-fiscal picture on the connected register. */
    suspend fun printImage(bitmap: PictureParams) {
        val register = connectionManager.usbConnectionFlow.value ?: throw IllegalStateException(statusMessage)
        register.printPicture(bitmap)
    }
}
