/*
 * The demo view model's order-building members (moved out of KioskDemoViewModel.kt, which is in the
 * build): they name the tree's missing CartBuilder, PageKind, Product, ProductLink and a product
 * order with setProduct/applyRequest (TableOrder here is the QuickResto table order), and nothing
 * calls them; kept out of the build.
 */
package unnamed

import java.util.ArrayList

/**
 * Passes only product entries with a positive productId as products, along with the whole
 * list; currency falls back to RUB when there is no session.
 */
fun KioskDemoViewModel.cartLines(): List<*> {
    val catalog = (state.value as KioskDemoUiState).catalog
    val list = cartItems()
    val lineItem = currentLineItem()
    val currency: String = lineItem?.currency ?: "RUB"
    val products = ArrayList<Any?>()
    val iterator = list.iterator()
    while (iterator.hasNext()) {
        val element = iterator.next()
        val entry = element as KioskDemoCartLine
        if (Strings2.equal(entry.kind, "product") && entry.productId > 0) {
            products.add(element)
        }
    }
    return CartBuilder.build(catalog, PageKind.CART, currency, products, list)
}

/**
 * Returns null unless a session, a catalog and a product at index i all exist. With a
 * candidate, the candidate's group is searched for a link whose id equals the candidate
 * option's id, whose kind is product and whose target is this product; the first such link is
 * preselected.
 */
fun KioskDemoViewModel.buildOrder(i: Int, request: KioskDemoCartLine?, candidate: UpsaleCandidate?): TableOrder? {
    val value = this.state.value as KioskDemoUiState
    val session = value.session
    if (session != null) {
        val catalog = value.catalog
        if (catalog != null) {
            val product = catalog.productIndex().get(i) as Product?
            if (product != null) {
                val group: Product? = if (candidate != null) catalog.find(candidate.groupId) else null
                val links: Iterable<*>? = group?.links
                val link: ProductLink?
                if (candidate != null && group != null && links != null) {
                    val iterator = links.iterator()
                    var found: Any?
                    while (true) {
                        // Running out of links leaves found null, so the order gets no link.
                        if (!iterator.hasNext()) {
                            found = null
                            break
                        }
                        found = iterator.next()
                        val candidateLink = found as ProductLink
                        if (candidateLink.id != candidate.option.id || !candidateLink.kind.value.equals("product")) {
                            continue
                        }
                        val targetId = candidateLink.targetId
                        val productId = product.id
                        if (targetId != null && targetId == productId) {
                            break
                        }
                    }
                    link = found as ProductLink?
                } else {
                    link = null
                }
                val store = session.catalog
                val order = TableOrder(store.id, store.currencyCode)
                order.setProduct(product, catalog)
                if (link != null) {
                    order.selectedLink = link
                    order.pendingLink = null
                }
                // Applied after the product and link are set.
                if (request != null) {
                    order.applyRequest(request)
                }
                return order
            }
        }
    }
    return null
}

