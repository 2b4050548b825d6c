/*
 * Sends one sale command for a fixed order and account through the bridge client. Mode 0 sends a
 * cancel body to /sale/cancel; any other mode sends a charged body to /sale/charged.
 */
package unnamed

public class SalePostRequest(
    private val mode: Int,
    private val context: BridgeHandshake,
    private val orderId: String,
    private val accountId: String,
) : suspend (String, Auth) -> Any? {
    override suspend fun invoke(sessionId: String, body: Auth): Any? {
        val bridge = context.client
        return when (mode) {
            // The cancel body puts code 3 between the order and account ids, while the charged
            // body leaves its third field null.
            0 -> bridge.sendCommand(sessionId, 9102, "/sale/cancel", body, bridge.json.encodeToString(CancelBody.serializer(), CancelBody(orderId, 3, accountId)), 20000L)
            else -> bridge.sendCommand(sessionId, 9102, "/sale/charged", body, bridge.json.encodeToString(ChargedBody.Companion.serializer(), ChargedBody(orderId, accountId, null)), 30000L)
        }
    }
}
