package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/*
 * The request bodies, replies and results of ServerApi that the tree holds under no other name.
 * Written from ServerApi's use of them; enums carry the serial names the tree's enum factories list
 * (KioskFiscalVat, KioskLoyaltyState.Status, KioskOrderReceipt.Status, ...). Where the tree has the
 * model, ServerApi names it instead (KioskAnalyticsSession, CartItem, the cart-handoff commands, ...).
 */

// The tree's Java DTOs, for Kotlin properties of their types.
@Suppress("UNCHECKED_CAST")
object KioskLoyaltySpendKSerializer : KSerializer<KioskLoyaltySpend> by (KioskLoyaltySpend.serializer() as KSerializer<KioskLoyaltySpend>)

@Suppress("UNCHECKED_CAST")
object KioskLoyaltyTotalsKSerializer : KSerializer<KioskLoyaltyTotals> by (KioskLoyaltyTotalsSerializer.INSTANCE as KSerializer<KioskLoyaltyTotals>)

@Suppress("UNCHECKED_CAST")
object KioskOrderStatusKSerializer : KSerializer<KioskOrderStatus> by (KioskOrderStatus.Companion.serializer() as KSerializer<KioskOrderStatus>)

@Suppress("UNCHECKED_CAST")
object OrderPaymentStatusKSerializer : KSerializer<OrderPaymentAggregateStatus> by (OrderPaymentAggregateStatus.serializer() as KSerializer<OrderPaymentAggregateStatus>)

// ---- fiscal (PUT /kiosk/fiscal) ----

@Serializable
enum class FiscalVat(val value: String) {
    @SerialName("none") NONE("none"),
    @SerialName("vat0") VAT0("vat0"),
    @SerialName("vat5") VAT5("vat5"),
    @SerialName("vat7") VAT7("vat7"),
    @SerialName("vat10") VAT10("vat10"),
    @SerialName("vat20") VAT20("vat20"),
    @SerialName("vat22") VAT22("vat22"),
}

// ---- config and settings (GET /kiosk/config) ----

/** The kiosk's work mode (KioskRuntimeSnapshot.Mode); an unset or unknown mode reads as ORDERING. */
@Serializable
enum class KioskMode(val value: String) {
    @SerialName("ordering") ORDERING("ordering"),
    @SerialName("photo_booth") PHOTO_BOOTH("photo_booth");

    companion object {
        fun fromValue(value: String?): KioskMode = entries.firstOrNull { it.value == value } ?: ORDERING
    }
}

/** The kiosk's till mode as the config names it (TillMode's constants); unset or unknown reads as MENU_ONLY (no till). */
@Serializable
enum class KioskTillMode(val value: String) {
    @SerialName("with_till") WITH_TILL("with_till"),
    @SerialName("own_till") OWN_TILL("own_till"),
    @SerialName("menu_only") MENU_ONLY("menu_only");

    companion object {
        fun fromValue(value: String?): KioskTillMode = entries.firstOrNull { it.value == value } ?: MENU_ONLY
    }
}

@Serializable
class KioskFiscalConfig(val vat: FiscalVat? = null)

/** The normalized config as getKioskSettings reads it (other keys are ignored by the client's Json). */
@Serializable
class KioskConfigDto(
    @SerialName("kiosk_id") val kioskId: Int,
    @SerialName("location_id") val locationId: Int,
    val name: String,
    val active: Boolean,
    @SerialName("config_version") val configVersion: Int,
    val currency: String,
    val mode: KioskMode,
    @SerialName("till_mode") val tillMode: KioskTillMode,
    @SerialName("auto_shift") @Serializable(with = KioskAutoShiftSerializer::class) val autoShift: KioskAutoShift,
    val fiscal: KioskFiscalConfig,
)

class AutoShift(val openEnabled: Boolean, val closeEnabled: Boolean, val closeAt: String?, val byOpenHours: Boolean)

class FiscalSettings(val vat: String?)

data class KioskSettings(
    val kioskId: Int,
    val locationId: Int,
    val name: String,
    val active: Boolean,
    val configVersion: Int,
    val currency: String,
    val mode: KioskMode,
    val tillMode: KioskTillMode,
    val openHours: Map<String, List<String>>?,
    val timezone: String,
    val autoShift: AutoShift,
    val fiscal: FiscalSettings,
) {
    fun validate() {
        require(kioskId > 0) { "KIOSK_SETTINGS_KIOSK_ID_INVALID" }
        require(name.isNotBlank()) { "KIOSK_SETTINGS_NAME_INVALID" }
        require(currency.length == 3) { "KIOSK_SETTINGS_CURRENCY_INVALID" }
        require(configVersion >= 0) { "KIOSK_SETTINGS_CONFIG_VERSION_INVALID" }
        val closeAt = autoShift.closeAt
        require(closeAt == null || closeAtPattern.matches(closeAt)) { "KIOSK_SETTINGS_CLOSE_AT_INVALID" }
    }
}

// ---- cart ----

/** What PUT /kiosk/cart gives back: the cart and the upsale block, when there are offers. */
class CartMutationResult(val cart: ClientCart, val upsale: UpsaleBlock?)

/** Upsale offers for one cart version. */
class UpsaleBlock(val cartVersion: Int, val offers: List<UpsaleOffer>)

/** An upsale offer as the kiosk shows it; placement falls back to the requested one. */
class UpsaleOffer(
    val offerId: String,
    val productUpsaleItemId: Int,
    val targetCatalogEntityId: Int,
    val unitPriceMinor: Int,
    val position: Int,
    val placement: UpsalePlacement,
    val targetEntityId: Int,
    val visible: Boolean,
    val currency: String,
    val unitPriceBeforeDiscountMinor: Int,
    val unitDiscountMinor: Int,
    val sourceCartItemId: String?,
    val targetGroups: List<JsonElement>,
)

/** UpsalePlacementInput: where the offers are asked for. */
@Serializable
enum class UpsalePlacementInput {
    @SerialName("after_product_add") AFTER_PRODUCT_ADD,
    @SerialName("cart") CART,
}

@Serializable
class UpsaleOffersRequest(val placement: UpsalePlacementInput)

// ---- loyalty ----

@Serializable
enum class KioskLoyaltyStateStatus {
    @SerialName("none") NONE,
    @SerialName("registering") REGISTERING,
    @SerialName("attached") ATTACHED,
    @SerialName("verified") VERIFIED,
}

@Serializable
enum class KioskLoyaltyVerificationStatus { @SerialName("pending") PENDING }

@Serializable
class KioskLoyaltyVerification(
    val id: String,
    val status: KioskLoyaltyVerificationStatus,
    @SerialName("expires_at") val expiresAt: String,
)

/** The loyalty state of a cart as the loyalty endpoints answer it. */
@Serializable
class KioskLoyaltyState(
    val status: KioskLoyaltyStateStatus,
    val source: String? = null,
    val guest: JsonObject? = null,
    val verification: KioskLoyaltyVerification? = null,
    val wallet: JsonObject? = null,
    @Serializable(with = KioskLoyaltySpendKSerializer::class) val spend: KioskLoyaltySpend? = null,
    @Serializable(with = KioskLoyaltyTotalsKSerializer::class) val totals: KioskLoyaltyTotals,
)

/** A cart's loyalty as the kiosk works with it. */
class LoyaltyState(
    val status: KioskLoyaltyStateStatus,
    val guestName: String?,
    val phoneMasked: String?,
    val verificationId: String?,
    val balanceMinor: Long?,
    val spend: KioskLoyaltySpend?,
    val totals: KioskLoyaltyTotals,
)

fun mapLoyaltyState(state: KioskLoyaltyState): LoyaltyState {
    val guest = state.guest
    return LoyaltyState(
        state.status,
        guest?.let { stringOf(it, "name") },
        guest?.let { stringOf(it, "phone_masked") },
        state.verification?.id,
        state.wallet?.let { stringOf(it, "balance_minor")?.toLongOrNull() },
        state.spend,
        state.totals,
    )
}

@Serializable
class LoyaltyVerificationRequest(@SerialName("cart_session_id") val cartSessionId: String)

@Serializable
class ConfirmLoyaltyVerificationRequest(
    @SerialName("cart_session_id") val cartSessionId: String,
    @SerialName("verification_id") val verificationId: String,
    val code: String,
)

@Serializable
class LoyaltySpendRequest(
    @SerialName("cart_session_id") val cartSessionId: String,
    @SerialName("cart_version") val cartVersion: Int,
    @SerialName("amount_minor") val amountMinor: Int,
)

// ---- cart handoff ----

@Serializable
class CancelCartHandoffRequest(@SerialName("expected_revision") val revision: Int)

/** The kiosk's current cart handoff, or none (EMPTY). */
class CartHandoffState(val handoff: KioskCartHandoffSnapshot?) {
    companion object {
        val EMPTY = CartHandoffState(null)
    }
}

/** A handoff snapshot checked (its continue URL may be missing only where allowed) and held as the state. */
fun toCartHandoffState(snapshot: KioskCartHandoffSnapshot, allowMissingContinueUrl: Boolean): CartHandoffState {
    snapshot.validate(allowMissingContinueUrl)
    return CartHandoffState(snapshot)
}

// ---- orders ----

@Serializable
enum class KioskOrderEventType { @SerialName("order_number_shown") ORDER_NUMBER_SHOWN }

class OrderEventDraft(val orderId: Int, val type: KioskOrderEventType, val detail: JsonObject?) {
    fun validate() {
        require(orderId > 0) { "KIOSK_ORDER_EVENT_ORDER_INVALID" }
    }
}

@Serializable
class OrderEventDto(val type: KioskOrderEventType, val detail: JsonObject? = null)

@Serializable
class PostOrderEventsRequest(val events: List<OrderEventDto>)

/** How the kiosk pays an order. */
@Serializable
enum class KioskPaymentMethod { COUNTER, TERMINAL_CARD, QR }

@Serializable
enum class OrderSource {
    @SerialName("kiosk") KIOSK,
    @SerialName("till_local") TILL_LOCAL,
}

/** PostKioskOrderResponse.LoyaltyStatus and the order's loyalty state (KioskOrderLoyaltyStatus). */
@Serializable
enum class KioskOrderLoyaltyStatus {
    @SerialName("none") NONE,
    @SerialName("attached") ATTACHED,
    @SerialName("reserved") RESERVED,
    @SerialName("pending") PENDING,
}

@Serializable
enum class QrPaymentStatus {
    @SerialName("created") CREATED,
    @SerialName("pending") PENDING,
    @SerialName("succeeded") SUCCEEDED,
    @SerialName("failed") FAILED,
    @SerialName("canceled") CANCELED,
    @SerialName("expired") EXPIRED,
}

/** An order's QR payment (KioskQrPayment). */
@Serializable
class KioskQrPayment(
    val id: String,
    val status: QrPaymentStatus,
    @SerialName("amount_minor") val amountMinor: Long,
    val currency: String,
    @SerialName("payment_url") val paymentUrl: String,
    @SerialName("qr_payload") val qrPayload: String,
    @SerialName("expires_at") val expiresAt: String,
)

/** A served QR payment, checked: a positive amount and an http(s) payment address. */
fun toQrPayment(payment: KioskQrPayment): KioskQrPayment {
    require(payment.amountMinor > 0) { "KIOSK_QR_PAYMENT_AMOUNT_INVALID" }
    require(payment.paymentUrl.startsWith("https://") || payment.paymentUrl.startsWith("http://")) { "KIOSK_QR_PAYMENT_URL_INVALID" }
    require(payment.qrPayload.isNotBlank()) { "KIOSK_QR_PAYMENT_PAYLOAD_INVALID" }
    return payment
}

/** KioskOrderReceipt.Status is the tree's RequestStatus, on its serializer. */
@Suppress("UNCHECKED_CAST")
object KioskOrderReceiptStatusSerializer : KSerializer<RequestStatus> by (RequestStatus.serializer() as KSerializer<RequestStatus>)

/** KioskReceiptPrintLine.Kind. */
@Serializable
enum class ReceiptPrintLineKind {
    @SerialName("text") TEXT,
    @SerialName("image") IMAGE,
    @SerialName("qr") QR,
}

@Serializable
class KioskReceiptPrintLine(val kind: ReceiptPrintLineKind, val content: String, val emphasized: Boolean = false)

/** An order's cloud receipt (KioskOrderReceipt). */
@Serializable
class KioskOrderReceipt(
    @Serializable(with = KioskOrderReceiptStatusSerializer::class) val status: RequestStatus,
    val reference: String? = null,
    val message: String? = null,
    val retryable: Boolean = false,
    val lines: List<KioskReceiptPrintLine> = emptyList(),
)

/** An order as the kiosk follows it after creation. */
class KioskOrder(
    val id: Int,
    val orderStatus: KioskOrderStatus,
    val paymentStatus: OrderPaymentAggregateStatus,
    val qrPayment: KioskQrPayment?,
    val receipt: KioskOrderReceipt?,
)

/** POST /kiosk/orders reply without its till_order (decoded with the client's Json). */
@Serializable
class CounterOrderResponse(
    @SerialName("order_id") val id: Int,
    @SerialName("order_number") val orderNumber: String,
    @SerialName("order_status") @Serializable(with = KioskOrderStatusKSerializer::class) val orderStatus: KioskOrderStatus,
    @SerialName("payment_status") @Serializable(with = OrderPaymentStatusKSerializer::class) val paymentStatus: OrderPaymentAggregateStatus,
    @SerialName("cart_session_id") val cartId: String,
    @SerialName("cart_version") val cartVersion: Int,
    val source: OrderSource = OrderSource.KIOSK,
    @SerialName("total_minor") val totalMinor: Long,
    val currency: String,
    @SerialName("loyalty_status") val loyalty: KioskOrderLoyaltyStatus = KioskOrderLoyaltyStatus.NONE,
    @SerialName("display_number") val displayNumber: String? = null,
    @SerialName("pickup_code") val pickupCode: String? = null,
    @SerialName("terminal_receipt") @Serializable(with = TerminalReceiptKSerializer::class) val terminalReceipt: TerminalReceipt? = null,
    @SerialName("qr_payment") val qrPayment: KioskQrPayment? = null,
    @SerialName("created_at_ms") val createdAtMs: Long,
    @SerialName("updated_at_ms") val updatedAtMs: Long,
    @SerialName("expires_at_ms") val expiresAtMs: Long? = null,
)

@Suppress("UNCHECKED_CAST")
object TerminalReceiptKSerializer : KSerializer<TerminalReceipt> by (TerminalReceiptSerializer.INSTANCE as KSerializer<TerminalReceipt>)

@Suppress("UNCHECKED_CAST")
object QrPaymentSerializer : KSerializer<KioskQrPayment> by KioskQrPayment.serializer()

// ---- catalog collection ----

@Serializable
class CatalogCollectionResponse(
    val revision: Int,
    val collection: JsonObject,
    val products: List<JsonObject> = emptyList(),
    val bundles: List<JsonObject> = emptyList(),
)

// ---- screensaver ----

/** GET /kiosk/screensaver-media: the playlist and its served items. */
@Serializable
class ScreensaverMediaResponse(
    @SerialName("playlist_id") val playlistId: String,
    val version: Int,
    @SerialName("updated_at_ms") val updatedAtMs: Long,
    val items: List<@Serializable(with = ScreensaverMediaItemKSerializer::class) ScreensaverMediaItem>,
)

@Suppress("UNCHECKED_CAST")
object ScreensaverMediaItemKSerializer : KSerializer<ScreensaverMediaItem> by (ScreensaverMediaItemSerializer.INSTANCE as KSerializer<ScreensaverMediaItem>)

/** The kind of a screensaver item. */
@Serializable
@SerialName("com.calrorel.client.kiosk.KioskScreensaverMediaType")
enum class MediaKind { IMAGE, VIDEO }

/** A screensaver object key is safe when it is made of letters, digits, '.', '_' and '-' and does not start with '.'. */
object ObjectKeyValidator {
    private val safe = Regex("[A-Za-z0-9_-][A-Za-z0-9._-]*")

    fun isKeyUnsafe(key: String): Boolean = !safe.matches(key)
}

class ScreensaverPlaylist(val playlistId: String, val version: Int, val updatedAtMs: Long, val items: List<KioskScreensaverMedia>) {
    fun validate() {
        require(playlistId.isNotBlank()) { "KIOSK_SCREENSAVER_PLAYLIST_ID_INVALID" }
        require(version >= 0) { "KIOSK_SCREENSAVER_VERSION_INVALID" }
        require(items.map { it.mediaId }.toSet().size == items.size) { "KIOSK_SCREENSAVER_MEDIA_ID_DUPLICATE" }
    }
}

// ---- sale journal (POST /kiosk/sales/{id}/events) ----

/** The sale an event belongs to, as the journal names it. */
@Serializable
class SaleRef(@SerialName("order_id") val orderId: String? = null, val step: String? = null)

@Serializable
class SaleEvent(
    @SerialName("event_id") val eventId: String,
    val type: String,
    @SerialName("occurred_at") val occurredAt: String,
    val sale: SaleRef,
    @kotlinx.serialization.Transient val effect: PaymentAction? = null,
) {
    companion object {
        /** A blank order id is no order id. */
        fun normalize(event: SaleEvent): SaleEvent =
            if (event.sale.orderId?.isBlank() == true) SaleEvent(event.eventId, event.type, event.occurredAt, SaleRef(null, event.sale.step), event.effect) else event
    }
}

// The PaymentAction kinds in no file (PaymentAction.kindName); SwitchToCounter and Resolution are the tree's.

@Serializable
@SerialName("confirm")
class Confirm(
    val fiscal: JsonObject? = null,
    val bank: JsonObject? = null,
    @SerialName("iiko_payment_type_name") val paymentTypeName: String? = null,
    val evidence: JsonElement? = null,
    @SerialName("evidence_signature") val evidenceSignature: String? = null,
) : PaymentAction()

@Serializable
@SerialName("abandon")
class Abandon(val reason: String? = null, val rounds: List<PaymentRound> = emptyList()) : PaymentAction()

@Serializable
@SerialName("unknown")
class Unrecognized(val rounds: List<PaymentRound> = emptyList(), val bank: JsonElement? = null, val reason: String? = null) : PaymentAction()

@Serializable
@SerialName("till_order")
class TillOrder : PaymentAction()

/** Events go with their defaults; effects leave their absent fields out. */
val saleEventJson = Json { encodeDefaults = true }

val saleEffectJson = Json { encodeDefaults = true; explicitNulls = false }

/** At most 20 rounds, each keeping only object-shaped documents (as roundsJson sends them); the Java kinds' absent list is none. */
fun sanitizeRounds(rounds: List<*>?): List<PaymentRound> =
    rounds.orEmpty().filterIsInstance<PaymentRound>().take(20).map { round ->
        PaymentRound(round.saleDocument?.takeIf { it is JsonObject }, round.voidDocument?.takeIf { it is JsonObject })
    }
