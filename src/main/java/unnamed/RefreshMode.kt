package unnamed

/**
 * The card round as PaymentStatusScreen reads it: the payment's [state], whether staff may check the terminal while it runs
 * ([canVerify]), the reason code and the decline's message ([headline]), whether a decline may be tried again
 * and whether its tries are used up, a cancel by the guest, and an order paid (and printing, from [orderSource]).
 */
data class RefreshMode(
    @JvmField val state: CardPaymentPhase = CardPaymentPhase.IDLE,
    @JvmField val canVerify: Boolean = false,
    @JvmField val reason: String? = null,
    @JvmField val headline: String? = null,
    @JvmField val retryable: Boolean = false,
    @JvmField val retryLimitReached: Boolean = false,
    @JvmField val cancelledByUser: Boolean = false,
    @JvmField val paid: Boolean = false,
    @JvmField val printing: Boolean = false,
    @JvmField val orderSource: String? = null,
)
