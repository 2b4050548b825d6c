/*
 * drawImageCta's image loading on the real Coil 3 (its ImageLoader, ImageRequest and memory cache): the request
 * key, the memory-cache key, the request of an attempt, the image state the card composes (AsyncPainter, loaded
 * by LayoutSupport.image) and the state callbacks and retry effect that move the card's attempt counters.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.Extras
import coil3.Image
import coil3.ImageLoader
import coil3.memory.MemoryCache
import coil3.request.ImageRequest
import coil3.request.ImageResult
import coil3.request.SuccessResult
import coil3.size.Scale
import coil3.toBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** What identifies a card image: its URL and the server's cache token (a new token loads it again). */
data class ImageRequestKey(val url: String, val cacheToken: String?)

object KioskImages {
    @JvmStatic
    fun requestKey(url: String, cacheToken: String?) = ImageRequestKey(url, cacheToken)

    /** The memory-cache key the card's requests are stored under; null when the loader keeps no memory cache. */
    @JvmStatic
    fun cachedKey(loader: ImageLoader, key: ImageRequestKey): MemoryCache.Key? =
        if (loader.memoryCache == null) null else MemoryCache.Key(key.url + "#" + key.cacheToken.orEmpty())

    /** The attempt a request carries: requests of two attempts differ, so a retry after a failure loads again. */
    private val attemptKey = Extras.Key(0)

    /** A fresh request for each attempt (a retry after a failure loads again). */
    @JvmStatic
    fun buildRequest(context: Context, key: ImageRequestKey, attempt: Int, contentScale: ContentScale, cacheKey: MemoryCache.Key?): ImageRequest =
        ImageRequest.Builder(context)
            .data(key.url)
            .memoryCacheKey(cacheKey)
            .scale(if (contentScale == ContentScale.Fit || contentScale == ContentScale.Inside) Scale.FIT else Scale.FILL)
            .apply { extras[attemptKey] = attempt }
            .build()
}

object ImageConversions {
    @JvmStatic
    fun toBitmap(image: Image, context: Context, mask: Int): ImageBitmap = image.toBitmap().asImageBitmap()
}

/** The image a card composes: its request and the loader that runs it. */
class AsyncPainter(@JvmField val request: ImageRequest, @JvmField val loader: ImageLoader)

object ContentScales {
    /** The default transform of a load's result: the result itself. */
    @JvmField
    val fit: (ImageResult) -> ImageResult = { it }
}

object LayoutSupport {
    @JvmStatic
    fun withHoldGesture(modifier: Modifier, gesture: HoldGesture): Modifier = modifier.pointerInput(gesture.action, gesture)

    /** Runs the request once per request object, reports the (transformed) result and draws a loaded image. */
    @Composable
    @JvmStatic
    fun image(
        state: AsyncPainter, contentDescription: String?, modifier: Modifier = Modifier, transform: (ImageResult) -> ImageResult,
        onState: ((ImageResult) -> Unit)?, alignment: Alignment, contentScale: ContentScale,
    ) {
        var loaded by remember(state.request) { mutableStateOf<ImageBitmap?>(null) }
        LaunchedEffect(state.request) {
            val result = transform(state.loader.execute(state.request))
            onState?.invoke(result)
            if (result is SuccessResult) loaded = result.image.toBitmap().asImageBitmap()
        }
        val bitmap = loaded
        if (bitmap != null) Image(bitmap, contentDescription, modifier, alignment, contentScale) else Box(modifier)
    }
}

object Placeholders {
    @Composable
    @JvmStatic
    fun loadingPlaceholder(modifier: Modifier) = Box(modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator(Modifier.size(24.dp), color = Color.Gray, strokeWidth = 2.dp)
    }
}

/** The card's state callback (kind 4): a success or a failure goes to its handler. */
class ImageStateCallbacks(
    @JvmField val onSuccess: ((ImageResult) -> Unit)?, @JvmField val onError: ((ImageResult) -> Unit)?, @JvmField val kind: Int,
) : (ImageResult) -> Unit {
    override fun invoke(result: ImageResult) {
        if (result is SuccessResult) onSuccess?.invoke(result) else onError?.invoke(result)
    }
}

/** The current attempt loaded (kind 18). */
class LoadSuccessHandler(
    @JvmField val failedAttempt: MutableIntState, @JvmField val attempt: MutableIntState, @JvmField val loadedAttempt: MutableIntState,
    @JvmField val kind: Int,
) : (ImageResult) -> Unit {
    override fun invoke(result: ImageResult) {
        loadedAttempt.intValue = attempt.intValue
    }
}

/** The current attempt failed (kind 2). */
class LoadErrorHandler(@JvmField val kind: Int, @JvmField val failedAttempt: MutableIntState, @JvmField val attempt: MutableIntState) :
    (ImageResult) -> Unit {
    override fun invoke(result: ImageResult) {
        failedAttempt.intValue = attempt.intValue
    }
}

/** After a failed attempt, waits (1, 2, 4 s) and starts the next one; three retries at most. */
class RetryEffect(@JvmField val failedAttempt: MutableIntState, @JvmField val attempt: MutableIntState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val failed = failedAttempt.intValue
        if (failed < 0 || failed != attempt.intValue || failed >= 3) return
        delay(1000L shl failed)
        attempt.intValue = failed + 1
    }
}

object BitmapImages {
    /** foundation's Image of a bitmap (its JVM name is mangled: filter quality), the default quality. */
    @Composable
    @JvmStatic
    fun image(
        bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier = Modifier, alignment: Alignment? = Alignment.Center,
        contentScale: ContentScale, alpha: Float = 1f, colorFilter: ColorFilter? = null,
    ) = Image(bitmap, contentDescription, modifier, alignment ?: Alignment.Center, contentScale, alpha, colorFilter)
}
