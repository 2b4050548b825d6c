/*
 * Wraps the kiosk backend HTTP API behind one suspend method per operation. Each method builds a
 * JSON body or a serializable request, sends it through the shared ApiClient, unwraps the
 * Envelope's data, and then maps or validates the result into kiosk domain objects. Terminal
 * payment events (confirm, abandon, switch to counter, unknown) share one path builder, one rounds
 * serializer capped at 20 rounds, and one status check in the companion object. A few calls turn
 * 4xx responses other than 408 and 429 into typed rejection exceptions and rethrow everything else
 * unchanged. Malformed replies end in IllegalStateException or IllegalArgumentException carrying a
 * KIOSK_* code string.
 */
package unnamed

import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import java.util.Locale
import kotlinx.serialization.KSerializer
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
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Holds no mutable state: every method is an independent request through httpClient. The
 * constructor locale is used only in the init block.
 */
class ServerApi(
    val httpClient: ApiClient,
    locale: String
) : CounterService {
    init {
        // The constructor locale passes through normalizeLocale, but the return value is not
        // stored. getCatalog and getCatalogCollection normalize their own locale argument on each
        // call instead.
        normalizeLocale(locale)
    }

    /**
     * Used only by getTillProfile. Other decoders use httpClient.json or the default Json, and the
     * default Json rejects unknown keys.
     */
    val json: Json = Json { ignoreUnknownKeys = true }

    suspend fun postCloseDayEvents(events: List<JsonElement>) {
        // The events are wrapped as {"events": [...]} and passed through unchanged.
        val body = JsonObject(mapOf("events" to JsonArray(events)))
        // The body is read as a bare JsonElement rather than an Envelope, only so the call
        // completes and the response is consumed; the value is discarded.
        httpClient.post("/kiosk/till/terminal-close-day-events", body).body<JsonElement>()
    }

    suspend fun setFiscalVat(vat: VatRate): String? {
        // Maps the VatRate to a FiscalVat with the same value. When none matches, it throws before
        // any request is sent.
        val fiscalVat = FiscalVat.entries.firstOrNull { it.value == vat.code }
            ?: throw IllegalArgumentException("KIOSK_FISCAL_VAT_UNSUPPORTED")
        val request = PutKioskFiscalBodyInput(fiscalVat)
        val data = httpClient.runWithRetry { httpClient.put("/kiosk/fiscal", request) }
            .body<Envelope<JsonElement>>().data
        // Returns the "vat" the server echoes back. The result is null when data is not an object
        // or when vat is missing or JSON null.
        return (data as? JsonObject)?.getString("vat")
    }

    /**
     * Runs a call prepared by the caller and classifies its failures. A successful result must
     * carry order_channel; the other fields are optional.
     */
    suspend fun discoverOrderChannel(call: JsonCall): OrderChannelSetup {
        val result = try {
            call.execute()
        } catch (e: ApiException) {
            val code = e.code
            val status = e.status
            // A 409 with this exact code becomes a dedicated not-connected exception, so callers
            // can tell it apart from a general rejection.
            if (status == 409 && code == "QUICKRESTO_NOT_CONNECTED") {
                throw QuickRestoNotConnectedException("QUICKRESTO_NOT_CONNECTED")
            }
            // Other client errors become OrderChannelRejectedException; for example, status 422
            // with code X gives the message "HTTP 422 X". Statuses 408 and 429, 5xx responses and
            // non-HTTP failures are rethrown as the original exception.
            if (status in 400..499 && status != 408 && status != 429) {
                throw OrderChannelRejectedException("HTTP $status $code")
            }
            throw e
        }
        // discovered and kiosk_local are kept only when they are JSON objects, and the raw result
        // is passed along as the last argument.
        return OrderChannelSetup(
            requiredString(result, "order_channel"),
            result["discovered"] as? JsonObject,
            result["kiosk_local"] as? JsonObject,
            optionalInt(result, "kiosk_table_id"),
            stringArray(result, "defaults_applied"),
            stringArray(result, "missing"),
            result
        )
    }

    suspend fun registerDeviceKey(publicKey: String) {
        // The LinkedHashMap keeps insertion order for the JSON body.
        val content = LinkedHashMap<String, JsonElement>()
        content["public_key"] = JsonPrimitive(publicKey)
        // The envelope is decoded only to confirm the reply parses; its data is ignored.
        httpClient.post("/kiosk/device-key", JsonObject(content)).body<Envelope<JsonElement>>()
    }

    /**
     * Sends the full set of cart lines in one PUT together with the version the caller expects.
     * The server reply supplies the new cart, its summary and an optional upsale block.
     */
    suspend fun updateCart(
        cartId: String,
        expectedCartId: String?,
        expectedCartVersion: Int,
        fulfillmentMode: FulfillmentMode,
        analyticsSession: KioskAnalyticsSession?,
        experimentVisit: JsonObject?,
        lines: List<CartItem>
    ): CartMutationResult {
        val body = buildJsonObject {
            put("cart_id", cartId)
            // expected_cart_id is always present: it is explicit JSON null when absent, never
            // omitted.
            put("expected_cart_id", expectedCartId?.let { JsonPrimitive(it) } ?: JsonNull)
            put("expected_cart_version", expectedCartVersion)
            put("fulfillment_mode", fulfillmentMode.value)
            // analytics_session is likewise always sent, as an object or as JSON null. Its
            // client_version is also nulled explicitly.
            val session = if (analyticsSession != null) {
                buildJsonObject {
                    put("id", analyticsSession.id)
                    put("device_platform", analyticsSession.devicePlatform)
                    put("client_version", analyticsSession.clientVersion?.let { JsonPrimitive(it) } ?: JsonNull)
                    put("started_at", analyticsSession.startedAt)
                }
            } else {
                JsonNull
            }
            put("analytics_session", session)
            // experiment_visit, by contrast, is left out entirely when null.
            if (experimentVisit != null) {
                put("experiment_visit", experimentVisit)
            }
            val items = ArrayList<JsonObject>()
            for (line in lines) {
                val entityType = line.entityType
                items.add(buildJsonObject {
                    put("cart_item_id", line.id)
                    put("entity_type", entityType)
                    put("quantity", line.quantity)
                    // Only the exact entity type "bundle" takes this branch; every other type is
                    // serialized as a product line.
                    if (entityType == "bundle") {
                        // A bundle line without a configuration throws IllegalArgumentException
                        // here, so the whole request is aborted before anything is sent.
                        val configuration = requireNotNull(line.bundleConfiguration)
                        put("configuration", Json.encodeToJsonElement(BundleCartConfigurationSerializer.INSTANCE as KSerializer<BundleCartConfiguration>, configuration))
                        // bundleCatalogEntityId wins when set; otherwise bundleId is sent as the
                        // catalog entity id.
                        put("catalog_entity_id", line.entityId)
                    } else {
                        // A product line without a configuration aborts the request in the same
                        // way.
                        val configuration = requireNotNull(line.productConfiguration)
                        put("configuration", Json.encodeToJsonElement(ProductCartConfigurationSerializer.INSTANCE as KSerializer<ProductCartConfiguration>, configuration))
                        put("catalog_entity_id", line.entityId)
                        // The upsale ids are added only when present, so plain lines carry neither
                        // key.
                        line.productUpsaleItemId?.let { put("product_upsale_item_id", it) }
                        line.productUpsaleOfferId?.let { put("product_upsale_offer_id", it) }
                    }
                })
            }
            put("items", JsonArray(items))
        }
        val response = httpClient.runWithRetry { httpClient.put("/kiosk/cart", body) }
            .body<Envelope<ClientCartMutationResponse>>().data
        // Returned upsale offers are mapped with CART as the fallback placement. The fallback
        // applies to offers whose own placement matches no UpsalePlacement value.
        val upsale = response.upsale?.let { block ->
            UpsaleBlock(block.cartVersion, (block.offers as List<KioskCartUpsaleOffer>).map { toUpsaleOffer(it, UpsalePlacement.CART) })
        }
        return CartMutationResult(response.cart, upsale)
    }

    suspend fun refundPayment(request: KioskTerminalRefundReport): String {
        // refund_kind and amount_minor are always sent. bank and fiscal are added only when
        // present.
        val body = buildJsonObject {
            put("refund_kind", JsonPrimitive(request.refundKind))
            put("amount_minor", JsonPrimitive(request.amountMinor))
            request.bank?.let { put("bank", it) }
            request.fiscal?.let { put("fiscal", it) }
            // Evidence payload and signature are always sent together or not at all.
            request.evidence?.let { evidence ->
                put("evidence", evidence.payload)
                put("evidence_signature", JsonPrimitive(evidence.signature))
            }
        }
        val data = httpClient.post("/kiosk/orders/${request.orderId}/terminal-payment/refund", body)
            .body<Envelope<JsonElement>>().data
        // A reply without a string-convertible terminal_payment_status fails with
        // IllegalStateException.
        return (data as? JsonObject)?.getString("terminal_payment_status")
            ?: error("KIOSK_TERMINAL_PAYMENT_INVALID")
    }

    suspend fun postTillStatus(status: JsonObject) {
        // Only the envelope parse is checked; the returned data is dropped.
        httpClient.post("/kiosk/till/status", status).body<Envelope<JsonElement>>()
    }

    suspend fun requestLoyaltyVerification(cartSessionId: String): LoyaltyState {
        // Posts the cart session id and maps the returned loyalty state through mapLoyaltyState.
        val response = httpClient.postModel("/kiosk/cart/loyalty/verification", LoyaltyVerificationRequest(cartSessionId))
        return mapLoyaltyState(response.body<Envelope<KioskLoyaltyState>>().data)
    }

    /**
     * Returns either PairingCodeIssued or PairingCodeUnavailable, which is why the declared type
     * is Any.
     */
    suspend fun requestPairingCode(metadata: Map<String, String>, attemptToken: String, sessionToken: String): Any {
        // Empty metadata is sent as null rather than as an empty map. Each value is wrapped as a
        // JSON string.
        val request = PairingCodeRequest(metadata.takeIf { it.isNotEmpty() }?.mapValues { JsonPrimitive(it.value) })
        // Both tokens travel as headers; the map plus pair yields a two-entry header map.
        val headers = mapOf("X-Pairing-Attempt-Token" to attemptToken) + ("X-Kiosk-Session-Token" to sessionToken)
        val response = httpClient.runWithRetry { httpClient.requestPairingCode(headers, request) }
            .body<Envelope<PostKioskPairingRequestCodeResponse>>().data
        return when (response) {
            is PairingCodeIssuedResponse -> {
                val issued = response.data
                PairingCodeIssued(PairingOffer(PairingCode(issued.code, issued.expiresAt), issued.pairingUrl, issued.recoveryExpiresAt))
            }
            is PairingCodeRejectedResponse -> {
                val rejection = response.data
                // A rejection is turned into a PairingStatus through pairingStatusOf using the
                // server's code and message.
                PairingCodeUnavailable(pairingStatusOf(rejection.code, rejection.message))
            }
        }
    }

    /** Loads the kiosk config and normalizes mode, till mode, auto shift and fiscal settings. */
    suspend fun getConfig(): JsonObject {
        // Every later step works on this raw object and overwrites only the keys it normalizes;
        // all other keys pass through.
        val config = httpClient.get("/kiosk/config", emptyMap<String, String>()).body<Envelope<JsonObject>>().data
        // getStringStrict yields null for a missing or non-string value, and that null goes
        // straight to fromValue.
        val mode = KioskMode.fromValue(config.getStringStrict("mode"))
        val tillMode = KioskTillMode.fromValue(config.getStringStrict("till_mode"))
        // Adding a pair to the map replaces the existing key, so mode and till_mode now hold the
        // canonical enum values.
        val withModes = config + ("mode" to JsonPrimitive(mode.value)) + ("till_mode" to JsonPrimitive(tillMode.value))

        // A missing or non-object auto_shift is passed to flagOf as null.
        val autoShift = config["auto_shift"] as? JsonObject
        val openEnabled = flagOf(autoShift, "open_enabled")
        val closeEnabled = flagOf(autoShift, "close_enabled")
        // close_at is kept only when it is a JSON string, close_enabled is true and the text
        // matches closeAtPattern. With close_enabled false, any close_at becomes null.
        val closeAt = (autoShift?.get("close_at") as? JsonPrimitive)
            ?.takeIf { it.isString }
            ?.content
            ?.takeIf { closeEnabled && closeAtPattern.matches(it) }
        // The normalized auto_shift always has exactly these four keys, whatever the server sent.
        val normalizedAutoShift = JsonObject(
            mapOf(
                "open_enabled" to JsonPrimitive(openEnabled),
                "close_enabled" to JsonPrimitive(closeEnabled),
                "close_at" to (closeAt?.let { JsonPrimitive(it) } ?: JsonNull),
                "by_open_hours" to JsonPrimitive(flagOf(autoShift, "by_open_hours"))
            )
        )
        val withAutoShift = withModes + ("auto_shift" to normalizedAutoShift)

        val fiscal = config["fiscal"] as? JsonObject
        // vat survives only as a string listed in supportedVatCodes; anything else becomes JSON
        // null.
        val vat = (fiscal?.get("vat") as? JsonPrimitive)
            ?.takeIf { it.isString }
            ?.content
            ?.takeIf { it in supportedVatCodes }
        val normalizedFiscal = JsonObject(mapOf("vat" to (vat?.let { JsonPrimitive(it) } ?: JsonNull)))
        // The returned object still holds untouched keys such as open_hours, timezone and
        // till_bridge_secret. getKioskSettings and getTillBridgeSecret rely on those keys.
        return JsonObject(withAutoShift + ("fiscal" to normalizedFiscal))
    }

    suspend fun fetchClientCart(cart: KioskCartReference, mode: FulfillmentMode): ClientCart {
        // Locale.ROOT keeps lowercase conversion independent of the device locale, so the
        // comparison with the enum names is stable.
        val target = mode.value.lowercase(Locale.ROOT)
        // Matches the enum whose lowercased toString equals the lowercased mode value. No match
        // throws IllegalArgumentException before any request.
        val cartMode = requireNotNull(FulfillmentMode.entries.firstOrNull { it.toString().lowercase(Locale.ROOT) == target })
        val request = PatchKioskCartFulfillmentModeBodyInput(cart.cartSessionId, cart.cartVersion, cartMode)
        val response = httpClient.runWithRetry { httpClient.fetchCart(request) }
            .body<Envelope<ClientCartResponse>>().data
        // A reply without a cart fails with IllegalStateException.
        return response.cart ?: error("KIOSK_CART_RESPONSE_EMPTY")
    }

    suspend fun spendLoyalty(cart: KioskCartReference, points: Long): LoyaltyState {
        // Sends the cart id and version with the point count converted to Int.
        val request = LoyaltySpendRequest(cart.cartSessionId, cart.cartVersion, points.toInt())
        val response = httpClient.runWithRetry { httpClient.put("/kiosk/cart/loyalty/spend", request) }
        return mapLoyaltyState(response.body<Envelope<KioskLoyaltyState>>().data)
    }

    suspend fun createCartHandoff(draft: KioskCartHandoffStartCommand): CartHandoffState {
        val cart = draft.sourceCart
        // The draft supplies cart id and version, message and destination.
        val request = PostKioskCartHandoffBody(cart.cartVersion, cart.cartSessionId, draft.claimToken, draft.tableLocator)
        val response = httpClient.runWithRetry {
            // The draft's idempotency key is sent through postIdempotent.
            httpClient.postIdempotent("/kiosk/cart-handoffs", draft.idempotencyKey, request)
        }
        // Passes false to toCartHandoffState, whereas getCurrentCartHandoff passes true.
        return toCartHandoffState(response.body<Envelope<KioskCartHandoffSnapshot>>().data, false)
    }

    suspend fun registerLoyalty(cartSessionId: String, phone: String, consentTextVersion: String): LoyaltyState {
        // The guest's phone is registered on the cart with consent to the named consent text (mask 15:
        // all four fields), and the reply goes through mapLoyaltyState.
        val response = httpClient.postModel("/kiosk/cart/loyalty/registration", PostKioskCartLoyaltyRegistrationBodyInput(15, cartSessionId, phone, true, consentTextVersion))
        return mapLoyaltyState(response.body<Envelope<KioskLoyaltyState>>().data)
    }

    suspend fun sendAnalyticsEvents(session: KioskAnalyticsSession, batch: AnalyticsBatchInput) {
        // Serializes the whole batch first; any invalid event aborts it before anything is sent.
        val body = buildJsonObject {
            // Fixed contract identifier sent with every batch.
            put("contract", "calrorel-analytics-event/v1")
            put("batch_id", batch.id)
            put("session", buildJsonObject {
                put("id", session.id)
                put("device_platform", session.devicePlatform)
                put("client_version", session.clientVersion?.let { JsonPrimitive(it) } ?: JsonNull)
                put("started_at", session.startedAt)
            })
            val events = ArrayList<JsonObject>()
            for (event in batch.events) {
                val source = event.source
                events.add(buildJsonObject {
                    put("event_id", event.eventId)
                    put("occurred_at", event.occurredAt)
                    // auth_state, route_name and diagnostic_attributes are the same constants for
                    // every event.
                    put("auth_state", "anonymous")
                    put("route_name", JsonNull)
                    put("screen_name", event.screenName)
                    put("diagnostic_attributes", JsonObject(LinkedHashMap()))
                    val name = event.eventName
                    put("event_name", name)
                    // Each event name demands its own fields. A missing required field throws
                    // IllegalArgumentException through requireNotNull.
                    when (name) {
                        "receipt_photo_printed" -> {
                            put("source", requireNotNull(source))
                            put("outcome", requireNotNull(event.outcome))
                            event.failureCode?.let { put("failure_code", it) }
                        }
                        "catalog_entity_viewed" -> {
                            put("catalog_entity_type", requireNotNull(event.catalogEntityType))
                            put("catalog_entity_id", requireNotNull(event.catalogEntityId))
                        }
                        "upsale_click", "upsale_impression" -> {
                            put("upsale_offer_id", requireNotNull(event.upsaleOfferId))
                            // position is optional and becomes explicit JSON null when absent.
                            put("position", event.position?.let { JsonPrimitive(it) } ?: JsonNull)
                        }
                        "catalog_viewed" -> Unit
                        "receipt_photo_opened" -> put("source", requireNotNull(source))
                        else -> error("KIOSK_ANALYTICS_EVENT_UNSUPPORTED")
                    }
                })
            }
            put("events", JsonArray(events))
        }
        val ack = httpClient.post("/kiosk/analytics/events", body).body<Envelope<JsonObject>>().data
        // The ack must echo the same batch id, an event_count equal to the batch size and durable
        // true. A missing field makes its comparison false; a non-numeric count or non-boolean
        // durable throws while being read.
        val acknowledged = ack["batch_id"]?.jsonPrimitive?.content == batch.id &&
            ack["event_count"]?.jsonPrimitive?.int == batch.events.size &&
            ack["durable"]?.jsonPrimitive?.boolean == true
        // For example, 5 events acknowledged with event_count 4 fails here with the mismatch code.
        check(acknowledged) { "KIOSK_ANALYTICS_BATCH_ACK_MISMATCH" }
    }

    suspend fun postOrderEvent(event: OrderEventDraft) {
        // Validation runs before any network call.
        event.validate()
        val path = "/kiosk/orders/${event.orderId}/events"
        val request = PostOrderEventsRequest(listOf(OrderEventDto(event.type, event.detail)))
        val response = httpClient.postModel(path, request).body<Envelope<PostKioskOrderEventsResponse>>().data
        // Exactly one event is sent, so the server must report it as either accepted or duplicate.
        // A duplicate therefore also counts as success.
        check(response.accepted + response.duplicates == 1) { "KIOSK_ORDER_EVENT_NOT_ACCEPTED" }
    }

    suspend fun switchToCounter(orderId: Int, rounds: List<PaymentRound>) {
        val content = LinkedHashMap<String, JsonElement>()
        // Same endpoint as confirm, abandon and unknown; only the event name and extra fields
        // differ.
        content["event"] = JsonPrimitive("switch_to_counter")
        content["rounds"] = roundsJson(rounds)
        val data = httpClient.post(terminalPaymentEventsPath(orderId), JsonObject(content))
            .body<Envelope<JsonElement>>().data
        // The reply must carry a status, or the call fails.
        requireTerminalPaymentStatus(data)
    }

    suspend fun getTerminalPaymentStatus(orderId: Int): String {
        val data = httpClient.get("/kiosk/orders/$orderId/terminal-payment", emptyMap<String, String>())
            .body<Envelope<JsonElement>>().data
        // Both a non-object reply and a missing status fail with the same invalid-payment code.
        val payment = data as? JsonObject ?: error("KIOSK_TERMINAL_PAYMENT_INVALID")
        val status = payment.getString("status") ?: error("KIOSK_TERMINAL_PAYMENT_INVALID")
        // A payment still awaiting or charging on an order already canceled is reported as the
        // synthetic status "order_canceled". Otherwise the server status is returned as is.
        return if ((status == "awaiting" || status == "charging") && payment.getString("order_status") == "canceled") {
            "order_canceled"
        } else {
            status
        }
    }

    suspend fun getTillBridgeSecret(): String? {
        // Fetches and normalizes the whole config; getConfig leaves till_bridge_secret unchanged.
        val secret = getConfig().getString("till_bridge_secret")
        // A blank or missing secret is returned as null.
        return if (secret != null && !secret.isBlank()) secret else null
    }

    suspend fun getTillBridges(): List<TillBridge> {
        val data = httpClient.get("/kiosk/till-bridges", emptyMap<String, String>()).body<Envelope<JsonElement>>().data
        val bridges = data as? JsonObject ?: error("KIOSK_TILL_BRIDGES_INVALID")
        // The list may arrive under items or bridges; items is checked first.
        val items = bridges["items"] ?: bridges["bridges"] ?: error("KIOSK_TILL_BRIDGES_INVALID")
        // Decoded with the ApiClient's own Json configuration.
        return (httpClient.json as Json).decodeFromJsonElement(ListSerializer(TillBridge.serializer()), items)
    }

    /**
     * Runs the caller's call and maps failures the same way as discoverOrderChannel, but with a
     * till order conflict case.
     */
    suspend fun getTillOrderView(call: JsonCall): TillOrderView {
        val view = try {
            call.execute()
        } catch (e: ApiException) {
            val code = e.code
            val status = e.status
            if (status == 409 && code == "TILL_ORDER_CONFLICT") {
                // The conflict exception carries details.state as text, or null when details or
                // state is missing or not a primitive.
                throw TillOrderConflictException((e.details?.get("state") as? JsonPrimitive)?.content)
            }
            if (status in 400..499 && status != 408 && status != 429) {
                // Other 4xx statuses except 408 and 429 are wrapped with status and code;
                // everything else is rethrown.
                throw TillOrderRejectedException(status, code)
            }
            throw e
        }
        // state must be a JSON string. till_order_id and display_number are optional strings and
        // become null when missing or non-string.
        val state = view.getStringStrict("state") ?: throw IllegalArgumentException("KIOSK_TILL_ORDER_VIEW_INVALID")
        return TillOrderView(state, view.getStringStrict("till_order_id"), view.getStringStrict("display_number"))
    }

    /** The server's instruction for running the kiosk order as a QuickResto table order (OrderFlow's plan). */
    suspend fun getTillOrderPlan(orderId: Int): QuickRestoTillPlan {
        val data = httpClient.get("/kiosk/orders/$orderId/till-order", emptyMap<String, String>()).body<Envelope<JsonElement>>().data
        return json.decodeFromJsonElement(QuickRestoTillPlanSerializer, data ?: error("KIOSK_TILL_ORDER_PLAN_INVALID"))
    }

    /** A QuickResto till order's event (OrderFlow's outbox) for the kiosk order it runs; the answer is the order as the server sees it. */
    override suspend fun sendOperation(orderId: Int, operation: StatusEntry): TillOrderView = getTillOrderView {
        val event = json.encodeToJsonElement(StatusEntry.serializer(), operation)
        httpClient.post("/kiosk/orders/$orderId/till-order/events", event).body<Envelope<JsonObject>>().data
    }

    suspend fun getTillProfile(): TillProfile {
        val data: JsonElement? = httpClient.get("/kiosk/till-profile", emptyMap<String, String>()).body<Envelope<JsonElement>>().data
        // A null data field fails before decoding.
        if (data == null) error("KIOSK_TILL_PROFILE_INVALID")
        // Uses this class's lenient json, so extra profile fields are ignored.
        return json.decodeFromJsonElement(TillProfile.Companion.serializer(), data)
    }

    suspend fun abandonRounds(orderId: Int, rounds: List<PaymentRound>, reason: String) {
        val content = LinkedHashMap<String, JsonElement>()
        content["event"] = JsonPrimitive("abandon")
        content["rounds"] = roundsJson(rounds)
        // The reason is cut to its first 200 characters.
        content["reason"] = JsonPrimitive(reason.take(200))
        val data = httpClient.post(terminalPaymentEventsPath(orderId), JsonObject(content))
            .body<Envelope<JsonElement>>().data
        requireTerminalPaymentStatus(data)
    }

    suspend fun postCommandResult(commandId: String, payload: JsonObject) {
        // commandId is inserted into the path as given.
        httpClient.post("/kiosk/till/commands/$commandId/result", payload).body<Envelope<JsonElement>>()
    }

    suspend fun startGuestLoyaltyByCode(cartSessionId: String, code: String): LoyaltyState {
        // Same endpoint as the contact variant, but the value goes into the named code parameter.
        val response = httpClient.postModel("/kiosk/cart/loyalty/guest", PostKioskCartLoyaltyGuestBodyInput(cartSessionId, null, code))
        return mapLoyaltyState(response.body<Envelope<KioskLoyaltyState>>().data)
    }

    suspend fun startGuestLoyaltyByContact(cartSessionId: String, contact: String): LoyaltyState {
        // Same endpoint as the code variant; here the second positional parameter carries the
        // contact.
        val response = httpClient.postModel("/kiosk/cart/loyalty/guest", PostKioskCartLoyaltyGuestBodyInput(cartSessionId, contact, null))
        return mapLoyaltyState(response.body<Envelope<KioskLoyaltyState>>().data)
    }

    suspend fun unpairKiosk(token: String, reason: String) {
        val response = httpClient.runWithRetry { httpClient.unpair(token, reason) }
            .body<Envelope<PostKioskUnpairResponse>>().data
        // The server must confirm the unpair, or the call throws IllegalStateException.
        check(response.unpaired) { "KIOSK_UNPAIR_NOT_CONFIRMED" }
    }

    suspend fun cancelCartHandoff(handoff: KioskCartHandoffCancelCommand): CartHandoffState {
        val revision = handoff.expectedRevision
        // The Long revision must fit 1..Int.MAX_VALUE so that toInt below is exact. For example, 0
        // or 3_000_000_000 throws IllegalArgumentException before any request.
        require(revision in 1..Int.MAX_VALUE.toLong()) { "CART_HANDOFF_REVISION_INVALID" }
        val response = httpClient.postModel(
            "/kiosk/cart-handoffs/${handoff.cartHandoffId}/cancel",
            CancelCartHandoffRequest(revision.toInt())
        )
        return toCartHandoffState(response.body<Envelope<KioskCartHandoffSnapshot>>().data, false)
    }

    suspend fun uploadMedia(request: UploadRequest, bytes: ByteArray): String? {
        // Optional command_id and sale_id are left out when null. Both timestamps are always sent,
        // formatted by formatTimestamp.
        val params = buildMap {
            put("kind", request.kind)
            request.commandId?.let { put("command_id", it) }
            put("from", formatTimestamp(request.fromMs))
            put("to", formatTimestamp(request.toMs))
            request.saleId?.let { put("sale_id", it) }
        }
        val data = httpClient.runWithRetry { httpClient.uploadLogs(params, bytes) }.body<Envelope<JsonElement>>().data
        val upload = data as? JsonObject
        // Prefers id and falls back to upload_id. The result is null if neither is present or the
        // reply is not an object.
        return upload?.getString("id") ?: upload?.getString("upload_id")
    }

    suspend fun cancelPairing(token: String) {
        val headers = mapOf("X-Pairing-Attempt-Token" to token)
        val response = httpClient.runWithRetry { httpClient.cancelPairing(headers) }
            .body<Envelope<PostKioskPairingCancelResponse>>().data
        // The cancellation must be confirmed by the server.
        check(response.confirmed) { "KIOSK_PAIRING_CANCEL_NOT_CONFIRMED" }
    }

    suspend fun postTerminalResolutions(records: List<TerminalResolution>) {
        // An empty list sends nothing.
        if (records.isEmpty()) return
        val items = ArrayList<JsonObject>()
        for (record in records) {
            items.add(buildJsonObject {
                put("order_id", JsonPrimitive(record.orderId))
                put("charged", JsonPrimitive(record.charged))
                put("rounds", roundsJson(record.rounds))
                val bank = record.bank
                // bank is left out when it is absent or JSON null.
                if (bank != null && bank !is JsonNull) {
                    put("bank", bank)
                }
                // The note is cut to 500 characters.
                put("note", JsonPrimitive(record.note.take(500)))
                put("resolved_at", JsonPrimitive(record.resolvedAt))
            })
        }
        val content = LinkedHashMap<String, JsonElement>()
        content["records"] = JsonArray(items)
        val response = httpClient.post("/kiosk/terminal-payment-resolutions", JsonObject(content))
            .body<Envelope<PostKioskTerminalResolutionsResponse>>().data
        // Every record must be reported as either accepted or duplicate. For example, 3 records
        // with 2 accepted and 1 duplicate pass, while 2 accepted and 0 duplicates fail.
        check(response.stored + response.duplicates == records.size) { "KIOSK_TERMINAL_RESOLUTIONS_NOT_STORED" }
    }

    suspend fun cancelQrPayment(orderId: Int): KioskOrder {
        // Posts an empty JSON object as the body.
        val response = httpClient.post("/kiosk/orders/$orderId/qr/cancel", JsonObject(emptyMap()))
        // The reply decodes as a full order, which is mapped through toKioskOrder.
        return toKioskOrder(response.body<Envelope<GetKioskOrderResponse>>().data)
    }

    suspend fun clearGuestLoyalty(cartSessionId: String): LoyaltyState {
        val query = mapOf("cart_session_id" to cartSessionId)
        // DELETE with the cart session id as a query parameter; the reply is the updated loyalty
        // state.
        val response = httpClient.runWithRetry { httpClient.delete("/kiosk/cart/loyalty/guest", query) }
        return mapLoyaltyState(response.body<Envelope<KioskLoyaltyState>>().data)
    }

    suspend fun cancelLoyaltySpend(cartSessionId: String): LoyaltyState {
        val query = mapOf("cart_session_id" to cartSessionId)
        // Same DELETE pattern as clearGuestLoyalty, on the spend endpoint.
        val response = httpClient.runWithRetry { httpClient.delete("/kiosk/cart/loyalty/spend", query) }
        return mapLoyaltyState(response.body<Envelope<KioskLoyaltyState>>().data)
    }

    suspend fun confirmLoyaltyVerification(cartSessionId: String, verificationId: String, code: String): LoyaltyState {
        // Posts session, verification id and code, and returns the resulting loyalty state.
        val response = httpClient.postModel(
            "/kiosk/cart/loyalty/verification/confirm",
            ConfirmLoyaltyVerificationRequest(cartSessionId, verificationId, code)
        )
        return mapLoyaltyState(response.body<Envelope<KioskLoyaltyState>>().data)
    }

    suspend fun confirmTerminalPayment(
        orderId: Int,
        fiscal: JsonObject,
        bank: JsonObject,
        paymentTypeName: String?,
        evidence: PaymentEvidence?
    ): String {
        val body = buildJsonObject {
            put("event", JsonPrimitive("confirm"))
            put("fiscal", fiscal)
            put("bank", bank)
            // A blank or null payment type name is sent as explicit JSON null.
            put("iiko_payment_type_name", paymentTypeName?.takeUnless { it.isBlank() }?.let { JsonPrimitive(it) } ?: JsonNull)
            // Evidence payload and signature are added together only when evidence is present.
            if (evidence != null) {
                put("evidence", evidence.payload)
                put("evidence_signature", JsonPrimitive(evidence.signature))
            }
        }
        val data = httpClient.post(terminalPaymentEventsPath(orderId), body).body<Envelope<JsonElement>>().data
        // Returns the resulting terminal payment status, which must be present.
        return requireTerminalPaymentStatus(data)
    }

    suspend fun createOrder(
        cart: KioskCartReference,
        idempotencyKey: String,
        totalMinor: Long,
        clientReference: String?,
        paymentMethod: KioskPaymentMethod,
        clientNote: String?
    ): KioskCounterOrderReceipt {
        // Counter orders send no payment type (null); terminal card and QR map one to one.
        val paymentType = when (paymentMethod) {
            KioskPaymentMethod.COUNTER -> null
            KioskPaymentMethod.TERMINAL_CARD -> PostKioskOrderBodyInputPaymentMethod.TERMINAL_CARD
            KioskPaymentMethod.QR -> PostKioskOrderBodyInputPaymentMethod.QR
        }
        val request = PostKioskOrderBodyInput(cart.cartSessionId, cart.cartVersion, totalMinor.toInt(), clientReference, clientNote, paymentType)
        // Sent with the caller's idempotency key.
        val response = httpClient.runWithRetry { httpClient.postIdempotent("/kiosk/orders", idempotencyKey, request) }
            .body<Envelope<JsonObject>>().data
        // till_order is taken out first, with JSON null treated as absent. It is then removed from
        // the object below, so CounterOrderResponse never has to decode its shape.
        val tillOrderElement = response["till_order"]?.takeUnless { it is JsonNull }
        val order = (httpClient.json as Json).decodeFromJsonElement(
            CounterOrderResponse.serializer(),
            JsonObject(response - "till_order")
        )
        // Only orders whose source is TILL_LOCAL use the till order; for other sources it is
        // ignored.
        val tillLocal = order.source == OrderSource.TILL_LOCAL
        // For till-local orders, a missing, non-object or undecodable till_order throws
        // IllegalArgumentException. runCatching turns decode failures into that same error.
        val tillOrder = if (tillLocal) {
            (tillOrderElement as? JsonObject)
                ?.let { element -> runCatching { tillPlanJson.decodeFromJsonElement(QuickRestoTillPlanSerializer, element) }.getOrNull() }
                ?: throw IllegalArgumentException("KIOSK_TILL_ORDER_INVALID")
        } else {
            null
        }
        // The order must refer to exactly the cart id and version that was submitted; otherwise it
        // is rejected.
        if (order.cartId != cart.cartSessionId || order.cartVersion != cart.cartVersion) {
            throw IllegalArgumentException("KIOSK_COUNTER_CART_CORRELATION_MISMATCH")
        }
        // Both statuses are re-mapped to domain enums. An unknown value throws
        // IllegalArgumentException.
        val orderStatus = ValueCompanion.fromValue(order.orderStatus.value)
            ?: throw IllegalArgumentException("KIOSK_COUNTER_ORDER_STATUS_INVALID")
        val paymentStatus = OrderPaymentAggregateStatus.fromValue(order.paymentStatus.value)
            ?: throw IllegalArgumentException("KIOSK_COUNTER_PAYMENT_STATUS_INVALID")
        val loyalty = when (order.loyalty) {
            KioskOrderLoyaltyStatus.NONE -> KioskOrderLoyaltyStatus.NONE
            KioskOrderLoyaltyStatus.ATTACHED -> KioskOrderLoyaltyStatus.ATTACHED
            KioskOrderLoyaltyStatus.RESERVED -> KioskOrderLoyaltyStatus.RESERVED
            KioskOrderLoyaltyStatus.PENDING -> KioskOrderLoyaltyStatus.PENDING
        }
        // The reply's receipt as it is: the stored order (KioskCounterOrderReceipt) writes its lines with TerminalReceipt's serializer.
        val receipt = order.terminalReceipt
        val qrPayment = order.qrPayment?.let { toQrPayment(it) }
        val statusUrl = response.getStringStrict("status_url")
            ?.takeIf { it.startsWith("https://") || it.startsWith("http://") }
        // Positional arguments follow the KioskCounterOrderReceipt constructor order (the order as the
        // runtime stores it: the loyalty amount, table and guest name sent); the null and the two
        // false values are fixed for a newly created order.
        val counterOrder = KioskCounterOrderReceipt(
            cart, order.id, order.orderNumber, orderStatus, paymentStatus, idempotencyKey,
            null, order.totalMinor, totalMinor, 0L, order.currency,
            loyalty, clientReference, clientNote, paymentMethod, receipt, qrPayment, null,
            false, false, tillOrder, statusUrl
        )
        // Domain validation runs before the payment-specific checks.
        counterOrder.validate()
        // Terminal card orders need a receipt unless the order is till-local.
        if (paymentMethod == KioskPaymentMethod.TERMINAL_CARD && receipt == null && !tillLocal) {
            throw IllegalArgumentException("KIOSK_TERMINAL_RECEIPT_MISSING")
        }
        // QR orders always need QR payment details.
        if (paymentMethod == KioskPaymentMethod.QR && qrPayment == null) {
            throw IllegalArgumentException("KIOSK_QR_PAYMENT_MISSING")
        }
        return counterOrder
    }

    suspend fun getKioskCart(): ClientCart? {
        // Returns null when the server holds no cart.
        return httpClient.get("/kiosk/cart", emptyMap<String, String>()).body<Envelope<ClientCartResponse>>().data.cart
    }

    suspend fun getUpsaleOffers(placement: UpsalePlacement): List<UpsaleOffer> {
        val target = placement.value.lowercase(Locale.ROOT)
        // A placement with no matching context returns an empty list without sending a request.
        val context = UpsalePlacementInput.entries.firstOrNull { it.toString().lowercase(Locale.ROOT) == target }
            ?: return emptyList()
        val text = httpClient.postModel("/kiosk/cart/upsale-offers", UpsaleOffersRequest(context))
            .bodyAsText(Charsets.UTF_8)
        // Read as UTF-8 text and decoded with the default Json, which fails on unknown keys.
        val response = Json.decodeFromString(Envelope.serializer(PostKioskCartUpsaleOffersResponse.serializer() as KSerializer<PostKioskCartUpsaleOffersResponse>), text).data
        // Offers without a recognized placement of their own get the requested placement.
        return (response.offers as List<KioskCartUpsaleOffer>).map { offer -> toUpsaleOffer(offer, placement) }
    }

    suspend fun getCatalog(locale: String): GetKioskCatalogResponse {
        // The locale is normalized on every call and sent as a query parameter.
        val text = httpClient.get("/kiosk/catalog", mapOf("locale" to normalizeLocale(locale)))
            .bodyAsText(Charsets.UTF_8)
        return Json.decodeFromString(Envelope.serializer(GetKioskCatalogResponse.serializer() as KSerializer<GetKioskCatalogResponse>), text).data
    }

    suspend fun getCatalogCollection(id: Int, locale: String): CatalogCollectionResponse {
        // Same text-then-decode path as getCatalog, for one collection by id.
        val text = httpClient.get("/kiosk/catalog/collections/$id", mapOf("locale" to normalizeLocale(locale)))
            .bodyAsText(Charsets.UTF_8)
        return Json.decodeFromString(Envelope.serializer(CatalogCollectionResponse.serializer()), text).data
    }

    suspend fun getCurrentCartHandoff(): CartHandoffState {
        val response = httpClient.get("/kiosk/cart-handoffs/current", emptyMap<String, String>())
            .body<Envelope<CurrentCartHandoffResponse>>().data
        // No current handoff maps to CartHandoffState.EMPTY.
        return response.handoff?.let { handoff -> toCartHandoffState(handoff, true) } ?: CartHandoffState.EMPTY
    }

    suspend fun getCartLoyalty(cartSessionId: String): LoyaltyState {
        val response = httpClient.get("/kiosk/cart/loyalty", mapOf("cart_session_id" to cartSessionId))
        return mapLoyaltyState(response.body<Envelope<KioskLoyaltyState>>().data)
    }

    suspend fun getPairingStatus(token: String): PairingStatusResult {
        val headers = mapOf("X-Pairing-Attempt-Token" to token)
        val response = httpClient.runWithRetry { httpClient.getPairingStatus(headers) }
            .body<Envelope<TypedSerialization>>().data
        // none and pending map straight to states; a resolved status goes through pairingStatusOf
        // with its code and message.
        return when (response) {
            is NoneWrapper -> PairingStatusResult(PairingStatus.UNPAIRED)
            is PendingWrapper -> PairingStatusResult(PairingStatus.PENDING)
            is PairedWrapper -> pairingStatusOf(response.value.code, response.value.message,
                response.value.kioskId?.let { id -> response.value.companyId?.let { KioskIdentity(id, it) } })
        }
    }

    suspend fun getKioskSettings(): KioskSettings {
        // Uses the normalized config, so the DTO sees canonical modes and a complete auto_shift
        // object.
        val config = getConfig()
        val dto = (httpClient.json as Json).decodeFromJsonElement(KioskConfigDto.serializer(), config)
        val autoShift = dto.autoShift
        // Built with null open hours and "UTC" as the timezone; both are replaced after
        // validation.
        val settings = KioskSettings(
            dto.kioskId,
            dto.locationId,
            dto.name,
            dto.active,
            dto.configVersion,
            dto.currency,
            KioskMode.fromValue(dto.mode.value),
            KioskTillMode.fromValue(dto.tillMode.value),
            null,
            "UTC",
            AutoShift(
                autoShift.openEnabled,
                autoShift.closeEnabled,
                if (!autoShift.closeEnabled) null else autoShift.closeAt,
                autoShift.byOpenHours == true
            ),
            FiscalSettings(dto.fiscal.vat?.value)
        )
        // Validation runs on the provisional settings, before open hours and timezone are filled
        // in.
        settings.validate()
        // For each day whose value is an array, only string entries are kept. For example, {"mon":
        // ["a", 5], "tue": "x"} yields mon mapped to ["a"] and no entry for tue.
        val openHours = (config["open_hours"] as? JsonObject)?.let { hours ->
            val days = ArrayList<Pair<String, List<String>>>()
            for ((day, value) in hours) {
                val ranges = value as? JsonArray ?: continue
                val times = ArrayList<String>()
                for (range in ranges) {
                    val time = (range as? JsonPrimitive)?.takeIf { it.isString }?.content
                    if (time != null) {
                        times.add(time)
                    }
                }
                // A day whose array holds no strings is still added, with an empty list.
                days.add(day to times)
            }
            days.toMap()
        }
        // getString accepts any primitive, so a numeric timezone would become its text. A missing
        // or null timezone falls back to "UTC".
        val timezone = config.getString("timezone") ?: "UTC"
        return settings.copy(openHours = openHours, timezone = timezone)
    }

    suspend fun getScreensaverMedia(): ScreensaverPlaylist {
        val text = httpClient.get("/kiosk/screensaver-media", emptyMap<String, String>()).bodyAsText(Charsets.UTF_8)
        val media = Json.decodeFromString(Envelope.serializer(ScreensaverMediaResponse.serializer()), text).data
        // Each item is mapped and validated in order; the first invalid item aborts the whole
        // playlist.
        val items = media.items.map { item ->
            val type = when (item.type) {
                MediaType.IMAGE -> MediaKind.IMAGE
                MediaType.VIDEO -> MediaKind.VIDEO
            }
            val asset = item.picture
            val mediaItem = KioskScreensaverMedia(
                item.id,
                type,
                asset,
                item.durationMs,
                item.sortKey,
                item.createdAt
            )
            mediaItem.validate()
            mediaItem
        }
        val playlist = ScreensaverPlaylist(media.playlistId, media.version, media.updatedAtMs, items)
        // The playlist as a whole is validated after all its items.
        playlist.validate()
        return playlist
    }

    suspend fun sendHeartbeat(payload: JsonObject): JsonObject? {
        val data = httpClient.post("/kiosk/heartbeat", payload).body<Envelope<JsonElement>>().data
        // A reply that is not an object yields null.
        return data as? JsonObject
    }

    suspend fun reportUnknownEvent(orderId: Int, rounds: List<PaymentRound>, bank: JsonElement?, reason: String) {
        val content = LinkedHashMap<String, JsonElement>()
        content["event"] = JsonPrimitive("unknown")
        content["rounds"] = roundsJson(rounds)
        // bank is included only when present and not JSON null.
        if (bank != null && bank !is JsonNull) {
            content["bank"] = bank
        }
        // The reason is cut to 200 characters.
        content["reason"] = JsonPrimitive(reason.take(200))
        val data = httpClient.post(terminalPaymentEventsPath(orderId), JsonObject(content))
            .body<Envelope<JsonElement>>().data
        requireTerminalPaymentStatus(data)
    }

    suspend fun getKioskOrder(orderId: Int): KioskOrder {
        // Fetches one order and maps it through toKioskOrder.
        val response = httpClient.get("/kiosk/orders/$orderId", emptyMap<String, String>())
        return toKioskOrder(response.body<Envelope<GetKioskOrderResponse>>().data)
    }

    suspend fun getPendingTillCommands(): List<JsonObject> {
        // Both flags are always requested.
        val query = mapOf("diagnostics" to "true", "sale_engine" to "true")
        val data = httpClient.get("/kiosk/till/commands/pending", query).body<Envelope<JsonElement>>().data
        val pending = data as? JsonObject ?: error("KIOSK_TILL_COMMANDS_INVALID")
        val commands = pending["commands"] as? JsonArray ?: error("KIOSK_TILL_COMMANDS_INVALID")
        // Entries that are not JSON objects are dropped silently.
        return commands.filterIsInstance<JsonObject>()
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun postSaleEvents(saleId: String, events: ArrayList<SaleEvent>): SaleEventsAck {
        // Each event is normalized, encoded with saleEventJson, and its effect field is removed.
        // The effect is then re-added below only in sanitized form.
        val encoded = events.map { event ->
            val eventJson = saleEventJson.encodeToJsonElement(SaleEvent.serializer(), SaleEvent.normalize(event)).jsonObject - "effect"
            // The encoded event must contain a sale object; otherwise the non-null assertion
            // throws.
            val sale = eventJson["sale"]!!.jsonObject
            // A non-numeric or missing order id becomes null.
            val orderId = event.sale.orderId?.toLongOrNull()
            // sale.order_id is overwritten with the parsed number, or with JSON null.
            val saleWithOrder = JsonObject(sale + ("order_id" to (orderId?.let { JsonPrimitive(it) } ?: JsonNull)))
            var result = eventJson + ("sale" to saleWithOrder)
            // The effect is only sent once the sale is bound to an order.
            val effect = event.effect?.takeIf { orderId != null }?.let { effect ->
                val sanitized: PaymentAction = when (effect) {
                    is Confirm -> {
                        // A blank payment type name is turned into null.
                        val paymentTypeName = effect.paymentTypeName?.takeUnless { it.isBlank() }
                        Confirm(effect.fiscal, effect.bank, paymentTypeName, effect.evidence, effect.evidenceSignature)
                    }
                    is Abandon -> {
                        val rounds = sanitizeRounds(effect.rounds)
                        // Free-text reasons are cut to 200 characters, and notes below to 500,
                        // matching the direct terminal-payment calls.
                        Abandon(effect.reason?.take(200), rounds)
                    }
                    is SwitchToCounter -> SwitchToCounter(ArrayList(sanitizeRounds(effect.rounds)))
                    is Unrecognized -> {
                        val rounds = sanitizeRounds(effect.rounds)
                        // bank set to JSON null is treated as absent.
                        val bank = effect.bank?.takeUnless { it is JsonNull }
                        Unrecognized(rounds, bank, effect.reason?.take(200))
                    }
                    is Resolution -> {
                        val rounds = sanitizeRounds(effect.rounds)
                        val bank = effect.bank?.takeUnless { it is JsonNull }
                        Resolution(effect.charged, rounds, bank, effect.note?.take(500), effect.resolvedAt)
                    }
                    else -> effect
                }
                // Sanitized effects are encoded with saleEffectJson.
                saleEffectJson.encodeToJsonElement(PaymentAction.Companion.serializer() as KSerializer<PaymentAction>, sanitized).jsonObject
            }
            if (effect != null) {
                result = result + ("effect" to effect)
            }
            JsonObject(result)
        }
        val body = JsonObject(mapOf("events" to JsonArray(encoded)))
        val data = try {
            // The sale id is path-encoded with encodePathSegment.
            httpClient.post("/kiosk/sales/" + encodePathSegment(saleId) + "/events", body)
                .body<Envelope<JsonElement>>().data
        } catch (e: ApiException) {
            val status = e.status
            // Statuses listed in saleEventRejectionStatuses become SaleEventsRefusedException
            // with status and code; all others are rethrown.
            if (status in saleEventRejectionStatuses) {
                throw SaleEventsRefusedException(status, e.code)
            }
            throw e
        }
        val ack = data as? JsonObject ?: error("KIOSK_SALE_EVENTS_INVALID")
        // acknowledged must be an array; its non-primitive entries are skipped.
        val acknowledgedArray = ack["acknowledged"] as? JsonArray ?: error("KIOSK_SALE_EVENTS_INVALID")
        val acknowledged = ArrayList<String>()
        for (element in acknowledgedArray) {
            val eventId = (element as? JsonPrimitive)?.content
            if (eventId != null) {
                acknowledged.add(eventId)
            }
        }
        // A missing or non-object outcomes field means no outcomes.
        val outcomesObject: Map<String, JsonElement> = ack["outcomes"] as? JsonObject ?: emptyMap()
        val outcomes = ArrayList<Pair<String, SaleEventOutcome>>()
        for ((eventId, value) in outcomesObject) {
            val outcome = value as? JsonObject ?: continue
            // ok is compared by its text, so both JSON true and the string "true" count. A missing
            // or other value skips that event's outcome.
            val ok = when ((outcome["ok"] as? JsonPrimitive)?.content) {
                "true" -> true
                "false" -> false
                else -> null
            } ?: continue
            val result: SaleEventOutcome = if (ok) {
                SaleEventAccepted(
                    stringOf(outcome, "terminal_payment_status"),
                    stringOf(outcome, "order_status"),
                    outcome["till_order"] as? JsonObject,
                    (outcome["replayed"] as? JsonPrimitive)?.content == "true"
                )
            } else {
                SaleEventRejected(
                    stringOf(outcome, "code") ?: "UNKNOWN",
                    stringOf(outcome, "message"),
                    outcome["details"] as? JsonObject
                )
            }
            outcomes.add(eventId to result)
        }
        // Events missing from outcomes simply have no entry in the map.
        return SaleEventsAck(acknowledged, outcomes.toMap())
    }

    companion object {
        /** Reads a till-local order's till plan (its till_order). */
        private val tillPlanJson = Json { ignoreUnknownKeys = true }

        fun requireTerminalPaymentStatus(element: JsonElement?): String {
            // The data must be an object with a non-null status, or the call fails with the
            // invalid-payment code.
            return (element as? JsonObject)?.getString("status") ?: error("KIOSK_TERMINAL_PAYMENT_INVALID")
        }

        /**
         * Shared path for confirm, abandon, switch-to-counter and unknown events.
         */
        fun terminalPaymentEventsPath(orderId: Int): String {
            return "/kiosk/orders/$orderId/terminal-payment/events"
        }

        /**
         * Returns the text of any primitive, so 42 gives "42" and true gives "true". JSON null,
         * arrays, objects and missing keys give null.
         */
        fun JsonObject.getString(key: String): String? {
            val primitive = this[key] as? JsonPrimitive ?: return null
            return if (primitive is JsonNull) null else primitive.content
        }

        /**
         * Accepts only JSON strings, so 42 or true gives null here.
         */
        fun JsonObject.getStringStrict(key: String): String? {
            val primitive = this[key] as? JsonPrimitive ?: return null
            return if (primitive.isString) primitive.content else null
        }

        /**
         * Converts a server order into a KioskOrder, failing with IllegalArgumentException on an
         * unknown order or payment status.
         */
        fun toKioskOrder(response: GetKioskOrderResponse): KioskOrder {
            val orderStatus = ValueCompanion.fromValue(response.orderStatus.value)
                ?: throw IllegalArgumentException("KIOSK_ORDER_STATUS_INVALID")
            val paymentStatus = OrderPaymentAggregateStatus.fromValue(response.paymentStatus.value)
                ?: throw IllegalArgumentException("KIOSK_PAYMENT_STATUS_INVALID")
            val qrPayment = response.qrPayment?.let { toQrPayment(it) }
            // The receipt is optional; when present, its status and every line kind are mapped one
            // to one.
            val receipt = response.receipt?.let { dto ->
                val status = when (dto.status) {
                    RequestStatus.PENDING -> RequestStatus.PENDING
                    RequestStatus.IN_PROGRESS -> RequestStatus.IN_PROGRESS
                    RequestStatus.ISSUED -> RequestStatus.ISSUED
                    RequestStatus.FAILED -> RequestStatus.FAILED
                    RequestStatus.NEEDS_REVIEW -> RequestStatus.NEEDS_REVIEW
                }
                val lines = dto.lines.map { line ->
                    val kind = when (line.kind) {
                        ReceiptPrintLineKind.TEXT -> ReceiptPrintLineKind.TEXT
                        ReceiptPrintLineKind.IMAGE -> ReceiptPrintLineKind.IMAGE
                        ReceiptPrintLineKind.QR -> ReceiptPrintLineKind.QR
                    }
                    KioskReceiptPrintLine(kind, line.content, line.emphasized)
                }
                KioskOrderReceipt(status, dto.reference, dto.message, dto.retryable, lines)
            }
            return KioskOrder(response.orderId, orderStatus, paymentStatus, qrPayment, receipt)
        }

        /** Serializes at most 20 payment rounds, keeping only object-shaped documents. */
        fun roundsJson(rounds: List<PaymentRound>): JsonArray {
            val items = ArrayList<JsonElement>()
            // Rounds beyond the first 20 are dropped; for example, 25 rounds send only the first
            // 20.
            for (round in rounds.take(20)) {
                val content = LinkedHashMap<String, JsonElement>()
                // A document that is not a JSON object is sent as JSON null, and both keys are
                // always present.
                content["sale_document"] = round.saleDocument?.takeIf { it is JsonObject } ?: JsonNull
                content["void_document"] = round.voidDocument?.takeIf { it is JsonObject } ?: JsonNull
                items.add(JsonObject(content))
            }
            return JsonArray(items)
        }

        /**
         * Maps an upsale DTO to a domain offer, keeping the DTO's placement when it matches a
         * known value and otherwise using fallbackPlacement.
         */
        fun toUpsaleOffer(dto: KioskCartUpsaleOffer, fallbackPlacement: UpsalePlacement): UpsaleOffer {
            // Compares by value, not by enum identity.
            val placement = UpsalePlacement.entries.firstOrNull { it.value == dto.placement.value } ?: fallbackPlacement
            return UpsaleOffer(
                dto.offerId,
                dto.productUpsaleItemId,
                dto.targetCatalogEntityId,
                dto.unitPriceMinor,
                dto.position,
                placement,
                dto.targetEntityId,
                dto.visible,
                dto.currency,
                dto.unitPriceBeforeDiscountMinor,
                dto.unitDiscountMinor,
                dto.sourceCartItemId,
                emptyList()
            )
        }
    }
}
