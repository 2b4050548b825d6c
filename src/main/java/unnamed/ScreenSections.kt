/*
 * The setup screen's sections, as its layout (PaymentScreenContent) calls them: the step's title
 * (header), its choices and results (content), its messages and the step's own action (footer), and
 * the back button (actionButton). Every tap is an event for the wizard's handler (SetupEventReducer),
 * handed to [onEvent]. The labels' texts are defined here.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Suppress("UNCHECKED_CAST")
object ScreenSectionsKt {
    /** The step's name; a tap on it is the host's way out. */
    @JvmStatic
    @Composable
    fun header(state: KioskSetupState, onHeader: () -> Unit) {
        Text(state.step.name, Modifier.clickable(onClick = onHeader))
    }

    /** The step's choices (in a row when [landscape] on the first two steps) and what its search found. */
    @JvmStatic
    @Composable
    fun content(state: KioskSetupState, landscape: Boolean, onEvent: (UiEvent) -> Unit) {
        val choices: @Composable (@Composable () -> Unit) -> Unit = { items ->
            if (landscape) Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) { items() } else Column { items() }
        }
        when (state.step) {
            ScreenMode.MODE -> choices {
                TillMode.entries.filter { it != TillMode.OWN_TILL || state.ownTillAvailable }
                    .forEach { mode -> Button(onClick = { onEvent(ChooseModeCommand(mode)) }) { Text(mode.name) } }
            }
            ScreenMode.CHOOSE_TILL -> choices {
                TillOption.entries.forEach { option -> Button(onClick = { onEvent(ChooseTill(option)) }) { Text(option.name) } }
            }
            ScreenMode.BRIDGE_SEARCH -> {
                (state.bridges as List<BridgeChoice>).forEach { bridge ->
                    Button(onClick = { onEvent(ConnectBridge(bridge.address)) }) { Text("${bridge.name} (${bridge.address})") }
                }
                if (!state.isSearching) OutlinedButton(onClick = { onEvent(RefreshEvent) }) { Text("Search again") }
            }
            ScreenMode.BRIDGE_CONFIGURE -> (state.checks as List<CheckItem>)
                .forEach { Text("${it.label}: ${it.status}" + (it.detail?.let { detail -> " ($detail)" } ?: "")) }
            ScreenMode.QUICK_RESTO -> {
                var host by remember { mutableStateOf("") }
                OutlinedTextField(host, { host = it }, label = { Text("Host") })
                ((state.quickRestoHosts as List<String>) + listOf(host).filter { it.isNotBlank() })
                    .forEach { found -> Button(onClick = { onEvent(SearchEvent(found)) }, enabled = !state.isConnecting) { Text(found) } }
                OutlinedButton(onClick = { onEvent(ScanEvent) }) { Text("Search again") }
            }
            ScreenMode.LOCAL_REGISTER -> state.register?.let { result ->
                (listOf(if (result.ok) result.message else result.fallback) + result.facts.map { "${it.label}: ${it.value}" }).forEach { Text(it) }
                OutlinedButton(onClick = { onEvent(ResumeEvent) }) { Text("Search again") }
            }
            ScreenMode.LOCAL_VAT -> VatRates.supported.forEach { vat ->
                Button(onClick = { onEvent(ChooseVatAction(vat)) }, enabled = !state.isSaving) { Text((if (vat == state.vat) "✓ " else "") + FormatHelper.describeVat(vat)) }
            }
            ScreenMode.LOCAL_TERMINAL -> state.terminal?.let { result ->
                Text(if (result.ok) result.message else result.fallback)
                OutlinedButton(onClick = { onEvent(PauseEvent) }) { Text("Search again") }
            }
            ScreenMode.LOCAL_PRINT -> {
                Text(state.print.name + (state.printDetail?.let { ": $it" } ?: ""))
                Button(onClick = { onEvent(ReloadEvent) }, enabled = state.print != PrintStatus.PRINTING) { Text("Test print") }
            }
            ScreenMode.LOCAL_SUMMARY -> (listOf(SetupStrings.summaryTitle(), SetupStrings.summarySubtitle(), state.register?.message, state.terminal?.message,
                state.vat?.let { FormatHelper.describeVat(it) }, state.cashier, state.autoShift)).filterNot { it.isNullOrBlank() }.forEach { Text(it!!) }
            else -> {}
        }
    }

    /** The step's messages when [withMessages], then its action: Continue on the own till's steps, Done on the others. */
    @JvmStatic
    @Composable
    fun footer(state: KioskSetupState, withMessages: Boolean, onEvent: (UiEvent) -> Unit) {
        if (withMessages) listOfNotNull(state.quickRestoHost, state.hostError, state.vatError).forEach { Text(it) }
        when (state.step) {
            ScreenMode.MODE -> {}
            ScreenMode.LOCAL_REGISTER, ScreenMode.LOCAL_VAT, ScreenMode.LOCAL_TERMINAL, ScreenMode.LOCAL_PRINT ->
                Button(onClick = { onEvent(ContinueEvent) }, Modifier.fillMaxWidth(), enabled = state.canProceed()) { Text("Continue") }
            else -> Button(onClick = { onEvent(ConfirmEvent) }, Modifier.fillMaxWidth(), enabled = state.canProceed()) { Text("Done") }
        }
    }

    /** Back, one step. */
    @JvmStatic
    @Composable
    fun actionButton(onClick: () -> Unit, modifier: Modifier) {
        TextButton(onClick = onClick, modifier = modifier) { Text("Back") }
    }

    /** The fade over the scrolled content's lower edge: [color] from clear at the top to opaque. */
    @JvmStatic
    fun fade(color: Long): Brush {
        val opaque = Color(color.toULong())
        return Brush.verticalGradient(listOf(opaque.copy(alpha = 0f), opaque))
    }
}
