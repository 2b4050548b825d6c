/*
 * What the till bridge session reads around it: where the bridge is and the till secret
 * (BridgeUrlProvider), a bridge as the server lists it (TillBridge; ServerApi reads the list and
 * registers the device key), its kiosk id, and how a bridge key resolved.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A value read when the session needs it (the bridge host, the till secret); null when there is none. */
fun interface BridgeUrlProvider {
    suspend fun get(): String?
}

/** The till secret could not be read; the session keeps its caches. */
class TillSecretException(message: String, cause: Throwable?) : Exception(message, cause)

/** How a bridge's key resolved for this kiosk. */
sealed interface BridgeResolution {
    /** The hello verified against the key the server lists: sign with the kiosk key. */
    class Resolved(val auth: KeyPairAuth) : BridgeResolution

    /** No key is provisioned for this bridge: use the till secret. */
    object Keyless : BridgeResolution

    /** A keyed bridge whose hello did not verify. */
    object Unresolved : BridgeResolution
}

/** Whether the bridge reports this kiosk's device key as registered. */
object DeviceKeyStatus {
    val registered = MutableStateFlow(false)

    fun update(value: Boolean) {
        registered.value = value
    }
}

/** A till bridge as the server lists it: its id, its public key (none: keyless) and its hosts. */
@Serializable
class TillBridge(
    @SerialName("bridge_id") val name: String,
    @SerialName("public_key") val publicKey: String? = null,
    val hosts: List<String> = emptyList(),
)

/** The bridge repository's suppliers: 2 the kiosk's LAN key (once installed), 3 the wall clock. */
class KioskSupplier(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> DeviceIdentity.installed
        else -> System.currentTimeMillis()
    }
}
