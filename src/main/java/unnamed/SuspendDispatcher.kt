/*
 * Converts one input into the value a wrapped SuspendAction expects, choosing the conversion by
 * the caseIndex fixed at construction. Each run filters the input, or casts it to a state type and
 * extracts or derives a field, then forwards that to the delegate.
 */
package unnamed

/**
 * Forwards values to [delegate], mapped or filtered according to [caseIndex].
 */
class SuspendDispatcher(
    private val delegate: SuspendAction,
    private val caseIndex: Int
) : SuspendAction {
    /**
     * Each cast throws ClassCastException if the input is not that case's state type.
     */
    override suspend fun run(input: Any?): Any? {
        when (caseIndex) {
            // Cases 0 and 1 skip the delegate for anything not a SuspendMarker.
            0 -> if (input is SuspendMarker) delegate.run(input)
            1 -> if (input is SuspendMarker) delegate.run(input)
            2 -> if (input != null) delegate.run(input)
            3 -> {
                val bf = input as KioskCounterOrderState
                val orderId = bf.cardPayment?.orderId
                // True when at least one staff record is CONFIRM_PENDING or flagged needsAction;
                // orderId stays null without a card payment.
                val b = bf.cardStaffRecords.any { it.status == CardStatus.CONFIRM_PENDING || it.needsAction }
                val kiosk = bf.kiosk
                delegate.run(Bundle2(orderId, b, kiosk))
            }
            4 -> {
                val bf = input as KioskCounterOrderState
                val b: Boolean = bf.kiosk != null
                val integer = CardUtils.countOf(bf)
                delegate.run(KeyRequest(b, integer))
            }
            // Forwards the kiosk id only while bound; otherwise null, and also null when kiosk is
            // absent.
            5 -> delegate.run((input as KioskBindingState).kiosk?.id.let { id ->
                if (input.isBound) { id } else { null }
            })
            6 -> delegate.run((input as PendingState).pending)
            7 -> {
                // Any null link in the chain yields false.
                val b: Boolean = (input as CacheMonitorState).snapshot?.let { it }?.modules?.let { it }?.entries?.any { it.key == "terminal_card" } ?: false
                delegate.run(b)
            }
            8 -> {
                val b: Boolean = (input as SessionModeState).mode in KioskSession.ACTIVE_PAYMENT_PHASES
                delegate.run(b)
            }
            9 -> delegate.run((input as CacheMonitorState).snapshot?.let { b ->
                KeyRequest(b.limits.count, b.version)
            })
            10 -> delegate.run((input as C6Error).value != null)
            11 -> delegate.run((input as KioskCounterOrderState).receipt?.let { r ->
                if (r.paymentMethod == CounterType.COUNTER) { r } else { null }
            })
            12 -> delegate.run((input as ReferenceHolder).reference)
            13 -> delegate.run((input as CountState).count)
            14 -> delegate.run((input as CountState).count)
            15 -> delegate.run((input as CountState).count)
            16 -> delegate.run((input as CountState).count)
            else -> delegate.run((input as ConnectionState).let { r ->
                val b: Boolean = r.isConnectionRequested && !r.isConnected
                b
            })
        }
        // The delegate's result is discarded, and Unit is returned whether or not the delegate
        // ran.
        return Unit
    }
}
