package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kinds 0 to 2 of PairAction, moved out of it whole: the restarts of the catalog's skeleton loader and of
 * the aligner view and panel, composables that are in no file. Kept out of the build.
 */
public final class PairActionPanels implements Function2 {

    public final int kind;
    public final Modifier target;

    /**
     * tag is accepted but not stored.
     */
    public PairActionPanels(int tag, int kind, Modifier target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int selected = this.kind;
        Unit unit = Unit.INSTANCE;
        Modifier target = this.target;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (selected) {
            case 0:
                // Kinds 0 and 1 pass ts2.J(1), while kinds 2 and up pass ts2.J(7).
                CatalogUiKt.skeletonLoader(target, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 1:
                AlignerViewsKt.alignerView(target, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            default:
                AlignerPanelsKt.alignerPanel(target, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return unit;
        }
    }
}
