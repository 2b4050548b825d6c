/*
 * TextStyle.copy as the Java code calls it (its parameters are inline classes, so Java cannot call
 * it). The mask is Kotlin's default-argument mask over TextStyle.copy's parameters: a set bit keeps
 * the style's own value.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

object TextStyleCalls {
    /** style.copy(color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, textDecoration, textAlign). */
    @JvmStatic
    @JvmName("copy")
    fun copy(
        style: TextStyle,
        color: Color,
        fontSize: TextUnit,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: TextUnit,
        lineHeight: TextUnit,
        textDecoration: TextDecoration?,
        textAlign: TextAlign,
        mask: Int,
    ): TextStyle = style.copy(
        color = if (mask and (1 shl 0) != 0) style.color else color,
        fontSize = if (mask and (1 shl 1) != 0) style.fontSize else fontSize,
        fontWeight = if (mask and (1 shl 2) != 0) style.fontWeight else fontWeight,
        fontFamily = if (mask and (1 shl 5) != 0) style.fontFamily else fontFamily,
        letterSpacing = if (mask and (1 shl 7) != 0) style.letterSpacing else letterSpacing,
        textDecoration = if (mask and (1 shl 12) != 0) style.textDecoration else textDecoration,
        textAlign = if (mask and (1 shl 15) != 0) style.textAlign else textAlign,
        lineHeight = if (mask and (1 shl 17) != 0) style.lineHeight else lineHeight,
    )
}
