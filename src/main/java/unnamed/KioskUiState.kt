package unnamed

/**
 * The kiosk root's state (KioskViewModel.sessionFlow, read by CheckoutPanel): the session core once
 * built, the demo kiosk, the app config, whether a rebuild runs, when the state was built, the
 * last rebuild's error and a message over the root (CheckoutPanel's overlay; this view model sets none).
 */
data class KioskUiState(
    @JvmField val session: KioskSession? = null,
    @JvmField val demo: KioskDemoViewModel? = null,
    @JvmField val config: AppConfig? = null,
    @JvmField val loading: Boolean = false,
    @JvmField val timestamp: Long? = null,
    @JvmField val errorDetails: String? = null,
    @JvmField val overlayActive: Boolean = false,
    @JvmField val overlay: OverlayModel? = null,
)

/** A message over the whole root (RootPanels.overlay); overlayActive makes it take the screen. */
class OverlayModel(@JvmField val title: String, @JvmField val message: String?)
