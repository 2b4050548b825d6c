/*
 * The kiosk's own till as PaymentProcessor runs it, written from the processor's calls: the sale
 * journal's record (Order, one JSON entry per order id in files/local-till/journal) and its header
 * views, the slices' names of PendingState, the update steps the refund and void loops hand to
 * updateOrderState, the register (FiscalRegister: whichever FiscalDriver ConnectionManager holds)
 * and the pin-pad (CardTerminal: the PaymentDriver ConnectionManager holds, SberMsbDriver).
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.jvm.internal.Ref

/** The journal's receipt: what was sold, kept to print the sale and, later, its refund. */
@Serializable
data class SaleReceipt(
    val document: Document? = null,
    val lines: List<ReceiptLine> = emptyList(),
    val amountMinor: Long = 0L,
    val cashier: String = "",
    val taxation: Int = 0,
)

/** A refund of a paid sale: void (same day) or refund, its terminal request, bank answer and receipt. */
@Serializable
data class RefundOperation(
    val type: String,
    val startedAt: Long,
    @Serializable(with = TerminalCallKSerializer::class) val call: TerminalCall?,
    @Serializable(with = PaymentSerializer::class) val bank: Payment?,
    val amountMinor: Long,
    val finishedAt: Long,
    val receipt: Document?,
    val sequence: Int,
) {
    companion object {
        /**
         * The Java callers' copy (RefundAction, ReceiptStateMapper): fields 2 to 7 given, a
         * clear bit of [mask] takes the value given, a set one keeps the refund's.
         */
        @JvmStatic
        fun copy(refund: RefundOperation, call: TerminalCall?, bank: Payment?, amountMinor: Long, finishedAt: Long, receipt: Document?, sequence: Int, mask: Int) =
            refund.copy(
                call = if (mask and (1 shl 2) == 0) call else refund.call,
                bank = if (mask and (1 shl 3) == 0) bank else refund.bank,
                amountMinor = if (mask and (1 shl 4) == 0) amountMinor else refund.amountMinor,
                finishedAt = if (mask and (1 shl 5) == 0) finishedAt else refund.finishedAt,
                receipt = if (mask and (1 shl 6) == 0) receipt else refund.receipt,
                sequence = if (mask and (1 shl 7) == 0) sequence else refund.sequence,
            )
    }

    val totals get() = this
    val fiscal get() = receipt
    val amount get() = amountMinor
    val id get() = "$type-$startedAt"
    val response get() = bank
    val payment get() = receipt
}

/** TerminalCall's serializer (generated) typed for the journal's fields. */
@Suppress("UNCHECKED_CAST")
object TerminalCallKSerializer : KSerializer<TerminalCall> by (TerminalCallSerializer.INSTANCE as KSerializer<TerminalCall>)

/** An order id in the journal. */
data class OrderId(val value: String)

/** The order a journal record is about, under each name the processor reads it by. */
class OrderHeader(
    val id: String,
    val number: String,
    val amount: Long,
    val timeoutSeconds: Int,
) {
    val saleId get() = id
    val orderNumber get() = number
    val title get() = number
    val total get() = amount
    val cardTimeoutSec get() = timeoutSeconds
}

/**
 * One sale of the kiosk's till as the journal keeps it (files/local-till/journal, one entry per
 * order id). The first 38 fields stand where the Java callers' positional calls put them (state 2,
 * the sale's fiscal document 4, the void document 6, the cancel reason 7, the message 8, the
 * failure's detail 11, the print's status text 12, the payment 18, the refund 27, the card type
 * 37); the others are the fields the processor's slices add.
 */
@Serializable
data class Order(
    @Serializable(with = SaleRequestSerializer::class) val request: SaleRequest,
    val round: Int,
    val state: String,
    @Serializable(with = PaymentSerializer::class) val bank: Payment?,
    val fiscal: Document?,
    val refundFiscal: Document?,
    val voidFiscal: Document?,
    val reason: String,
    val message: String,
    val errorCode: Int,
    val history: List<@Serializable(with = SaleRoundSerializer::class) SaleRound>,
    val detail: String,
    val statusText: String,
    val printError: String,
    val startedAt: Long,
    val lastActivityAt: Long,
    val createdAt: Long,
    val updatedAt: Long,
    @Serializable(with = PaymentSerializer::class) val payment: Payment?,
    val chargeStartedAt: Long,
    val chargedAt: Long,
    val printStartedAt: Long,
    val printedAt: Long,
    val terminalError: String?,
    val slipLines: List<String>,
    val refundAttempts: Int,
    val refundConfirmed: Boolean,
    val refund: RefundOperation?,
    val slipCopies: Int,
    val refundStartedAt: Long,
    val refundError: String,
    val needsManager: Boolean,
    @Serializable(with = PaymentSerializer::class) val bankResponse: Payment?,
    val receipt: SaleReceipt?,
    @Serializable(with = TerminalCallKSerializer::class) val cardPayment: TerminalCall?,
    val note: String,
    val slipPending: Boolean,
    val cardType: String?,
    val outcome: String = "",
    val errorText: String = "",
    val evidenceKeyId: String? = null,
    val managerNote: String? = null,
    val receiptId: String = "",
    val capabilities: SaleReceipt? = null,
    val transport: String = "",
    val evidencePayload: String = "",
    val evidenceSignature: String = "",
    val hidden: Boolean = false,
    val failureKind: String = "",
    val fiscalRequestId: String = "",
    val resolvedManually: Boolean = false,
    val closedByStaff: Boolean = false,
    val cancelledBy: String = "",
    val fiscalStatus: String = "",
    val attempt: Int = 0,
    val error: String? = null,
    val failureReason: String = "",
    val lastStatusMessage: String = "",
    val journalEntry: String = "",
    val voidCount: Long = 0L,
    val revision: Int = 0,
    @Serializable(with = PaymentSerializer::class) val cardResponse: Payment? = null,
    val events: List<String> = emptyList(),
    val fiscalJournalAuditKind: String? = null,
    val fiscalJournalAuditJson: String? = null,
    val fiscalJournalAuditId: String? = null,
) {
    companion object {
        /**
         * The Java callers' copy of a journal record (the order lambdas such as RefundAction and
         * ReceiptStateMapper): the 38 positional fields, a clear bit of [mask0] (fields 0 to 31) or
         * [mask1] (32 to 37) takes the value given, a set one keeps the record's.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copy(
            order: Order, request: SaleRequest?, round: Int, state: String?, bank: Payment?, fiscal: Document?,
            refundFiscal: Document?, voidFiscal: Document?, reason: String?, message: String?, errorCode: Int,
            history: List<SaleRound>?, detail: String?, statusText: String?, printError: String?, startedAt: Long,
            lastActivityAt: Long, createdAt: Long, updatedAt: Long, payment: Payment?, chargeStartedAt: Long,
            chargedAt: Long, printStartedAt: Long, printedAt: Long, terminalError: String?, slipLines: List<String>?,
            refundAttempts: Int, refundConfirmed: Boolean, refund: RefundOperation?, slipCopies: Int, refundStartedAt: Long,
            refundError: String?, needsManager: Boolean, bankResponse: Payment?, receipt: SaleReceipt?,
            cardPayment: TerminalCall?, note: String?, slipPending: Boolean, cardType: String?, mask0: Int, mask1: Int,
        ): Order {
            fun <T> pick(index: Int, given: Any?, kept: T): T {
                val mask = if (index < 32) mask0 else mask1
                return if (mask and (1 shl (index % 32)) == 0) given as T else kept
            }
            return order.copy(
                request = pick(0, request, order.request), round = pick(1, round, order.round), state = pick(2, state, order.state),
                bank = pick(3, bank, order.bank), fiscal = pick(4, fiscal, order.fiscal),
                refundFiscal = pick(5, refundFiscal, order.refundFiscal),
                voidFiscal = pick(6, voidFiscal, order.voidFiscal), reason = pick(7, reason, order.reason),
                message = pick(8, message, order.message), errorCode = pick(9, errorCode, order.errorCode),
                history = pick(10, history, order.history), detail = pick(11, detail, order.detail),
                statusText = pick(12, statusText, order.statusText), printError = pick(13, printError, order.printError),
                startedAt = pick(14, startedAt, order.startedAt), lastActivityAt = pick(15, lastActivityAt, order.lastActivityAt),
                createdAt = pick(16, createdAt, order.createdAt), updatedAt = pick(17, updatedAt, order.updatedAt),
                payment = pick(18, payment, order.payment), chargeStartedAt = pick(19, chargeStartedAt, order.chargeStartedAt),
                chargedAt = pick(20, chargedAt, order.chargedAt), printStartedAt = pick(21, printStartedAt, order.printStartedAt),
                printedAt = pick(22, printedAt, order.printedAt), terminalError = pick(23, terminalError, order.terminalError),
                slipLines = pick(24, slipLines, order.slipLines), refundAttempts = pick(25, refundAttempts, order.refundAttempts),
                refundConfirmed = pick(26, refundConfirmed, order.refundConfirmed), refund = pick(27, refund, order.refund),
                slipCopies = pick(28, slipCopies, order.slipCopies), refundStartedAt = pick(29, refundStartedAt, order.refundStartedAt),
                refundError = pick(30, refundError, order.refundError), needsManager = pick(31, needsManager, order.needsManager),
                bankResponse = pick(32, bankResponse, order.bankResponse), receipt = pick(33, receipt, order.receipt),
                cardPayment = pick(34, cardPayment, order.cardPayment), note = pick(35, note, order.note),
                slipPending = pick(36, slipPending, order.slipPending), cardType = pick(37, cardType, order.cardType),
            )
        }
    }

    val audit get() = this
    val operationKind get() = refund?.type ?: "sale"
    val saleResponse get() = bank
    val cancelResponse get() = voidFiscal
    val receiptText get() = slipLines.joinToString("\n")
    val refusalMessage get() = message
    val printingMessage get() = statusText
    val pendingPayment get() = payment
    val terminalSettings: TerminalTimeout? get() = null
    val paymentTimeoutMs get() = request.idleSeconds * 1000L
    val printId: String? get() = receiptId.ifEmpty { null }
    val schedule get() = OrderSchedule(if (chargedAt > 0L) kotlinx.datetime.Instant.fromEpochMilliseconds(chargedAt).toString() else "")
    val bridgeSale get() = BridgeSale(request.orderId, null, null)
    val cashier get() = BridgeCashier(receipt?.cashier ?: "")
    val slipEnabled get() = slipCopies > 0
    val id get() = OrderId(request.orderId)
    val header get() = OrderHeader(request.orderId, request.orderNumber, request.totalMinor, request.idleSeconds)
    val info get() = header
    val details get() = header
    val ref get() = header
    val order get() = header
    val sale get() = header
    val cart get() = header
    val draft get() = header
    val number get() = request.orderNumber
    val items get() = request.lines
    val version get() = updatedAt
    val timestampMs get() = createdAt
    val transactionId get() = payment?.rrn ?: ""
    val cardStartedAtMs get() = cardPayment?.at ?: 0L
    val shiftNumber get() = fiscal?.shiftNumber ?: 0
}

/** PendingState (the sale that runs) under the names the processor's slices read it by. */
var PendingState.order: Order
    get() = source
    set(value) { source = value }
var PendingState.sale: Order
    get() = source
    set(value) { source = value }
var PendingState.payment: Order
    get() = source
    set(value) { source = value }
@Suppress("UNCHECKED_CAST")
val PendingState.deferred: CompletableDeferred<Unit> get() = pendingEvents as CompletableDeferred<Unit>
var PendingState.cardPending: Boolean
    get() = started
    set(value) { started = value }
val PendingState.needsFollowUp: Boolean get() = started
val PendingState.spinner: Boolean get() = started
val PendingState.result: PendingState get() = this

@Suppress("UNCHECKED_CAST")
fun PendingState.signal(value: Unit) = (resultEvents as CompletableDeferred<Unit>).complete(value)

suspend fun PendingState.awaitSettled() {
    resultEvents.await()
}

/** Payment's serializer for the journal (a card answer: the sale's bank data, a declined answer, a refund's). */
object PaymentSerializer : KSerializer<Payment> {
    @Serializable
    private class Surrogate(
        val rrn: String = "", val authCode: String = "", val cardNumber: String = "", val terminalId: String = "",
        val amountMinor: Long = 0L, val code: String? = null, val slipLines: List<String> = emptyList(),
        val success: Boolean = false, val declined: Boolean = false, val ecrNumber: String = "", val date: String = "",
        val message: String? = null, val cashier: String = "",
    )

    override val descriptor: SerialDescriptor = Surrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: Payment) = encoder.encodeSerializableValue(
        Surrogate.serializer(),
        Surrogate(value.rrn, value.authCode, value.cardNumber, value.terminalId, value.amountMinor, value.code,
            value.slipLines, value.success, value.declined, value.ecrNumber, value.date, value.message, value.cashier),
    )

    override fun deserialize(decoder: Decoder): Payment = decoder.decodeSerializableValue(Surrogate.serializer()).let {
        Payment(code = it.code, rrn = it.rrn, cardNumber = it.cardNumber, date = it.date, terminalId = it.terminalId,
            amountMinor = it.amountMinor, amount = it.amountMinor, slipLines = it.slipLines, success = it.success,
            declined = it.declined, authCode = it.authCode, ecrNumber = it.ecrNumber, message = it.message, cashier = it.cashier)
    }
}

/** SaleRequest's serializer (the JSON of a sale request: order_id, order_number, lines, total_minor, ...). */
object SaleRequestSerializer : KSerializer<SaleRequest> {
    @Serializable
    private class Surrogate(
        @kotlinx.serialization.SerialName("order_id") val orderId: String,
        @kotlinx.serialization.SerialName("order_number") val orderNumber: String = "",
        val lines: List<@Serializable(with = SaleLineSerializer::class) TillBridgeSaleLine>,
        @kotlinx.serialization.SerialName("total_minor") val totalMinor: Long,
        @kotlinx.serialization.SerialName("idle_seconds") val idleSeconds: Int = 0,
        val accepts: List<String> = emptyList(),
        @kotlinx.serialization.SerialName("kiosk_id") val kioskId: Long = 0L,
    )

    override val descriptor: SerialDescriptor = Surrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: SaleRequest) = encoder.encodeSerializableValue(
        Surrogate.serializer(),
        Surrogate(value.orderId, value.orderNumber, value.lines.map { it as TillBridgeSaleLine }, value.totalMinor,
            value.idleSeconds, value.accepts.map { it.toString() }, value.kioskId),
    )

    override fun deserialize(decoder: Decoder): SaleRequest = decoder.decodeSerializableValue(Surrogate.serializer()).let {
        SaleRequest(it.orderId, it.orderNumber, ArrayList(it.lines), it.totalMinor, it.idleSeconds, it.accepts, it.kioskId)
    }
}

@Suppress("UNCHECKED_CAST")
private object SaleLineSerializer : KSerializer<TillBridgeSaleLine> by (TillBridgeSaleLine.serializer() as KSerializer<TillBridgeSaleLine>)

class SaleRequestCompanion {
    fun serializer(): KSerializer<SaleRequest> = SaleRequestSerializer
}

/** The lazily built child serializers of SaleRequest: kind 8 its lines, kind 9 the payment kinds it accepts. */
class ListSerializerProvider(private val kind: Int) : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> =
        if (kind == 8) ListSerializer(TillBridgeSaleLine.serializer()) else ListSerializer(String.serializer())
}

/** Told of each sale the journal kept. */
fun interface SaleListener {
    fun onSaleSaved(order: Order)
}

/** The till profile the kiosk sells with (register serial, cashier, VAT), as the setup keeps it. */
class TillSettings(private val store: PreferenceStore) {
    fun current(): TillProfile = store.get(PROFILE_KEY)?.let {
        @Suppress("UNCHECKED_CAST")
        runCatching { json.decodeFromString(TillProfile.Companion.serializer() as KSerializer<TillProfile>, it) }.getOrNull()
    } ?: TillProfile(0, "", 1, 4, 1, 2, "", "", 1)

    companion object {
        const val PROFILE_KEY = "android.developer.local_till_profile"
        private val json = kotlinx.serialization.json.Json { ignoreUnknownKeys = true }

        @Suppress("UNCHECKED_CAST")
        fun encode(profile: TillProfile): String = json.encodeToString(TillProfile.Companion.serializer() as KSerializer<TillProfile>, profile)
    }
}

/** The cashier a sale on the open shift is made by (the till profile's). */
class ShiftCashier(val cashier: String)

/** What the processor reads of the kiosk: its till settings and, through shifts, the shift's cashier. */
class KioskContext(@JvmField val settings: TillSettings) {
    val shifts = this
    fun current() = ShiftCashier(settings.current().cashierName)
}

/** The register's number and shift as checkShift reads them (ShiftInfo from the fiscal service). */
val ShiftInfo.registerNumber: String get() = serial
val ShiftInfo.expiresAt: Long get() = deadlineMillis
val ShiftInfo.state: Int get() = status
/** The register's tax systems as a mask, and whether it could be read. */
val ShiftInfo.taxSystems: Int get() = taxation
val ShiftInfo.defaultTaxSystem: Boolean get() = taxationKnown

/**
 * The kiosk's register: whichever FiscalDriver ConnectionManager holds (through the fiscal
 * service); without one every call fails with "Касса не найдена".
 */
class FiscalRegister(private val connections: ConnectionManager) : FiscalDevice {
    private fun device(): FiscalDevice = connections.usbConnectionFlow.value
        ?: throw DeviceException("", "", 0, FiscalErrorCode.NO_DRIVER, SetupStrings.registerFallback(), true)

    fun isUnavailable(): Boolean = connections.usbConnectionFlow.value == null

    suspend fun refund(receipt: ReceiptSource): Document? = device().returnDocument(receipt)

    suspend fun printSlip(lines: List<String>) = device().print(lines)

    suspend fun fetchShift(): ShiftInfo = device().shiftInfo() ?: throw FnNotReadException(null)

    suspend fun write(items: List<String?>) = device().print(items.filterNotNull())

    override val name: String get() = connections.usbConnectionFlow.value?.name ?: ""
    override suspend fun sell(params: ReceiptSource) = device().sell(params)
    override suspend fun returnDocument(params: ReceiptSource) = device().returnDocument(params)
    override suspend fun lastDocument() = device().lastDocument()
    override suspend fun ofdState() = device().ofdState()
    override suspend fun shiftInfo() = device().shiftInfo()
    override suspend fun openShift() = device().openShift()
    override suspend fun xReport() = device().xReport()
    override suspend fun zReport() = device().zReport()
    override suspend fun print(items: List<String>) = device().print(items)
    override suspend fun describe() = device().describe()
}

/** A card payment on the pin-pad: the amount in kopecks and the terminal's request number. */
class CardRequest(val amount: Long, val requestId: String)

/** The pin-pad refused before the bank (busy, no card): the same request may be sent again. */
class CardRetryException(message: String) : Exception(message)

/** The card was not read or the operation not done: nothing was charged. */
class CardReaderException(message: String) : Exception(message)

enum class TerminalOperation { VOID, REFUND }

/** A void or refund of an approved payment. */
class TerminalRequest(val operation: TerminalOperation, val amount: Long?, val requestId: String, val payment: Payment)

class TerminalResult(val approved: Boolean, val slipLines: List<String>, val slipCopies: Int, val payment: Payment)

/**
 * The kiosk's pin-pad: whichever PaymentDriver ConnectionManager holds (SberMsbDriver over the
 * USB serial port or the PC relay). One operation at a time.
 */
class CardTerminal(private val connections: ConnectionManager) {
    @Volatile private var running = ""

    private fun device(): PaymentDriver = connections.terminalFlow.value as? PaymentDriver
        ?: throw CardReaderException(SetupStrings.terminalFallback())

    val driver: String get() = (connections.terminalFlow.value as? PaymentDriver)?.driver ?: ""

    /** Why a sale cannot start on the pin-pad: no terminal, or an operation out. */
    fun busyReason(): String = if (connections.terminalFlow.value !is PaymentDriver) SetupStrings.terminalFallback() else running

    /** The operation the pin-pad runs now; empty while it is free. */
    fun payment(): String = running

    /** The text shown while the pin-pad cannot take a card. */
    fun busyMessage(): String = busyReason()

    suspend fun pay(request: CardRequest): Payment = run("sale") {
        device().performTransaction(TransactionRequest(request.requestId.toLong(16), request.amount.toString(16), TransactionType.SALE))
    } ?: throw TerminalException("терминал не ответил")

    suspend fun execute(request: TerminalRequest): TerminalResult {
        val kind = if (request.operation == TerminalOperation.VOID) TransactionType.CANCEL else TransactionType.REFUND
        val amount = request.amount ?: request.payment.amountMinor
        val payment = run(kind.name.lowercase()) {
            device().performTransaction(TransactionRequest(request.requestId.toLong(16), amount.toString(16), kind, OriginalData(request.payment.rrn)))
        } ?: throw TerminalException("терминал не ответил")
        return TerminalResult(payment.success, payment.slipLines, 1, payment)
    }

    /** The close of day (totals reconciliation): the report's lines. [key] names this close; the pin-pad takes none. */
    suspend fun closeDay(key: String): List<String> = run("close_day") { device().reconcile() }

    private suspend fun <T> run(operation: String, block: suspend () -> T): T {
        running = operation
        try {
            return block()
        } catch (e: RetryablePaymentException) {
            throw CardRetryException(e.message ?: operation)
        } catch (e: IncompletePaymentException) {
            throw CardReaderException(e.message ?: operation)
        } finally {
            running = ""
        }
    }
}

/** The cashier a bridge sale was made by. */
class BridgeCashier(val name: String)

/** The bridge's fiscal document of a sale. */
class BridgeDocument(val timestamp: Long)

/** A sale as the till bridge holds it. */
class BridgeSale(val saleId: String, val cashier: BridgeCashier?, val document: BridgeDocument?)

/** The bridge's answer to an operation it runs for a sale. */
class BridgeOperation(val status: String)

/** A journal entry the bridge keeps for an action on a sale. */
class BridgeJournalEntry(val amount: Long, val text: String)

/**
 * The till bridge a sale goes through when the kiosk has no register of its own (the other
 * version's bridge calls); the local till has none (BridgeRegistry.current() is null).
 */
interface FiscalBridge {
    suspend fun send(orderId: String, key: String, items: List<String?>, attempts: Int)
    suspend fun refund(order: OrderHeader, cashier: BridgeCashier, saleId: String, time: Long): Any?
    suspend fun printSlip(orderId: String, key: String, lines: List<String>, copies: Int)
    suspend fun runOperation(saleId: String): BridgeOperation?
    suspend fun finishOperation(saleId: String, reversal: Boolean, message: String)
    suspend fun findDocument(order: OrderHeader): Document?
    suspend fun fetchEntry(orderId: String, action: String): BridgeJournalEntry
    suspend fun verify(order: OrderHeader, payment: Payment, timeoutMs: Long): String
}

/** The bridge the kiosk is linked with now, if any. */
fun interface BridgeRegistry {
    fun current(): FiscalBridge?
}

object Defaults {
    @JvmField var fiscalBridge: FiscalBridge? = null
}

/** The last document of the server's cloud register. */
class CloudDocument(val number: Long)

/** The server's cloud register (a server-fiscalized order's receipt); disabled on the local till. */
interface CloudDelegate {
    val isEnabled: Boolean
    suspend fun loadLastDocument(): CloudDocument
    suspend fun fetchDocument(printId: String): Document?
}

/** The local till prints on its own register: no cloud register. */
object NoCloudRegister : CloudDelegate {
    override val isEnabled = false
    override suspend fun loadLastDocument(): CloudDocument = throw UnsupportedException("облачной кассы нет")
    override suspend fun fetchDocument(printId: String): Document? = throw UnsupportedException("облачной кассы нет")
}

/** Signs the payment evidence of a sale with the kiosk's key. */
fun interface Signer {
    fun sign(material: ByteArray): String
}

/** What one print or card round came to. */
data class ReceiptOutcome(
    val skipped: Boolean = false,
    val failure: Throwable? = null,
    val exception: Throwable? = null,
    val failureInfo: FailureInfo? = null,
    val error: Throwable? = null,
    val cancelled: Throwable? = null,
    val doc: Document? = null,
    val fiscalError: Throwable? = null,
    val cardError: Throwable? = null,
    val cardPayment: Payment? = null,
    val terminalReply: Payment? = null,
)

/** A receipt to print for a sale that runs. */
class PrintJob(@JvmField var order: Order)

/** The print was stopped on purpose. */
class AbortException(message: String) : Exception(message)

/** A failure of a register call, wrapping the driver's. */
class WrappedException(val inner: Throwable) : Exception(inner.message, inner)

/** A failure's code in the journal: its recovery kind. */
val FailureInfo.code: Int get() = action.ordinal + 1

enum class DeviceErrorType { NO_CONNECTION, OTHER }

/** The printer reported a state (paper, cover_open, ...). */
class PrinterStateException(val status: String, val fromPrinter: Boolean, val errorType: DeviceErrorType) : Exception(status)

/** The refund receipt was not printed (the register was not free). */
class RefundNotPerformedException(cause: Throwable?) : Exception("чек возврата не напечатан", cause)

/** Nothing was asked of the journal or the register in this round. */
class PendingMarker(cause: Throwable?) : Exception("касса занята", cause)

/** A sale in the journal list. */
class OrderSummary(
    val id: String,
    val title: String,
    val state: String,
    val amount: Long,
    val comment: String,
    val refundable: Boolean,
    val cardUnknown: Boolean,
    val fiscalUnknown: Boolean,
    val reprintable: Boolean,
    val hidden: Boolean,
    val updatedAt: Long,
)

/** An order id the journal accepts (a file name of JsonLogStore): letters, digits, '-' and '_', at most 64. */
object SaleIdFormat {
    fun isValid(id: String) = ORDER_ID_PATTERN.matches(id)
}

val ORDER_ID_PATTERN = Regex("[A-Za-z0-9_-]{1,64}")

/** An order step the processor hands to updateOrderState. */
abstract class OrderUpdate : (Order) -> Order

/** A refund receipt round starts: its attempt is counted. */
class RefundStartUpdate(private val token: Long, private val processor: PaymentProcessor, private val kind: Int) : OrderUpdate() {
    override fun invoke(order: Order) = order.copy(
        state = "refund_printing",
        refundAttempts = order.refundAttempts + kind,
        refundStartedAt = if (order.refundStartedAt == 0L) processor.paymentTimeClock() else order.refundStartedAt,
        voidCount = token,
    )
}

/** A void receipt round ended, as RefundResultUpdate, for a sale being cancelled. */
class JournalUpdate(
    private val error: Ref.ObjectRef<Any?>,
    private val processor: PaymentProcessor,
    private val backoff: Ref.LongRef,
    private val deadline: Long,
    private val finished: Ref.BooleanRef,
    private val result: Ref.ObjectRef<Any?>,
    private val action: String,
) : OrderUpdate() {
    override fun invoke(order: Order): Order {
        val failure = error.element as? Throwable
        if (failure == null) {
            finished.element = true
            val document = (result.element as? Document)
            return order.copy(state = if (action == "timeout") "timed_out" else "cancelled", voidFiscal = document)
        }
        if (processor.paymentTimeClock() + backoff.element < deadline) {
            finished.element = false
            return order.copy(message = failure.message ?: "")
        }
        finished.element = true
        return order.copy(state = "void_failed", message = failure.message ?: "")
    }
}

/** The register's document count seen before a void. */
class CountUpdate(private val count: Long, private val processor: PaymentProcessor, private val kind: Int) : OrderUpdate() {
    override fun invoke(order: Order) = order.copy(voidCount = count)
}

/** A void starts for [action] (guest, timeout, staff): cancelling. */
class ActionUpdate(private val action: String, private val kind: Int) : OrderUpdate() {
    override fun invoke(order: Order) = order.copy(state = "cancelling", reason = action, message = "")
}

/** The slip was printed (on the bridge or the register). */
class SlipPrintedUpdate(private val kind: Int) : OrderUpdate() {
    override fun invoke(order: Order) = order.copy(slipPending = false)
}

/** Staff confirmed by hand that the card was charged. */
class ManualPaymentUpdate(private val processor: PaymentProcessor, private val comment: String?) : OrderUpdate() {
    override fun invoke(order: Order) = order.copy(state = "paid", message = comment?.trim().orEmpty())
}

/** The bridge took the payment (kind 19): its answer kept. */
class MessageParcelable(private val message: String, private val kind: Int) : OrderUpdate() {
    override fun invoke(order: Order) = order.copy(fiscalStatus = "bridge", lastStatusMessage = message)
}

/** The bridge did not take the payment (kind 1): its error kept. */
class AppStatusResponse(private val kind: Int, private val error: Throwable) : OrderUpdate() {
    override fun invoke(order: Order) = order.copy(lastStatusMessage = error.message ?: "")
}

/** When the sale was paid (ISO time; empty when not known). */
class OrderSchedule(val dueAt: String)

/** The terminal's own timeout for a bridge sale. */
class TerminalTimeout(val timeoutMs: Long)

val Payment.reference: String get() = rrn

/** The status of a sale as the processor answers it (and as a refusal carries it). */
data class SaleStatus(
    val saleId: String = "",
    val transactionId: String = "",
    val saleStatus: String = "",
    val operationKind: String = "",
    val shiftNumber: Int = 0,
    val saleResponse: Payment? = null,
    val payment: Payment? = null,
    val cancelResponse: Document? = null,
    val receiptText: String = "",
    val refusalMessage: String = "",
    val printingMessage: String = "",
    val paymentPending: Boolean = false,
    val cancelPending: Boolean = false,
    val refundId: String? = null,
    val refundResponse: Payment? = null,
    val refundPayment: Document? = null,
    val refundAmount: Long? = null,
    val fiscalCheckAudit: kotlinx.serialization.json.JsonElement? = null,
    val fiscalCheckAuditId: String? = null,
    val phaseHintSeconds: Int = 0,
    val lastStatusMessage: String = "",
    val spinner: Boolean = false,
    val state: Boolean = false,
)

/** A bridge's fiscal message and the register time it carries. */
class FiscalStamp(val documentNumber: Long, val localTime: String)

class FiscalMessage(val text: String, val stamp: FiscalStamp? = null) {
    fun withStamp(stamp: FiscalStamp) = FiscalMessage(text, stamp)
}

class ResponseBody(val kkmNow: String, val documentNumber: Long)

/** SaleRound's serializer for the journal's history of rounds. */
object SaleRoundSerializer : KSerializer<SaleRound> {
    @Serializable
    private class Surrogate(val fiscal: Document? = null, val void: Document? = null, val cancelReason: String = "", val attempts: Int = 0)

    override val descriptor: SerialDescriptor = Surrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: SaleRound) =
        encoder.encodeSerializableValue(Surrogate.serializer(), Surrogate(value.fiscal, value.voidReceipt, value.cancelReason, value.attempts))

    override fun deserialize(decoder: Decoder): SaleRound =
        decoder.decodeSerializableValue(Surrogate.serializer()).let { SaleRound(it.fiscal, it.void, it.cancelReason, it.attempts) }
}

class SaleRoundCompanion {
    fun serializer(): KSerializer<SaleRound> = SaleRoundSerializer
}
