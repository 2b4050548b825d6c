/*
 * The serializers of the stored counter order's Java models (StoredKioskCounterOrder, its
 * KioskCardEvidence and PendingKioskOrderAcknowledgement), in no file: each goes through a plain
 * @Serializable form with the model's field names and defaults, as StoredKioskCartSync's does.
 * Their companions hand them out.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

@Suppress("UNCHECKED_CAST")
object KioskCounterOrderReceiptKSerializer : KSerializer<KioskCounterOrderReceipt> by (KioskCounterOrderReceiptSerializer.INSTANCE as KSerializer<KioskCounterOrderReceipt>)

@Serializable
private class KioskCardEvidenceForm(
    val orderId: Int,
    val roundsStarted: Int = 0,
    val roundsAcknowledged: Int = 0,
    val rounds: List<PaymentRound> = emptyList(),
    val openRound: PaymentRound? = null,
    val paid: JsonObject? = null,
    val switchToCounter: Boolean = false,
    val confirmRefusal: String? = null,
    val settleRefusal: String? = null,
    val unknownReason: String? = null,
    val unknownReported: Boolean = false,
)

object KioskCardEvidenceSerializer : KSerializer<KioskCardEvidence> {
    override val descriptor = KioskCardEvidenceForm.serializer().descriptor

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: KioskCardEvidence) = encoder.encodeSerializableValue(
        KioskCardEvidenceForm.serializer(),
        KioskCardEvidenceForm(value.orderId, value.roundsStarted, value.roundsAcknowledged, value.rounds as List<PaymentRound>, value.openRound, value.paid,
            value.switchToCounter, value.confirmRefusal, value.settleRefusal, value.unknownReason, value.unknownReported)
    )

    override fun deserialize(decoder: Decoder): KioskCardEvidence = decoder.decodeSerializableValue(KioskCardEvidenceForm.serializer()).let {
        KioskCardEvidence(it.orderId, it.roundsStarted, it.roundsAcknowledged, it.rounds, it.openRound, it.paid, it.switchToCounter,
            it.confirmRefusal, it.settleRefusal, it.unknownReason, it.unknownReported)
    }
}

class KioskCardEvidenceCompanion {
    fun serializer(): KSerializer<KioskCardEvidence> = KioskCardEvidenceSerializer
}

@Serializable
private class PendingKioskOrderAcknowledgementForm(@Serializable(with = KioskCounterOrderReceiptKSerializer::class) val receipt: KioskCounterOrderReceipt)

object PendingKioskOrderAcknowledgementSerializer : KSerializer<PendingKioskOrderAcknowledgement> {
    override val descriptor = PendingKioskOrderAcknowledgementForm.serializer().descriptor

    override fun serialize(encoder: Encoder, value: PendingKioskOrderAcknowledgement) =
        encoder.encodeSerializableValue(PendingKioskOrderAcknowledgementForm.serializer(), PendingKioskOrderAcknowledgementForm(value.receipt))

    override fun deserialize(decoder: Decoder) =
        PendingKioskOrderAcknowledgement(decoder.decodeSerializableValue(PendingKioskOrderAcknowledgementForm.serializer()).receipt)
}

/** The stored form; the staff card records (KioskStoredCardStaffRecord, out) are kept as the JSON they are. */
@Serializable
private class StoredKioskCounterOrderForm(
    val ownerKioskId: Int? = null,
    val ownerCredentialId: String? = null,
    val pending: PendingCounterOrder? = null,
    @Serializable(with = KioskCounterOrderReceiptKSerializer::class) val receipt: KioskCounterOrderReceipt? = null,
    @Serializable(with = KioskCounterOrderReceiptKSerializer::class) val cardPayment: KioskCounterOrderReceipt? = null,
    @Serializable(with = KioskCardEvidenceSerializer::class) val cardEvidence: KioskCardEvidence? = null,
    @Serializable(with = KioskCounterOrderReceiptKSerializer::class) val qrPayment: KioskCounterOrderReceipt? = null,
    val heldCardPayments: List<@Serializable(with = KioskCounterOrderReceiptKSerializer::class) KioskCounterOrderReceipt> = emptyList(),
    val staffCardRecords: List<JsonElement> = emptyList(),
    val receiptShownEvent: OrderEventDto? = null,
    @Serializable(with = PendingKioskOrderAcknowledgementSerializer::class) val pendingAcknowledgement: PendingKioskOrderAcknowledgement? = null,
    val eventOutbox: List<OrderEventDto> = emptyList(),
)

object StoredKioskCounterOrderSerializer : KSerializer<StoredKioskCounterOrder> {
    override val descriptor = StoredKioskCounterOrderForm.serializer().descriptor

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: StoredKioskCounterOrder) = encoder.encodeSerializableValue(
        StoredKioskCounterOrderForm.serializer(),
        StoredKioskCounterOrderForm(value.ownerKioskId, value.ownerCredentialId, value.pending, value.receipt, value.cardPayment, value.cardEvidence,
            value.qrPayment, value.heldCardPayments as List<KioskCounterOrderReceipt>, value.staffCardRecords as List<JsonElement>,
            value.receiptShownEvent, value.pendingAcknowledgement, value.eventOutbox as List<OrderEventDto>)
    )

    override fun deserialize(decoder: Decoder): StoredKioskCounterOrder = decoder.decodeSerializableValue(StoredKioskCounterOrderForm.serializer()).let {
        StoredKioskCounterOrder(it.ownerKioskId, it.ownerCredentialId, it.pending, it.receipt, it.cardPayment, it.cardEvidence, it.qrPayment,
            it.heldCardPayments, it.staffCardRecords, it.receiptShownEvent, it.pendingAcknowledgement, it.eventOutbox)
    }
}

class StoredKioskCounterOrderCompanion {
    fun serializer(): KSerializer<StoredKioskCounterOrder> = StoredKioskCounterOrderSerializer
}
