/*
 * Sends one loyalty request for a page with the stored input: kind 0 goes by contact, 1 by code,
 * and any other value registers.
 */
package unnamed

internal class HostRequestContinuation(
    private val server: ServerHolder,
    private val input: String,
    private val kind: Int,
) {
    // kind selects which loyalty request is sent for the page.
    suspend fun invoke(page: Page): Any? = when (kind) {
        0 -> server.api.startGuestLoyaltyByContact(page.id, input)
        1 -> server.api.startGuestLoyaltyByCode(page.id, input)
        else -> server.api.registerLoyalty(page.id, input, "ru-2026-10-28")
    }
}
