/*
 * Restart lambda for the cart section composable. It keeps every argument of one
 * ApiMappers.cartSection call. When Compose invokes it with a Composer, it repeats that call with
 * the saved arguments and adjusted change flags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CartSectionContent implements Function2 {
    public final Modifier $modifier;
    public final Holder2 $textFieldState;
    public final TextAppearance $textStyle;
    public final FieldColors $colors;
    public final ShapeSpec $shape;
    public final boolean $enabled;
    public final VisualTransform $visualTransformation;
    public final ValueChangeListener $onValueChange;
    public final KeyboardSettings $keyboardOptions;
    public final Function1 $interactionSource;
    /**
     * First and second words of the Compose change flags saved from the original call.
     */
    public final int $changed;
    public final int $changed1;

    public CartSectionContent(Modifier modifier, Holder2 textFieldState, TextAppearance textStyle, FieldColors colors, ShapeSpec shape, boolean enabled, VisualTransform visualTransformation, ValueChangeListener onValueChange, KeyboardSettings keyboardOptions, Function1 interactionSource, int changed, int changed1) {
        this.$modifier = modifier;
        this.$textFieldState = textFieldState;
        this.$textStyle = textStyle;
        this.$colors = colors;
        this.$shape = shape;
        this.$enabled = enabled;
        this.$visualTransformation = visualTransformation;
        this.$onValueChange = onValueChange;
        this.$keyboardOptions = keyboardOptions;
        this.$interactionSource = interactionSource;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only null-checked and the saved flags are used instead. OR-ing
        // in 1 sets the force bit, so the re-run call does not skip as unchanged, and
        // updateChangedFlags adjusts the saved per-parameter bits for reuse on a restart.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // The second word covers the remaining parameters and gets no force bit, which lives only
        // in the first word.
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        ApiMappers.cartSection(this.$modifier, this.$textFieldState, this.$textStyle, this.$colors, this.$shape, this.$enabled, this.$visualTransformation, this.$onValueChange, this.$keyboardOptions, this.$interactionSource, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
