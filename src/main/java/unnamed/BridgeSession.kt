/*
 * BridgeSession serves every BridgeClient request through execute, which finds a bridge name, then
 * either a bridge credential from kioskChecker or the till secret, pairing with it when needed.
 * The name, bridge, till secret and pairing flag are cached in mutable fields shared by all
 * methods. Failures clear some of these fields so the next call resolves them again. Responses
 * that carry an order id are compared with the requested id through checkOrder. getTerminalStatus
 * turns status replies into ready, checking or offline results and updates TillFeatureState.
 */
package unnamed

import java.util.concurrent.CancellationException

class BridgeSession(
    val api: BridgeClient2,
    val bridgeNameSource: Delayer,
    val tillSecretSource: Delayer,
    val kioskChecker: KioskChecker,
) : BridgeClient {
    /**
     * Set only by verifyPairing; while true, execute skips pairing. Auth errors and unexpected
     * failures in execute reset it.
     */
    var paired = false
    var bridgeName: String? = null
    var tillSecret: String? = null
    /**
     * Cached bridge credential, cleared when a new name is fetched and on unknown-kiosk,
     * bad-signature or unexpected errors.
     */
    var bridge: Bridge? = null

    override suspend fun sendPayment(orderId: String, isCash: Boolean, amount: String) =
        execute { name, auth -> api.sendPayment(name, auth, orderId, isCash, amount) }

    override suspend fun requestBridge(orderId: String) =
        execute { name, auth -> api.requestBridge(name, auth, orderId) }

    override suspend fun authorizePayment(orderId: String, lines: List<Any>): Boolean =
        try {
            // Reads the name source directly instead of calling fetchBridgeName, so a missing name
            // gives false rather than the bridge_not_found exception.
            val name = bridgeName ?: bridgeNameSource.delay()?.also { bridgeName = it }
            if (name == null) {
                false
            } else {
                // Uses the bridge when one resolves, otherwise the cached or freshly fetched till
                // secret; no pairing is attempted on this path.
                val auth = fetchBridge(name) ?: TextValue(tillSecret ?: fetchTillSecret(false))
                api.postJournal(name, auth, orderId, lines, 9102)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation is not reported as a refusal.
            throw e
        } catch (e: Throwable) {
            // Any failure counts as a refused authorization.
            false
        }

    override suspend fun fetchKioskState() = execute { name, auth -> api.fetchKioskState(name, auth) }

    override suspend fun fetchOrderChecked(orderId: String): ParsedResponse {
        val response: ParsedResponse = execute { name, auth -> api.getOrder(name, auth, orderId) }
        checkOrder(response, orderId)
        return response
    }

    override suspend fun sendTicket(request: TillBridgeSaleRequest): ParsedResponse {
        val result: ParsedResponse = execute { name, auth -> api.sendTicket(name, auth, request) }
        checkOrder(result, request.orderId)
        return result
    }

    override suspend fun submitRequest(orderId: String, body: String) =
        execute { name, auth -> api.submitRequest(name, auth, orderId, body) }

    override suspend fun queryOrder(orderId: String, body: String): ParsedResponse {
        val result: ParsedResponse = execute { name, auth -> api.queryOrder(name, auth, orderId, body) }
        checkOrder(result, orderId)
        return result
    }

    override suspend fun submitForm(orderId: String, body: String) =
        execute { name, auth -> api.submitForm(name, auth, orderId, body) }

    override suspend fun fetchOrder(orderId: String): ParsedResponse? {
        // A null result means the order was not found and is returned without an order id check.
        val result: ParsedResponse? = execute { name, auth -> api.findOrder(name, auth, orderId) }
        if (result != null) {
            checkOrder(result, orderId)
            return result
        }
        return null
    }

    override suspend fun getTerminalStatus(): TipsQrStatus {
        try {
            val name = fetchBridgeName()
            val credential = fetchBridge(name)
            val status = if (credential != null) {
                api.getStatusV2(name, credential, 9102)
            } else {
                api.getStatus(name, 9102)
            }
            val features = status.features
            // True only when the status reports features and they are enabled; every other outcome
            // leaves or sets it false.
            TillFeatureState.enabled.value = features != null && features.enabled
            var register = status.register
            // Pairing is tried only on the till-secret path, when the status reports neither
            // pairing nor an online register. If pairing succeeds, the register is read again from
            // a plain getStatus call.
            if (credential == null && !status.paired && !(register != null && register.online)) {
                // Not paired yet: pair with the till secret and ask again.
                if (verifyPairing(name, fetchTillSecret(false))) {
                    register = api.getStatus(name, 9102).register
                }
            }
            // An online register wins over any reason. Unrecognised reasons become
            // TERMINAL_OFFLINE with the reason as message, or an empty message when there is no
            // register.
            if (register != null && register.online) return StatusReady
            if (register?.reason == "register_checking") return StatusChecking
            if (register?.reason == "register_not_answering") {
                return StatusOffline(OfflineReason.REGISTER_OFFLINE)
            }
            return StatusOffline(OfflineReason.TERMINAL_OFFLINE, message = register?.reason ?: "")
        } catch (e: CancellationException) {
            throw e
        } catch (e: BridgeUnavailableException) {
            // A missing till secret keeps the cached state, while any other exception drops the
            // name and bridge and disables features.
            return StatusOffline(OfflineReason.BRIDGE_OFFLINE)
        } catch (e: Exception) {
            bridgeName = null
            bridge = null
            TillFeatureState.enabled.value = false
            return StatusOffline(OfflineReason.BRIDGE_OFFLINE)
        }
    }

    suspend fun fetchBridge(name: String): Bridge? {
        // BridgeMissing is not cached, so each later call asks kioskChecker again until a bridge
        // is found.
        bridge?.let { return it }
        return when (val result = kioskChecker.resolveBridge(api, name)) {
            is BridgeFound -> result.bridge.also { bridge = it }
            BridgeMissing -> null
            BridgeUnverified -> throw BridgeException("bridge_not_verified", 0, null)
        }
    }

    suspend fun fetchBridgeName(): String {
        bridgeName?.let { return it }
        // Nothing is cached when the source yields null.
        val name = bridgeNameSource.delay() ?: throw BridgeException("bridge_not_found", 0, null)
        bridgeName = name
        // A new bridge name invalidates the cached bridge.
        bridge = null
        return name
    }

    suspend fun fetchTillSecret(force: Boolean): String {
        // force bypasses the cached secret. Every failure is wrapped in
        // BridgeUnavailableException, which execute and getTerminalStatus pass through without
        // clearing state.
        if (!force) tillSecret?.let { return it }
        try {
            val secret = tillSecretSource.delay() ?: throw IllegalStateException("no till bridge secret")
            tillSecret = secret
            return secret
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw BridgeUnavailableException("till bridge secret unavailable", e)
        }
    }

    suspend fun verifyPairing(name: String, code: String): Boolean {
        // The flag mirrors the latest pairing result, so a refused pairing also marks the session
        // unpaired.
        val ok = api.pair(name, code, 9102)
        paired = ok
        return ok
    }

    suspend fun <T> executeOn(call: suspend (BridgeAuth) -> T): T = execute { _, auth -> call(auth) }

    /**
     * Runs [call] with the bridge if one is known, otherwise with the till secret,
     * pairing first when needed and re-pairing once when the secret is rejected.
     */
    suspend fun <T> execute(call: suspend (String, BridgeAuth) -> T): T {
        try {
            val name = fetchBridgeName()
            val credential = fetchBridge(name)
            if (credential != null) {
                try {
                    return call(name, credential)
                } catch (error: BridgeException) {
                    // Errors on the bridge path are never retried. Clearing the bridge makes the
                    // next call resolve it again, and an unknown kiosk also forces a kiosk
                    // refresh.
                    if (error.status == 401 && error.detail == "unknown_kiosk") {
                        bridge = null
                        kioskChecker.refreshKiosk(true)
                    }
                    if (error.code == "bad_bridge_signature") {
                        bridge = null
                    }
                    throw error
                }
            }
            var secret = fetchTillSecret(false)
            // Example: unpaired, and the cached secret is refused. A forced fetch gets a new
            // secret and pairs again; a second refusal throws pairing 409 "refused".
            if (!paired && !verifyPairing(name, secret)) {
                secret = fetchTillSecret(true)
                if (!verifyPairing(name, secret)) {
                    throw BridgeException("pairing", 409, "refused")
                }
            }
            try {
                return call(name, TextValue(secret))
            } catch (error: BridgeException) {
                // Only auth errors get one retry. paired is reset first, so if the renewed pairing
                // fails, the next call pairs again.
                if (!error.isAuthError()) throw error
                paired = false
                val renewed = fetchTillSecret(true)
                if (!verifyPairing(name, renewed)) throw error
                return call(name, TextValue(renewed))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: BridgeException) {
            throw e
        } catch (e: BridgeUnavailableException) {
            throw e
        } catch (e: Throwable) {
            bridgeName = null
            bridge = null
            paired = false
            throw e
        }
    }

    companion object {
        fun checkOrder(response: ParsedResponse, expected: String) {
            val actual = response.orderId
            // An empty order id in the response is accepted. For example, "A1" against an expected
            // "A2" throws wrong_order 502 with detail "A1 != A2".
            if (actual.isNotEmpty() && actual != expected) {
                throw BridgeException("wrong_order", 502, "$actual != $expected")
            }
        }
    }
}
