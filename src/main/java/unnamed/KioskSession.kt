package unnamed

import android.app.Application
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.datetime.Clock
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The kiosk session (KioskUiState.session), built by CoreRebuildCoroutine on the app's config: the
 * server client, the pairing (ConnectionHolder) and the owners (kiosk runtime, catalog, screensaver,
 * cart, handoff, counter order, realtime, ownership controller, session manager). It binds itself to
 * the paired kiosk whenever the pairing changes, publishes the pairing card's state and the screen to
 * show, and while a kiosk is bound runs the visit's analytics, the server's command poll, the
 * heartbeat and the self-update on the server's realtime word.
 *
 * The flows held by the shared holders are untyped, so they are cast back to their state types
 * throughout.
 */
@Suppress("UNCHECKED_CAST")
class KioskSession(
    store: PreferenceStore,
    credentials: CredentialStore,
    @JvmField val config: AppConfig,
    @JvmField val scope: CoroutineScope,
    locale: String,
    realtimeProvider: RealtimeProvider,
    context: Context
) : KioskOrderingSurface {
    val useCoroutines: Boolean
    @JvmField val httpClient: ApiClient
    val dispatcher: CoroutineDispatcher
    @JvmField val api: ServerApi
    /** The pairing (request code, poll, cancel, unpair) and the kiosk's credential. */
    @JvmField val connectionHolder: ConnectionHolder
    internal val pairing: KioskPairingManager get() = connectionHolder.manager
    @JvmField val realtime: RealtimeClient
    val deactivationHandler: DeactivationHandler
    @JvmField val runtime: KioskRuntimeManager
    @JvmField val venueRepository: KioskCatalogRepository
    @JvmField val screensaver: ScreensaverController
    @JvmField val cartStore: CartStore
    val ageGate: MutableStateFlow<Boolean>
    @JvmField val activityLog: KioskAnalyticsManager
    /** Product analytics; the view model's staff commands ([request]) are tracked through it. */
    @JvmField val analytics: Analytics
    @JvmField val cartSyncer: CartSyncController
    @JvmField val handoff: KioskCartHandoffManager
    @JvmField val qrPayments: QrPaymentRepository
    val bridgeConnector: KioskBridgeRepository
    /** The card payment on the pin-pad of [device]. */
    val payment: PaymentController
    /** The view model's local till, whose ConnectionManager finds the pin-pad. */
    @Volatile var device: KioskDevice? = null
    /** The view model's receipt printer (the fiscal receipt's copy). */
    @Volatile var printer: KioskPrinterManager? = null
    /** The staff sheet's own till route through the sale engine (EngineSettings.ownRouteEnabled), as ChecksGateway.pickDelegate reads it. */
    @Volatile var ownCardEnabled: StateFlow<Boolean> = MutableStateFlow(true)
    /** The card sale on the kiosk's own till, when its setup chose it; else the pin-pad alone. */
    val tillSale: TillSale? get() = device?.takeIf { setup?.outcome?.value == TillMode.OWN_TILL }?.let { TillSale(this, it) }
    val paymentTimeout: PaymentTimeout
    val refreshTicker: RefreshTicker
    /**
     * Incremented on each connectivity restore so that collectors can re-run work.
     */
    val connectivityEpoch: MutableStateFlow<Long>
    /** The guest's loyalty on the synced cart (promo code, loyalty phone, the spend an order expects). */
    val loyalty: KioskLoyaltyManager
    val guestNames: GuestNames
    @JvmField internal val coordinator: KioskOwnershipController
    @JvmField val sessions: KioskSessionManager
    val checkout: KioskCheckoutCoordinator
    val autoCollections: MutableStateFlow<AutoCollectionPlan>
    /**
     * The plan id last reported as shown. It is used to send "auto_collections_shown" once per
     * plan.
     */
    val shownPlanId: MutableStateFlow<Long?>
    /**
     * The open auto collection, with its add count and open time. It is null when none is open.
     */
    val openCollection: MutableStateFlow<OpenCollection?>
    val uiStateSource: MutableStateFlow<PairingUiState>
    val loading: MutableStateFlow<Boolean>
    val screenLocked: MutableStateFlow<Boolean>
    val analyticsContext: Map<String, String>
    val screenLockedView: StateFlow<Boolean>
    val loadingView: StateFlow<Boolean>
    /** Pairing code and step, error, session id, the bound kiosk's cart, busy (KioskScreenComposable). */
    val uiStateView: StateFlow<PairingUiState>
    val autoCollectionsView: StateFlow<AutoCollectionPlan>
    private val screenState = MutableStateFlow(ScreenState.LOADING)
    /** Which kiosk screen shows (KioskScreenComposable's switch): LOADING until the first pairing state. */
    val screen: StateFlow<ScreenState> = screenState.asStateFlow()
    /** Touches on the screen so far; the screensaver waits for a pause in them. */
    val inactivityClock = InactivityClock()
    /** Values by key (ApiEventHandler's kind 0 puts one; at most 200, the oldest dropped first). */
    @JvmField val cache = SessionCache()
    /** The guest's checkout step while the cart or a checkout step shows in place of the catalog (null: the catalog). */
    @JvmField val checkoutStep: MutableState<CheckoutStep?> = mutableStateOf(null)
    /** The till setup wizard (buildSetup); SETUP shows in place of the bound kiosk's screen while it is pending. */
    @JvmField internal var setup: SetupController? = null
    internal val setupPending = MutableStateFlow(false)
    /**
     * The server's till and diagnostic commands: polled once a minute and when realtime announces one,
     * while a kiosk is bound; logs and state are uploaded from the log cache the view model keeps
     * (none without it). The sale commands (recheck_sale, resolve_sale, cancel_live_sale) run on the own
     * till's ledger (SaleCommands), the checks (run_checks, apply_profile, discover_devices) in
     * DiagnosticChecks; other till commands are answered not_ready.
     */
    @JvmField internal val tillCommands: CommandDispatcher?
    /**
     * The self-update: checked when the server says a build is available, run when it says update now
     * (the APK fetched on the TLS policy's client); checks and update events go to product analytics,
     * which is sent before Android installs the build.
     */
    @JvmField val updates: UpdateManager

    var sessionBindingJob: Job? = null
    var refreshJob: Job? = null
    /** Binds the session anew on each change of the paired kiosk, its credential or the pairing revision. */
    var bindJob: Job
    /** The bound kiosk's background jobs (visit, command poll, catalog views, heartbeat). */
    var boundKioskJob: Job
    /** The pairing card's state and the screen, from the pairing, binding, runtime, catalog and carts. */
    var screenJob: Job

    init {
        val client = ApiClient(config)
        useCoroutines = true
        httpClient = client
        // Suspending work run through onDispatcher uses the dispatcher of the given scope, so it
        // stays on the same dispatcher as the rest of the session. Dispatchers.Default is used
        // only when the scope's context has no CoroutineDispatcher.
        dispatcher = scope.coroutineContext[ContinuationInterceptor] as? CoroutineDispatcher ?: Dispatchers.Default
        val environmentName = config.environment.name.lowercase()
        api = ServerApi(httpClient, locale)
        connectionHolder = ConnectionHolder(api, credentials, scope, environmentName)
        realtime = RealtimeClient(config.realtimeUrl, RealtimeTokenSource(httpClient), realtimeProvider, scope)

        // The handler's dependencies and callback are all set before subscribing, so an early
        // "kiosk.deactivated" event finds it fully wired.
        val handler = DeactivationHandler()
        handler.connectionHolder = connectionHolder
        handler.realtime = realtime
        handler.scope = scope
        val onDeactivated = DeactivationCallback(handler)
        realtime.subscribe(PageNotifierConfig(1, onDeactivated, "kiosk.deactivated"))
        deactivationHandler = handler

        runtime = KioskRuntimeManager(api, realtime, store, scope, environmentName)
        venueRepository = KioskCatalogRepository(api, realtime, scope, locale)
        screensaver = ScreensaverController(api, realtime, store, scope, environmentName)
        cartStore = CartStore(store, scope, "kiosk.cart." + environmentName + ".v2")
        ageGate = MutableStateFlow(false)
        activityLog = KioskAnalyticsManager(api, store, scope, environmentName)

        val tracker = Analytics(context, scope, environmentName)
        tracker.enqueue { tracker.setup(config.posthogToken, config.posthogHost) }
        analytics = tracker

        // The menu model that tells unlinked cart lines is not in the tree: none are known.
        cartSyncer = CartSyncController(
            api, cartStore, store, scope, environmentName,
            activityLog::currentSessionInfo,
            SessionCallback(this, 6),
            { emptySet() },
            ::refusedCartItemIds
        )
        handoff = KioskCartHandoffManager(api, realtime, store, scope, environmentName, { Clock.System.now() })
        qrPayments = QrPaymentRepository(api, store, scope, environmentName)
        bridgeConnector = KioskBridgeRepository(api, store, SessionCallback(this, 7))
        payment = PaymentController(qrPayments, api, TerminalGateway({ device?.connectionManager?.terminalFlow?.value }, bridgeSale(store, context)))
        // The till the setup wizard chose takes the card order: Quick Resto's table order or the bridge's sale.
        payment.tillSettings = { setup?.loadSettings() }
        payment.quickResto = QuickRestoSale(api, store, scope)

        // An expired QR payment link expires its order (the expiring order task, as awaitQrPaymentResult runs it):
        // cancelled and closed, the visitor reset.
        paymentTimeout = PaymentTimeout(qrPayments, api, scope, { qrPayments.state.value.qrPayment?.let { onDispatcher(OrderTask(this, it.orderId, null, 0)) } })
        refreshTicker = RefreshTicker(store, environmentName)
        connectivityEpoch = MutableStateFlow(0L)
        loyalty = KioskLoyaltyManager(api, cartSyncer, scope)
        guestNames = GuestNames()
        coordinator = KioskOwnershipController(runtime, cartSyncer, handoff, qrPayments, venueRepository, screensaver, realtime)
        sessions = KioskSessionManager(connectionHolder, cartStore, handoff, qrPayments, realtime, coordinator)
        checkout = KioskCheckoutCoordinator(scope, sessions, cartStore, runtime, venueRepository, cartSyncer, handoff, qrPayments, loyalty)
        autoCollections = MutableStateFlow(AutoCollectionPlan())
        shownPlanId = MutableStateFlow(null)
        openCollection = MutableStateFlow(null)

        uiStateSource = MutableStateFlow(PairingUiState(null, PairingState.IDLE, null, null, 0L, null, false))
        loading = MutableStateFlow(false)
        screenLocked = MutableStateFlow(false)
        // app_build is added only when the trimmed build string is non-empty.
        analyticsContext = buildMap {
            put("platform", "android")
            put("checkout_surface", "kiosk")
            KioskGlobals.ANDROID_APP_VERSION?.trim()?.takeIf { it.isNotEmpty() }?.let { put("app_build", it) }
        }
        // Only read-only views are handed out. Writes go through the mutable flows in this class.
        screenLockedView = screenLocked.asStateFlow()
        loadingView = loading.asStateFlow()
        uiStateView = uiStateSource.asStateFlow()
        autoCollectionsView = autoCollections.asStateFlow()

        tillCommands = LogCacheHolder.instance?.let { logs ->
            CommandDispatcher(api, LogStorage(logs, httpClient), StateDumper { stateDump() }, { null }, sessions::isBound) { type, payload ->
                device?.let { SaleCommands(it.sales, ChecksGateway(this)).dispatch(type, payload) }
                    ?: ChecksGateway(this).let { DiagnosticChecks(it, it::applyProfile).runCommand(type, payload) }
            }
        }
        updates = UpdateManager(
            httpClient, UpdateApi(AppUpdateHelper(context.applicationContext as Application)),
            { event, message, params -> analytics.track("kiosk_update_$event", params + ("message" to message)) },
            null, Runnable(analytics::flush), AnalyticsClient { analytics.track("kiosk_update_checked", emptyMap()) }, null,
        )
        // The signed TLS policy is fetched from the API's origin; only one that PolicyVerifier accepts replaces the current one.
        scope.launch { PageFetcher.fetcher?.loader?.fetchPolicy(config.apiBaseUrl) }
        KioskLog.log("app", "core started, build " + KioskGlobals.ANDROID_APP_VERSION + ", android")

        // The client's listeners are installed after it has been shared with the repositories. The
        // same client instance receives them all.
        httpClient.tokenProvider = { connectionHolder.getSessionToken() }
        httpClient.unauthorizedHandler = connectionHolder::handleUnauthorized

        val wakeCommands: (RealtimeEnvelope) -> Unit = { tillCommands?.wake() }
        realtime.subscribe(PageNotifierConfig(1, wakeCommands, "kiosk.till_command"))
        realtime.subscribe(PageNotifierConfig(1, wakeCommands, "kiosk.diagnostic_command"))
        realtime.subscribe(PageNotifierConfig(1, { scope.launch { updates.verifyUpdate() } }, "kiosk.update_available"))
        realtime.subscribe(PageNotifierConfig(1, { scope.launch { updateNow() } }, "kiosk.update_now"))

        // Each change of the paired kiosk, its credential or the pairing revision binds the session
        // anew (an unpaired kiosk binds nothing, which releases the owners).
        bindJob = scope.launch {
            connectionHolder.pairing
                .map { BindKey(it.connection, connectionHolder.getSessionToken(), connectionHolder.getPairedAt(), pairing.revision) }
                .distinctUntilChanged()
                .collectLatest { sessions.bindSession(it.kiosk, it.token, it.credential, it.revision) }
        }
        // For each bound kiosk and revision: the activity log follows its visit, the command poll
        // starts (once), the catalog's view is tracked each time it shows, a heartbeat goes every 30 s.
        boundKioskJob = scope.launch {
            sessions.sessionState
                .map { b -> b.kiosk?.takeIf { b.isBound }?.let { it to (b.sessionRevision ?: 0L) } }
                .distinctUntilChanged()
                .collectLatest { bound ->
                    val (kiosk, revision) = bound ?: return@collectLatest
                    activityLog.updateSession(AnalyticsOwner(kiosk.kioskId, kiosk.companyId), revision)
                    tillCommands?.start(scope)
                    coroutineScope {
                        launch { screen.collect { if (it == ScreenState.CATALOG) trackCatalogView(kiosk, revision) } }
                        // The own till's sale ledger goes to the server's sale journal.
                        device?.let { launch { SaleOutboxSender(it.sales, api).run() } }
                        while (true) {
                            sendHeartbeat()
                            delay(30_000L)
                        }
                    }
                }
        }
        // A new visit (the revision moves: idle reset, unpair, a new bind) starts on the catalog; the order's
        // number stays on screen until its countdown ends (showing it ends the visit).
        scope.launch { sessions.revisionState.collect { if (checkoutStep.value?.let { it >= CheckoutStep.SUCCESS } != true) checkoutStep.value = null } }
        // and without the last visitor's answers (resetVisitorState).
        scope.launch { sessions.revisionState.drop(1).collect { resetVisitorState() } }
        // The auto collections of the shown catalog, for the device's hour.
        scope.launch { venueRepository.stateFlow.collect { s -> autoCollections.value = s.catalog?.let { autoCollectionPlanOf(it, java.time.LocalTime.now().hour) } ?: AutoCollectionPlan() } }
        // The names the guest-name step draws from: the catalog's guest_names, when it has them (guest_names_available).
        scope.launch { venueRepository.stateFlow.collect { s -> guestNames.state.update { it.copy(suggestions = s.catalog?.takeIf { c -> c.checkout.guestNamesAvailable }?.guestNames.orEmpty().mapNotNull { n -> (n as JsonElement).jsonPrimitive.contentOrNull }) } } }
        screenJob = scope.launch {
            val visit = combine(cartStore.carts, sessions.revisionState, ::Pair)
            combine(connectionHolder.pairing, sessions.sessionState, runtime.publicState, venueRepository.stateFlow, visit) { p, b, r, c, (carts, visitId) ->
                uiStateSource.value = PairingUiState(p.code, p.state, null, p.message ?: b.errorCode, visitId,
                    b.kiosk?.let { carts[it.companyId] }, p.state != PairingState.IDLE)
                screenOf(p, b, r, c)
            }.combine(setupPending) { s, pending -> if (pending && (s == ScreenState.CATALOG || s == ScreenState.PHOTO_BOOTH)) ScreenState.SETUP else s }
                .collect { screenState.value = it }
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
        analytics.enqueue { analytics.screen(ScreenName.CATALOG) }
        activityLog.trackInteraction(kiosk.companyId, revision, "catalog_viewed", "catalog")
        analytics.track("catalog_viewed", emptyMap())
    }

    /** The server's "update now": a failed step is already in the update's status line. */
    private suspend fun updateNow() {
        try {
            updates.runUpdate("команда из кабинета", scope)
        } catch (e: UpdateFailure) {
            // причина уже записана в статус
        }
    }

    /** What the session tells the server about the device (heartbeat, cart sync): the build and the device. */
    fun deviceInfo(): JsonObject = buildJsonObject {
        put("app_version", KioskGlobals.ANDROID_APP_VERSION)
        put("device", KioskGlobals.sampleTransport)
    }

    private suspend fun sendHeartbeat() {
        try {
            api.sendHeartbeat(buildJsonObject {
                put("app_version", KioskGlobals.ANDROID_APP_VERSION)
                put("device", KioskGlobals.sampleTransport)
                put("screen", screen.value.name.lowercase())
            })
        } catch (e: CancellationException) {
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


    fun upsaleOfferProperties(offerId: String, position: Int, placement: UpsalePlacement): Map<String, Any?> {
        return mapOf(
            "offer_id" to offerId,
            "position" to position,
            "placement" to placementName(placement)
        )
    }

    /**
     * Candidates exclude the current input, compared case-insensitively, so a draw always changes
     * the name. Null is returned and nothing is tracked when no other suggestion exists.
     */
    override fun drawRandomGuestName(): String? {
        val names = guestNames
        val state = names.state as MutableStateFlow<GuestNameState>
        val current = state.value
        val currentName = trimmedGuestName(current.input)?.lowercase()
        val candidates = current.suggestions.filter { it.lowercase() != currentName }
        val drawn = if (candidates.isEmpty()) {
            null
        } else {
            val name = sanitizeGuestName(candidates[names.random.nextInt(candidates.size)])
            state.update { it.copy(input = name) }
            name
        }
        if (drawn != null) {
            analytics.track("guest_name_random_drawn", emptyMap())
            return drawn
        }
        return null
    }

    override fun currentCartTotals(): CartTotals? {
        val visitId = activeVisitId()
        if (visitId != null) {
            return cartStore.totalsFor(visitId)
        }
        return null
    }

    override fun trackCatalogScreen() {
        val analytics = this.analytics
        analytics.enqueue { analytics.screen(ScreenName.CATALOG) }
    }

    override fun screenLockedState(): StateFlow<Boolean> {
        return screenLockedView
    }

    override fun ageGateState(): StateFlow<Boolean> {
        return ageGate.asStateFlow()
    }

    override fun isDemoMode(): Boolean {
        return false
    }

    override fun qrPaymentState(): StateFlow<KioskCounterOrderState> {
        return qrPayments.state
    }

    fun activeVisit(sessionId: Long): KioskIdentity? {
        val sessions = this.sessions
        val visit = sessions.sessionState.value.kiosk
        // A visit is returned only while the session is bound and the caller's sessionId is the
        // current one. Calls from an old session get null.
        if (visit == null || !sessions.sessionState.value.isBound || sessions.revisionState.value != sessionId) {
            return null
        }
        return visit
    }

    override fun openAutoCollection(key: String, position: Int) {
        // Unknown keys are ignored. Reopening the collection that is already open sends no event
        // and keeps its add count.
        val collection = autoCollections.value.find(key) ?: return
        val open = openCollection
        if (open.value?.key != key) {
            // Any other open collection is closed first with reason "tile", so its close event is
            // sent before the new open event.
            closeAutoCollection("tile")
            open.value = OpenCollection(0, Clock.System.now().toEpochMilliseconds(), key)
            analytics.track(
                "auto_collection_opened",
                mapOf(
                    "collection_key" to key,
                    "kind" to collection.kind,
                    "position" to position,
                    "from" to "tile"
                )
            )
        }
    }

    /**
     * An unbound session has no active visit, even if a visit object is present.
     */
    fun activeVisitId(): Int? {
        val state = sessions.sessionState.value.takeIf { it.isBound }
        return state?.kiosk?.companyId
    }

    override fun guestNameState(): StateFlow<GuestNameState> {
        return guestNames.view as StateFlow<GuestNameState>
    }

    /**
     * A match needs the same id and full equality, so a stale copy of an item that has since
     * changed is not found. A null item never matches.
     */
    fun findCartItem(visitId: Int, item: CartItem?, predicate: (CartItem) -> Boolean): CartItem? {
        if (item == null) {
            return null
        }
        return (cartStore.cartFor(visitId).items as List<CartItem>).firstOrNull {
            it.id == item.id && it == item && predicate(it)
        }
    }

    /**
     * Sums quantities, not lines. Two lines with quantities 3 and 1 give 4.
     */
    fun cartItemCount(): Int {
        val visitId = activeVisitId()
        var count = 0
        if (visitId != null) {
            for (item in (cartStore.cartFor(visitId).items as List<CartItem>)) {
                count += item.quantity
            }
        }
        return count
    }

    /**
     * Adding while an auto collection is open raises its addCount atomically. This happens when
     * the properties are built, before the add's outcome is known. For example, a collection
     * opened with addCount 2 reports 3 at close after one more add.
     */
    fun cartItemAddedProperties(item: CartItem): Map<String, Any?> {
        val open = openCollection.updateAndGet { current ->
            current?.let { OpenCollection(it.addCount + 1, it.openedAt, it.key) }
        }
        return mapOf(
            "product_id" to item.productId,
            "quantity" to item.quantity,
            "is_upsale" to (item.productUpsaleItemId != null),
            "auto_collection_key" to open?.key
        )
    }

    /**
     * useCoroutines is set to true at construction, so every block here runs under
     * withContext(dispatcher).
     */
    suspend fun <T> onDispatcher(block: suspend () -> T): T {
        if (useCoroutines) {
            return withContext(dispatcher) { block() }
        }
        return block()
    }

    /**
     * The app came to the foreground (the view model's lifecycle handler, on resume): the session counts as
     * foregrounded even when binding has to be retried, the pairing's pending attempt is checked, a bound
     * kiosk's owners resume and its visit's events are sent; a paired kiosk not yet bound is bound again.
     */
    fun onAppForegrounded() {
        val sessions = this.sessions
        if (sessions.stopped) {
            return
        }
        // foreground is set before the readiness check, so later connectivity callbacks see the
        // app as foregrounded even when binding has to be retried.
        sessions.reportOnBind = true
        analytics.track("kiosk_app_foregrounded", emptyMap())
        scope.launch { pairing.refreshPairingStatus() }
        if (sessions.isBound()) {
            coordinator.activate()
            activityLog.flush()
            return
        }
        if (connectionHolder.pairing.value.status == PairingStatus.PAIRED) {
            retrySessionBinding()
        }
    }

    fun retrySessionBinding() {
        analytics.track("kiosk_session_binding_retried", emptyMap())
        // Cancelling the previous job keeps a single binding attempt in flight.
        sessionBindingJob?.cancel()
        sessionBindingJob = scope.launch { sessions.bindSession(pairing.state.value.connection, connectionHolder.getSessionToken(), connectionHolder.getPairedAt(), pairing.revision) }
    }

    /**
     * Does nothing once the session manager is disposed. In the background only the event and the
     * api task run. Repositories are refreshed only while the app is in the foreground and the
     * session is ready.
     */
    fun onConnectivityRestored() {
        val sessions = this.sessions
        if (sessions.stopped) {
            return
        }
        analytics.track("kiosk_connectivity_restored", emptyMap())
        // The pairing's pending attempt is checked now, not at its next (backed-off) poll.
        scope.launch { pairing.refreshPairingStatus() }
        if (sessions.reportOnBind && sessions.isBound()) {
            // The owners are the ones given to coordinator (KioskOwnershipController keeps its slots
            // private), so they are read from this session.
            val runtime = this.runtime
            // Each refresh runs only when its repository is started, not already busy and has
            // something to refresh. This avoids a second concurrent load. KioskRuntimeManager.refresh
            // makes that check itself (not disposed, started, an owner set).
            runtime.refresh()
            val sync = cartSyncer
            if (!sync.closed && sync.active) {
                val owner = sync.cart
                if (owner != null) {
                    sync.scope.launch { sync.syncCart(owner.companyId) }
                }
            }
            venueRepository.scheduleRefresh()
            screensaver.requestRefresh()
            val handoffController = handoff
            if (!handoffController.disposed && handoffController.lastRequest != null) {
                // Existing handoff jobs are cancelled before the new one launches, so only one
                // handoff task runs after reconnecting.
                handoffController.syncJob?.cancel()
                handoffController.syncJob = handoffController.scope.launch {
                    try {
                        refreshHandoff(handoffController)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        handoffController.reportError(e)
                    }
                }
            }
            // The order in hand is polled again (its QR payment) and a stored submission re-sent.
            val qr = qrPayments
            val qrScope = qr.scope
            if (!qr.disposed && qr.currentOrder() != null) {
                qrScope.launch { qr.syncCurrentOrder() }
            }
            if (!qr.disposed && qr.state.value.hasPendingCommand) {
                qrScope.launch { qr.resumeSubmission() }
            }
            realtime.refresh()
            activityLog.flush()
            // Both counters only grow. Observers of connectivityEpoch and refreshTicker.ticks
            // re-run on every restore, even when nothing else changed.
            connectivityEpoch.value = connectivityEpoch.value + 1L
            val ticks = refreshTicker.ticks
            ticks.value = ticks.value + 1L
            return
        }
        // A foreground session that is not yet ready but is paired tries to bind again instead of
        // refreshing.
        if (sessions.reportOnBind && connectionHolder.pairing.value.status == PairingStatus.PAIRED) {
            retrySessionBinding()
        }
    }

    override suspend fun syncCartVersion(sessionId: Long, requestId: Long, version: Long): Any? {
        return onDispatcher(CartVersionTask(this, sessionId, requestId, version, null, 0))
    }

    override fun closeAutoCollection(reason: String?) {
        // getAndUpdate clears the open collection atomically, so with concurrent closes only one
        // reports. seconds_open is truncated: a collection open for 90500 ms reports 90.
        val open = openCollection.getAndUpdate { null } ?: return
        analytics.track(
            "auto_collection_closed",
            mapOf(
                "collection_key" to open.key,
                "reason" to reason,
                "add_count" to open.addCount,
                "seconds_open" to (Clock.System.now().toEpochMilliseconds() - open.openedAt) / 1000L
            )
        )
    }

    override fun confirmAgeGate() {
        analytics.track("kiosk_age_gate_confirmed", emptyMap())
        ageGate.value = true
    }

    /** The catalog collection open on the screen, loaded in the shown catalog's locale. */
    @JvmField val collections = CollectionBrowser(scope) { loadCatalogCollection(it) }

    override fun openCatalogCollection(collectionId: Int) {
        analytics.track("catalog_collection_opened", mapOf("collection_id" to collectionId))
        collections.open(collectionId)
    }

    override fun closeCatalogCollection() {
        analytics.track("catalog_collection_closed", emptyMap())
        collections.close()
    }

    override fun reloadCatalogCollection() {
        collections.reload()
    }

    override fun catalogCollectionState(): StateFlow<KioskCatalogCollectionState> {
        return collections.state
    }

    override fun autoCollectionsState(): StateFlow<AutoCollectionPlan> {
        return autoCollectionsView
    }

    /** A collection of the shown catalog (GET /kiosk/catalog/collections/{id}): its categories over its products and bundles, as a catalog of its own (the graph). */
    private suspend fun loadCatalogCollection(id: Int): KioskCatalogCollectionState {
        val shown = venueRepository.stateFlow.value.catalog ?: return KioskCatalogCollectionState(id, null, null, CollectionLoadState.IDLE, "CATALOG_NOT_LOADED")
        val reply = api.getCatalogCollection(id, shown.locale)
        val catalog = shown.catalog
        val graph = Json.decodeFromJsonElement(Catalog.serializer() as KSerializer<Catalog>, buildJsonObject {
            put("id", catalog.id); put("organization_id", catalog.organizationId); put("name", catalog.name)
            put("currency_code", catalog.currencyCode); put("revision", reply.revision); put("kind", catalog.kind)
            put("availability", catalog.availability); put("presentation", catalog.presentation)
            put("products", JsonArray(reply.products)); put("bundles", JsonArray(reply.bundles)); put("collections", JsonArray(listOf(reply.collection)))
        })
        val title = reply.collection["title"]?.jsonPrimitive?.contentOrNull ?: ""
        return KioskCatalogCollectionState(id, CatalogCollection(id, title), graph, CollectionLoadState.IDLE, null)
    }

    /**
     * The catalog's auto collections at [hour] (CartMenuSync kind 0's rules, on this API's plan): the daypart whose
     * half-open hours hold it, its collections with at least 3 products on sale, each tile's subtitle the count and
     * the lowest price, the first two products its pictures.
     */
    fun autoCollectionPlanOf(response: GetKioskCatalogResponse, hour: Int): AutoCollectionPlan {
        val plan = response.autoCollections ?: return AutoCollectionPlan()
        val daypart = (plan.dayparts as List<KioskAutoCollectionDaypart>).firstOrNull { hour >= it.fromHour && hour < it.toHour }
        val products = (response.catalog.products as List<CatalogProduct>).associateBy { it.id }
        val format = money(response.catalog.currencyCode, response.locale)
        val tiles = (daypart?.collections as List<JsonElement>?).orEmpty().map { it.jsonObject }.mapNotNull { collection ->
            val cards = collection["product_ids"]?.jsonArray.orEmpty().mapNotNull { products[it.jsonPrimitive.int]?.let { p -> productCard(p, format) } }.filter { it.enabled }
            if (cards.size < 3) return@mapNotNull null
            KioskAutoCollectionTile(collection["key"]!!.jsonPrimitive.content, collection["kind"]?.jsonPrimitive?.contentOrNull ?: "",
                collection["title"]?.jsonPrimitive?.contentOrNull ?: "", "${cards.size} items · from ${format(cards.minOf { it.priceMinor })}",
                cards.map { it.id }, cards.take(2).map { it.id })
        }
        val daypartKey = daypart?.key?.name?.lowercase()
        return AutoCollectionPlan((plan.planDate + "/" + daypartKey).hashCode().toLong(), plan.planDate, daypartKey, plan.status.name.lowercase(), tiles)
    }

    /** Offers already shown (visit and offer id): an impression is logged once. */
    private val upsaleImpressions = java.util.Collections.synchronizedSet(HashSet<Pair<Long, String>>())

    /**
     * The upsale offers for [placement], as candidates of the catalog's products: the cart is synced first, so the
     * server's offers (`POST /kiosk/cart/upsale-offers`) follow the line just added; null for a stale visit.
     */
    override suspend fun loadUpsaleOffers(sessionId: Long, placement: UpsalePlacement): Any? {
        val visit = activeVisit(sessionId) ?: return null
        val offers = onDispatcher { if (cartSyncer.syncCart(visit.companyId)) api.getUpsaleOffers(placement) else null } ?: return null
        return upsaleOffersOf(venueRepository.stateFlow.value.catalog?.catalog, cartItems(), offers)
    }

    /** The visible offers whose product the catalog holds and sells, in their order; the source line's product from the cart. */
    fun upsaleOffersOf(catalog: Catalog?, items: List<CartItem>, offers: List<UpsaleOffer>): List<UpsaleCandidate> {
        val products = (catalog?.products as List<CatalogProduct>?)?.associateBy { it.id } ?: return emptyList()
        return offers.filter { it.visible }.mapNotNull { offer ->
            val product = products[offer.targetEntityId]?.takeIf { it.isAvailable } ?: return@mapNotNull null
            UpsaleCandidate(product, offer, items.firstOrNull { it.id == offer.sourceCartItemId }?.productId ?: 0, offer.sourceCartItemId,
                offer.position, offer.placement, offer, offer.currency, offer.unitPriceBeforeDiscountMinor.toLong(), offer.unitPriceMinor.toLong(), offer.targetGroups)
        }
    }

    /** An offer shown to the guest: the visit's `upsale_impression` (with the offer's id) and the product event, once an offer. */
    override fun recordUpsaleImpression(sessionId: Long, offer: UpsaleCandidate) {
        val visit = activeVisit(sessionId) ?: return
        val offerId = offer.upsaleItem.offerId
        if (!upsaleImpressions.add(sessionId to offerId)) return
        activityLog.trackInteraction(visit.companyId, visitRevision(sessionId), "upsale_impression", "catalog", screen = offerId)
        analytics.track("upsale_impression", upsaleOfferProperties(offerId, offer.position, offer.placement))
    }

    /** The bound session's revision, under which the activity log keeps the visit's events (the screen's [sessionId] is the visit's). */
    private fun visitRevision(sessionId: Long): Long = sessions.sessionState.value.sessionRevision ?: sessionId

    /** The guest took an offer: [item] (the offered product as configured) goes into the cart with the offer's ids, and the click is logged. */
    override suspend fun acceptUpsale(sessionId: Long, requestId: Long, offer: UpsaleCandidate?, item: CartItem?): Any? {
        val visit = activeVisit(sessionId) ?: return null
        if (offer == null || item == null) return null
        val offerId = offer.upsaleItem.offerId
        val line = CartItem.copy(item, null, 0, 0L, 0L, 0L, 0L, offer.upsaleItem.productUpsaleItemId, offerId, 0x7FFF and (8192 or 16384).inv())
        activityLog.trackInteraction(visit.companyId, visitRevision(sessionId), "upsale_click", "catalog", screen = offerId)
        return analytics.trackCall(
            "cart_item_added",
            cartItemAddedProperties(line) + ("source" to "upsale") + upsaleOfferProperties(offerId, offer.position, offer.placement),
            SessionOutcome(1),
            action = { if (cartStore.addItems(visit.companyId, listOf(line))) line.id else null }
        )
    }

    override fun trackEntityViewed(entityId: Int, sessionId: Long, entityType: String) {
        val sessions = this.sessions
        val visit = sessions.sessionState.value.kiosk
        // Analytics are sent for any entity type, but only product and bundle views go to the
        // activity log. Both require a bound session whose id matches.
        if (visit != null && sessions.sessionState.value.isBound && sessions.revisionState.value == sessionId) {
            if (entityType == "product" || entityType == "bundle") {
                activityLog.logEntityEvent(
                    visit.companyId, visitRevision(sessionId), "entity:" + entityType + ":" + entityId,
                    "catalog_entity_viewed", entityType, entityType, entityId
                )
            }
            analytics.track(
                "catalog_entity_viewed",
                mapOf("entity_type" to entityType, "entity_id" to entityId)
            )
        }
    }

    // The cart screen's state (KioskCatalogUiState in the kept-out code) is the catalog runtime's state here: its
    // kiosk the runtime's connection, its snapshot the catalog response (GetKioskCatalogResponse), its graph that response's
    // catalog (Floor = Catalog); ready once the bound kiosk's catalog is loaded.

    // Cart items whose bundle, product option or chosen modifiers are no longer orderable.
    suspend fun refusedCartItemIds(items: List<CartItem>): Set<String> {
        val venue = venueRepository.loadCatalog() ?: return emptySet()
        val menu = venue.catalog
        val products = menu.products as List<CatalogProduct>
        val bundles = menu.bundles as List<CatalogBundle>
        val refused = items.filter { item ->
            val bundleId = item.bundleId
            // A bundle item is refused when its bundle is gone from the menu or is unavailable. A
            // "bundle" item with no bundle reference is checked like a product item.
            if (item.entityType == "bundle" && bundleId != null) {
                val bundle = bundles.firstOrNull { it.id == bundleId }
                !(bundle != null && bundle.isAvailable)
            } else {
                // An item with no selection is never refused.
                val selection = item.productConfiguration ?: return@filter false
                val optionId = selection.productVariantId
                val product = products.firstOrNull { product -> (product.variants as List<JsonObject>).any { it.entryId == optionId } }
                if (product != null) {
                    // first cannot throw here, because the product was found by having an option
                    // with this id.
                    val option = (product.variants as List<JsonObject>).first { it.entryId == optionId }
                    if (product.isAvailable && option.isAvailableEntry) {
                        val modifiers = option.modifierGroups
                            .filter { it.isVisibleEntry }
                            .flatMap { it.modifiers }
                            .associateBy { it.entryId }
                        // An empty modifier choice passes, since all() on an empty list is true.
                        // Each chosen modifier must exist in a visible group and must itself be
                        // visible and available.
                        val allAvailable = (selection.modifiers as List<NestedVariantModifierSelection>).all { chosen ->
                            val modifier = modifiers[chosen.modifierId]
                            modifier != null && modifier.isVisibleEntry && modifier.isAvailableEntry
                        }
                        if (allAvailable) {
                            return@filter false
                        }
                    }
                }
                // Reached when no product carries the option, or the product is unavailable, or
                // the option is not orderable, or any chosen modifier fails the check.
                true
            }
        }
        // Duplicate item ids collapse into one entry.
        return refused.map { it.id }.toSet()
    }

    override fun hasOrderableCartItems(): Boolean {
        val state = venueRepository.stateFlow.value
        val visit = state.connection ?: return false
        // Returns false for no active visit or an empty cart. Without a menu, availability cannot
        // be checked, so a non-empty cart counts as orderable.
        val items = (cartStore.carts.value[visit.companyId]?.items as List<CartItem>?) ?: emptyList()
        val products = state.catalog?.catalog?.productsById()
        val availability = products?.let { byId -> { productId: Int -> byId[productId]?.isAvailable } }
        if (items.isEmpty()) {
            return false
        }
        if (availability == null) {
            return true
        }
        return items.any { item ->
            if (item.entityType == "bundle") {
                // A bundle with no parts counts as orderable. Products whose availability is
                // unknown (null) count as available, and one orderable item is enough.
                item.bundleSlotSelections.isEmpty() || (item.bundleSlotSelections as List<CartBundleSlotSelection>).any { availability(it.productId) ?: true }
            } else {
                availability(item.productId) ?: true
            }
        }
    }

    /** The catalog's header text (its presentation's header), blank counting as none. */
    override fun headerText(): String? {
        val text = presentationText("header")
        if (text != null && !text.isBlank()) {
            return text
        }
        return null
    }

    /**
     * Venue currency comes first, then the active visit's cart currency. "RUB" is used only when
     * neither exists.
     */
    override fun currencyCode(): String {
        val code = venueRepository.stateFlow.value.catalog?.catalog?.currencyCode
        if (code != null) {
            return code
        }
        val visitId = activeVisitId()
        if (visitId != null) {
            cartStore.cartFor(visitId).currency?.let { return it }
        }
        return "RUB"
    }

    override fun upsaleBuilder(offer: UpsaleCandidate, item: CartItem?): ProductBuilder? {
        val productId = offer.product.id
        val menu = venueRepository.stateFlow.value.catalog?.catalog ?: return null
        val product = menu.productById(offer.sourceProductId) ?: return null
        val links = product.upsale as List<Any?>? ?: return null
        // The link must come from the offer's source and point at the offered product (this API's
        // upsale links are the source product's target product ids).
        links.firstOrNull { (it as JsonElement).jsonPrimitive.int == productId } ?: return null
        val link = offer.upsaleItem
        val builder = productBuilder(productId, item) ?: return null
        val offerId = link.offerId
        builder.upsaleLink = link
        builder.offerId = offerId
        return builder
    }

    /**
     * Returns null until the cart screen is ready with visit, venue, menu and product. A given
     * item must still be in the cart unchanged. Otherwise null is returned rather than a fresh
     * builder.
     */
    override fun productBuilder(productId: Int, item: CartItem?): ProductBuilder? {
        val state = venueRepository.stateFlow.value
        if (!isMenuReady(state)) {
            return null
        }
        val visit = state.connection ?: return null
        val visitId = visit.companyId
        val venue = state.catalog ?: return null
        val menu = venue.catalog
        val product = menu.productById(productId) ?: return null
        val existing = findCartItem(visitId, item) { it.productId == productId }
        if (existing == null && item != null) {
            return null
        }
        val builder = ProductBuilder(menu.currencyCode, visitId)
        builder.load(product, menu)
        if (existing != null) {
            builder.restore(existing)
        }
        return builder
    }

    override fun footerText(): String? {
        val text = presentationText("footer")
        if (text != null && !text.isBlank()) {
            return text
        }
        return null
    }

    override suspend fun quickAddProduct(sessionId: Long, requestId: Long, productId: Int): Any? {
        val menu = venueRepository.stateFlow.value.catalog?.catalog ?: return null
        val products = menu.productsById()
        val product = products[productId]
        // Quick add needs a product with a default option. Anything else is left to the full
        // product screen.
        if (product == null || defaultOption(product) == null) {
            return null
        }
        val builder = productBuilder(productId, null) ?: return null
        // The builder is released even when build throws.
        val item = try {
            builder.build(true)
        } finally {
            builder.release()
        }
        if (item == null) {
            return null
        }
        val properties = cartItemAddedProperties(item) + ("source" to "catalog_quick_add")
        return analytics.trackCall(
            "cart_item_added",
            properties,
            SessionOutcome(28),
            action = ItemAction(this, sessionId, requestId, item, 4)
        )
    }

    /** The catalog runtime's state (see above). */
    override fun cartScreenState(): StateFlow<CacheMonitorState> {
        return venueRepository.stateFlow
    }

    override fun loyaltyState(): StateFlow<*> {
        return loyalty.state
    }

    /**
     * Links with blank URLs are dropped. When two links share a kind, associate keeps the later
     * one.
     */
    override fun venueLinks(): Map<String, String> {
        val entries = (venueRepository.stateFlow.value.catalog?.catalog?.presentation?.get("links") as? JsonArray)?.mapNotNull { it as? JsonObject }
        val links = entries
            ?.filter { !(it["url"]?.jsonPrimitive?.contentOrNull).isNullOrBlank() }
            ?.associate { it["kind"]!!.jsonPrimitive.content to it["url"]!!.jsonPrimitive.content }
        return links ?: emptyMap()
    }

    override fun bundleBuilder(bundleId: Int, item: CartItem?): BundleBuilder? {
        val state = venueRepository.stateFlow.value
        if (!isMenuReady(state)) {
            return null
        }
        val visit = state.connection ?: return null
        val visitId = visit.companyId
        val venue = state.catalog ?: return null
        val menu = venue.catalog
        val bundle = menu.bundlesById()[bundleId] ?: return null
        val existing = findCartItem(visitId, item) { it.bundleId == bundleId }
        if (existing == null && item != null) {
            return null
        }
        val builder = BundleBuilder(menu.currencyCode, visitId)
        builder.load(bundle, menu, existing)
        return builder
    }

    /** KioskCatalogUiState.isReady on the catalog runtime: the bound kiosk's visit and its catalog are there. */
    private fun isMenuReady(state: CacheMonitorState): Boolean {
        val bound = sessions.sessionState.value
        return state.connection != null && bound.isBound && bound.kiosk == state.connection && state.catalog != null
    }

    /** A text of the catalog's presentation ([key]: header or footer), as an object's text or a plain string. */
    private fun presentationText(key: String): String? {
        val entry = venueRepository.stateFlow.value.catalog?.catalog?.presentation?.get(key) ?: return null
        return ((entry as? JsonObject)?.get("text") ?: entry).let { (it as? JsonPrimitive)?.contentOrNull }
    }

    override fun selectCategory(categoryId: Int) {
        analytics.track("category_selected", mapOf("category_id" to categoryId))
    }

    /**
     * A null trimmed name is not confirmed and leaves any earlier confirmed name in place.
     */
    override fun confirmGuestName(): Boolean {
        val names = guestNames
        val state = names.state as MutableStateFlow<GuestNameState>
        val trimmed = trimmedGuestName(state.value.input)
        val confirmed: Boolean
        if (trimmed == null) {
            confirmed = false
        } else {
            state.update { it.copy(confirmedName = trimmed) }
            confirmed = true
        }
        if (confirmed) {
            // The length is read back from the view after the update, not from the local trimmed
            // value.
            val name = (names.view as StateFlow<GuestNameState>).value.confirmedName
            analytics.track("guest_name_confirmed", mapOf("length" to (name?.length ?: 0)))
        }
        return confirmed
    }

    /** The receipt-photo capture open over the screen, with where the guest opened it (null: closed). */
    val receiptPhoto = MutableStateFlow<ReceiptPhotoSource?>(null)

    fun openReceiptPhoto(sessionId: Long, source: ReceiptPhotoSource) {
        receiptPhoto.value = source
        trackReceiptPhotoOpened(sessionId, source)
    }

    fun trackReceiptPhotoOpened(sessionId: Long, source: ReceiptPhotoSource) {
        val sourceKey = source.key
        val visit = activeVisit(sessionId) ?: return
        activityLog.trackInteraction(visit.companyId, visitRevision(sessionId), "receipt_photo_opened", "receipt_photo", element = sourceKey)
        analytics.track("receipt_photo_opened", mapOf("source" to sourceKey))
    }

    fun trackReceiptPhotoPrinted(sessionId: Long, source: ReceiptPhotoSource, succeeded: Boolean, failureCode: String?) {
        val sourceKey = source.key
        val visit = activeVisit(sessionId) ?: return
        activityLog.trackInteraction(
            visit.companyId, visitRevision(sessionId), "receipt_photo_printed", "receipt_photo",
            element = sourceKey,
            message = if (succeeded) "succeeded" else "failed"
        )
        val properties = buildMap {
            put("source", sourceKey)
            put("outcome", if (succeeded) "succeeded" else "failed")
            if (!succeeded && failureCode != null) {
                put("failure_code", failureCode)
            }
        }
        analytics.track("receipt_photo_printed", properties)
    }

    /** A ping from the visit's screens: the kiosk's heartbeat goes to the server now, for the bound session only. */
    override fun pingSession(sessionId: Long) {
        scope.launch { if (sessions.sessionState.value.sessionRevision == sessionId) sendHeartbeat() }
    }

    /** The kiosk API's link to [path] (the build and TLS policy as every request has them). */
    override fun sessionLink(sessionId: Long, path: String): String {
        return ApiClient.urlFor(httpClient, path).toString()
    }

    override fun restartSessionWatch() {
        // The earlier watch job is cancelled first, so only one refresh job runs at a time.
        refreshJob?.cancel()
        // This version's journal is the visit's activity log: its pending events are sent.
        refreshJob = scope.launch { activityLog.flush() }
    }

    override fun uiState(): StateFlow<PairingUiState> {
        return uiStateView
    }

    override fun skipGuestName() {
        (guestNames.state as MutableStateFlow<GuestNameState>).update { it.copy(confirmedName = null) }
        analytics.track("guest_name_skipped", emptyMap())
    }

    override fun cartItems(): List<CartItem> {
        val visitId = activeVisitId()
        val items = if (visitId != null) (cartStore.cartFor(visitId).items as List<CartItem>) else null
        return items ?: emptyList()
    }

    override fun closeHandoff() {
        // A closed handoff is forgotten (finishHandoff leaves a waiting one alone).
        handoff.scope.launch { finishHandoff(handoff) }
    }

    override fun refreshVenue() {
        venueRepository.scheduleRefresh()
    }

    override fun trackCheckoutStep(step: CheckoutStep) {
        // The mapping goes by CheckoutStep ordinal. Reordering that enum changes which screen is
        // reported, and ordinals above 9 throw.
        val screen = when (step.ordinal) {
            0 -> ScreenName.CART
            1 -> ScreenName.CHECKOUT_FULFILLMENT
            2 -> ScreenName.CHECKOUT_LOYALTY
            3 -> ScreenName.CHECKOUT_PAYMENT
            4 -> ScreenName.CHECKOUT_LOCATOR
            5 -> ScreenName.CHECKOUT_GUEST_NAME
            6 -> ScreenName.CHECKOUT_HANDOFF
            7 -> ScreenName.CHECKOUT_SUCCESS
            8 -> ScreenName.CHECKOUT_ORDER_NUMBER
            9 -> ScreenName.CHECKOUT_PREVIEW_END
            else -> throw NoWhenBranchMatchedException()
        }
        val analytics = this.analytics
        analytics.enqueue { analytics.screen(screen) }
    }

    override fun trackAutoCollectionsShown() {
        val plan = autoCollections.value
        val planId = plan.id
        val collections = plan.collections
        if (planId != null && collections.isNotEmpty()) {
            // Each plan id is reported once, however often the plans are shown. A plan with no id
            // or no collections is not reported and leaves the stored id unchanged.
            val previous = shownPlanId.getAndUpdate { planId }
            if (previous == null || previous != planId) {
                analytics.track(
                    "auto_collections_shown",
                    mapOf(
                        "plan_date" to plan.planDate,
                        "daypart" to plan.daypart,
                        "plan_status" to plan.status,
                        "collection_count" to collections.size,
                        "kinds" to plan.collections.joinToString(",", transform = { it.kind })
                    )
                )
            }
        }
    }

    override fun cartsState(): StateFlow<Map<Int, CompanyCart>> {
        return cartStore.carts
    }

    override fun loadingState(): StateFlow<Boolean> {
        return loadingView
    }

    override fun trackAgeGateShown() {
        analytics.track("kiosk_age_gate_shown", emptyMap())
    }

    override fun setGuestName(name: String) {
        (guestNames.state as MutableStateFlow<GuestNameState>).update { it.copy(input = sanitizeGuestName(name)) }
    }

    override fun handoffState(): StateFlow<CartSnapshot> {
        return handoff.cartFlow as StateFlow<CartSnapshot>
    }

    override fun isCurrentVisit(sessionId: Long, requestId: Long): Boolean {
        return checkout.isSessionCurrent(sessionId, requestId)
    }

    override suspend fun removeCartItem(sessionId: Long, requestId: Long, itemId: String?): Any? {
        return analytics.trackCall(
            "cart_item_removed",
            outcome = SessionOutcome(0),
            action = CartTextAction(this, sessionId, requestId, itemId, 8)
        )
    }

    override suspend fun updateCartItemQuantity(sessionId: Long, requestId: Long, itemId: String?, quantity: Int): Any? {
        return analytics.trackCall(
            "cart_item_quantity_updated",
            mapOf("quantity" to quantity),
            SessionOutcome(0),
            action = CartEditAction(this, sessionId, requestId, itemId, quantity, 2)
        )
    }

    override suspend fun setFulfillmentMode(sessionId: Long, requestId: Long, mode: String?): Any? {
        // A mode that does not parse returns false without sending an event.
        val fulfillment = FulfillmentMode.values().firstOrNull { it.value == mode } ?: return false
        return analytics.trackCall(
            "cart_fulfillment_mode_set",
            mapOf("mode" to fulfillment.value),
            SessionOutcome(0),
            action = ModeAction(this, sessionId, requestId, fulfillment, 1)
        )
    }

    override suspend fun applyTableLocator(sessionId: Long, requestId: Long, locator: String?): Any? {
        return onDispatcher(CartTextAction(this, sessionId, requestId, locator, 11))
    }

    override suspend fun acknowledgePhoneTransfer(sessionId: Long): Any? {
        return analytics.trackCall(
            "continue_on_phone_transferred_acknowledged",
            outcome = SessionOutcome(0),
            action = SessionIdTask(3, sessionId, this)
        )
    }

    override suspend fun startContinueOnPhone(sessionId: Long, requestId: Long, tableLocator: String?): Any? {
        val properties = mapOf(
            "has_table_locator" to (tableLocator != null),
            "item_count" to cartItemCount()
        )
        return analytics.trackAction(
            "continue_on_phone_started",
            properties,
            SessionOutcome(21),
            SessionCallback(this, 1),
            CartTextAction(this, sessionId, requestId, tableLocator, 10)
        )
    }

    override suspend fun cancelContinueOnPhone(sessionId: Long): Any? {
        return analytics.trackCall(
            "continue_on_phone_cancelled",
            outcome = SessionOutcome(2),
            onFailure = SessionCallback(this, 14),
            action = SessionIdTask(5, sessionId, this)
        )
    }

    override suspend fun clearCart(sessionId: Long, requestId: Long): Any? {
        val cleared = analytics.trackCall(
            "cart_cleared",
            outcome = SessionOutcome(0),
            action = CartAction(this, sessionId, requestId, 1)
        )
        // guestNames is reset only after the cart was actually cleared.
        if (cleared as Boolean) {
            guestNames.reset()
        }
        return cleared
    }

    fun visitorSnapshot(): VisitorSnapshot? {
        val checkout = this.checkout
        val state = checkout.sessions.sessionState.value
        val visit = state.kiosk ?: return null
        val cart = checkout.cartStore.carts.value[visit.companyId]
        return visitorSnapshotOf(
            state,
            cart ?: CartStore.EMPTY,
            checkout.handoffManager.state.value,
            checkout.qrPayments.state.value
        )
    }

    suspend fun resetVisitor(snapshot: VisitorSnapshot): Any? {
        val properties = mapOf(
            "had_cart" to (snapshot.cart != null),
            "handoff_status" to snapshot.handoffStatus.name.lowercase(),
            "had_counter_order" to (snapshot.counterOrder != null)
        )
        return analytics.trackCall(
            "kiosk_visitor_reset",
            properties,
            SessionOutcome(0),
            action = VisitorResetTask(this, snapshot, null, 1)
        )
    }

    suspend fun resetVisitorState() {
        withContext(dispatcher + ResetGuard.element) { SessionWork(this@KioskSession, null, 22)() }
    }

    suspend fun resetVisitorIfNeeded() {
        val snapshot = visitorSnapshot()
        if (snapshot != null) {
            resetVisitor(snapshot)
        }
    }

    /**
     * The idle reset is on offer while a bound visit has something to reset (cart lines, a handoff,
     * the counter order shown) and nothing under way that a reset must not cut (a payment, a
     * submission, a handoff the guest may still claim).
     */
    fun isVisitorIdleResetAvailable(): Boolean {
        val snapshot = visitorSnapshot() ?: return false
        if (snapshot.cart == null && snapshot.counterOrder == null && snapshot.handoffStatus == KioskCartHandoffStatus.NONE) {
            return false
        }
        val owner = sessions.sessionState.value.kiosk ?: return false
        return visitorResetActionOf(owner, handoff.state.value, qrPayments.state.value) != VisitorResetAction.BLOCKED
    }

    override suspend fun submitCart(sessionId: Long, requestId: Long): Any? {
        return onDispatcher(CartAction(this, sessionId, requestId, 5))
    }

    override suspend fun confirmCheckout(sessionId: Long, requestId: Long): Any? {
        return onDispatcher(CartAction(this, sessionId, requestId, 2))
    }

    override suspend fun resumeCheckout(sessionId: Long, requestId: Long): Any? {
        return onDispatcher(CartAction(this, sessionId, requestId, 3))
    }

    override suspend fun cancelCheckout(sessionId: Long, requestId: Long): Any? {
        return onDispatcher(CartAction(this, sessionId, requestId, 4))
    }

    override suspend fun addCartItem(sessionId: Long, requestId: Long, item: CartItem): Any? {
        val properties = cartItemAddedProperties(item) + ("source" to "product_detail")
        return analytics.trackCall(
            "cart_item_added",
            properties,
            SessionOutcome(1),
            action = ItemAction(this, sessionId, requestId, item, 1)
        )
    }

    override suspend fun addCartItemWithUpsale(sessionId: Long, requestId: Long, item: CartItem): Any? {
        val properties = cartItemAddedProperties(item) + ("source" to "product_detail_with_upsale")
        return analytics.trackCall(
            "cart_item_added",
            properties,
            SessionOutcome(27),
            action = ItemAction(this, sessionId, requestId, item, 2)
        )
    }

    override suspend fun replaceCartItem(sessionId: Long, requestId: Long, itemId: String?, item: CartItem): Any? {
        return analytics.trackCall(
            "cart_item_replaced",
            cartItemAddedProperties(item),
            SessionOutcome(0),
            action = ReplaceAction(this, sessionId, requestId, itemId, item, 1)
        )
    }

    override suspend fun placeCounterOrder(sessionId: Long, requestId: Long, note: String?): Any? {
        return analytics.trackAction(
            "counter_order_placed",
            mapOf("item_count" to cartItemCount()),
            SessionOutcome(26),
            SessionCallback(this, 5),
            CartTextAction(this, sessionId, requestId, note, 6)
        )
    }

    override suspend fun acknowledgeHandoffResult(sessionId: Long): Any? {
        val status = handoff.state.value.handoff.status.name.lowercase()
        return analytics.trackCall(
            "cart_handoff_terminal_acknowledged",
            mapOf("status" to status),
            SessionOutcome(0),
            action = SessionIdTask(1, sessionId, this)
        )
    }

    override suspend fun retryCancelContinueOnPhone(sessionId: Long): Any? {
        return analytics.trackCall(
            "continue_on_phone_cancel_retried",
            outcome = SessionOutcome(3),
            onFailure = SessionCallback(this, 15),
            action = SessionIdTask(10, sessionId, this)
        )
    }

    override suspend fun retryContinueOnPhone(sessionId: Long): Any? {
        return analytics.trackCall(
            "continue_on_phone_retried",
            outcome = SessionOutcome(23),
            onFailure = SessionCallback(this, 3),
            action = SessionIdTask(12, sessionId, this)
        )
    }

    override suspend fun refreshSession(sessionId: Long): Any? {
        return onDispatcher(SessionIdTask(8, sessionId, this))
    }

    override suspend fun showOrderNumber(sessionId: Long, orderId: Int): Any? {
        return analytics.trackCall(
            "order_number_shown",
            mapOf("order_id" to orderId),
            SessionOutcome(0),
            action = OrderNumberAction(this, sessionId, orderId, null, 3)
        )
    }

    override suspend fun acknowledgeOrderNumber(sessionId: Long, orderId: Int): Any? {
        return analytics.trackCall(
            "order_number_acknowledged",
            mapOf("order_id" to orderId),
            SessionOutcome(0),
            action = OrderNumberAction(orderId, sessionId, null, this)
        )
    }

    override suspend fun selectLocale(locale: String): Any? {
        return analytics.trackCall(
            "catalog_locale_selected",
            mapOf("locale" to locale),
            SessionOutcome(0),
            action = KeyedTask(this, locale, null, 5)
        )
    }

    override suspend fun applyPromoCode(sessionId: Long, requestId: Long, code: String?): Any? {
        return onDispatcher(CartTextAction(this, sessionId, requestId, code, 0))
    }

    override suspend fun applyLoyaltyPhone(sessionId: Long, requestId: Long, phone: String?): Any? {
        return onDispatcher(CartTextAction(this, sessionId, requestId, phone, 1))
    }

    override fun refreshCatalog() {
        scope.launch { venueRepository.loadCatalog() }
    }

    /**
     * The payment countdown starts only when a QR payment was actually created.
     */
    override suspend fun startQrPayment(sessionId: Long, requestId: Long, method: String?): Any? {
        val started = analytics.trackAction(
            "kiosk_qr_payment_started",
            mapOf("item_count" to cartItemCount()),
            SessionOutcome(24),
            SessionCallback(this, 4),
            CartTextAction(this, sessionId, requestId, method, 4)
        ) as KioskCounterOrderReceipt?
        if (started != null) {
            paymentTimeout.start()
        }
        return started
    }

    override suspend fun cancelQrPayment(): Any? {
        return analytics.trackCall(
            "kiosk_qr_payment_cancelled",
            outcome = SessionOutcome(0),
            action = SessionStep(this, null, 2)
        )
    }

    /** Pays the cart by card on the pin-pad: the order is created once, then charged and confirmed. */
    override fun startPayment(sessionId: Long, requestId: Long, method: String?) {
        // Any pending payment is cancelled before the new start, so two start tasks do not overlap
        // on the controller.
        payment.cancelPending()
        scope.launch(block = PaymentStartTask(this, sessionId, requestId, method, null))
    }

    /** Another round on the card order in hand after a decline. */
    override fun retryPayment() {
        payment.cancelPending()
        val sessionId = sessions.sessionState.value.sessionRevision ?: return
        scope.launch(block = PaymentStartTask(this, sessionId, sessions.revisionState.value, null, null))
    }

    /** The guest gives up on the card: the order's terminal payment is abandoned on the server. */
    override fun abortPayment() {
        payment.cancelPending()
        val order = qrPayments.state.value.cardPayment ?: return
        scope.launch {
            tillSale?.cancel(order)
            payment.abandon(order, "guest_cancelled")
        }
    }

    /** The guest pays the card order at the counter instead (switch_to_counter): the order waits there with its number. */
    fun switchToCounter() {
        payment.cancelPending()
        val order = qrPayments.state.value.cardPayment ?: return
        scope.launch { payment.switchToCounter(order) }
    }

    /**
     * Drops the payment flow back to a fresh CardPaymentState unless something is still in progress
     * for the current phase. All three checks are read before the update, so the decision uses one
     * snapshot.
     */
    override fun dismissPayment() {
        val payment = this.payment
        val current = payment.state.value
        val wasSeeCashier = current.phase == CardPaymentPhase.SEE_CASHIER && current.cashierPending
        val hasQrPayment = payment.qrPayments.state.value.qrPayment != null
        val terminalConnected = payment.terminal.isConnected()
        // The branches go by Phase ordinal, so reordering or adding Phase constants changes which
        // phases survive. Ordinal 0 is kept. Ordinals 1, 2 and 5 are kept while the terminal is
        // connected. Ordinals 3, 4 and 8 are kept while a QR payment is current. Ordinals 6 and 7
        // always reset. Any higher ordinal throws.
        payment.mutableState.update { state ->
            when (state.phase.ordinal) {
                0 -> state
                1, 2, 5 -> if (terminalConnected) state else CardPaymentState()
                3, 4, 8 -> if (hasQrPayment) state else CardPaymentState()
                6, 7 -> CardPaymentState()
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // The follow-up (the kiosk's config read again) launches only when a pending see-cashier
        // state was actually cleared to IDLE by this call. If the state was kept, nothing more happens.
        if (wasSeeCashier && payment.state.value.phase == CardPaymentPhase.IDLE) {
            runtime.refresh()
        }
    }

    suspend fun printFiscalReceipt(orderId: Int): KioskFiscalReceipt? {
        val receipt = onDispatcher(OrderTask(this, orderId, null, 1)) as KioskFiscalReceipt?
        if (receipt != null) {
            analytics.track("kiosk_fiscal_receipt_printed", emptyMap())
            return receipt
        }
        return null
    }

    override fun paymentState(): StateFlow<CardPaymentState> {
        return payment.state
    }

    override fun paymentTimeoutState(): StateFlow<*> {
        return paymentTimeout.remaining
    }

    // Waits for the QR payment to settle and expires the order when it does not in time.
    suspend fun awaitQrPaymentResult(orderId: Int) {
        // Waits up to 105000 ms (105 s) for the QR payment state. Only a timeout, not an early
        // result, runs the expiring order task.
        val state = withTimeoutOrNull(105000L, IdTask(this, orderId, null, 5)) as KioskCounterOrderState?
        if (state == null) {
            onDispatcher(OrderTask(this, orderId, null, 0))
        }
    }

    /**
     * Settles a sale and, when the sale ended without taking money, closes the matching QR
     * payment. Any failure of the first lookup except cancellation counts as no sale. Cancellation
     * is rethrown so the caller's job can still stop.
     */
    suspend fun settleSale(orderKey: String): SaleOutcome {
        val sale = try {
            onDispatcher(KeyedTask(this, orderKey, null, 1)) as Sale?
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
        val code = sale?.code
        // "card_unknown" and "void_failed" need a second settle step. "timed_out", "cancelled" or
        // no sale are taken as they are. Any other code returns a conflict error at once, and the
        // QR payment is not touched.
        val outcome = when (code) {
            "card_unknown", "void_failed" -> onDispatcher(KeyedTask(this, orderKey, null, 0)) as SaleOutcome
            "timed_out", "cancelled", null -> SaleOutcome(sale)
            else -> return SaleOutcome(sale, "sale conflict: " + code)
        }
        val finalCode = outcome.sale?.code
        val closed = finalCode == "cancelled" || finalCode == "timed_out"
        // A key that is not a number cannot name a QR order, so the outcome is returned without
        // closing anything. For example, "42" goes on to check order 42, while "A-42" stops here.
        val orderId = orderKey.toIntOrNull() ?: return outcome
        val qrState = qrPayments.state.value
        val current = qrState.qrPayment
        // The order must be the current QR payment or one of the pending ones. Otherwise there is
        // nothing to close. (The counter runtime holds one order in hand: a pending one is that
        // order paid another way.)
        if (current == null || current.orderId != orderId) {
            if (qrPayments.loadOrder(orderId) == null) {
                return outcome
            }
        }
        // Closing is skipped when settling reported an error, or when a sale was found and did not
        // end in "cancelled" or "timed_out". A sale that was never found (null) still closes the
        // payment.
        if (outcome.error != null || sale != null && !closed) {
            return outcome
        }
        val closing = closeQrPayment(orderId, false)
        // The status is the lowercased name of the close result, or of the failure when there is
        // no result. It is null when neither is set.
        val status = (closing.result?.name ?: closing.failure?.name)?.lowercase()
        return SaleOutcome(outcome.sale, outcome.error, status)
    }

    /**
     * wasCurrent is read before any request, because closing can change which payment is current.
     */
    suspend fun closeQrPayment(orderId: Int, force: Boolean): QrCloseResult {
        val current = qrPayments.state.value.qrPayment
        val wasCurrent = current != null && current.orderId == orderId
        // With force, a cancel request goes out first. Its failure is ignored so the close still
        // runs, but cancellation of the caller is rethrown.
        if (force) {
            try {
                onDispatcher(OrderTask(this, orderId, null, 3))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // A failed cancel request does not stop the close.
            }
        }
        val result = onDispatcher(QrCloseTask(this, orderId, force, null)) as QrCloseResult
        // The visitor is reset only when the closed order was the current one and the close
        // produced a result.
        if (!wasCurrent || result.result == null) {
            return result
        }
        resetVisitorIfNeeded()
        return result
    }

    /** A new payment round on the order in hand. */
    override fun restartPayment() {
        payment.cancelPending()
        val sessionId = sessions.sessionState.value.sessionRevision ?: return
        scope.launch(block = PaymentStartTask(this, sessionId, sessions.revisionState.value, null, null))
    }

    /** The staff sheet's Quick Resto (POS) and bridge routes through the sale engine (EngineSettings), as ChecksGateway.pickDelegate reads them. */
    @Volatile var posEnabledFlow: StateFlow<Boolean> = MutableStateFlow(false)
    @Volatile var bridgeEnabledFlow: StateFlow<Boolean> = MutableStateFlow(false)
    /** The Quick Resto table orders and their handler for the sale commands. */
    val orderFlow: OrderFlow? get() = payment.quickResto?.flow
    val orderHandler: OrderActionHandler? get() = payment.quickResto
    /** The bridge sale's handler for the sale commands, for a sale of the bridge route while that route is on. */
    val orderPaymentBridgeFlow: StateFlow<OrderActionHandler> by lazy { MutableStateFlow(payment.terminal.bridge ?: NoRouteHandler) }
    fun isBridgeMode(route: SaleRoute): Boolean = route == SaleRoute.BRIDGE && bridgeEnabledFlow.value && payment.terminal.bridge != null

    /**
     * Returns true when the bridge is ready or the device is already paired. Only an unreachable
     * bridge falls through to lookup and pairing. A rejection, an unknown device or a missing
     * device label all end in false.
     */
    suspend fun autoPairBridge(codes: BridgeDiscovery): Boolean {
        val code = codes.getHost() ?: return false
        val link = BridgeClient()
        when (bridgeConnector.resolveBridge(link, code)) {
            is BridgeResolution.Resolved -> return true
            BridgeResolution.Unresolved -> return false
            BridgeResolution.Keyless -> {}
        }
        val device = link.fetchStatus(code) ?: return false
        if (device.paired) {
            return true
        }
        val label = bridgeDeviceLabel() ?: return false
        val paired = link.pair(code, label, 9102)
        KioskLog.log("bridge", "auto-pair " + device.host + ": " + (if (paired) "ok" else "refused"))
        return paired
    }

    /** The bridge's pairing code: the catalog's till bridge secret, else the server's. */
    suspend fun bridgeDeviceLabel(): String? {
        val name = venueRepository.stateFlow.value.catalog?.checkout?.tillBridgeSecret?.takeUnless { it.isBlank() }
        if (name != null) {
            return name
        }
        return api.getTillBridgeSecret()
    }

    companion object {
        /**
         * The phases treated as an active payment: paying and cancelling.
         */
        val ACTIVE_PAYMENT_PHASES: Set<CardPaymentPhase> = setOf(
            CardPaymentPhase.PAYING,
            CardPaymentPhase.CANCELLING
        )

        fun placementName(placement: UpsalePlacement): String {
            // The mapping goes by UpsalePlacement ordinal. Only the first two placements have
            // names, and any other throws.
            return when (placement.ordinal) {
                0 -> "after_product_add_upsale"
                1 -> "cart_upsale"
                else -> throw NoWhenBranchMatchedException()
            }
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
class CoreCondition(private val core: KioskSession, private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(result: Any?): Boolean = when (kind) {
        26 -> core.pairing.state.value.status == PairingStatus.UNPAIRED
        else -> throw IllegalArgumentException("CoreCondition kind $kind")
    }
}

/** A staff command sent for the session it was asked for (kind 15: unpair, only while that session is bound). */
class CoreCommandTask(private val core: KioskSession, private val sessionId: Long, private val continuation: Any?, private val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind) {
        15 -> if (core.sessions.sessionState.value.sessionRevision == sessionId) core.pairing.unpair(UNPAIR_REASON) else null
        else -> throw IllegalArgumentException("CoreCommandTask kind $kind")
    }
}

private const val UNPAIR_REASON = "staff"
