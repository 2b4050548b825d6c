/*
 * The till setup of a bound kiosk (job 9), as KioskScreenComposable calls it: the current step of the
 * session's SetupController (its KioskSetupState) with that step's choices as buttons calling the
 * controller, as the decompiled wizard's event handler (DispatchAction case 20) routes them. Its
 * decompiled layout (PaymentScreenContent) draws through ScreenSectionsKt, which is in no file; this
 * is the plain column in its place.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object EngineSetupPanel {
    @JvmStatic
    @Composable
    fun show(engine: KioskSession, onSetupAction: () -> Unit, onBack: () -> Unit, modifier: Modifier) {
        val setup = engine.setup ?: return
        val state by setup.simpleClockFlow.collectAsState()
        // A step that finished the wizard (its checklist no longer pending) is told to the host.
        val act = { call: () -> Unit -> call(); if (!setup.simpleClockFlow.value.pending) onSetupAction() }
        Column(modifier.padding(24.dp).verticalScroll(rememberScrollState())) {
            // Back steps the wizard back (as its event handler does); from the first step it is the host's.
            TextButton(onClick = { if (state.step == ScreenMode.MODE) onBack() else setup.back() }, enabled = !state.isSaving && state.print != PrintStatus.PRINTING) { Text("Back") }
            Text(state.step.name)
            when (state.step) {
                ScreenMode.MODE -> TillMode.entries.filter { it != TillMode.OWN_TILL || state.ownTillAvailable }
                    .forEach { mode -> Button(onClick = { act { setup.onStep(mode) } }) { Text(mode.name) } }
                ScreenMode.CHOOSE_TILL -> TillOption.entries.forEach { option -> Button(onClick = { act { setup.chooseTill(option) } }) { Text(option.name) } }
                ScreenMode.BRIDGE_SEARCH -> (state.bridges as List<BridgeChoice>)
                    .forEach { bridge -> Button(onClick = { setup.launch { setup.pollPairing(bridge.address) } }) { Text(bridge.name) } }
                ScreenMode.BRIDGE_CONFIGURE -> (state.checks as List<CheckItem>)
                    .forEach { Text("${it.label}: ${it.status}" + (it.detail?.let { detail -> " ($detail)" } ?: "")) }
                ScreenMode.QUICK_RESTO -> {
                    var host by remember { mutableStateOf("") }
                    OutlinedTextField(host, { host = it })
                    ((state.quickRestoHosts as List<String>) + listOf(host).filter { it.isNotBlank() })
                        .forEach { found -> Button(onClick = { setup.launch { setup.submit(found) } }, enabled = !state.isConnecting) { Text(found) } }
                }
                ScreenMode.LOCAL_VAT -> VatRate.entries.forEach { vat ->
                    Button(onClick = { setup.chooseVat(vat) }, enabled = !state.isSaving) { Text((if (vat == state.vat) "✓ " else "") + FormatHelper.describeVat(vat)) }
                }
                ScreenMode.LOCAL_TERMINAL -> setup.summaryLines().forEach { Text(it) }
                else -> {}
            }
            listOfNotNull(state.quickRestoHost, state.hostError, state.vatError, state.register?.takeIf { state.step == ScreenMode.LOCAL_REGISTER }?.let { if (it.ok) it.message else it.fallback })
                .forEach { Text(it) }
            // Continue moves the own till on (register -> VAT -> terminal); the other steps finish from where they stand.
            if (state.step == ScreenMode.LOCAL_REGISTER || state.step == ScreenMode.LOCAL_VAT) {
                Button(onClick = { setup.continueLocal() }, enabled = state.canProceed()) { Text("Continue") }
            } else if (state.step != ScreenMode.MODE) {
                Button(onClick = { act { setup.onStateChanged() } }, enabled = state.canProceed()) { Text("Done") }
            }
        }
    }
}
