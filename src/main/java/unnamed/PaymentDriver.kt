/*
 * A card-terminal driver as the payment code drives it (SberMsbDriver is the local Sber pin-pad
 * one): sale, refund and cancel, status of an earlier request, totals reconciliation (close day)
 * and diagnostics.
 */
package unnamed

interface PaymentDriver {
    val driver: String

    /** The approved or declined payment; throws when the outcome is not a plain answer. */
    suspend fun performTransaction(request: TransactionRequest): Payment?

    suspend fun getStatus(request: TerminalCall): Payment?

    suspend fun configureTimeout()

    suspend fun collectMessages(): List<String>

    /** Totals reconciliation: the report's lines. */
    suspend fun reconcile(): List<String>
}
