/*
 * Captures every argument of one KioskComponents.textField call and replays it when invoked with a
 * Composer. This lets the same text field be recomposed later with identical inputs. The second
 * argument is only checked as an Integer. The stored changed and defaults values are what reach
 * textField.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
    public final String text;
    public final String title;
    public final Modifier modifier;
    public final String subtitle;
    public final boolean enabled;
    public final String caption;
    public final ShapeKind shape;
    public final boolean selected;
    public final Function0 onClick;
    public final Function0 onSecondaryClick;
    public final int changed;
    public final int defaults;

    public TextFieldContent(String text, String title, Modifier modifier, String subtitle, boolean enabled, String caption, ShapeKind shape, boolean selected, Function0 onClick, Function0 onSecondaryClick, int changed, int defaults) {
        this.text = text;
        this.title = title;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.caption = caption;
        this.shape = shape;
        this.selected = selected;
        this.onClick = onClick;
        this.onSecondaryClick = onSecondaryClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        // Bit 1 is always OR-ed into the stored changed flags before they are converted by
        // updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        KioskComponents.textField(this.text, this.title, this.modifier, this.subtitle, this.enabled, this.caption, this.shape, this.selected, this.onClick, this.onSecondaryClick, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
