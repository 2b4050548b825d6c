/*
 * Colour helpers as the Java code calls them on packed colour longs (ui-graphics' Color is an
 * inline class, so Java cannot call its equals and toString).
 */
package unnamed

import androidx.compose.ui.graphics.Color

object ColorUtilsKt {
    @JvmStatic
    fun colorEquals(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())

    @JvmStatic
    fun colorToString(color: Long): String = Color(color.toULong()).toString()

    /** The screensaver's dark base (behind and under the slides) and its light contrast (texts, badge). */
    @JvmField
    val baseColor: Long = Color(0xFF101010).value.toLong()

    @JvmField
    val contrastColor: Long = Color.White.value.toLong()

    /** The colour with that alpha (Color.copy). */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
