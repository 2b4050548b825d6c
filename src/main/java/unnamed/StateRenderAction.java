/*
 * Re-runs the checkout screen with values captured at creation, acting as a two-argument callback.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateRenderAction implements Function2 {
    public final PlaybackDataSource dataSource;
    public final long value;
    public final Function0 onOpen;
    public final Function1 onSelect;
    public final Function1 onUpdate;
    public final Function1 onRemove;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int changed;

    public StateRenderAction(PlaybackDataSource playbackDataSource, long value, Function0 onOpen, Function1 onSelect, Function1 onUpdate, Function1 onRemove, Function0 onConfirm, Function0 onDismiss, int changed) {
        this.dataSource = playbackDataSource;
        this.value = value;
        this.onOpen = onOpen;
        this.onSelect = onSelect;
        this.onUpdate = onUpdate;
        this.onRemove = onRemove;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    /**
     * The first argument must be the composer; the second is only unboxed.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 1 is forced on in changed before it goes through va3.Q, so a captured 6 is passed on
        // as 7.
        AlignmentUtils.showCheckoutScreen(this.dataSource, this.value, this.onOpen, this.onSelect, this.onUpdate, this.onRemove, this.onConfirm, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
