package unnamed

/**
 * Kind 0 requests pairing status and any other kind cancels pairing. Each entry in params is added
 * to the request.
 */
class PairingRequest(
    private val client: ApiClient,
    private val params: Map<String, String>,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        when (kind) {
            0 -> {
                val transport = client.transport as TransportClient
                val url = ApiClient.urlFor(client, "/kiosk/pairing/status")
                val builder = RequestBuilder()
                SharedUtils.copyUrl(builder.url, url)
                client.prepare(builder, null, null)
                for (entry in params.entries) {
                    PlatformUtils.addParam(builder, entry.key, entry.value)
                }

                builder.setMethod(RequestMethod.statusMethod)
                val call = TaggedHolder(builder, transport)
                return call.execute()
            }
            else -> {
                val transport = client.transport as TransportClient
                val url = ApiClient.urlFor(client, "/kiosk/pairing/cancel")
                val builder = RequestBuilder()
                builder.setMethod(RequestMethod.cancelMethod)
                SharedUtils.copyUrl(builder.url, url)
                client.prepare(builder, null, null)
                for (entry in params.entries) {
                    PlatformUtils.addParam(builder, entry.key, entry.value)
                }

                // Setting the method again after prepare and the params makes the cancel method
                // the one in effect at execute.
                builder.setMethod(RequestMethod.cancelMethod)
                val call = TaggedHolder(builder, transport)
                return call.execute()
            }
        }
    }
}
