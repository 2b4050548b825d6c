package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json

/**
 * The kiosk's local till, as KioskViewModel builds it for the session: the settings, the register
 * and pin-pad connections (ConnectionManager), the sale journal and the till-command journal
 * (files/local-till/journal and /commands), the scope its work runs in, and the clock of each
 * journal (in the slot where PaymentProcessor's
 * core takes its clock). The printer's register link (KioskPrinterManager.printPhoto) prints through
 * it on the connected register. It is also what the device settings screen manages (the code's
 * AutoShiftManager/DeviceRepository): the till transport, the links, the shift (opened and closed on
 * the register, closed by itself after the working hours or the config's close time), OFD and journal.
 * Its PaymentProcessor sells on that register and the connected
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
    fun connectionType(): TransportMode = activeTransport()

    /** The kiosk's config (name, VAT, working hours, auto shift) as the bound session's runtime holds it. */
    @JvmField val kioskSettings = MutableStateFlow<KioskSettings?>(null)
    private val transport = MutableStateFlow(
        TransportMode.entries.firstOrNull { it.name.lowercase() == store.get("android.local_till.transport") } ?: TransportMode.AUTO)
    private val links = MutableStateFlow(LinkStateValue())

    /** The connected register (the shift's and the sales'). */
    @JvmField val register = FiscalRegister(connectionManager)

    /** The connected pin-pad; its close of day is the shift close's settlement. */
    @JvmField val cardTerminal = CardTerminal(connectionManager)

    private val cashier = kioskSettings.map { it?.name ?: "" }.stateIn(scope, SharingStarted.Eagerly, "")
    private val vat = kioskSettings.map { k -> VatRate.entries.firstOrNull { it.code == k?.fiscal?.vat } }.stateIn(scope, SharingStarted.Eagerly, null)
    private val shift = kioskSettings.map { autoShift(it) }.stateIn(scope, SharingStarted.Eagerly, autoShift(null))

    fun transportMode(): StateFlow<TransportMode> = transport
    fun cashierName(): StateFlow<String> = cashier
    fun vatSetting(): StateFlow<VatRate?> = vat
    fun linkState(): StateFlow<LinkStateValue> = links
    fun shiftState(): StateFlow<TillAutoShift> = shift

    /** Auto: as the kiosk's till mode in the cabinet (own till: the local register). */
    fun activeTransport(): TransportMode = when (transport.value) {
        TransportMode.AUTO -> if (kioskSettings.value?.tillMode == KioskTillMode.OWN_TILL) TransportMode.LOCAL_USB else TransportMode.BRIDGE
        else -> transport.value
    }

    fun setTransportMode(mode: TransportMode) {
        store.set("android.local_till.transport", mode.name.lowercase())
        transport.value = mode
    }

    fun autoShift(k: KioskSettings?) = TillAutoShift(k?.autoShift?.openEnabled ?: false, k?.autoShift?.closeEnabled ?: false,
        k?.autoShift?.closeAt ?: "", k?.timezone ?: "UTC",
        k?.openHours?.takeIf { k.autoShift.byOpenHours }?.let { WorkingHours(it, k.timezone) })

    /** Reads the links again: the register and its shift, the pin-pad, this tablet's addresses, the OFD queue. */
    suspend fun refreshLinks(): String {
        val register = connectionManager.usbConnectionFlow.value
        val shift = register?.runCatching { shiftInfo() }?.getOrNull()
        val ofd = register?.runCatching { ofdState() }
        links.value = LinkStateValue(links.value.busy,
            register?.let { "Касса: ${it.deviceName} ${it.deviceId}" + (shift?.let { s -> " · смена ${s.shiftNumber} " + (if (s.status == 0) "закрыта" else "открыта") } ?: "") } ?: "",
            connectionManager.terminalFlow.value?.let { "Терминал: ${(it as? PaymentDriver)?.driver ?: it}" } ?: "",
            connectionManager.getLocalIpAddresses().joinToString(", ").let { if (it.isEmpty()) "" else "Сеть: $it" },
            ofd?.getOrNull()?.let { OfdQueueText.describe(it) } ?: "",
            ofd?.exceptionOrNull()?.message ?: "")
        return links.value.let { listOf(it.cashRegisterLine(), it.terminalLine(), it.networkLine()).filter(String::isNotBlank).joinToString("\n") }
    }

    private fun requireRegister(): FiscalDriver = connectionManager.usbConnectionFlow.value ?: throw IllegalStateException(SetupStrings.registerFallback())

    suspend fun findRegister(): String = connectionManager.searchRegister().joinToString("\n").also { refreshLinks() }
    suspend fun findTerminal(): String = connectionManager.searchTerminal().joinToString("\n").also { refreshLinks() }
    suspend fun describeDevices(): String = requireRegister().describe().joinToString("\n")
    suspend fun refreshStatus(): String = refreshLinks()
    suspend fun sendOfd(): String = requireRegister().ofdExchange()?.let { OfdQueueText.describe(it) }.orEmpty().also { refreshLinks() }
    /** The sale journal's entries (order ids), newest last. */
    fun recentSales(): List<String> = journal.listOrderIds().map { it.toString() }
    suspend fun syncPending(): String = "Журнал: ${recentSales().size}"

    /** The register's OFD queue as last read (StaffAction 1), shown on the OFD line. */
    var ofdQueue: OfdQueueState? = null

    fun showOfdQueue(queue: OfdQueueState?) {
        links.value = links.value.copy(ofd = queue?.let { OfdQueueText.describe(it) } ?: "")
    }

    /** A staff action of the device screen (StaffAction): the links are busy while it runs. */
    suspend fun runAction(label: String, task: suspend () -> Any?): String {
        links.value = links.value.copy(busy = true)
        try {
            return task().toString().also { RemoteLogger.logLine("till", "$label: $it") }
        } finally {
            links.value = links.value.copy(busy = false)
        }
    }

    /** A shift action: a closing shows its summary (ShiftClose.buildSummary), then the register's shift is read again. */
    suspend fun runShiftAction(label: String, task: suspend () -> Any?): String =
        runAction(label) { task().let { if (it is ShiftClose) it.buildSummary() else it }.also { refreshLinks() } }

    suspend fun openShift(reason: String): String {
        requireRegister().openShift()
        RemoteLogger.logLine("till", "смена открыта ($reason)")
        return shiftLine()
    }

    /**
     * Closes the shift: the terminal's close of day on the pin-pad, its report printed on the register
     * (skipped for a terminal on the bridge, which closes the day itself), then the Z report.
     */
    suspend fun closeShift(reason: String): ShiftClose {
        val shift = register.fetchShift()
        var slips = emptyList<String>()
        var error: String? = null
        val closeDay = if (connectionManager.terminalLinkFlow.value.link == TerminalKind.BRIDGE) "skipped" else try {
            slips = cardTerminal.closeDay("closeday:${shift.serial}:${shift.shiftNumber}")
            register.printSlip(slips)
            "ok"
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error = e.message ?: e.toString()
            "failed"
        }
        register.zReport()
        return ShiftClose(slips, error, shift.shiftNumber, register.lastDocument(), closeDay, 0, null)
            .also { RemoteLogger.logLine("till", it.buildSummary() + " ($reason)") }
    }

    private suspend fun shiftLine(): String {
        refreshLinks()
        val shift = requireRegister().shiftInfo() ?: return ""
        return "Смена ${shift.shiftNumber}: " + (if (shift.status == 0) "закрыта" else "открыта") + " · чек ${shift.receipt}"
    }

    /**
     * Closes an open shift (closeShift) once the last close of the working hours (or the config's close time) has
     * passed, once for each close; the close done is kept under android.local_till.auto_closed.
     */
    suspend fun autoCloseIfDue(): Boolean {
        val due = autoShift(kioskSettings.value).findNextClose(Clock.System.now()) ?: return false
        val at = (due.second as kotlinx.datetime.Instant).toEpochMilliseconds()
        if (register.isUnavailable()) return false
        if ((store.get("android.local_till.auto_closed")?.toLongOrNull() ?: 0L) >= at) return false
        if (register.shiftInfo()?.status == 0) return false
        closeShift("auto")
        store.set("android.local_till.auto_closed", at.toString())
        refreshLinks()
        return true
    }

    init {
        scope.launch {
            while (true) {
                runCatching { autoCloseIfDue() }
                delay(60_000)
            }
        }
    }

    /** Why the register cannot print: blank while one is connected. */
    val statusMessage: String
        get() = if (connectionManager.usbConnectionFlow.value == null) SetupStrings.registerFallback() else ""

    /**
     * The till's sale runner: the register and the pin-pad ConnectionManager holds, no bridge, no
     * cloud register. Built with the till, it first settles the sales a restart interrupted
     * (recoverPendingSales).
     */
    val processor: PaymentProcessor = run {
        val terminal = cardTerminal
        val kiosk = KioskContext(TillSettings(store))
        PaymentProcessor(
            register, terminal, journal, kiosk, scope, clock, { RemoteLogger.logLine("till", it.toString()) }, 60_000L,
            listOf(500L, 1_000L), register, kiosk, 60_000L, 500L, 4_000L, 10_000L, Mutex(), 2_000L, kiosk, { null },
            Json { ignoreUnknownKeys = true }, { null }, clock, terminal, 3_000L, 5_000L, LinkedHashMap(), NoCloudRegister,
            register, 1_000L,
        ).also { processor -> scope.launch { processor.recoverPendingSales() } }
    }

    /** The sale engine's ledger of this till's sales (kiosk.engine.sales), as the sale commands read them. */
    val sales: SalesLedger = SalesLedger(store) { clock() }

    /** The connected register's picture width in dots; null without a register. */
    suspend fun printWidth(): Int? = connectionManager.usbConnectionFlow.value?.pictureWidth()

    /** A non-fiscal picture on the connected register. */
    suspend fun printImage(bitmap: PictureParams) {
        val register = connectionManager.usbConnectionFlow.value ?: throw IllegalStateException(statusMessage)
        register.printPicture(bitmap)
    }
}

/** What the device settings screen shows of the links; busy while an action runs. */
data class LinkStateValue(
    @JvmField val busy: Boolean = false, val register: String = "", val terminal: String = "", val network: String = "",
    val ofd: String = "", @JvmField val ofdError: String = "",
) {
    fun cashRegisterLine() = register
    fun terminalLine() = terminal
    fun networkLine() = network
    fun ofdSummary() = ofd
}
