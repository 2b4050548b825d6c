/*
 * DispatchLambda's kind 3, split off it (R8 had merged it with the restarts of OptionalCaption,
 * screensaverTitle and OrderFooterLabel): the restart of a status header, StatusComponents.statusHeader,
 * in no file. Kept out: nothing builds it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusHeaderRestart implements Function2 {
    public final int kind;
    public final String text;
    public final int flags;

    public StatusHeaderRestart(String text, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Unit unit = Unit.INSTANCE;
        int changed = this.flags;
        String text = this.text;

        Composer composer$runtime = (Composer) o;
        Integer changedArg = (Integer) o1;
        switch (kind) {
            case 3:
            {
                changedArg.getClass();
                StatusComponents.statusHeader(text, composer$runtime, AlignmentUtils.updateChangedFlags(changed | 1));

                return unit;
            }
            default:
                return unit;
        }
    }
}
