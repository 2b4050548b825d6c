package unnamed

import android.content.res.AssetManager
import android.os.Build
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor

/**
 * Client for the till bridge: resolves the bridge, pairs with it and runs requests against it.
 *
 * Requests are signed with the verified bridge key when one is known; otherwise the shared secret
 * is used, pairing first if this run has not paired yet.
 *
 * The asset-based constructor together with [openAsset] and [postResult] handles profile assets.
 */
class BridgeHandshake {

    /** Verified bridge key, dropped whenever the bridge changes or a request fails. */
    var cachedAuth: KeyPairAuth? = null
    var bridgePairedThisRun: Boolean = false
    lateinit var client: BridgeClient
    lateinit var urlProvider: BridgeUrlProvider
    lateinit var secretProvider: BridgeUrlProvider
    lateinit var sdk: TillBridgeSdk
    var cachedBridgeName: String? = null

    /** Shared secret, cached once fetched. */
    var cachedSecret: String? = null

    lateinit var executor: Executor
    lateinit var diagnostics: ProfileDiagnostics
    var apkName: String? = null
    var currentProfile: File? = null
    var desiredVersion: ByteArray? = null

    /**
     * Each constructor sets only its own lateinit fields. Reading those of the other group throws
     * UninitializedPropertyAccessException.
     */
    constructor(
        manager: AssetManager,
        executor: Executor,
        diagnostics: ProfileDiagnostics,
        apkName: String,
        currentProfile: File,
    ) {
        this.executor = executor
        this.diagnostics = diagnostics
        this.apkName = apkName
        this.currentProfile = currentProfile
        val sdkInt = Build.VERSION.SDK_INT
        // SDK 31 and above use VERSION_S and 28–30 use VERSION_P. Anything older gets null.
        desiredVersion = if (sdkInt >= 31) {
            ProfileFormats.VERSION_S
        } else {
            when (sdkInt) {
                28, 29, 30 -> ProfileFormats.VERSION_P
                else -> null
            }
        }
    }

    constructor(
        client: BridgeClient,
        urlProvider: BridgeUrlProvider,
        secretProvider: BridgeUrlProvider,
        sdk: TillBridgeSdk,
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
                        sdk.forceRegisterDeviceKey(true)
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
        return when (val resolution = sdk.resolveBridgeKey(client, bridgeName)) {
            is BridgeKeyResolution.Verified -> {
                val auth = resolution.auth
                cachedAuth = auth
                auth
            }
            BridgeKeyResolution.NotProvisioned -> null
            // A key that fails verification is an error, not a reason to fall back to the shared
            // secret.
            BridgeKeyResolution.VerificationFailed -> throw TillBridgeException("bridge_not_verified", 0, null)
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
                val status = client.fetchSignedStatus(bridgeName, keyAuth, 9102)
                DeviceKeyStatus.update(status.deviceKey?.registered == true)
                status.pairing?.paired == true
            } else {
                val status = client.fetchStatus(bridgeName, 9102)
                DeviceKeyStatus.update(status.deviceKey?.registered == true)
                val pairing = status.pairing
                // No pairing is attempted when the bridge is already paired or closed to pairing.
                if (status.pairingClosed || pairing?.paired == true) {
                    pairing?.paired == true
                } else if (confirmPairing(bridgeName, getSecret(false))) {
                    // Status is fetched again after pairing so the result reflects what the bridge
                    // now reports.
                    client.fetchStatus(bridgeName, 9102).pairing?.paired == true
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
            client.send(bridgeName, auth, kind, items, 9102)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            false
        }
    }

    suspend fun startSession(request: StartSessionRequest): TillBridgeSaleResult =
        runWithRetry { bridgeName, auth -> client.openSale(bridgeName, auth, request, 9102) }
            .also { checkOrderId(it, request.orderId) }

    suspend fun finishSession(orderId: String, reference: String): TillBridgeSaleResult =
        runWithRetry { bridgeName, auth -> client.settleSale(bridgeName, auth, orderId, reference, 9102) }
            .also { checkOrderId(it, orderId) }

    suspend fun findSession(orderId: String): TillBridgeSaleResult? =
        runWithRetry { bridgeName, auth -> client.findSale(bridgeName, auth, orderId, 9102) }
            ?.also { checkOrderId(it, orderId) }

    suspend fun cancelSession(orderId: String): TillBridgeSaleResult =
        runWithRetry { bridgeName, auth -> client.cancelSale(bridgeName, auth, orderId, 9102) }
            .also { checkOrderId(it, orderId) }

    @Throws(IOException::class)
    fun openAsset(manager: AssetManager, path: String): FileInputStream? {
        return try {
            // openFd cannot open assets stored compressed and fails with FileNotFoundException.
            // That case returns null.
            manager.openFd(path).createInputStream()
        } catch (e: FileNotFoundException) {
            val message = e.message
            // Report assets that are stored compressed.
            if (message != null && message.contains("compressed")) {
                diagnostics.onProfileCompressed()
            }
            null
        }
    }

    fun postResult(code: Int, data: Serializable?) {
        // The diagnostics callback runs on the executor, not on the caller's thread.
        executor.execute { diagnostics.onResultReceived(code, data) }
    }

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
