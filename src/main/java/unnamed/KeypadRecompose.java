package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The keypad's restart block: the same call with the same arguments. */
public final class KeypadRecompose implements Function2 {
    public final boolean dim;
    public final Function1 onKey;
    public final Function0 onBackspace;
    public final Modifier modifier;
    public final String skipLabel;
    public final Function0 onSkip;
    public final float buttonHeight;
    public final int changed;
    public final int changed1;

    public KeypadRecompose(boolean dim, Function1 onKey, Function0 onBackspace, Modifier modifier, String skipLabel, Function0 onSkip, float buttonHeight,
            int changed, int changed1) {
        this.dim = dim;
        this.onKey = onKey;
        this.onBackspace = onBackspace;
        this.modifier = modifier;
        this.skipLabel = skipLabel;
        this.onSkip = onSkip;
        this.buttonHeight = buttonHeight;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        PhoneKeypad.KeypadGrid(dim, onKey, onBackspace, modifier, skipLabel, onSkip, buttonHeight, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed1);
        return Unit.INSTANCE;
    }
}
