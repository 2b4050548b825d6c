/*
 * Vector icons as the Java code builds them (ui-graphics' ImageVector.Builder and SolidColor take
 * inline-class parameters, so Java cannot call them), and the icons it builds once and keeps.
 * The builder mask is Kotlin's default-argument mask over the Builder's parameters (the callers
 * keep the default tint blend mode).
 */
package unnamed

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

object VectorIcons {
    /** Rounded.DevicesOther, built on first use. */
    @JvmField
    var devicesOther: ImageVector? = null

    /** Rounded.Lock, built on first use. */
    @JvmField
    var lock: ImageVector? = null

    /** The checkout pickers' icons (Rounded.ShoppingBag, Restaurant, PhoneIphone, QrCode, PointOfSale), built on first use. */
    @JvmField
    var shoppingBag: ImageVector? = null

    @JvmField
    var restaurant: ImageVector? = null

    @JvmField
    var phoneIphone: ImageVector? = null

    @JvmField
    var qrCode: ImageVector? = null

    @JvmField
    var pointOfSale: ImageVector? = null

    /** The language dropdown's icons (Rounded.Language, Rounded.KeyboardArrowDown), built on first use. */
    @JvmField
    var language: ImageVector? = null

    @JvmField
    var keyboardArrowDown: ImageVector? = null

    private val creditCardIcon by lazy {
        ImageVector.Builder("Rounded.CreditCard", 24.dp, 24.dp, 24f, 24f).addPath(
            addPathNodes("M20,4H4c-1.11,0 -1.99,0.89 -1.99,2L2,18c0,1.11 0.89,2 2,2h16c1.11,0 2,-0.89 2,-2V6c0,-1.11 -0.89,-2 -2,-2zM19,18H5c-0.55,0 -1,-0.45 -1,-1v-5h16v5c0,0.55 -0.45,1 -1,1zM20,8H4V6h16v2z"),
            fill = SolidColor(Color.Black)
        ).build()
    }

    /** The payment picker's card icon. */
    @JvmStatic
    fun creditCard(): ImageVector = creditCardIcon

    @JvmStatic
    fun builder(
        name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
        tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
    ): ImageVector.Builder = ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        if (mask and (1 shl 5) != 0) Color.Unspecified else Color(tintColor.toULong()),
        BlendMode.SrcIn.also { require(mask and (1 shl 6) != 0) { "tint blend mode $tintBlendMode" } },
        if (mask and (1 shl 7) != 0) false else autoMirror,
    )

    @JvmStatic
    fun solid(color: Long): Brush = SolidColor(Color(color.toULong()))

    /** A filled path as material icons add it (fill and stroke alpha 1), cap and join by ordinal. */
    @JvmStatic
    fun addPath(
        builder: ImageVector.Builder, nodes: List<PathNode>, fill: Brush?, stroke: Brush?, strokeLineWidth: Float,
        cap: Int, join: Int, miter: Float,
    ): ImageVector.Builder = builder.addPath(
        nodes, fill = fill, stroke = stroke, strokeLineWidth = strokeLineWidth,
        strokeLineCap = listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap],
        strokeLineJoin = listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel)[join],
        strokeLineMiter = miter,
    )
}
