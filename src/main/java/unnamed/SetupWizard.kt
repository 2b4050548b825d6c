/*
 * What the till setup wizard (SetupController, job 9) names, written from its calls: the saved
 * outcome, the rows and results it shows, its texts, the bridge it pairs with (the other bridge
 * version's calls, passed in), Quick Resto (TableOrderApi), and the own till (SetupRepository, which
 * the code also calls MultiTypeHolder): ConnectionManager's register and pin-pad search on the
 * session's KioskDevice, and the kiosk's VAT on the server.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException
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
    isSaving: Boolean = this.isSaving, vatError: String? = this.vatError,
) = KioskSetupState(
    pending, step, ownTillAvailable, isSearching, notFound, bridges, isConnecting, hostError, bridgeHost, checks, isReady,
    quickRestoHosts, quickRestoHost, register, terminal, print, printDetail, autoShift, cashier, vat,
    vatAsked || step == ScreenMode.LOCAL_VAT, isSaving, vatError,
)

enum class PrintStatus { NOT_RUN, PRINTING }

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
class SetupRepository(private val device: KioskDevice, private val api: ServerApi) {
    val transport = TransportController(device.store)

    suspend fun register(): DeviceResult {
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

    /** The kiosk's VAT as the server's config holds it (fiscal.vat); null while unset or the server cannot be asked. */
    suspend fun getCurrentSession(): VatRate? = try {
        api.getKioskSettings().fiscal.vat?.let { code -> VatRate.entries.firstOrNull { it.code == code } }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }

    /** Sends the VAT with PUT /kiosk/fiscal; the server echoes the code it stored. */
    suspend fun saveVatRate(vat: VatRate) {
        check(api.setFiscalVat(vat) == vat.code) { "KIOSK_FISCAL_VAT_NOT_SAVED" }
    }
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
    fun cashierLabel() = "НДС"
    fun unknownCashier() = "не задан"
    fun vatNotSaved() = "НДС не сохранён"
    fun linkLabel() = "Связь с мостом"
    fun bridgeUnreachable() = "Мост не отвечает"
    fun bridgeNotLinked() = "Мост не связан с кассой"
    fun photoLabel() = "Фото блюд"
    fun fiscalLabel() = "Фискальный регистратор"
    fun cardLabel() = "Оплата картой"
    fun summaryTitle() = "Своя касса настроена"
    fun summarySubtitle() = "Киоск будет пробивать чеки на своей кассе"
}
