/*
 * What the till setup wizard (SetupController) names, written from its calls: the saved
 * outcome, the rows and results it shows, its texts, the bridge it pairs with (the other bridge
 * version's calls, passed in), Quick Resto (TableOrderApi), and the own till (SetupRepository, which
 * the code also calls MultiTypeHolder): ConnectionManager's register and pin-pad search on the
 * session's KioskDevice, and the kiosk's VAT on the server.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable

@Serializable
enum class TillOption { WINDOWS, QUICK_RESTO, NONE }

/** Saved under kiosk.setup.<identity>.v1; finished is the checklist's pending flag. */
@Serializable
data class SetupSettings(val finished: Boolean, val mode: TillMode?, val option: TillOption?, val host: String?)

/** Kotlin's named copy of the Java state, as SetupController calls it; entering LOCAL_VAT marks the VAT as asked. */
fun KioskSetupState.copy(
    step: ScreenMode = this.step, isSearching: Boolean = this.isSearching, notFound: Boolean = this.notFound,
    bridges: List<Any?> = this.bridges, isConnecting: Boolean = this.isConnecting, hostError: String? = this.hostError,
    bridgeHost: String? = this.bridgeHost, checks: List<Any?> = this.checks, isReady: Boolean = this.isReady,
    quickRestoHosts: List<Any?> = this.quickRestoHosts, quickRestoHost: String? = this.quickRestoHost,
    register: DeviceResult? = this.register, terminal: DeviceResult? = this.terminal, vat: VatRate? = this.vat,
    isSaving: Boolean = this.isSaving, vatError: String? = this.vatError, print: PrintStatus = this.print, printDetail: String? = this.printDetail,
) = KioskSetupState(
    pending, step, ownTillAvailable, isSearching, notFound, bridges, isConnecting, hostError, bridgeHost, checks, isReady,
    quickRestoHosts, quickRestoHost, register, terminal, print, printDetail, autoShift, cashier, vat,
    vatAsked || step == ScreenMode.LOCAL_VAT, isSaving, vatError,
)

enum class PrintStatus { NOT_RUN, PRINTING, OK, FAILED }

enum class CheckKind { LINK, PHOTO, FISCAL, CARD }

enum class ItemStatus { OK, WAITING, PROBLEM }

data class CheckItem(val kind: CheckKind, val status: ItemStatus, val label: String, val detail: String?)

data class DeviceFact(val label: String, val style: Int, val value: String)

/** A register or pin-pad search: the last line on success, the search's lines otherwise. */
data class DeviceResult(
    @JvmField val ok: Boolean,
    @JvmField val message: String = "",
    @JvmField val fallback: String = "",
    @JvmField val facts: List<DeviceFact> = emptyList(),
)

data class DiscoveredBridge(val name: String, val address: String, val fiscalReady: Boolean)

data class BridgeChoice(val address: String, val name: String, val fiscalReady: Boolean)

data class BridgeFeature(val ok: Boolean, val detail: String?, val error: String?)

data class BridgeStatus(val linked: Boolean, val features: Map<String, BridgeFeature>, val card: BridgeFeature?)

/** The bridge's pairing and setup calls. */
interface BridgeDispatcher {
    suspend fun pair(address: String, token: String): Boolean
    suspend fun status(address: String): BridgeStatus?
    suspend fun configure(address: String, token: String): BridgeStatus?
    suspend fun retryPhoto(address: String, token: String): BridgeStatus?
}

/**
 * The session's wizard (KioskSession.setup) for this kiosk's environment: Quick Resto on the bridge
 * search's networks, found bridges by their status, the bridge host kept as BridgeDiscovery keeps it,
 * the server's till secret, and the own till on [device] with the kiosk's receipt [printer]. SETUP shows
 * while nothing is saved (the outcome is null).
 */
internal fun KioskSession.buildSetup(store: PreferenceStore, device: KioskDevice?, printer: KioskPrinterManager?) {
    val client = BridgeClient()
    val scanner = BridgeScanner(store, client)
    val bridge = BridgeSetup(client)
    val wizard = SetupController(
        store, config.environment.name.lowercase(), scope,
        TillRepository(TableOrderApi()) { scanner.candidates().map { it.substringBeforeLast('.') }.distinct() },
        { scanner.probe { client.fetchStatus(it) }.map { DiscoveredBridge(it.build, it.host, it.isFiscalReady) } },
        bridge, { BridgeDiscovery(store) { emptyMap() }.setHost(it) }, { api.getTillBridgeSecret() },
        null, null, bridge, { true }, device?.let { SetupRepository(it, api, printer) },
    )
    setup = wizard
    scope.launch { wizard.outcome.collect { setupPending.value = it == null } }
}

/**
 * The bridge calls on the tree's bridge client: the till secret paired, the bridge's setup signed with
 * it (POST /setup), its unsigned status (GET /status); its roles are the checklist's features.
 */
class BridgeSetup(private val client: BridgeClient) : BridgeDispatcher {
    override suspend fun pair(address: String, token: String) = client.pair(address, token, 9102)
    override suspend fun status(address: String) = client.getStatus(address, 9102).checks()
    override suspend fun configure(address: String, token: String) = client.setup(address, SharedKeyAuth(token), 9102)?.checks()
    override suspend fun retryPhoto(address: String, token: String) = configure(address, token)

    private fun StatusResponse.checks() = BridgeStatus(
        pairing?.paired == true,
        roles.mapValues { BridgeFeature(it.value.ready, it.value.detail, it.value.error) },
        card?.let { BridgeFeature(it.ready, it.detail, it.error) },
    )
}

/** Quick Resto on the LAN (TableOrderApi): a host counts when it gives its access level; found by a scan of [subnets] for its port. */
internal class TillRepository(private val api: TableOrderApi, private val subnets: () -> List<String>) {
    suspend fun connect(host: String): Boolean = try {
        api.getAccessLevel(host)
        true
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        false
    }

    suspend fun findQuickRestoHosts(): List<String> = SubnetScanner(32).scan(8181, subnets()).filter { connect(it) }
}

enum class TransportMode { AUTO, BRIDGE, LOCAL_USB }

/** Keeps the till transport the setup chose in the kiosk's settings. */
class TransportController(private val store: PreferenceStore) {
    fun leaveDiscovery(mode: TransportMode) = store.set("android.local_till.transport", mode.name.lowercase())
}

/** The kiosk's own register and pin-pad (KioskDevice) and the server's till profile and VAT. */
class SetupRepository(@JvmField val session: KioskDevice, private val api: ServerApi, private val printer: KioskPrinterManager? = null) {
    private val device = session
    val transport = TransportController(device.store)

    /** The register search, after the kiosk's settings (VAT, cashier, auto shift) are read into the device. */
    suspend fun register(): DeviceResult {
        refreshSettings()
        val log = device.connectionManager.searchRegister()
        val driver = device.connectionManager.usbConnectionFlow.value
            ?: return DeviceResult(false, fallback = log.joinToString("\n"))
        return DeviceResult(true, log.last().trim(), facts = listOf(DeviceFact(SetupStrings.registerLabel(), 0, driver.deviceName)))
    }

    suspend fun registerTerminal(): DeviceResult {
        val log = device.connectionManager.searchTerminal()
        if (device.connectionManager.terminalFlow.value == null) return DeviceResult(false, fallback = log.joinToString("\n"))
        return DeviceResult(true, log.last().trim())
    }

    /** The kiosk's settings from the server into the device (they stay as they were when the server cannot be asked). */
    suspend fun refreshSettings() {
        try {
            device.kioskSettings.value = api.getKioskSettings()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            RemoteLogger.logLine("setup", "settings: " + e.message)
        }
    }

    /** The kiosk's VAT as the server's config holds it (fiscal.vat); null while unset or not read. */
    fun currentVat(): VatRate? =
        device.kioskSettings.value?.fiscal?.vat?.let { code -> VatRate.entries.firstOrNull { it.code == code } }

    /** The till's auto shift in words and its cashier, as the kiosk's settings hold them (the summary). */
    fun shiftStatus(): String? = device.autoShift(device.kioskSettings.value).statusMessage

    fun cashier(): String? = device.kioskSettings.value?.name

    /** A test page on the kiosk's receipt printer (the LAN printer, else the register), as receipts print. */
    suspend fun testPrint() {
        val printer = printer ?: throw IllegalStateException(SetupStrings.printerMissing())
        printer.printPhoto(null, SetupStrings.testPrintTitle(), null, "", listOf(TextNode(false, SetupStrings.testPrintText())))
    }

    /** Sends the VAT with PUT /kiosk/fiscal; the server echoes the code it stored. */
    suspend fun saveVatRate(vat: VatRate) {
        check(api.setFiscalVat(vat) == vat.code) { "KIOSK_FISCAL_VAT_NOT_SAVED" }
        refreshSettings()
    }
}

/** The VAT rates the setup's VAT step offers (the server's plain rates). */
object VatRates {
    @JvmField val supported = listOf(VatRate.NONE, VatRate.S0, VatRate.S5, VatRate.S7, VatRate.S10, VatRate.S20, VatRate.S22)
}

object FormatHelper {
    fun describeVat(vat: VatRate): String = if (vat == VatRate.NONE) "без НДС" else "НДС " + vat.code.removePrefix("vat") + "%"

    fun describeError(error: String?): String = error ?: "Неизвестная ошибка"
}

object SetupStrings {
    fun quickRestoUnreachable() = "Quick Resto не отвечает по этому адресу"
    fun registerFallback() = "Касса не найдена"
    fun terminalFallback() = "Терминал не найден"
    fun registerLabel() = "Касса"
    fun vatLabel() = "НДС"
    fun vatUnset() = "не задан"
    fun vatNotSaved() = "НДС не сохранён"
    fun printerMissing() = "Принтер не найден"
    fun testPrintTitle() = "Тестовая печать"
    fun testPrintText() = "Киоск печатает на этом принтере"
    fun linkLabel() = "Связь с мостом"
    fun bridgeUnreachable() = "Мост не отвечает"
    fun bridgeNotLinked() = "Мост не связан с кассой"
    fun photoLabel() = "Фото блюд"
    fun fiscalLabel() = "Фискальный регистратор"
    fun cardLabel() = "Оплата картой"
    fun summaryTitle() = "Своя касса настроена"
    fun summarySubtitle() = "Киоск будет пробивать чеки на своей кассе"
}
