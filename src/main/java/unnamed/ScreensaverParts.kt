/*
 * The pieces ScreensaverScreenKt names that the tree lacks: its content lambda (slides under the title,
 * the kiosk's subtitle and the hint), the slide effect and slide content, the hint animation, the
 * semantics and offset lambdas, its restart blocks, the mappers moved out of ValueMapper (kinds 18-20),
 * and ScreensaverCalls, the Compose calls Java cannot make by name (inline-class parameters).
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/** The avatar badge's picture (subtitleSection, screensaverLabel): an image URL, empty for none. */
class ScreensaverAvatar(@JvmField val imageUrl: String)

/** Where the slides' object keys are served: the config's media base URL (Routes provides it). */
val LocalMediaBaseUrl = staticCompositionLocalOf { "" }

/**
 * The screensaver's content: the slides, and over them at the bottom the title, the kiosk's subtitle
 * (when it has a name) and the hint. A tap slides the texts up out of view and then wakes the kiosk
 * through onClick (startHintAnimation).
 */
class ScreensaverContent(
    private val density: Density, private val valueSource: Animatable<Float, AnimationVector1D>, private val config: KioskSettings?,
    private val reduceMotion: Boolean, private val onClickState: MutableState<Any?>, private val scope: CoroutineScope,
    private val environment: WindowInfo, private val animatingState: MutableState<Boolean>, private val finishedState: MutableState<Boolean>,
    private val slides: List<KioskScreensaverMedia>, private val primaryText: String, private val motionScale: Float,
    private val secondaryText: String?, private val avatar: ScreensaverAvatar?,
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {
    private val body: @Composable BoxWithConstraintsScope.() -> Unit = {
        val extent = with(density) { maxHeight.toPx() }
        ScreensaverScreenKt.crossfadeSlides(slides, primaryText, reduceMotion, Modifier.fillMaxSize(), currentComposer, 0)
        Column(
            Modifier.fillMaxSize()
                .pointerInput(extent) {
                    detectTapGestures {
                        ScreensaverScreenKt.startHintAnimation(reduceMotion, extent, this@ScreensaverContent.density, scope, animatingState, finishedState,
                            onClickState, valueSource, 0f)
                    }
                }
                .offset { IntOffset(0, (valueSource.value * motionScale).roundToInt()) }
                .padding(bottom = 48.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.Bottom),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            @Suppress("UNCHECKED_CAST")
            (TwoArgAction(primaryText, 0, 2) as (Composer, Int) -> Unit).invoke(currentComposer, 0)
            if (!secondaryText.isNullOrBlank()) ScreensaverScreenKt.subtitleSection(secondaryText, avatar, Modifier, currentComposer, 0)
            ScreensaverScreenKt.screensaverHint(reduceMotion, Modifier, currentComposer, 0)
        }
    }

    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        (body as ComposableLambda).invoke(scope, composer, changed)
    }
}

/** The tap's run: the texts move to start (out of view), then onClick; a false answer brings them back to target. */
class HintAnimation(
    private val valueSource: Animatable<Float, AnimationVector1D>, private val start: Float, private val target: Float,
    private val callbackState: MutableState<Any?>, private val runningState: MutableState<Boolean>, private val scope: CoroutineScope,
    private val reduceMotion: Boolean, completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        valueSource.animateTo(start)
        @Suppress("UNCHECKED_CAST")
        if (!(callbackState.value as () -> Boolean)()) {
            valueSource.snapTo(target)
            runningState.value = false
        }
    }
}

/** Kind 15: the screensaver's click for accessibility and semantic taps, the latest onClick. */
class StateLambda(@JvmField val state: State<Any?>, @JvmField val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        @Suppress("UNCHECKED_CAST")
        receiver.onClick(null) { (state.value as () -> Boolean)() }
    }
}

/** Kind 2: the hint's lift, 0..1, as an upward offset of up to 6 dp. */
class FloatLambda(@JvmField val value: Float, @JvmField val kind: Int) : (Density) -> IntOffset {
    override fun invoke(density: Density) = IntOffset(0, -(value * 6f * density.density).roundToInt())
}

/**
 * The slide effect (relaunched for each index): with more than one slide, an image stays its duration and a
 * video until its player reports the end (slideState set to the index), then the next slide comes, round.
 */
class SlideAdvancer(
    private val slides: List<KioskScreensaverMedia>, private val reduceMotion: Boolean, private val index: MutableIntState,
    private val slideState: MutableState<Any?>, completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (slides.size <= 1) return
        val current = index.intValue % slides.size
        val item = slides[current]
        slideState.value = null
        if (item.mediaType == MediaKind.VIDEO) {
            snapshotFlow { slideState.value }.first { it == current }
        } else {
            delay(item.durationMillis.toLong())
        }
        index.intValue = (current + 1) % slides.size
    }
}

/** One slide of the crossfade: its picture from the media host, or its video on a cached player. */
class SlideContent(
    private val slides: List<KioskScreensaverMedia>, private val caption: String, private val reduceMotion: Boolean,
    private val index: MutableIntState, private val slideState: MutableState<Any?>,
) : (Int, Composer, Int) -> Unit {
    private val body: @Composable (Int) -> Unit = { page ->
        val item = slides[page % slides.size]
        val url = LocalMediaBaseUrl.current.trimEnd('/') + "/" + item.picture.objectKey
        if (item.mediaType == MediaKind.VIDEO) {
            video(url, page)
        } else {
            KioskComponents.drawImageCta(url, caption, Modifier.fillMaxSize(), null, ContentScale.Crop, false,
                ColorValue(ColorUtilsKt.baseColor), null, currentComposer, 0, 128)
        }
    }

    /** A PlayerView on the URL's player (VideoCacheManager's pool); its end marks the slide done. */
    @Composable
    private fun video(url: String, page: Int) {
        val context = LocalContext.current
        val holder = remember(url) {
            VideoCacheManager.players.getOrPut(url) {
                val builder = ExoPlayer.Builder(context)
                VideoCacheManager.cache?.let { builder.setMediaSourceFactory(DefaultMediaSourceFactory(it)) }
                val player = builder.build()
                player.setMediaItem(MediaItem.fromUri(url))
                player.prepare()
                ExoPlayerHolder(url, player, true)
            } as ExoPlayerHolder
        }
        val viewHolder = remember(holder) { PlayerViewHolder(holder) }
        DisposableEffect(viewHolder) {
            viewHolder.isReady = true
            viewHolder.visible = slides.size == 1
            viewHolder.listener = { slideState.value = page }
            holder.listeners.add(viewHolder)
            onDispose {
                viewHolder.isReady = false
                holder.listeners.remove(viewHolder)
                VideoCacheManager.updateActivePlayer(holder)
            }
        }
        AndroidView({ PlayerView(it).also { view -> viewHolder.attachPlayerView(view) } }, Modifier.fillMaxSize())
    }

    override fun invoke(page: Int, composer: Composer, changed: Int) {
        (body as ComposableLambda).invoke(page, composer, changed)
    }
}

/** Kinds 18-20 of ValueMapper (moved): a slide's key, the hint's chevron, a word's initial. */
class ScreensaverMappers(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when (kind) {
        // mediaId, durationMillis and the picture's object key joined by ':'
        18 -> (o as KioskScreensaverMedia).let { "" + it.mediaId + ':' + it.durationMillis + ':' + it.picture.objectKey }
        19 -> {
            val scope = o as DrawScope
            val stroke = scope.density * 4.4f
            val inset = stroke / 2f
            // Every point is inset by half the stroke width so the stroke stays inside the bounds.
            val path = Path().apply {
                moveTo(inset, scope.size.height - inset)
                lineTo(scope.size.width / 2f, inset)
                lineTo(scope.size.width - inset, scope.size.height - inset)
            }
            scope.drawPath(path, Color(ColorUtilsKt.withAlpha(0.72f, ColorUtilsKt.contrastColor).toULong()),
                style = Stroke(stroke, cap = StrokeCap.Round, join = StrokeJoin.Round))
        }
        else -> (o as String).first().toString()
    }
}

class ScreensaverRestart(
    val slides: List<*>, val primaryText: String, val secondaryText: String?, val avatar: ScreensaverAvatar?, val reduceMotion: Boolean,
    val config: KioskSettings?, val onClick: () -> Boolean, val modifier: Modifier, val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = ScreensaverScreenKt.screensaverScreen(slides, primaryText, secondaryText, avatar,
        reduceMotion, config, onClick, modifier, composer, changed or 1)
}

class CrossfadeRestart(val slides: List<*>, val caption: String, val reduceMotion: Boolean, val modifier: Modifier, val changed: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        ScreensaverScreenKt.crossfadeSlides(slides, caption, reduceMotion, modifier, composer, changed or 1)
}

class HintRestart(val reduceMotion: Boolean, val modifier: Modifier, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        ScreensaverScreenKt.screensaverHint(reduceMotion, modifier, composer, changed or 1)
}

class SubtitleRestart(val name: String?, val avatar: ScreensaverAvatar?, val modifier: Modifier, val changed: Int, val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        ScreensaverScreenKt.subtitleSection(name, avatar, modifier, composer, changed or 1)
}

class LabelRestart(val name: String?, val avatar: ScreensaverAvatar?, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = ScreensaverScreenKt.screensaverLabel(name, avatar, composer, changed or 1)
}

object ScreensaverCalls {
    /** The boxed Offset of a packed one. */
    @JvmStatic
    @JvmName("offset")
    fun offset(value: Offset): Offset? = value

    /** Shadow(color, offset, blurRadius); mask bit 1 keeps the offset's default. */
    @JvmStatic
    @JvmName("shadow")
    fun shadow(color: Color, blurRadius: Float, mask: Int): Shadow = Shadow(color = color, blurRadius = blurRadius)

    /**
     * TextStyle(color, fontSize, fontWeight, fontFamily, letterSpacing, shadow, textAlign, lineHeight) with its
     * constructor's default mask: bit 5 fontFamily, 7 letterSpacing, 13 shadow, 15 textAlign, 17 lineHeight.
     */
    @JvmStatic
    @JvmName("textStyle")
    fun textStyle(color: Color, fontSize: TextUnit, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: TextUnit, shadow: Shadow?,
        textAlign: Int, lineHeight: TextUnit, mask: Int): TextStyle {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        return TextStyle(
            color = color, fontSize = fontSize, fontWeight = fontWeight,
            fontFamily = if (given(5)) fontFamily else null,
            letterSpacing = if (given(7)) letterSpacing else TextUnit.Unspecified,
            shadow = if (given(13)) shadow else null,
            textAlign = (if (given(15)) ComposeValues.textAlign(textAlign) else null) ?: androidx.compose.ui.text.style.TextAlign.Unspecified,
            lineHeight = if (given(17)) lineHeight else TextUnit.Unspecified,
        )
    }

    @JvmStatic
    @JvmName("autoSize")
    fun autoSize(min: TextUnit, max: TextUnit, step: TextUnit): TextAutoSize = TextAutoSize.StepBased(min, max, step)

    @JvmStatic
    @JvmName("background")
    fun background(modifier: Modifier, color: Color, shape: Shape): Modifier =
        modifier.background(color, shape)

    @JvmStatic
    fun infiniteRepeatable(animation: DurationBasedAnimationSpec<Float>, repeatMode: RepeatMode): InfiniteRepeatableSpec<Float> =
        androidx.compose.animation.core.infiniteRepeatable(animation, repeatMode)

    @JvmStatic
    fun spacedBy(space: Float): Arrangement.Vertical = Arrangement.spacedBy(space.dp)

    /** dropShadow(shape, Shadow(radius, color, offset)); mask: the Shadow's defaults (spread, alpha, blend mode). */
    @JvmStatic
    @JvmName("dropShadow")
    fun dropShadow(modifier: Modifier, shape: Shape, radius: Float, color: Color, offset: Long, mask: Int): Modifier =
        modifier.dropShadow(shape, androidx.compose.ui.graphics.shadow.Shadow(radius = radius.dp, color = color,
            offset = DpOffset(Float.fromBits((offset shr 32).toInt()).dp, Float.fromBits(offset.toInt()).dp)))
}

/** TwoArgAction's labels (kinds 0 and 1): a text in the theme's title style, and a secondary one in its body style. */
object LabelComposables {
    @Composable
    @JvmStatic
    fun primaryLabel(text: String) = Text(text, style = MaterialTheme.typography.titleMedium)

    @Composable
    @JvmStatic
    fun secondaryLabel(text: String) = Text(text, style = MaterialTheme.typography.bodyMedium)
}
