/*
 * The checkout's guest-name step (GUEST_NAME), as GuestNameBackspaceAction names it
 * (KioskGuestNameStep.backspace): the typed name, a random one from the kiosk's names, backspace,
 * then confirm (the name goes with the order) or skip. The name lives in the session's guest-name
 * state; the screen's field mirrors it.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

object KioskGuestNameStep {
    /** Hands [text] to the session (which keeps it sanitized) and shows what it kept. */
    @JvmStatic
    fun updateGuestName(surface: KioskSession, state: MutableState<Any?>, text: String) {
        surface.setGuestName(text)
        state.value = surface.guestNameState().value.input
    }

    @Composable
    fun show(session: KioskSession, onDone: () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val name = remember(session) { mutableStateOf<Any?>(session.guestNameState().value.input) }
        val strings = Localization.current
        Column(Modifier.fillMaxWidth()) {
            Text(strings.guestNamePrompt())
            OutlinedTextField(name.value as String, { updateGuestName(session, name, it) }, Modifier.fillMaxWidth())
            Row {
                TextButton(onClick = { session.drawRandomGuestName()?.let { name.value = it } }) { Text(strings.randomNameLabel()) }
                TextButton(onClick = { GuestNameBackspaceAction(session, name).invoke() }) { Text("⌫") }
            }
            Row {
                TextButton(onClick = { session.skipGuestName(); onDone() }) { Text(strings.skipLabel()) }
                Button(onClick = { if (session.confirmGuestName()) onDone() }, enabled = (name.value as String).isNotBlank()) { Text(strings.continueLabel()) }
            }
        }
    }
}
