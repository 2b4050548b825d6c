/*
 * foundation's clickable modifiers as the Java code calls them (their JVM names are mangled): the
 * arguments and the default mask of clickable(enabled, onClickLabel, role, interactionSource, onClick)
 * and clickable(interactionSource, indication, enabled, onClickLabel, role, onClick).
 */
package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

object Clickables {
    /** mask bits: 0 enabled, 1 onClickLabel, 2 role, 3 interactionSource take their defaults. */
    @JvmStatic
    @JvmName("clickable")
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit,
        mask: Int): Modifier = modifier.clickable(
        mask and 1 != 0 || enabled, onClickLabel.takeIf { mask and 2 == 0 }, role.takeIf { mask and 4 == 0 },
        null, onClick
    )

    /** mask bits: 2 enabled, 3 onClickLabel, 4 role take their defaults. */
    @JvmStatic
    @JvmName("clickable")
    fun clickable(modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?,
        enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(
            interactionSource, indication, mask and 4 != 0 || enabled, onClickLabel.takeIf { mask and 8 == 0 },
            role.takeIf { mask and 16 == 0 }, onClick
        )
}
