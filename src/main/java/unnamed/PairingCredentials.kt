package unnamed

import kotlinx.serialization.Serializable

/**
 * What the kiosk keeps of its pairing with the server (PairingRepository stores it as JSON).
 * [token] is the kiosk's session token (X-Kiosk-Session-Token, its bearer once paired) and
 * [attemptToken] the pairing attempt's (X-Pairing-Attempt-Token); [pendingCode] is the code shown
 * until [pendingUntil], [expiresAt] the end of the attempt's recovery window. [pairedAt] is set
 * when the server reported the attempt paired, [kioskId] and [companyId] the kiosk it was paired as.
 */
@Serializable
data class PairingCredentials(
    @JvmField val token: String? = null,
    @JvmField val attemptToken: String? = null,
    @JvmField val pendingCode: String? = null,
    @JvmField val pendingUntil: String? = null,
    @JvmField val expiresAt: String? = null,
    @JvmField val pairedAt: String? = null,
    @JvmField val unpairRequested: Boolean = false,
    @JvmField val cancelRequested: Boolean = false,
    @JvmField val kioskId: Int? = null,
    @JvmField val companyId: Int? = null,
)
