package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive

/** Body of POST /kiosk/pairing/request-code: the device metadata, or null when there is none. */
@Serializable
class PairingCodeRequest(val metadata: Map<String, JsonPrimitive>? = null)

/** A code the kiosk shows and the time it stops being accepted. */
class PairingCode(val code: String, val expiresAt: String)

/** [recoveryExpiresAt]: until when the attempt's status can still be polled after the code expired. */
class PairingOffer(val code: PairingCode, val pairingUrl: String?, val recoveryExpiresAt: String? = null)

/** What ServerApi.requestPairingCode answers: a code to show, or why no code can be had. */
sealed interface PairingResponse

class PairingCodeIssued(val offer: PairingOffer) : PairingResponse

class PairingCodeUnavailable(val status: PairingStatusResult) : PairingResponse

/** Reply of POST /kiosk/pairing/request-code; its "status" picks the subtype (PostKioskPairingRequestCodeResponseSerializer). */
@Serializable(with = PostKioskPairingRequestCodeResponseSerializer::class)
sealed interface PostKioskPairingRequestCodeResponse

/** status "pending": a code was issued. */
class PairingCodeIssuedResponse(@JvmField val data: PairingResponseData) : PostKioskPairingRequestCodeResponse

/** status "paired": the attempt is already resolved; no new code. */
class PairingCodeRejectedResponse(@JvmField val data: PairingFailureData) : PostKioskPairingRequestCodeResponse

/** The "pending" reply of request-code (PostKioskPairingRequestCodeResponseSerializer): the issued code. */
@Serializable
class PairingResponseData(
    val code: String,
    @SerialName("expires_at") val expiresAt: String,
    @SerialName("recovery_expires_at") val recoveryExpiresAt: String? = null,
    @SerialName("pairing_url") val pairingUrl: String? = null,
)

/** The "paired" reply of request-code: the attempt is already resolved, with the server's code and message. */
@Serializable
class PairingFailureData(val code: String, val message: String? = null)

/** The "paired" answer of GET /kiosk/pairing/status (KioskPairingStatusResponseSerializer). */
@Serializable
class PairValue(
    val code: String,
    val message: String? = null,
    @SerialName("kiosk_id") val kioskId: Int? = null,
    @SerialName("company_id") val companyId: Int? = null,
)

/** The "none" answer of GET /kiosk/pairing/status: no live attempt for this token. */
@Serializable
class NoneStatusResponse

/** Reply of POST /kiosk/pairing/cancel. */
@Serializable
class PostKioskPairingCancelResponse(val confirmed: Boolean)
