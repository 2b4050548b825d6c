/*
 * The messages between FiscalDriver (the app's process) and FiscalService (process ":fiscal"): a
 * FiscalRequest names the op, the driver and its address, with the receipt, text lines or picture
 * it needs; a FiscalResponse carries the one result field the op fills, or a FiscalError. Both
 * travel as JSON in the Messenger message's data ("request", "answer").
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.json.Json

object FiscalProtocol {
    @JvmField
    val json: Json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
    }

    /** The error answer for a failure of the whole request (see FiscalDispatcher.toErrorInfo). */
    @JvmStatic
    fun errorFrom(failure: Throwable): FiscalError = with(FiscalDispatcher) { failure.toErrorInfo() }
}

@Serializable
data class FiscalRequest(
    val op: String,
    @SerialName("driver") @JvmField val driverName: String = "atol",
    @SerialName("address") @JvmField val options: String = "",
    val receipt: ReceiptSource? = null,
    val items: List<String> = emptyList(),
    val text: String = "",
    val width: Int = 0,
    val height: Int = 0,
)

@Serializable
data class FiscalResponse(
    val items: List<String>? = null,
    val document: Document? = null,
    val ofdState: OfdState? = null,
    @Serializable(with = FiscalDocumentSerializer::class) val fiscalDocument: FiscalDocument? = null,
    val shiftData: ShiftInfo? = null,
    val count: Int = 0,
    val error: FiscalError? = null,
)

/** code: fiscal, fn_not_read, unsupported, unknown or other. */
@Serializable
data class FiscalError(
    val code: String,
    val deviceName: String = "",
    val command: String = "",
    val fiscalCode: Int = 0,
    val errorCode: FiscalErrorCode = FiscalErrorCode.OTHER,
    val message: String? = null,
    val fatal: Boolean = false,
)

@Serializable
data class OfdState(
    val unsentCount: Int,
    val firstNumber: Long = 0L,
    val firstAt: Long = 0L,
    val eod: Boolean? = null,
    val autoEod: Boolean = false,
    val lastExchangeAt: Long = 0L,
    val lastExchangeError: String = "",
)

class FiscalDocumentCompanion {
    fun serializer(): KSerializer<FiscalDocument> = FiscalDocumentSerializer
}

/** FiscalDocument's fields by name; only number is required. */
object FiscalDocumentSerializer : KSerializer<FiscalDocument> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("unnamed.FiscalDocument") {
        element<Long>("number")
        element<Long>("receipt", isOptional = true)
        element<Int>("operation", isOptional = true)
        element<Long>("sumMinor", isOptional = true)
        element<String>("fiscalSign", isOptional = true)
        element<String>("at", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: FiscalDocument) = encoder.encodeStructure(descriptor) {
        encodeLongElement(descriptor, 0, value.number)
        encodeLongElement(descriptor, 1, value.receipt)
        encodeIntElement(descriptor, 2, value.operation)
        encodeLongElement(descriptor, 3, value.sumMinor)
        encodeStringElement(descriptor, 4, value.fiscalSign)
        encodeStringElement(descriptor, 5, value.at)
    }

    override fun deserialize(decoder: Decoder): FiscalDocument = decoder.decodeStructure(descriptor) {
        var mask = 0
        var number = 0L
        var receipt = 0L
        var operation = 0
        var sumMinor = 0L
        var fiscalSign = ""
        var at = ""
        while (true) {
            val index = decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            when (index) {
                0 -> number = decodeLongElement(descriptor, 0)
                1 -> receipt = decodeLongElement(descriptor, 1)
                2 -> operation = decodeIntElement(descriptor, 2)
                3 -> sumMinor = decodeLongElement(descriptor, 3)
                4 -> fiscalSign = decodeStringElement(descriptor, 4)
                5 -> at = decodeStringElement(descriptor, 5)
                else -> error("unexpected index $index")
            }
            mask = mask or (1 shl index)
        }
        FiscalDocument(mask, number, receipt, operation, sumMinor, fiscalSign, at)
    }
}
