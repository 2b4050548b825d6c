package unnamed

import io.ktor.http.encodeURLPathPart
import java.time.Instant
import java.util.Locale
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull

/*
 * Small readers and formats ServerApi (and the catalog repository) call unqualified. Written from
 * their callers: where a caller shows no more than the types, the plainest rule is used.
 */

/** A locale tag as the catalog endpoints take it ("ru", "en-us"); anything else is refused. */
fun normalizeLocale(locale: String): String {
    val tag = locale.trim().replace('_', '-').lowercase(Locale.ROOT)
    require(LOCALE_TAG.matches(tag)) { "KIOSK_LOCALE_INVALID" }
    return tag
}

private val LOCALE_TAG = Regex("[a-z]{2,3}(-[a-z0-9]{2,8})*")

/** A config flag: true only when the key holds JSON true (or "true"); missing, null or other values are false. */
fun flagOf(obj: JsonObject?, key: String): Boolean = (obj?.get(key) as? JsonPrimitive)?.booleanOrNull == true

/** Auto shift close time, HH:MM on a 24-hour clock. */
val closeAtPattern = Regex("([01][0-9]|2[0-3]):[0-5][0-9]")

/** The VAT codes the kiosk can print (VatRate's codes); a config naming another is read as no VAT setting. */
val supportedVatCodes: Set<String> = VatRate.entries.map { it.code }.toSet()

/** The text of a primitive (a string, number or boolean); JSON null, containers and missing keys give null. */
fun stringOf(obj: JsonObject, key: String): String? {
    val primitive = obj[key] as? JsonPrimitive ?: return null
    return if (primitive is kotlinx.serialization.json.JsonNull) null else primitive.content
}

fun requiredString(obj: JsonObject, key: String): String {
    val primitive = obj[key] as? JsonPrimitive
    return primitive?.takeIf { it.isString }?.content ?: throw IllegalArgumentException("KIOSK_FIELD_MISSING: $key")
}

fun optionalInt(obj: JsonObject, key: String): Int? = (obj[key] as? JsonPrimitive)?.intOrNull

/** The string entries of an array field; a missing or non-array field gives an empty list. */
fun stringArray(obj: JsonObject, key: String): List<String> =
    (obj[key] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.takeIf { p -> p.isString }?.content } ?: emptyList()

/** Epoch milliseconds as an ISO-8601 UTC instant. */
fun formatTimestamp(ms: Long): String = Instant.ofEpochMilli(ms).toString()

fun encodePathSegment(segment: String): String = segment.encodeURLPathPart()

/** Refusals of a sale-event batch: client errors other than 408 (timeout) and 429 (throttled), as in ServerApi's other calls. */
val saleEventRejectionStatuses: Set<Int> = (400..499).filter { it != 408 && it != 429 }.toSet()
