/*
 * The two till-command calls of ServerApi (GET /kiosk/till/commands/pending, POST
 * /kiosk/till/commands/{id}/result) on ApiClient, for CommandDispatcher while ServerApi stays out of
 * the build; the other command helpers CommandDispatcher names (StateDumper, CommandExecutor, the
 * JsonObject readers and put) are here too.
 */
package unnamed

import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull

class TillCommandsApi(private val httpClient: ApiClient) {
    private suspend fun data(response: io.ktor.client.statement.HttpResponse): JsonElement? =
        Json.parseToJsonElement(response.bodyAsText()).jsonObject["data"]

    suspend fun postCommandResult(commandId: String, payload: JsonObject) {
        // commandId is inserted into the path as given.
        data(httpClient.post("/kiosk/till/commands/$commandId/result", payload))
    }

    suspend fun getPendingTillCommands(): List<JsonObject> {
        // Both flags are always requested.
        val query = mapOf("diagnostics" to "true", "sale_engine" to "true")
        val data = data(httpClient.get("/kiosk/till/commands/pending", query))
        val pending = data as? JsonObject ?: error("KIOSK_TILL_COMMANDS_INVALID")
        val commands = pending["commands"] as? JsonArray ?: error("KIOSK_TILL_COMMANDS_INVALID")
        // Entries that are not JSON objects are dropped silently.
        return commands.filterIsInstance<JsonObject>()
    }
}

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
