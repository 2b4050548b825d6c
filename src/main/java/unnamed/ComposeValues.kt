/*
 * Compose value classes as the Java code makes them (TextAlign, Role, Color.copy, dp shapes, paddings and
 * borders, button colours, a remembered int state): Java holds them as ints, longs and floats, and their Kotlin
 * factories have mangled names.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

object ComposeValues {
    /** The boxed TextAlign of a packed value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
    @JvmStatic
    @JvmName("textAlign")
    fun textAlign(value: Int): TextAlign? = TextAlign.values().getOrNull(value - 1)

    /** The boxed Role of a packed value (0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, ...). */
    @JvmStatic
    @JvmName("role")
    fun role(value: Int): Role? = ROLES.getOrNull(value)

    @JvmStatic
    @JvmName("withAlpha")
    fun withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)

    /** A rounded-corner shape of the given radius in dp. */
    @JvmStatic
    fun rounded(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

    @JvmStatic
    fun padding(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun border(width: Float, brush: Brush): BorderStroke = BorderStroke(width.dp, brush)

    /** A button's default colours with the four given (ButtonDefaults.buttonColors(...) of a scheme). */
    @JvmStatic
    @JvmName("buttonColors")
    fun buttonColors(colors: ButtonColors, container: Color, content: Color, disabledContainer: Color,
        disabledContent: Color): ButtonColors = colors.copy(container, content, disabledContainer, disabledContent)

    /** A new int state stored in the current remember slot (the tail of remember { mutableIntStateOf(value) }). */
    @JvmStatic
    fun intState(value: Int, composer: Composer): MutableIntState =
        mutableIntStateOf(value).also { composer.updateRememberedValue(it) }

    private val ROLES = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image,
        Role.DropdownList, Role.ValuePicker, Role.Carousel)
}
