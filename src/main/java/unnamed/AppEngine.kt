package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * CONTRACT SKELETON (lead, session 3): the view model's session core. The engine helper fills it in;
 * the screens code against these members.
 */
class AppEngine {
    /** Pairing code and step, pending request, error, session id, cart, busy (KioskScreenComposable). */
    val uiState: StateFlow<PairingUiState> = MutableStateFlow(PairingUiState(null, PairingState.IDLE, null, null, 0L, null, false))
    /** Which kiosk screen shows (KioskScreenComposable's switch). */
    val screen: StateFlow<ScreenState> = MutableStateFlow(ScreenState.LOADING)
    /** The session's owners, as the engine builds them (null until built). */
    @JvmField var pairingHolder: ConnectionHolder? = null
    @JvmField var sessions: KioskSessionManager? = null
    @JvmField var coordinator: KioskOwnershipController? = null
    @JvmField var catalog: KioskCatalogRepository? = null
    @JvmField var cart: CartSyncController? = null
    @JvmField internal var setup: SetupController? = null
    fun requestPairingCode() {}
    fun refreshPairingStatus() {}
    fun cancelPairing() {}
}
