/*
 * The setup screen's events and the work its event handler (SetupEventReducer) starts, written from
 * the handler's calls: ChooseModeCommand, ChooseVatAction, ChooseTill (the till choice) and ConnectBridge
 * (a found bridge picked on BRIDGE_SEARCH, by its address) have their own files; the Quick Resto host and
 * the plain events are defined here, and each task hands on to the wizard (SetupController).
 */
package unnamed

import kotlin.coroutines.Continuation

/** A Quick Resto host typed or picked on QUICK_RESTO. */
class SearchEvent(@JvmField val query: String) : UiEvent

/** Back. */
object StartEvent : UiEvent

/** Search the bridges again. */
object RefreshEvent : UiEvent

/** Done (the host's callback when it gave one). */
object ConfirmEvent : UiEvent

/** Go on without a till: finish from the current step. */
object CancelEvent : UiEvent

/** The test print. */
object ReloadEvent : UiEvent

/** Search the register again. */
object ResumeEvent : UiEvent

/** Search the pin-pad again. */
object PauseEvent : UiEvent

/** Look for Quick Resto hosts again. */
object ScanEvent : UiEvent

/** Continue on the own till's steps. */
object ContinueEvent : UiEvent

/** The bridge search (Back to BRIDGE_SEARCH). */
internal class PollTask(private val setup: SetupController, continuation: Continuation<*>?, kind: Int) : suspend () -> Unit {
    override suspend fun invoke() = setup.searchBridges()
}

/** Kind 1: Quick Resto hosts; 2: the bridge search; 4: the test print. */
internal class CheckoutTask(private val setup: SetupController, continuation: Continuation<*>?, private val kind: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            1 -> {
                val hosts = setup.quickResto.findQuickRestoHosts()
                setup.state.value = setup.state.value.copy(quickRestoHosts = hosts)
            }
            2 -> setup.searchBridges()
            else -> setup.device?.let { setup.testPrint(it) }
        }
    }
}

/** A Quick Resto host checked and kept when it answers. */
internal class SearchTask(private val query: String, private val setup: SetupController, continuation: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = setup.submit(query)
}

/** The bridge at an address paired and watched. */
internal class LookupTask(private val setup: SetupController, private val code: String, continuation: Continuation<*>?, kind: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        setup.pollPairing(code)
    }
}

/** The chosen VAT saved on the server. */
internal class SubmitTask(private val device: SetupRepository, private val vat: VatRate, private val setup: SetupController, continuation: Continuation<*>?, kind: Int) : suspend () -> Unit {
    override suspend fun invoke() = setup.saveVat(device, vat)
}
