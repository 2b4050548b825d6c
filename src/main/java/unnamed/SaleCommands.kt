/*
 * Turns tunnel commands into ledger and terminal operations and encodes each Outcome as a JSON
 * reply. dispatch reads the arguments, calls recheckSale, resolveSale or cancelLiveSale, and maps
 * Accepted to a done object and Refusal to a failed one. Each handler first reads the sale from
 * SalesLedger and refuses when it is missing or in the wrong state. It then talks to the terminal
 * through ChecksGateway and writes to the ledger only after that terminal step succeeded.
 * refreshSale is shared by recheckSale and listSales and folds the terminal's answer back into the
 * ledger.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/**
 * Runs the sale commands received over the tunnel against the sales ledger
 * and the terminal.
 */
class SaleCommands(val sales: SalesLedger, val terminal: ChecksGateway) {
    /**
     * Run a sale command the central pushed over the tunnel.
     *
     * Returns `null` for a method this object does not recognise. A handled
     * command answers `{status:"done", sale_id, step, money, receipt}`, else
     * `{status:"failed", error:{code,message}}`.
     */
    suspend fun dispatch(method: String, args: JsonObject): JsonObject? {
        // Argument errors return the failed reply from inside the branch, and an unknown method
        // returns null before any JSON is built, so only handler outcomes reach the mapping below.
        val outcome = when (method) {
            "recheck_sale" -> recheckSale(stringArg(args, "sale_id") ?: return errorResponse("bad_request", "sale_id is required"))
            "resolve_sale" -> {
                val saleId = stringArg(args, "sale_id") ?: return errorResponse("bad_request", "sale_id is required")
                // When both are present, outcome takes precedence over resolution.
                val resolution = stringArg(args, "outcome") ?: stringArg(args, "resolution")
                // The lowercased enum name must match exactly, so "print_receipt" selects
                // PRINT_RECEIPT while "PRINT_RECEIPT" is rejected; a missing value is reported as
                // "unknown outcome null".
                val outcome =
                    SaleResolution.entries.firstOrNull { it.name.lowercase() == resolution }
                        ?: return errorResponse("bad_request", "unknown outcome $resolution")
                // by falls back to "server" when it is absent or blank.
                resolveSale(saleId, outcome, stringArg(args, "by") ?: "server", stringArg(args, "note"), stringArg(args, "rrn"))
            }

            "cancel_live_sale" ->
                cancelLiveSale(stringArg(args, "by") ?: "server")

            else ->
                return null
        }
        // Step, money and receipt are sent as lowercased enum names.
        return when (outcome) {
            is Accepted -> {
                val sale = outcome.sale
                buildJsonObject {
                    put("status", "done")
                    put("sale_id", sale.saleId)
                    put("step", sale.step.name.lowercase())
                    put("money", sale.money.name.lowercase())
                    put("receipt", sale.receipt.name.lowercase())
                }
            }

            is Refusal ->
                errorResponse(outcome.code, outcome.message)
        }
    }

    /**
     * Ask the terminal about one parked sale and answer with its state
     * afterwards.
     */
    suspend fun recheckSale(saleId: String): Outcome {
        val current = sales.findSale(saleId) ?: return Refusal("not_found", "No sale $saleId on this kiosk")
        if (!current.isParked()) return Refusal("not_parked", "The sale is ${current.step.name.lowercase()}")
        // refreshSale returns null when the terminal's answer changed nothing, so the sale is read
        // again from the ledger; current is used only if that read finds nothing.
        val refreshed = refreshSale(current) ?: sales.findSale(saleId) ?: current
        return Accepted(refreshed)
    }

    /**
     * Resolve a parked sale with the outcome the operator chose, then have
     * the terminal act on it: the receipt outcomes are actuated on the
     * device, every other outcome is recorded in the journal.
     */
    @Suppress("TooGenericExceptionCaught") // A driver throws anything; the catch turns it into the refusal the merchant reads.
    suspend fun resolveSale(
        saleId: String,
        outcome: SaleResolution,
        by: String,
        note: String?,
        rrn: String?,
    ): Outcome {
        val current = sales.findSale(saleId) ?: return Refusal("not_found", "No sale $saleId on this kiosk")
        if (!current.isParked()) return Refusal("not_parked", "The sale is ${current.step.name.lowercase()}")
        // Blank note and rrn become null, both in the action and in what the terminal receives.
        val note = note?.takeUnless { it.isBlank() }
        val rrn = rrn?.takeUnless { it.isBlank() }
        val action = SaleAction(outcome, by, note, rrn)
        try {
            // The transition is checked before the terminal is touched, so an InvalidTransition
            // refuses the command with nothing actuated or recorded.
            SaleFlowUtils.transition(current, action, 0L)
        } catch (e: SaleTransitionException) {
            return Refusal("not_allowed", e.message.orEmpty())
        }
        val void = outcome in SaleCommands.Companion.receiptOutcomes
        // faulted is null on success. Otherwise it holds the error text the delegate returned, or
        // the message of a thrown exception, falling back to the exception's class name and then
        // to a fixed label.
        val faulted =
            if (void) {
                try {
                    terminal.pickDelegate(current).actuate(current, outcome)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    e.message ?: (e::class.simpleName ?: "device error")
                }
            } else {
                try {
                    terminal.pickDelegate(current).record(current, outcome, by, note, rrn)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    e.message ?: (e::class.simpleName ?: "journal error")
                }
            }
        if (faulted != null) return Refusal("device_failed", faulted)
        // The ledger is written only after the terminal step succeeded, so a device failure leaves
        // the sale parked.
        val recorded = sales.applyAction(saleId, action)
        if (recorded != null) return Accepted(recorded)
        // The ledger refused the action; if the sale is no longer parked,
        // answer with its current state instead.
        val after = sales.findSale(saleId)?.takeUnless { it.isParked() }
        return if (after != null) Accepted(after) else Refusal("not_allowed", "refused")
    }

    /**
     * Refresh every parked sale against the terminal and return the ones
     * the refresh changed.
     */
    suspend fun listSales(): List<Sale> =
        sales.parkedSales().mapNotNull { attempt ->
            refreshSale(attempt)
        }

    /**
     * Ask the terminal about one sale and apply its answer to the ledger.
     * Returns the updated sale, or null when nothing changed. A failed
     * query counts as a pending answer.
     */
    suspend fun refreshSale(attempt: Sale): Sale? {
        // Any failure of the query other than cancellation becomes PendingResult, so an
        // unreachable terminal never marks a sale paid or declined.
        val attrs =
            try {
                terminal.open(attempt)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                PendingResult
            }
        val settled =
            if (attrs != PendingResult && attempt.device == DeviceAvailability.BUSY) {
                sales.applyAction(attempt.saleId, BusyDecision) ?: attempt
            } else {
                attempt
            }
        // Once money is known, the terminal's result is not applied again. The sale is returned
        // only if the busy step changed it, compared by equality.
        if (settled.money != Money.UNKNOWN) return settled.takeIf { it != attempt }
        // PaidResult amends the sale with the terminal's rrn, and DeclinedResult applies a default
        // PaidDecision; either returns null if the ledger refuses. Any other result reports only
        // the busy change.
        return when (attrs) {
            is PaidResult -> sales.applyAction(attempt.saleId, PaidDecision(amend = true, rrn = attrs.rrn))
            DeclinedResult -> sales.applyAction(attempt.saleId, PaidDecision())
            else -> settled.takeIf { it != attempt }
        }
    }

    /**
     * Cancel the live sale on the terminal and record the cancellation in
     * the ledger.
     */
    suspend fun cancelLiveSale(by: String): Outcome {
        // Only the latest live sale that is not taken counts as live.
        val live = sales.latestLiveSale()?.takeUnless { it.isTaken() }
            ?: return Refusal("no_live_sale", "No live sale")
        if (live.device == DeviceAvailability.BUSY) {
            // A busy device refuses the command before the terminal is asked to cancel.
            return Refusal("device_busy", "A terminal or register operation is out")
        }
        // cancelLive returns error text or null, and any text stops here, before the ledger is
        // changed.
        terminal.pickDelegate(live).cancelLive(live)?.let { return Refusal("device_failed", it) }
        // If the ledger returns null, the refusal names the step the sale had when it was read.
        val parked =
            sales.applyAction(live.saleId, NoopDecision)
                ?: return Refusal("not_allowed", "The sale is ${live.step.name.lowercase()}")
        Log.i("engine", "cancel_live_sale by $by: ${live.saleId}")
        return Accepted(parked)
    }

    companion object {
        /** The methods [dispatch] handles. */
        val SALE_COMMAND_METHODS: Set<String> = setOf("resolve_sale", "recheck_sale", "cancel_live_sale")

        /** Outcomes that are actuated on the device instead of recorded in the journal. */
        val receiptOutcomes: Set<SaleResolution> = setOf(SaleResolution.REFUND, SaleResolution.PRINT_RECEIPT, SaleResolution.VOID_RECEIPT, SaleResolution.RESEND_TO_POS)

        private fun errorResponse(code: String, message: String): JsonObject =
            buildJsonObject {
                put("status", "failed")
                putJsonObject("error") {
                    put("code", code)
                    // The message is cut to at most 1000 characters.
                    put("message", message.take(1000))
                }
            }

        /**
         * Objects and arrays yield null. So do blank values and JSON null, whose content is the
         * text null, which means a string "null" is also treated as absent.
         */
        private fun stringArg(args: JsonObject, name: String): String? = (args[name] as? JsonPrimitive)?.content?.takeUnless { it.isBlank() || it == "null" }
    }
}
