package unnamed

/**
 * Where the kiosk stands with its server pairing, as KioskPairingManager derives it from the saved
 * credentials and as the server's pairing status answers it (ServerApi.getPairingStatus).
 */
enum class PairingStatus {
    UNPAIRED,
    PENDING,
    RECOVERING,
    PAIRED,
    CANCELING,
    UNPAIRING
}

/** A pairing status from the server, with the server's reason when the pairing was refused. */
class PairingStatusResult(val status: PairingStatus, val reason: String? = null, val kiosk: KioskIdentity? = null)

/**
 * Maps a resolved pairing (the server's code and message) to a status: the code PAIRED means the
 * kiosk is paired; any other code is a refusal, kept as the reason (its message, else the code).
 */
fun pairingStatusOf(code: String, message: String?, kiosk: KioskIdentity? = null): PairingStatusResult =
    if (code == "PAIRED") PairingStatusResult(PairingStatus.PAIRED, kiosk = kiosk) else PairingStatusResult(PairingStatus.UNPAIRED, message ?: code)
