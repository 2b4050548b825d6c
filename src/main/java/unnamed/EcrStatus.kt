/*
 * What PrinterCommands reads back from an fr_drv_ng register: its status (firmware build, ECRMode,
 * submode, serial, firmware, paper and cover sensors), the OFD exchange status, the close of a
 * receipt, a document found in the fiscal storage, and one receipt position as the register takes
 * it.
 */
package unnamed

class EcrStatus(
    @JvmField val build: Int,
    @JvmField val mode: Int,
    @JvmField val subMode: Int,
    @JvmField val serial: String,
    @JvmField val firmware: String,
    @JvmField val paper: Boolean?,
    @JvmField val coverOpen: Boolean,
)

class InfoExchangeStatus(@JvmField val firstNumber: Long, @JvmField val unsentCount: Int, @JvmField val firstDate: String)

class CloseCheckResult(@JvmField val documentNumber: Long, @JvmField val fiscalSign: String)

class FoundDocument(
    @JvmField val documentType: Int,
    @JvmField val operationType: Int,
    @JvmField val amount: Long,
    @JvmField val fiscalSign: String,
    @JvmField val dateTime: String,
)

/** checkType: 1 sale, 2 return of sale; tax: the register's rate number; text: the position's name. */
class ReceiptItem(
    @JvmField val checkType: Int,
    @JvmField val quantity: Double,
    @JvmField val price: Long,
    @JvmField val sum: Long,
    @JvmField val tax: Int,
    @JvmField val department: Int,
    @JvmField val paymentTypeSign: Int,
    @JvmField val paymentItemSign: Int,
    @JvmField val text: String,
)

object DateTimeUtils {
    /** fr_drv_ng's date and time properties as one local date-time, yyyy-MM-ddTHH:mm:ss. */
    @JvmStatic
    fun formatTimeRange(date: String, time: String): String = "${date}T$time"
}
