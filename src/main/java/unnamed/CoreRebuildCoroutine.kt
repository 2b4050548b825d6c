package unnamed

import android.app.Application
import java.security.Security
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * KioskViewModel's core rebuild (launched by rebuildCore for one generation): the old session and
 * demo are stopped, then the session core (KioskSession) and the demo kiosk are built on the app's
 * config as AppConfigManager has it now, each in a scope the view model tracks, and published with
 * loading off, the time, and the failure's code when the build fails. A rebuild asked for meanwhile
 * (refreshPending) runs next.
 */
class CoreRebuildCoroutine(
    private val vm: KioskViewModel,
    private val generation: Long,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val app = vm.getApplication<Application>()
        val config = vm.configManager.appConfig()
        vm.teardownSession()
        val sessionScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val demoScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        vm.sessionJob = sessionScope
        vm.refreshJob = demoScope
        val state = try {
            val store = PreferenceStore(app, 0)
            // The pairing credential is kept encrypted with the Android keystore's key where there is one.
            val credentials = CredentialStore(app, if (Security.getProvider("AndroidKeyStore") != null) 1 else 0)
            val session = KioskSession(store, credentials, config, sessionScope, Localization.current.toLanguageTag(), RealtimeProvider(), app)
            session.buildSetup(store, vm.kioskRepository, vm.printer)
            session.device = vm.kioskRepository
            session.printer = vm.printer
            // The staff sheet's sale-events switch, and the bridge printing for a kiosk whose till is the bridge.
            session.payment.saleEvents = { vm.engineSettings.effectsEnabled.value }
            session.ownCardEnabled = vm.engineSettings.ownRouteEnabled
            session.posEnabledFlow = vm.engineSettings.quickRestoRouteEnabled
            session.bridgeEnabledFlow = vm.engineSettings.bridgeRouteEnabled
            // The Quick Resto and bridge sales kept in the sale engine's ledger, as the own till's are.
            session.payment.quickResto?.ledger = { session.device?.sales }
            session.payment.terminal.bridge?.ledger = { session.device?.sales }
            PrinterNetwork.bridges = { session.payment.terminal.bridge?.takeIf { session.payment.tillSettings()?.option == TillOption.WINDOWS } }
            val demo = KioskDemoViewModel(config.environment.name.lowercase(), store, config, demoScope, "Demo Kiosk")
            KioskUiState(session, demo, config, false, System.currentTimeMillis(), null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            sessionScope.cancel()
            demoScope.cancel()
            KioskUiState(null, null, config, false, System.currentTimeMillis(), ErrorText.messageOf(e))
        }
        if (generation == vm.generation) vm.sessionState.value = state
        vm.refreshing = false
        if (vm.refreshPending) {
            vm.refreshPending = false
            vm.rebuildCore()
        }
    }
}
