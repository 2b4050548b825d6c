/*
 * Sends one sale-related request to the bridge client on port 9102, chosen by kind and always
 * carrying the stored reference. Kind 0 fetches the sale, 1 marks it not charged and 2 refunds it.
 */
package unnamed

class SaleRequestSender(
    private val handshake: BridgeHandshake,
    private val reference: String,
    private val kind: Int,
) : suspend (String, Auth) -> Any? {
    override suspend fun invoke(value: String, token: Auth): Any? {
        val client = handshake.client
        val port = 9102
        return when (kind) {
            0 -> client.getSale(value, token, reference, port)
            1 -> {
                val body = NotChargedBody(reference, 3, "")
                val defaultTimeout = 30_000L
                // Bodies are encoded to JSON text with the client's own json instance before
                // sending.
                client.sendCommand(value, port, "/sale/not-charged", token, client.json.encodeToString(NotChargedBody.serializer(), body), defaultTimeout)
            }
            2 -> {
                val body = RefundRequest(reference)
                val defaultTimeout = 30_000L
                client.sendCommand(value, port, "/sale/refund", token, client.json.encodeToString(RefundRequest.serializer(), body), defaultTimeout)
            }
            else -> {
                val body = RefundRequest(reference)
                val extendedTimeout = 60_000L
                client.sendCommand(value, port, "/sale/slip", token, client.json.encodeToString(RefundRequest.serializer(), body), extendedTimeout)
            }
        }
    }
}
