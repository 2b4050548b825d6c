/*
 * The rest of KioskSession (KioskSession.kt), kept out of the build (README "Kiosk session and
 * view model"): the parts of the first block that construct another version's owners and jobs, the bridge watch
 * (PairingWatcher) and applyCartComment (this API's cart has no comment). The file goes when all its lines stand
 * in KioskSession.kt.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.datetime.Clock

/**
 * The flows held by the shared holders are untyped, so they are cast back to their state types
 * throughout.
 */
@Suppress("UNCHECKED_CAST")
class KioskSession(
    store: PreferenceStore,
    credentials: CredentialStore,
    val config: AppConfig,
    val scope: CoroutineScope,
    locale: String,
    realtimeProvider: RealtimeProvider,
    context: Context
) : KioskOrderingSurface {
    val useCoroutines: Boolean
    val httpClient: ApiClient
    val dispatcher: CoroutineDispatcher
    val api: ServerApi
    val connectionHolder: ConnectionHolder
    val realtime: RealtimeClient
    val deactivationHandler: DeactivationHandler
    val runtime: KioskRuntimeManager
    val venueRepository: KioskCatalogRepository
    val screensaver: ScreensaverController
    val cartStore: CartStore
    val ageGate: MutableStateFlow<Boolean>
    val scopeMonitor: ScopeMonitor
    val activityLog: KioskAnalyticsManager
    val analytics: Analytics
    val healthChecker: HealthChecker
    val cartSyncer: CartSyncController
    val handoff: KioskCartHandoffManager
    val qrPayments: QrPaymentRepository
    val pairingCodes: BridgeDiscovery
    val paymentTimeout: PaymentTimeout
    val refreshTicker: RefreshTicker
    val bridgeLink: BridgeClient
    val idleWatcher: IdleWatcher
    /**
     * Incremented on each connectivity restore so that collectors can re-run work.
     */
    val connectivityEpoch: MutableStateFlow<Long>
    val loyalty: OfferRepository
    val guestNames: GuestNames
    internal val coordinator: KioskOwnershipController
    val sessions: KioskSessionManager
    val checkout: KioskCheckoutCoordinator
    val debouncer: Debouncer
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
    val uiStateView: StateFlow<PairingUiState>
    val autoCollectionsView: StateFlow<AutoCollectionPlan>

    var sessionBindingJob: Job? = null
    var refreshJob: Job? = null
    var bootstrapJob: Job? = null
    var startupJob: Job
    val task16Job: Job
    var task17Job: Job
    var task0Job: Job
    var task1Job: Job
    var task2Job: Job
    var task3Job: Job
    var task4Job: Job
    var task5Job: Job
    var task6Job: Job
    var task7Job: Job
    var task8Job: Job
    var pairingWatchJob: Job
    var task9Job: Job
    var task10Job: Job
    var task11Job: Job
    var task12Job: Job
    var task13Job: Job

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
        val onDeactivated = IndexedCallback(21, handler)
        handler.callback = onDeactivated
        realtime.subscribe(PageNotifierConfig(1, onDeactivated, "kiosk.deactivated"))
        deactivationHandler = handler

        runtime = KioskRuntimeManager(api, realtime, store, scope, environmentName)
        venueRepository = KioskCatalogRepository(api, realtime, scope, locale)
        screensaver = ScreensaverController(api, realtime, store, scope, environmentName)
        cartStore = CartStore(store, scope, "kiosk.cart." + environmentName + ".v2")
        ageGate = MutableStateFlow(false)
        scopeMonitor = ScopeMonitor(scope)
        activityLog = KioskAnalyticsManager(api, store, scope, environmentName)

        val tracker = Analytics(context, scope, environmentName)
        tracker.enqueue { tracker.setup(config.posthogToken, config.posthogHost) }
        analytics = tracker

        healthChecker = HealthChecker(api)
        cartSyncer = CartSyncController(
            api, cartStore, store, scope, environmentName,
            activityLog::currentSessionInfo,
            SessionCallback(this, 6),
            ::unlinkedCartItemIds,
            ::refusedCartItemIds
        )
        handoff = KioskCartHandoffManager(api, realtime, store, scope, environmentName, { Clock.System.now().toEpochMilliseconds() })
        qrPayments = QrPaymentRepository(api, store, scope, environmentName)
        pairingCodes = BridgeDiscovery(store) { bridgeConnector.loadBridgeMap() }

        paymentTimeout = PaymentTimeout(qrPayments, api, scope, { KioskTaskCoroutine(this@KioskSession, 28).run() })
        refreshTicker = RefreshTicker(store, environmentName)
        bridgeLink = BridgeClient()
        idleWatcher = IdleWatcher(
            store, environmentName, scope, refreshTicker,
            IdleAction(this, null),
            SessionHook(this, null, 2),
            IdleCallback(3, this, store),
            SessionStep(this, null, 8),
            PairingTask(this, null, 0),
            PairingTask(this, null, 1),
            SessionHook(this, null, 3),
            SessionCallback(this, 8)
        )
        connectivityEpoch = MutableStateFlow(0L)
        loyalty = OfferRepository(api, cartSyncer, scope)
        guestNames = GuestNames()
        coordinator = KioskOwnershipController(runtime, cartSyncer, handoff, qrPayments, venueRepository, screensaver, realtime)
        sessions = KioskSessionManager(connectionHolder, cartStore, handoff, qrPayments, realtime, coordinator)
        checkout = KioskCheckoutCoordinator(scope, sessions, cartStore, runtime, venueRepository, cartSyncer, handoff, qrPayments, loyalty)
        debouncer = Debouncer(14, 0.toByte())
        autoCollections = MutableStateFlow(AutoCollectionPlan())
        shownPlanId = MutableStateFlow(null)
        openCollection = MutableStateFlow(null)

        // The initial screen and UI states are built from the repositories' current values, so the
        // views have a real value before any task updates them.
        val sessionState = sessions.sessionState.value
        uiStateSource = MutableStateFlow(
            pairingUiStateOf(
                connectionHolder.pairing.value,
                sessions.sessionState.value,
                runtime.publicState.value,
                venueRepository.stateFlow.value,
                screensaver.state.value,
                (handoff.cartFlow as StateFlow<CartSnapshot>).value,
                qrPayments.state.value,
                cartStore.carts.value,
                sessions.revisionState.value,
                false
            )
        )
        loading = MutableStateFlow(false)
        screenLocked = MutableStateFlow(false)
        // app_build is added only when the trimmed build string is non-empty.
        analyticsContext = buildMap {
            put("platform", "android")
            put("checkout_surface", "kiosk")
            "1.1.1".trim().toString().takeIf { it.isNotEmpty() }?.let { put("app_build", it) }
        }
        // Only read-only views are handed out. Writes go through the mutable flows in this class.
        screenLockedView = screenLocked.asStateFlow()
        loadingView = loading.asStateFlow()
        uiStateView = uiStateSource.asStateFlow()
        autoCollectionsView = autoCollections.asStateFlow()

        // The TLS policy is installed with this session's pin-failure report (ActionLambda kind 18:
        // the policy is logged, then the mismatch is tracked).
        PageFetcher.install(credentials) { report ->
            PageFetcher.logPolicy(report)
            analytics.track(
                "kiosk_tls_pin_mismatch",
                mapOf(
                    "host" to report.host,
                    "verdict" to report.verdict.name.lowercase(),
                    "policy_version" to report.policyVersion,
                    "chain_pins" to report.chainPins.joinToString(",")
                )
            )
        }
        // The bootstrap job runs only when a kiosk token is configured. Otherwise bootstrapJob
        // stays null.
        if (!config.kioskToken.isBlank()) {
            bootstrapJob = scope.launch(Dispatchers.Default) { KioskTaskCoroutine(this@KioskSession, 14).run() }
        }
        activeInstallationId = config.installationId
        KioskLog.log("app", "core started, build 1.1.1, android")
        startupJob = scope.launch(Dispatchers.Default) { KioskTaskCoroutine(this@KioskSession, 15).run() }

        // The client's listeners are installed after it has been shared with the repositories. The
        // same client instance receives them all.
        httpClient.errorListener = SessionCallback<Any?>(this, 9)
        httpClient.responseListener = SessionCallback<Any?>(this, 10)
        httpClient.unauthorizedHandler = connectionHolder::handleUnauthorized
        httpClient.requestListener = ClientHook(1, this)

        task16Job = scope.launch { KioskTaskCoroutine(this@KioskSession, 16).run() }
        task17Job = scope.launch { KioskTaskCoroutine(this@KioskSession, 17).run() }
        task0Job = scope.launch { KioskTaskCoroutine(this@KioskSession, 0).run() }
        task1Job = scope.launch { KioskTaskCoroutine(this@KioskSession, 1).run() }
        task2Job = scope.launch { KioskTaskCoroutine(this@KioskSession, 2).run() }
        task3Job = scope.launch { KioskTaskCoroutine(this@KioskSession, 3).run() }
        task4Job = scope.launch { KioskTaskCoroutine(this@KioskSession, 4).run() }
        task5Job = scope.launch { KioskTaskCoroutine(this@KioskSession, 5).run() }
        task6Job = scope.launch { KioskTaskCoroutine(this@KioskSession, 6).run() }
        RuntimeHooks.primaryHook = GlobalTask(this, null, 6)
        RuntimeHooks.fallbackHook = SessionHook(this, null, 1)
        task7Job = scope.launch { KioskTaskCoroutine(this@KioskSession, 7).run() }
        task8Job = scope.launch { KioskTaskCoroutine(this@KioskSession, 8).run() }
        pairingWatchJob = scope.launch(Dispatchers.Default, block = PairingWatcher(this, pairingCodes, null))
        task9Job = scope.launch { KioskTaskCoroutine(this@KioskSession, 9).run() }
        task10Job = scope.launch { KioskTaskCoroutine(this@KioskSession, 10).run() }
        task11Job = scope.launch(Dispatchers.Default) { KioskTaskCoroutine(this@KioskSession, 11).run() }
        task12Job = scope.launch { KioskTaskCoroutine(this@KioskSession, 12).run() }
        task13Job = scope.launch { KioskTaskCoroutine(this@KioskSession, 13).run() }

        val api = connectionHolder.api
        api.scope.launch(block = ContextTask(api, analyticsContext, null, 10))
    }

    override suspend fun applyCartComment(sessionId: Long, requestId: Long, comment: String?): Any? {
        return onDispatcher(CartEditAction(this, sessionId, requestId, comment, null))
    }

}

// KioskCheckoutCoordinator's steps that nothing in this version calls and that name another version's
// pieces: the dine-in table registration (CartUpdate, TableSlotResult, the synchronizer's
// registration, the dining-mode checkout flags this API's KioskCheckoutAvailability lacks) and
// CartStore's continue-on-phone, update and slot members.
class KioskCheckoutCoordinator {
    suspend fun openPhoneContinuation(
        id: Long,
        revision: Long,
        item: CartItem
    ): Any? {
        val holder = configHolder.stateFlow
        // The check before the lock is an early exit. It is repeated under the lock because state
        // can change while waiting for the mutex.
        if (!isSessionCurrent(id, revision)) return null
        kioskSession.mutex.withLock {
            val owner = kioskSession.getVerifiedOwner(id)
            if (owner == null || !isSessionCurrent(id, revision)) return null
            // The menu is only used when it belongs to this owner's connection. Without a
            // currency, nothing is continued.
            val menu = holder.value.catalog?.takeIf { holder.value.connection == owner }
            val currency = menu?.catalog?.currencyCode ?: return null
            return cartRepository.continueOnPhone(owner.companyId, currency, item)
        }
    }

    suspend fun resolveTableSlot(
        orderId: Long,
        revision: Long,
        mode: CartUpdate,
        action: suspend (CartSynchronizer, Int) -> TableSlotResult
    ): TableSlotResult {
        val holder = configHolder.stateFlow
        if (!isSessionCurrent(orderId, revision)) return TableSlotResult.UNAVAILABLE
        val stationId = kioskSession.mutex.withLock {
            val owner = kioskSession.getVerifiedOwner(orderId) ?: return@withLock null
            val ownerStationId = owner.companyId
            val menu = holder.value.catalog?.takeIf {
                holder.value.connection == owner && it.company.id == ownerStationId
            }
            val settings = menu?.checkout ?: return@withLock null
            var target = mode
            // A code update made while a registration is still REGISTERING is judged as a JOIN.
            // That means it is gated by cartJoinDineInEnabled.
            if (target == CartUpdate.CODE) {
                val pending = cartSynchronizer.registration.value.pending
                if (pending != null && pending.phase == PendingState.REGISTERING) target = CartUpdate.JOIN
            }
            // decided by the position of the update kind in CartUpdate
            val allowed = settings.diningModeEnabled && when (target.ordinal) {
                0 -> true
                1, 2 -> settings.cartJoinDineInEnabled
                3 -> settings.tableCodeTakeawayEnabled
                else -> throw NoWhenBranchMatchedException()
            }
            if (allowed) ownerStationId else null
        }
        // The action runs after the mutex is released. It receives only the station id that passed
        // the checks.
        if (stationId != null) return action(cartSynchronizer, stationId)
        return TableSlotResult.UNAVAILABLE
    }

    suspend fun handOffCartToPhone(
        id: Long,
        revision: Long,
        continuationCode: String,
        item: CartItem
    ): Boolean {
        val holder = configHolder.stateFlow
        if (!isSessionCurrent(id, revision)) return false
        kioskSession.mutex.withLock {
            val owner = kioskSession.getVerifiedOwner(id)
            if (owner == null || !isSessionCurrent(id, revision)) return false
            val menu = holder.value.catalog?.takeIf { holder.value.connection == owner }
            val currency = menu?.catalog?.currencyCode ?: return false
            cartRepository.continueOnPhoneWithCode(owner.companyId, currency, continuationCode, item)
            return true
        }
    }

    suspend fun applyCartUpdate(id: Long, revision: Long, update: Cart): Boolean {
        if (!isSessionCurrent(id, revision)) return false
        kioskSession.mutex.withLock {
            val owner = kioskSession.getVerifiedOwner(id)
            if (owner == null || !isSessionCurrent(id, revision)) return false
            return cartRepository.applyUpdate(owner.companyId, update)
        }
    }

    suspend fun setCartCounterSlot(id: Long, revision: Long, data: String, available: Int): Boolean {
        if (!isSessionCurrent(id, revision)) return false
        kioskSession.mutex.withLock {
            val owner = kioskSession.getVerifiedOwner(id)
            if (owner == null || !isSessionCurrent(id, revision)) return false
            cartRepository.setSlot(data, owner.companyId, available); return true
        }
    }
}
