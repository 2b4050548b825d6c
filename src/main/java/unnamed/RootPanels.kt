/*
 * The root's panels that CheckoutPanel calls (ArrangementConstants, SettingsSections, IconVectors
 * and KeyBase there): the overlay, the state-details dialog, the staff settings sheet with its
 * sections, and the error card's icon. Written from CheckoutPanel's calls.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

object RootPanels {
    private val palette: ColorPalette
        @Composable get() = AppTheme.defaultShapes.current as ColorPalette

    /** The error card's icon (material's Outlined.ErrorOutline). */
    @JvmStatic
    fun errorIcon(): ImageVector = errorOutline

    private val errorOutline: ImageVector by lazy {
        ImageVector.Builder("Outlined.ErrorOutline", 24.dp, 24.dp, 24f, 24f).addPath(
            addPathNodes("M11 15h2v2h-2zm0-8h2v6h-2zm.99-5C6.47 2 2 6.48 2 12s4.47 10 9.99 10C17.52 22 22 17.52 22 12S17.52 2 11.99 2zM12 20c-4.42 0-8-3.58-8-8s3.58-8 8-8 8 3.58 8 8-3.58 8-8 8z"),
            fill = SolidColor(Color.Black),
        ).build()
    }

    /** The overlay's message over the whole root: a tap dismisses it while interactive, a long press is the staff hold. */
    @JvmStatic
    @Composable
    fun overlay(overlay: OverlayModel, interactive: Boolean, onDismiss: () -> Unit, onHold: () -> Unit) {
        val palette = palette
        val type = TypographyLocals.current.current
        Column(
            Modifier.fillMaxSize().background(Color(palette.background.toULong()))
                .pointerInput(interactive, onDismiss, onHold) {
                    detectTapGestures(onTap = { if (interactive) onDismiss() }, onLongPress = { onHold() })
                }
                .padding(32.dp),
            Arrangement.Center, Alignment.CenterHorizontally,
        ) {
            Text(overlay.title, color = Color(palette.text.toULong()), style = type.headline)
            if (overlay.message != null) {
                Text(overlay.message, Modifier.padding(top = 12.dp), color = Color(palette.text2.toULong()), style = type.body)
            }
        }
    }

    /** The root state's details (what the view model holds), closed by its button or outside. */
    @JvmStatic
    @Composable
    fun stateDetailsDialog(state: KioskUiState, onDismiss: () -> Unit) {
        val lines = listOfNotNull(
            "loading: ${state.loading}",
            "session: ${state.session?.screen?.value ?: "none"}",
            state.config?.let { "config: ${it.environment} ${it.apiBaseUrl}" },
            state.timestamp?.let { "built: $it" },
            state.errorDetails?.let { "error: $it" },
        )
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onDismiss) { Text("OK") } },
            text = { Text(lines.joinToString("\n")) },
        )
    }

    /**
     * The staff settings sheet: CheckoutPanel's settings list (mode 1) on the view model's local till,
     * the kiosk's switches (engineSection) and the debug UI settings (KioskSettingsComposable); the
     * device button turns the sheet to the device settings screen (DeviceSettingsContent 4), whose refund
     * button turns it to the card operations (KioskCardStaffScreen). Its session
     * options button hands on to onToggle; its session action unpairs the kiosk (onConfirm, then the
     * view model's answer to onResult).
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun stateSheet(
        viewModel: KioskViewModel, state: KioskUiState, onDismiss: () -> Unit, onResult: (Any?) -> Unit,
        onToggle: () -> Unit, onConfirm: () -> Unit,
    ) {
        val palette = palette
        val options = remember { mutableStateOf(false) }
        val deviceAction = remember { mutableStateOf(false) }
        val cardAction = remember { mutableStateOf(false) }
        val device = viewModel.kioskRepository
        // The tips QR is shown by the bridge's terminal after payment (TillBridgeSaleRequest.tipsQr).
        val tipsAvailable = remember(device) { mutableStateOf(device.connectionType() == TransportMode.BRIDGE) }
        val tipsQrEnabled = TipsQrFlag.flow.collectAsState()
        val scope = rememberCoroutineScope()
        val unpair: () -> Unit = {
            onConfirm()
            scope.launch { onResult(viewModel.requestUnpair()) }
        }
        ModalBottomSheet(onDismissRequest = onDismiss) {
            Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 24.dp, vertical = 16.dp)) {
                if (cardAction.value && state.session != null) {
                    TextButton(onClick = { cardAction.value = false }) { Text("‹ " + Localization.current.deviceSectionTitle()) }
                    KioskCardStaffScreen(remember(state.session) { KioskCardStaff(state.session) })
                } else if (deviceAction.value) {
                    TextButton(onClick = { deviceAction.value = false }) { Text("‹ " + Localization.current.deviceSectionTitle()) }
                    DeviceSettingsContent(4, device, { cardAction.value = true }).invoke(currentComposer, 0)
                } else {
                    CheckoutPanel(device, state, options, tipsAvailable, palette, viewModel, tipsQrEnabled, deviceAction, unpair)
                        .invoke(currentComposer, 0)
                    engineSection(viewModel)
                    val settings = viewModel.settings
                    KioskSettingsComposable(settings, state.session?.realtime, settings.edgeCards.collectAsState(),
                        settings.flatSidebar.collectAsState(), settings.whiteCatalogProductCards.collectAsState(),
                        settings.whiteCatalogCardAccessory.collectAsState(), settings.whiteCardLayout.collectAsState(),
                        settings.sidebarAccessory.collectAsState(), settings.receiptPhotoLiveCamera.collectAsState(),
                        settings.cameraPlacement.collectAsState(), KioskSettingsModel.comingLater.collectAsState(),
                        AutoCollectionsExperiment.state.collectAsState()).invoke(currentComposer, 0)
                }
            }
        }
        LaunchedEffect(options.value) {
            if (options.value) {
                options.value = false
                onToggle()
            }
        }
    }

    /**
     * The kiosk's switches (ConfigActionLambda 16, 18-21: takeaway only, the engine's Quick Resto, own
     * till and bridge routes, the sale-events API), its country (22), the receipt printer's host
     * (DispatchAction 9) and a retry of the bootstrap (the view model's rebuild). The labels are the
     * words the switches log.
     */
    @JvmStatic
    @Composable
    fun engineSection(viewModel: KioskViewModel) {
        val engine = viewModel.engineSettings
        sectionHeader("Киоск")
        switchRow("Только с собой", CheckoutFlags.takeawayOnly.collectAsState().value,
            remember(engine) { ConfigActionLambda(1, engine, EngineSettings::class.java, "setTakeawayOnly", "setTakeawayOnly(Z)V", 0, 0, 16) })
        switchRow("Маршрут Quick Resto через движок", engine.quickRestoRouteEnabled.collectAsState().value,
            remember(engine) { ConfigActionLambda(1, engine, EngineSettings::class.java, "setQuickRestoRouteEnabled", "setQuickRestoRouteEnabled(Z)V", 0, 0, 18) })
        switchRow("Маршрут своей кассы через движок", engine.ownRouteEnabled.collectAsState().value,
            remember(engine) { ConfigActionLambda(1, engine, EngineSettings::class.java, "setOwnRouteEnabled", "setOwnRouteEnabled(Z)V", 0, 0, 19) })
        switchRow("Маршрут моста через движок", engine.bridgeRouteEnabled.collectAsState().value,
            remember(engine) { ConfigActionLambda(1, engine, EngineSettings::class.java, "setBridgeRouteEnabled", "setBridgeRouteEnabled(Z)V", 0, 0, 20) })
        switchRow("Работа API через события продажи", engine.effectsEnabled.collectAsState().value,
            remember(engine) { ConfigActionLambda(1, engine, EngineSettings::class.java, "setEffectsEnabled", "setEffectsEnabled(Z)V", 0, 0, 21) })
        val setCountry = remember(viewModel) { ConfigActionLambda(1, viewModel, KioskViewModel::class.java, "setCountry", "setCountry(Ljava/lang/String;)V", 0, 0, 22) }
        val country by viewModel.statusFlow.collectAsState()
        val countryText = remember { mutableStateOf("") }
        OutlinedTextField(countryText.value, { countryText.value = it; setCountry(it) }, Modifier.fillMaxWidth(),
            label = { Text("Страна") }, supportingText = { Text("${country ?: ""} · ${viewModel.configManager.currentRegion()}") }, singleLine = true)
        val setPrinterHost = remember(engine) { DispatchAction(9, engine, engine.preferences) }
        OutlinedTextField(engine.printerHostField.collectAsState().value, { setPrinterHost(it) }, Modifier.fillMaxWidth(),
            label = { Text("IP принтера чеков") }, singleLine = true)
        KioskComponents.drawSecondaryButton(Localization.current.retryLabel(), { viewModel.rebuildCore() }, Modifier.fillMaxWidth(), false,
            currentComposer, 384, 8)
    }

    /** A label and its switch, as CheckoutPanel's tips row. */
    @Composable
    private fun switchRow(label: String, checked: Boolean, onChange: (Boolean) -> Any?) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f), color = Color(palette.text.toULong()), style = TypographyLocals.current.current.body)
            Switch(checked, { onChange(it) })
        }
    }

    @JvmStatic
    @Composable
    fun sectionHeader(text: String) {
        Text(text, Modifier.padding(top = 16.dp, bottom = 4.dp), color = Color(palette.text.toULong()),
            style = TypographyLocals.current.current.rowTitle)
    }

    @JvmStatic
    @Composable
    fun sectionFooter(text: String) {
        Text(text, Modifier.padding(vertical = 4.dp), color = Color(palette.text3.toULong()),
            style = TypographyLocals.current.current.caption)
    }

    /** The local till: this tablet, the till transport and the register's state. */
    @JvmStatic
    @Composable
    fun deviceInfo(device: KioskDevice, session: KioskSession?) {
        val lines = listOfNotNull(KioskGlobals.sampleTransport, "${device.connectionType()}", device.statusMessage.ifBlank { null },
            session?.let { "${it.config.environment}" })
        Text(lines.joinToString(" · "), color = Color(palette.text2.toULong()), style = TypographyLocals.current.current.body)
    }

    /** The session's pairing: its state and, once bound, its session id. */
    @JvmStatic
    @Composable
    fun sessionInfo(session: KioskSession) {
        val pairing by session.uiState().collectAsState()
        Text(if (pairing.sessionId != 0L) "${pairing.status} · ${pairing.sessionId}" else "${pairing.status}",
            color = Color(palette.text2.toULong()), style = TypographyLocals.current.current.body)
    }
}
