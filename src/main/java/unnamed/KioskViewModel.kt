/*
 * Android view model for the kiosk. On construction it wires up the printer manager, the device
 * repository, the TLS pin journal and the remote config client, then runs the first core rebuild
 * and starts watching connectivity. Session state lives in a single MutableStateFlow exposed as
 * sessionFlow, and rebuildCore swaps it for a loading copy before handing the rebuild to a
 * coroutine. Property initializers and init blocks run in source order, so each block can only use
 * fields declared above it. teardownSession and onCleared both release the two tracked scopes, and
 * requestUnpair reports failure as a string code.
 */
package unnamed

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale

@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
public class KioskViewModel(application: Application) : AndroidViewModel(application), ConnectivityListener {

    /**
     * teardownSession cancels both tracked scopes and sets them to null; onCleared sets them to
     * null and passes the old values to a cleanup coroutine.
     */
    var sessionJob: CoroutineScope? = null
    var refreshJob: CoroutineScope? = null
    /**
     * Incremented once for each rebuild that actually starts; the first rebuild, triggered from
     * init, gets 1, and that number is passed to the rebuild's coroutine.
     */
    var generation = 0L
    var refreshing = false
    var refreshPending = false

    private val primaryStore = PreferenceStore(application, 0)

    internal val printer get() = printerManager

    private val printerManager = run {
        val jobPool = PrintJobPool(16)
        val format = RasterFormat(576)
        val queue = PrintJobQueue(jobPool)
        KioskPrinterManager().also {
            it.store = primaryStore
            it.jobPool = jobPool
            it.format = format
            it.queue = queue
        }
    }
    private val database = CollectScope.getInstance(application)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val appInfo = AppUpdateHelper(application)

    init {
        // Log setup is best-effort; any failure is ignored.
        try {
            val logRoot = application.getExternalFilesDir(null) ?: application.filesDir
            val logStore = JsonLogStore(File(logRoot, "logs").path)
            // The holder is static, so only the first view model in a process creates the log
            // cache and later instances reuse it.
            if (LogCacheHolder.instance == null) {
                val cache = KioskLogCache(logStore)
                LogCacheHolder.instance = cache
                val logScope = LogCacheHolder.scope
                if (cache.job == null) {
                    cache.job = logScope.launch(block = LogFlushLoop(cache))
                }
            }
        } catch (_: Throwable) {
        }
    }

    /** The local till; the staff sheet's device section and device settings screen show it. */
    @JvmField val kioskRepository = KioskDevice(
        primaryStore,
        ConnectionManager(application, primaryStore, scope) { RemoteLogger.logLine("till", it) },
        JsonLogStore(File(application.filesDir, "local-till/journal")),
        scope,
        { System.currentTimeMillis() },
        JsonLogStore(File(application.filesDir, "local-till/commands")),
        { System.currentTimeMillis() }
    )

    /**
     * This must come after the repository property, because Kotlin runs initializers and init
     * blocks in declaration order.
     */
    init {
        printerManager.registerLink = ViewModelCallback(11, kioskRepository)
    }

    private val networkMonitor = NetworkMonitor(application)
    private val journalStore = PreferenceStore(application, 1)

    init {
        PageFetcher.install(journalStore, PageFetcher::logPolicy)
    }

    @JvmField val configManager = AppConfigManager(
        primaryStore,
        viewModelScope,
        Locale.getDefault().country
    )
    /**
     * Seeded once from the country value at construction; nothing in this class updates it
     * afterwards.
     */
    @JvmField val statusState = MutableStateFlow(configManager.country.value)

    /** The staff sheet's switches (engine routes, sale events, printer host) and the debug UI settings, from the store. */
    @JvmField val engineSettings = EngineSettings(primaryStore)
    @JvmField val settings = KioskSettingsModel(primaryStore)

    @JvmField val sessionState = MutableStateFlow(KioskUiState())
    val sessionFlow = sessionState.asStateFlow()
    val statusFlow = statusState.asStateFlow()

    val initialized = true

    init {
        KioskGlobals.ANDROID_APP_VERSION = "1.4.21"
        KioskGlobals.sampleTransport = Build.MANUFACTURER + " " + Build.MODEL

        val language = Locale.getDefault().toLanguageTag()
        Localization.current = Localization.resolveLanguage(language)
        // sessionState and configManager are declared above this block, so both exist before these
        // calls read them.
        rebuildCore()
        initRemoteConfig()

        // Hand the active network's handle, if it is validated, to the connectivity watcher.
        val connectivityManager = application.getSystemService(
            ConnectivityManager::class.java
        )
        if (connectivityManager != null) {
            val activeNetwork = connectivityManager.activeNetwork
            // initialOnline is null when there is no active network or when that network lacks the
            // validated capability.
            val initialOnline = activeNetwork?.takeIf { network ->
                connectivityManager.getNetworkCapabilities(network)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
            }?.networkHandle
            viewModelScope.launch(block = ConnectivityWatcher(connectivityManager, initialOnline, this@KioskViewModel))
        }
    }

    /** The bound kiosk's config reaches the local till (cashier, VAT, working hours and auto shift). */
    init {
        viewModelScope.launch {
            sessionState.flatMapLatest { it.session?.runtime?.publicState ?: flowOf(null) }
                .collect { kioskRepository.kioskSettings.value = it?.config }
        }
    }

    override fun onCleared() {
        // The values are captured before the fields are nulled so the cleanup coroutine still gets
        // the old scopes; it runs in a fresh scope because viewModelScope is cancelled when the
        // view model is cleared.
        val oldSession = sessionState.value
        val oldSessionJob = sessionJob
        val oldRefreshJob = refreshJob
        refreshJob = null
        sessionJob = null
        CoroutineScope(Dispatchers.IO).launch(
            block = ViewModelShutdown(oldSession, oldRefreshJob, oldSessionJob)
        )
        scope.cancel()
    }

    /** Always cancels and clears both tracked scopes, even if one of the calls fails. */
    suspend fun teardownSession() {
        val data = sessionState.value
        try {
            data.demo?.stop()
            data.session?.shutdown()
        } finally {
            refreshJob?.cancel()
            sessionJob?.cancel()
            refreshJob = null
            sessionJob = null
        }
    }

    /** A validated network came back: the session refreshes its owners; with no session (its build failed) the core is built again. */
    override fun onConnectivityRestored() {
        sessionState.value.session?.onConnectivityRestored() ?: rebuildCore()
    }

    /** Coalesces rebuild requests: while one is running, only a pending flag is set. */
    fun rebuildCore() {
        // A call made while a rebuild is running only sets refreshPending; this method never
        // clears refreshing or reads that flag.
        if (refreshing) {
            refreshPending = true
            return
        }
        refreshing = true
        val currentGeneration = ++generation
        val value = sessionState.value
        // Copies the current session, demo, config and timestamp into the new state, with the
        // fourth argument set to true and the last set to null.
        sessionState.value = KioskUiState(
            value.session,
            value.demo,
            value.config,
            true,
            value.timestamp,
            null
        )
        viewModelScope.launch(block = CoreRebuildCoroutine(this, currentGeneration, null))
    }

    fun initRemoteConfig() {
        val language = Localization.current.toLanguageTag()
        configManager.start("1.4.21", "android", language, ::rebuildCore)
    }

    /** Returns null when the unpair request was accepted, otherwise an error code. */
    suspend fun requestUnpair(): String? {
        // Each early exit returns its own code: first when there is no core, then when no
        // session is bound (its revision is the session id).
        val core = sessionState.value.session ?: return "KIOSK_CORE_MISSING"
        val sessionId: Long = core.sessions.sessionState.value.sessionRevision
            ?: return "KIOSK_UNPAIR_SESSION_MISSING"
        val accepted = core.analytics.request(
            "kiosk_unpair_requested",
            buildPayload = CommandPayload(15),
            isSettled = CoreCondition(core, 26),
            send = CoreCommandTask(core, sessionId, null, 15)
        )
        if (accepted) {
            return null
        }
        // A rejected request reports the pairing state's message (its last error) if one is set, and otherwise
        // the generic rejection code.
        return core.pairing.state.value.message ?: "KIOSK_UNPAIR_REJECTED"
    }
}
