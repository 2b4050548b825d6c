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
}
