/*
 * The staff's card operations, opened by the device settings' refund button ("Возврат
 * делается в «Операциях по картам»: там продажи этой кассы с кнопкой «Возврат»"): the sales of this
 * kiosk's own till from its sale journal, one checked by its order number, and what staff may do
 * with it: refund it, reprint its slip, or tell a card whose outcome is unknown charged or not.
 * Each goes through the session's TillSale (the register and the pin-pad, then the server), or on a
 * bridge kiosk through PaymentController and the bridge, and ends as a KioskCardStaffRecord.
 * The screen's check runs through KioskCardStaffCheckReference.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** What became of a sale's card, as staff see it. */
enum class CardOutcome {
    CHARGED, REFUNDED, NOT_CHARGED, UNKNOWN, IN_PROGRESS;

    companion object {
        /** The outcome of a journal state (PaymentProcessor's states). */
        fun of(state: String): CardOutcome = when (state) {
            "paid", "refund_failed", "refund_fiscal_failed" -> CHARGED
            "refunded" -> REFUNDED
            "cancelled", "card_failed", "fiscal_refused", "fiscal_failed" -> NOT_CHARGED
            "card_waiting", "fiscal_printing", "cancelling", "refunding", "refund_printing" -> IN_PROGRESS
            else -> UNKNOWN
        }
    }
}

/**
 * The staff's operations on the kiosk's till, each answered with the sale's record: the own till's
 * sale journal (TillSale), or the bridge's recent sales while the till is the bridge (its refund
 * through PaymentController, its slip on the bridge).
 */
class KioskCardStaff(private val session: KioskSession) {
    private val till get() = session.tillSale
    private val bridge get() = session.payment.terminal.bridge?.takeIf { session.payment.tillSettings()?.option == TillOption.WINDOWS }

    /** The till's sales, newest first. */
    suspend fun sales(limit: Int = 20): List<OrderSummary> = when {
        till != null -> session.device!!.processor.listOrderSummaries(limit)
        bridge != null -> bridge!!.recent().take(limit).map {
            OrderSummary(it.orderId, it.orderNumber, it.state, it.totalMinor, it.message ?: "", it.canRefund, false, false, it.hasSlip, false, 0L)
        }
        else -> emptyList()
    }

    /** The sale with this order number (or id). */
    private suspend fun find(number: String): OrderSummary =
        sales(100).firstOrNull { it.title == number || it.id == number } ?: error("Заказ $number не найден")

    /** The sale's record as it stands; [upload] is the post's failure, if any. */
    private fun record(sale: OrderSummary, upload: Throwable? = null): KioskCardStaffRecord = KioskCardStaffRecord(
        sale.id.toIntOrNull() ?: 0, sale.title, sale.amount, session.sessions.sessionState.value.kiosk?.kioskId ?: 0,
        CardOutcome.of(sale.state) == CardOutcome.CHARGED, CardOutcome.of(sale.state), null,
        buildJsonObject { put("state", sale.state); put("message", sale.comment) }.toString(),
        Clock.System.now().toString(), upload != null, upload?.let { ErrorText.messageOf(it) },
    )

    private fun resolver() = till ?: error(SetupStrings.registerFallback())

    suspend fun check(number: String): KioskCardStaffRecord = record(find(number))

    suspend fun refund(number: String) = operation(number) { sale ->
        till?.refund(sale.id.toInt()) ?: session.payment.refund(sale.id.toInt(), sale.amount)
    }

    suspend fun reprint(number: String) = operation(number) { sale ->
        till?.reprintSlip(sale.id.toInt()) ?: bridge?.handshake?.slip(sale.id)
    }

    suspend fun charged(number: String) = operation(number) { resolver().resolveUnknown(it.id.toInt(), true, null, "проверено персоналом") }

    suspend fun notCharged(number: String) = operation(number) { resolver().resolveUnknown(it.id.toInt(), false, null, "проверено персоналом") }

    /** A failure that left the sale as it was is the till's (shown as the error); after a change it is the post's (kept on the record). */
    private suspend fun operation(number: String, block: suspend (OrderSummary) -> Any?): KioskCardStaffRecord {
        val before = find(number)
        val failure = runCatching { block(before) }.exceptionOrNull()
        if (failure is CancellationException) throw failure
        val sale = find(number)
        if (failure != null && sale.state == before.state) throw failure
        return record(sale, failure)
    }
}

/**
 * Runs one operation for the order number staff entered: its record replaces the one shown, its
 * failure is shown instead; a second tap while one runs is ignored.
 */
fun check(
    scope: CoroutineScope, number: MutableState<String>, pending: MutableState<Boolean>, error: MutableState<String?>,
    onCheck: suspend (String) -> KioskCardStaffRecord, record: MutableState<KioskCardStaffRecord?>,
) {
    if (pending.value) return
    pending.value = true
    error.value = null
    scope.launch {
        try {
            record.value = onCheck(number.value.trim())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            error.value = ErrorText.messageOf(e)
        } finally {
            pending.value = false
        }
    }
}

private fun money(minor: Long?) = minor?.let { "%d.%02d".format(it / 100, it % 100) } ?: ""

@Composable
fun KioskCardStaffScreen(staff: KioskCardStaff) {
    val scope = rememberCoroutineScope()
    val number = remember { mutableStateOf("") }
    val pending = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val record = remember { mutableStateOf<KioskCardStaffRecord?>(null) }
    val sales = remember { mutableStateOf(emptyList<OrderSummary>()) }
    LaunchedEffect(record.value) { sales.value = runCatching { staff.sales() }.getOrDefault(emptyList()) }
    val run = { action: suspend (String) -> KioskCardStaffRecord -> check(scope, mutableStateOf(record.value?.orderNumber ?: number.value), pending, error, action, record) }
    val checkOrder: suspend (String) -> KioskCardStaffRecord = { staff.check(it) }
    val onCheck = remember(staff) { KioskCardStaffCheckReference(scope, number, pending, error, checkOrder as Function2<*, *, *>, record) }

    Column(Modifier.fillMaxWidth()) {
        RootPanels.sectionHeader("Операции по картам")
        Row(Modifier.fillMaxWidth()) {
            OutlinedTextField(number.value, { number.value = it }, Modifier.weight(1f), label = { Text("Номер заказа") }, singleLine = true)
            TextButton(onClick = { onCheck.invoke() }, enabled = !pending.value) { Text("Проверить") }
        }
        // This till's sales, newest first: a tap checks one.
        sales.value.filterNot { it.hidden }.forEach { sale ->
            TextButton(onClick = { number.value = sale.title; onCheck.invoke() }) {
                Text("${sale.title} · ${money(sale.amount)} · ${sale.state}")
            }
        }
        error.value?.let { RootPanels.sectionFooter(it) }
        record.value?.let { r ->
            val upload = r.uploadError?.let { " · не отправлено: $it" } ?: ""
            RootPanels.sectionHeader("Заказ ${r.orderNumber} · ${money(r.amountMinor)} · ${r.outcome}$upload")
            when (r.outcome) {
                CardOutcome.CHARGED -> {
                    button(!pending.value, "Возврат") { run(staff::refund) }
                    button(!pending.value, "Повторить слип") { run(staff::reprint) }
                }
                CardOutcome.UNKNOWN -> {
                    button(!pending.value, "Списано") { run(staff::charged) }
                    button(!pending.value, "Не списано") { run(staff::notCharged) }
                }
                else -> Unit
            }
        }
    }
}

@Composable
private fun button(enabled: Boolean, label: String, onClick: () -> Unit) =
    KioskComponents.drawSecondaryButton(label, onClick, Modifier.fillMaxWidth(), enabled, currentComposer, 0, 0)
