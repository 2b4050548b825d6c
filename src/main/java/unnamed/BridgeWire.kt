/*
 * The till bridge's JSON beside the request bodies of TillBridgeClient: its status, its error
 * body, the recent-sales list, the refund/slip body, and the sale result's serializer (the bridge
 * writes snake_case keys and adds fields freely).
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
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

/** GET /status and /v2/status, as far as the kiosk reads it. */
@Serializable
class StatusResponse(
    @SerialName("device_key") val deviceKey: DeviceKeyState? = null,
    val pairing: PairingState? = null,
    @SerialName("pairing_closed") val pairingClosed: Boolean = false,
    val roles: Map<String, Readiness> = emptyMap(),
    val card: Readiness? = null,
) {
    /** A role (fiscal, terminal, photo) or the card reader: ready, else why not. */
    @Serializable
    class Readiness(val ready: Boolean = false, val error: String? = null, val detail: String? = null)

    @Serializable
    class DeviceKeyState(val registered: Boolean = false)

    @Serializable
    class PairingState(val paired: Boolean = false)
}

/** A refused call: {"error": message, "code": reason}. */
@Serializable
class ErrorBody(@SerialName("error") val message: String? = null, val code: String? = null)

/** /sale/refund and /sale/slip. */
@Serializable
class RefundRequest(@SerialName("order_id") val orderId: String)

/** GET /sale/recent. */
class RecentSalesResponse(val sales: List<TillBridgeRecentSale>) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        private val list = ListSerializer(TillBridgeRecentSale.serializer() as KSerializer<TillBridgeRecentSale>)

        fun serializer(): KSerializer<RecentSalesResponse> = object : KSerializer<RecentSalesResponse> {
            override val descriptor: SerialDescriptor = buildClassSerialDescriptor("TillBridgeRecentSales") {
                element("sales", list.descriptor)
            }

            override fun deserialize(decoder: Decoder): RecentSalesResponse {
                val input = decoder as JsonDecoder
                val sales = input.decodeJsonElement().jsonObject["sales"] ?: JsonArray(emptyList())
                return RecentSalesResponse(input.json.decodeFromJsonElement(list, sales))
            }

            override fun serialize(encoder: Encoder, value: RecentSalesResponse) {
                val output = encoder as JsonEncoder
                output.encodeJsonElement(buildJsonObject { put("sales", output.json.encodeToJsonElement(list, value.sales)) })
            }
        }
    }
}

/** TillBridgeSaleResult on the wire; each field's bit in the presence mask follows its key's place here. */
object TillBridgeSaleResultSerializer : KSerializer<TillBridgeSaleResult> {
    private val keys = listOf(
        "order_id", "round", "state", "message", "fiscal", "bank", "iiko_payment_type_name", "void_document",
        "attempts", "cancel_reason", "can_cancel", "idle_seconds_left", "cancel_requested", "on_terminal",
        "refund_kind", "refund_document", "refund_bank", "refund_amount_minor", "refused_reason", "waiting_for",
        "queue_position", "evidence", "evidence_signature",
    )

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.calrorel.kiosk.receipt.TillBridgeSaleResult")

    override fun deserialize(decoder: Decoder): TillBridgeSaleResult {
        val body = (decoder as JsonDecoder).decodeJsonElement().jsonObject
        var mask = 0
        val values = keys.mapIndexed { index, key ->
            body[key]?.takeIf { it !is JsonNull }?.also { mask = mask or (1 shl index) }
        }
        fun text(i: Int) = (values[i] as? JsonPrimitive)?.content
        fun int(i: Int) = (values[i] as? JsonPrimitive)?.intOrNull
        fun flag(i: Int) = (values[i] as? JsonPrimitive)?.booleanOrNull
        fun document(i: Int) = values[i] as? JsonObject
        return TillBridgeSaleResult(
            mask, text(0), int(1), text(2), text(3), document(4), document(5), text(6), document(7),
            int(8) ?: 0, text(9), flag(10) ?: false, int(11), flag(12) ?: false, flag(13),
            text(14), document(15), document(16), (values[17] as? JsonPrimitive)?.longOrNull, text(18), text(19),
            int(20), document(21), text(22),
        )
    }

    override fun serialize(encoder: Encoder, value: TillBridgeSaleResult) {
        val fields: List<Any?> = listOf(
            value.orderId, value.round, value.state, value.message, value.fiscal, value.bank, value.iikoPaymentTypeName,
            value.voidDocument, value.attempts, value.cancelReason, value.canCancel, value.idleSecondsLeft,
            value.cancelRequested, value.onTerminal, value.refundKind, value.refundDocument, value.refundBank,
            value.refundAmountMinor, value.refusedReason, value.waitingFor, value.queuePosition, value.evidence,
            value.evidenceSignature,
        )
        val body = LinkedHashMap<String, JsonElement>()
        keys.zip(fields).forEach { (key, field) ->
            when (field) {
                null -> Unit
                is JsonElement -> body[key] = field
                is Number -> body[key] = JsonPrimitive(field)
                is Boolean -> body[key] = JsonPrimitive(field)
                else -> body[key] = JsonPrimitive(field.toString())
            }
        }
        (encoder as JsonEncoder).encodeJsonElement(JsonObject(body))
    }
}

/** POST /terminal/settlement: the kiosk's id for this close of day, replayed as is on a retry. */
@Serializable
class SettlementRequest(@SerialName("request_id") val requestId: String)

/** TillBridgeSettlement's companion: its serializer. */
class TillBridgeSettlementCompanion {
    fun serializer(): KSerializer<TillBridgeSettlement> = TillBridgeSettlementSerializer
}

/** The bridge's answer to a settlement; each field's bit in the presence mask follows its key's place here. */
object TillBridgeSettlementSerializer : KSerializer<TillBridgeSettlement> {
    private val keys = listOf("request_id", "accepted", "raw", "error", "slip", "slip_extra", "duration_ms", "replayed")

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.calrorel.kiosk.bridge.TillBridgeSettlement")

    override fun deserialize(decoder: Decoder): TillBridgeSettlement {
        val body = (decoder as JsonDecoder).decodeJsonElement().jsonObject
        var mask = 0
        val values = keys.mapIndexed { index, key ->
            body[key]?.takeIf { it !is JsonNull }?.also { mask = mask or (1 shl index) }
        }
        fun text(i: Int) = (values[i] as? JsonPrimitive)?.content
        return TillBridgeSettlement(
            mask, text(0), (values[1] as? JsonPrimitive)?.booleanOrNull, values[2] as? JsonObject, text(3),
            (values[4] as? JsonArray)?.map { (it as JsonPrimitive).content }, text(5),
            (values[6] as? JsonPrimitive)?.longOrNull, (values[7] as? JsonPrimitive)?.booleanOrNull ?: false,
        )
    }

    override fun serialize(encoder: Encoder, value: TillBridgeSettlement) {
        (encoder as JsonEncoder).encodeJsonElement(buildJsonObject {
            value.requestId?.let { put("request_id", it) }
            value.accepted?.let { put("accepted", it) }
            value.rawCode?.let { put("raw", it) }
            value.error?.let { put("error", it) }
            put("slip", JsonArray(value.slip.map { JsonPrimitive(it.toString()) }))
            value.slipExtra?.let { put("slip_extra", it) }
            value.durationMs?.let { put("duration_ms", it) }
            put("replayed", value.replayed)
        })
    }
}
