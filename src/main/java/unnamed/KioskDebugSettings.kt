/*
 * The debug UI settings' rows that KioskSettingsComposable calls: a switch for each flag, a chip
 * row for each choice, steps for the white card's tuning, and the auto-collections arm. Written
 * from its call: values with their setters, in its order.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object KioskDebugSettings {
    @JvmStatic
    @Composable
    fun SettingsToggles(
        edgeCards: Boolean, onEdgeCards: (Boolean) -> Any?, flatSidebar: Boolean, onFlatSidebar: (Boolean) -> Any?,
        whiteCards: Boolean, onWhiteCards: (Boolean) -> Any?, accessory: WhiteCatalogCardAccessory, onAccessory: (WhiteCatalogCardAccessory) -> Any?,
        tuning: KioskWhiteCardTuning, onTuning: (KioskWhiteCardTuning) -> Any?, sidebar: KioskSidebarAccessory, onSidebar: (KioskSidebarAccessory) -> Any?,
        liveCamera: Boolean, onLiveCamera: (Boolean) -> Any?, placement: KioskCameraPlacement, onPlacement: (KioskCameraPlacement) -> Any?,
        hasEventBus: Boolean, comingLater: Boolean, onComingLater: (Boolean) -> Any?,
    ) {
        Column(Modifier.fillMaxWidth()) {
            RootPanels.sectionHeader("Debug UI")
            flag("Edge cards", edgeCards, onEdgeCards)
            flag("Flat sidebar", flatSidebar, onFlatSidebar)
            flag("White catalog product cards", whiteCards, onWhiteCards)
            choice("Card accessory", WhiteCatalogCardAccessory.entries, accessory, onAccessory)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Card name ${tuning.nameStep} · price ${tuning.priceStep} · columns ${tuning.columns}", Modifier.weight(1f))
                TextButton({ onTuning(tuning.copy(nameStep = tuning.nameStep + 1)) }) { Text("Name +") }
                TextButton({ onTuning(tuning.copy(priceStep = tuning.priceStep + 1)) }) { Text("Price +") }
                TextButton({ onTuning(tuning.copy(columns = tuning.columns + 1)) }) { Text("Columns +") }
                TextButton({ onTuning(KioskWhiteCardTuning.defaults) }) { Text("Reset") }
            }
            choice("Sidebar", KioskSidebarAccessory.entries, sidebar, onSidebar)
            flag("Receipt photo live camera", liveCamera, onLiveCamera)
            choice("Camera", KioskCameraPlacement.entries, placement, onPlacement)
            // "Coming later" items come with the catalog's realtime updates.
            if (hasEventBus) flag("Coming later", comingLater, onComingLater)
        }
    }

    @JvmStatic
    @Composable
    fun AutoCollectionsArmSelector(arm: KioskExperimentArm?, onArm: (KioskExperimentArm?) -> Any?) {
        choice("Auto-collections", listOf(null) + KioskExperimentArm.entries, arm, onArm)
    }

    @Composable
    private fun flag(label: String, checked: Boolean, onChange: (Boolean) -> Any?) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f))
            Switch(checked, { onChange(it) })
        }
    }

    @Composable
    private fun <T> choice(label: String, values: List<T>, selected: T, onSelect: (T) -> Any?) {
        Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f))
            for (value in values) {
                val name = (value as? Enum<*>)?.name?.lowercase() ?: "auto"
                FilterChip(value == selected, { onSelect(value) }, { Text(name) })
            }
        }
    }
}
