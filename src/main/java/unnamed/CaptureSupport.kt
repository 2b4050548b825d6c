/*
 * What the receipt-photo capture (CaptureAnimations.cameraCaptureScreen and its box content
 * ReceiptCountdownContent) calls that the tree does not hold, written from the calls: the Compose values
 * Java cannot make (CaptureLayouts), the icons (CaptureIcons), the draw, layer and semantics blocks
 * (CaptureDraw, CaptureSemantics), the camera's effects (CaptureEffect), its tasks (CaptureTask: the
 * permission request, the rotation, a frame made into the receipt's picture) and the two contents of the
 * capture's action slot: the shutter with the timer before a photo (CaptureControls, the countdown 3, 2, 1
 * then captureFrame) and print or retake after it (CaptureResult).
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.hardware.display.DisplayManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CaptureLayouts {
    @JvmField val BLACK: Long = Color.Black.value.toLong()
    @JvmField val WHITE: Long = Color.White.value.toLong()

    /** Where the kiosk's camera sits (the staff sheet's "Camera" choice); the edge indicator points to it. */
    @JvmField val cameraPlacement = compositionLocalOf { KioskCameraPlacement.TOP }

    /** The result's buttons come up from half their height and go down as far. */
    @JvmField val halfHeight: (Int) -> Int = { it / 2 }

    /** Taps on the capture's background go nowhere. */
    @JvmField val swallowTap: () -> Unit = {}

    @JvmStatic
    fun color(red: Float, green: Float, blue: Float): Long = Color(red, green, blue).value.toLong()

    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    @JvmStatic
    fun spacedBy(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal = Arrangement.spacedBy(space.dp, alignment)

    @JvmStatic
    fun maxWidth(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value

    @JvmStatic
    fun maxHeight(scope: BoxWithConstraintsScope): Float = scope.maxHeight.value

    /** A new interaction source stored in the current remember slot. */
    @JvmStatic
    fun interactionSource(composer: Composer): MutableInteractionSource =
        MutableInteractionSource().also { composer.updateRememberedValue(it) }

    /** The compact layout's text shadow: black at half alpha, 1 dp down, the blur in dp. */
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    @JvmStatic
    fun textShadow(blur: Float, composer: Composer): Shadow {
        val density = composer.consume(LocalDensity).density
        return Shadow(Color.Black.copy(alpha = 0.5f), Offset(0f, density), blur * density)
    }

    @JvmStatic
    @JvmName("style")
    fun style(color: Long, fontSize: TextUnit, weight: FontWeight?, family: FontFamily?, shadow: Shadow?, align: Int, lineHeight: TextUnit): TextStyle =
        TextStyle(Color(color.toULong()), fontSize, weight, fontFamily = family, shadow = shadow,
            textAlign = ComposeValues.textAlign(align) ?: TextAlign.Unspecified, lineHeight = lineHeight)

    @JvmStatic
    fun scaleIn(scale: Float, spec: FiniteAnimationSpec<Float>): EnterTransition = androidx.compose.animation.scaleIn(spec, scale)

    @JvmStatic
    fun scaleOut(spec: FiniteAnimationSpec<Float>, scale: Float): ExitTransition = androidx.compose.animation.scaleOut(spec, scale)

    /** The photo over the preview, cropped to the box. */
    @Composable
    @JvmStatic
    fun image(bitmap: ImageBitmap, modifier: Modifier, filter: ColorFilter?) =
        Image(bitmap, null, modifier, contentScale = ContentScale.Crop, colorFilter = filter)

    /**
     * A value running from [from] to [to] over [periodMs] and again (the shine's clock). Ticked by a delay
     * about 30 times a second, not by the frame clock: an endless frame loop never lets the host idle.
     */
    @Composable
    @JvmStatic
    fun clock(from: Float, to: Float, periodMs: Int): State<Float> {
        val value = remember { mutableFloatStateOf(from) }
        LaunchedEffect(Unit) {
            val start = System.nanoTime()
            while (true) {
                val t = ((System.nanoTime() - start) / 1_000_000L % periodMs).toFloat() / periodMs
                value.floatValue = from + (to - from) * t
                withContext(Dispatchers.Main) { delay(33) }
            }
        }
        return value
    }

    /** The countdown's change: the new number fades and scales in as the old one fades out. */
    @JvmField
    val countdownTransition: AnimatedContentTransitionScope<Int?>.() -> ContentTransform = {
        (fadeIn(tween(220)) + androidx.compose.animation.scaleIn(tween(220), 0.6f)) togetherWith fadeOut(tween(180))
    }

    /** The countdown's number, while there is one. */
    @JvmField
    val countdownContent: @Composable AnimatedContentScope.(Int?) -> Unit = { seconds ->
        if (seconds != null) CaptureAnimations.countdownNumber(seconds, 0, currentComposer, Modifier)
    }

    /** A bar on the screen's edge where the camera is, while the guest looks for it. */
    @Composable
    @JvmStatic
    fun edgeIndicator(edge: Edge) {
        val alignment = when (edge) {
            Edge.Top -> Alignment.TopCenter
            Edge.Bottom -> Alignment.BottomCenter
            Edge.Left -> Alignment.CenterStart
            Edge.Right -> Alignment.CenterEnd
        }
        val vertical = edge == Edge.Left || edge == Edge.Right
        Box(Modifier.fillMaxSize(), alignment) {
            Box(Modifier.size(if (vertical) 6.dp else 96.dp, if (vertical) 96.dp else 6.dp)
                .background(Color(ACCENT.toULong()), RoundedCornerShape(3.dp)))
        }
    }

    private val ACCENT get() = CaptureAnimations.accentColor
}

/** The screen's edge the camera is at. */
enum class Edge { Top, Bottom, Left, Right }

object CaptureIcons {
    /** The timer toggle's icon, built once (CaptureAnimations.timerToggle). */
    @JvmField var timer: ImageVector? = null

    @JvmStatic
    fun builder(name: String): ImageVector.Builder = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)

    @JvmStatic
    fun addPath(builder: ImageVector.Builder, nodes: List<PathNode>, fill: Brush) {
        builder.addPath(nodes, fill = fill)
    }

    @JvmStatic
    fun solid(color: Long): Brush = SolidColor(Color(color.toULong()))

    private fun vector(name: String, path: String): ImageVector =
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).addPath(addPathNodes(path), fill = SolidColor(Color.Black)).build()

    private val printIcon by lazy { vector("Rounded.Print", "M19,8H5c-1.66,0 -3,1.34 -3,3v6h4v4h12v-4h4v-6c0,-1.66 -1.34,-3 -3,-3zM16,19H8v-5h8v5zM18,3H6v4h12V3z") }
    private val retakeIcon by lazy { vector("Rounded.Refresh", "M17.65,6.35C16.2,4.9 14.21,4 12,4c-4.42,0 -7.99,3.58 -7.99,8s3.57,8 7.99,8c3.73,0 6.84,-2.55 7.73,-6h-2.08c-0.82,2.33 -3.04,4 -5.65,4 -3.31,0 -6,-2.69 -6,-6s2.69,-6 6,-6c1.66,0 3.14,0.69 4.22,1.78L13,11h7V4l-2.35,2.35z") }
    private val closeIcon by lazy { vector("Rounded.Close", "M19,6.41L17.59,5 12,10.59 6.41,5 5,6.41 10.59,12 5,17.59 6.41,19 12,13.41 17.59,19 19,17.59 13.41,12z") }

    @JvmStatic fun print(): ImageVector = printIcon
    @JvmStatic fun retake(): ImageVector = retakeIcon
    @JvmStatic fun close(): ImageVector = closeIcon
}

/**
 * The capture's draw and layer blocks: 1 the dim outside the photo square (side [value] dp), 2 a disabled
 * button's alpha, 3 the countdown's ring (its Animatable: 1 full, 0 gone), 4 the print button's shine (its
 * clock), 5 the shutter disc (its press scale), 6 a press scale, 7 the preview's scale, 8 the flash.
 */
class CaptureDraw(private val value: Any?, private val kind: Int) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    private fun number(): Float = when (value) {
        is Animatable<*, *> -> (value as Animatable<Float, AnimationVector1D>).value
        is State<*> -> (value.value as Number).toFloat()
        else -> (value as Number).toFloat()
    }

    override fun invoke(receiver: Any?) {
        when (kind) {
            2 -> (receiver as GraphicsLayerScope).alpha = if (value == true) 1f else 0.4f
            6, 7 -> (receiver as GraphicsLayerScope).apply { scaleX = number(); scaleY = number() }
            8 -> (receiver as GraphicsLayerScope).alpha = number()
            else -> (receiver as DrawScope).draw()
        }
    }

    private fun DrawScope.draw() {
        when (kind) {
            1 -> {
                val side = number() * density
                val top = (size.height - side) / 2f
                val left = (size.width - side) / 2f
                val dim = Color.Black.copy(alpha = 0.55f)
                drawRect(dim, Offset.Zero, Size(size.width, top))
                drawRect(dim, Offset(0f, top + side), Size(size.width, size.height - top - side))
                drawRect(dim, Offset(0f, top), Size(left, side))
                drawRect(dim, Offset(left + side, top), Size(size.width - left - side, side))
            }
            3 -> drawArc(Color.White, -90f, 360f * number(), false, style = Stroke(6.dp.toPx()))
            4 -> {
                val x = size.width * (number() - 0.8f)
                drawRect(Brush.linearGradient(listOf(Color.Transparent, Color.White.copy(alpha = 0.35f), Color.Transparent),
                    Offset(x, 0f), Offset(x + size.width * 0.4f, size.height)))
            }
            else -> {
                val scale = number()
                drawCircle(Color.White, size.minDimension / 2f, style = Stroke(4.dp.toPx()))
                drawCircle(Color.White, size.minDimension / 2f * 0.82f * scale)
            }
        }
    }
}

/** A node's description, as a tap finds it (the shutter, the timer, the countdown's number). */
class CaptureSemantics(private val label: String) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = label
    }
}

/**
 * The capture's effects: 3 the permission's answer (granted, or the error shown), 9 the display's rotation
 * followed while shown, 23 the camera bound to the screen's lifecycle (the bound flag), 25 the camera set up
 * once the permission is there (its error cleared, or asked for).
 */
class CaptureEffect(private val a: Any?, private val b: Any?, private val c: Any?, private val d: Any?, private val kind: Int) :
    Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        if (kind == 3) {
            val granted = arg as Boolean
            (a as MutableState<Any?>).value = granted
            if (!granted) (b as MutableState<Any?>?)?.value = Localization.current.cameraPermissionNeeded()
            return kotlin.Unit
        }
        val scope = arg as DisposableEffectScope
        return when (kind) {
            9 -> {
                val context = a as Context
                val rotation = b as MutableIntState
                val displays = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
                val listener = object : DisplayManager.DisplayListener {
                    override fun onDisplayAdded(displayId: Int) {}
                    override fun onDisplayRemoved(displayId: Int) {}
                    override fun onDisplayChanged(displayId: Int) {
                        rotation.intValue = CaptureAnimations.displayRotation(context)
                    }
                }
                displays.registerDisplayListener(listener, null)
                scope.onDispose { displays.unregisterDisplayListener(listener) }
            }
            23 -> {
                val bound = c as MutableState<Any?>
                bound.value = true
                scope.onDispose { bound.value = false }
            }
            else -> {
                val granted = (b as MutableState<Any?>).value == true
                if (granted) (c as MutableState<Any?>).value = null
                (d as MutableState<Any?>).value = granted
                scope.onDispose { }
            }
        }
    }
}

/** The capture's suspend tasks: 1 ask for the camera once if not granted, 17 the camera's target rotation, 25 the frame made into the receipt's picture. */
class CaptureTask(private val a: Any?, private val b: Any?, completion: Any?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (run as Function2<Any?, Any?, Any?>).invoke(scope, continuation)

    @Suppress("UNCHECKED_CAST")
    private val run: suspend CoroutineScope.() -> Unit = {
        when (kind) {
            1 -> if ((b as MutableState<Any?>).value != true) (a as ManagedActivityResultLauncher<String, Boolean>).launch(android.Manifest.permission.CAMERA)
            17 -> (a as CameraController).targetRotation = b as Int
            else -> {
                val picture = withContext(Dispatchers.Default) { MonoBitmaps.fromBitmap(a as Bitmap) }
                (b as MutableState<Any?>).value = picture
            }
        }
    }
}

/**
 * Before the photo: the timer toggle and the shutter. The shutter takes the frame at once, or with the timer
 * after 3, 2, 1 (the seconds' state, which the box shows big); either way the flash and the preview's spring run.
 */
class CaptureControls(
    private val scope: CoroutineScope, private val camera: CameraController, private val flashAlpha: Animatable<Float, AnimationVector1D>,
    private val previewScale: Animatable<Float, AnimationVector1D>, private val timer: MutableState<Any?>, private val bound: MutableState<Any?>,
    private val busy: MutableState<Any?>, private val seconds: MutableState<Any?>, private val image: MutableState<Any?>,
    private val setup: MutableState<Any?>, private val result: MutableState<Any?>, private val status: MutableState<Any?>,
    private val printed: MutableState<Any?>,
) : Function3<Any?, Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        val composer = currentComposer
        Row(horizontalArrangement = Arrangement.spacedBy(28.dp), verticalAlignment = Alignment.CenterVertically) {
            CaptureAnimations.timerToggle(timer.value == true, { timer.value = timer.value != true }, composer, 0)
            CaptureAnimations.shutterButton(bound.value == true && seconds.value == null, ::shoot, composer, 0)
            Box(Modifier.size(56.dp))
        }
    }

    private fun shoot() {
        scope.launch {
            if (timer.value == true) {
                for (n in 3 downTo 1) {
                    seconds.value = n
                    delay(1000)
                }
                seconds.value = null
            }
            CaptureAnimations.captureFrame(camera, scope, image, result, status, printed, flashAlpha, previewScale)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) =
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

/**
 * After the photo: retake (back to the preview) and print. Print hands the receipt's picture to the host
 * (onResult, a suspend call: the printer) with the busy flag up; then the status line says printed (accent) or
 * the error, the message flow gets the error, and onCapture hears the outcome.
 */
class CaptureResult(
    private val scope: CoroutineScope, private val hint: String?, private val onCapture: Function1<Any?, Any?>?,
    private val messages: MutableSharedFlow<String>, private val title: String, private val enabled: Boolean,
    private val onResult: Function2<Any?, Any?, Any?>, private val busy: MutableState<Any?>, private val image: MutableState<Any?>,
    private val result: MutableState<Any?>, private val status: MutableState<Any?>, private val printed: MutableState<Any?>,
) : Function3<Any?, Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        val composer = currentComposer
        Row(Modifier.size(400.dp, 64.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            CaptureAnimations.secondaryActionButton(busy.value != true, ::retake, composer, 0)
            CaptureAnimations.primaryActionButton(busy.value == true || result.value == null, ::print, composer, 0)
        }
    }

    private fun retake() {
        image.value = null
        result.value = null
        status.value = null
        printed.value = false
    }

    @Suppress("UNCHECKED_CAST")
    private fun print() {
        val picture = result.value ?: return
        if (busy.value == true || !enabled) return
        busy.value = true
        status.value = hint ?: title
        scope.launch {
            val failure = runCatching { (onResult as suspend (Any?) -> Any?).invoke(picture) }.exceptionOrNull()
            busy.value = false
            printed.value = failure == null
            status.value = if (failure == null) Localization.current.photoPrinted() else failure.message ?: failure.toString()
            if (failure != null) messages.tryEmit(status.value as String)
            onCapture?.invoke(failure == null)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) =
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

/** The capture's preview: the camera's preview view, in the box (taken off a box it was in before). */
class CapturePreview(private val camera: CameraController) : Function1<Context, android.view.View> {
    override fun invoke(context: Context): android.view.View =
        camera.previewView.also { (it.parent as? android.view.ViewGroup)?.removeView(it) }
}

/** The close button: the host's close, the camera's setup flag down. */
class CaptureClose(private val onClose: () -> Any?, private val setup: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        setup.value = false
        onClose()
    }
}
