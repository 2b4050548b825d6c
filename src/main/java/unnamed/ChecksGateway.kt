/*
 * Gathers till and bridge status for the kiosk and routes order actions to a payment handler. The
 * status methods read the session's quick-resto state flow, the local till's connection watcher
 * and the stored bridge host, and return null when a precondition is missing. The four
 * OrderActionHandler methods all forward to pickDelegate, which tries the POS, own-card and bridge
 * routes in that order before falling back. Pairing failures become a pair with a null status,
 * while cancellation is rethrown.
 */
package unnamed

import java.util.concurrent.CancellationException

internal class ChecksGateway(private val app: KioskSession) : OrderActionHandler {
    @Suppress("UNCHECKED_CAST")
    suspend fun getTerminalState(): QuickRestoStatus? {
        val session = app
        val service = session.quickRestoService
        // Without a host in the current state the result is null and no till order is refreshed.
        val host = (service.quickRestoFlow as FlowHandle).flow.value
            .let { it as QuickRestoState }.host ?: return null
        val order = service.refreshTillOrder()
        // Promotion params are built only when a till order exists; otherwise cart stays false, so
        // both coverage counts are null and the missing list is empty.
        val cart = if (order != null) session.buildPromotionParams() else false
        // State is read again after the suspending refresh and promotion calls, so the coverage
        // fields come from the latest flow value.
        val state = (service.quickRestoFlow as FlowHandle).flow.value as QuickRestoState
        return QuickRestoStatus(
            host,
            order != null,
            order?.isOpen,
            if (cart) state.coverageMatched else null,
            if (cart) state.coverageTotal else null,
            if (cart) state.coverageMissing else emptyList()
        )
    }

    suspend fun fetchHostInfo(): Pair2? {
        val session = app
        val till = session.localTill ?: return null
        val watcher = till.connectionWatcher
        if (watcher == null) return null
        // Pairing is tried only when the watcher currently reports true; a missing till or watcher
        // also gives null.
        if (!(watcher.flow.value as Boolean)) return null
        val rawHost = session.preferenceStore.getString("kiosk.till.bridge.host")
            ?: return Pair2("", null)
        val host = rawHost.trim()
        if (host.isEmpty()) return Pair2("", null)
        return try {
            val status = session.runRegisterPairing(host) as BridgeStatus?
            Pair2(host, status)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops; any other failure keeps the
            // host with a null status.
            throw e
        } catch (t: Throwable) {
            Pair2(host, null)
        }
    }

    suspend fun fetchRemoteHostInfo(): Pair2? {
        val session = app
        val till = session.localTill
        // Only a USB-connected local till is skipped; with no local till the stored host is still
        // tried, and a missing or blank host gives null here.
        if (till?.getConnectionKind() == ConnectionKind.LOCAL_USB) return null
        val rawHost = session.preferenceStore.getString("kiosk.till.bridge.host") ?: return null
        val host = rawHost.trim()
        if (host.isEmpty()) return null
        return try {
            val status = session.runRegisterPairing(host) as BridgeStatus?
            Pair2(host, status)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Pair2(host, null)
        }
    }

    suspend fun printTestPage(): Any? {
        val session = app
        // Without a service printer the returned message is the result; null means the page was
        // sent.
        val printer = session.servicePrinter ?: return "Тестовая страница печатается только на своей кассе планшета."
        printer.primary.printServicePage(session.printJob.pages)
        return null
    }

    override suspend fun call(sale: Sale, device: Device): Any = pickDelegate(sale).call(sale, device)
    override suspend fun send(sale: Sale, device: Device, reason: String, host: String, result: String): Any? = pickDelegate(sale).send(sale, device, reason, host, result)
    override fun fetch(sale: Sale, payload: PaymentPayload): Any? = pickDelegate(sale).fetch(sale, payload)
    override suspend fun open(sale: Sale): Any? = pickDelegate(sale).open(sale)

    // Chooses the handler that serves the sale's payment route.
    fun pickDelegate(sale: Sale): OrderActionHandler {
        val fallback = ContextValue.fallbackHandler
        val route = sale.route
        val session = app
        // The POS route wins only when POS is enabled and the order number parsed from the sale,
        // or -1 if there is none, matches an order in the order flow.
        if (route == PaymentMethodType.POS && session.posEnabledFlow.value == true) {
            val orders = session.orderFlow
            val finishedStatuses = CardPaymentController.finishedStatuses
            val rowId = AppUtils2.parseOrderNumber(sale) ?: -1
            if (orders.findOrder(rowId) != null) return session.orderHandler
        }
        if (session.ownCardEnabled.value == true) {
            val ownHandler = session.ownHandler
            // The own handler applies only when own-card is on, a handler is present and the route
            // is OWN.
            if (ownHandler != null && route == PaymentMethodType.OWN) return ownHandler
        }
        // In bridge mode the current bridge handler value is used; every other case gets the
        // fallback handler.
        if (session.isBridgeMode(route)) return session.orderPaymentBridgeFlow.value
        return fallback
    }
}
