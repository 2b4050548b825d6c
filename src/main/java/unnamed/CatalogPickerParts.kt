/*
 * What the catalog's language dropdown and category chips (CatalogPickers) hold and run, written from their calls:
 * the dropdown's list (BodyContent), the chips' entries and measured segments, the pill's offset, the strip's
 * width and its scroll to the chosen chip; and the Compose calls Java cannot make by their mangled names
 * (PickerCalls: Popup, selectable, text measuring, density conversions, the colour scheme's surface, a shadow).
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope

/** A category chip's entry: the category it selects (its id and its name on the chip). */
class CategoryEntry(@JvmField val category: CatalogCategory)

/** The chips' layout in px: the strip's total width and each chip's segment. */
class IndicatorLayout(@JvmField val totalWidth: Int, @JvmField val segments: List<*>)

/** One chip's place on the strip, in px from its start. */
class IndicatorSegment(@JvmField val categoryId: Int, @JvmField val offset: Int, @JvmField val width: Int)

/** The pill's offset: the animated x of the chosen chip's segment. */
class IndicatorOffset(private val density: Density, private val offset: State<Float>, private val kind: Int) : (Density) -> IntOffset {
    override fun invoke(scope: Density) = IntOffset(offset.value.roundToInt(), 0)
}

/** The track's measured width, which the chips' layout fills. */
class DragValueLambda(private val width: MutableIntState, private val kind: Int) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        width.intValue = size.width
    }
}

/**
 * The effect for a chosen chip: the strip scrolls so that the chip is in its middle (at once the first time,
 * animated later), and from then on the pill slides.
 */
class OnTabSelectedCallback(
    private val scrollState: ScrollState, private val segment: IndicatorSegment, private val containerWidth: MutableIntState,
    private val selectedChanged: MutableState<Boolean>, completion: Any?, private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val target = (segment.offset + segment.width / 2 - containerWidth.intValue / 2).coerceIn(0, scrollState.maxValue)
        if (selectedChanged.value) scrollState.animateScrollTo(target) else scrollState.scrollTo(target)
        selectedChanged.value = true
    }
}

/** The dropdown's list: each language a row, the current one in bold; a tap closes the list and hands on its code. */
class BodyContent(
    private val borderWidth: Float, private val options: List<*>, private val selectedCode: String?, private val fallbackCode: String?,
    private val expanded: MutableState<Boolean>, private val onSelect: (Any?) -> Any?,
) : (Composer, Int) -> Unit {
    private val body: @Composable () -> Unit = {
        val palette = AppTheme.defaultShapes.current as ColorPalette
        val shape = RoundedCornerShape(16.dp)
        Column(Modifier.width(200.dp).border(borderWidth.dp, Color(palette.line.toULong()), shape).background(Color(palette.surface.toULong()), shape).padding(vertical = 6.dp)) {
            for (option in options) {
                option as CatalogLocale
                val current = option.code.equals(fallbackCode ?: selectedCode, ignoreCase = true)
                Text(option.label, Modifier.clickable {
                    expanded.value = false
                    onSelect(option.code)
                }.padding(horizontal = 16.dp, vertical = 10.dp), color = Color(palette.text.toULong()),
                    fontWeight = if (current) FontWeight.SemiBold else FontWeight.Normal)
            }
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        (body as ComposableLambda).invoke(composer, changed)
    }
}

object PickerCalls {
    @Composable
    @JvmStatic
    fun popup(alignment: Alignment, offset: Long, onDismissRequest: () -> Unit, properties: PopupProperties, content: @Composable () -> Unit) =
        Popup(alignment, IntOffset((offset shr 32).toInt(), offset.toInt()), onDismissRequest, properties, content)

    /** selectable(selected, interactionSource, indication, enabled, role, onClick); mask bit 3 keeps enabled's default. */
    @JvmStatic
    @JvmName("selectable")
    fun selectable(modifier: Modifier, selected: Boolean, interactionSource: MutableInteractionSource?, indication: androidx.compose.foundation.Indication?,
        enabled: Boolean, role: Role?, onClick: () -> Unit, mask: Int): Modifier =
        modifier.selectable(selected, interactionSource, indication, mask and 8 != 0 || enabled, role, onClick)

    /** The text's measured size, width in the high 32 bits and height in the low ones. */
    @JvmStatic
    fun measure(measurer: TextMeasurer, text: String, style: TextStyle): Long =
        measurer.measure(text, style).size.let { (it.width.toLong() shl 32) or (it.height.toLong() and 0xffffffffL) }

    @JvmStatic
    fun roundToPx(density: Density, dp: Float): Int = with(density) { dp.dp.roundToPx() }

    @JvmStatic
    fun toDp(density: Density, px: Int): Float = with(density) { px.toDp().value }

    @JvmStatic
    fun toDp(density: Density, px: Float): Float = with(density) { px.toDp().value }

    @Composable
    @JvmStatic
    @JvmName("surface")
    fun surface(): Color = MaterialTheme.colorScheme.surface

    /** Shadow(radius, color, offset); the offset is a DpOffset's packed value, mask the defaults of spread, alpha and blend mode. */
    @JvmStatic
    fun shadow(radius: Float, color: Long, offset: Long, mask: Int): Shadow =
        Shadow(radius.dp, Color(color.toULong()), offset = DpOffset(Float.fromBits((offset shr 32).toInt()).dp, Float.fromBits(offset.toInt()).dp))
}
