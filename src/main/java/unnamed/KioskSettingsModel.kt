/*
 * The kiosk's debug UI settings (KioskSettingsComposable's model; SettingsActionHandler cases 15-25
 * call it DeveloperSettings and write it): card and sidebar styles, the receipt camera, the
 * auto-collections arm, "coming later" items and the tips QR, each kept in the kiosk's store under
 * android.developer.* and read back at start. Written from the handler's keys and stored values.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class KioskSettingsModel(@JvmField val store: PreferenceStore) {
    @JvmField val edgeCards = MutableStateFlow(store.get("android.developer.edge_cards") == "true")
    @JvmField val flatSidebar = MutableStateFlow(store.get("android.developer.flat_sidebar") == "true")
    @JvmField val whiteCatalogProductCards = MutableStateFlow(store.get("android.developer.white_catalog_product_cards") == "true")
    @JvmField val whiteCatalogCardAccessory = MutableStateFlow(
        WhiteCatalogCardAccessory.entries.firstOrNull { it.name.lowercase() == store.get("android.developer.white_catalog_card_accessory") }
            ?: WhiteCatalogCardAccessory.NONE)
    @JvmField val whiteCardLayout = MutableStateFlow(KioskWhiteCardTuning(
        store.get("android.developer.white_card_name_step")?.toIntOrNull() ?: KioskWhiteCardTuning.defaults.nameStep,
        store.get("android.developer.white_card_price_step")?.toIntOrNull() ?: KioskWhiteCardTuning.defaults.priceStep,
        store.get("android.developer.white_card_columns")?.toIntOrNull() ?: KioskWhiteCardTuning.defaults.columns))
    @JvmField val sidebarAccessory = sidebar.apply { value = when (store.get("android.developer.sidebar_accessory")) {
        "mascot" -> KioskSidebarAccessory.MASCOT
        "receiptPhoto" -> KioskSidebarAccessory.RECEIPT_PHOTO
        else -> KioskSidebarAccessory.NONE
    } }
    @JvmField val receiptPhotoLiveCamera = liveCamera.apply { value = store.get("android.developer.receipt_photo_live_camera") == "true" }
    @JvmField val cameraPlacement = MutableStateFlow(
        KioskCameraPlacement.entries.firstOrNull { it.name.lowercase() == store.get("android.developer.camera_placement") }
            ?: KioskCameraPlacement.TOP)

    init {
        TipsQrFlag.flow.value = store.get("android.developer.tips_qr") == "true"
        comingLater.value = store.get("android.developer.coming_later") == "true"
        AutoCollectionsExperiment.state.value =
            KioskExperimentArm.entries.firstOrNull { it.key == store.get("android.developer.experiment.auto_collections") }
    }

    companion object {
        /** Catalog items that come later are shown (KioskCatalogUiState.comingLaterEnabled). */
        @JvmField val comingLater = MutableStateFlow(false)
        /** The catalog's sidebar accessory (the catalog reads it: CatalogMascot), one for the app as the store's value is. */
        @JvmField val sidebar = MutableStateFlow(KioskSidebarAccessory.NONE)
        /** The receipt photo card's live camera preview (the catalog's RECEIPT_PHOTO card reads it). */
        @JvmField val liveCamera = MutableStateFlow(false)
    }
}

object TipsQrFlag {
    @JvmField val flow = MutableStateFlow(false)
}

/** The auto-collections experiment arm chosen on this kiosk; null: as the server assigns ("auto"). */
object AutoCollectionsExperiment {
    @JvmField val state = MutableStateFlow<KioskExperimentArm?>(null)
}

enum class KioskExperimentArm(@JvmField val key: String) { CONTROL("control"), TREATMENT("treatment") }

enum class WhiteCatalogCardAccessory { NONE, PRICE, ADD_BUTTON }

enum class KioskSidebarAccessory { NONE, MASCOT, RECEIPT_PHOTO }

enum class KioskCameraPlacement { TOP, BOTTOM }

/** The white product card's text steps and column count, kept within their ranges. */
data class KioskWhiteCardTuning(@JvmField val nameStep: Int, @JvmField val priceStep: Int, @JvmField val columns: Int) {
    companion object {
        @JvmField val stepRange = -2..2
        @JvmField val columnRange = 2..5
        @JvmField val defaults = KioskWhiteCardTuning(0, 0, 3)
    }
}
