package unnamed

/** What KioskCatalogRepository publishes: the kiosk it loads for, the catalog shown, and the load status. */
data class CacheMonitorState(
    val connection: KioskIdentity? = null,
    val catalog: GetKioskCatalogResponse? = null,
    val isPaused: Boolean = false,
    val catalogStatus: CatalogStatus = CatalogStatus.IDLE,
    val catalogError: String? = null,
)

enum class CatalogStatus { IDLE, LOADING, REFRESHING }

/** One catalog load as KioskCatalogRepository took it under its lock; its result counts only while it is current. */
data class RefreshRequest(
    val connection: KioskIdentity,
    val generation: Long,
    val locale: String,
    val forceLocale: Boolean,
)
