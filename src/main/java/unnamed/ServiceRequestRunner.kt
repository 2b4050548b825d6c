/*
 * Picks one loyalty API call by mode, passing only the request's deviceId: 0 guest state, 1 spend,
 * 2 cart, and any other mode verify.
 */
package unnamed

public class ServiceRequestRunner(
    private val mode: Int,
    private val client: KioskLoyaltyManager,
) {
    public suspend fun run(request: DeviceInfo): Any? =
        when (mode) {
            0 -> client.api.getGuestLoyaltyState(request.deviceId)
            1 -> client.api.spendLoyalty(request.deviceId)
            2 -> client.api.getCartLoyalty(request.deviceId)
            else -> client.api.verifyLoyalty(request.deviceId)
        }
}
