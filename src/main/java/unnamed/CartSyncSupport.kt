/*
 * What CartSyncController works with besides the server and the cart store: the state it captures
 * before a server call (PendingSync), the outcome of a resolve, the selection a caller commits, the
 * reason a cart is rotated and the resolution left by a checkout, and the serializer of its
 * persisted StoredKioskCartSync.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Captured under the lock before a server call; the result applies only while it still matches. */
data class PendingSync(val identity: KioskIdentity, val generation: Long, val page: KioskCartReference, val revision: Long)

enum class ResolveOutcome { ADOPTED, STALE, RETRY, FAILED }

enum class CartRecovery { RETRY, SYNCED, GIVE_UP, REPORT }

/** Why the next cart is started under a new cart id. */
@Serializable
enum class KioskRotation { VISITOR_RESET, ANALYTICS_SESSION_CONFLICT }

/** A checked-out cart ([cartSessionId], [cartVersion]) and the cart id that follows it. */
@Serializable
data class CheckoutResolution(val cartSessionId: String, val cartVersion: Int, val cartId: String)

/** A resolve or selection request made for [identity] at [generation]. */
data class SelectionRequest(
    val identity: KioskIdentity,
    val generation: Long,
    val query: String?,
    val items: List<CartItem> = emptyList(),
    val expectedRevision: Long = 0L,
    val updateIndex: Long? = null,
    val expectedCartId: String? = null,
    val publishView: Boolean = false,
)

/** Upsale offers kept for one cart until they are taken. */
data class PendingPage(val context: KioskUpsaleCartContext, val cartKey: String, val offers: UpsaleBlock)

fun StoredKioskCartSync.copy(
    desiredCartId: String? = this.desiredCartId,
    pendingRotation: KioskRotation? = this.pendingRotation,
    lastCheckoutResolution: CheckoutResolution? = this.lastCheckoutResolution,
): StoredKioskCartSync = StoredKioskCartSync.copy(this, desiredCartId, pendingRotation, lastCheckoutResolution, 0)

fun KioskCartReference.validate() {
    require(cartSessionId.isNotBlank()) { "KIOSK_CART_REFERENCE_INVALID" }
    require(cartVersion >= 0) { "KIOSK_CART_REFERENCE_INVALID" }
}

@Serializable
private class StoredKioskCartSyncForm(
    val ownerKioskId: Int? = null,
    val ownerCredentialId: String? = null,
    val desiredCartId: String? = null,
    val requiresCanonicalReset: Boolean = false,
    val pendingRotation: KioskRotation? = null,
    val lastCheckoutResolution: CheckoutResolution? = null,
)

object StoredKioskCartSyncSerializer : KSerializer<StoredKioskCartSync> {
    override val descriptor = StoredKioskCartSyncForm.serializer().descriptor

    override fun serialize(encoder: Encoder, value: StoredKioskCartSync) = encoder.encodeSerializableValue(
        StoredKioskCartSyncForm.serializer(),
        StoredKioskCartSyncForm(value.ownerKioskId, value.ownerCredentialId, value.desiredCartId, value.requiresCanonicalReset, value.pendingRotation, value.lastCheckoutResolution)
    )

    override fun deserialize(decoder: Decoder): StoredKioskCartSync =
        decoder.decodeSerializableValue(StoredKioskCartSyncForm.serializer()).let {
            StoredKioskCartSync(it.ownerKioskId, it.ownerCredentialId, it.desiredCartId, it.requiresCanonicalReset, it.pendingRotation, it.lastCheckoutResolution)
        }
}
