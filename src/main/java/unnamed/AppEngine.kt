package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock

/**
 * The view model's session core (KioskUiState.session), built by CoreRebuildCoroutine on the app's
 * config. It holds the server client, the pairing (ConnectionHolder) and the owners KioskSession.kt
 * builds in its first block (kiosk runtime, catalog, screensaver, cart, handoff, counter order,
 * realtime, ownership controller, session manager), binds the session to the paired kiosk whenever
 * the pairing changes, and publishes the pairing card's state ([uiState]) and the screen to show.
 */
class AppEngine(
    store: PreferenceStore,
    deviceContext: CredentialStore,
    @JvmField val config: AppConfig,
    @JvmField val scope: CoroutineScope,
    locale: String,
    eventBusOptions: RealtimeProvider,
    analyticsOptions: Context,
) {
    private val environmentName = config.environment.name.lowercase()
    @JvmField val httpClient = ApiClient(config)
    @JvmField val api = ServerApi(httpClient, locale)
    /** The pairing (request code, poll, cancel, unpair) and the kiosk's credential. */
    @JvmField val pairingHolder = ConnectionHolder(api, deviceContext, scope, environmentName)
    internal val pairing: KioskPairingManager get() = pairingHolder.manager
    @JvmField val realtime = RealtimeClient(config.realtimeUrl, RealtimeTokenSource(httpClient), eventBusOptions, scope)
    @JvmField val runtime = KioskRuntimeManager(api, realtime, store, scope, environmentName)
    @JvmField val catalog = KioskCatalogRepository(api, realtime, scope, locale)
    @JvmField val screensaver = ScreensaverController(api, realtime, store, scope, environmentName)
    @JvmField val cartStore = CartStore(store, scope, "kiosk.cart.$environmentName.v2")
    @JvmField val activityLog = KioskAnalyticsManager(api, store, scope, environmentName)
    /** Product analytics; the view model's staff commands ([request]) are tracked through it. */
    @JvmField val commands = Analytics(analyticsOptions, scope, environmentName)
    // The menu model that tells unlinked and refused cart lines is not in the tree: none are known.
    @JvmField val cart = CartSyncController(api, cartStore, store, scope, environmentName, activityLog::currentSessionInfo, { null }, { emptySet() }, { emptySet() })
    @JvmField val handoff = KioskCartHandoffManager(api, realtime, store, scope, environmentName) { Clock.System.now() }
    @JvmField val counter = QrPaymentRepository(api, store, scope, environmentName)
    @JvmField val coordinator = KioskOwnershipController(runtime, cart, handoff, counter, catalog, screensaver, realtime)
    @JvmField val sessions = KioskSessionManager(pairingHolder, cartStore, handoff, counter, realtime, coordinator)
    @JvmField internal var setup: SetupController? = null

    private val screenState = MutableStateFlow(ScreenState.LOADING)
    /** Which kiosk screen shows (KioskScreenComposable's switch): LOADING until the first pairing state. */
    val screen: StateFlow<ScreenState> = screenState.asStateFlow()
    private val uiStateSource = MutableStateFlow(PairingUiState(null, PairingState.IDLE, null, null, 0L, null, false))
    /** Pairing code and step, error, session id, the bound kiosk's cart, busy (KioskScreenComposable). */
    val uiState: StateFlow<PairingUiState> = uiStateSource.asStateFlow()

    init {
        httpClient.tokenProvider = { pairingHolder.getErrorMessage() }
        httpClient.unauthorizedHandler = pairingHolder::handleUnauthorized
        commands.enqueue { commands.setup(config.posthogToken, config.posthogHost) }
        // Each change of the paired kiosk, its credential or the pairing revision binds the session anew
        // (an unpaired kiosk binds nothing, which releases the owners).
        scope.launch {
            pairingHolder.pairing
                .map { BindKey(it.connection, pairingHolder.getErrorMessage(), pairingHolder.getDetailMessage(), pairing.revision) }
                .distinctUntilChanged()
                .collectLatest { sessions.bindSession(it.kiosk, it.token, it.credential, it.revision) }
        }
        scope.launch {
            val visit = combine(cartStore.carts, sessions.revisionState, ::Pair)
            combine(pairingHolder.pairing, sessions.sessionState, runtime.publicState, catalog.stateFlow, visit) { p, b, r, c, (carts, visitId) ->
                uiStateSource.value = PairingUiState(p.code, p.state, null, p.message ?: b.errorCode, visitId,
                    b.kiosk?.let { carts[it.companyId] }, p.state != PairingState.IDLE)
                screenOf(p, b, r, c)
            }.collect { screenState.value = it }
        }
    }

    private data class BindKey(val kiosk: KioskIdentity?, val token: String?, val credential: String?, val revision: Long)

    private fun screenOf(p: DeviceCommand, b: KioskSessionBinding, r: KioskRuntimeState, c: CacheMonitorState): ScreenState = when {
        p.status == PairingStatus.UNPAIRED && p.state == PairingState.IDLE -> ScreenState.UNPAIRED
        p.status != PairingStatus.PAIRED && p.status != PairingStatus.UNPAIRING -> ScreenState.PAIRING
        b.errorCode != null -> ScreenState.ERROR
        !b.isBound -> ScreenState.BINDING
        r.connection == b.kiosk && r.config?.active == false -> ScreenState.LOCKED
        c.connection != b.kiosk || c.catalog == null -> ScreenState.BINDING
        r.config?.mode == KioskMode.PHOTO_BOOTH -> ScreenState.PHOTO_BOOTH
        else -> ScreenState.CATALOG
    }

    fun requestPairingCode() {
        // What the admin panel is told about the kiosk asking (the analytics context's platform and build, the device).
        val metadata = mapOf("platform" to "android", "app_build" to KioskGlobals.ANDROID_APP_VERSION, "device" to KioskGlobals.sampleTransport)
        scope.launch { pairing.requestPairingCode(metadata.filterValues { it != null }.mapValues { it.value!! }) }
    }

    fun refreshPairingStatus() {
        scope.launch { pairing.refreshPairingStatus() }
    }

    fun cancelPairing() {
        scope.launch { pairing.cancelPairing() }
    }

    /** Stops the session: the pairing manager closes, the session manager stops binding, realtime closes, the scope ends. */
    suspend fun shutdown() {
        try {
            pairing.runExclusive()
            sessions.mutex.withLock { sessions.stopped = true }
            realtime.close()
        } finally {
            scope.cancel()
        }
    }
}

/**
 * A staff command of the view model (requestUnpair): runs [send] and tracks [event] with the
 * [buildPayload] properties when [isSettled] says the command went through; returns that verdict.
 */
suspend fun Analytics.request(event: String, buildPayload: () -> Map<String, Any?>, isSettled: (Any?) -> Boolean, send: suspend () -> Any?): Boolean =
    isSettled(trackCall(event, buildPayload(), isSettled, null, send))

/** The properties of a staff command's event (R8's shared lambda; kind 15: the unpair). */
class CommandPayload(private val kind: Int) : () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> = when (kind) {
        15 -> mapOf("reason" to UNPAIR_REASON)
        else -> throw IllegalArgumentException("CommandPayload kind $kind")
    }
}

/** Whether a staff command has settled on the core (kind 26: the pairing is gone). */
class CoreCondition(private val core: AppEngine, private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(result: Any?): Boolean = when (kind) {
        26 -> core.pairing.state.value.status == PairingStatus.UNPAIRED
        else -> throw IllegalArgumentException("CoreCondition kind $kind")
    }
}

/** A staff command sent for the session it was asked for (kind 15: unpair, only while that session is bound). */
class CoreCommandTask(private val core: AppEngine, private val sessionId: Long, private val continuation: Any?, private val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind) {
        15 -> if (core.sessions.sessionState.value.sessionRevision == sessionId) core.pairing.unpair(UNPAIR_REASON) else null
        else -> throw IllegalArgumentException("CoreCommandTask kind $kind")
    }
}

private const val UNPAIR_REASON = "staff"
