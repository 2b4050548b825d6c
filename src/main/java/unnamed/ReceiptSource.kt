/*
 * What a register is asked to print, and what it answers: the receipt (positions, the register it
 * must be printed on, the total in kopecks, cashier, taxation, payment register, footer text and,
 * for a correction, its base), the fiscal document made, the shift state and a picture.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ReceiptLine(
    val name: String,
    val price: Long,
    val quantity: Int = 1,
    val vat: String = VatRate.NONE.code,
    val department: Int = 1,
    val paymentMethod: Int = 4,
    val paymentObject: Int = 1,
)

@Serializable
data class CorrectionBase(val date: String, val number: String = "")

@Serializable
data class ReceiptSource(
    val items: List<ReceiptLine>,
    val registerSerial: String,
    val total: Long,
    val cashier: String = "",
    val taxation: Int = 0,
    val paymentRegister: Int = 2,
    val text: String = "",
    val correctionBase: CorrectionBase? = null,
    val agentType: Int = 0,
)

/** A fiscal document made by a receipt: number, fiscal sign, storage serial, shift, time, sum. */
@Serializable
data class Document(
    @JvmField val documentNumber: Long,
    @JvmField val fiscalSign: String,
    @JvmField val fnNumber: String,
    @JvmField val shiftNumber: Int,
    @JvmField val printedAt: String,
    @JvmField val sumMinor: Long,
    @JvmField val printFailed: Boolean,
)

/** status: 0 closed, 1 open, 2 open for more than 24 hours; deadlineMillis: when the open shift expires (0: not known); receipt: the type of the open receipt, 0 none. */
@Serializable(with = FiscalIpcShiftSerializer::class)
data class ShiftInfo(
    @JvmField val status: Int,
    @JvmField val shiftNumber: Int,
    @JvmField val deadlineMillis: Long = 0L,
    val receipt: Int = 0,
    val serial: String = "",
    val taxation: Int = 0,
    val taxationKnown: Boolean = false,
)

/** A 1-bit picture, rows of (width + 7) / 8 bytes, the high bit leftmost. */
class PictureParams(val width: Int, val height: Int, val pixels: ByteArray) {
    fun rowBytes(): Int = (width + 7) / 8
}
