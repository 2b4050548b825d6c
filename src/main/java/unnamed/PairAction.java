package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of the capture screen's shine (CaptureAnimations.shineOverlay, kind 3). R8 had merged
 * the restarts of three other composables into it as kinds 0 to 2; they moved whole to PairActionPanels.
 */
public final class PairAction implements Function2 {

    public final int kind;
    public final Modifier target;

    /**
     * changed is accepted but not stored.
     */
    public PairAction(int changed, int kind, Modifier target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int selected = this.kind;
        Modifier target = this.target;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (selected) {
            default:
                CaptureAnimations.shineOverlay(target, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
