/*
 * Wraps the backend's kiosk endpoints. Each suspend method builds a query map, a typed request
 * body or a hand-built JSON object and sends it through the shared ApiClient, some calls inside
 * runWithRetry. It then unwraps the Envelope's data field and maps the DTOs into kiosk domain
 * types. When a response is inconsistent it throws IllegalStateException or
 * IllegalArgumentException with a code-like message. getConfig feeds getDeviceProfile and
 * getTillBridgeSecret after rewriting its "mode" field, and the terminal-payment event calls share
 * the companion's path builder, rounds serializer and status reader.
 */
package unnamed

import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import java.util.Locale
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** Kiosk endpoints of the backend API. */
class KioskApi(val client: ApiClient, token: String) {

    init {
        ApiMappers.normalizeLocale(token)
    }

    /**
     * Builds on getConfig, so "mode" is already normalized when the object is decoded into
     * DeviceProfileDto with the client's own Json settings. Fields are copied into DeviceProfile
     * by position, so the argument order must follow that constructor. A decode failure or a
     * failing validate propagates to the caller unchanged.
     */
    suspend fun getDeviceProfile(): DeviceProfile {
        val root = getConfig()
        // Decodes from the already-parsed JsonObject rather than from text, so the mode rewrite
        // done in getConfig is what DeviceProfileDto sees.
        val dto: DeviceProfileDto = client.json.decodeFromJsonElement(DeviceProfileDto.serializer(), root)
        val profile = DeviceProfile(
            dto.branchId,
            dto.terminalId,
            dto.name,
            dto.enabled,
            dto.assetRevision,
            dto.timeZone,
            DeviceMode.findByName(dto.mode.value),
        )
        profile.validate()
        return profile
    }

    /**
     * Parses the raw body text with the default Json instance rather than client.json, so the
     * client's Json settings do not apply here; for example, the default instance rejects unknown
     * keys.
     */
    suspend fun getScreensaverMedia(): ScreensaverMedia {
        val resp = client.requestWithParams("/kiosk/screensaver-media", emptyMap())
        val text = resp.bodyAsText()
        val data = Json.decodeFromString(Envelope.serializer(ScreensaverMediaDto.serializer()), text).data
        // Each item is validated as it is built, before the whole ScreensaverMedia is validated
        // below, so a bad item fails first with its own error.
        val media = ScreensaverMedia(
            data.mode,
            data.totalBytes,
            data.assetRevision,
            data.items.map { item ->
                KioskScreensaverMedia(
                    item.id,
                    when (item.kind) {
                        ApiMediaKind.IMAGE -> MediaKind.IMAGE
                        ApiMediaKind.VIDEO -> MediaKind.VIDEO
                    },
                    MediaSource(item.source.url, item.source.mimeType, item.source.byteSize, item.source.width, item.source.checksum),
                    item.durationMs,
                    item.url,
                    item.updatedAt,
                ).also { it.validate() }
            },
        )
        media.validate()
        return media
    }

    /**
     * Resolves the FulfillmentMode to a Fulfillment entry and posts the device's branch and
     * terminal with it, retrying through runWithRetry. requireNotNull throws
     * IllegalArgumentException when no entry matches, and a response whose cart is null becomes
     * IllegalStateException "KIOSK_CART_RESPONSE_EMPTY", unlike getCart, which returns the null.
     */
    suspend fun fetchClientCart(device: DeviceInfo, mode: FulfillmentMode): CartDto {
        // Matches the mode against the enum's string form, ignoring case.
        val modeValue = mode.value
        // Locale.ROOT keeps the lowercasing independent of the device locale; for example,
        // "PICKUP" and "Pickup" both become "pickup", including on a Turkish-locale device.
        val normalizedMode = modeValue.lowercase(Locale.ROOT)
        val fulfillment = requireNotNull(
            Fulfillment.entries.firstOrNull {
                (it as Any) == modeValue || it.toString().lowercase(Locale.ROOT) == normalizedMode
            },
        )
        val body = CartItemRequest(device.branchId, device.terminalId, fulfillment)
        val resp = client.runWithRetry { client.requestWithBody("/kiosk/cart", body) }
        return resp.body<Envelope<ClientCartResponse>>().data.cart
            ?: error("KIOSK_CART_RESPONSE_EMPTY")
    }

    /**
     * Builds the mutation body by hand. expected_cart_id and analytics_session are written as JSON
     * null when absent, whereas experiment_visit is left out entirely. Each item's shape depends
     * on its entity type. The mutation goes through runWithRetry, and only the cart and upsale
     * parts of the response are returned.
     */
    suspend fun addItemsToCart(
        cartId: String,
        expectedCartId: String?,
        expectedCartVersion: Int,
        fulfillmentMode: FulfillmentMode,
        analyticsSession: AnalyticsSession?,
        experimentVisit: JsonObject?,
        items: List<CartItem>,
    ): CartMutationResult {
        val params = buildJsonObject {
            put("cart_id", cartId)
            // Both branches write the key, so the server receives an explicit null instead of a
            // missing field.
            if (expectedCartId != null) put("expected_cart_id", expectedCartId) else put("expected_cart_id", JsonNull)
            put("expected_cart_version", expectedCartVersion)
            put("fulfillment_mode", fulfillmentMode.value)
            if (analyticsSession != null) {
                put("analytics_session", buildJsonObject {
                    put("id", analyticsSession.id)
                    put("device_platform", analyticsSession.devicePlatform)
                    put("client_version", analyticsSession.clientVersion)
                    put("started_at", analyticsSession.startedAt)
                })
            } else {
                put("analytics_session", JsonNull)
            }
            if (experimentVisit != null) put("experiment_visit", experimentVisit)
            // Items keep their list order; an empty list is sent as an empty array.
            put("items", JsonArray(items.map { item ->
                buildJsonObject {
                    put("cart_item_id", item.cartItemId)
                    put("entity_type", item.entityType)
                    put("quantity", item.quantity)
                    // Only the exact string "bundle" takes this branch; any other entity type,
                    // including a differently cased "Bundle", is serialized as a product.
                    if (item.entityType == "bundle") {
                        // A bundle without bundleConfiguration throws IllegalArgumentException
                        // before any request is sent, which aborts the whole batch of items.
                        val config = requireNotNull(item.bundleConfiguration)
                        put("configuration", ApiJson.json.encodeToJsonElement(BundleConfiguration.serializer(), config))
                        // Falls back to catalogEntityId when bundleId is null; if both are null,
                        // the key is written as JSON null.
                        put("catalog_entity_id", item.bundleId ?: item.catalogEntityId)
                    } else {
                        // Products need productConfiguration, and their upsale ids are added only
                        // when present.
                        val config = requireNotNull(item.productConfiguration)
                        put("configuration", ApiJson.json.encodeToJsonElement(ProductConfig.serializer(), config))
                        put("catalog_entity_id", item.productId)
                        item.upsaleItemId?.let { put("product_upsale_item_id", it) }
                        item.upsaleOfferId?.let { put("product_upsale_offer_id", it) }
                    }
                }
            }))
        }
        // The whole mutation is retried as a unit; the body carries expected_cart_id and
        // expected_cart_version for the server to compare against the current cart.
        val resp = client.runWithRetry { client.sendCartMutation(params) }
        val data = resp.body<Envelope<ClientCartMutationResponse>>().data
        return CartMutationResult(cart = data.cart, upsale = data.upsale)
    }

    /**
     * Plain read with no retry; a response without a cart yields null rather than an error.
     */
    suspend fun getCart(): CartDto? {
        val resp = client.requestWithParams("/kiosk/cart", emptyMap())
        return resp.body<Envelope<ClientCartResponse>>().data.cart
    }

    /**
     * Sends the cart session as a query parameter; this and the following loyalty calls convert
     * the envelope's KioskLoyaltyState through LoyaltyMappers.
     */
    suspend fun getCartLoyalty(cartSessionId: String): LoyaltyState {
        val params = mapOf("cart_session_id" to cartSessionId)
        val resp = client.requestWithParams("/kiosk/cart/loyalty", params)
        return LoyaltyMappers.toLoyaltyState(resp.body<Envelope<KioskLoyaltyState>>().data)
    }

    /**
     * Uses the named argument manualCode, while registerGuestLoyalty passes a phone in the second
     * position; both post GuestLoyaltyRequest to the same path, so only the filled field tells the
     * two requests apart.
     */
    suspend fun getGuestLoyaltyState(cartSessionId: String, manualCode: String): LoyaltyState {
        val body = GuestLoyaltyRequest(cartSessionId, manualCode = manualCode)
        val resp = client.requestWithBody("/kiosk/cart/loyalty/guest", body)
        return LoyaltyMappers.toLoyaltyState(resp.body<Envelope<KioskLoyaltyState>>().data)
    }

    suspend fun registerGuestLoyalty(cartSessionId: String, phone: String): LoyaltyState {
        val body = GuestLoyaltyRequest(cartSessionId, phone)
        val resp = client.requestWithBody("/kiosk/cart/loyalty/guest", body)
        return LoyaltyMappers.toLoyaltyState(resp.body<Envelope<KioskLoyaltyState>>().data)
    }

    /**
     * Removal goes through sendWithParams inside runWithRetry, unlike the guest lookup and
     * registration above, which post once.
     */
    suspend fun removeGuestLoyalty(cartSessionId: String): LoyaltyState {
        val params = mapOf("cart_session_id" to cartSessionId)
        val resp = client.runWithRetry { client.sendWithParams("/kiosk/cart/loyalty/guest", params) }
        return LoyaltyMappers.toLoyaltyState(resp.body<Envelope<KioskLoyaltyState>>().data)
    }

    suspend fun verifyLoyalty(cartSessionId: String): LoyaltyState {
        val body = LoyaltyVerificationRequest(cartSessionId)
        val resp = client.requestWithBody("/kiosk/cart/loyalty/verification", body)
        return LoyaltyMappers.toLoyaltyState(resp.body<Envelope<KioskLoyaltyState>>().data)
    }

    suspend fun confirmLoyaltyVerification(cartSessionId: String, verificationId: String, pollToken: String): LoyaltyState {
        val body = LoyaltyVerificationConfirmRequest(cartSessionId, verificationId, pollToken)
        val resp = client.requestWithBody("/kiosk/cart/loyalty/verification/confirm", body)
        return LoyaltyMappers.toLoyaltyState(resp.body<Envelope<KioskLoyaltyState>>().data)
    }

    /**
     * The caller's idempotency key travels inside the request body rather than in a header.
     */
    suspend fun registerLoyalty(cartSessionId: String, phone: String, idempotencyKey: String): LoyaltyState {
        val body = LoyaltyRegistrationRequest(cartSessionId, phone, idempotencyKey)
        val resp = client.requestWithBody("/kiosk/cart/loyalty/registration", body)
        return LoyaltyMappers.toLoyaltyState(resp.body<Envelope<KioskLoyaltyState>>().data)
    }

    /**
     * Spending is retried through runWithRetry with the cart session as the only parameter.
     */
    suspend fun spendLoyalty(cartSessionId: String): LoyaltyState {
        val params = mapOf("cart_session_id" to cartSessionId)
        val resp = client.runWithRetry { client.sendWithParams("/kiosk/cart/loyalty/spend", params) }
        return LoyaltyMappers.toLoyaltyState(resp.body<Envelope<KioskLoyaltyState>>().data)
    }

    /**
     * Polls with the attempt token in a header. NotStarted maps to NONE and Pending to PENDING;
     * only Completed carries the access token and config asset revision that ApiMappers turns into
     * the status.
     */
    suspend fun getPairingStatus(attemptToken: String): PairingStatus {
        val headers = mapOf("X-Pairing-Attempt-Token" to attemptToken)
        val resp = client.runWithRetry { client.sendPairingStatusRequest(headers) }
        return when (val status = resp.body<Envelope<GetKioskPairingStatusResponse>>().data) {
            is GetKioskPairingStatusResponse.NotStarted -> PairingStatus(state = PairingState.NONE)
            is GetKioskPairingStatusResponse.Pending -> PairingStatus(state = PairingState.PENDING)
            is GetKioskPairingStatusResponse.Completed -> {
                val tokenResponse = status.value
                ApiMappers.toPairingStatus(tokenResponse.accessToken, tokenResponse.configAssetRevision)
            }
        }
    }

    /**
     * Throws IllegalStateException when the server answers but reports canceled as false, so a
     * normal return means the cancellation was acknowledged.
     */
    suspend fun cancelPairing(attemptToken: String) {
        val headers = mapOf("X-Pairing-Attempt-Token" to attemptToken)
        val resp = client.runWithRetry { client.sendPairingCancel(headers) }
        val data = resp.body<Envelope<PostKioskPairingCancelResponse>>().data
        if (!data.canceled) {
            error("KIOSK_PAIRING_CANCEL_NOT_CONFIRMED")
        }
    }

    /**
     * Returns either PairingCodeResult, holding the code, its expiry and the QR payload, or
     * PairingStatusResult when the server answers PairingRequired. Callers must check the runtime
     * type because the declared type is Any.
     */
    suspend fun requestPairingCode(metadata: Map<String, String>, attemptToken: String, token: String): Any {
        // An empty metadata map is sent as null rather than as an empty object; every value is
        // sent as a JSON string.
        val metadataJson: Map<String, JsonPrimitive>? = metadata.takeIf { it.isNotEmpty() }?.let {
            it.mapValues { entry -> JsonPrimitive(entry.value) }
        }
        val body = PostKioskPairingRequestCodeRequest(metadataJson)
        // Both the pairing attempt token and the session token are sent as headers on the same
        // request.
        val headers = mapOf("X-Pairing-Attempt-Token" to attemptToken) + ("X-Kiosk-Session-Token" to token)
        val resp = client.runWithRetry { client.sendPairingCodeRequest(headers, body) }
        return when (val envelope = resp.body<Envelope<PostKioskPairingRequestCodeResponse>>().data) {
            is PostKioskPairingRequestCodeResponse.Success -> {
                val data = envelope.value
                PairingCodeResult(
                    PairingCodeRequest(
                        PairingCode(data.code, data.expiresAtIso),
                        data.qrPayload,
                    ),
                )
            }
            is PostKioskPairingRequestCodeResponse.PairingRequired -> {
                val result = envelope.value
                PairingStatusResult(ApiMappers.toPairingStatus(result.state, result.reason))
            }
        }
    }

    /**
     * Reads the secret from the normalized config. It returns null when the key is missing, holds
     * JSON null, holds an object or array, or is blank (for example "  "), so callers only ever
     * see a usable string or null.
     */
    suspend fun getTillBridgeSecret(): String? {
        val config = getConfig()
        val secret = getStringField(config, "till_bridge_secret") ?: return null
        if (secret.isBlank()) return null
        return secret
    }

    /**
     * Accepts the list under "items" or, when that key is absent, under "bridges". A key present
     * with JSON null still counts as present, so it does not fall back and the list decode fails.
     */
    suspend fun getTillBridges(): List<KioskTillBridgeDevice> {
        val resp = client.requestWithParams("/kiosk/till-bridges", emptyMap())
        val root = resp.body<Envelope<JsonElement>>().data
        val body = root as? JsonObject
            ?: error("KIOSK_TILL_BRIDGES_INVALID")
        val items = body["items"]
            ?: body["bridges"]
            ?: error("KIOSK_TILL_BRIDGES_INVALID")
        // Uses client.json, so the client's Json settings govern unknown keys in each bridge
        // entry.
        return client.json.decodeFromJsonElement(ListSerializer(KioskTillBridgeDevice.serializer()), items)
    }

    /**
     * Both tokens are handed to sendUnpair, and the request is retried; a response with unpaired
     * false throws IllegalStateException.
     */
    suspend fun requestUnpair(devToken: String, bearerToken: String) {
        val resp = client.runWithRetry { client.sendUnpair(devToken, bearerToken) }
        val data = resp.body<Envelope<PostKioskUnpairResponse>>().data
        if (!data.unpaired) {
            error("KIOSK_UNPAIR_NOT_CONFIRMED")
        }
    }

    /**
     * Fetches the raw config and replaces its "mode" with the value of the DeviceMode that
     * findByName picks for it. That function receives null when mode is missing or not a
     * primitive, and what it returns then decides the written value.
     */
    suspend fun getConfig(): JsonObject {
        val resp = client.requestWithParams("/kiosk/config", emptyMap())
        val body = resp.body<Envelope<JsonObject>>().data
        val mode = JsonPrimitive(DeviceMode.findByName(getStringField(body, "mode")).value)
        // Adding a pair to the Map view yields a copy whose "mode" entry is overwritten, while
        // every other key is kept.
        return JsonObject(body + ("mode" to mode))
    }

    /**
     * A response without a handoff is reported as CartHandoff.EMPTY instead of null; this is the
     * only caller that passes true to toCartHandoff.
     */
    suspend fun getCurrentCartHandoff(): CartHandoff {
        val resp = client.requestWithParams("/kiosk/cart-handoffs/current", emptyMap())
        val data = resp.body<Envelope<CurrentCartHandoffResponse>>().data
        return data.handoff?.let { ApiMappers.toCartHandoff(it, true) } ?: CartHandoff.EMPTY
    }

    /**
     * The request takes terminalId before branchId, the reverse of the other request types here,
     * so the order of these positional arguments matters. The caller's idempotency key is sent
     * with every retry attempt, so repeated attempts carry the same key.
     */
    suspend fun addCartHandoff(input: CartHandoffInput): CartHandoff {
        val body = CartHandoffRequest(
            input.device.terminalId,
            input.device.branchId,
            input.cartSessionId,
            input.cartId,
        )
        val resp = client.runWithRetry {
            client.requestWithIdempotencyKey("/kiosk/cart-handoffs", input.idempotencyKey, body)
        }
        val data = resp.body<Envelope<CartHandoffSnapshot>>().data
        return ApiMappers.toCartHandoff(data, false)
    }

    suspend fun cancelCartHandoff(input: CancelHandoffInput): CartHandoff {
        // Keeps the later toInt lossless; for example, 0, a negative value or 2147483648 are
        // rejected with IllegalArgumentException before anything is sent.
        if (input.revision !in 1L..Int.MAX_VALUE.toLong()) {
            throw IllegalArgumentException("CART_HANDOFF_REVISION_INVALID")
        }
        val body = CancelHandoffRequest(revision = input.revision.toInt())
        val resp = client.requestWithBody("/kiosk/cart-handoffs/${input.handoffId}/cancel", body)
        val data = resp.body<Envelope<CartHandoffSnapshot>>().data
        return ApiMappers.toCartHandoff(data, false)
    }

    /**
     * Maps the surface to an UpsaleType and, when none matches, returns an empty list without
     * calling the server. Offers are decoded from text with the default Json instance. Each
     * offer's kind is matched by value against UpsaleKind, falling back to the requested surface,
     * and analytics always starts empty.
     */
    suspend fun getUpsaleOffers(surface: UpsaleKind): List<UpsaleOffer> {
        // Matches the surface against the enum's string form, ignoring case.
        val surfaceValue = surface.value
        val normalizedSurface = surfaceValue.lowercase(Locale.ROOT)
        val upsaleType = UpsaleType.entries.firstOrNull {
            (it as Any) == surfaceValue || it.toString().lowercase(Locale.ROOT) == normalizedSurface
        } ?: return emptyList()
        val body = UpsaleRequest(kind = upsaleType)
        val resp = client.requestWithBody("/kiosk/cart/upsale-offers", body)
        val text = resp.bodyAsText()
        val offers = Json.decodeFromString(
            Envelope.serializer(PostKioskCartUpsaleOffersResponse.serializer()),
            text,
        ).data.offers
        return offers.map { offer ->
            UpsaleOffer(
                id = offer.id,
                sortIndex = offer.sortIndex,
                name = offer.name,
                priceMinor = offer.priceMinor,
                quantityLimit = offer.quantityLimit,
                kind = UpsaleKind.entries.firstOrNull { it.value == offer.kind.value } ?: surface,
                imageAssetId = offer.imageAssetId,
                isActive = offer.isActive,
                slug = offer.slug,
                createdAtMs = offer.createdAtMs,
                ttl = offer.ttl,
                rank = offer.rank,
                analytics = emptyList(),
            )
        }
    }

    /**
     * Posts the order through runWithRetry with cartId in the idempotency-key position, so retries
     * for the same cart reuse one key. The response must echo this device's branch and terminal
     * and carry known order and payment statuses. Blank tracking numbers and QR codes become null.
     * After validate, a terminal-card order without a receipt or a QR order without QR payment
     * data is rejected with IllegalArgumentException.
     */
    suspend fun createOrder(
        device: DeviceInfo,
        cartId: String,
        cartVersion: Long,
        expectedCartId: String?,
        paymentMethod: CounterType,
        externalId: String,
    ): KioskCounterOrderReceipt {
        val body = CreateOrderRequest(
            device.branchId,
            device.terminalId,
            cartVersion.toInt(),
            expectedCartId,
            externalId,
            when (paymentMethod) {
                // Cash orders send no payment method at all; only card and QR map to a
                // PaymentMethodDto.
                CounterType.CASH -> null
                CounterType.TERMINAL_CARD -> PaymentMethodDto.TERMINAL_CARD
                CounterType.QR -> PaymentMethodDto.QR
            },
        )
        val resp = client.runWithRetry {
            client.requestWithIdempotencyKey("/kiosk/orders", cartId, body)
        }
        val data = resp.body<Envelope<PostKioskOrderResponse>>().data
        // Checked before any other field is read, so a response for another device is rejected
        // even when the rest of it is well formed.
        if (data.branchId != device.branchId || data.terminalId != device.terminalId) {
            throw IllegalArgumentException("KIOSK_COUNTER_CART_CORRELATION_MISMATCH")
        }
        val orderId = data.id
        val orderNumber = data.number
        val orderStatus = ValueCompanion.fromValue(data.status.value)
        if (orderStatus == null) {
            throw IllegalArgumentException("KIOSK_COUNTER_ORDER_STATUS_INVALID")
        }
        val paymentStatus = KioskPaymentStatus.fromValue(data.paymentStatus.value)
        if (paymentStatus == null) {
            throw IllegalArgumentException("KIOSK_COUNTER_PAYMENT_STATUS_INVALID")
        }
        val total = data.totalMinor
        val itemsTotal = data.itemsTotalMinor
        val deliveryFee = data.deliveryFeeMinor
        val discount = data.discountTotalMinor
        val createdAt = data.createdAt
        // Maps each DTO attachment state to the domain state of the same name.
        val attachmentState = when (data.attachmentState) {
            AttachmentStateDto.NONE -> AttachmentState.NONE
            AttachmentStateDto.ATTACHED -> AttachmentState.ATTACHED
            AttachmentStateDto.RESERVED -> AttachmentState.RESERVED
            AttachmentStateDto.PENDING -> AttachmentState.PENDING
        }
        // A blank string such as "" or "  " is treated the same as a missing value.
        val trackingNumber = data.trackingNumber?.takeIf { !it.isBlank() }
        val qrCode = data.qrCode?.takeIf { !it.isBlank() }
        val receipt = data.terminalReceipt?.let { r ->
            TerminalReceipt(
                r.lines.map { line ->
                    KioskTerminalReceiptLine(line.text, line.quantity, line.amountMinor, line.highlighted)
                },
                r.totalMinor,
            )
        }
        val qrInfo = data.qrPayment?.let { ApiMappers.toQrPayment(it) }
        val counterOrder = KioskCounterOrderReceipt(
            device,
            orderId,
            orderNumber,
            orderStatus,
            paymentStatus,
            cartId,
            total,
            itemsTotal,
            deliveryFee,
            discount,
            createdAt,
            attachmentState,
            trackingNumber,
            qrCode,
            paymentMethod,
            receipt,
            qrInfo,
            null,
            false,
            false,
        )
        counterOrder.validate()
        // These checks run after validate, so a receipt that fails its general validation reports
        // that error rather than the payment-specific one.
        if (paymentMethod == CounterType.TERMINAL_CARD && receipt == null) {
            throw IllegalArgumentException("KIOSK_TERMINAL_RECEIPT_MISSING")
        }
        if (paymentMethod == CounterType.QR && qrInfo == null) {
            throw IllegalArgumentException("KIOSK_QR_PAYMENT_MISSING")
        }
        return counterOrder
    }

    suspend fun getOrder(orderId: Int): KioskOrder {
        val resp = client.requestWithParams("/kiosk/orders/$orderId", emptyMap())
        val data = resp.body<Envelope<GetKioskOrderResponse>>().data
        return toKioskOrder(data)
    }

    /**
     * Returns the server's status string unchanged, except that while it is "awaiting" or
     * "charging" and order_status is "canceled", it returns "order_canceled". A payload that is
     * not an object or has no status throws IllegalStateException.
     */
    suspend fun getTerminalPaymentStatus(orderId: Int): String {
        val resp = client.requestWithParams("/kiosk/orders/$orderId/terminal-payment", emptyMap())
        val root = resp.body<Envelope<JsonElement>>().data
        val body = root as? JsonObject
            ?: error("KIOSK_TERMINAL_PAYMENT_INVALID")
        val status = getStringField(body, "status")
            ?: error("KIOSK_TERMINAL_PAYMENT_INVALID")
        if (status == "awaiting" || status == "charging") {
            if (getStringField(body, "order_status") == "canceled") return "order_canceled"
        }
        return status
    }

    /**
     * Optional bank, fiscal and evidence parts are left out when null, and evidence contributes
     * both the evidence and its signature. The request is posted once without retry, and only
     * terminal_payment_status is read back.
     */
    suspend fun refundPayment(input: RefundRequest): String {
        val params = buildJsonObject {
            put("refund_kind", input.kind)
            put("amount_minor", input.amountMinor)
            input.bank?.let { put("bank", it) }
            input.fiscal?.let { put("fiscal", it) }
            input.evidence?.let {
                put("evidence", it.evidence)
                put("evidence_signature", it.signature)
            }
        }
        val resp = client.postJson("/kiosk/orders/${input.orderId}/terminal-payment/refund", params)
        val root = resp.body<Envelope<JsonElement>>().data
        return (root as? JsonObject)?.let { getStringField(it, "terminal_payment_status") }
            ?: error("KIOSK_TERMINAL_PAYMENT_INVALID")
    }

    /**
     * Posts a "confirm" event; iiko_payment_type_name is always present and becomes JSON null when
     * the name is null or blank. The returned status comes from readStatus, which throws if the
     * response lacks one.
     */
    suspend fun confirmPayment(
        orderId: Int,
        fiscal: JsonObject,
        bank: JsonObject,
        iikoPaymentTypeName: String?,
        evidence: EvidenceData?,
    ): String {
        val params = buildJsonObject {
            put("event", "confirm")
            put("fiscal", fiscal)
            put("bank", bank)
            put("iiko_payment_type_name", iikoPaymentTypeName?.takeIf { !it.isBlank() })
            if (evidence != null) {
                put("evidence", evidence.evidence)
                put("evidence_signature", evidence.signature)
            }
        }
        val resp = client.postJson(terminalPaymentEventsPath(orderId), params)
        return readStatus(resp.body<Envelope<JsonElement>>().data)
    }

    /**
     * bank is left out when it is null or JSON null, and reason is cut to its first 200
     * characters. The status is read only so that a malformed response still throws, and the value
     * itself is discarded.
     */
    suspend fun reportUnknownOutcome(orderId: Int, rounds: List<RoundRecord>, bank: JsonElement?, reason: String) {
        val params = buildJsonObject {
            put("event", "unknown")
            put("rounds", toRoundsJson(rounds))
            if (bank != null && bank !is JsonNull) put("bank", bank)
            put("reason", reason.take(200))
        }
        val resp = client.postJson(terminalPaymentEventsPath(orderId), params)
        readStatus(resp.body<Envelope<JsonElement>>().data)
    }

    /**
     * Sends only the event name and the trimmed rounds; like the other event posts, it is not
     * retried.
     */
    suspend fun switchToCounter(orderId: Int, rounds: List<RoundRecord>) {
        val params = buildJsonObject {
            put("event", "switch_to_counter")
            put("rounds", toRoundsJson(rounds))
        }
        val resp = client.postJson(terminalPaymentEventsPath(orderId), params)
        readStatus(resp.body<Envelope<JsonElement>>().data)
    }

    /**
     * Same shape as switchToCounter plus a reason cut to 200 characters.
     */
    suspend fun abandonOrder(orderId: Int, rounds: List<RoundRecord>, reason: String) {
        val params = buildJsonObject {
            put("event", "abandon")
            put("rounds", toRoundsJson(rounds))
            put("reason", reason.take(200))
        }
        val resp = client.postJson(terminalPaymentEventsPath(orderId), params)
        readStatus(resp.body<Envelope<JsonElement>>().data)
    }

    /**
     * An empty list returns at once without a request. Each record's note is cut to 500 characters
     * and its bank is dropped when null or JSON null. The server must account for every record as
     * stored or duplicate; for example, 3 records with stored 2 and duplicates 1 pass, while
     * stored 2 and duplicates 0 throw.
     */
    suspend fun resolveTerminalPayments(records: ArrayList<ResolutionInput>) {
        if (records.isEmpty()) return
        val params = buildJsonObject {
            put("records", JsonArray(records.map { r ->
                buildJsonObject {
                    put("order_id", r.orderId)
                    put("charged", r.charged)
                    put("rounds", toRoundsJson(r.rounds))
                    r.bank?.takeIf { it !is JsonNull }?.let { put("bank", it) }
                    put("note", r.note.take(500))
                    put("resolved_at", r.resolvedAt)
                }
            }))
        }
        val resp = client.postJson("/kiosk/terminal-payment-resolutions", params)
        val data = resp.body<Envelope<PostKioskTerminalResolutionsResponse>>().data
        if (data.stored + data.duplicates != records.size) {
            error("KIOSK_TERMINAL_RESOLUTIONS_NOT_STORED")
        }
    }

    /**
     * The envelope is decoded and then discarded, so a response that does not decode as an
     * envelope still throws.
     */
    suspend fun registerDeviceKey(publicKey: String) {
        val body = buildJsonObject { put("public_key", publicKey) }
        val resp = client.postJson("/kiosk/device-key", body)
        resp.body<Envelope<JsonElement>>()
    }

    /**
     * Builds every event with fixed anonymous fields plus the fields required by its event name.
     * An unsupported name or a missing required field throws before anything is sent, which drops
     * the whole batch. The server's acknowledgement must echo the batch id, report the exact event
     * count and mark the batch durable.
     */
    suspend fun sendAnalyticsBatch(session: KioskAnalyticsSession, batch: AnalyticsBatchInput) {
        val body = buildJsonObject {
            put("contract", "acme-analytics-event/v1")
            put("batch_id", batch.id)
            put("session", buildJsonObject {
                put("id", session.id)
                put("device_platform", session.devicePlatform)
                // Null optional values are written as explicit JSON null rather than left out.
                put("client_version", session.clientVersion?.let { JsonPrimitive(it) } ?: JsonNull)
                put("started_at", session.startedAt)
            })
            put("events", JsonArray(batch.events.map { event ->
                buildJsonObject {
                    put("event_id", event.eventId)
                    put("occurred_at", event.occurredAt)
                    put("auth_state", "anonymous")
                    put("route_name", JsonNull)
                    put("screen_name", event.screenName)
                    put("diagnostic_attributes", buildJsonObject {})
                    put("event_name", event.eventName)
                    // Each listed name requires its own fields; requireNotNull throws
                    // IllegalArgumentException when one is missing, while position and
                    // failure_code are optional.
                    when (event.eventName) {
                        "catalog_viewed" -> {}
                        "catalog_entity_viewed" -> {
                            put("catalog_entity_type", requireNotNull(event.catalogEntityType))
                            put("catalog_entity_id", requireNotNull(event.catalogEntityId))
                        }
                        "upsale_impression", "upsale_click" -> {
                            put("upsale_offer_id", requireNotNull(event.upsaleOfferId))
                            put("position", event.position?.let { JsonPrimitive(it) } ?: JsonNull)
                        }
                        "receipt_photo_opened" -> put("source", requireNotNull(event.source))
                        "receipt_photo_printed" -> {
                            put("source", requireNotNull(event.source))
                            put("outcome", requireNotNull(event.outcome))
                            event.failureCode?.let { put("failure_code", it) }
                        }
                        else -> error("KIOSK_ANALYTICS_EVENT_UNSUPPORTED")
                    }
                }
            }))
        }
        val resp = client.postJson("/kiosk/analytics/events", body)
        val root = resp.body<Envelope<JsonObject>>().data
        // A missing key makes the comparison false. A non-primitive value makes jsonPrimitive
        // throw IllegalArgumentException, and a non-integer event_count makes int throw, so those
        // cases surface as their own errors rather than the mismatch error.
        val ackOk = root["batch_id"]?.jsonPrimitive?.content == batch.id &&
            root["event_count"]?.jsonPrimitive?.int == batch.events.size &&
            root["durable"]?.jsonPrimitive?.boolean == true
        if (!ackOk) {
            error("KIOSK_ANALYTICS_BATCH_ACK_MISMATCH")
        }
    }

    /**
     * Validates before building the path, so an invalid event never reaches the network. Exactly
     * one event is sent, so accepted plus duplicates must equal 1; for example, accepted 0 and
     * duplicates 1 is accepted as a replay.
     */
    suspend fun sendOrderEvent(event: OrderEventInput) {
        event.validate()
        val path = "/kiosk/orders/${event.orderId}/events"
        val body = PostKioskOrderEventsRequest(listOf(KioskOrderEventDto(event.eventId, event.eventType)))
        val resp = client.requestWithBody(path, body)
        val data = resp.body<Envelope<PostKioskOrderEventsResponse>>().data
        if (data.accepted + data.duplicates != 1) {
            error("KIOSK_ORDER_EVENT_NOT_ACCEPTED")
        }
    }

    /**
     * The locale is normalized by ApiMappers before it is sent, and the body is decoded from text
     * with the default Json instance.
     */
    suspend fun getCatalog(locale: String): CatalogCollectionDto {
        val params = mapOf("locale" to ApiMappers.normalizeLocale(locale))
        val response = client.requestWithParams("/kiosk/catalog", params)
        val text = response.bodyAsText()
        return Json.decodeFromString(Envelope.serializer(CatalogCollectionDto.serializer()), text).data
    }

    /**
     * Same flow as getCatalog but for one collection, decoding straight into the domain
     * CatalogCollection.
     */
    suspend fun getCatalogCollection(collectionId: Int, locale: String): CatalogCollection {
        val params = mapOf("locale" to ApiMappers.normalizeLocale(locale))
        val response = client.requestWithParams("/kiosk/catalog/collections/$collectionId", params)
        val text = response.bodyAsText()
        return Json.decodeFromString(Envelope.serializer(CatalogCollection.serializer()), text).data
    }

    /**
     * Posts an empty JSON object and reads back the full order, converted the same way as
     * getOrder.
     */
    suspend fun cancelQrPayment(orderId: Int): KioskOrder {
        val resp = client.postJson("/kiosk/orders/$orderId/qr/cancel", JsonObject(emptyMap()))
        val data = resp.body<Envelope<GetKioskOrderResponse>>().data
        return toKioskOrder(data)
    }

    /**
     * Sends the device's branch and terminal with the amount, retried through runWithRetry, and
     * maps the loyalty state like the cart loyalty calls.
     */
    suspend fun fetchLoyaltyState(device: DeviceInfo, amount: Long): LoyaltyState {
        val body = LoyaltyPointsRequest(branchId = device.branchId, terminalId = device.terminalId, amount = amount.toInt())
        val resp = client.runWithRetry { client.sendLoyaltyStateRequest(body) }
        val data = resp.body<Envelope<KioskLoyaltyState>>().data
        return LoyaltyMappers.toLoyaltyState(data)
    }

    companion object {
        /**
         * JsonNull is itself a JsonPrimitive, hence the extra check. The result is null for a
         * missing key, an object, an array or null; numbers and booleans come back as their text,
         * for example 5 as "5".
         */
        fun getStringField(json: JsonObject, key: String): String? =
            (json[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

        /**
         * Shared by the terminal-payment event calls: returns the "status" string or throws
         * IllegalStateException when the payload is not an object or lacks a usable status.
         */
        fun readStatus(root: JsonElement): String {
            val obj = root as? JsonObject
            if (obj != null) {
                val status = getStringField(obj, "status")
                if (status != null) return status
            }
            error("KIOSK_TERMINAL_PAYMENT_INVALID")
        }

        fun terminalPaymentEventsPath(orderId: Int): String =
            "/kiosk/orders/$orderId/terminal-payment/events"

        /**
         * Unknown order or payment status values throw IllegalArgumentException with the given
         * messages. QR payment and receipt are optional, and receipt states and content kinds map
         * one-to-one onto the domain enums.
         */
        fun toKioskOrder(resp: GetKioskOrderResponse): KioskOrder {
            val orderId = resp.id
            val status = requireNotNull(ValueCompanion.fromValue(resp.status.value)) { "KIOSK_ORDER_STATUS_INVALID" }
            val paymentStatus = requireNotNull(KioskPaymentStatus.fromValue(resp.paymentStatus.value)) { "KIOSK_PAYMENT_STATUS_INVALID" }
            val qrPayment = resp.qrPayment?.let { ApiMappers.toQrPayment(it) }
            val receipt = resp.receipt?.let { r ->
                KioskReceipt(
                    when (r.state) {
                        ReceiptStateDto.PENDING -> OrderLifecycleState.PENDING
                        ReceiptStateDto.IN_PROGRESS -> OrderLifecycleState.IN_PROGRESS
                        ReceiptStateDto.ISSUED -> OrderLifecycleState.ISSUED
                        ReceiptStateDto.FAILED -> OrderLifecycleState.FAILED
                        ReceiptStateDto.NEEDS_REVIEW -> OrderLifecycleState.NEEDS_REVIEW
                    },
                    r.title,
                    r.text,
                    r.printable,
                    r.contents.map { item ->
                        ContentItem(
                            when (item.kind) {
                                ReceiptContentKindDto.TEXT -> ContentKind.TEXT
                                ReceiptContentKindDto.IMAGE -> ContentKind.IMAGE
                                ReceiptContentKindDto.QR -> ContentKind.QR
                            },
                            item.value,
                            item.highlighted,
                        )
                    },
                )
            }
            return KioskOrder(orderId, status, paymentStatus, qrPayment, receipt)
        }

        // Sends only the last 20 rounds; a document that is not a JSON object is sent as null.
        fun toRoundsJson(rounds: List<RoundRecord>): JsonArray {
            // takeLast keeps the original order; for example, 25 rounds send rounds 6 to 25, and
            // 20 or fewer are sent unchanged.
            val recent = rounds.takeLast(20)
            return JsonArray(recent.map { r ->
                buildJsonObject {
                    // Both keys are written for each round, so the server always sees
                    // sale_document and void_document even when they are null.
                    put("sale_document", (r.saleDocument as? JsonObject) ?: JsonNull)
                    put("void_document", (r.voidDocument as? JsonObject) ?: JsonNull)
                }
            })
        }
    }
}
