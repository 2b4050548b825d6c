/*
 * Runs the kiosk's first-run setup flow and keeps its progress in a single checklist state that
 * the UI observes as a read-only flow. Step methods such as onStep, chooseTill, submit and
 * openTerminal move between routes and start background work through launch, which keeps at most
 * one job alive at a time. Bridge pairing polls continuously until that job is cancelled, and
 * every status it reads is rendered into check rows through buildItems and showStatus. When finish
 * runs, the chosen mode and till option are written as JSON to the preference store under a
 * per-identity key, the outcome flow is updated, and the checklist is rebuilt.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * Drives the first-run setup checklist of the kiosk and persists its outcome
 * under a key derived from [identity].
 */
internal class SetupController(
    private val store: PreferenceStore,
    identity: String,
    scope: CoroutineScope,
    @JvmField val quickResto: TillRepository,
    private val findBridges: suspend () -> Any?,
    private val bridge: BridgeDispatcher,
    private val saveBridgeHost: (String) -> Any?,
    private val fetchBridgeToken: suspend () -> Any?,
    private val stateClient: Any?,
    private val primaryConfig: Any?,
    private val bridgeSetup: BridgeDispatcher,
    private val showFiscalRows: () -> Any?,
    @JvmField val device: SetupRepository?,
) {

    /** The job currently running for the visible step, if any. */
    private var job: Job? = null

    var dismissed = false

    private val scope: CoroutineScope = scope

    /**
     * The identity is part of the key, so each identity keeps its own saved settings.
     */
    private val storageKey = "kiosk.setup.$identity.v1"
    /**
     * Unknown keys are ignored, so stored JSON that carries extra fields still decodes instead of
     * falling back to the default settings.
     */
    private val codec = Json { ignoreUnknownKeys = true }
    /**
     * Settings are read from storage here and again for the outcome flow, so both flows start from
     * whatever was last saved.
     */
    @JvmField val state = MutableStateFlow(buildState(loadSettings().finished))
    val setupState = state.asStateFlow()

    /**
     * Holds null on a first start, when nothing is saved yet; after that it holds the mode written
     * by finish.
     */
    private val mutableOutcome = MutableStateFlow(loadSettings().mode)
    val outcome = mutableOutcome.asStateFlow()

    /** Checks a manually entered Quick Resto host and stores it when reachable. */
    suspend fun submit(code: String) {
        // Surrounding whitespace is dropped, and input that is blank after trimming is ignored
        // without changing any state.
        val host = code.trim()
        if (host.isEmpty()) return
        state.update { it.copy(isConnecting = true, hostError = null) }
        // A thrown error, a null result and false all count as unreachable, because only an exact
        // true sets connected.
        val connected = runGuarded { quickResto.connect(host) } == true
        state.update {
            if (connected) {
                // Only a host that answered is stored, which is what lets onStateChanged later
                // finish with the Quick Resto option.
                it.copy(isConnecting = false, quickRestoHost = host)
            } else {
                it.copy(isConnecting = false, hostError = SetupStrings.quickRestoUnreachable())
            }
        }
    }

    suspend fun searchBridges() {
        // The previous results are cleared before the search, so the UI never mixes old bridges
        // with new ones.
        state.update {
            it.copy(
                step = ScreenMode.BRIDGE_SEARCH,
                isSearching = true,
                notFound = false,
                bridges = emptyList(),
            )
        }
        @Suppress("UNCHECKED_CAST")
        val bridges = findBridges.invoke() as List<DiscoveredBridge>
        RemoteLogger.logLine(
            "setup",
            "bridge search: " + bridges.joinToString { "${it.name} @ ${it.address}" }.ifEmpty { "none" }
        )
        // Every discovered bridge is listed for the user, including those that are not
        // fiscal-ready.
        val entries = bridges.map { BridgeChoice(it.address, it.name, it.fiscalReady) }
        // A single ready bridge, or the only one found, is paired right away.
        val ready = bridges.filter { it.fiscalReady }
        val target: DiscoveredBridge? = if (ready.size == 1) {
            ready.single()
        } else if (ready.isEmpty() && bridges.size == 1) {
            bridges.single()
        } else {
            null
        }
        state.update {
            it.copy(
                isSearching = false,
                notFound = bridges.isEmpty(),
                bridges = entries,
            )
        }
        // This runs inside the job started by chooseTill, and pollPairing never returns, so the
        // search job continues as the polling job until cancelJob stops it.
        if (target != null) pollPairing(target.address)
    }

    suspend fun register(device: SetupRepository) {
        // A register call that throws is turned into a failed result with the fallback text, so
        // the state always receives a result.
        var result: DeviceResult = runGuarded { device.register() }
            ?: DeviceResult(ok = false, fallback = SetupStrings.registerFallback())
        val vat = device.currentVat()
        // The VAT row is added only to a successful result; if the kiosk has no VAT set,
        // the row shows the unset text.
        if (result.ok) {
            val vatRow = DeviceFact(
                SetupStrings.vatLabel(),
                12,
                vat?.let { FormatHelper.describeVat(it) }
                    ?: SetupStrings.vatUnset()
            )
            result = result.copy(facts = result.facts + vatRow)
        }
        RemoteLogger.logLine("setup", "register: " + (if (result.ok) result.message else result.fallback))
        state.update {
            it.copy(isSearching = false, register = result)
        }
    }

    /** Runs and publishes the terminal result into the state. */
    suspend fun registerTerminal(device: SetupRepository) {
        // Errors are mapped to a failed result with the terminal fallback text, in the same way as
        // register.
        val result: DeviceResult = runGuarded { device.registerTerminal() }
            ?: DeviceResult(ok = false, fallback = SetupStrings.terminalFallback())
        RemoteLogger.logLine("setup", "terminal: " + (if (result.ok) result.message else result.fallback))
        state.update {
            it.copy(isSearching = false, terminal = result)
        }
    }

    /** Builds the check rows for the bridge status; [unreachable] marks a missing bridge as a problem. */
    fun buildItems(status: BridgeStatus?, unreachable: Boolean): ArrayList<CheckItem> {
        // A missing status is shown as a problem only once the caller flags the bridge as
        // unreachable; before that it stays waiting.
        val link = if (status == null && unreachable) {
            CheckItem(CheckKind.LINK, ItemStatus.PROBLEM, SetupStrings.linkLabel(), SetupStrings.bridgeUnreachable())
        } else if (status == null) {
            CheckItem(CheckKind.LINK, ItemStatus.WAITING, SetupStrings.linkLabel(), null)
        } else if (!status.linked) {
            CheckItem(CheckKind.LINK, ItemStatus.PROBLEM, SetupStrings.linkLabel(), SetupStrings.bridgeNotLinked())
        } else {
            CheckItem(CheckKind.LINK, ItemStatus.OK, SetupStrings.linkLabel(), setupState.value.bridgeHost)
        }
        // LINK and PHOTO rows are always present, which lets showStatus look them up with first
        // without it throwing.
        val items = arrayListOf(link, checkItem(status, CheckKind.PHOTO, SetupStrings.photoLabel(), "photo"))
        // The fiscal and card rows are added only when this provider returns true.
        if (showFiscalRows.invoke() as Boolean) {
            items.add(checkItem(status, CheckKind.FISCAL, SetupStrings.fiscalLabel(), "fiscal"))
            val card = status?.card
            val cardItem = if (card == null) {
                CheckItem(CheckKind.CARD, ItemStatus.WAITING, SetupStrings.cardLabel(), null)
            } else if (card.ok) {
                CheckItem(CheckKind.CARD, ItemStatus.OK, SetupStrings.cardLabel(), null)
            } else {
                CheckItem(CheckKind.CARD, ItemStatus.PROBLEM, SetupStrings.cardLabel(), FormatHelper.describeError(card.error))
            }
            items.add(cardItem)
        }
        return items
    }

    /** Builds one check row from the bridge's feature entry stored under [key]. */
    fun checkItem(status: BridgeStatus?, kind: CheckKind, label: String, key: String): CheckItem {
        // If a feature is absent, or the whole status is null, the row is waiting, not a problem.
        val feature = status?.features?.get(key)
        if (feature != null) {
            if (feature.ok) {
                return CheckItem(kind, ItemStatus.OK, label, feature.detail)
            }
            return CheckItem(kind, ItemStatus.PROBLEM, label, FormatHelper.describeError(feature.error))
        }
        return CheckItem(kind, ItemStatus.WAITING, label, null)
    }

    fun onStep(mode: TillMode) {
        // Any running search, registration or polling job is stopped before the state is replaced.
        cancelJob()
        when (mode) {
            TillMode.WITH_TILL ->
                state.value = buildState(true).copy(step = ScreenMode.CHOOSE_TILL)

            TillMode.OWN_TILL -> {
                // Without a local device this mode does nothing further, but the job cancelled
                // above stays cancelled.
                if (device == null) return
                state.value = buildState(true).copy(step = ScreenMode.LOCAL_REGISTER)
                startLocalRegister()
            }

            TillMode.MENU_ONLY ->
                state.value = buildState(true).copy(step = ScreenMode.MENU_ONLY)
        }
    }

    fun chooseTill(option: TillOption) {
        when (option) {
            TillOption.WINDOWS -> {
                state.update { buildState(true).copy(step = ScreenMode.BRIDGE_SEARCH) }
                // launch cancels the previous job, so searching again restarts the search instead
                // of running two in parallel.
                launch { searchBridges() }
            }

            TillOption.QUICK_RESTO -> {
                state.update { buildState(true).copy(step = ScreenMode.QUICK_RESTO) }
                // Host discovery runs as the current job; leaving this step cancels it before the
                // list arrives.
                launch {
                    val hosts = quickResto.findQuickRestoHosts()
                    state.update { it.copy(quickRestoHosts = hosts) }
                }
            }

            TillOption.NONE -> finish(TillMode.WITH_TILL, TillOption.NONE)
        }
    }

    /**
     * Pairs with the bridge at [address] and then keeps polling its status
     * every two seconds until cancelled.
     */
    suspend fun pollPairing(address: String): Nothing {
        // The checklist starts with a waiting link and photo, and is not ready, until a status
        // arrives.
        saveBridgeHost.invoke(address)
        state.update {
            it.copy(
                step = ScreenMode.BRIDGE_CONFIGURE,
                hostError = null,
                bridgeHost = address,
                checks = buildItems(null, false),
                isReady = false,
            )
        }
        // A token lookup that throws counts as no token; cancellation is rethrown so the job still
        // stops.
        val token: String? = try {
            fetchBridgeToken.invoke() as String?
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
        // Without a token the bridge is never paired, configured or retried; the loop below only
        // polls its status.
        if (token != null) {
            val paired = runGuarded { bridge.pair(address, token) } == true
            RemoteLogger.logLine("setup", "pair $address: " + (if (paired) "ok" else "refused"))
            val status = runGuarded { bridgeSetup.configure(address, token) }
            if (status != null) showStatus(status)
        }
        val started = TimeSource.Monotonic.markNow()
        var lastPhotoRetry = started
        while (true) {
            // delay is the loop's cancellation point, so cancelJob ends this otherwise endless
            // loop.
            delay(2000L)
            val status = runGuarded { bridge.status(address) }
            if (status == null) {
                // The link turns into a problem only after 20000 ms without any answer, which is
                // about ten empty two-second polls after pairing began.
                val unreachable = started.elapsedNow().inWholeMilliseconds > 20000L
                state.update { it.copy(checks = buildItems(null, unreachable), isReady = false) }
                continue
            }
            showStatus(status)
            // The bridge is paired again whenever it reports itself unlinked.
            if (!status.linked && token != null) {
                runGuarded { bridge.pair(address, token) }
            }
            val photo = status.features["photo"]
            val photoReady = photo != null && photo.ok
            // Retry the photo setup at most every 20 seconds while it is not ready.
            if (token != null && !photoReady && lastPhotoRetry.elapsedNow().inWholeMilliseconds > 20000L) {
                lastPhotoRetry = TimeSource.Monotonic.markNow()
                val retried = runGuarded { bridgeSetup.retryPhoto(address, token) }
                if (retried != null) showStatus(retried)
            }
        }
    }

    /** Finishes the setup from the current step. */
    fun onStateChanged() {
        // The current step decides which mode and till option finish is called with.
        val s = setupState.value
        when (s.step) {
            // On these steps the till option is Quick Resto only when submit stored a reachable
            // host; otherwise it is none.
            ScreenMode.CHOOSE_TILL, ScreenMode.BRIDGE_SEARCH, ScreenMode.QUICK_RESTO ->
                finish(
                    TillMode.WITH_TILL,
                    if (s.quickRestoHost != null) TillOption.QUICK_RESTO else TillOption.NONE
                )

            ScreenMode.BRIDGE_CONFIGURE ->
                finish(TillMode.WITH_TILL, TillOption.WINDOWS)

            ScreenMode.LOCAL_TERMINAL, ScreenMode.LOCAL_SUMMARY ->
                finish(TillMode.OWN_TILL, TillOption.NONE)

            ScreenMode.MENU_ONLY ->
                finish(TillMode.MENU_ONLY, TillOption.NONE)

            else -> {}
        }
    }

    fun finish(mode: TillMode, till: TillOption) {
        // The setup job is stopped first, so a polling loop cannot write to the state after it has
        // been reset.
        cancelJob()
        val device = this.device
        when (mode) {
            // The device's transport leaves discovery for the mode that was chosen; menu-only
            // leaves the transport as it is.
            TillMode.WITH_TILL -> device?.let {
                (it.transport as TransportController).leaveDiscovery(TransportMode.BRIDGE)
            }

            TillMode.OWN_TILL -> device?.let {
                (it.transport as TransportController).leaveDiscovery(TransportMode.LOCAL_USB)
            }

            TillMode.MENU_ONLY -> Unit
        }
        // Only the fields that change are replaced in the loaded settings, so any other saved
        // fields are kept.
        // The Quick Resto host the till was reached at is kept with the choice (the session's payment reads it).
        saveSettings(loadSettings().copy(finished = false, option = till, mode = mode, host = state.value.quickRestoHost.takeIf { till == TillOption.QUICK_RESTO }))
        mutableOutcome.value = mode
        RemoteLogger.logLine("setup", "finished: $mode, till $till")
        // Reset the checklist for a possible later start.
        state.value = buildState(check = false)
    }

    /** Builds the initial checklist state. */
    fun buildState(check: Boolean): KioskSetupState {
        // Every progress field starts empty or not-run on the mode route; the third value records
        // whether a local device is present.
        return KioskSetupState(
            check,
            ScreenMode.MODE,
            device != null,
            false,
            false,
            emptyList<Any>(),
            false,
            null,
            null,
            emptyList<Any>(),
            false,
            emptyList<Any>(),
            null,
            null,
            null,
            PrintStatus.NOT_RUN,
            null,
            "",
            "",
            null,
            false,
            false,
            null,
        )
    }

    /**
     * The current job is replaced: any earlier one is cancelled, so only one step's work runs at a
     * time.
     */
    fun launch(call: suspend () -> Unit) {
        cancelJob()
        job = scope.launch { call() }
    }

    /** Loads the saved state - or the unregistered state on the first start. */
    fun loadSettings(): SetupSettings {
        // Missing or undecodable JSON gives default settings with nothing filled in instead of
        // throwing.
        val raw = store.get(storageKey)
        if (raw != null) {
            val settings = runCatching { codec.decodeFromString(SetupSettings.serializer(), raw) }.getOrNull()
            if (settings != null) return settings
        }
        return SetupSettings(false, null, null, null)
    }

    /** Puts the checklist back to the start. */
    fun reset() {
        dismissed = false
        saveSettings(loadSettings().copy(finished = true))
        cancelJob()
        state.value = buildState(true)
    }

    /** Renders the status of a bridge into the checklist. */
    fun showStatus(status: BridgeStatus) {
        val items = buildItems(status, unreachable = false)
        // The bridge counts as ready once both link and photo are OK; the fiscal and card rows do
        // not affect this.
        val allReady = items.first { it.kind == CheckKind.LINK }.status == ItemStatus.OK &&
                items.first { it.kind == CheckKind.PHOTO }.status == ItemStatus.OK
        state.update {
            it.copy(checks = items, isReady = allReady)
        }
    }

    /**
     * Runs a step and discards an error so a failing call does not end the
     * checklist; cancellation is passed on.
     */
    suspend fun <T> runGuarded(call: suspend () -> T): T? = try {
        call()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        null
    }

    fun saveSettings(settings: SetupSettings) {
        val raw = codec.encodeToString(SetupSettings.serializer(), settings)
        store.set(storageKey, raw)
    }

    fun startLocalRegister() {
        // Without a local device the step is not entered at all.
        val device = this.device ?: return
        state.update { it.copy(step = ScreenMode.LOCAL_REGISTER, isSearching = true) }
        launch { register(device) }
    }

    fun startLocalTerminal() {
        val device = this.device ?: return
        state.update { it.copy(step = ScreenMode.LOCAL_TERMINAL, isSearching = true) }
        launch { registerTerminal(device) }
    }

    fun cancelJob() {
        job?.cancel()
        job = null
    }

    /** Summary lines; the trailing result lines are left out when blank. */
    fun summaryLines(): ArrayList<String> {
        val value = setupState.value
        // The first three lines, including the empty spacer, are always kept; for example, with no
        // register message and a terminal message "X", the result is title, subtitle, "" and "X".
        val lines = listOf(
            SetupStrings.summaryTitle(),
            SetupStrings.summarySubtitle(),
            "",
            value.register?.message ?: "",
            value.terminal?.message ?: "",
        )
        return lines.filterIndexedTo(ArrayList()) { index, line -> index < 3 || !line.isBlank() }
    }

    /** Shows the terminal step when it already succeeded, else registers the terminal. */
    fun openTerminal() {
        // A terminal that already succeeded is shown again instead of being registered a second
        // time.
        val terminal = setupState.value.terminal
        if (terminal != null && terminal.ok) {
            state.update { it.copy(step = ScreenMode.LOCAL_TERMINAL) }
            return
        }
        startLocalTerminal()
    }

    /** The own till's test print (the setup screen's print event): printing, then done or failed with the printer's word. */
    suspend fun testPrint(device: SetupRepository) {
        state.update { it.copy(print = PrintStatus.PRINTING, printDetail = null) }
        val error = try {
            device.testPrint()
            null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.message ?: e.toString()
        }
        RemoteLogger.logLine("setup", "test print: " + (error ?: "ok"))
        state.update { it.copy(print = if (error == null) PrintStatus.OK else PrintStatus.FAILED, printDetail = error) }
    }

    /** A refused VAT stays chosen with its error; a saved one leads on to the terminal. */
    suspend fun saveVat(device: SetupRepository, vat: VatRate) {
        val saved = runGuarded { device.saveVatRate(vat) } != null
        RemoteLogger.logLine("setup", "vat ${vat.name}: " + if (saved) "saved" else "not saved")
        state.update { it.copy(isSaving = false, vatError = if (saved) null else SetupStrings.vatNotSaved()) }
        if (saved) startLocalTerminal()
    }
}
