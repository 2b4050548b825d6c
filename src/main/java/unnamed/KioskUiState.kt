package unnamed

/**
 * The kiosk root's state (KioskViewModel.sessionFlow, read by CheckoutPanel): the session core once
 * built, the demo kiosk, the app config, whether a rebuild runs, when the state was built and the
 * last rebuild's error.
 */
data class KioskUiState(
    @JvmField val session: AppEngine? = null,
    @JvmField val demo: KioskDemoViewModel? = null,
    @JvmField val config: AppConfig? = null,
    @JvmField val loading: Boolean = false,
    @JvmField val timestamp: Long? = null,
    @JvmField val errorDetails: String? = null,
)
