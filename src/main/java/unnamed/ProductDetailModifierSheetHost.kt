/*
 * ProductDetailModifierSheetHostKt, missing from the tree (ProductDetailCloseAction names its close): the sheets the
 * catalog opens for a card, one a folder (0: the product's options, 1: its age gate); close(folders, index) closes one.
 */
package unnamed

import androidx.compose.runtime.MutableState

class ProductDetailFolders(@JvmField val sheets: List<MutableState<CatalogOverlay?>>)

fun close(folders: ProductDetailFolders, index: Int) {
    folders.sheets[index].value = null
}
