/*
 * Builds an upsell result for the kiosk's current owner after a product is added. It first
 * requires a ready owner, a session id equal to sessionId and a realtime revision equal to
 * revision. It then resolves a table-slot token, loads the cart snapshot, maps its items to
 * products and ranks them. After each of the two later suspending steps it repeats the owner,
 * session and revision checks and returns null if any differ, so a result is built only for the
 * state it started from.
 */
package unnamed

internal class KioskOwnerResumeFlow(
  private val runtime: KioskSession,
  private val sessionId: Long,
  private val revision: Long,
  private val source: CartItem,
) {
  suspend fun run(): OwnerTelemetrySummary? {
    val realtime = runtime.realtime
    val trigger = UpsellTrigger.AFTER_PRODUCT_ADD
    val owner = realtime.ownership.state.value.owner
    if (owner == null || !realtime.ownership.state.value.ready) return null
    val expectedSession = realtime.ownership.state.value.sessionId
    if (expectedSession == null || expectedSession != sessionId) return null
    if (realtime.revision.value != revision) return null
    // A null token ends the flow with null before any cart is loaded.
    val token = runtime.sessionService.resolveTableSlot(sessionId, revision, source) ?: return null
    val snapshot = runtime.cartStore.loadCartSnapshot(owner.id, token)
    // The owner, session or revision may have changed while the cart was loading
    if (realtime.ownership.state.value.owner != owner) return null
    val currentSession = realtime.ownership.state.value.sessionId
    if (currentSession == null || currentSession != sessionId || realtime.revision.value != revision) return null
    // A missing snapshot gives an empty product list, which is still ranked and turned into a
    // result.
    val products = (snapshot?.items ?: emptyList()).map { item ->
      UpsellProduct(
        item.id,
        item.productId,
        item.title,
        item.quantity,
        item.unitPrice,
        trigger,
        item.totalPrice,
        item.imageUrl,
        item.categoryId,
        item.modifiers,
        item.note,
        item.currency,
        item.available,
      )
    }
    val ranked = runtime.recommendations.rank(owner.id, revision, products)
    // The owner, session or revision may have changed while ranking
    if (realtime.ownership.state.value.owner != owner) return null
    val rankedSession = realtime.ownership.state.value.sessionId
    if (rankedSession == null || rankedSession != sessionId || realtime.revision.value != revision) return null
    // The summary pairs the token with upsell state built from the current menu id, locale and
    // ranked products.
    return OwnerTelemetrySummary(
      token,
      buildUpsellState(runtime.catalogState.value.menuId, trigger, token, runtime.currentLocale(), ranked),
    )
  }
}
