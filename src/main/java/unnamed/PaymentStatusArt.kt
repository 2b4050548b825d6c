/*
 * What PaymentStatusScreen draws through and the tree holds in no file, written from its calls: the status
 * illustrations (BannerStatus; their art is missing, so one solid circle each, in a colour that tells the states
 * apart), the unknown outcome's action bar (ReceiptLambda 17: the round's message, tapped open; 18: staff's
 * "Check the terminal"), the tap screen's action (SelectorLambda 8: the guest's cancel while the pin-pad has not
 * been asked yet) and the action bar's empty slots.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

enum class BannerStatus(val color: Long) {
    TAP(0xFF2E7DF6), PROCESSING(0xFFF5A623), PREPARING(0xFF34A853), PRINTING(0xFF7E57C2), ERROR(0xFFE53935), CANCELLED(0xFF9E9E9E)
}

object StatusArt {
    /** The status's illustration, [size] dp across. */
    @Composable
    @JvmStatic
    fun illustration(status: BannerStatus, size: Float, modifier: Modifier) =
        Box(modifier.size(size.dp).background(Color(status.color), CircleShape))

    /** An action bar slot with nothing in it. */
    @JvmField
    val none: (Composer, Int) -> Unit = { _, _ -> }
}

/** The unknown outcome's action bar: 17 the round's message (one line, all of it once tapped), 18 staff's check of the terminal. */
class ReceiptLambda(private val kind: Int, private val a: Any?, private val b: Any?) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable () -> Unit = {
        if (kind == 17) {
            val expanded = a as MutableState<Boolean>
            (b as RefreshMode).headline?.let { Text(it, Modifier.clickable { expanded.value = !expanded.value }, maxLines = if (expanded.value) Int.MAX_VALUE else 1) }
        } else {
            KioskComponents.drawSecondaryButton(Localization.current.checkTerminalLabel(), b as () -> Unit, Modifier, true, currentComposer, 0, 0)
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(composer, changed)
    }
}

/** The tap screen's action: the guest's cancel while the pin-pad has not been asked yet, once. */
class SelectorLambda(private val mode: RefreshMode, private val selected: MutableState<Boolean>, private val onDismiss: () -> Unit, private val kind: Int) :
    (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        if (mode.state == CardPaymentPhase.IDLE && !mode.paid) {
            KioskComponents.drawSecondaryButton(Localization.current.cancelPaymentLabel(), { selected.value = true; onDismiss() }, Modifier, !selected.value, currentComposer, 0, 0)
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(composer, changed)
    }
}
