package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/**
 * The loyalty step's phone entry (as KioskLoyaltyStep calls it): the number as typed (+7 and ten digits) on
 * PhoneKeypad's keys, the skip key to go on without loyalty, and Continue, which hands the digits on.
 */
object PhoneKeypadScreen {
    private val backspace by lazy {
        ImageVector.Builder("Filled.Backspace", 24.dp, 24.dp, 24f, 24f).addPath(
            addPathNodes("M22,3H7C6.31,3 5.77,3.35 5.41,3.88L0,12l5.41,8.11C5.77,20.64 6.31,21 7,21h15c1.1,0 2,-0.9 2,-2V5C24,3.9 23.1,3 22,3zM19,15.59L17.59,17 14,13.41 10.41,17 9,15.59 12.59,12 9,8.41 10.41,7 14,10.59 17.59,7 19,8.41 15.41,12 19,15.59z"),
            fill = SolidColor(Color.Black)
        ).build()
    }

    @JvmStatic
    fun backspaceIcon(): ImageVector = backspace

    @JvmStatic
    @Composable
    @NonSkippableComposable
    fun show(
        modifier: Modifier = Modifier, title: String, loading: Boolean, enabled: Boolean, errorText: String?,
        headerAction: (@Composable () -> Unit)?, keypadAction: (@Composable () -> Unit)?, onSkip: () -> Any?, onSubmit: (String) -> Any?,
    ) {
        val digits = remember { mutableStateOf("") }
        Column(modifier.padding(vertical = 16.dp)) {
            Row {
                Text(title, style = MaterialTheme.typography.headlineMedium, modifier = Modifier.weight(1f))
                headerAction?.invoke()
            }
            Text(PhoneKeypad.formatPhone(digits.value), style = MaterialTheme.typography.headlineSmall, modifier = Modifier.padding(vertical = 8.dp))
            LoyaltyScreens.errorLine(errorText)
            PhoneKeypad.KeypadGrid(enabled && !loading, { key: Char -> if (digits.value.length < 10) digits.value += key },
                { digits.value = digits.value.dropLast(1) }, Modifier, Localization.current.skipLabel(), { onSkip() }, 64f, currentComposer, 0x180000, 0)
            Button(onClick = { onSubmit(digits.value) }, enabled = enabled && !loading && digits.value.length == 10, modifier = Modifier.padding(top = 16.dp)) {
                Text(Localization.current.continueLabel())
            }
            keypadAction?.invoke()
        }
    }
}
