/*
 * What ProductBadges (the upsale card and its badge) calls and the tree lacks, written from its calls: the product's
 * image (its preview picture's URL), the plain placeholder drawn where that URL is blank, and the effect that reports
 * the card shown.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/** The picture a product's card shows. */
class ProductImage(@JvmField val url: String?)

object ProductImages {
    @JvmStatic
    fun forProduct(product: CatalogProduct): ProductImage = ProductImage(product.previewPicture?.get("url")?.jsonPrimitive?.contentOrNull)
}

object SharedUtils {
    /** A plain box in the image's background colour (missing art). */
    @Composable
    @JvmStatic
    fun imagePlaceholder(modifier: Modifier, color: ColorValue? = null) {
        Box(modifier.background(color?.let { Color(it.value.toULong()) } ?: Color.LightGray))
    }
}

/** The card's effect, keyed by its offer: once shown, onShown (the offer's impression). */
class UpsaleShownEffect(@JvmField val onShown: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = onShown()
}
