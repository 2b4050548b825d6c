/*
 * Builds one of three status requests from host and port, chosen by kind. Kind 0 sends "{}" to
 * /setup with 25000L, kind 1 sends an empty body to /v2/status with 5000L, and other kinds make a
 * /status request. The three-argument constructor sets kind 2 and no auth.
 */
package unnamed

class ServerStatusCall(
    private val client: BridgeClient,
    private val host: String,
    private val port: Int,
    private val auth: Auth?,
    private val kind: Int,
) : suspend () -> Any? {

    constructor(client: BridgeClient, host: String, port: Int) : this(client, host, port, null, 2)

    override suspend fun invoke(): Any? = when (kind) {
        // The casts throw if auth is null for kind 0 or not a KeyPairAuth for kind 1.
        0 -> statusV1(auth as Auth)
        1 -> statusV2(auth as KeyPairAuth)
        else -> statusDetail()
    }

    suspend fun statusV1(auth: Auth): Any? {
        val body = hr6.T("{}")
        return client.m(
            dd2.c, host, port, "/setup", body, auth, 25000L, d21.a
        )
    }

    suspend fun statusV2(auth: KeyPairAuth): Any? {
        val body = ByteArray(0)
        return client.m(
            dd2.b, host, port, "/v2/status", body, auth, 5000L, d21.a
        )
    }

    suspend fun statusDetail(): d15 {
        val request = ud2()
        gd7.b(request.a, "http://$host:$port/status")
        val timeout = se2()
        timeout.c(3000L)
        request.b(timeout)
        request.c(dd2.b)
        val response = ne1(request, client.httpClient).G()
        val statusCode = response.f().R
        val bytes = wr0.q(response, nm0.a)
        // Pairs the status code with the body bytes read through wr0.q.
        return d15(statusCode, bytes)
    }
}
