package unnamed

/**
 * What KioskPairingManager shows of the pairing: the [status] derived from the stored credentials,
 * the [code] to show and its expiry while pending, the paired credential, and the manager's running
 * step ([state]) with the last error [message]; [connection] is the paired kiosk.
 */
data class DeviceCommand(
    val status: PairingStatus,
    val token: String?,
    val code: String?,
    val expiresAt: String?,
    val paired: String?,
    val generation: Long?,
    val state: PairingState,
    val message: String?,
    val connection: KioskIdentity? = null,
)
