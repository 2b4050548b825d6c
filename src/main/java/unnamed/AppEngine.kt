package unnamed

import android.app.Application
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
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
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.OkHttpClient

/**
 * The view model's session core (KioskUiState.session), built by CoreRebuildCoroutine on the app's
 * config. It holds the server client, the pairing (ConnectionHolder) and the owners KioskSession.kt
 * builds in its first block (kiosk runtime, catalog, screensaver, cart, handoff, counter order,
 * realtime, ownership controller, session manager), binds the session to the paired kiosk whenever
 * the pairing changes, and publishes the pairing card's state ([uiState]) and the screen to show.
 * While a kiosk is bound it runs the session's background jobs: the visit's analytics, the server's
 * command poll, the heartbeat, and the self-update on the server's realtime word.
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
    /**
     * The server's till and diagnostic commands: polled once a minute and when realtime announces one,
     * while a kiosk is bound; logs and state are uploaded from the log cache the view model keeps
     * (none without it). No till command runs here (not_ready) and no sale command executor is built.
     */
    @JvmField internal val tillCommands = LogCacheHolder.instance?.let { logs ->
        CommandDispatcher(api, LogStorage(logs, httpClient), StateDumper { stateDump() }, { null }, sessions::isBound) { _, _ -> null }
    }

    /**
     * The self-update: checked when the server says a build is available, run when it says update now
     * (the APK fetched on the TLS policy's client); checks and update events go to product analytics,
     * which is sent before Android installs the build.
     */
    @JvmField val updates = UpdateManager(
        httpClient, UpdateApi(AppUpdateHelper(analyticsOptions.applicationContext as Application), PageFetcher.createClient() ?: OkHttpClient()),
        { event, message, params -> commands.track("kiosk_update_$event", params + ("message" to message)) },
        null, Runnable(commands::flush), AnalyticsClient { commands.track("kiosk_update_checked", emptyMap()) }, null,
    )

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
        // The signed TLS policy is fetched from the API's origin; only one that PolicyVerifier accepts replaces the current one.
        scope.launch { PageFetcher.fetcher?.loader?.fetchPolicy(config.apiBaseUrl) }
        // Each change of the paired kiosk, its credential or the pairing revision binds the session anew
        // (an unpaired kiosk binds nothing, which releases the owners).
        scope.launch {
            pairingHolder.pairing
                .map { BindKey(it.connection, pairingHolder.getErrorMessage(), pairingHolder.getDetailMessage(), pairing.revision) }
                .distinctUntilChanged()
                .collectLatest { sessions.bindSession(it.kiosk, it.token, it.credential, it.revision) }
        }
        val wakeCommands: (RealtimeEnvelope) -> Unit = { tillCommands?.wake() }
        realtime.subscribe(PageNotifierConfig(1, wakeCommands, "kiosk.till_command"))
        realtime.subscribe(PageNotifierConfig(1, wakeCommands, "kiosk.diagnostic_command"))
        realtime.subscribe(PageNotifierConfig(1, { scope.launch { updates.verifyUpdate() } }, "kiosk.update_available"))
        realtime.subscribe(PageNotifierConfig(1, { scope.launch { updateNow() } }, "kiosk.update_now"))
        // The server's deactivation of this kiosk forgets the pairing (KioskSession's handler, wired as it is there).
        val deactivation = DeactivationHandler().also { it.cartRepository = pairingHolder; it.eventBus = realtime; it.scope = scope }
        realtime.subscribe(PageNotifierConfig(1, DeactivationCallback(deactivation), "kiosk.deactivated"))
        // For each bound kiosk and revision: the activity log follows its visit, the command poll
        // starts (once), the catalog's view is tracked each time it shows, a heartbeat goes every 30 s.
        scope.launch {
            sessions.sessionState
                .map { b -> b.kiosk?.takeIf { b.isBound }?.let { it to (b.sessionRevision ?: 0L) } }
                .distinctUntilChanged()
                .collectLatest { bound ->
                    val (kiosk, revision) = bound ?: return@collectLatest
                    activityLog.updateSession(AnalyticsOwner(kiosk.kioskId, kiosk.companyId), revision)
                    tillCommands?.start(scope)
                    coroutineScope {
                        launch { screen.collect { if (it == ScreenState.CATALOG) trackCatalogView(kiosk, revision) } }
                        while (true) {
                            sendHeartbeat()
                            delay(30_000L)
                        }
                    }
                }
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

    /** The catalog shown to the bound kiosk's visit: the screen, the visit's event for the API, the product event. */
    private fun trackCatalogView(kiosk: KioskIdentity, revision: Long) {
        commands.enqueue { commands.screen(ScreenName.CATALOG) }
        activityLog.trackInteraction(kiosk.companyId, revision, "catalog_viewed", "catalog")
        commands.track("catalog_viewed", emptyMap())
    }

    /** The server's "update now": a failed step is already in the update's status line. */
    private suspend fun updateNow() {
        try {
            updates.runUpdate("команда из кабинета", scope)
        } catch (e: UpdateFailure) {
            // причина уже записана в статус
        }
    }

    private suspend fun sendHeartbeat() {
        try {
            api.sendHeartbeat(buildJsonObject {
                put("app_version", KioskGlobals.ANDROID_APP_VERSION)
                put("device", KioskGlobals.sampleTransport)
                put("screen", screen.value.name.lowercase())
            })
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Throwable) {
            RemoteLogger.logLine("engine", "heartbeat: " + e.message)
        }
    }

    /** What a dump_state command uploads: the screen, the pairing, the bound kiosk and revision, the build. */
    private fun stateDump(): JsonObject {
        val b = sessions.sessionState.value
        return buildJsonObject {
            put("screen", screen.value.name.lowercase())
            put("pairing", pairing.state.value.status.name.lowercase())
            put("kiosk_id", b.kiosk?.kioskId)
            put("company_id", b.kiosk?.companyId)
            put("session_revision", b.sessionRevision)
            put("app_version", KioskGlobals.ANDROID_APP_VERSION)
        }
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

    /**
     * The app came to the foreground (the view model's lifecycle handler, on resume): the session counts as
     * foregrounded even when binding has to be retried, the pairing's pending attempt is checked, a bound
     * kiosk's owners resume and its visit's events are sent; a paired kiosk not yet bound is bound again.
     */
    fun onAppForegrounded() {
        if (sessions.stopped) return
        sessions.reportOnBind = true
        commands.track("kiosk_app_foregrounded", emptyMap())
        scope.launch { pairing.refreshPairingStatus() }
        if (sessions.isBound()) {
            coordinator.activate()
            activityLog.flush()
            return
        }
        if (pairing.state.value.status == PairingStatus.PAIRED) retrySessionBinding()
    }

    /**
     * The app went to the background (on pause): product and visit events are sent, the session no longer
     * counts as foregrounded and the owners stop until it comes back.
     */
    fun onAppBackgrounded() {
        commands.flush()
        activityLog.flush()
        sessions.reportOnBind = false
        coordinator.deactivate()
    }

    private var bindingRetry: kotlinx.coroutines.Job? = null

    /** Binds the session again to the pairing as it stands; a new retry replaces the one in flight. */
    private fun retrySessionBinding() {
        commands.track("kiosk_session_binding_retried", emptyMap())
        bindingRetry?.cancel()
        bindingRetry = scope.launch { sessions.bindSession(pairing.state.value.connection, pairingHolder.getErrorMessage(), pairingHolder.getDetailMessage(), pairing.revision) }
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
