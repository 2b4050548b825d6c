/*
 * Text as the Java code calls it: foundation's BasicText, and the TextStyle it is given (both have
 * inline-class parameters, so Java cannot call them). Each mask is Kotlin's default-argument mask
 * over the real parameter list: a set bit keeps that parameter's default.
 */
package unnamed

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

object RuntimeOps {
    @Composable
    @JvmStatic
    @JvmName("text")
    fun text(
        text: String,
        modifier: Modifier = Modifier,
        style: TextStyle = TextStyle.Default,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        overflow: TextOverflow = TextOverflow.Clip,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        color: ColorProducer? = null,
    ) = BasicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, color)

    /** TextStyle(color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight). */
    @JvmStatic
    @JvmName("textStyle")
    fun textStyle(
        color: Color,
        fontSize: TextUnit,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: TextUnit,
        textDecoration: TextDecoration?,
        textAlign: TextAlign,
        lineHeight: TextUnit,
        mask: Int,
    ): TextStyle = TextStyle(
        color = if (mask and (1 shl 0) != 0) Color.Unspecified else color,
        fontSize = if (mask and (1 shl 1) != 0) TextUnit.Unspecified else fontSize,
        fontWeight = if (mask and (1 shl 2) != 0) null else fontWeight,
        fontFamily = if (mask and (1 shl 5) != 0) null else fontFamily,
        letterSpacing = if (mask and (1 shl 7) != 0) TextUnit.Unspecified else letterSpacing,
        textDecoration = if (mask and (1 shl 12) != 0) null else textDecoration,
        textAlign = if (mask and (1 shl 15) != 0) TextAlign.Unspecified else textAlign,
        lineHeight = if (mask and (1 shl 17) != 0) TextUnit.Unspecified else lineHeight,
    )
}
