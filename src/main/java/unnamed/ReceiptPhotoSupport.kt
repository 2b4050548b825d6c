/*
 * What the receipt-photo card (ReceiptPhotoContent: the sidebar's receipt with its little camera preview and
 * the take-photo button) calls that the tree does not hold, written from the calls: its sizes and the Compose
 * modifiers Java cannot call by name (ReceiptSpacing), its layer and text-fit blocks (ReceiptPhotoDraw) and the
 * preview's camera tasks (ReceiptPhotoTask: ask for the camera, follow the rotation, a frame every second).
 */
package unnamed

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object ReceiptSpacing {
    @JvmField val frameWidth = 172f
    @JvmField val frameHeight = 150f
    @JvmField val cardWidth = 136f
    @JvmField val scannerHeight = 10f
    @JvmField val iconButtonSize = 24f
    @JvmField val padding = 12f
    @JvmField val buttonHeight = 56f
    @JvmField val buttonCornerRadius = 16f

    /** A soft shadow under the shape: its blur in dp, colour, offset packed as two floats (dp). */
    @JvmStatic
    fun dropShadow(modifier: Modifier, shape: Shape, blur: Float, color: Long, offset: Long): Modifier {
        val shadowColor = Color(color.toULong())
        val dy = Float.fromBits(offset.toInt())
        return modifier.offset(0.dp, 0.dp).shadow((blur / 2f + dy).dp, shape, false, shadowColor, shadowColor)
    }

    @JvmStatic
    fun shadow(modifier: Modifier, elevation: Float, shape: Shape): Modifier = modifier.shadow(elevation.dp, shape)

    @JvmStatic
    fun offset(modifier: Modifier, x: Float, y: Float, mask: Int): Modifier =
        modifier.offset(if (mask and 1 != 0) 0.dp else x.dp, if (mask and 2 != 0) 0.dp else y.dp)

    @JvmStatic
    @JvmName("value")
    fun value(size: TextUnit): Float = size.value
}

/**
 * The card's blocks: 0 the sample picture's alpha (gone while the live photo shows), 1 the live photo's alpha,
 * 2 the take-photo button's lift (dp) and scale, 13 the button's label shrinking until it fits one line.
 */
class ReceiptPhotoDraw(private val first: Any?, private val second: Any?, private val kind: Int) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?) {
        when (kind) {
            0 -> (receiver as GraphicsLayerScope).alpha = if (first == true) 0f else 1f
            1 -> (receiver as GraphicsLayerScope).alpha = if (first == true) 1f else 0f
            2 -> (receiver as GraphicsLayerScope).apply {
                translationY = (first as State<Float>).value * density
                scaleX = (second as State<Float>).value
                scaleY = scaleX
            }
            else -> {
                val scale = first as MutableState<Float>
                if ((receiver as TextLayoutResult).didOverflowWidth && scale.value > 0.5f) scale.value = scale.value * 0.92f
            }
        }
    }
}

/** The card preview's camera: 0 asks for the camera once the preview is on and it is not allowed, 13 follows the display's rotation. */
class ReceiptPhotoTask(private val a: Any?, private val b: Any?, private val c: Any?, private val d: Any?, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (run as Function2<Any?, Any?, Any?>).invoke(scope, continuation)

    @Suppress("UNCHECKED_CAST")
    private val run: suspend CoroutineScope.() -> Unit = {
        when (kind) {
            0 -> if (a == true && (c as MutableState<Any?>).value != true) {
                (b as ManagedActivityResultLauncher<String, Boolean>).launch(android.Manifest.permission.CAMERA)
            }
            else -> (a as CameraController).targetRotation = CaptureAnimations.displayRotation(b as Context)
        }
    }

}

/** The card preview's camera while on and allowed: the camera's frame in the card about every second. */
class ReceiptPhotoFrames(private val on: Boolean, private val camera: CameraController, private val photo: MutableState<Any?>,
    private val granted: MutableState<Any?>) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val scope = arg as DisposableEffectScope
        if (!on || granted.value != true) return scope.onDispose { }
        val frameScope = MainScope()
        frameScope.launch {
            while (isActive) {
                photo.value = camera.previewView.bitmap?.asImageBitmap()
                delay(1000)
            }
        }
        return scope.onDispose {
            frameScope.cancel()
            photo.value = null
        }
    }
}
