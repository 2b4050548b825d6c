/*
 * Composable callback that redraws a toggle item from captured values. It passes them with the
 * composer to ToggleComponents.toggleItem and always returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParameterizedLambda implements Function2 {


    public final String label;
    public final Function0 action;
    public final Modifier style;
    public final boolean enabled;
    public final boolean checked;
    public final Integer count;
    public final int index;
    public final int changed;
    public final int defaultFlags;


    public ParameterizedLambda(final String label,
                               final Function0 action,
                               final Modifier style,
                               final boolean enabled,
                               final boolean checked,
                               final Integer count,
                               final int index,
                               final int changed,
                               final int defaultFlags) {
        this.label = label;
        this.action = action;
        this.style = style;
        this.enabled = enabled;
        this.checked = checked;
        this.count = count;
        this.index = index;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        // Unboxing makes a null second argument throw a NullPointerException; the value itself
        // does not reach toggleItem.
        final int intValue = ((Integer) o2).intValue();
        // Bit 0 is forced on before updateChangedFlags, so for example changed = 4 goes in as 5.
        final int j = AlignmentUtils.updateChangedFlags(this.changed | 0x1);
        // defaultFlags goes through unchanged as the last argument, after the adjusted changed
        // flags.
        ToggleComponents.toggleItem(
                this.label,
                this.action,
                this.style,
                this.enabled,
                this.checked,
                this.count,
                this.index,
                composer,
                j,
                this.defaultFlags
        );
        return Unit.INSTANCE;
    }
}
