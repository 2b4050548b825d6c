package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/*
 * What ServerApi hands its callers for till setup, terminal payments, uploads and the sale journal,
 * and the refusals it raises. Written from ServerApi's use of them.
 */

/** A prepared server call answering a JSON object (ServerApi.discoverOrderChannel, getTillOrderView). */
fun interface JsonCall {
    suspend fun execute(): JsonObject
}

/** Where the kiosk's orders go, as the server found it: the channel, what it discovered and what it still misses. */
class OrderChannelSetup(
    val orderChannel: String,
    val discovered: JsonObject?,
    val kioskLocal: JsonObject?,
    val kioskTableId: Int?,
    val defaultsApplied: List<String>,
    val missing: List<String>,
    val raw: JsonObject,
)

class QuickRestoNotConnectedException(message: String) : IllegalStateException(message)

class OrderChannelRejectedException(message: String) : IllegalStateException(message)

/** A till order as the server sees it: its state, and its id and display number once the till has them. */
class TillOrderView(val state: String, val tillOrderId: String?, val displayNumber: String?)

/** The till already holds the order in another state (409 TILL_ORDER_CONFLICT). */
class TillOrderConflictException(val state: String?) : IllegalStateException("TILL_ORDER_CONFLICT")

class TillOrderRejectedException(val status: Int, val code: String?) : IllegalStateException("HTTP $status $code")

/** One terminal attempt: the register documents of the sale and of its void, when there are any. */
@Serializable
class PaymentRound(
    @SerialName("sale_document") val saleDocument: JsonElement? = null,
    @SerialName("void_document") val voidDocument: JsonElement? = null,
)

/** A terminal payment's signed evidence: the payload and its signature. */
class PaymentEvidence(val payload: JsonElement, val signature: String)

/** Staff's resolution of a terminal payment whose outcome was unknown. */
class TerminalResolution(
    val orderId: Int,
    val charged: Boolean,
    val rounds: List<PaymentRound>,
    val bank: JsonElement?,
    val note: String,
    val resolvedAt: String,
)

/** What an upload of logs or media is (its kind, the command that asked for it, the time span, the sale). */
class UploadRequest(val kind: String, val commandId: String?, val fromMs: Long, val toMs: Long, val saleId: String?)

/** The server's answer to a batch of sale events: the ids it stored and, per event, how it went. */
class SaleEventsAck(val acknowledged: List<String>, val outcomes: Map<String, SaleEventOutcome>)

sealed interface SaleEventOutcome

class SaleEventAccepted(
    val terminalPaymentStatus: String?,
    val orderStatus: String?,
    val tillOrder: JsonObject?,
    val replayed: Boolean,
) : SaleEventOutcome

class SaleEventRejected(val code: String, val message: String?, val details: JsonObject?) : SaleEventOutcome

