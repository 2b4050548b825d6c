package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * The loyalty step's screens as KioskLoyaltyStep calls them (written from its calls): the guest's account,
 * the code entry, the consent to join, the unknown phone's registration and the card scan, and the keypad
 * screen's two actions.
 */
object LoyaltyScreens {
    /** The guest found: name or phone, balance; [offerCode] shows the button that sends a code ([onAction]). */
    @JvmStatic
    @Composable
    @NonSkippableComposable
    fun accountScreen(
        account: LoyaltyAccount, email: String?, offerCode: Boolean, spendAvailable: Boolean, enabled: Boolean, loading: Boolean,
        errorText: String?, onContinue: (Any?) -> Any?, onAction: () -> Any?, onSkip: () -> Any?, onRestart: () -> Any?,
    ) {
        val strings = Localization.current
        Column(Modifier.padding(vertical = 16.dp)) {
            guest(account)
            errorLine(errorText)
            Row {
                if (offerCode) Button(onClick = { onAction() }, enabled = enabled && !loading, modifier = Modifier.padding(8.dp)) { Text(strings.loyaltySendCode()) }
                TextButton(onClick = { onContinue(account) }, Modifier.padding(8.dp)) { Text(strings.continueLabel()) }
                TextButton(onClick = { onRestart() }, Modifier.padding(8.dp), enabled = !loading) { Text(strings.loyaltyAnotherPhone()) }
            }
        }
    }

    /** The code sent to the guest's phone: typed on the keypad ([onCodeChange]), confirmed, sent again or left. */
    @JvmStatic
    @Composable
    @NonSkippableComposable
    fun registrationScreen(
        account: LoyaltyAccount, email: String?, registering: Boolean, statusText: String?, code: String, onCodeChange: (String) -> Any?,
        loading: Boolean, enabled: Boolean, errorText: String?, onContinue: (Any?) -> Any?, onSubmit: () -> Any?, onResend: () -> Any?,
        onSkip: (() -> Any?)?, title: String, onBack: () -> Any?,
    ) {
        val strings = Localization.current
        Column(Modifier.padding(vertical = 16.dp)) {
            Text(title, style = MaterialTheme.typography.headlineMedium)
            statusText?.let { Text(it) }
            Text(code.padEnd(6, '•'), style = MaterialTheme.typography.headlineMedium, modifier = Modifier.padding(vertical = 8.dp))
            errorLine(errorText)
            PhoneKeypad.KeypadGrid(enabled && !loading, { key: Char -> onCodeChange(code + key) }, { onCodeChange(code.dropLast(1)) },
                Modifier, null, null, 64f, androidx.compose.runtime.currentComposer, 0x180000, 48)
            Row {
                Button(onClick = { onSubmit() }, enabled = enabled && !loading && code.length == 6, modifier = Modifier.padding(8.dp)) { Text(strings.loyaltyConfirmCode()) }
                TextButton(onClick = { onResend() }, Modifier.padding(8.dp), enabled = !loading) { Text(strings.loyaltyResendCode()) }
                TextButton(onClick = { onBack() }, Modifier.padding(8.dp)) { Text(strings.backLabel()) }
                if (onSkip != null) TextButton(onClick = { onSkip() }, Modifier.padding(8.dp)) { Text(strings.skipLabel()) }
            }
        }
    }

    /** The guest agrees to join the programme with [phone] ([onAccept]) or goes back to the keypad. */
    @JvmStatic
    @Composable
    @NonSkippableComposable
    fun consentScreen(phone: String, email: String?, deployOnlyMode: Boolean, canAccept: Boolean, onAccept: () -> Any?, onDecline: () -> Any?, onSkip: () -> Any?) {
        val strings = Localization.current
        Column(Modifier.padding(vertical = 16.dp)) {
            Text(strings.loyaltyConsentText(PhoneKeypad.formatPhone(phone)), style = MaterialTheme.typography.headlineSmall)
            Row {
                Button(onClick = { onAccept() }, enabled = canAccept, modifier = Modifier.padding(8.dp)) { Text(strings.loyaltyAgree()) }
                TextButton(onClick = { onDecline() }, Modifier.padding(8.dp)) { Text(strings.backLabel()) }
                TextButton(onClick = { onSkip() }, Modifier.padding(8.dp)) { Text(strings.skipLabel()) }
            }
        }
    }

    /** The unknown phone registered on the guest's confirm. */
    @JvmStatic
    @Composable
    @NonSkippableComposable
    fun confirmScreen(phone: String, loading: Boolean, enabled: Boolean, errorText: String?, onConfirm: () -> Any?, onCancel: () -> Any?) {
        val strings = Localization.current
        Column(Modifier.padding(vertical = 16.dp)) {
            Text(strings.loyaltyRegisterPrompt(PhoneKeypad.formatPhone(phone)), style = MaterialTheme.typography.headlineSmall)
            errorLine(errorText)
            Row {
                Button(onClick = { onConfirm() }, enabled = enabled && !loading, modifier = Modifier.padding(8.dp)) { Text(strings.loyaltyRegister()) }
                TextButton(onClick = { onCancel() }, Modifier.padding(8.dp)) { Text(strings.cancelLabel()) }
            }
        }
    }

    /**
     * The card scan: a scanned code goes to [onCode] (KioskLoyaltyStepHandler, kind 0); here a card's number
     * can be typed as well. [onCancel] is the guest's way back, [onDone] the scanner's when it closes.
     */
    @JvmStatic
    @Composable
    @NonSkippableComposable
    fun scanScreen(onCode: (String) -> Any?, onCancel: () -> Any?, onDone: () -> Any?) {
        val strings = Localization.current
        val typed = remember { mutableStateOf("") }
        val focus = remember { FocusRequester() }
        LaunchedEffect(focus) { focus.requestFocus() }
        // The camera's frames are read while the scan is open: a code read fills the field.
        val context = LocalContext.current
        LaunchedEffect(context) { CameraCodeScanner(CameraController(context)) { typed.value = it }.scan() }
        Column(Modifier.padding(vertical = 16.dp)) {
            Text(strings.loyaltyScanTitle(), style = MaterialTheme.typography.headlineSmall)
            OutlinedTextField(typed.value, { typed.value = it.trim() }, Modifier.focusRequester(focus), singleLine = true)
            Row {
                Button(onClick = { onCode(typed.value) }, enabled = typed.value.isNotEmpty(), modifier = Modifier.padding(8.dp)) { Text(strings.loyaltyUseCode()) }
                TextButton(onClick = { onCancel() }, Modifier.padding(8.dp)) { Text(strings.cancelLabel()) }
            }
        }
    }

    /** The keypad screen's header action: the card scan instead of a phone. */
    @JvmStatic
    fun scanButton(enabled: Boolean, busy: MutableState<*>, error: MutableState<*>, phoneFlowState: MutableState<*>): @Composable () -> Unit = {
        TextButton(onClick = {
            @Suppress("UNCHECKED_CAST")
            (error as MutableState<Any?>).value = null
            @Suppress("UNCHECKED_CAST")
            (phoneFlowState as MutableState<Any?>).value = PhoneStep.SCAN
        }, enabled = enabled && busy.value != true) { Text(Localization.current.loyaltyScanAction()) }
    }

    /** Under the keypad: a busy line while the phone is looked up (the scan's code goes the same way). */
    @JvmStatic
    fun keypadAction(
        enabled: Boolean, scope: CoroutineScope, session: KioskSession, sessionId: Long, requestId: Long, busy: MutableState<*>,
        phoneFlowState: MutableState<*>, phoneText: MutableState<*>, error: MutableState<*>, registrationRequested: MutableState<*>,
        enteredCode: MutableState<*>, keypadHidden: MutableState<*>,
    ): @Composable () -> Unit = {
        if (busy.value == true) Text(Localization.current.loadingTitle())
    }

    @Composable
    private fun guest(account: LoyaltyAccount) {
        Text(listOfNotNull(account.name, account.phone).joinToString(" · "), style = MaterialTheme.typography.headlineSmall)
        account.balance?.let { Text(Localization.current.loyaltyBalance(CartScreen.formatMoney(it.amount, account.currency))) }
    }

    @Composable
    internal fun errorLine(errorText: String?) {
        if (errorText != null) Text(errorText, color = Color(0xFFB3261E), modifier = Modifier.padding(vertical = 8.dp))
    }
}
