/*
 * Drives several behaviours from one enabled flag. The first is a fade animation on a Compose
 * Animatable. The second is collect, which loads a kiosk snapshot, applies it to the session, may
 * finish pending till setup through the session's analytics and returns a JSON summary. The third
 * is syncVisibility, which turns a pending value into an enabled or disabled event for a sink and
 * then clears it.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import java.util.Locale

class SnapshotMetadataCollector(
    private var enabled: Boolean,
) {
    suspend fun animateVisibility(
        flag: MutableState<Boolean>,
        handle: Animatable<Float, AnimationVector1D>,
        anim: MutableState<() -> Unit>,
    ) {
        if (this.enabled) {
            fadeIn(flag, handle)
        } else {
            fadeOut(flag, handle, anim)
        }
    }

    suspend fun fadeIn(flag: MutableState<Boolean>, handle: Animatable<Float, AnimationVector1D>) {
        // The flag is set before animating, so the content is shown while the value rises to 1
        // over 320 ms.
        flag.value = true
        handle.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = 320,
                easing = t12.a,
            ),
        )
    }

    suspend fun fadeOut(
        flag: MutableState<Boolean>,
        handle: Animatable<Float, AnimationVector1D>,
        anim: MutableState<() -> Unit>,
    ) {
        handle.animateTo(
            targetValue = 0f,
            animationSpec = tween(
                durationMillis = 260,
                easing = t12.a,
            ),
        )
        // The stored callback runs after the 260 ms fade only if the flag is still true; fadeOut
        // never clears the flag itself.
        if (flag.value) {
            anim.value()
        }
    }

    suspend fun collect(session: KioskSession): JsonObject {
        val analytics: SelfServeSnapshotAnalytics = session.analytics
        val snapshot = session.loadSnapshot()
        val setup = SnapshotSetup.resolve(snapshot)
        val applied = KioskSession.applySnapshot(session, snapshot, true)
        // Starts true and is cleared on every path that does not select a till, so it ends true
        // only when enabled, a setup resolved, setup is pending and the own-till requirement is
        // met.
        var setupFinished = true

        if (this.enabled) {
            if (setup != null) {
                val state: KioskSetupState = analytics.setup.state.value
                if (state.isPending) {
                    val mode = setup.mode
                    // An own till can only be finished once one is selected.
                    if (mode != TillMode.OWN_TILL || analytics.ownTill != null) {
                        analytics.selectTill(mode, setup.till)
                        analytics.updateUiState(SetupUiState.copyWith(analytics.uiState(), false, null, null, setup.config, 7))
                    } else {
                        setupFinished = false
                    }
                } else {
                    setupFinished = false
                }
            } else {
                setupFinished = false
            }
        } else {
            setupFinished = false
        }

        return buildJsonObject {
            put("version", JsonPrimitive(snapshot.version))
            put("source", JsonPrimitive(snapshot.source))
            put("applied", JsonPrimitive(applied))

            if (setup != null) {
                val modeName: String = setup.mode.name
                // Locale.ROOT keeps lowercasing locale-independent; for example, a mode named
                // OWN_TILL becomes own_till.
                val modeLower = modeName.lowercase(Locale.ROOT)
                put("mode", JsonPrimitive(modeLower))

                val tillName = setup.till.name
                val tillLower = tillName.lowercase(Locale.ROOT)
                put("till", JsonPrimitive(tillLower))
            }

            // The setup state is read again here rather than reusing the earlier read, so it
            // reports the state as it stands after the block above.
            put(
                "setup_pending",
                JsonPrimitive((analytics.setup.state.value as KioskSetupState).isPending),
            )
            put("setup_finished", JsonPrimitive(setupFinished))
        }
    }

    suspend fun syncVisibility(pending: MutableState<MutableStateFlowValue?>, sink: ValueEventSink?) {
        // A null pending value returns without emitting or clearing anything.
        val value = pending.value ?: return

        val event: ValueEvent = if (this.enabled) {
            EnabledValueEvent(value)
        } else {
            DisabledValueEvent(value)
        }

        if (sink != null) {
            sink.emit(event)
        }

        // Cleared even when the sink is null, so the value is dropped rather than kept for a later
        // sink.
        pending.value = null
    }
}
