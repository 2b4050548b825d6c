/*
 * Function2 that runs ProductListComposables.OffsetBox again with the stored palette, offsets and
 * modifier for the Composer it receives. The stored flags get bit 0 set and go through
 * RecomposeScopeImplKt.updateChangedFlags before they are passed on.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OffsetModifierContent implements Function2 {
    public final ProductDetailPalette palette;
    public final float offsetX;
    public final float offsetY;
    public final Modifier modifier;
    public final int changed;

    public OffsetModifierContent(ProductDetailPalette palette, float offsetX, float offsetY, Modifier modifier, int changed) {
        this.palette = palette;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is forced on before the update; for example a stored 6 becomes 7.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ProductListComposables.OffsetBox(palette, offsetX, offsetY, modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
