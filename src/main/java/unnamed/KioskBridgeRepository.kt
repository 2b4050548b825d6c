package unnamed

import java.util.Locale
import kotlin.jvm.internal.Intrinsics
import java.util.concurrent.CancellationException
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Keeps the kiosk's till-bridge list and the device key registration in sync with the session.
 */
class KioskBridgeRepository {

    private lateinit var sessionRepository: ServerApi
    lateinit var preferences: PreferenceStore
    private lateinit var kioskId: () -> Any?
    lateinit var identityKeySource: () -> Any?
    private lateinit var clock: () -> Any?
    private lateinit var json: Json
    private lateinit var mutex: Mutex
    var bridges: List<TillBridge>? = null
    /**
     * Zero until the first successful fetch, so the first loadBridges call fetches once the clock
     * reads at least maxAgeMillis.
     */
    var lastReadTime = 0L

    constructor(
        sessionRepository: ServerApi,
        preferences: PreferenceStore,
        kioskId: () -> Any?,
    ) {
        identityKeySource = KioskSupplier(2)
        clock = KioskSupplier(3)
        this.sessionRepository = sessionRepository
        this.preferences = preferences
        this.kioskId = kioskId
        json = Json { ignoreUnknownKeys = true }
        mutex = Mutex()
    }


    /**
     * Returns the till bridges, re-reading them from the session once the cached list is at least [maxAgeMillis]
     * old. A failed read falls back to the cached list.
     */
    suspend fun loadBridges(maxAgeMillis: Long): List<TillBridge> = mutex.withLock {
        // The first call loads and caches the stored list, so a failed fetch still has something
        // to return.
        val cachedBridges = bridges ?: readTillBridges()
        val currentTimeMillis = (clock() as Number).toLong()
        // With maxAgeMillis 60_000 and a last read at 100_000, the cached list is returned until
        // the clock reaches 160_000.
        if (currentTimeMillis - lastReadTime < maxAgeMillis) return@withLock cachedBridges
        try {
            val fetchedBridges = sessionRepository.getTillBridges()
            this.bridges = fetchedBridges
            // Only a successful fetch moves lastReadTime, so after a failure the next call fetches
            // again.
            lastReadTime = (clock() as Number).toLong()
            // Persisted so that readTillBridges has the list after a restart.
            preferences.set(
                "kiosk.lan.till_bridges",
                json.encodeToString(ListSerializer(TillBridge.serializer()), fetchedBridges),
            )
            fetchedBridges
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            KioskLog.log("bridge", "till-bridges not read: ${e.message}")
            cachedBridges
        }
    }

    /**
     * Resolves the bridge at a host.
     */
    suspend fun resolveBridge(client: BridgeClient, host: String): BridgeResolution {
        val bridges = loadBridges(60_000L)
        // Names are lowercased with Locale.ROOT so the keys don't depend on the device locale.
        // Bridges without a public key are left out, and with duplicate names the later bridge wins.
        val bridgeKeys = bridges.mapNotNull { bridge ->
            bridge.publicKey?.let { bridge.name.lowercase(Locale.ROOT) to it }
        }.toMap()
        val deviceId = kioskId() as Int?
        val identityKey = identityKeySource() as DeviceIdentity?
        if (bridgeKeys.isNotEmpty() && deviceId != null && identityKey != null) {
            val hello = client.helloHandshake(host, bridgeKeys)
            if (hello != null) {
                // The result is ignored, so resolution does not depend on registration succeeding.
                registerDeviceKey(false)
                return BridgeResolution.Resolved(
                    KeyPairAuth(deviceId, hello.bridgeId, hello.publicKey, identityKey),
                )
            }
        }
        // With keyed bridges present, Keyless is returned only for a host listed on a keyless
        // bridge and on no keyed one. Without keyed bridges it is always Keyless.
        if (bridgeKeys.isNotEmpty()) {
            val onKeyedBridge = bridges.any { it.publicKey != null && host in it.hosts }
            val onKeylessBridge = bridges.any { it.publicKey == null && host in it.hosts }
            if (onKeyedBridge || !onKeylessBridge) {
                return BridgeResolution.Unresolved
            }
        }
        return BridgeResolution.Keyless
    }

    /**
     * Registers this device's public key with the session, unless [force] is false and the stored marker already
     * matches the current kiosk id and key.
     */
    @OptIn(ExperimentalEncodingApi::class)
    suspend fun registerDeviceKey(force: Boolean): Boolean {
        val kioskId = kioskId
        val kioskPrefs = preferences
        val identityKey = identityKeySource() as DeviceIdentity? ?: return false
        try {
            val certificate = identityKey.keyStore().getCertificate("calrorel-kiosk-lan-key")
            val publicKey = Base64.encode(certificate.publicKey.encoded)
            val registered = kioskPrefs.get("kiosk.lan.device_key_registered")
            // The marker is "<kiosk id>:<base64 key>", so a changed kiosk id or key triggers a new
            // registration.
            if (!force && Intrinsics.areEqual(registered, "${kioskId()}:$publicKey")) return true
            sessionRepository.registerDeviceKey(publicKey)
            // Written only after the session accepted the key, so a failed call is retried on the
            // next attempt.
            kioskPrefs.set("kiosk.lan.device_key_registered", "${kioskId()}:$publicKey")
            KioskLog.log("bridge", "device key registered")
            return true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            KioskLog.log("bridge", "device key not registered: ${e.message}")
            // False is also returned when there is no identity key.
            return false
        }
    }


    /**
     * This is the same name-to-public-key map that resolveBridge builds.
     */
    suspend fun loadBridgeMap(): Map<String, String> =
        loadBridges(60_000L)
            .mapNotNull { bridge -> bridge.publicKey?.let { bridge.name.lowercase(Locale.ROOT) to it } }
            .toMap()

    fun readTillBridges(): List<TillBridge> {
        val value = preferences.get("kiosk.lan.till_bridges")
        // A missing or undecodable stored value yields an empty list, which is also cached in
        // bridges.
        val savedBridges = value?.let {
            runCatching { json.decodeFromString(ListSerializer(TillBridge.serializer()), it) }.getOrNull()
        } ?: emptyList()
        bridges = savedBridges
        return savedBridges
    }
}
