/*
 * Packages a call to KioskComponents.drawSummaryRow as a two-argument function that the Compose
 * runtime can invoke again with a new Composer. The arguments captured at construction are
 * replayed on every invocation.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/**
 * One Lambda2 for three composable calls, chosen by kind.
 * Kind 2 is KioskComponents.drawSummaryRow's restart; kinds 0 and 1 (foundation-layout's FlowRow) are
 * in FlowRowRestart.
 */
public final class DispatchedCall implements Function2 {
    public final int kind;

    public final Modifier modifier;

    public final Object summaryLabel;

    public final Object onBack;

    public final int changed;

    public final Object onClose;

    public final Object labelModifier;

    public final int defaultFlags;

    /**
     * The only constructor fixes kind to 2. The label and both callbacks are held in Object fields
     * and cast back to String and Function0 in invoke.
     */
    public DispatchedCall(String summaryLabel, Modifier modifier, Function0 onBack, Function0 onClose, Modifier labelModifier, int changed, int defaultFlags) {
        this.kind = 2;
        this.summaryLabel = summaryLabel;
        this.modifier = modifier;
        this.onBack = onBack;
        this.onClose = onClose;
        this.labelModifier = labelModifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i = this.kind;
        // The switch has only a default branch, so every kind value runs drawSummaryRow.
        switch (i) {
            default:
                String label = (String) this.summaryLabel;
                Function0 onBack = (Function0) this.onBack;
                Function0 onClose = (Function0) this.onClose;
                Modifier labelModifier = (Modifier) this.labelModifier;
                Composer composer2 = (Composer) composer;
                ((Integer) changed).getClass();
                // Bit 0 is ORed into the captured flags before updateChangedFlags, as Compose
                // restart lambdas do. For example, a captured changed of 6 becomes 7.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                KioskComponents.drawSummaryRow(label, this.modifier, onBack, onClose, labelModifier, composer2, changedFlags, this.defaultFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
