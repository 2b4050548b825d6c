/*
 * Restartable wrapper around one SwitchContentKt.switchContent call. It keeps every argument plus
 * the two changed-flag words and, on invoke, replays the call with the Composer it receives. All
 * values are fixed at construction, so a replay reuses the captured palettes, callbacks and state
 * rather than reading fresh ones.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchContentLambda implements Function2 {
    public final ColorPalette colorPalette;
    public final Typography typography;
    public final Shapes shapes;
    public final float weight;
    public final boolean checked;
    public final int selectedIndex;
    public final int itemCount;
    public final boolean enabled;
    public final boolean highlighted;
    public final boolean compact;
    public final ProductDetailPalette detailPalette;
    public final Function1 onValueChange;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    /**
     * Changed-flag words from the original call; each replay passes both through
     * SharedHelpers.updateChangedFlags.
     */
    public final int changed;
    public final int changed1;

    public SwitchContentLambda(ColorPalette colorPalette, Typography typography, Shapes shapes, float weight, boolean checked, int selectedIndex, int itemCount, boolean enabled, boolean highlighted, boolean compact, ProductDetailPalette detailPalette, Function1 onValueChange, Function0 onPrimaryAction, Function0 onSecondaryAction, int changed, int changed1) {
        this.colorPalette = colorPalette;
        this.typography = typography;
        this.shapes = shapes;
        this.weight = weight;
        this.checked = checked;
        this.selectedIndex = selectedIndex;
        this.itemCount = itemCount;
        this.enabled = enabled;
        this.highlighted = highlighted;
        this.compact = compact;
        this.detailPalette = detailPalette;
        this.onValueChange = onValueChange;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int changedFlags;
        int changedFlags1;
        composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first word has its lowest bit set before the update; the second word is updated
        // exactly as captured.
        changedFlags = SharedHelpers.updateChangedFlags(this.changed | 1);
        changedFlags1 = SharedHelpers.updateChangedFlags(this.changed1);
        SwitchContentKt.switchContent(this.colorPalette, this.typography, this.shapes, this.weight, this.checked, this.selectedIndex, this.itemCount, this.enabled, this.highlighted, this.compact, this.detailPalette, this.onValueChange, this.onPrimaryAction, this.onSecondaryAction, composer, changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}
