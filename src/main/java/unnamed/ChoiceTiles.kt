/*
 * What the choice section's tiles (ChoiceSection.ChoiceItem) hold and run, written from its calls: the option
 * (icon, label, click, detail line), the click that dips the tile once before it acts, and the effect that
 * stops a click still running when the tile leaves.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** One option of a choice section: its icon and label, what a tap does, and the line under the tile (or none). */
class ChoiceEntry(@JvmField val icon: ImageVector, @JvmField val label: String, @JvmField val onClick: () -> Any?, @JvmField val detail: String?)

/** A tile's tap: while no earlier tap runs, the tile dips (120 ms), then the entry's latest onClick runs. */
class ChoiceClick(
    private val scope: CoroutineScope, private val job: MutableState<Job?>, private val dipping: MutableState<Boolean>,
    private val onClick: State<() -> Any?>,
) : () -> Unit {
    override fun invoke() {
        if (job.value != null) return
        job.value = scope.launch {
            try {
                dipping.value = true
                delay(120)
                dipping.value = false
                onClick.value()
            } finally {
                dipping.value = false
                job.value = null
            }
        }
    }
}

/** The tile's effect: when it leaves the screen, a tap still running is cancelled. */
class ChoiceItemPress(private val job: MutableState<Job?>, private val kind: Int) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = scope.onDispose { job.value?.cancel() }
}
