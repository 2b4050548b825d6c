package unnamed

/**
 * The state KioskSession publishes as uiState and KioskScreenComposable reads (pairing code, the
 * pairing step, the pending request, the error, the session, its cart and a busy flag).
 */
data class PairingUiState(
    @JvmField val pairingCode: String?,
    @JvmField val status: PairingState,
    @JvmField val pendingRequestId: String?,
    @JvmField val error: String?,
    @JvmField val sessionId: Long,
    @JvmField val cart: CompanyCart?,
    @JvmField val busy: Boolean,
)
