/*
 * Runs one cart sync for the identity's company when invoked as a function.
 */
package unnamed

class ConfigRefreshStep internal constructor(
    private val service: CartSyncController,
    private val request: KioskIdentity,
) {
    internal suspend operator fun invoke() {
        service.syncCart(request.companyId)
    }
}
