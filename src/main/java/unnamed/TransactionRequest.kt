/*
 * One card-terminal operation as a PaymentDriver takes it, and the kinds of terminal results.
 */
package unnamed

enum class TransactionType { SALE, REFUND, CANCEL }

/** The approved operation a refund or cancel refers to. */
class OriginalData(val rrn: String)

/**
 * One operation: [requestId] is the terminal's request number (8 hex digits when written out),
 * [amount] the sum in minor units as hex text.
 */
class TransactionRequest(
    val requestId: Long,
    val amount: String,
    val kind: TransactionType,
    val originalData: OriginalData? = null,
)

/**
 * What a terminal result code means: APPROVED; DECLINED by the bank; REFUSED by the terminal
 * before the bank (may be retried); NOT_SENT, the operation could not be done; UNKNOWN, the card
 * may have been charged.
 */
enum class ResultKind { APPROVED, DECLINED, REFUSED, NOT_SENT, UNKNOWN }
