/*
 * What the mascot's card (PhotoCardKt.PhotoSection, its face drawing ShadowDrawer and
 * ArtworkRenderer) calls: the host's mascot state (ThemeState, ThemeLocals), the card's sizes
 * (PhotoDimens), its effects and gestures (the frame loop, show/hide, the host's callbacks, taps on
 * the glow, the body and the bubble), the tap lights (ShakeAnimation) and their shader layer
 * (ShaderCompositor, a plain placeholder effect: the shader's source is not in the tree), restart
 * blocks, and PhotoCardCalls: the Compose calls Java cannot make by their mangled names.
 */
package unnamed

import android.graphics.RuntimeShader
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.delay
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

/** The host's hold on its mascot: the card registers its controller here; active asks it to offer the photo. */
class ThemeState {
    @JvmField val activeState: MutableState<Boolean> = mutableStateOf(false)
    @JvmField var controller: MascotController? = null
}

object ThemeLocals {
    @JvmField val localThemeState = staticCompositionLocalOf { ThemeState() }
}

/** The card's sizes in dp (the bubble's width, the body's sink when hidden, the glow) and its text's in sp. */
object PhotoDimens {
    @JvmField val photoSize = 136f
    @JvmField val photoOffsetY = 220f
    @JvmField val glowOffsetY = 24f
    @JvmField val cardHeight = 386f
    @JvmField val glowExtent = 48f
    @JvmField val captionHeight = 320f
    @JvmField val cameraButtonHeight = 52f
    @JvmField val cameraBottomPadding = 20f
    @JvmField val fontSize = 16f
    @JvmField val lineHeight = 22f
    @JvmField val letterSpacing = 0f
}

/** The last four taps on the body, as the shader's lights: their place in the image and when they came (ns). */
class ShakeAnimation {
    @JvmField val positionX = FloatArray(4)
    @JvmField val positionY = FloatArray(4)
    @JvmField val uniforms = FloatArray(12)
    private val times = LongArray(4) { Long.MIN_VALUE }
    private var next = 0

    fun tap(x: Float, y: Float, now: Long) {
        positionX[next] = x
        positionY[next] = y
        times[next] = now
        next = (next + 1) % 4
    }

    /** 1 at the tap, fading to 0 over 1.2 s; negative when idle. */
    fun strengthAt(index: Int, now: Long): Float {
        if (times[index] == Long.MIN_VALUE) return -1f
        val t = (now - times[index]) / 1e9f
        return if (t < 0f || t > 1.2f) -1f else 1f - t / 1.2f
    }
}

/** The body's shader layer (API 33+): a light around each live tap. A plain placeholder for the missing shader. */
class ShaderCompositor {
    @JvmField val shader = RuntimeShader(
        """
        uniform shader image;
        uniform float width;
        uniform float time;
        uniform float3 tap0; uniform float3 tap1; uniform float3 tap2; uniform float3 tap3;
        float light(float3 t, float2 p) { return t.z > 0.0 ? t.z * 0.35 * (1.0 - smoothstep(0.0, width * 0.3, distance(p, t.xy))) : 0.0; }
        half4 main(float2 p) {
            half4 c = image.eval(p);
            float l = light(tap0, p) + light(tap1, p) + light(tap2, p) + light(tap3, p) + 0.0 * time;
            return half4(min(c.rgb + half3(l) * c.a, half3(1.0)), c.a);
        }
        """.trimIndent())
}

object RuntimeShaderCompat {
    @JvmStatic fun setWidth(shader: RuntimeShader, width: Float) = shader.setFloatUniform("width", width)
    @JvmStatic fun setTime(shader: RuntimeShader, time: Float) = shader.setFloatUniform("time", time)
    @JvmStatic fun createEffect(shader: RuntimeShader): android.graphics.RenderEffect =
        android.graphics.RenderEffect.createRuntimeShaderEffect(shader, "image")
}

/** Effects of the card, each on its controller: 29 the clock's tick, a frame's time about 30 times a second. */
class ScopedAction(private val controller: MascotController, completion: Any?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (run as Function2<Any?, Any?, Any?>).invoke(scope, continuation)

    private val run: suspend CoroutineScope.() -> Unit = {
        while (true) {
            withFrameNanos { controller.clock.set(it) }
            delay(33)
        }
    }
}

/** Registers the card's controller with the host's state while the card is composed. */
class ThemeEffectLambda(private val themeState: ThemeState, private val controller: MascotController, completion: Any?, kind: Int) :
    Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        themeState.controller = controller
        return object : DisposableEffectResult {
            override fun dispose() {
                if (themeState.controller === controller) themeState.controller = null
            }
        }
    }
}

/** When the card leaves, the mascot is dismissed (its timer stops). */
class DismissEffectLambda(private val controller: MascotController, completion: Any?, kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (run as Function2<Any?, Any?, Any?>).invoke(scope, continuation)

    private val run: suspend CoroutineScope.() -> Unit = {
        try {
            awaitCancellation()
        } finally {
            controller.dismiss()
        }
    }
}

/** The host's visible flag: shown (with the greeting) or hidden. */
class VisibilityEffectLambda(private val visible: Boolean, private val themeState: ThemeState, private val controller: MascotController,
    completion: Any?, kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (run as Function2<Any?, Any?, Any?>).invoke(scope, continuation)

    private val run: suspend CoroutineScope.() -> Unit = {
        if (visible) controller.show(null) else controller.hide()
    }
}

/**
 * Keyed effects of the card: 10 the host's active flag (the photo offer starts or ends), 11 the photo
 * action gone (the offer ends), 12 the visibility handed to the host's callback.
 */
class ValueLambda(private val first: Any?, private val second: Any?, completion: Any?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (run as Function2<Any?, Any?, Any?>).invoke(scope, continuation)

    @Suppress("UNCHECKED_CAST")
    private val run: suspend CoroutineScope.() -> Unit = {
        when (kind) {
            10 -> {
                val controller = second as MascotController
                if ((first as ThemeState).activeState.value) controller.showSpecial() else controller.stopSpeaking()
            }
            11 -> if (first == null) (second as MascotController).stopSpeaking()
            else -> {
                val controller = first as MascotController
                ((second as State<Any?>).value as (Any?) -> Any?).invoke(controller.isVisible())
            }
        }
    }
}

/**
 * Taps: on the glow around the body (a visible mascot is dismissed, a hidden one comes back; the host's
 * callback hears it), or on the body (the tap is a light of the shader layer, at its place in the image).
 */
class PhotoTapLambda private constructor(private val controller: MascotController, private val held: MutableState<Boolean>?,
    private val onTap: State<*>?, private val image: ImageBitmap?, private val lights: ShakeAnimation?) : PointerInputEventHandler {
    constructor(controller: MascotController, held: MutableState<Boolean>, onTap: State<*>) : this(controller, held, onTap, null, null)
    constructor(image: ImageBitmap, lights: ShakeAnimation, controller: MascotController) : this(controller, null, null, image, lights)

    @Suppress("UNCHECKED_CAST")
    override suspend fun PointerInputScope.invoke() = detectTapGestures { at ->
        if (lights != null) {
            lights.tap(at.x / size.width * image!!.width, at.y / size.height * image.height, controller.clock.now())
        } else if (controller.isVisible()) {
            held!!.value = true
            controller.dismiss()
            (onTap!!.value as (Any?) -> Any?).invoke(false)
        } else {
            held!!.value = false
            controller.onTap()
            (onTap!!.value as (Any?) -> Any?).invoke(true)
        }
    }
}

/** A tap on the bubble (0) or on the body (1) is the mascot's tap. */
class MascotTapHandler(private val controller: MascotController, private val kind: Int) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() = detectTapGestures { controller.onTap() }
}

/** Drawings and layers that follow the body: 0 the glow's ground light (it fades as the body sinks), 1 the body's tap box (it sinks with it). */
class OffsetLambda(private val controller: MascotController, private val offset: Float, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(receiver: Any?) {
        val sink = (controller.squashAnim.value as Float)
        if (kind == 0) {
            val scope = receiver as DrawScope
            val center = Offset(scope.size.width / 2f, scope.size.height - offset)
            scope.drawCircle(Brush.radialGradient(listOf(Color.White.copy(alpha = 0.5f * (1f - sink)), Color.Transparent), center, scope.size.width / 3f),
                scope.size.width / 3f, center)
        } else {
            (receiver as androidx.compose.ui.graphics.GraphicsLayerScope).translationY = sink * offset
        }
    }
}

/** Compose calls of the card and its drawings that Java cannot make by name (inline-class parameters, Kotlin-only forms). */
object PhotoCardCalls {
    /** The camera icon, built once. */
    @JvmField var photoCamera: ImageVector? = null

    /** The layer's pivot (CartItemAnimation's bubble pops from its lower middle). */
    @JvmStatic fun transformOrigin(layer: androidx.compose.ui.graphics.GraphicsLayerScope, pivotX: Float, pivotY: Float) {
        layer.transformOrigin = androidx.compose.ui.graphics.TransformOrigin(pivotX, pivotY)
    }

    @JvmStatic fun toPx(density: Density, dp: Float): Float = dp * density.density

    @JvmStatic @JvmName("background")
    fun background(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    @JvmStatic fun rounded(size: Float): Shape = RoundedCornerShape(size.dp)

    @JvmStatic fun pill(): Shape = RoundedCornerShape(50)

    @JvmStatic @JvmName("stop")
    fun stop(position: Float, color: Color): Pair<Float, Color> = position to color

    @JvmStatic fun verticalGradient(stops: Array<Pair<Float, Color>>): Brush = Brush.verticalGradient(*stops)

    @JvmStatic @JvmName("textStyle")
    fun textStyle(fontSize: Float, weight: FontWeight, family: FontFamily, letterSpacing: Float, lineHeight: Float): TextStyle =
        TextStyle(fontSize = fontSize.sp, fontWeight = weight, fontFamily = family, letterSpacing = letterSpacing.sp, lineHeight = lineHeight.sp)

    @JvmStatic fun vector(name: String, nodes: List<PathNode>, fill: Long): ImageVector =
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).addPath(nodes, fill = SolidColor(Color(fill.toULong()))).build()

    @JvmStatic @JvmName("colors") fun colors(first: Color, second: Color): List<Color> = listOf(first, second)

    @JvmStatic @JvmName("toArgb") fun toArgb(color: Color): Int = color.toArgb()

    @JvmStatic fun offset(x: Float, y: Float): Long = Offset(x, y).packedValue

    @JvmStatic fun plus(a: Long, b: Long): Long = offset(x(a) + x(b), y(a) + y(b))

    @JvmStatic fun minus(a: Long, b: Long): Long = offset(x(a) - x(b), y(a) - y(b))

    private fun x(packed: Long) = Float.fromBits((packed shr 32).toInt())

    private fun y(packed: Long) = Float.fromBits(packed.toInt())

    @JvmStatic fun size(scope: DrawScope): Long = scope.size.packedValue

    @JvmStatic fun save(scope: DrawScope) = scope.drawContext.canvas.save()

    @JvmStatic fun restore(scope: DrawScope) = scope.drawContext.canvas.restore()

    @JvmStatic fun scale(scope: DrawScope, sx: Float, sy: Float, pivot: Long) = scope.drawContext.transform.scale(sx, sy, Offset(x(pivot), y(pivot)))

    @JvmStatic fun rotate(scope: DrawScope, degrees: Float, pivot: Long) = scope.drawContext.transform.rotate(degrees, Offset(x(pivot), y(pivot)))

    @JvmStatic fun translate(scope: DrawScope, dx: Float, dy: Float) = scope.drawContext.transform.translate(dx, dy)

    @JvmStatic @JvmName("radialGradientStops")
    fun radialGradientStops(stops: Array<Pair<Float, Color>>, center: Long, radius: Float): Brush =
        Brush.radialGradient(*stops, center = Offset(x(center), y(center)), radius = radius)

    @JvmStatic @JvmName("radialGradientColors")
    fun radialGradientColors(colors: List<Color>, center: Long, radius: Float): Brush =
        Brush.radialGradient(colors, Offset(x(center), y(center)), radius)

    @JvmStatic fun drawCircleBrush(scope: DrawScope, brush: Brush, radius: Float, center: Long) =
        scope.drawCircle(brush, radius, Offset(x(center), y(center)))

    @JvmStatic @JvmName("drawCircle")
    fun drawCircle(scope: DrawScope, color: Color, radius: Float, center: Long) = scope.drawCircle(color, radius, Offset(x(center), y(center)))

    @JvmStatic @JvmName("drawOval")
    fun drawOval(scope: DrawScope, color: Color, topLeft: Long, size: Long) =
        scope.drawOval(color, Offset(x(topLeft), y(topLeft)), Size(x(size), y(size)))

    /** A path filled, or stroked with a width and round or butt caps (strokeWidth 0: filled). */
    @JvmStatic @JvmName("drawPath")
    fun drawPath(scope: DrawScope, path: Path, color: Color, alpha: Float, strokeWidth: Float, roundCap: Boolean) = scope.drawPath(
        path, color, if (alpha == 0f) 1f else alpha,
        if (strokeWidth > 0f) Stroke(strokeWidth, cap = if (roundCap) StrokeCap.Round else StrokeCap.Butt) else androidx.compose.ui.graphics.drawscope.Fill)

    @JvmStatic fun drawImage(scope: DrawScope, image: ImageBitmap) = scope.drawImage(image)

    @JvmStatic fun drawImageRect(scope: DrawScope, image: ImageBitmap, width: Int, height: Int) =
        scope.drawImage(image, dstSize = IntSize(width, height))

    @JvmStatic fun record(layer: GraphicsLayer, scope: DrawScope, layoutDirection: LayoutDirection, side: Int, block: Function1<DrawScope, Unit>) =
        layer.record(scope, layoutDirection, IntSize(side, side), block)
}

/** A photo loaded for its path (PhotoCardKt.loadPhoto's state). */
class RenderedResult(@JvmField val path: String, @JvmField val bitmap: ImageBitmap)

/** loadPhoto's load: the path's image through the app's Coil loader (its memory cache), into the state; a failure leaves it empty. */
class LoadPhotoLambda(private val path: String?, private val loader: coil3.ImageLoader, private val context: android.content.Context,
    private val state: MutableState<RenderedResult?>, completion: Any?) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (run as Function2<Any?, Any?, Any?>).invoke(scope, continuation)

    private val run: suspend CoroutineScope.() -> Unit = {
        if (path != null && state.value?.path != path) {
            val key = KioskImages.requestKey(path, "large")
            val result = loader.execute(KioskImages.buildRequest(context, key, 0, androidx.compose.ui.layout.ContentScale.Fit, KioskImages.cachedKey(loader, key)))
            result.image?.let { state.value = RenderedResult(path, ImageConversions.toBitmap(it, context, 0)) }
        }
    }
}
