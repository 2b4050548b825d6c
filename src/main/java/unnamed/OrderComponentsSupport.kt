/*
 * What OrderComponents (the order number and done screen) calls that the tree does not hold: the done
 * screen's picture (OrderImages), the QR of the order's code (CodePainters), the number's shrink-to-fit
 * callback (TextLayoutLambda), the summary card's content (SummaryContentLambda), and the Compose values
 * whose Kotlin factories Java cannot call by name (OrderLayouts).
 */
package unnamed

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.SingletonImageLoader
import coil3.request.SuccessResult
import coil3.toBitmap

object OrderLayouts {
    @JvmField val BLACK: Long = Color.Black.value.toLong()
    @JvmField val WHITE: Long = Color.White.value.toLong()

    /** A colour from its ARGB value. */
    @JvmStatic
    fun argb(argb: Long): Long = Color(argb.toInt()).value.toLong()

    /** A size in sp (the unit type argument is the sp type's bits). */
    @JvmStatic
    @JvmName("sp")
    fun sp(value: Float, type: Long): TextUnit = value.sp

    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    @JvmStatic
    fun blur(modifier: Modifier, radius: Float, shape: Shape): Modifier = modifier.blur(radius.dp, BlurredEdgeTreatment(shape))

    @JvmStatic
    fun wrapSize(modifier: Modifier): Modifier = modifier.wrapContentSize()

    /** A text style with only a shadow (blur radius, colour, offset packed as two floats). */
    @JvmStatic
    fun shadowStyle(blur: Float, color: Long, offset: Long): TextStyle =
        TextStyle(shadow = Shadow(Color(color.toULong()), Offset(Float.fromBits((offset ushr 32).toInt()), Float.fromBits(offset.toInt())), blur))
}

object OrderImages {
    /** The done screen's picture from the server; none set: the app's own "order_done" picture, else the success icon. */
    @JvmField val imageUrl = compositionLocalOf<String?> { null }

    /** The app's drawable of that name, or null when it has none. */
    @SuppressLint("DiscouragedApi")
    @Composable
    @JvmStatic
    fun painterFor(name: String): Painter? {
        val context = LocalContext.current
        val id = remember(name) { context.resources.getIdentifier(name, "drawable", context.packageName) }
        return if (id != 0) painterResource(id) else null
    }

    /** The picture at the URL once loaded by the kiosk's image loader; null until then and when it fails. */
    @Composable
    @JvmStatic
    fun remotePainter(url: String): Painter? {
        val context = LocalContext.current
        var bitmap by remember(url) { mutableStateOf<ImageBitmap?>(null) }
        LaunchedEffect(url) {
            val request = KioskImages.buildRequest(context, KioskImages.requestKey(url, null), 0, ContentScale.Fit, null)
            val result = SingletonImageLoader.get(context).execute(request)
            if (result is SuccessResult) bitmap = result.image.toBitmap().asImageBitmap()
        }
        return bitmap?.let { remember(it) { BitmapPainter(it) } }
    }
}

object CodePainters {
    /** The code as a QR (black modules on the label's white). */
    @Composable
    @JvmStatic
    fun rememberCodePainter(code: String): Painter = remember(code) { QrPainter(QrMatrix.encode(code)) }
}

class QrPainter(private val qr: QrMatrix) : Painter() {
    override val intrinsicSize: Size get() = Size.Unspecified

    override fun DrawScope.onDraw() {
        val cell = minOf(size.width, size.height) / qr.size
        for (y in 0 until qr.size) for (x in 0 until qr.size) {
            if (qr.modules[y][x]) drawRect(Color.Black, Offset(x * cell, y * cell), Size(cell, cell))
        }
    }
}

/**
 * ScaledText's layout callback: while the text overflows its line, the remembered scale shrinks (a tenth
 * at a time, not below [minScale]), so a long number still fits.
 */
class TextLayoutLambda(@JvmField val minScale: Float, @JvmField val kind: Int, @JvmField val scale: MutableFloatState) : (TextLayoutResult) -> Unit {
    override fun invoke(result: TextLayoutResult) {
        if (result.hasVisualOverflow && scale.floatValue > minScale) scale.floatValue = maxOf(minScale, scale.floatValue * 0.9f)
    }
}

/**
 * OrderSummaryCard's content: the number with its status (OrderDetailsSection, compact below 720 dp of
 * height), then the footer's text and the footer slot, centred in the card.
 */
class SummaryContentLambda(
    val amount: String?, val amountFallback: String, val currency: String?, val statusLabel: String?, val caption: String?,
    val showNotice: Boolean, val onClick: () -> Unit, val footerText: String?, val footer: ComposableLambda?,
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {
    private val content: @Composable BoxWithConstraintsScope.() -> Unit = {
        val compact = maxHeight < 720.dp
        Column(Modifier.fillMaxSize().padding(32.dp), Arrangement.spacedBy(24.dp, Alignment.CenterVertically), Alignment.CenterHorizontally) {
            OrderComponents.OrderDetailsSection(amount, amountFallback, currency, statusLabel, caption, showNotice, compact, onClick, currentComposer, 0)
            footerText?.let { MaterialCalls.text(it, color = Color((AppTheme.defaultShapes.current as ColorPalette).text2.toULong())) }
            footer?.invoke(currentComposer, 0)
        }
    }

    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }
}
