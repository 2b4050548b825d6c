/*
 * The guest's card payment on a kiosk whose till setup chose its own till (TillMode.OWN_TILL):
 * the card order is sold on the register by the till's PaymentProcessor (the fiscal receipt through
 * FiscalService, the card on the pin-pad) and its outcome goes to the server's terminal payment as
 * the pin-pad path sends it (confirm with the register's document and the bank's answer, unknown).
 * The receipt's copy is printed on the kiosk's receipt printer; staff refund a sale, reprint
 * its slip and resolve a card whose outcome is unknown, each posted to the server. Written
 * from the session's calls (startSale, printFiscalReceipt's OrderTask) and the processor's members.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class TillSale(private val session: KioskSession, private val device: KioskDevice) {
    private val api get() = session.api
    private val processor get() = device.processor

    private suspend fun finish(state: CardPaymentState): CardPaymentState {
        runCatching { session.qrPayments.syncCurrentOrder() }.onFailure { if (it is CancellationException) throw it }
        session.payment.mutableState.value = state
        return state
    }

    /**
     * The till profile the sale is printed with: the server's (GET /kiosk/till-profile: cashier, VAT,
     * payment object), on the connected register when it names none.
     */
    internal suspend fun saveProfile() {
        val profile = api.getTillProfile()
        val serial = profile.registerSerial.ifBlank { device.connectionManager.usbConnectionFlow.value?.shiftInfo()?.serial ?: "" }
        val saved = TillProfile(profile.vat, profile.cashierName, profile.paymentObject, profile.paymentMethod, profile.department,
            profile.cardRegister, serial, profile.terminalId, profile.slipCopies, profile.vatSet)
        device.store.set(TillSettings.PROFILE_KEY, TillSettings.encode(saved))
    }

    /** Sells [order] on the register and the pin-pad; the state is the session's card payment state. */
    suspend fun pay(order: KioskCounterOrderReceipt): CardPaymentState {
        val orderId = order.orderId
        session.payment.mutableState.value = CardPaymentState(CardPaymentPhase.PAYING, orderId)
        val receipt = order.terminalReceipt
        val lines = receipt?.lines.orEmpty().map { it as TerminalReceiptLine }.map { TillBridgeSaleLine(7, it.quantity, it.priceMinor.toLong(), it.name) }
        val request = SaleRequest(orderId.toString(), order.orderNumber, ArrayList(lines),
            receipt?.totalMinor ?: order.totalAmountMinor ?: 0L, 0, emptyList<String>(), (session.sessions.sessionState.value.kiosk?.kioskId ?: 0).toLong())
        try {
            saveProfile()
            processor.startSale(request)
        } catch (e: CancellationException) {
            throw e
        } catch (e: ApiRequestException) {
            // The register's refusal (a closed shift, another register on the port, no VAT) as staff read it.
            return finish(CardPaymentState(CardPaymentPhase.FAILED, orderId, RegisterStatusText.cashRegisterStatusMessage(e.errorMessage), e.errorMessage))
        } catch (e: Throwable) {
            return finish(CardPaymentState(CardPaymentPhase.FAILED, orderId, e.message, ErrorText.messageOf(e)))
        }
        // The sale engine's ledger follows the journal: live while on the till, then where it ended.
        val route = OwnTillRoute(session, device)
        route.sync(processor.lookupSale(request.orderId).first)
        processor.pendingPayments[request.orderId]?.resultEvents?.await()
        val sale = processor.lookupSale(request.orderId).first
        route.sync(sale)
        // The guest gave up (abortPayment): the abandon's state stands.
        if (sale.cancelledBy.isNotEmpty()) return session.payment.state.value
        return when (sale.state) {
            "paid" -> {
                session.payment.mutableState.value = CardPaymentState(CardPaymentPhase.CONFIRMING, orderId)
                try {
                    val fiscal = fiscalOf(sale.fiscal!!, sale.request.totalMinor)
                    val bank = PaymentController.bankOf(sale.payment!!)
                    session.payment.report(orderId, "card_confirmed", Confirm(fiscal, bank)) { api.confirmTerminalPayment(orderId, fiscal, bank, null, null) }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    return finish(CardPaymentState(CardPaymentPhase.SEE_CASHIER, orderId, "confirm failed: " + ErrorText.messageOf(e), cashierPending = true))
                }
                session.scope.launch { runCatching { session.printFiscalReceipt(orderId) } }
                finish(CardPaymentState(orderId = orderId))
            }
            "card_unknown", "fiscal_unknown" -> {
                val reason = sale.message.ifBlank { sale.state }
                runCatching { session.payment.report(orderId, "card_unknown", Unrecognized(rounds(sale), null, reason)) { api.reportUnknownEvent(orderId, rounds(sale), null, reason) } }
                    .onFailure { if (it is CancellationException) throw it }
                finish(CardPaymentState(CardPaymentPhase.SEE_CASHIER, orderId, sale.message, sale.state, cashierPending = true))
            }
            // Declined, not read or not printed: nothing was charged and a new round may start.
            "cancelled", "fiscal_refused" -> finish(CardPaymentState(CardPaymentPhase.REFUSED_RETRYABLE, orderId, sale.message, sale.state))
            else -> finish(CardPaymentState(CardPaymentPhase.FAILED, orderId, sale.message, sale.state))
        }
    }

    /** The guest gives up: a sale still on the till is cancelled there (its receipt voided). */
    suspend fun cancel(order: KioskCounterOrderReceipt) {
        runCatching { processor.cancelOrder(order.orderId.toString(), "guest") }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Staff refund a paid sale: voided the same day or refunded on the pin-pad, the refund
     * receipt printed on the register, then posted to the server (POST .../terminal-payment/refund).
     */
    suspend fun refund(orderId: Int): Order {
        processor.startRefund(orderId.toString())
        while (!processor.hasNoActiveOrders()) delay(200)
        val sale = processor.lookupSale(orderId.toString()).first
        val refund = sale.refund ?: error(sale.refundError.ifBlank { sale.state })
        if (sale.state != "refunded") error(sale.refundError.ifBlank { sale.message.ifBlank { sale.state } })
        // The refund receipt's sum, as the journal's evidence reads it; the whole sale when the register gave none.
        val amount = refund.receipt?.sumMinor?.takeIf { it > 0L } ?: sale.request.totalMinor
        api.refundPayment(KioskTerminalRefundReport(orderId, refund.type, amount,
            refund.bank?.let { PaymentController.bankOf(it) } ?: buildJsonObject { }, refund.receipt?.let { fiscalOf(it, amount) }, null))
        return sale
    }

    /** Staff reprint a sale's card slip on the register. */
    suspend fun reprintSlip(orderId: Int): SaleStatus = processor.reprintSlip(orderId.toString())

    /**
     * Staff checked a card whose outcome was unknown: charged (with the bank's authorization code)
     * or not; the journal takes it and the resolution is posted to the server.
     */
    suspend fun resolveUnknown(orderId: Int, charged: Boolean, authCode: String?, note: String): SaleStatus {
        val id = orderId.toString()
        val status = if (charged) processor.confirmCardPayment(id, authCode, note) else processor.markCardNotCharged(id, note)
        val sale = processor.lookupSale(id).first
        api.postTerminalResolutions(listOf(TerminalResolution(orderId, charged, rounds(sale),
            sale.payment?.let { PaymentController.bankOf(it) }, note, Clock.System.now().toString())))
        session.qrPayments.syncCurrentOrder()
        return status
    }

    /**
     * The fiscal receipt of a sale on this till, as the cloud receipt is shown and printed: the
     * order's lines and total, its document and fiscal sign, and the receipt's check link (QR).
     */
    fun fiscalReceipt(orderId: Int): KioskFiscalReceipt? {
        val (sale, exists) = processor.lookupSale(orderId.toString())
        if (!exists || sale.state != "paid" && sale.state != "refunded") return null
        val document = sale.fiscal ?: return null
        val lines = arrayListOf("Заказ ${sale.request.orderNumber}")
        sale.request.lines.forEach { lines.add("${it.name} ${it.quantity} x ${money(it.priceMinor)}") }
        lines.add("ИТОГ ${money(sale.request.totalMinor)}")
        lines.add("ФД ${document.documentNumber} ФП ${document.fiscalSign}")
        val time = document.printedAt.filter(Char::isDigit).take(12).let { if (it.length == 12) it.take(8) + "T" + it.drop(8) else it }
        val link = "t=$time&s=${money(sale.request.totalMinor)}&fn=${document.fnNumber}&i=${document.documentNumber}&fp=${document.fiscalSign}&n=1"
        return KioskFiscalReceipt(KioskFiscalReceiptStatus.ISSUED, document.fiscalSign, link, false, lines)
    }

    companion object {
        private fun money(minor: Long) = "%d.%02d".format(minor / 100, minor % 100)

        /** The register's document a charge or refund was for. */
        fun fiscalOf(document: Document, totalMinor: Long): JsonObject = buildJsonObject {
            put("source", "kiosk_register")
            put("document_number", document.documentNumber)
            put("fiscal_sign", document.fiscalSign)
            put("fn_number", document.fnNumber)
            put("shift_number", document.shiftNumber)
            put("total_minor", totalMinor)
        }

        private fun documentJson(document: Document?) = document?.let { fiscalOf(it, it.sumMinor) }

        /** The sale's rounds on the register: each round's sale and void documents. */
        fun rounds(sale: Order): List<PaymentRound> =
            sale.history.map { PaymentRound(documentJson(it.fiscal), documentJson(it.voidReceipt)) } +
                listOfNotNull(sale.fiscal?.let { PaymentRound(documentJson(it), documentJson(sale.voidFiscal)) })
    }
}

/**
 * The session's order tasks (kind 1: the order's fiscal receipt, from the own till's journal or
 * the server's cloud receipt, its copy printed on the kiosk's receipt printer; kind 0 expires the
 * order whose QR payment was not paid in time: cancelled and closed, the visitor reset; kind 3
 * cancels the order's QR payment on the server).
 */
class OrderTask(private val session: KioskSession, private val orderId: Int, private val continuation: Any?, private val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind) {
        1 -> {
            val receipt = session.tillSale?.fiscalReceipt(orderId)
                ?: session.api.getKioskOrder(orderId).receipt?.let { cloud ->
                    KioskFiscalReceipt(KioskFiscalReceiptStatus.valueOf(cloud.status.name), cloud.reference ?: "", "", false,
                        ArrayList(cloud.lines.filter { it.kind == ReceiptPrintLineKind.TEXT }.map { it.content }))
                }
            val printer = session.printer
            if (receipt != null && receipt.status == KioskFiscalReceiptStatus.ISSUED && printer != null) {
                @Suppress("UNCHECKED_CAST")
                val lines: List<Any> = (receipt.printLines as List<String>).map { TextNode(false, it) } +
                    listOfNotNull(receipt.ofdUrl?.takeIf { it.isNotBlank() }?.let { QrCodeNode(it) })
                printer.printOnNetwork(null, "Кассовый чек", null, "", lines)
                receipt
            } else {
                null
            }
        }
        0 -> session.closeQrPayment(orderId, true)
        3 -> session.api.cancelQrPayment(orderId)
        else -> throw IllegalArgumentException("OrderTask kind $kind")
    }
}
