/*
 * Runs one of several suspendable steps chosen by the integer kind, reading the captured owner,
 * argument and payload as the types that branch expects. Kinds 0 and 1 drive drag state toward a
 * target. Kind 2 runs a database transaction. Kind 3 checks an identifier against a directory.
 * Kinds 4 to 6 post to kiosk endpoints. Any other kind runs a timed show action and then may
 * dismiss a popup.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import unnamed.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import kotlinx.coroutines.withTimeout

/**
 * One suspendable step; [kind] selects which one runs and how the captured [owner],
 * [argument] and [payload] are read.
 */
class FormRequest(
    private val owner: Any?,
    private val argument: Any?,
    private val payload: Any?,
    private val kind: Int,
) : suspend () -> Any? {

    /**
     * Builds kind 3, with value as the argument and directory as the payload; owner stays null.
     */
    constructor(value: String, directory: KioskDirectory) : this(null, value, directory, 3)

    /**
     * Each branch casts the fields itself, so a kind paired with fields of other types throws
     * ClassCastException only when invoked.
     */
    override suspend fun invoke(): Any? = when (kind) {
        0 -> {
            val state = owner as SwipeableState
            state.setDragTarget(argument)
            restartable(SwipeInputs(state, 4), DragBlock(payload as DragAction, state, null, 3))
            Unit
        }
        1 -> {
            val state = owner as DraggableAnchorState
            state.dragTarget.value = argument
            restartableAnchored(AnchorInputs(state, 3), DragBlock(payload as DragAction, state, null, 4))
            // Move to the anchor of the new target and settle there.
            val offset = state.anchors().positionOf(argument)
            state.dragScope.dragTo(offset, state.lastVelocity.floatValue)
            state.settledValue.value = argument
            state.updateTarget(argument)
            Unit
        }
        2 -> {
            val database = (owner as KioskStore).database
            database.transaction(DatabaseTask(database, argument as String, payload as String, null, 1))
        }
        3 -> {
            val value = argument as String
            // A value that normalizeId rejects by throwing yields false instead of propagating.
            val normalized = runCatching { normalizeId(value) }.getOrNull()
            if (normalized == null) {
                false
            } else {
                val entry = (payload as KioskDirectory).entries.find(normalized)
                val stored = entry?.identifier?.let { normalizeId(it) }
                // Matches only when the stored identifier normalizes to the same value; no entry
                // gives null, so false.
                stored == normalized
            }
        }
        4 -> {
            val api = owner as KioskApi
            (api.client as HttpClient).post {
                method = HttpMethod.Post
                url.takeFrom(api.endpoint("/kiosk/unpair"))
                // Only unpair passes argument and payload to applyHeaders; kinds 5 and 6 pass
                // nulls.
                api.applyHeaders(this, argument as String, payload as String)
            }
        }
        5 -> {
            val api = owner as KioskApi
            (api.client as HttpClient).post {
                method = HttpMethod.Post
                url.takeFrom(api.endpoint(argument as String))
                api.applyHeaders(this, null, null)
                contentType(ContentType.Application.Json)
                setBody<RequestContent>(payload as RequestBody)
            }
        }
        6 -> {
            val api = owner as KioskApi
            (api.client as HttpClient).post {
                method = HttpMethod.Post
                url.takeFrom(api.endpoint("/kiosk/pairing/request-code"))
                api.applyHeaders(this, null, null)
                // Headers from the argument map are added after those from applyHeaders.
                for ((key, value) in argument as Map<String, String>) {
                    header(key, value)
                }
                contentType(ContentType.Application.Json)
                setBody<Any>(payload as PairingCodeRequest)
            }
        }
        else -> {
            val priority = payload as MutatePriority
            val show = argument as ShowAction
            val popup = owner as PopupState
            try {
                // After 1500 ms withTimeout throws TimeoutCancellationException, and the finally
                // block still runs.
                withTimeout(1500L, ShowBlock(show, null, 1))
            } finally {
                // The popup is dismissed on every exit, including timeout or failure, unless the
                // priority is PreventUserInput.
                if (priority != MutatePriority.PreventUserInput) popup.dismiss()
            }
            Unit
        }
    }
}
