package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The cart's upsale offers (the session's `offers`, the checkout coordinator's cart synchronizer):
 * loaded per placement for the cart the server holds (POST /kiosk/cart/upsale-offers), kept for that
 * cart and dropped when it is forgotten or another cart takes its place; and the total an order of a
 * synced cart is placed with.
 */
class OfferRepository(private val api: ServerApi, private val cart: CartSyncController, val scope: CoroutineScope) {
    private val offers = MutableStateFlow<Map<UpsalePlacement, List<UpsaleOffer>>>(emptyMap())
    /** The offers loaded for the current cart, by placement. */
    val state: StateFlow<Map<UpsalePlacement, List<UpsaleOffer>>> = offers.asStateFlow()
    private var cartId: String? = null

    /** Loads the placement's offers for the current cart; none while no cart is held. */
    suspend fun load(placement: UpsalePlacement): List<UpsaleOffer> {
        val context = cart.currentContext() ?: return emptyList()
        val loaded = api.getUpsaleOffers(placement)
        if (context.cartId != cartId) {
            cartId = context.cartId
            offers.value = emptyMap()
        }
        offers.update { it + (placement to loaded) }
        return loaded
    }

    /** Drops the offers of that cart (any cart's when null). */
    fun forgetCart(cartSessionId: String?) {
        if (cartSessionId == null || cartSessionId == cartId) {
            cartId = null
            offers.value = emptyMap()
        }
    }

    /** The synced cart's total in minor units, as the server last priced it (0 when no cart holds it). */
    fun totalOf(reference: KioskCartReference): Long =
        cart.cartStore.carts.value.values.firstOrNull { it.cartId == reference.cartSessionId }?.totalAmountMinor ?: 0L
}
