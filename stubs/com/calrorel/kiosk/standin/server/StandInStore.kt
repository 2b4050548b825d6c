/*
 * Stand-in for the kiosk server (not the real server): the state it keeps and the rules it applies.
 * Pairing attempts and paired kiosks, the company's catalog (catalog.json beside this file, two
 * locales), carts priced from that catalog, orders with numbers, statuses and idempotency keys,
 * terminal-payment rounds and resolutions, sale events, loyalty, cart handoffs, pending till
 * commands and their results, heartbeats, analytics, uploaded logs and PostHog/OTLP records.
 * KioskServerStandIn serves it over HTTP; JSON names follow the app's DTO serializers.
 */
package com.calrorel.kiosk.standin.server

import java.security.SecureRandom
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/** A refusal in the server's error shape: {"error": {code, message}, "details": {...}}. */
class StandInApiError(val status: Int, val code: String, message: String, val details: JsonObject? = null) :
    RuntimeException(message)

internal fun JsonObject.str(key: String): String? =
    (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

internal fun JsonObject.int(key: String): Int? = (this[key] as? JsonPrimitive)?.intOrNull

internal fun JsonObject.long(key: String): Long? = (this[key] as? JsonPrimitive)?.longOrNull

internal fun JsonObject.obj(key: String): JsonObject? = this[key] as? JsonObject

internal fun JsonObject.arr(key: String): List<JsonElement> = (this[key] as? JsonArray) ?: emptyList()

internal fun nullable(value: String?): JsonElement = value?.let { JsonPrimitive(it) } ?: JsonNull

class StandInStore(catalogText: String, private val clock: () -> Instant = Instant::now) {
    private val random = SecureRandom()
    private val ids = AtomicInteger(1000)
    private val source: JsonObject = Json.parseToJsonElement(catalogText).jsonObject
    private val company: JsonObject = source.obj("company")!!
    val companyId: Int = company.int("id")!!
    val currency: String = company.str("currency_code")!!
    private val defaultLocale: String = source.str("default_locale")!!
    private val localeCodes: List<String> = source.arr("locales").map { it.jsonObject.str("code")!! }

    private val products = source.arr("products").map { it.jsonObject }.associateBy { it.int("id")!! }
    private val variants = products.values.flatMap { p -> p.arr("variants").map { it.jsonObject to p } }
        .associate { (v, p) -> v.int("id")!! to (v to p) }
    private val modifierGroups = source.arr("modifier_groups").map { it.jsonObject }.associateBy { it.int("id")!! }
    private val bundles = source.arr("bundles").map { it.jsonObject }.associateBy { it.int("id")!! }
    private val unavailable = HashSet<Int>()
    var catalogRevision = 1
        private set

    /** The company's checkout asks for the table (dine-in) and the guest's name (checkout's table_locator_enabled, guest_name_enabled). */
    var tableLocatorEnabled = false
        private set
    var guestNameEnabled = false
        private set

    /** An admin turns the checkout's table and guest-name steps on or off; the catalog's revision goes up. */
    fun setCheckoutSteps(tableLocator: Boolean, guestName: Boolean) = synchronized(this) {
        tableLocatorEnabled = tableLocator
        guestNameEnabled = guestName
        catalogRevision++
    }

    /** The LAN till bridge's pairing code as the admin entered it (the kiosks' config till_bridge_secret). */
    @Volatile var tillBridgeSecret: String? = null

    // ---- kiosks and pairing ----

    class Kiosk(val id: Int, val token: String, val deviceId: String?, val name: String, val pairedAt: Instant) {
        val config = LinkedHashMap<String, JsonElement>()
        var configVersion = 1
        var active = true
        var lastBuild: String? = null
        var publicKey: String? = null
        val heartbeats = ArrayList<JsonObject>()
        val tillStatuses = ArrayList<JsonObject>()
        val closeDayEvents = ArrayList<JsonElement>()
        val commands = ArrayList<Command>()
        var cart: Cart? = null
        var handoff: Handoff? = null
    }

    class PairingAttempt(
        val attemptToken: String,
        val sessionToken: String,
        val deviceId: String?,
        val metadata: JsonObject?,
        val code: String,
        val createdAt: Instant,
        val expiresAt: Instant,
        val recoveryExpiresAt: Instant,
    ) {
        var state = "pending"
        var kioskId: Int? = null
        var message: String? = null
    }

    private val kiosks = LinkedHashMap<Int, Kiosk>()

    /** The company's LAN till bridges as registered by an admin: id, public key (none: keyless) and hosts. */
    private val tillBridges = LinkedHashMap<String, JsonObject>()

    fun registerTillBridge(bridgeId: String, publicKey: String?, hosts: List<String>) = synchronized(this) {
        tillBridges[bridgeId] = buildJsonObject {
            put("bridge_id", bridgeId)
            put("public_key", nullable(publicKey))
            put("hosts", JsonArray(hosts.map { JsonPrimitive(it) }))
        }
    }

    fun tillBridges(): JsonObject = synchronized(this) { buildJsonObject { put("items", JsonArray(tillBridges.values.toList())) } }
    private val attempts = LinkedHashMap<String, PairingAttempt>()

    fun kioskByToken(token: String?): Kiosk? = synchronized(this) { kiosks.values.firstOrNull { it.active && it.token == token } }

    fun kiosk(id: Int): Kiosk = synchronized(this) {
        kiosks[id] ?: throw StandInApiError(404, "KIOSK_NOT_FOUND", "no kiosk $id")
    }

    fun kiosks(): List<Kiosk> = synchronized(this) { kiosks.values.toList() }

    fun requestPairingCode(attemptToken: String?, sessionToken: String?, deviceId: String?, body: JsonObject): JsonObject = synchronized(this) {
        if (attemptToken.isNullOrBlank() || sessionToken.isNullOrBlank()) {
            throw StandInApiError(400, "KIOSK_PAIRING_TOKENS_REQUIRED", "X-Pairing-Attempt-Token and X-Kiosk-Session-Token are required")
        }
        // An attempt the admin already approved or rejected gets no new code: the reply is "paired"
        // with the resolution's code and message (the app's PostKioskPairingRequestCodeResponse).
        attempts[attemptToken]?.takeIf { (it.state == "approved" || it.state == "rejected") && it.sessionToken == sessionToken }?.let {
            return@synchronized pairingStatus(attemptToken)
        }
        if (kiosks.values.any { it.active && it.token == sessionToken }) {
            throw StandInApiError(409, "KIOSK_ALREADY_PAIRED", "this session token is already paired")
        }
        val now = clock()
        var attempt = attempts[attemptToken]
        if (attempt != null && attempt.sessionToken != sessionToken) {
            throw StandInApiError(409, "KIOSK_PAIRING_ATTEMPT_CONFLICT", "attempt token belongs to another session")
        }
        // A pending attempt keeps its code until it expires; then a new code is issued.
        if (attempt == null || attempt.state != "pending" || !now.isBefore(attempt.expiresAt)) {
            var code: String
            do {
                code = (100000 + random.nextInt(900000)).toString()
            } while (attempts.values.any { it.code == code && it.state == "pending" })
            attempt = PairingAttempt(
                attemptToken, sessionToken, deviceId, body.obj("metadata"), code, now,
                now.plus(10, ChronoUnit.MINUTES), now.plus(30, ChronoUnit.MINUTES),
            )
            attempts[attemptToken] = attempt
        }
        buildJsonObject {
            put("status", "pending")
            put("code", attempt.code)
            put("expires_at", attempt.expiresAt.toString())
            put("recovery_expires_at", attempt.recoveryExpiresAt.toString())
            put("pairing_url", "/pair/" + attempt.code)
        }
    }

    fun pairingStatus(attemptToken: String?): JsonObject = synchronized(this) {
        val attempt = attempts[attemptToken ?: ""]
        val now = clock()
        when {
            attempt == null || attempt.state == "canceled" -> buildJsonObject { put("status", "none") }
            attempt.state == "pending" && !now.isBefore(attempt.recoveryExpiresAt) -> buildJsonObject { put("status", "none") }
            attempt.state == "pending" -> buildJsonObject { put("status", "pending") }
            attempt.state == "approved" -> buildJsonObject {
                put("status", "paired")
                put("code", "PAIRED")
                put("message", JsonNull)
                put("kiosk_id", attempt.kioskId!!)
                put("company_id", companyId)
            }
            else -> buildJsonObject {
                put("status", "paired")
                put("code", "KIOSK_PAIRING_REJECTED")
                put("message", nullable(attempt.message))
            }
        }
    }

    fun cancelPairing(attemptToken: String?): JsonObject = synchronized(this) {
        val attempt = attempts[attemptToken ?: ""]
        val confirmed = attempt != null && attempt.state == "pending"
        if (confirmed) attempt!!.state = "canceled"
        buildJsonObject { put("confirmed", confirmed) }
    }

    fun pairingRequests(): List<JsonObject> = synchronized(this) {
        attempts.values.map { a ->
            buildJsonObject {
                put("code", a.code)
                put("state", a.state)
                put("device_id", nullable(a.deviceId))
                put("created_at", a.createdAt.toString())
                put("expires_at", a.expiresAt.toString())
                a.kioskId?.let { put("kiosk_id", it) }
                a.metadata?.let { put("metadata", it) }
            }
        }
    }

    private fun pendingAttempt(code: String): PairingAttempt {
        val attempt = attempts.values.lastOrNull { it.code == code && it.state == "pending" }
            ?: throw StandInApiError(404, "KIOSK_PAIRING_CODE_INVALID", "no pending pairing request with code $code")
        if (!clock().isBefore(attempt.expiresAt)) {
            throw StandInApiError(410, "KIOSK_PAIRING_CODE_EXPIRED", "pairing code $code has expired")
        }
        return attempt
    }

    /** The admin approves a shown code: a kiosk is made whose bearer token is the attempt's session token. */
    fun approvePairing(code: String, name: String?): Kiosk = synchronized(this) {
        val attempt = pendingAttempt(code)
        val kiosk = Kiosk(ids.incrementAndGet(), attempt.sessionToken, attempt.deviceId, name ?: "Kiosk ${kiosks.size + 1}", clock())
        kiosks[kiosk.id] = kiosk
        attempt.state = "approved"
        attempt.kioskId = kiosk.id
        kiosk
    }

    fun rejectPairing(code: String, message: String?) = synchronized(this) {
        val attempt = pendingAttempt(code)
        attempt.state = "rejected"
        attempt.message = message
    }

    fun unpair(kiosk: Kiosk): JsonObject = synchronized(this) {
        kiosk.active = false
        buildJsonObject { put("unpaired", true) }
    }

    // ---- config ----

    fun config(kiosk: Kiosk): JsonObject = synchronized(this) {
        val base = buildJsonObject {
            put("kiosk_id", kiosk.id)
            put("company_id", companyId)
            put("location_id", companyId)
            put("name", kiosk.name)
            put("active", kiosk.active)
            put("is_locked", false)
            put("config_version", kiosk.configVersion)
            put("revision", kiosk.configVersion)
            put("updated_at", kiosk.pairedAt.toString())
            put("currency", currency)
            put("mode", "ordering")
            put("till_mode", JsonNull)
            put("auto_shift", buildJsonObject {
                put("open_enabled", false)
                put("close_enabled", false)
                put("close_at", JsonNull)
                put("by_open_hours", false)
            })
            put("fiscal", buildJsonObject { put("vat", JsonNull) })
            put("open_hours", JsonNull)
            put("timezone", company.str("timezone") ?: "UTC")
            put("till_bridge_secret", tillBridgeSecret?.let(::JsonPrimitive) ?: JsonNull)
        }
        JsonObject(base + kiosk.config)
    }

    fun updateConfig(kiosk: Kiosk, patch: JsonObject) = synchronized(this) {
        kiosk.config.putAll(patch)
        kiosk.configVersion++
    }

    val vatCodes = listOf("none", "vat0", "vat5", "vat7", "vat10", "vat20", "vat22")

    fun setFiscalVat(kiosk: Kiosk, body: JsonObject): JsonObject {
        val vat = body.str("vat")
        if (vat == null || vat !in vatCodes) throw StandInApiError(422, "KIOSK_FISCAL_VAT_INVALID", "unknown vat $vat")
        updateConfig(kiosk, buildJsonObject { put("fiscal", buildJsonObject { put("vat", vat) }) })
        return buildJsonObject { put("vat", vat) }
    }

    fun tillProfile(kiosk: Kiosk): JsonObject = synchronized(this) {
        val vat = (kiosk.config["fiscal"] as? JsonObject)?.str("vat")
        buildJsonObject {
            put("vat", nullable(vat))
            put("cashier_name", "Киоск ${kiosk.id}")
            put("payment_object", 1)
            put("payment_method", 4)
            put("department", 1)
            put("card_register", 0)
            put("register_serial", JsonNull)
            put("terminal_id", JsonNull)
            put("slip_copies", 1)
        }
    }

    // ---- catalog ----

    private fun text(node: JsonObject, key: String, locale: String): String? {
        val value = node[key] ?: return null
        if (value is JsonPrimitive) return value.content
        val texts = value as? JsonObject ?: return null
        return texts.str(locale) ?: texts.str(defaultLocale) ?: texts.values.firstOrNull()?.jsonPrimitive?.content
    }

    fun locale(requested: String?): String {
        val code = requested?.lowercase()?.substringBefore('-')?.substringBefore('_')
        return if (code != null && code in localeCodes) code else defaultLocale
    }

    private fun price(amount: Int): JsonObject = buildJsonObject {
        put("base_amount_minor", amount)
        put("effective_amount_minor", amount)
        put("discount", JsonNull)
    }

    private fun available(id: Int) = id !in unavailable

    private fun renderGroup(groupId: Int, sortKey: Int, locale: String): JsonObject {
        val group = modifierGroups[groupId]!!
        return buildJsonObject {
            put("id", groupId)
            put("title", text(group, "title", locale))
            put("picture", JsonNull)
            put("sort_key", sortKey)
            put("state", "visible")
            put("min_quantity", group.int("min_quantity") ?: 0)
            put("max_quantity", group.int("max_quantity") ?: 1)
            put("allow_repeated", group["allow_repeated"] ?: JsonPrimitive(false))
            put("included_count", group.int("included_count") ?: 0)
            put("free_allocation_mode", "none")
            put("modifiers", buildJsonArray {
                group.arr("modifiers").forEach { m ->
                    val modifier = m.jsonObject
                    add(buildJsonObject {
                        put("id", modifier.int("id")!!)
                        put("title", text(modifier, "title", locale))
                        put("state", if (available(modifier.int("id")!!)) "visible" else "hidden")
                        put("price", price(modifier.int("price_minor") ?: 0))
                    })
                }
            })
        }
    }

    /** A catalog entity's picture: an image the media endpoint serves under its object key. */
    private fun picture(kind: String, id: Int): JsonObject = buildJsonObject {
        put("object_key", "$kind-$id.png")
        put("width", 480)
        put("height", 480)
    }

    private fun renderProduct(product: JsonObject, locale: String): JsonObject {
        val id = product.int("id")!!
        return buildJsonObject {
            put("id", id)
            put("name", text(product, "name", locale))
            put("description", text(product, "description", locale) ?: "")
            put("preview_picture", JsonNull)
            put("main_picture", picture("product", id))
            put("video_url", JsonNull)
            put("video_picture", JsonNull)
            put("main_landscape_picture", JsonNull)
            put("main_landscape_video_url", JsonNull)
            put("main_landscape_video_picture", JsonNull)
            put("is_alcohol", product["is_alcohol"] ?: JsonPrimitive(false))
            put("subtitle", JsonNull)
            put("is_display_only", false)
            put("is_marked", false)
            put("labels", JsonArray(emptyList()))
            put("is_available", available(id))
            put("like_count", 0)
            put("variants", buildJsonArray {
                product.arr("variants").forEach { v ->
                    val variant = v.jsonObject
                    val variantId = variant.int("id")!!
                    add(buildJsonObject {
                        put("id", variantId)
                        put("name", text(variant, "name", locale))
                        put("price", price(variant.int("price_minor")!!))
                        put("is_available", available(id) && available(variantId))
                        // catalog.json's per-serving values (kcal, protein, fat, carbs), in the API's nutrition shape.
                        put("nutrition", product.obj("nutrition")?.let { n ->
                            buildJsonObject {
                                put("per_100", JsonNull)
                                put("per_serving", buildJsonObject {
                                    for ((key, from) in listOf("energy_kcal" to "kcal", "proteins_grams" to "protein", "fats_grams" to "fat", "carbs_grams" to "carbs")) put(key, n.int(from)!!.toDouble())
                                    for (key in listOf("saturated_fatty_acid_grams", "salt_grams", "sugar_grams")) put(key, JsonNull)
                                })
                            }
                        } ?: JsonNull)
                        put("modifier_groups", buildJsonArray {
                            variant.arr("modifier_groups").forEachIndexed { index, g -> add(renderGroup(g.jsonPrimitive.content.toInt(), index, locale)) }
                        })
                    })
                }
            })
            put("upsale", JsonArray(product.arr("upsale")))
        }
    }

    private fun renderBundle(bundle: JsonObject, locale: String): JsonObject {
        val id = bundle.int("id")!!
        return buildJsonObject {
            put("id", id)
            put("name", text(bundle, "name", locale))
            put("price", price(bundle.int("price_minor")!!))
            put("is_available", available(id))
            put("slots", buildJsonArray {
                bundle.arr("slots").forEach { s ->
                    val slot = s.jsonObject
                    add(buildJsonObject {
                        put("id", slot.int("id")!!)
                        put("title", text(slot, "title", locale))
                        put("description", text(slot, "description", locale) ?: "")
                        put("min_quantity", slot.int("min_quantity")!!)
                        put("max_quantity", slot.int("max_quantity")!!)
                        put("choices", buildJsonArray {
                            slot.arr("choices").forEach { c ->
                                val choice = c.jsonObject
                                val variantId = choice.int("product_variant_id")!!
                                add(buildJsonObject {
                                    put("id", choice.int("id")!!)
                                    put("product_variant_id", variantId)
                                    put("additional_price", price(choice.int("additional_price_minor") ?: 0))
                                    put("default_quantity", choice.int("default_quantity") ?: 0)
                                    put("configuration", buildJsonObject {
                                        put("mode", "inherit")
                                        put("modifier_group_ids", JsonArray(emptyList()))
                                    })
                                    put("is_available", variants[variantId]?.let { available(it.second.int("id")!!) && available(variantId) } ?: false)
                                })
                            }
                        })
                    })
                }
            })
        }
    }

    private fun renderCategory(category: JsonObject, locale: String): JsonObject = buildJsonObject {
        put("id", category.int("id")!!)
        put("kind", "category")
        put("category_id", category.int("id")!!)
        put("title", text(category, "title", locale))
        put("items", buildJsonArray {
            category.arr("products").forEach { p -> add(buildJsonObject { put("kind", "product"); put("entity_type", "product"); put("id", p) }) }
            category.arr("bundles").forEach { b -> add(buildJsonObject { put("kind", "bundle"); put("entity_type", "bundle"); put("id", b) }) }
            // A link to another collection of catalog.json's (GET /kiosk/catalog/collections/{id}), with its title.
            category.arr("collections").forEach { c ->
                val id = c.jsonPrimitive.content.toInt()
                add(buildJsonObject { put("kind", "collection"); put("entity_type", "collection"); put("id", id); put("title", text(linkedCollection(id)!!, "title", locale)) })
            }
        })
    }

    private fun renderCollection(locale: String, collection: JsonObject? = null): JsonObject = buildJsonObject {
        put("id", collection?.int("id") ?: 1)
        put("kind", if (collection == null) "catalog" else "collection")
        put("title", text(collection ?: company, if (collection == null) "name" else "title", locale))
        put("categories", buildJsonArray { (collection ?: source).arr("categories").forEach { add(renderCategory(it.jsonObject, locale)) } })
    }

    /** catalog.json's other collections (id 1 is the catalog's own). */
    private fun linkedCollection(id: Int): JsonObject? = source.arr("collections").map { it.jsonObject }.firstOrNull { it.int("id") == id }

    /** catalog.json's daypart plan for today (the company's time zone), its tiles' titles in the locale. */
    private fun renderAutoCollections(locale: String): JsonElement {
        val plan = source.obj("auto_collections") ?: return JsonNull
        return buildJsonObject {
            put("plan_date", clock().atZone(java.time.ZoneId.of(company.str("timezone") ?: "UTC")).toLocalDate().toString())
            put("status", plan.str("status"))
            put("dayparts", buildJsonArray {
                plan.arr("dayparts").map { it.jsonObject }.forEach { daypart ->
                    add(buildJsonObject {
                        put("key", daypart.str("key"))
                        put("from_hour", daypart.int("from_hour")!!)
                        put("to_hour", daypart.int("to_hour")!!)
                        put("collections", buildJsonArray {
                            daypart.arr("collections").map { it.jsonObject }.forEach { c ->
                                add(buildJsonObject {
                                    put("key", c.str("key")); put("kind", c.str("kind")); put("title", text(c, "title", locale))
                                    put("product_ids", JsonArray(c.arr("product_ids")))
                                })
                            }
                        })
                    })
                }
            })
        }
    }

    /** The demo kiosk's four-digit code and the access tokens it has handed out. */
    var demoCode: String = "4321"
    private val demoTokens = HashSet<String>()

    /** POST /kiosk/demo/access: the right code gets a new access token, a wrong one a 401. */
    fun demoAccess(code: String?): JsonObject = synchronized(this) {
        if (code != demoCode) throw StandInApiError(401, "KIOSK_DEMO_ACCESS_DENIED", "wrong demo code")
        val token = newId("demo")
        demoTokens += token
        buildJsonObject { put("access_token", token) }
    }

    fun demoToken(token: String?): Boolean = synchronized(this) { token in demoTokens }

    /** GET /kiosk/demo/companies: the company when its name contains the query. */
    fun demoCompanies(query: String?, localeParam: String?): JsonObject {
        val company = catalog(localeParam)["company"]!!.jsonObject
        val found = company["name"]!!.jsonPrimitive.content.contains(query ?: "", ignoreCase = true)
        return buildJsonObject {
            put("companies", buildJsonArray { if (found) add(company) })
            put("total_count", if (found) 1 else 0)
        }
    }

    /** GET /kiosk/demo/companies/{id}/catalog: the company's catalog reply. */
    fun demoCatalog(id: Int, localeParam: String?): JsonObject {
        if (id != companyId) throw StandInApiError(404, "KIOSK_DEMO_COMPANY_NOT_FOUND", "no demo company $id")
        return catalog(localeParam)
    }

    fun catalog(localeParam: String?): JsonObject = synchronized(this) {
        val locale = locale(localeParam)
        buildJsonObject {
            put("revision", catalogRevision)
            put("company", buildJsonObject {
                put("id", companyId)
                put("name", text(company, "name", locale))
                put("shortname", company.str("shortname"))
                put("logo", JsonNull)
                put("address_formatted", text(company, "address", locale))
            })
            put("catalog", buildJsonObject {
                put("id", 1)
                put("organization_id", company.int("organization_id")!!)
                put("name", text(company, "name", locale))
                put("currency_code", currency)
                put("revision", catalogRevision)
                put("kind", "catalog")
                put("availability", buildJsonObject { put("is_available", true) })
                put("presentation", buildJsonObject { put("kind", "categories"); put("layout", "grid") })
                put("products", buildJsonArray { products.values.forEach { add(renderProduct(it, locale)) } })
                put("bundles", buildJsonArray { bundles.values.forEach { add(renderBundle(it, locale)) } })
                put("collections", buildJsonArray { add(renderCollection(locale)) })
            })
            put("checkout", buildJsonObject {
                put("enabled_modes", buildJsonArray { add(JsonPrimitive("counter")); add(JsonPrimitive("terminal_card")); add(JsonPrimitive("online")) })
                put("online_payment_methods", buildJsonArray {
                    add(buildJsonObject {
                        put("provider", "standin")
                        put("method_type", "qr")
                        put("label", if (locale == "ru") "Оплата по QR" else "Pay by QR")
                        put("requires_receipt_email", false)
                    })
                })
                put("loyalty_available", true)
                put("loyalty_spend_available", true)
                put("loyalty_join_available", true)
                put("loyalty_provider", "standin")
                put("table_number_enabled", false)
                put("table_locator_enabled", tableLocatorEnabled)
                put("guest_name_enabled", guestNameEnabled)
                put("guest_names_available", source.obj("guest_names")?.arr(locale).orEmpty().isNotEmpty())
                put("till_bridge_secret", JsonNull)
                put("qr_payment_method", "qr")
            })
            put("appearance", buildJsonObject { put("colors", JsonObject(emptyMap())); put("fonts", JsonArray(emptyList())) })
            put("receipt", JsonNull)
            put("locale", locale)
            put("locales", JsonArray(source.arr("locales")))
            put("guest_names", JsonArray(source.obj("guest_names")?.arr(locale).orEmpty()))
            put("card_design", JsonNull)
            put("mascot_design", JsonNull)
            put("mascot_scenes", JsonNull)
            put("bestseller_product_ids", JsonArray(source.arr("bestseller_product_ids")))
            put("experiments", JsonArray(emptyList()))
            put("auto_collections", renderAutoCollections(locale))
        }
    }

    fun collection(id: Int, localeParam: String?): JsonObject = synchronized(this) {
        val linked = if (id == 1) null else linkedCollection(id) ?: throw StandInApiError(404, "CATALOG_COLLECTION_NOT_FOUND", "no collection $id")
        val locale = locale(localeParam)
        buildJsonObject {
            put("revision", catalogRevision)
            put("collection", renderCollection(locale, linked))
            put("products", buildJsonArray { products.values.forEach { add(renderProduct(it, locale)) } })
            put("bundles", buildJsonArray { bundles.values.forEach { add(renderBundle(it, locale)) } })
        }
    }

    /** Stop-list change: marks a product, variant, modifier or bundle (un)available and bumps the revision. */
    fun setAvailable(id: Int, isAvailable: Boolean) = synchronized(this) {
        if (id !in products && id !in variants && id !in bundles &&
            modifierGroups.values.none { g -> g.arr("modifiers").any { it.jsonObject.int("id") == id } }
        ) throw StandInApiError(404, "CATALOG_ENTITY_NOT_FOUND", "no catalog entity $id")
        if (isAvailable) unavailable.remove(id) else unavailable.add(id)
        catalogRevision++
    }

    /** The screensaver items played, by id and in order (null: all of catalog.json's), and the playlist's changes so far. */
    var screensaverIds: List<Int>? = null
        private set
    private var screensaverChanges = 0

    /** An admin changes the playlist: those items (ids), in that order; its version goes up. */
    fun setScreensaver(ids: List<Int>) = synchronized(this) {
        screensaverIds = ids
        screensaverChanges++
    }

    fun screensaver(baseUrl: String, localeParam: String?): JsonObject = synchronized(this) {
        val locale = locale(localeParam)
        buildJsonObject {
            put("playlist_id", "company-$companyId")
            put("version", catalogRevision + screensaverChanges)
            put("updated_at_ms", 0)
            put("items", buildJsonArray {
                val all = source.arr("screensaver").map { it.jsonObject }
                val played = screensaverIds?.mapNotNull { id -> all.firstOrNull { it.int("id") == id } } ?: all
                played.forEachIndexed { index, item ->
                    val key = item.str("file") ?: "screensaver-${item.int("id")}.png"
                    add(buildJsonObject {
                        put("id", item.int("id")!!)
                        put("type", item.str("type"))
                        put("picture", buildJsonObject {
                            put("object_key", key)
                            put("thumbhash", "")
                            put("width", 270)
                            put("height", 480)
                            put("dominant_color", item.str("color"))
                            put("has_transparency", false)
                        })
                        put("duration_ms", item.int("duration_ms") ?: 8000)
                        put("sort_key", index.toString().padStart(4, '0'))
                        put("created_at", Instant.EPOCH.toString())
                    })
                }
            })
        }
    }

    /** The color the media endpoint paints under [key]: a screensaver item's own, grey for a product's or bundle's picture. */
    fun screensaverColor(key: String): String? = synchronized(this) {
        source.arr("screensaver").map { it.jsonObject }.firstOrNull { "screensaver-${it.int("id")}.png" == key }?.str("color")
            ?: "#C8C8C8".takeIf { products.keys.any { "product-$it.png" == key } }
    }

    /** The file a screensaver item names (media/ beside this file) under [key], if any: its bytes. */
    fun mediaFile(key: String): ByteArray? = synchronized(this) {
        source.arr("screensaver").map { it.jsonObject }.firstOrNull { it.str("file") == key }
            ?.let { StandInStore::class.java.getResourceAsStream("media/$key")?.use { s -> s.readBytes() } }
    }

    // ---- carts ----

    inner class Cart(val id: String, val kioskId: Int) {
        val expiresAt: Instant = clock().plus(2, ChronoUnit.HOURS)
        var version = 0
        var fulfillmentMode = "dine_in"
        var lines: List<JsonObject> = emptyList()
        var tableLocator: String? = null
        var loyalty = Loyalty()
    }

    private class Priced(val item: JsonObject, val total: Int, val issues: List<JsonObject>, val receiptLine: JsonObject?)

    private fun issue(code: String, cartItemId: String?, details: JsonObject? = null) = buildJsonObject {
        put("code", code)
        put("cart_item_id", nullable(cartItemId))
        put("details", details ?: JsonObject(emptyMap()))
    }

    /** Modifier choices of a variant: checks each group's min/max and that every modifier belongs to the variant. */
    private fun priceModifiers(variant: JsonObject, chosen: List<JsonElement>, lineId: String, locale: String, issues: MutableList<JsonObject>): Pair<Int, JsonArray> {
        val groups = variant.arr("modifier_groups").map { modifierGroups[it.jsonPrimitive.content.toInt()]!! }
        val counts = HashMap<Int, Int>()
        var sum = 0
        val out = buildJsonArray {
            for (element in chosen) {
                val choice = element.jsonObject
                val modifierId = choice.int("modifier_id") ?: choice.int("id")
                val quantity = choice.int("quantity") ?: 1
                val group = groups.firstOrNull { g -> g.arr("modifiers").any { it.jsonObject.int("id") == modifierId } }
                val modifier = group?.arr("modifiers")?.map { it.jsonObject }?.first { it.int("id") == modifierId }
                if (group == null || modifier == null || quantity < 1) {
                    issues.add(issue("MODIFIER_INVALID", lineId, buildJsonObject { put("modifier_id", nullable(modifierId?.toString())) }))
                    continue
                }
                if (!available(modifierId!!)) issues.add(issue("MODIFIER_UNAVAILABLE", lineId, buildJsonObject { put("modifier_id", modifierId) }))
                counts.merge(group.int("id")!!, quantity, Int::plus)
                val unit = modifier.int("price_minor") ?: 0
                sum += unit * quantity
                add(buildJsonObject {
                    put("modifier_id", modifierId)
                    put("modifier_group_id", group.int("id")!!)
                    put("name", text(modifier, "title", locale))
                    put("quantity", quantity)
                    put("unit_price_minor", unit)
                    put("total_amount_minor", unit * quantity)
                })
            }
        }
        for (group in groups) {
            val count = counts[group.int("id")!!] ?: 0
            if (count < (group.int("min_quantity") ?: 0) || count > (group.int("max_quantity") ?: Int.MAX_VALUE)) {
                issues.add(issue("MODIFIER_GROUP_QUANTITY_INVALID", lineId, buildJsonObject { put("modifier_group_id", group.int("id")!!); put("quantity", count) }))
            }
        }
        return sum to out
    }

    private fun priceLine(line: JsonObject, locale: String): Priced {
        val lineId = line.str("cart_item_id") ?: throw StandInApiError(422, "KIOSK_CART_ITEM_INVALID", "cart_item_id is required")
        val quantity = line.int("quantity") ?: 0
        if (quantity < 1) throw StandInApiError(422, "KIOSK_CART_ITEM_INVALID", "quantity must be positive")
        val entityType = line.str("entity_type") ?: "product"
        val configuration = line.obj("configuration") ?: throw StandInApiError(422, "KIOSK_CART_ITEM_INVALID", "configuration is required")
        val issues = ArrayList<JsonObject>()
        val unit: Int
        val name: String?
        var variantName: String? = null
        var variantId: Int? = null
        val entityId: Int
        var modifiersJson = JsonArray(emptyList())
        val components = ArrayList<JsonObject>()
        var isAlcohol = false
        if (entityType == "bundle") {
            entityId = configuration.int("bundle_id") ?: line.int("catalog_entity_id") ?: 0
            val bundle = bundles[entityId] ?: throw StandInApiError(422, "CATALOG_ENTITY_NOT_FOUND", "no bundle $entityId")
            if (!available(entityId)) issues.add(issue("BUNDLE_UNAVAILABLE", lineId))
            name = text(bundle, "name", locale)
            var sum = bundle.int("price_minor")!!
            val chosenSlots = configuration.arr("slots").map { it.jsonObject }.associateBy { it.int("bundle_slot_id") }
            for (s in bundle.arr("slots")) {
                val slot = s.jsonObject
                val selections = chosenSlots[slot.int("id")]?.arr("selections")?.map { it.jsonObject } ?: emptyList()
                var count = 0
                for (selection in selections) {
                    val choiceId = selection.int("bundle_slot_choice_id") ?: selection.int("choice_id")
                    val choice = slot.arr("choices").map { it.jsonObject }.firstOrNull { it.int("id") == choiceId }
                    if (choice == null) {
                        issues.add(issue("BUNDLE_SLOT_CHOICE_INVALID", lineId, buildJsonObject { put("bundle_slot_id", slot.int("id")!!) }))
                        continue
                    }
                    val q = selection.int("quantity") ?: 1
                    count += q
                    val (variant, product) = variants[choice.int("product_variant_id")!!]!!
                    if (!available(product.int("id")!!) || !available(variant.int("id")!!)) issues.add(issue("PRODUCT_UNAVAILABLE", lineId))
                    isAlcohol = isAlcohol || product["is_alcohol"]?.jsonPrimitive?.content == "true"
                    val (modSum, mods) = priceModifiers(variant, selection.obj("configuration")?.arr("modifiers") ?: emptyList(), lineId, locale, issues)
                    val extra = (choice.int("additional_price_minor") ?: 0) + modSum
                    sum += extra * q
                    components.add(buildJsonObject {
                        put("bundle_slot_id", slot.int("id")!!)
                        put("bundle_slot_choice_id", choiceId!!)
                        put("catalog_entity_id", product.int("id")!!)
                        put("product_id", product.int("id")!!)
                        put("product_variant_id", variant.int("id")!!)
                        put("product_name", text(product, "name", locale))
                        put("product_variant_name", text(variant, "name", locale))
                        put("picture", JsonNull)
                        put("nutrition", product["nutrition"] ?: JsonNull)
                        put("base_price_minor", extra)
                        put("base_price_before_discount_minor", extra)
                        put("modifiers", mods)
                    })
                }
                if (count < slot.int("min_quantity")!! || count > slot.int("max_quantity")!!) {
                    issues.add(issue("BUNDLE_SLOT_QUANTITY_INVALID", lineId, buildJsonObject { put("bundle_slot_id", slot.int("id")!!); put("quantity", count) }))
                }
            }
            unit = sum
        } else {
            variantId = configuration.int("product_variant_id")
            val found = variantId?.let { variants[it] }
                ?: throw StandInApiError(422, "CATALOG_ENTITY_NOT_FOUND", "no product variant $variantId")
            val (variant, product) = found
            entityId = product.int("id")!!
            if (!available(entityId) || !available(variantId!!)) issues.add(issue("PRODUCT_UNAVAILABLE", lineId))
            isAlcohol = product["is_alcohol"]?.jsonPrimitive?.content == "true"
            name = text(product, "name", locale)
            variantName = text(variant, "name", locale)
            val (modSum, mods) = priceModifiers(variant, configuration.arr("modifiers"), lineId, locale, issues)
            modifiersJson = mods
            unit = variant.int("price_minor")!! + modSum
        }
        val item = buildJsonObject {
            put("cart_item_id", lineId)
            put("catalog_entity_id", line.int("catalog_entity_id") ?: entityId)
            put("entity_type", entityType)
            put("entity_id", entityId)
            put("entity_name", name)
            put("quantity", quantity)
            put("configuration", configuration)
            put("product_variant_id", variantId?.let { JsonPrimitive(it) } ?: JsonNull)
            put("product_variant_name", nullable(variantName))
            put("product_upsale_item_id", line["product_upsale_item_id"] ?: JsonNull)
            put("product_upsale_offer_id", line["product_upsale_offer_id"] ?: JsonNull)
            put("picture", JsonNull)
            put("nutrition", if (entityType == "bundle") JsonNull else products[entityId]!!["nutrition"] ?: JsonNull)
            put("unit_price_minor", unit)
            put("unit_price_before_discount_minor", unit)
            put("unit_discount_minor", 0)
            put("total_amount_minor", unit * quantity)
            put("modifiers", modifiersJson)
            put("components", JsonArray(components))
            put("validation_issues", JsonArray(issues))
        }
        val receiptLine = buildJsonObject {
            put("name", listOfNotNull(name, variantName).joinToString(" "))
            put("price_minor", unit)
            put("quantity", quantity)
            put("is_alcohol", isAlcohol)
        }
        return Priced(item, unit * quantity, issues, receiptLine)
    }

    private fun renderCart(cart: Cart, locale: String = defaultLocale): JsonObject {
        val priced = cart.lines.map { priceLine(it, locale) }
        val subtotal = priced.sumOf { it.total }
        val issues = priced.flatMap { it.issues }
        return buildJsonObject {
            put("cart_id", cart.id)
            put("company_id", companyId)
            put("cart_version", cart.version)
            put("fulfillment_mode", cart.fulfillmentMode)
            put("table_number", JsonNull)
            put("table_locator", nullable(cart.tableLocator))
            put("items", JsonArray(priced.map { it.item }))
            put("subtotal_amount_minor", subtotal)
            put("discount_amount_minor", 0)
            put("total_amount_minor", subtotal)
            put("currency", currency)
            put("can_checkout", priced.isNotEmpty() && issues.isEmpty())
            put("validation_issues", JsonArray(issues))
            put("expires_at", cart.expiresAt.toString())
        }
    }

    /** The loyalty block beside a cart: present while a guest is attached to it. */
    private fun cartLoyalty(cart: Cart): JsonElement {
        val loyalty = cart.loyalty
        val guest = loyalty.guest ?: return JsonNull
        val verified = loyalty.status == "verified"
        return buildJsonObject {
            put("status", "attached")
            put("source", "kiosk")
            put("guest", buildJsonObject { put("phone_masked", "*** ***-" + guest.phone.takeLast(4)); put("name", nullable(guest.name)) })
            put("expires_at", cart.expiresAt.toString())
            put("verification_id", if (verified) nullable(loyalty.verificationId) else JsonNull)
            put("proof_expires_at", if (verified) nullable(loyalty.verificationExpiresAt?.toString()) else JsonNull)
            put("wallet", buildJsonObject { put("balance_minor", guest.balanceMinor); put("currency", currency) })
            put("spend_requested_minor", loyalty.spendMinor)
        }
    }

    private fun cartResponse(cart: Cart?): JsonObject = buildJsonObject {
        put("cart", cart?.let { renderCart(it) } ?: JsonNull)
        put("loyalty", cart?.let { cartLoyalty(it) } ?: JsonNull)
    }

    fun currentCart(kiosk: Kiosk): JsonObject = synchronized(this) {
        cartResponse(kiosk.cart)
    }

    /** POST /kiosk/cart: the cart the kiosk names, opened when it has none (an empty version-0 cart). */
    fun fetchCart(kiosk: Kiosk, body: JsonObject): JsonObject = synchronized(this) {
        val id = body.str("cart_session_id") ?: body.str("cart_id") ?: newId("cart")
        var cart = kiosk.cart
        if (cart == null || cart.id != id) {
            cart = Cart(id, kiosk.id)
            kiosk.cart = cart
        }
        body.str("fulfillment_mode")?.let { cart.fulfillmentMode = fulfillment(it) }
        cartResponse(cart)
    }

    private fun fulfillment(mode: String): String {
        val value = mode.lowercase()
        if (value != "dine_in" && value != "takeaway") throw StandInApiError(422, "KIOSK_FULFILLMENT_MODE_INVALID", "unknown fulfillment mode $mode")
        return value
    }

    /** PUT /kiosk/cart: replaces all lines when the expected cart and version match, then bumps the version. */
    fun putCart(kiosk: Kiosk, body: JsonObject): JsonObject = synchronized(this) {
        val cartId = body.str("cart_id") ?: body.str("cart_session_id")
            ?: throw StandInApiError(422, "KIOSK_CART_ID_REQUIRED", "cart_id is required")
        val expectedId = body.str("expected_cart_id")
        val expectedVersion = body.int("expected_cart_version") ?: 0
        var cart = kiosk.cart
        if (cart != null && cart.id == (expectedId ?: cartId)) {
            if (cart.version != expectedVersion) {
                throw StandInApiError(409, "CART_CHANGED", "cart is at version ${cart.version}",
                    buildJsonObject { put("cart_version", cart!!.version) })
            }
        } else if (expectedId != null) {
            throw StandInApiError(409, "CART_ID_UNAVAILABLE", "no cart $expectedId")
        }
        val lines = body.arr("items").map { it.jsonObject }
        lines.forEach { priceLine(it, defaultLocale) }
        if (cart == null || cart.id != cartId) {
            // A new cart id (the kiosk rotated its cart session) starts a new cart at version 0.
            cart = Cart(cartId, kiosk.id)
        }
        cart.lines = lines
        cart.fulfillmentMode = fulfillment(body.str("fulfillment_mode") ?: cart.fulfillmentMode)
        cart.version++
        cart.loyalty.spendMinor = 0
        kiosk.cart = cart
        buildJsonObject {
            put("cart", renderCart(cart))
            put("upsale", upsaleBlock(cart, "after_product_add"))
        }
    }

    /**
     * PATCH /kiosk/cart/fulfillment-mode: the kiosk's cart at the expected version in the given mode. A cart the
     * server does not hold yet is opened when the kiosk expects version 0.
     */
    fun setFulfillmentMode(kiosk: Kiosk, body: JsonObject): JsonObject = synchronized(this) {
        val expectedId = body.str("expected_cart_id")
        val expectedVersion = body.int("expected_cart_version")
        if (expectedId != null && kiosk.cart?.id != expectedId && expectedVersion == 0) kiosk.cart = Cart(expectedId, kiosk.id)
        val cart = requireCart(kiosk, body)
        if (expectedVersion != null && expectedVersion != cart.version) {
            throw StandInApiError(409, "CART_CHANGED", "cart is at version ${cart.version}", buildJsonObject { put("cart_version", cart.version) })
        }
        cart.fulfillmentMode = fulfillment(body.str("fulfillment_mode") ?: "")
        cart.version++
        cartResponse(cart)
    }

    private fun requireCart(kiosk: Kiosk, body: JsonObject? = null, sessionId: String? = null): Cart {
        val cart = kiosk.cart ?: throw StandInApiError(404, "KIOSK_CART_NOT_FOUND", "the kiosk has no cart")
        val named = sessionId ?: body?.str("cart_session_id") ?: body?.str("cart_id") ?: body?.str("expected_cart_id") ?: body?.str("source_cart_session_id")
        if (named != null && named != cart.id) throw StandInApiError(409, "CART_ID_UNAVAILABLE", "no cart $named")
        return cart
    }

    /** Offers: the upsale products of the cart's products that are not in the cart yet. */
    private fun upsaleOffers(cart: Cart, placement: String): List<JsonObject> {
        val inCart = cart.lines.mapNotNull { line -> line.obj("configuration")?.int("product_variant_id")?.let { variants[it]?.second?.int("id") } }.toSet()
        val offers = ArrayList<JsonObject>()
        for (line in cart.lines) {
            val source = line.obj("configuration")?.int("product_variant_id")?.let { variants[it]?.second } ?: continue
            for (target in source.arr("upsale").map { it.jsonPrimitive.content.toInt() }) {
                if (target in inCart || offers.any { it.int("target_entity_id") == target } || !available(target)) continue
                val product = products[target] ?: continue
                val firstVariant = product.arr("variants").first().jsonObject
                val price = firstVariant.int("price_minor")!!
                offers.add(buildJsonObject {
                    put("offer_id", "offer-${source.int("id")}-$target")
                    put("product_upsale_item_id", target)
                    put("source_cart_item_id", line.str("cart_item_id"))
                    put("source_catalog_entity_id", source.int("id")!!)
                    put("target_catalog_entity_id", target)
                    put("target_entity_type", "product")
                    put("target_entity_id", target)
                    put("placement", placement)
                    put("position", offers.size)
                    put("experiment_group", "treatment")
                    put("visible", true)
                    put("currency", currency)
                    put("unit_price_before_discount_minor", price)
                    put("unit_discount_minor", 0)
                    put("unit_price_minor", price)
                })
            }
        }
        return offers
    }

    private fun upsaleBlock(cart: Cart, placement: String): JsonElement {
        val offers = upsaleOffers(cart, placement)
        if (offers.isEmpty()) return JsonNull
        return buildJsonObject {
            put("cart_version", cart.version)
            put("set_id", "upsale-${cart.id}-${cart.version}")
            put("placement", placement)
            put("offers", JsonArray(offers.map { JsonObject(it + ("target_groups" to JsonArray(emptyList()))) }))
        }
    }

    fun upsaleOffers(kiosk: Kiosk, body: JsonObject): JsonObject = synchronized(this) {
        val placement = body.str("placement") ?: body.str("context") ?: "cart"
        val cart = kiosk.cart
        buildJsonObject { put("offers", JsonArray(if (cart == null) emptyList() else upsaleOffers(cart, placement))) }
    }

    // ---- loyalty ----

    class Guest(val phone: String, var balanceMinor: Int, var name: String?)

    class Loyalty {
        var status = "none"
        var guest: Guest? = null
        var verificationId: String? = null
        var verificationCode: String? = null
        var verificationExpiresAt: Instant? = null
        var spendMinor = 0
    }

    private val guests = LinkedHashMap<String, Guest>()

    fun addGuest(phone: String, balanceMinor: Int, name: String?) = synchronized(this) {
        guests[normalizePhone(phone)] = Guest(normalizePhone(phone), balanceMinor, name)
    }

    private fun normalizePhone(phone: String): String = phone.filter { it.isDigit() }

    private fun loyaltyJson(cart: Cart, total: Int, discount: Int): JsonObject {
        val loyalty = cart.loyalty
        val guest = loyalty.guest
        return buildJsonObject {
            put("status", loyalty.status)
            put("source", "kiosk")
            put("guest", guest?.let { g ->
                buildJsonObject {
                    put("phone_masked", "*** ***-" + g.phone.takeLast(4))
                    put("name", nullable(g.name))
                }
            } ?: JsonNull)
            put("verification", if (loyalty.verificationId != null && loyalty.status != "verified") buildJsonObject {
                put("id", loyalty.verificationId)
                put("status", "pending")
                put("expires_at", loyalty.verificationExpiresAt.toString())
            } else JsonNull)
            put("wallet", guest?.let { g -> buildJsonObject { put("balance_minor", g.balanceMinor); put("currency", currency) } } ?: JsonNull)
            put("spend", if (loyalty.status == "verified") buildJsonObject {
                put("max_amount_minor", minOf(guest!!.balanceMinor, total))
                put("amount_minor", discount)
                put("program_discount_minor", 0)
                put("quote_expires_at", clock().plus(15, ChronoUnit.MINUTES).toString())
            } else JsonNull)
            put("totals", buildJsonObject {
                put("total_amount_minor", total)
                put("loyalty_amount_minor", discount)
                put("program_discount_minor", 0)
                put("payable_amount_minor", total - discount)
                put("currency", currency)
            })
        }
    }

    private fun loyaltyState(cart: Cart): JsonObject {
        val total = cart.lines.sumOf { priceLine(it, defaultLocale).total }
        return loyaltyJson(cart, total, cart.loyalty.spendMinor.coerceAtMost(total))
    }

    fun loyalty(kiosk: Kiosk, sessionId: String?): JsonObject = synchronized(this) { loyaltyState(requireCart(kiosk, sessionId = sessionId)) }

    /** A known phone or card attaches its guest; an unknown phone moves to registering. */
    fun attachGuest(kiosk: Kiosk, body: JsonObject): JsonObject = synchronized(this) {
        val cart = requireCart(kiosk, body)
        val contact = body.str("phone") ?: body.str("card") ?: body.str("code") ?: body.str("contact")
            ?: throw StandInApiError(422, "KIOSK_LOYALTY_CONTACT_REQUIRED", "phone or card is required")
        val guest = guests[normalizePhone(contact)]
        cart.loyalty = Loyalty().also {
            it.guest = guest
            it.status = if (guest != null) "attached" else "registering"
        }
        loyaltyState(cart)
    }

    fun clearGuest(kiosk: Kiosk, sessionId: String?): JsonObject = synchronized(this) {
        val cart = requireCart(kiosk, sessionId = sessionId)
        cart.loyalty = Loyalty()
        loyaltyState(cart)
    }

    fun register(kiosk: Kiosk, body: JsonObject): JsonObject = synchronized(this) {
        val cart = requireCart(kiosk, body)
        val phone = body.str("phone") ?: throw StandInApiError(422, "KIOSK_LOYALTY_PHONE_REQUIRED", "phone is required")
        if (body["consent"]?.jsonPrimitive?.content != "true") throw StandInApiError(422, "KIOSK_LOYALTY_CONSENT_REQUIRED", "consent is required")
        val guest = guests.getOrPut(normalizePhone(phone)) { Guest(normalizePhone(phone), 0, body.str("name")) }
        cart.loyalty = Loyalty().also { it.guest = guest; it.status = "attached" }
        loyaltyState(cart)
    }

    /** Sends a code to the guest (here: kept for the admin to read) and waits for it. */
    fun startVerification(kiosk: Kiosk, body: JsonObject): JsonObject = synchronized(this) {
        val cart = requireCart(kiosk, body)
        if (cart.loyalty.guest == null) throw StandInApiError(409, "KIOSK_LOYALTY_GUEST_MISSING", "attach a guest first")
        cart.loyalty.verificationId = newId("verification")
        cart.loyalty.verificationCode = (100000 + random.nextInt(900000)).toString()
        cart.loyalty.verificationExpiresAt = clock().plus(5, ChronoUnit.MINUTES)
        loyaltyState(cart)
    }

    fun verificationCode(verificationId: String): String? = synchronized(this) {
        kiosks.values.mapNotNull { it.cart?.loyalty }.firstOrNull { it.verificationId == verificationId }?.verificationCode
    }

    fun confirmVerification(kiosk: Kiosk, body: JsonObject): JsonObject = synchronized(this) {
        val cart = requireCart(kiosk, body)
        val loyalty = cart.loyalty
        if (loyalty.verificationId == null || loyalty.verificationId != body.str("verification_id")) {
            throw StandInApiError(404, "KIOSK_LOYALTY_VERIFICATION_NOT_FOUND", "no such verification")
        }
        if (!clock().isBefore(loyalty.verificationExpiresAt)) throw StandInApiError(410, "KIOSK_LOYALTY_VERIFICATION_EXPIRED", "the code has expired")
        if (body.str("code") != loyalty.verificationCode) throw StandInApiError(422, "KIOSK_LOYALTY_CODE_INVALID", "wrong code")
        loyalty.status = "verified"
        loyaltyState(cart)
    }

    fun spend(kiosk: Kiosk, body: JsonObject): JsonObject = synchronized(this) {
        val cart = requireCart(kiosk, body)
        if (cart.loyalty.status != "verified") throw StandInApiError(409, "KIOSK_LOYALTY_NOT_VERIFIED", "verify the guest first")
        body.int("cart_version")?.let { if (it != cart.version) throw StandInApiError(409, "CART_CHANGED", "cart is at version ${cart.version}") }
        val wanted = body.int("amount_minor") ?: body.int("points") ?: 0
        val total = cart.lines.sumOf { priceLine(it, defaultLocale).total }
        if (wanted < 0 || wanted > minOf(cart.loyalty.guest!!.balanceMinor, total)) {
            throw StandInApiError(422, "KIOSK_LOYALTY_SPEND_INVALID", "cannot spend $wanted")
        }
        cart.loyalty.spendMinor = wanted
        loyaltyState(cart)
    }

    fun cancelSpend(kiosk: Kiosk, sessionId: String?): JsonObject = synchronized(this) {
        val cart = requireCart(kiosk, sessionId = sessionId)
        cart.loyalty.spendMinor = 0
        loyaltyState(cart)
    }

    // ---- cart handoff (continue on phone) ----

    class Handoff(val id: Int, val cartId: String, val cartVersion: Int, val idempotencyKey: String?, val createdAt: Instant, val expiresAt: Instant) {
        var status = "waiting"
        var revision = 1
        var transferredCartId: String? = null
        var transferredAt: Instant? = null
        var canceledAt: Instant? = null
    }

    private fun handoffJson(baseUrl: String, h: Handoff, now: Instant): JsonObject {
        if (h.status == "waiting" && !now.isBefore(h.expiresAt)) {
            h.status = "expired"
            h.revision++
        }
        return buildJsonObject {
            // The app reads a handoff as its KioskCartHandoffSnapshot, with that model's own keys.
            put("status", h.status.uppercase())
            put("cartHandoffId", h.id)
            put("sourceCartSessionId", h.cartId)
            put("sourceCartVersion", h.cartVersion)
            put("transferredCartSessionId", nullable(h.transferredCartId))
            put("startIdempotencyKey", nullable(h.idempotencyKey))
            put("continueUrl", "$baseUrl/continue/${h.id}")
            put("expiresAtIso", h.expiresAt.toString())
            put("createdAtIso", h.createdAt.toString())
            put("claimedAtIso", nullable(h.transferredAt?.toString()))
            put("transferredAtIso", nullable(h.transferredAt?.toString()))
            put("canceledAtIso", nullable(h.canceledAt?.toString()))
            put("expiredAtIso", if (h.status == "expired") JsonPrimitive(h.expiresAt.toString()) else JsonNull)
            put("revision", h.revision)
        }
    }

    fun createHandoff(kiosk: Kiosk, baseUrl: String, key: String?, body: JsonObject): JsonObject = synchronized(this) {
        val existing = kiosk.handoff
        if (existing != null && key != null && existing.idempotencyKey == key) return handoffJson(baseUrl, existing, clock())
        val cart = requireCart(kiosk, body)
        val version = body.int("expected_cart_version") ?: cart.version
        if (version != cart.version) throw StandInApiError(409, "CART_CHANGED", "cart is at version ${cart.version}")
        if (cart.lines.isEmpty()) throw StandInApiError(422, "KIOSK_CART_EMPTY", "nothing to hand off")
        val now = clock()
        val handoff = Handoff(ids.incrementAndGet(), cart.id, cart.version, key, now, now.plus(handoffLifetimeSeconds, ChronoUnit.SECONDS))
        kiosk.handoff = handoff
        handoffJson(baseUrl, handoff, now)
    }

    /** How long a handoff waits for the phone (10 minutes unless set). */
    var handoffLifetimeSeconds = 600L

    fun currentHandoff(kiosk: Kiosk, baseUrl: String): JsonObject = synchronized(this) {
        buildJsonObject { put("handoff", kiosk.handoff?.let { handoffJson(baseUrl, it, clock()) } ?: JsonNull) }
    }

    fun cancelHandoff(kiosk: Kiosk, baseUrl: String, id: Int, body: JsonObject): JsonObject = synchronized(this) {
        val handoff = kiosk.handoff?.takeIf { it.id == id } ?: throw StandInApiError(404, "CART_HANDOFF_NOT_FOUND", "no handoff $id")
        if (body.int("expected_revision") != handoff.revision) throw StandInApiError(409, "CART_HANDOFF_REVISION_CONFLICT", "handoff is at revision ${handoff.revision}")
        if (handoff.status == "waiting") {
            handoff.status = "canceled"
            handoff.canceledAt = clock()
            handoff.revision++
        }
        handoffJson(baseUrl, handoff, clock())
    }

    /** The guest's phone took the cart over: the kiosk's cart is released. */
    fun transferHandoff(kiosk: Kiosk): Int = synchronized(this) {
        val handoff = kiosk.handoff?.takeIf { it.status == "waiting" } ?: throw StandInApiError(404, "CART_HANDOFF_NOT_FOUND", "no waiting handoff")
        handoff.status = "transferred"
        handoff.transferredCartId = newId("cart")
        handoff.transferredAt = clock()
        handoff.revision++
        kiosk.cart = null
        handoff.id
    }

    // ---- orders and payments ----

    class Order(
        val id: Int,
        val number: String,
        val kioskId: Int,
        val idempotencyKey: String,
        val request: JsonObject,
        val cartId: String,
        val cartVersion: Int,
        var paymentMethod: String,
        val cart: JsonObject,
        val receiptLines: List<JsonObject>,
        val totalMinor: Int,
        val loyaltyMinor: Int,
        val createdAt: Instant,
    ) {
        var orderStatus = "awaiting_payment"
        var paymentStatus = "unpaid"
        var updatedAt = createdAt
        var terminalStatus: String? = null
        var reviewReason: String? = null
        val rounds = ArrayList<JsonElement>()
        val terminalEvents = ArrayList<JsonObject>()
        var qrStatus: String? = null
        var receiptStatus: String? = null
        val events = ArrayList<JsonObject>()
        val eventKeys = HashSet<String>()
        val refunds = ArrayList<JsonObject>()
        var refundedMinor = 0
        var guestPhone: String? = null
        /** The QuickResto till order's events the kiosk reported, in order. */
        val tillEvents = ArrayList<JsonObject>()
    }

    private val orders = LinkedHashMap<Int, Order>()
    private var nextOrderNumber = 100
    private var nextOrderId = 5000

    fun orders(): List<Order> = synchronized(this) { orders.values.toList() }

    private fun order(kiosk: Kiosk, id: Int): Order =
        orders[id]?.takeIf { it.kioskId == kiosk.id } ?: throw StandInApiError(404, "KIOSK_ORDER_NOT_FOUND", "no order $id")

    fun order(id: Int): Order = synchronized(this) { orders[id] ?: throw StandInApiError(404, "KIOSK_ORDER_NOT_FOUND", "no order $id") }

    private fun checkoutMode(order: Order) = when (order.paymentMethod) {
        "terminal_card" -> "terminal_card"
        "qr" -> "online"
        else -> "counter"
    }

    private fun terminalReceipt(order: Order) = buildJsonObject {
        put("lines", JsonArray(order.receiptLines))
        put("total_minor", order.totalMinor - order.loyaltyMinor)
    }

    private fun qrJson(baseUrl: String, order: Order): JsonElement = if (order.qrStatus == null) JsonNull else buildJsonObject {
        put("id", "qr-${order.id}")
        put("status", order.qrStatus)
        put("amount_minor", order.totalMinor - order.loyaltyMinor)
        put("currency", currency)
        put("payment_url", "$baseUrl/pay/qr-${order.id}")
        put("qr_payload", "$baseUrl/pay/qr-${order.id}")
        put("expires_at", order.createdAt.plus(qrLifetimeSeconds, ChronoUnit.SECONDS).toString())
    }

    /** How long an order's QR payment stays open (15 minutes unless set). */
    var qrLifetimeSeconds = 900L

    /** The cloud receipt of a paid order: issued text lines from the order's items. */
    private fun receiptJson(order: Order): JsonElement = if (order.receiptStatus == null) JsonNull else buildJsonObject {
        put("status", order.receiptStatus)
        put("reference", "R-${order.number}")
        put("message", JsonNull)
        put("retryable", false)
        put("lines", buildJsonArray {
            fun line(text: String, emphasized: Boolean = false) = add(buildJsonObject { put("kind", "text"); put("content", text); put("emphasized", emphasized) })
            line("Заказ ${order.number}", true)
            order.receiptLines.forEach { l -> line("${l.str("name")} x${l.int("quantity")}  ${money(l.int("price_minor")!! * l.int("quantity")!!)}") }
            if (order.loyaltyMinor > 0) line("Баллы  -${money(order.loyaltyMinor)}")
            line("Итого  ${money(order.totalMinor - order.loyaltyMinor)}", true)
            add(buildJsonObject { put("kind", "qr"); put("content", "R-${order.number}"); put("emphasized", false) })
        })
    }

    private fun money(minor: Int) = "%d.%02d".format(minor / 100, minor % 100)

    fun orderJson(baseUrl: String, order: Order): JsonObject = buildJsonObject {
        put("order_id", order.id)
        put("order_number", order.number)
        put("order_status", order.orderStatus)
        put("payment_status", order.paymentStatus)
        put("checkout_mode", checkoutMode(order))
        put("qr_payment", qrJson(baseUrl, order))
        put("receipt", receiptJson(order))
        put("status_url", "$baseUrl/orders/${order.id}")
    }

    private fun createdOrderJson(baseUrl: String, order: Order): JsonObject = JsonObject(orderJson(baseUrl, order) + buildJsonObject {
        put("cart_session_id", order.cartId)
        put("cart_id", order.cartId)
        put("cart_version", order.cartVersion)
        put("source", "kiosk")
        put("total_amount_minor", order.totalMinor)
        put("total_minor", order.totalMinor)
        put("loyalty_amount_minor", order.loyaltyMinor)
        put("program_discount_minor", 0)
        put("payable_amount_minor", order.totalMinor - order.loyaltyMinor)
        put("currency", currency)
        put("loyalty_status", if (order.loyaltyMinor > 0) "reserved" else "none")
        put("table_locator", order.request["table_locator"] ?: JsonNull)
        put("guest_name", order.request["guest_name"] ?: JsonNull)
        put("display_number", order.number)
        put("pickup_code", JsonNull)
        // A card order switched to the counter keeps the receipt it was created with.
        put("terminal_receipt", if (order.paymentMethod == "terminal_card" || order.terminalStatus != null) terminalReceipt(order) else JsonNull)
        put("till_order", JsonNull)
        put("created_at", order.createdAt.toString())
        put("created_at_ms", order.createdAt.toEpochMilli())
        put("updated_at_ms", order.updatedAt.toEpochMilli())
        put("expires_at_ms", order.createdAt.plus(30, ChronoUnit.MINUTES).toEpochMilli())
    })

    /**
     * POST /kiosk/orders: a repeated Idempotency-Key with the same body replays the order; with another
     * body it is refused. The cart must be at the expected version and checkable; it is then closed.
     */
    fun createOrder(kiosk: Kiosk, baseUrl: String, key: String?, body: JsonObject): JsonObject = synchronized(this) {
        if (key.isNullOrBlank()) throw StandInApiError(400, "IDEMPOTENCY_KEY_REQUIRED", "Idempotency-Key is required")
        orders.values.firstOrNull { it.kioskId == kiosk.id && it.idempotencyKey == key }?.let { previous ->
            if (previous.request != body) throw StandInApiError(422, "IDEMPOTENCY_KEY_REUSED", "the key was used for another order")
            return createdOrderJson(baseUrl, previous)
        }
        val cart = requireCart(kiosk, body)
        val expectedVersion = body.int("expected_cart_version") ?: body.int("cart_version")
        if (expectedVersion != cart.version) {
            throw StandInApiError(409, "CART_CHANGED", "cart is at version ${cart.version}", buildJsonObject { put("cart_version", cart.version) })
        }
        val rendered = renderCart(cart)
        if (rendered["can_checkout"]?.jsonPrimitive?.content != "true") {
            throw StandInApiError(422, "KIOSK_CART_NOT_CHECKOUTABLE", "the cart has validation issues", buildJsonObject { put("validation_issues", rendered["validation_issues"]!!) })
        }
        val total = rendered.int("total_amount_minor")!!
        val loyaltyMinor = cart.loyalty.spendMinor.coerceAtMost(total)
        body.int("expected_loyalty_amount_minor")?.let {
            if (it != loyaltyMinor) throw StandInApiError(409, "KIOSK_LOYALTY_AMOUNT_CHANGED", "loyalty amount is $loyaltyMinor")
        }
        val method = body.str("payment_method") ?: "counter"
        if (method !in listOf("counter", "terminal_card", "qr")) throw StandInApiError(422, "KIOSK_PAYMENT_METHOD_INVALID", "unknown payment method $method")
        val now = clock()
        val order = Order(
            ++nextOrderId, (++nextOrderNumber).toString(), kiosk.id, key, body, cart.id, cart.version, method,
            rendered, cart.lines.map { priceLine(it, defaultLocale).receiptLine!! }, total, loyaltyMinor, now,
        )
        when (method) {
            "terminal_card" -> order.terminalStatus = "awaiting"
            "qr" -> order.qrStatus = "pending"
            else -> order.orderStatus = "placed"
        }
        cart.loyalty.guest?.let { guest ->
            guest.balanceMinor -= loyaltyMinor
            order.guestPhone = guest.phone
        }
        orders[order.id] = order
        kiosk.cart = null
        createdOrderJson(baseUrl, order)
    }

    fun getOrder(kiosk: Kiosk, baseUrl: String, id: Int): JsonObject = synchronized(this) { orderJson(baseUrl, order(kiosk, id)) }

    /** A till order's event for a kiosk order; a repeated client_guid is kept once. The answer is the till order as the server sees it. */
    fun tillOrderEvent(kiosk: Kiosk, id: Int, body: JsonObject): JsonObject = synchronized(this) {
        val order = order(kiosk, id)
        val event = body.str("event") ?: throw StandInApiError(422, "KIOSK_TILL_ORDER_EVENT_INVALID", "event required")
        if (order.tillEvents.none { it.str("clientGuid") == body.str("clientGuid") }) order.tillEvents.add(body)
        if (event == "fiscalized" || event == "handed_to_cashier") markPaid(order)
        buildJsonObject { put("state", event); put("display_number", order.number) }
    }

    /** The company's menu as the server uploads it to its Quick Resto till: product id, name and its first variant's price. */
    fun quickRestoMenu(): List<Triple<Int, String, Int>> = products.values.map { p ->
        Triple(p.int("id")!!, text(p, "name", defaultLocale) ?: "", p.arr("variants").first().jsonObject.int("price_minor")!!)
    }

    /** The company's Quick Resto table the kiosks' orders go to. */
    @Volatile var quickRestoTableId = 1

    /**
     * The server's instruction for running an order as a Quick Resto table order (the till's menu is the
     * company's catalog as the server uploads it: product ids are the catalog's): the cart's lines, the
     * card paid on the till's terminal (payment type 2), the check printed on the company's register.
     */
    fun tillOrderPlan(kiosk: Kiosk, id: Int): JsonObject = synchronized(this) {
        val order = order(kiosk, id)
        buildJsonObject {
            put("provider", "quickresto")
            put("delivery_id", "d-${order.id}")
            put("reference", order.number)
            put("instruction_version", 1)
            put("table_id", quickRestoTableId)
            put("close_by", "kiosk")
            put("comment", "Киоск №${order.number}")
            put("lines", JsonArray(order.cart.arr("items").map { it.jsonObject }.map { item ->
                buildJsonObject {
                    put("line_id", item.str("cart_item_id"))
                    put("product_id", item.int("entity_id"))
                    put("product_doc_id", "product-${item.int("entity_id")}")
                    put("quantity", item.int("quantity"))
                    put("unit_price_minor", item.int("unit_price_minor"))
                    put("modifier_groups", JsonArray(emptyList()))
                    put("comment", JsonNull)
                }
            }))
            put("expected_total_minor", order.totalMinor - order.loyaltyMinor)
            put("payment", buildJsonObject {
                put("method", "terminal_card"); put("payment_type_id", 2); put("amount_minor", order.totalMinor - order.loyaltyMinor)
            })
            put("fiscal", buildJsonObject {
                put("organization_id_to_device", buildJsonObject { put("1", buildJsonObject { put("device_id", "kkt-1"); put("taxation_type", "usn") }) })
                put("force_print_check", true)
                put("client_address", "")
            })
            put("deadline_at", order.createdAt.plus(30, ChronoUnit.MINUTES).toString())
        }
    }

    fun orderEvents(kiosk: Kiosk, id: Int, body: JsonObject): JsonObject = synchronized(this) {
        val order = order(kiosk, id)
        var accepted = 0
        var duplicates = 0
        for (element in body.arr("events")) {
            val event = element.jsonObject
            val type = event.str("type") ?: event.str("event_type")
            if (type != "order_number_shown") throw StandInApiError(422, "KIOSK_ORDER_EVENT_INVALID", "unknown order event $type")
            if (order.eventKeys.add(type)) {
                order.events.add(JsonObject(event + ("received_at" to JsonPrimitive(clock().toString()))))
                accepted++
            } else {
                duplicates++
            }
        }
        buildJsonObject { put("accepted", accepted); put("duplicates", duplicates) }
    }

    private fun markPaid(order: Order) {
        order.paymentStatus = "paid"
        order.orderStatus = "placed"
        order.receiptStatus = "issued"
        order.updatedAt = clock()
        // The guest earns 5% of what was paid in money.
        order.guestPhone?.let { phone -> guests[phone]?.let { it.balanceMinor += (order.totalMinor - order.loyaltyMinor) / 20 } }
    }

    /** A canceled order gives back the points it had reserved. */
    private fun cancel(order: Order) {
        if (order.orderStatus == "canceled") return
        order.orderStatus = "canceled"
        order.guestPhone?.let { phone -> guests[phone]?.let { it.balanceMinor += order.loyaltyMinor } }
    }

    private fun terminalJson(order: Order): JsonObject = buildJsonObject {
        put("status", order.terminalStatus)
        put("review_reason", nullable(order.reviewReason))
        put("order_status", order.orderStatus)
        put("payment_status", order.paymentStatus)
        put("terminal_receipt", terminalReceipt(order))
    }

    fun terminalPayment(kiosk: Kiosk, id: Int): JsonObject = synchronized(this) {
        val order = order(kiosk, id)
        if (order.terminalStatus == null) throw StandInApiError(404, "KIOSK_TERMINAL_PAYMENT_NOT_FOUND", "order $id is not paid by terminal")
        terminalJson(order)
    }

    /** confirm / abandon / switch_to_counter / unknown on a terminal payment, with its rounds. */
    fun terminalEvent(kiosk: Kiosk, id: Int, body: JsonObject): JsonObject = synchronized(this) {
        val order = order(kiosk, id)
        val status = order.terminalStatus ?: throw StandInApiError(404, "KIOSK_TERMINAL_PAYMENT_NOT_FOUND", "order $id is not paid by terminal")
        val event = body.str("event")
        val rounds = body.arr("rounds")
        if (rounds.size > 20) throw StandInApiError(422, "KIOSK_TERMINAL_ROUNDS_INVALID", "at most 20 rounds")
        order.terminalEvents.add(JsonObject(body + ("received_at" to JsonPrimitive(clock().toString()))))
        order.rounds.addAll(rounds)
        val open = status == "awaiting" || status == "charging"
        when (event) {
            "confirm" -> {
                if (body.obj("fiscal") == null || body.obj("bank") == null) throw StandInApiError(422, "KIOSK_TERMINAL_EVIDENCE_MISSING", "fiscal and bank are required")
                order.terminalStatus = if (status == "abandoned") "confirmed_after_cancel" else "confirmed"
                if (status == "abandoned") order.reviewReason = "confirmed_after_abandon"
                markPaid(order)
            }
            "abandon" -> if (open) {
                order.terminalStatus = "abandoned"
                cancel(order)
            }
            "switch_to_counter" -> if (open) {
                order.terminalStatus = "abandoned"
                order.paymentMethod = "counter"
                order.orderStatus = "placed"
            }
            "unknown" -> if (open) {
                order.terminalStatus = "needs_review"
                order.reviewReason = "outcome_unknown"
                order.paymentStatus = "reconciliation_required"
            }
            else -> throw StandInApiError(422, "KIOSK_TERMINAL_EVENT_INVALID", "unknown terminal event $event")
        }
        order.updatedAt = clock()
        terminalJson(order)
    }

    fun refund(kiosk: Kiosk, id: Int, body: JsonObject): JsonObject = synchronized(this) {
        val order = order(kiosk, id)
        if (order.paymentStatus !in listOf("paid", "partially_refunded")) throw StandInApiError(409, "KIOSK_ORDER_NOT_PAID", "order $id is not paid")
        val amount = body.int("amount_minor") ?: 0
        val payable = order.totalMinor - order.loyaltyMinor
        if (amount <= 0 || order.refundedMinor + amount > payable) throw StandInApiError(422, "KIOSK_REFUND_AMOUNT_INVALID", "cannot refund $amount")
        order.refunds.add(body)
        order.refundedMinor += amount
        order.paymentStatus = if (order.refundedMinor == payable) "refunded" else "partially_refunded"
        if (order.refundedMinor == payable) order.terminalStatus = "refunded"
        order.updatedAt = clock()
        buildJsonObject { put("terminal_payment_status", order.terminalStatus ?: order.paymentStatus); put("payment_status", order.paymentStatus) }
    }

    fun cancelQr(kiosk: Kiosk, baseUrl: String, id: Int): JsonObject = synchronized(this) {
        val order = order(kiosk, id)
        if (order.qrStatus == null) throw StandInApiError(404, "KIOSK_QR_PAYMENT_NOT_FOUND", "order $id is not paid by QR")
        if (order.qrStatus == "pending" || order.qrStatus == "created") {
            order.qrStatus = "canceled"
            cancel(order)
            order.updatedAt = clock()
        }
        orderJson(baseUrl, order)
    }

    /** The QR provider reports the payer's outcome. */
    fun completeQr(id: Int, succeeded: Boolean) = synchronized(this) {
        val order = order(id)
        if (order.qrStatus != "pending") throw StandInApiError(409, "KIOSK_QR_PAYMENT_CLOSED", "QR payment of order $id is ${order.qrStatus}")
        if (succeeded) {
            order.qrStatus = "succeeded"
            markPaid(order)
        } else {
            order.qrStatus = "failed"
            cancel(order)
        }
    }

    val orderStatuses = listOf("awaiting_payment", "placed", "accepted", "preparing", "ready", "completed", "canceled")

    fun setOrderStatus(id: Int, status: String) = synchronized(this) {
        if (status !in orderStatuses) throw StandInApiError(422, "KIOSK_ORDER_STATUS_INVALID", "unknown order status $status")
        val order = order(id)
        order.orderStatus = status
        order.updatedAt = clock()
    }

    val resolutions = ArrayList<JsonObject>()

    fun terminalResolutions(kiosk: Kiosk, body: JsonObject): JsonObject = synchronized(this) {
        var stored = 0
        var duplicates = 0
        for (element in body.arr("records")) {
            val record = element.jsonObject
            val order = order(kiosk, record.int("order_id") ?: throw StandInApiError(422, "KIOSK_RESOLUTION_INVALID", "order_id is required"))
            if (resolutions.any { it.int("order_id") == order.id && it.str("resolved_at") == record.str("resolved_at") }) {
                duplicates++
                continue
            }
            resolutions.add(JsonObject(record + ("kiosk_id" to JsonPrimitive(kiosk.id))))
            stored++
            if (record["charged"]?.jsonPrimitive?.content == "true") {
                order.terminalStatus = "confirmed"
                order.reviewReason = null
                markPaid(order)
            } else {
                order.terminalStatus = "abandoned"
                order.paymentStatus = "unpaid"
                cancel(order)
            }
        }
        buildJsonObject { put("stored", stored); put("duplicates", duplicates) }
    }

    val saleEvents = ArrayList<JsonObject>()

    /** Sale journal: each event once by its id; a repeat is acknowledged as replayed. */
    fun saleEvents(kiosk: Kiosk, saleId: String, body: JsonObject): JsonObject = synchronized(this) {
        val acknowledged = ArrayList<String>()
        val outcomes = LinkedHashMap<String, JsonElement>()
        for (element in body.arr("events")) {
            val event = element.jsonObject
            val eventId = event.str("event_id") ?: event.str("id") ?: throw StandInApiError(422, "KIOSK_SALE_EVENT_INVALID", "event_id is required")
            val replayed = saleEvents.any { it.str("event_id") == eventId && it.str("sale_id") == saleId }
            val orderId = event.obj("sale")?.long("order_id")?.toInt()
            val order = orderId?.let { orders[it]?.takeIf { o -> o.kioskId == kiosk.id } }
            if (orderId != null && order == null) {
                outcomes[eventId] = buildJsonObject { put("ok", false); put("code", "KIOSK_ORDER_NOT_FOUND"); put("message", "no order $orderId") }
                acknowledged.add(eventId)
                continue
            }
            if (!replayed) {
                saleEvents.add(JsonObject(event + mapOf("event_id" to JsonPrimitive(eventId), "sale_id" to JsonPrimitive(saleId), "kiosk_id" to JsonPrimitive(kiosk.id))))
                val effect = event.obj("effect")
                if (order != null && effect != null) applySaleEffect(order, effect)
            }
            acknowledged.add(eventId)
            outcomes[eventId] = buildJsonObject {
                put("ok", true)
                put("terminal_payment_status", nullable(order?.terminalStatus))
                put("order_status", nullable(order?.orderStatus))
                put("replayed", replayed)
            }
        }
        buildJsonObject {
            put("acknowledged", JsonArray(acknowledged.map { JsonPrimitive(it) }))
            put("outcomes", JsonObject(outcomes))
        }
    }

    private fun applySaleEffect(order: Order, effect: JsonObject) {
        // The app's sale effect (PaymentAction) names its kind in "kind": confirm, abandon,
        // switch_to_counter, unknown, resolution (refund and till_order leave the order as it is).
        when (effect.str("kind")) {
            "confirm" -> { order.terminalStatus = "confirmed"; markPaid(order) }
            "abandon" -> { order.terminalStatus = "abandoned"; cancel(order) }
            "switch_to_counter" -> { order.terminalStatus = "abandoned"; order.paymentMethod = "counter"; order.orderStatus = "placed" }
            "unknown" -> { order.terminalStatus = "needs_review"; order.reviewReason = "outcome_unknown"; order.paymentStatus = "reconciliation_required" }
            "resolution" -> if (effect["charged"]?.jsonPrimitive?.content == "true") {
                order.terminalStatus = "confirmed"; markPaid(order)
            } else {
                order.terminalStatus = "abandoned"; cancel(order)
            }
        }
        order.updatedAt = clock()
    }

    // ---- till commands, heartbeats, telemetry ----

    class Command(val id: String, val type: String, val params: JsonObject, val createdAt: Instant) {
        var result: JsonObject? = null
        var resultAt: Instant? = null
    }

    private val diagnosticTypes = setOf("upload_logs", "dump_state", "run_checks", "discover_devices", "apply_profile")
    private val saleEngineTypes = setOf("resolve_sale", "recheck_sale", "cancel_live_sale", "reload_profile")

    fun enqueueCommand(kiosk: Kiosk, type: String, params: JsonObject): Command = synchronized(this) {
        Command(newId("cmd"), type, params, clock()).also { kiosk.commands.add(it) }
    }

    fun pendingCommands(kiosk: Kiosk, diagnostics: Boolean, saleEngine: Boolean): JsonObject = synchronized(this) {
        val pending = kiosk.commands.filter { c ->
            c.result == null && when (c.type) {
                in diagnosticTypes -> diagnostics
                in saleEngineTypes -> saleEngine
                else -> true
            }
        }
        buildJsonObject {
            put("commands", buildJsonArray {
                pending.forEach { c ->
                    add(buildJsonObject {
                        put("id", c.id)
                        put("type", c.type)
                        put("params", c.params)
                        put("created_at", c.createdAt.toString())
                    })
                }
            })
        }
    }

    fun commandResult(kiosk: Kiosk, id: String, body: JsonObject): JsonObject = synchronized(this) {
        val command = kiosk.commands.firstOrNull { it.id == id } ?: throw StandInApiError(404, "KIOSK_TILL_COMMAND_NOT_FOUND", "no command $id")
        if (command.result == null) {
            command.result = body
            command.resultAt = clock()
        }
        buildJsonObject { put("id", id); put("stored", true) }
    }

    fun commandResults(kiosk: Kiosk): List<JsonObject> = synchronized(this) {
        kiosk.commands.map { c ->
            buildJsonObject {
                put("id", c.id)
                put("type", c.type)
                put("params", c.params)
                put("created_at", c.createdAt.toString())
                put("result", c.result ?: JsonNull)
                put("result_at", nullable(c.resultAt?.toString()))
            }
        }
    }

    fun heartbeat(kiosk: Kiosk, body: JsonObject): JsonObject = synchronized(this) {
        val now = clock()
        kiosk.heartbeats.add(JsonObject(body + ("received_at" to JsonPrimitive(now.toString()))))
        buildJsonObject {
            put("server_time", now.toString())
            put("config_version", kiosk.configVersion)
            put("pending_commands", kiosk.commands.count { it.result == null })
        }
    }

    fun tillStatus(kiosk: Kiosk, body: JsonObject) = synchronized(this) {
        kiosk.tillStatuses.add(JsonObject(body + ("received_at" to JsonPrimitive(clock().toString()))))
    }

    fun closeDayEvents(kiosk: Kiosk, body: JsonObject): JsonObject = synchronized(this) {
        val events = body.arr("events")
        kiosk.closeDayEvents.addAll(events)
        buildJsonObject { put("stored", events.size) }
    }

    val analyticsBatches = ArrayList<JsonObject>()

    /** A batch is durable once stored; a repeated batch id is acknowledged without storing it twice. */
    fun analytics(kiosk: Kiosk, body: JsonObject): JsonObject = synchronized(this) {
        if (body.str("contract") != "calrorel-analytics-event/v1") throw StandInApiError(422, "ANALYTICS_CONTRACT_UNSUPPORTED", "unknown contract ${body.str("contract")}")
        val batchId = body.str("batch_id") ?: throw StandInApiError(422, "ANALYTICS_BATCH_INVALID", "batch_id is required")
        val events = body.arr("events")
        if (events.any { it.jsonObject.str("event_id") == null || it.jsonObject.str("event_name") == null }) {
            throw StandInApiError(422, "ANALYTICS_EVENT_INVALID", "every event needs event_id and event_name")
        }
        if (analyticsBatches.none { it.str("batch_id") == batchId }) {
            analyticsBatches.add(JsonObject(body + mapOf("kiosk_id" to JsonPrimitive(kiosk.id), "received_at" to JsonPrimitive(clock().toString()))))
        }
        buildJsonObject { put("batch_id", batchId); put("event_count", events.size); put("durable", true) }
    }

    class Upload(val id: String, val kioskId: Int, val meta: Map<String, String>, val bytes: ByteArray, val receivedAt: Instant)

    val uploads = ArrayList<Upload>()

    fun upload(kiosk: Kiosk, meta: Map<String, String>, bytes: ByteArray): JsonObject = synchronized(this) {
        val upload = Upload(newId("upload"), kiosk.id, meta, bytes, clock())
        uploads.add(upload)
        buildJsonObject { put("id", upload.id); put("upload_id", upload.id); put("size", bytes.size) }
    }

    val postHogEvents = ArrayList<JsonObject>()
    val otlpLogRecords = ArrayList<JsonObject>()

    fun postHogBatch(body: JsonObject) = synchronized(this) {
        val apiKey = body.str("api_key")
        val batch = (body["batch"] as? JsonArray) ?: JsonArray(listOf(body))
        batch.forEach { postHogEvents.add(JsonObject(it.jsonObject + ("api_key" to nullable(apiKey)))) }
    }

    fun otlpLogs(token: String?, body: JsonObject) = synchronized(this) {
        for (resourceLogs in body.arr("resourceLogs")) {
            val resource = resourceLogs.jsonObject.obj("resource") ?: JsonObject(emptyMap())
            for (scopeLogs in resourceLogs.jsonObject.arr("scopeLogs")) {
                val scope = scopeLogs.jsonObject.obj("scope") ?: JsonObject(emptyMap())
                for (record in scopeLogs.jsonObject.arr("logRecords")) {
                    otlpLogRecords.add(JsonObject(record.jsonObject + mapOf("resource" to resource, "scope" to scope, "token" to nullable(token))))
                }
            }
        }
    }

    // ---- app update ----

    class Update(val versionCode: Long, val version: String, val apk: ByteArray, val sha256: String, val notes: String?)

    var update: Update? = null
        private set

    fun publishUpdate(versionCode: Long, version: String, apk: ByteArray, notes: String?): Update = synchronized(this) {
        val digest = java.security.MessageDigest.getInstance("SHA-256").digest(apk).joinToString("") { "%02x".format(it) }
        Update(versionCode, version, apk, digest, notes).also { update = it }
    }

    fun manifest(baseUrl: String): JsonObject? = synchronized(this) {
        val u = update ?: return null
        val url = "$baseUrl/kiosk-android/kiosk-${u.versionCode}.apk"
        buildJsonObject {
            put("version_code", u.versionCode)
            put("versionCode", u.versionCode)
            put("version", u.version)
            put("url", url)
            put("sha256", u.sha256)
            put("size", u.apk.size)
            put("notes", nullable(u.notes))
        }
    }

    fun newId(prefix: String): String = prefix + "-" + ids.incrementAndGet() + "-" + Integer.toHexString(random.nextInt())
}
