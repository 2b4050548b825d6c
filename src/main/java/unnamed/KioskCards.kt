/*
 * What KioskComponents' cards call besides the Compose API: the icon and its vectors (close, back, check), the hold
 * and touch gestures, the press scale, the countdown ring, the remembered interaction source and the boxed colour.
 * Icon's JVM name is mangled (Color parameter), so it is handed on here.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.withTimeoutOrNull

object IconViews {
    @Composable
    @JvmStatic
    @JvmName("icon")
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color) =
        Icon(imageVector, contentDescription, modifier, tint)

    private fun vector(name: String, path: String): ImageVector =
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).addPath(addPathNodes(path), fill = SolidColor(Color.Black)).build()

    private val close by lazy { vector("Filled.Close", "M19,6.41L17.59,5 12,10.59 6.41,5 5,6.41 10.59,12 5,17.59 6.41,19 12,13.41 17.59,19 19,17.59 13.41,12z") }
    private val back by lazy { vector("Filled.ArrowBack", "M20,11H7.83l5.59,-5.59L12,4l-8,8 8,8 1.41,-1.41L7.83,13H20v-2z") }
    private val checkIcon by lazy { vector("Filled.Check", "M9,16.17L4.83,12l-1.42,1.41L9,19 21,7l-1.41,-1.41z") }
    private val addIcon by lazy { vector("Filled.Add", "M19,13h-6v6h-2v-6H5v-2h6V5h2v6h6v2z") }

    /** The paired card's icon. */
    @JvmStatic
    fun check(): ImageVector = checkIcon

    /** The upsale card's badge while its offer is not taken (ProductBadges). */
    @JvmStatic
    fun add(): ImageVector = addIcon

    /** The close button's content (drawIcon). */
    @JvmField
    val closeIcon: @Composable () -> Unit = { Icon(close, null) }

    /** The back button's content (drawSummaryRow). */
    @JvmField
    val backIcon: @Composable () -> Unit = { Icon(back, null) }
}

/** A long press: calls action once a finger stays down for durationMs. */
class HoldGesture(@JvmField val action: () -> Unit, @JvmField val durationMs: Long) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() = awaitEachGesture {
        awaitFirstDown(requireUnconsumed = false)
        if (withTimeoutOrNull(durationMs) { waitForUpOrCancellation() ?: Unit } == null) action()
    }
}

/** Kind 2: any touch on the screen (seen before its children take it) calls action. */
class WrappedCallback(@JvmField val kind: Int, @JvmField val action: () -> Unit) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() = awaitPointerEventScope {
        while (true) {
            if (awaitPointerEvent(PointerEventPass.Initial).type == PointerEventType.Press) action()
        }
    }
}

/** drawChip's click: nothing while the chip is locked (disabled or loading). */
class GuardedClick(@JvmField val locked: Boolean, @JvmField val onClick: () -> Unit, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        if (!locked) onClick()
    }
}

/** The primary button's press scale (kind 3). */
class ScaleLayer(@JvmField val scale: State<Float>, @JvmField val kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.scaleX = scale.value
        layer.scaleY = scale.value
    }
}

/** The stepper's minus (19) and plus (20) as screen readers name them. */
class SemanticsBlock(@JvmField val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = if (kind == 19) "-" else "+"
    }
}

/** drawCountdown's ring: a faint full track and the arc of the progress, from the top, clockwise. */
class CountdownRingDraw(@JvmField val color: Long, @JvmField val progress: State<Float>) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        val ring = Color(color.toULong())
        val stroke = Stroke(3.dp.toPx(), cap = StrokeCap.Round)
        drawArc(ring.copy(alpha = 0.2f), 0f, 360f, false, style = stroke)
        drawArc(ring, -90f, 360f * progress.value, false, style = stroke)
    }
}

object InteractionTrackers {
    /** The tail of remember { MutableInteractionSource() }: a new source stored in the current slot. */
    @JvmStatic
    fun create(composer: Composer): MutableInteractionSource =
        MutableInteractionSource().also { composer.updateRememberedValue(it) }
}

/** A colour passed boxed (nullable) to drawImageCta. */
class ColorValue(@JvmField val value: Long)

/** Kind 1: keeps the catalog's bounds in the window in state (the message overlay reads them). */
class ListStateCallback(@JvmField val state: MutableState<Rect?>, @JvmField val kind: Int) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        state.value = coordinates.boundsInRoot()
    }
}
