/*
 * The QuickResto till order's model beside OrderFlow: its steps (QuickRestoTillStep), why a run stopped
 * (ErrorCode), the till's table order as the client reads it (FiscalReceipt with its payment
 * transactions, PaymentItem; TillOrderState for the line count and total), what a card payment came
 * to (PaymentResult), the status events queued for the server (StatusEntry in an OutboxItem), the
 * stored runs (OrderBundle), Kotlin's named copy of the Java run, the line arithmetic of addToTill
 * (TillMath), and the wire of the Java records (plan, payment, line, fiscal; the run's child
 * serializers).
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/**
 * A till order's step; OrderFlow.processByPhase runs the step of each ordinal up to PAYING
 * (ISSUED opens the table, ADDING sends the lines, OPENING recovers a lost open answer,
 * FISCALIZING waits for the check, CLOSED has its check sent, ITEMS_ADDED is paid, PAYING follows
 * the card).
 */
@Serializable
enum class QuickRestoTillStep(val finalStatus: Boolean = false) {
    ISSUED, ADDING, OPENING, FISCALIZING, CLOSED, FISCALIZED(true), ITEMS_ADDED, PAYING,
    DECLINED, FISCAL_FAILED, FAILED(true), CANCELLED(true), HANDED_TO_CASHIER(true), ABANDONED(true),
    PAID(true), UNKNOWN, SWITCHED_TO_COUNTER(true);

    val isActive: Boolean get() = !finalStatus

    /** The outcome is already classed (declined or unknown) and waits for staff or a retry. */
    val statusClass: Boolean get() = this == DECLINED || this == UNKNOWN

    fun isFinal(): Boolean = finalStatus
}

/** Why runOrder stopped short of a step: no cashier logged in at the till, or no answer. */
enum class ErrorCode { NO_CASHIER, TILL_UNREACHABLE }

/** A payment transaction on the till's table order. */
@Serializable
class PaymentItem(
    val id: String? = null,
    /** "card" or "cash". */
    val type: String? = null,
    /** new, processing, processed, processedWithError. */
    val status: String? = null,
    /** "sale", "return" or "cancel". */
    val operation: String? = null,
    /** The terminal may still take it. */
    val active: Boolean = false,
    val completed: Boolean? = null,
    val errorMessage: String? = null,
    val succeeded: Boolean? = null,
    val checkNumber: Int? = null,
) {
    val isReturn: Boolean get() = operation == "return"
}

/** The till's table order as the client reads it: guests, payments and the state of its sale receipt. */
@Serializable
class FiscalReceipt(
    val id: String,
    @SerialName("identifierForClient") val name: String? = null,
    /** The sale receipt: new, processing, processed, processingReturn, paid. */
    @SerialName("receiptStatus") val status: String? = null,
    val closed: Boolean? = null,
    val cancelled: Boolean? = null,
    val paid: Boolean? = null,
    val guestGuids: List<String> = emptyList(),
    val transactions: List<PaymentItem> = emptyList(),
    val pendingTransactions: List<String> = emptyList(),
    val tags: List<String> = emptyList(),
    val terminalNumber: String? = null,
    val totalMinor: Long? = null,
    val paidSum: Long? = null,
    val remainingSum: Long? = null,
    val receiptNumber: String? = null,
    val paymentId: Long? = null,
    val awaitingPayment: Boolean? = null,
    val remainingMillis: Long? = null,
)

/** The till's count of items and total on a table order. */
@Serializable
class TillOrderState(val itemQuantity: Double? = null, val total: Long? = null)

/** What a card payment came to, judged from the check's transactions (OrderFlow.paymentResultOf). */
interface PaymentResult

class ConfirmParams(val result: PaymentItem?) : PaymentResult

object PaymentPending : PaymentResult

object PaymentDeclined : PaymentResult

/** The restaurant host and the kiosk login an event was made by. */
@Serializable
class OrderKey(val host: String, val login: String)

/** One event about a till order for the server. */
@Serializable
class StatusEntry(
    val clientGuid: String,
    val event: String,
    val stampedAt: String,
    val reason: String?,
    val message: String?,
    val amount: Long?,
    val sellCheckFound: Boolean?,
    val detail: String?,
    val outcome: OrderKey,
)

/** An event in a run's outbox: kind 5 delivered, kind 3 refused with [result], others pending. */
@Serializable
class OutboxItem(
    val kind: Int,
    val operation: StatusEntry,
    @JvmField val sent: Boolean = false,
    @JvmField val result: String? = null,
) {
    companion object {
        @JvmStatic
        fun withState(item: OutboxItem, result: String?, kind: Int) = OutboxItem(kind, item.operation, kind == 5, result)
    }
}

/** The runs as OrderFlow stores them. */
class OrderBundle(val orders: List<QuickRestoTillRun>) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        private val runs = ListSerializer(QuickRestoTillRunSerializer.INSTANCE as KSerializer<QuickRestoTillRun>)

        fun serializer(): KSerializer<OrderBundle> = object : KSerializer<OrderBundle> {
            override val descriptor: SerialDescriptor = buildClassSerialDescriptor("OrderBundle") { element("orders", runs.descriptor) }

            override fun deserialize(decoder: Decoder): OrderBundle {
                val input = decoder as JsonDecoder
                return OrderBundle(input.json.decodeFromJsonElement(runs, input.decodeJsonElement().jsonObject["orders"] ?: JsonArray(emptyList())))
            }

            override fun serialize(encoder: Encoder, value: OrderBundle) {
                val output = encoder as JsonEncoder
                output.encodeJsonElement(buildJsonObject { put("orders", output.json.encodeToJsonElement(runs, value.orders)) })
            }
        }
    }
}

/** Kotlin's named copy of the Java run, as OrderFlow calls it. */
fun QuickRestoTillRun.copy(
    step: QuickRestoTillStep = this.step, ordersBeforeOpen: List<*>? = this.ordersBeforeOpen, tillOrderId: String? = this.tillOrderId,
    guestGuid: String? = this.guestGuid, displayNumber: String? = this.displayNumber, landedLines: Int = this.landedLines,
    lineInFlight: Boolean = this.lineInFlight, tillTotalMinor: Long? = this.tillTotalMinor, paymentAttempt: Int = this.paymentAttempt,
    paymentSentAtMillis: Long? = this.paymentSentAtMillis, earlierTransactions: List<*> = this.earlierTransactions,
    transactionGuid: String? = this.transactionGuid, confirmSent: Boolean = this.confirmSent,
    terminalStartSent: Boolean = this.terminalStartSent, cardAsked: Boolean = this.cardAsked,
    receiptBeforeCardSent: Boolean = this.receiptBeforeCardSent, receiptReturnSent: Boolean = this.receiptReturnSent,
    kitchenSent: Boolean = this.kitchenSent, sellCheckAttempts: Int = this.sellCheckAttempts,
    sellCheckSentAtMillis: Long? = this.sellCheckSentAtMillis, reason: String? = this.reason, outbox: List<*> = this.outbox,
    updatedAtMillis: Long = this.updatedAtMillis,
) = QuickRestoTillRun(
    orderId, orderNumber, plan, host, createdAtMillis, step, ordersBeforeOpen, tillOrderId, guestGuid, displayNumber,
    landedLines, lineInFlight, tillTotalMinor, paymentAttempt, paymentSentAtMillis, earlierTransactions, transactionGuid,
    confirmSent, terminalStartSent, cardAsked, receiptBeforeCardSent, receiptReturnSent, kitchenSent, sellCheckAttempts,
    sellCheckSentAtMillis, reason, outbox, updatedAtMillis,
)

/** A fiscal plan asks the till for a check on every sale. */
fun QuickRestoTillPlan.needsFiscalReceipt(): Boolean = fiscal.forcePrintCheck

/** The line arithmetic of OrderFlow.addToTill. */
object TillMath {
    /** Items the first [count] lines of the plan put on the till. */
    fun quantityUpTo(plan: QuickRestoTillPlan, count: Int): Int =
        plan.lines.take(count).sumOf { (it as TillOrderLine).quantity }

    fun sameQuantity(quantity: Double?, expected: Int): Boolean = quantity != null && quantity == expected.toDouble()

    /** The body of POST /v1/tableOrder/{id}/item for a line and the guest it is for. */
    fun addRequest(line: TillOrderLine, guestGuid: String): JsonObject = buildJsonObject {
        put("guestGuid", guestGuid)
        put("productId", line.productId)
        line.productDocId?.let { put("productDocId", it) }
        put("quantity", line.quantity)
        put("priceMinor", line.unitPriceMinor)
        line.comment?.let { put("comment", it) }
        put("modifierGroups", JsonArray(line.modifierGroups.map { it as JsonElement }))
    }
}

/** The payment a plan asks for. */
data class PaymentInfo(
    @JvmField val method: String,
    @JvmField val paymentTypeId: Int?,
    @JvmField val amountMinor: Long,
    @JvmField val terminalNumber: String?,
    @JvmField val checkNumber: Int?,
)

private fun JsonObject.text(key: String) = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

private fun JsonObject.long(key: String) = (this[key] as? JsonPrimitive)?.longOrNull

private fun JsonObject.int(key: String) = (this[key] as? JsonPrimitive)?.intOrNull

/** A Java record's wire, read and written as a JSON object. */
abstract class JsonRecordSerializer<T>(name: String) : KSerializer<T> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(name)

    abstract fun read(body: JsonObject): T

    abstract fun write(value: T): JsonObject

    override fun deserialize(decoder: Decoder): T = read((decoder as JsonDecoder).decodeJsonElement().jsonObject)

    override fun serialize(encoder: Encoder, value: T) = (encoder as JsonEncoder).encodeJsonElement(write(value))
}

object TillOrderLineSerializer : JsonRecordSerializer<TillOrderLine>("com.calrorel.kiosk.quickresto.QuickRestoTillPlan.Line") {
    override fun read(body: JsonObject): TillOrderLine {
        val seen = listOf("line_id", "product_id", "product_doc_id", "quantity", "unit_price_minor", "modifier_groups", "comment")
            .foldIndexed(0) { index, mask, key -> if (key in body) mask or (1 shl index) else mask }
        return TillOrderLine(
            seen, body.text("line_id"), body.int("product_id") ?: 0, body.text("product_doc_id"), body.int("quantity") ?: 0,
            body.int("unit_price_minor") ?: 0, (body["modifier_groups"] as? JsonArray)?.toList(), body.text("comment"),
        )
    }

    override fun write(value: TillOrderLine) = buildJsonObject {
        put("line_id", value.lineId)
        put("product_id", value.productId)
        put("product_doc_id", value.productDocId)
        put("quantity", value.quantity)
        put("unit_price_minor", value.unitPriceMinor)
        put("modifier_groups", JsonArray(value.modifierGroups.map { it as JsonElement }))
        put("comment", value.comment)
    }
}

object QuickRestoTillPlanSerializer : JsonRecordSerializer<QuickRestoTillPlan>("com.calrorel.kiosk.quickresto.QuickRestoTillPlan") {
    @Suppress("UNCHECKED_CAST")
    val fiscal = QuickRestoFiscalSerializer.INSTANCE as KSerializer<TillOrderFiscal>

    /** The fiscal part is written whole: the record reads all three fields, its serializer leaves defaults out. */
    private val whole = Json { encodeDefaults = true }

    fun fiscalJson(value: TillOrderFiscal): JsonObject = whole.encodeToJsonElement(fiscal, value).jsonObject

    private val keys = listOf(
        "provider", "delivery_id", "reference", "instruction_version", "table_id", "close_by", "lines", "comment",
        "expected_total_minor", "payment", "fiscal", "deadline_at",
    )

    override fun read(body: JsonObject): QuickRestoTillPlan {
        val seen = keys.foldIndexed(0) { index, mask, key -> if (key in body) mask or (1 shl index) else mask }
        val payment = body["payment"]?.jsonObject
        return QuickRestoTillPlan(
            seen, body.text("provider"), body.text("delivery_id"), body.text("reference"), body.int("instruction_version") ?: 0,
            body.int("table_id") ?: 0, body.text("close_by"),
            (body["lines"] as? JsonArray)?.map { TillOrderLineSerializer.read(it.jsonObject) }, body.text("comment"),
            body.long("expected_total_minor") ?: 0L,
            payment?.let {
                PaymentInfo(it.text("method") ?: "", it.int("payment_type_id"), it.long("amount_minor") ?: 0L, it.text("terminal_number"), it.int("check_number"))
            },
            body["fiscal"]?.let { Json.decodeFromJsonElement(fiscal, it) }, body.text("deadline_at"),
        )
    }

    override fun write(value: QuickRestoTillPlan) = buildJsonObject {
        put("provider", value.provider)
        put("delivery_id", value.deliveryId)
        put("reference", value.reference)
        put("instruction_version", value.instructionVersion)
        put("table_id", value.tableId)
        put("close_by", value.closeBy)
        put("lines", JsonArray(value.lines.map { TillOrderLineSerializer.write(it as TillOrderLine) }))
        put("comment", value.comment)
        put("expected_total_minor", value.expectedTotalMinor)
        put("payment", buildJsonObject {
            put("method", value.payment.method)
            put("payment_type_id", value.payment.paymentTypeId)
            put("amount_minor", value.payment.amountMinor)
            put("terminal_number", value.payment.terminalNumber)
            put("check_number", value.payment.checkNumber)
        })
        put("fiscal", fiscalJson(value.fiscal))
        put("deadline_at", value.deadlineAt)
    }
}

class QuickRestoTillPlanCompanion {
    fun serializer(): KSerializer<QuickRestoTillPlan> = QuickRestoTillPlanSerializer
}

class TillOrderLineCompanion {
    fun serializer(): KSerializer<TillOrderLine> = TillOrderLineSerializer
}

class QuickRestoTillRunCompanion {
    @Suppress("UNCHECKED_CAST")
    fun serializer(): KSerializer<QuickRestoTillRun> = QuickRestoTillRunSerializer.INSTANCE as KSerializer<QuickRestoTillRun>
}

/** The Java records' lazily built child serializers, by kind. */
class ChildSerializerInitializer(private val kind: Int) : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> = when (kind) {
        0 -> ListSerializer(TillOrderLineSerializer)
        1 -> ListSerializer(JsonElement.serializer())
        2 -> MapSerializer(String.serializer(), JsonElement.serializer())
        4 -> QuickRestoTillStep.serializer()
        7 -> ListSerializer(OutboxItem.serializer())
        else -> ListSerializer(String.serializer())
    }
}

/** Where a till order's events go: the kiosk server, which answers with the order as it sees it. */
interface CounterService {
    suspend fun sendOperation(orderId: Int, operation: StatusEntry): TillOrderView
}
