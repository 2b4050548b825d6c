package unnamed

import kotlinx.serialization.json.Json

/**
 * The kiosk's stored pairing: [credentials] as last written to [credentialStore] under [key]
 * (one entry per device id), read back when the app starts.
 */
class PairingRepository(val credentialStore: CredentialStore, deviceId: String, clock: Function0<Any?>) {
    val key = "kiosk_pairing_$deviceId"

    /** A missing or unreadable entry counts as never paired. */
    @JvmField var credentials: PairingCredentials =
        credentialStore.readText(key)?.let { runCatching { json.decodeFromString(PairingCredentials.serializer(), it) }.getOrNull() }
            ?: PairingCredentials()

    companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
