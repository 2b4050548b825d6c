/*
 * Composable callback that renders one captured text with a component chosen by kind. Each call
 * passes the composer and the captured flags, with bit 0 forced on and run through
 * updateChangedFlags. It always returns Unit.
 * The restarts of ChoiceSection.OptionalCaption (kinds 0, 1), ScreensaverScreenKt.screensaverTitle (2) and
 * OrderComponents.OrderFooterLabel (4); kind 3 (a status header in no file) is in StatusHeaderRestart.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {
    public final int kind;
    public final String text;
    public final int changed;

    /**
     * Arguments arrive as text, changed, kind, which differs from the field order.
     */
    public DispatchLambda(String text, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;

        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        String text = this.text;

        Composer composer = (Composer) o;
        Integer changedArg = (Integer) o1;
        switch (kind) {
            case 0:
            {
                // The result is discarded, but unboxing still makes a null second argument fail
                // with a NullPointerException.
                changedArg.intValue();
                ChoiceSection.OptionalCaption(text, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));

                return unit;
            }
            // Kinds 0 and 1 render the same optional caption.
            case 1:
            {
                changedArg.intValue();
                ChoiceSection.OptionalCaption(text, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));

                return unit;
            }
            case 2:
            {
                changedArg.getClass();
                ScreensaverScreenKt.screensaverTitle(text, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));

                return unit;
            }
            // Any kind other than 0 to 3 renders order text.
            default:
            {
                changedArg.intValue();
                OrderComponents.OrderFooterLabel(text, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));

                return unit;
            }
        }
    }
}
