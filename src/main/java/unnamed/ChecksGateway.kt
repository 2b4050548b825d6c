/*
 * Gathers till and bridge status for the kiosk and routes order actions to a payment handler. The
 * status methods read the setup's Quick Resto host, the own till's register link and the stored
 * bridge host, and return null when a precondition is missing. open forwards to pickDelegate, which
 * tries the POS, own-card and bridge routes in that order (each while the staff sheet's switch for
 * it is on) before falling back. Status failures become a pair with a null status, while
 * cancellation is rethrown. Mended to this build: the session's till is KioskDevice and its setup,
 * the bridge's status is BridgeClient's (another version's session members and bridge pairing are in
 * no file); the POS and bridge handlers are the till route sales (QuickRestoSale, BridgeCardSale).
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class ChecksGateway(private val app: KioskSession) {
    suspend fun getTerminalState(): QuickRestoStatus? {
        val session = app
        // Without a Quick Resto host in the setup the result is null and the till is not asked.
        val host = session.setup?.loadSettings()?.takeIf { it.option == TillOption.QUICK_RESTO }?.host ?: return null
        val level = try {
            TableOrderApi().getAccessLevel(host)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            null
        }
        // The menu's coverage by name is not known to this build's till client: both counts stay
        // null and the missing list is empty.
        return QuickRestoStatus(
            host,
            level != null,
            level?.isAuthenticated(),
            null,
            null,
            emptyList()
        )
    }

    suspend fun quickRestoStatus(): QuickRestoStatus? = getTerminalState()

    suspend fun fetchHostInfo(): Pair<String, BridgeHealth?>? {
        val session = app
        val till = session.device ?: return null
        // Pairing is tried only when the till currently has its register; a missing till or
        // register also gives null.
        if (till.connectionManager.usbConnectionFlow.value == null) return null
        val rawHost = till.store.get("kiosk.till.bridge.host")
            ?: return Pair("", null)
        val host = rawHost.trim()
        if (host.isEmpty()) return Pair("", null)
        return try {
            val status = bridgeHealth(host)
            Pair(host, status)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops; any other failure keeps the
            // host with a null status.
            throw e
        } catch (t: Throwable) {
            Pair(host, null)
        }
    }

    suspend fun fetchRemoteHostInfo(): Pair<String, BridgeHealth?>? {
        val session = app
        val till = session.device
        // Only a USB-connected local till is skipped; with no local till the stored host is still
        // tried, and a missing or blank host gives null here.
        if (till?.connectionManager?.usbConnectionFlow?.value != null) return null
        val rawHost = hostOrEmpty()
        val host = rawHost.trim()
        if (host.isEmpty()) return null
        return try {
            val status = bridgeHealth(host)
            Pair(host, status)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Pair(host, null)
        }
    }

    /** The bridge's status (null when it does not answer or none is chosen). */
    suspend fun status(): BridgeHealth? = fetchRemoteHostInfo()?.second

    /** The bridge host the kiosk keeps, or "". */
    fun hostOrEmpty(): String = app.device?.store?.let { BridgeDiscovery(it) { emptyMap() }.getHost() } ?: ""

    private suspend fun bridgeHealth(host: String): BridgeHealth {
        val client = BridgeClient()
        val roles = client.getStatus(host, 9102).roles.mapValues { RoleHealth(it.value.ready, it.value.detail, it.value.error) }
        return BridgeHealth(client.fetchStatus(host)?.build, roles, roles["fiscal"])
    }

    suspend fun printTestPage(): String? {
        val session = app
        // Without a service printer the returned message is the result; null means the page was
        // sent.
        val printer = session.printer ?: return "Тестовая страница печатается только на своей кассе планшета."
        printer.printPhoto(null, SetupStrings.testPrintTitle(), null, "", listOf(TextNode(false, SetupStrings.testPrintText())))
        return null
    }

    /** The own till's connected register: found, and ready when it answers its shift; null without an own till. */
    suspend fun ownRegister(): DeviceResult? {
        val device = app.device?.takeIf { app.tillSale != null } ?: return null
        val driver = device.connectionManager.usbConnectionFlow.value ?: return DeviceResult(false, fallback = device.statusMessage)
        val shift = try {
            driver.shiftInfo()
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            return DeviceResult(false, driver.deviceName, t.message ?: t::class.simpleName ?: "", listOf(DeviceFact(SetupStrings.registerLabel(), 0, driver.deviceName)))
        }
        return DeviceResult(true, driver.deviceName, facts = listOf(DeviceFact(SetupStrings.registerLabel(), 0, driver.deviceName), DeviceFact("ЗН", 0, shift?.serial ?: "")))
    }

    /** The own till's pin-pad: found when the till holds one; null without an own till. */
    fun ownTerminal(): DeviceResult? {
        val device = app.device?.takeIf { app.tillSale != null } ?: return null
        return if (device.connectionManager.terminalFlow.value != null) DeviceResult(true, "Терминал") else DeviceResult(false, fallback = SetupStrings.terminalFallback())
    }

    /** The hosts' networks the kiosk is on ("192.168.1"), as the setup's bridge search finds them. */
    fun subnets(): List<String> =
        app.device?.store?.let { BridgeScanner(it, BridgeClient()).candidates().map { host -> host.substringBeforeLast('.') }.distinct() }.orEmpty()

    /**
     * apply_profile: the server's till profile (cashier, VAT, payment object) saved for the own till.
     * The setup is not finished from it: the profile names no till mode.
     */
    suspend fun applyProfile(finishSetup: Boolean): JsonObject {
        val till = app.tillSale
        till?.saveProfile()
        return buildJsonObject {
            put("applied", till != null)
            put("setup_pending", app.setupPending.value)
            put("setup_finished", false)
        }
    }

    suspend fun open(sale: Sale): Any? = pickDelegate(sale).open(sale)

    // Chooses the handler that serves the sale's payment route.
    fun pickDelegate(sale: Sale): OrderActionHandler {
        val fallback = NoRouteHandler
        val route = sale.route
        val session = app
        // The POS route wins only when POS is enabled (the staff sheet's Quick Resto route) and the
        // sale's order id, or -1 if there is none, matches an order in the order flow.
        if (route == SaleRoute.POS && session.posEnabledFlow.value) {
            val orders = session.orderFlow
            val rowId = sale.orderId?.toIntOrNull() ?: -1
            if (orders?.findOrder(rowId) != null) return session.orderHandler!!
        }
        val device = session.device
        if (session.ownCardEnabled.value && session.tillSale != null && device != null) {
            val ownHandler = OwnTillRoute(session, device)
            // The own handler applies only when own-card is on (the staff sheet's own till route), the own
            // till is set up and the route is OWN.
            if (route == SaleRoute.OWN) return ownHandler
        }
        // In bridge mode (the staff sheet's bridge route) the current bridge handler value is used; every
        // other case gets the fallback handler.
        if (session.isBridgeMode(route)) return session.orderPaymentBridgeFlow.value
        return fallback
    }
}

/** The setup's register or pin-pad search under the names the diagnostic checks read. */
val DeviceResult.found: Boolean get() = ok
val DeviceResult.ready: Boolean get() = ok
val DeviceResult.name: String get() = message
val DeviceResult.problem: String? get() = fallback.takeIf { !ok && it.isNotBlank() }

/** discover_devices: the hosts of the kiosk's networks with each device kind's port open (DiagnosticChecks.DEFAULT_PORTS). */
class DeviceSyncCoroutine(private val gateway: ChecksGateway) {
    suspend fun collect(): JsonObject {
        val subnets = gateway.subnets()
        val scanner = SubnetScanner(32)
        return buildJsonObject {
            put("devices", buildJsonObject {
                for ((kind, port) in DiagnosticChecks.DEFAULT_PORTS) {
                    put(kind, JsonArray(scanner.scan(port, subnets).map { JsonPrimitive(it) }))
                }
            })
        }
    }
}

/** Quick Resto's till as the diagnostic checks report it. */
class QuickRestoStatus(
    val host: String,
    val ready: Boolean,
    val cashierOnDuty: Boolean?,
    val menuMatched: Int?,
    val menuTotal: Int?,
    val missing: List<String>,
)

/** The bridge's status as the diagnostic checks read it: its build, its roles and the fiscal role. */
class BridgeHealth(val build: String?, val roles: Map<String, RoleHealth>, val fiscal: RoleHealth?)

class RoleHealth(val ready: Boolean, val device: String?, val reason: String?)

/** A route this kiosk has no device for: nothing is done, each action answers why. */
object NoRouteHandler : OrderActionHandler {
    private const val NO_ROUTE = "У\u00a0этого планшета нет устройства для этой продажи."
    override suspend fun open(sale: Sale): Any? = PendingResult
    override suspend fun actuate(sale: Sale, outcome: SaleResolution): String? = NO_ROUTE
    override suspend fun record(sale: Sale, outcome: SaleResolution, by: String, note: String?, rrn: String?): String? = NO_ROUTE
    override suspend fun cancelLive(sale: Sale): String? = NO_ROUTE
}
