package unnamed

import java.util.concurrent.CancellationException

/**
 * Client for the till bridge: resolves the bridge, pairs with it and runs requests against it.
 *
 * Requests are signed with the verified bridge key when one is known; otherwise the shared secret
 * is used, pairing first if this run has not paired yet.
 */
class BridgeHandshake {

    /** Verified bridge key, dropped whenever the bridge changes or a request fails. */
    var cachedAuth: KeyPairAuth? = null
    var bridgePairedThisRun: Boolean = false
    lateinit var client: BridgeClient
    lateinit var urlProvider: BridgeUrlProvider
    lateinit var secretProvider: BridgeUrlProvider
    lateinit var sdk: KioskBridgeRepository
    var cachedBridgeName: String? = null

    /** Shared secret, cached once fetched. */
    var cachedSecret: String? = null

    constructor(
        client: BridgeClient,
        urlProvider: BridgeUrlProvider,
        secretProvider: BridgeUrlProvider,
        sdk: KioskBridgeRepository,
    ) {
        this.client = client
        this.urlProvider = urlProvider
        this.secretProvider = secretProvider
        this.sdk = sdk
    }

    /** Bridge name from the provider, cached until a request fails. */
    suspend fun getBridgeName(): String {
        cachedBridgeName?.let { return it }
        val name = urlProvider.get() ?: throw TillBridgeException("bridge_not_found", 0, null)
        cachedBridgeName = name
        // A freshly fetched name may be a different bridge, so any key verified for the previous
        // one is dropped.
        cachedAuth = null
        return name
    }

    /** Shared secret from the provider; [forceRefresh] skips the cached value. */
    suspend fun getSecret(forceRefresh: Boolean): String {
        if (!forceRefresh) cachedSecret?.let { return it }
        val secret = try {
            secretProvider.get() ?: throw IllegalStateException("no till bridge secret")
        } catch (e: CancellationException) {
            // Cancellation is rethrown unwrapped so coroutine cancellation is not reported as a
            // missing secret.
            throw e
        } catch (t: Throwable) {
            throw TillSecretException("till bridge secret unavailable", t)
        }
        cachedSecret = secret
        return secret
    }

    /**
     * Resolves the bridge and runs [block] with the verified bridge key, or else with the shared
     * secret after pairing. A pairing rejection on the shared-secret path re-pairs with a fresh
     * secret and retries once; unexpected failures drop the cached bridge, key and pairing.
     */
    suspend fun <T> runWithRetry(
        block: suspend (bridgeName: String, auth: Auth) -> T,
    ): T {
        try {
            val bridgeName = getBridgeName()

            // Verified bridge key: sign, no pairing.
            resolveBridgeAuth(bridgeName)?.let { sigAuth ->
                try {
                    return block(bridgeName, sigAuth)
                } catch (e: TillBridgeException) {
                    // The bridge does not know this kiosk's key: drop it and force the device key
                    // to be registered again.
                    if (e.statusCode == 401 && e.detail == "unknown_kiosk") {
                        cachedAuth = null
                        sdk.registerDeviceKey(true)
                    }
                    // Drop the cached key on a bad signature so the next call resolves it again.
                    if (e.errorCode == "bad_bridge_signature") cachedAuth = null
                    // A failure on the signed path is rethrown and never falls back to the shared
                    // secret.
                    throw e
                }
            }

            // Shared-secret fallback: pair once per run, retrying the pairing with a fresh secret.
            var secret = getSecret(false)
            // Pairing runs only when this run has not paired yet. A refusal is retried once with a
            // freshly fetched secret, then reported as a 409.
            if (!bridgePairedThisRun && !confirmPairing(bridgeName, secret)) {
                secret = getSecret(true)
                if (!confirmPairing(bridgeName, secret)) {
                    throw TillBridgeException("pairing", 409, "refused")
                }
            }
            return try {
                block(bridgeName, SharedKeyAuth(secret))
            } catch (e: TillBridgeException) {
                // Only pairing errors get one re-pair and retry. If re-pairing is refused, the
                // original error is rethrown.
                if (!e.isPairingError()) throw e
                bridgePairedThisRun = false
                val recoverySecret = getSecret(true)
                if (!confirmPairing(bridgeName, recoverySecret)) throw e
                block(bridgeName, SharedKeyAuth(recoverySecret))
            }
        } catch (e: CancellationException) {
            // Cancellation, bridge and secret errors pass through with the caches kept. Any other
            // failure also drops the bridge name, key and pairing flag.
            throw e
        } catch (e: TillBridgeException) {
            throw e
        } catch (e: TillSecretException) {
            throw e
        } catch (t: Throwable) {
            cachedBridgeName = null
            cachedAuth = null
            bridgePairedThisRun = false
            throw t
        }
    }

    /**
     * The verified bridge key to sign with, cached once resolved. Returns `null` when no key is
     * provisioned (the caller falls back to the shared secret).
     */
    suspend fun resolveBridgeAuth(bridgeName: String): KeyPairAuth? {
        cachedAuth?.let { return it }
        return when (val resolution = sdk.resolveBridge(client, bridgeName)) {
            is BridgeResolution.Resolved -> {
                val auth = resolution.auth
                cachedAuth = auth
                auth
            }
            BridgeResolution.Keyless -> null
            // A key that fails verification is an error, not a reason to fall back to the shared
            // secret.
            BridgeResolution.Unresolved -> throw TillBridgeException("bridge_not_verified", 0, null)
        }
    }

    /** Pairs with the bridge and records whether it succeeded. */
    suspend fun confirmPairing(bridgeName: String, secret: String): Boolean {
        // The result is always recorded, so a refused pairing also clears the paired flag.
        return client.pair(bridgeName, secret, 9102).also {
            bridgePairedThisRun = it
        }
    }

    /**
     * Queries the bridge status, pairing with the shared secret when the bridge is neither paired
     * nor closed to pairing. Returns whether the bridge reports this device as paired.
     */
    suspend fun checkPairing(): Boolean {
        return try {
            val bridgeName = getBridgeName()
            val keyAuth = resolveBridgeAuth(bridgeName)
            if (keyAuth != null) {
                val status = client.getStatusV2(bridgeName, keyAuth, 9102)
                DeviceKeyStatus.update(status.deviceKey?.registered == true)
                status.pairing?.paired == true
            } else {
                val status = client.getStatus(bridgeName, 9102)
                DeviceKeyStatus.update(status.deviceKey?.registered == true)
                val pairing = status.pairing
                // No pairing is attempted when the bridge is already paired or closed to pairing.
                if (status.pairingClosed || pairing?.paired == true) {
                    pairing?.paired == true
                } else if (confirmPairing(bridgeName, getSecret(false))) {
                    // Status is fetched again after pairing so the result reflects what the bridge
                    // now reports.
                    client.getStatus(bridgeName, 9102).pairing?.paired == true
                } else {
                    false
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: TillSecretException) {
            false
        } catch (t: Throwable) {
            // Any other failure drops the cached bridge and key and marks the device key
            // unregistered.
            cachedBridgeName = null
            cachedAuth = null
            DeviceKeyStatus.update(false)
            false
        }
    }

    /**
     * Sends [items] to the bridge without pairing. Returns `false` when no bridge is known or the
     * request fails.
     */
    suspend fun send(kind: String, items: List<*>): Boolean {
        return try {
            // Never pairs. If no bridge name is available, the result is false instead of an
            // exception.
            val bridgeName = cachedBridgeName
                ?: urlProvider.get()?.also { cachedBridgeName = it }
                ?: return false
            val auth: Auth = resolveBridgeAuth(bridgeName) ?: SharedKeyAuth(cachedSecret ?: getSecret(false))
            client.sendJournal(bridgeName, auth, kind, items, 9102)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            false
        }
    }

    suspend fun startSession(request: TillBridgeSaleRequest): TillBridgeSaleResult =
        runWithRetry { bridgeName, auth -> client.openSale(bridgeName, auth, request, 9102) }
            .also { checkOrderId(it, request.orderId) }

    suspend fun finishSession(orderId: String, reference: String): TillBridgeSaleResult =
        (runWithRetry(SalePostRequest(1, this, orderId, reference)) as TillBridgeSaleResult)
            .also { checkOrderId(it, orderId) }

    suspend fun findSession(orderId: String): TillBridgeSaleResult? =
        (runWithRetry(SaleRequestSender(this, orderId, 0)) as TillBridgeSaleResult?)
            ?.also { checkOrderId(it, orderId) }

    suspend fun cancelSession(orderId: String, reason: String): TillBridgeSaleResult =
        (runWithRetry(SalePostRequest(0, this, orderId, reason)) as TillBridgeSaleResult)
            .also { checkOrderId(it, orderId) }


    suspend fun receiptChecked(orderId: String, sold: Boolean, note: String): TillBridgeSaleResult =
        runWithRetry { bridgeName, auth -> client.receiptChecked(bridgeName, auth, orderId, sold, note) }
            .also { checkOrderId(it, orderId) }

    suspend fun notCharged(orderId: String): TillBridgeSaleResult =
        (runWithRetry(SaleRequestSender(this, orderId, 1)) as TillBridgeSaleResult).also { checkOrderId(it, orderId) }

    suspend fun refund(orderId: String): TillBridgeSaleResult =
        (runWithRetry(SaleRequestSender(this, orderId, 2)) as TillBridgeSaleResult).also { checkOrderId(it, orderId) }

    suspend fun slip(orderId: String): TillBridgeSaleResult =
        (runWithRetry(SaleRequestSender(this, orderId, 3)) as TillBridgeSaleResult).also { checkOrderId(it, orderId) }

    suspend fun settle(requestId: String): TillBridgeSettlement =
        runWithRetry { bridgeName, auth -> client.settle(bridgeName, auth, requestId, 9102) }

    companion object {
        @JvmStatic
        fun checkOrderId(result: TillBridgeSaleResult, orderId: String) {
            // An empty order id in the result is accepted. A result for "A1" when "A2" was
            // requested throws with detail "A1 != A2".
            if (result.orderId.isNotEmpty() && result.orderId != orderId) {
                throw TillBridgeException("wrong_order", 502, "${result.orderId} != $orderId")
            }
        }
    }
}
