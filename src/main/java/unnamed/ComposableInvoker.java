/*
 * Captures ten arguments at construction and, each time it is invoked with a Composer and an
 * Integer, passes them together with that composer to AnimationUtil.Text, so the same text call
 * can be issued again with identical inputs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final TextState text;
    public final Function0 content;
    public final long contentPadding;
    public final Modifier textStyle;
    public final boolean enabled;
    public final long colorPacked;
    public final TextOverflow overflow;
    public final ExpansionState softWrap;
    public final float maxLines;
    public final ClickAction onClick;

    public ComposableInvoker(TextState textState, Function0 function0, long j, Modifier aligner, boolean z, long j2, TextOverflow textOverflow, ExpansionState expansionState, float f, ClickAction clickAction, int i) {
        this.text = textState;
        this.content = function0;
        this.contentPadding = j;
        this.textStyle = aligner;
        this.enabled = z;
        this.colorPacked = j2;
        this.overflow = textOverflow;
        this.softWrap = expansionState;
        this.maxLines = f;
        this.onClick = clickAction;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The Integer read next is only checked for null; its value is never used.
        Composer p12 = (Composer) p1;
        ((Integer) p2).getClass();
        // Change flags sent to Text come from the fixed constant run through updateChangedFlags,
        // not from the caller, and the result is always Unit.
        AnimationUtil.Text(this.text, this.content, this.contentPadding, this.textStyle, this.enabled, this.colorPacked, this.overflow, this.softWrap, this.maxLines, this.onClick, p12, RecomposeScopeImplKt.updateChangedFlags(3073));
        return Unit.INSTANCE;
    }
}
