/*
 * The command helpers CommandDispatcher names (StateDumper, CommandExecutor, the JsonObject readers
 * and put); its two server calls are ServerApi's.
 */
package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull

/** The kiosk's state as JSON, for the dump_state command. */
fun interface StateDumper {
    suspend fun dump(): JsonObject
}

/** Runs a sale command; null for a type it does not know. */
fun interface CommandExecutor {
    suspend fun execute(type: String, payload: JsonObject): JsonObject?
}

internal fun JsonObject.getString(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

internal fun JsonObject.getLongOrNull(key: String): Long? = (this[key] as? JsonPrimitive)?.longOrNull

internal fun JsonObject.getLong(key: String): Long? = getLongOrNull(key)

internal fun put(value: String?, entries: MutableMap<String, JsonElement>, key: String) {
    entries[key] = JsonPrimitive(value)
}
