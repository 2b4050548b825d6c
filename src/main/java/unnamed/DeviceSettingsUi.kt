/*
 * What the device settings screen (ConnectionSettingsKt) calls besides the Compose API: material3's
 * Text, FilterChip, AlertDialog, TextButton and OutlinedTextField, whose JVM names Java cannot call or
 * whose defaults it cannot give, in the argument shapes the screen passes (its Texts, Chips and
 * CollectionArrays.renderDialog); the effect that reads the links when the screen opens (SettingsEffect);
 * and the background action whose answer the status panel shows (ResultTask).
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DeviceSettingsUi {
    /** The screen's Text call: text, modifier, colour and style (the other arguments are the defaults there). */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    @JvmStatic
    fun text(
        text: String, modifier: Modifier? = Modifier, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?,
        fontWeight: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle,
    ) = Text(text, modifier ?: Modifier, Color(color.toULong()), style = style)

    @Suppress("UNUSED_PARAMETER")
    @Composable
    @JvmStatic
    fun filterChip(selected: Boolean, onClick: () -> Unit, label: @Composable () -> Unit, modifier: Modifier?, enabled: Boolean,
                   leadingIcon: Any?, trailingIcon: Any?, shape: Any?, colors: Any?) =
        FilterChip(selected, onClick, label, modifier ?: Modifier)

    /** A dialog with its confirm and dismiss buttons, title and text (each may be null). */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    @JvmStatic
    fun dialog(onDismiss: () -> Unit, confirm: @Composable () -> Unit, modifier: Modifier?, dismiss: (@Composable () -> Unit)?,
               title: (@Composable () -> Unit)?, text: (@Composable () -> Unit)?, icon: Any?, containerColor: Long,
               iconColor: Long, titleColor: Long, textColor: Long, properties: Any?) =
        AlertDialog(onDismiss, confirm, modifier ?: Modifier, dismiss, null, title, text)

    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    @Composable
    @JvmStatic
    fun label(text: String) = Text(text)

    /** The confirmation dialog's title. */
    @JvmField
    val CONFIRM_TITLE: @Composable () -> Unit = { Text("Подтверждение") }

    @Composable
    @JvmStatic
    fun textButton(label: String, enabled: Boolean, onClick: () -> Unit) = TextButton(onClick, enabled = enabled) { Text(label) }

    @Composable
    @JvmStatic
    fun ipField(input: MutableState<String>, valid: Boolean) =
        OutlinedTextField(input.value, { input.value = it }, Modifier.fillMaxWidth(), label = { Text("IPv4") }, isError = !valid, singleLine = true)

    /** SettingsEffect: the links are read again when the screen opens for a till. */
    @Composable
    @JvmStatic
    fun refreshOnOpen(manager: KioskDevice) = LaunchedEffect(manager) { withContext(Dispatchers.IO) { runCatching { manager.refreshLinks() } } }

    /** ResultTask: runs the action and shows its answer, or its error, in the status panel. */
    @JvmStatic
    fun launch(scope: CoroutineScope, action: suspend () -> Any?, statusMessage: MutableState<String>) = scope.launch {
        statusMessage.value = try {
            action().toString()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            "Ошибка: ${e.message ?: e}"
        }
    }
}
