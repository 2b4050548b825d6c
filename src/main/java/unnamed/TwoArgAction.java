package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TwoArgAction implements Function2 {
    public final int variant;
    public final String title;

    public TwoArgAction(String title, int changed, int variant) {
        this.variant = variant;
        this.title = title;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a non-null Integer, otherwise the cast or getClass
        // throws. variant 0 draws the primary label, 1 the secondary one, and every other value
        // the screensaver title. All three return Unit.INSTANCE.
        String title = this.title;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                Composer composerImpl = (Composer) obj;
                ((Integer) obj2).getClass();
                LabelComposables.primaryLabel(title, composerImpl, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 1:
                Composer composerImpl2 = (Composer) obj;
                ((Integer) obj2).getClass();
                LabelComposables.secondaryLabel(title, composerImpl2, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            default:
                Composer composerImpl3 = (Composer) obj;
                ((Integer) obj2).getClass();
                ScreensaverScreenKt.screensaverTitle(title, composerImpl3, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
        }
    }
}
