/*
 * Composable callback that redraws a button from ten captured values. It passes them in stored
 * order to Conversions.renderButton, together with the composer and a changed-flags value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RenderLambda implements Function2 {

    public final ThresholdSpec content;
    public final Modifier theme;
    public final ButtonShape shape;
    public final ButtonColors colors;
    public final ButtonTypography typography;
    public final ButtonElevation elevation;
    public final ButtonBorder border;
    public final boolean enabled;
    public final InteractionSource interactionSource;
    public final Function1 onClick;

    public RenderLambda(ThresholdSpec content,
                        Modifier theme,
                        ButtonShape shape,
                        ButtonColors colors,
                        ButtonTypography typography,
                        ButtonElevation elevation,
                        ButtonBorder border,
                        boolean enabled,
                        InteractionSource interactionSource,
                        Function1 onClick,
                        int i) {
        // Each captured value is stored unchanged and read only by invoke.
        this.content = content;
        this.theme = theme;
        this.shape = shape;
        this.colors = colors;
        this.typography = typography;
        this.elevation = elevation;
        this.border = border;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unboxing makes a null second argument fail with a NullPointerException; the flags below
        // do not depend on it.
        int intValue = ((Integer) obj2).intValue();
        // The changed flags come from a fixed constant rather than from any captured value, so
        // every invocation passes the same flags.
        int j = AlignmentUtils.updateChangedFlags(1772545);
        Conversions.renderButton(
                this.content,
                this.theme,
                this.shape,
                this.colors,
                this.typography,
                this.elevation,
                this.border,
                this.enabled,
                this.interactionSource,
                this.onClick,
                composer,
                j
        );
        // Always returns Unit.INSTANCE, whatever renderButton did.
        return Unit.INSTANCE;
    }
}
