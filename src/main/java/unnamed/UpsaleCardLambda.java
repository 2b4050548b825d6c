/*
 * Keeps nineteen values given at construction. When invoked with a composer, it passes them
 * unchanged, in constructor order, to zz0.J together with that composer, then returns Unit. As a
 * Function2, it can be stored and called later to repeat exactly the same zz0.J call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UpsaleCardLambda implements Function2 {
    public final boolean isSelected;
    public final Function1 colorProvider;
    public final boolean isLoading;
    public final Function1 textColorProvider;
    public final boolean isUpsale;
    public final Function1 backgroundProvider;
    public final qm7 shape;
    public final Function1 borderProvider;
    public final i04 contentPadding;
    public final Function1 iconProvider;
    public final ey3 typography;
    public final Function1 labelProvider;
    public final boolean isEnabled;
    public final Function1 trailingProvider;
    public final ix2 colors;
    public final Function1 elevationProvider;
    public final boolean isExpanded;
    public final boolean isVisible;
    public final Function1 actionProvider;

    /**
     * Each argument but the last goes into a final field of its own, and those fields are read
     * only by invoke.
     */
    public UpsaleCardLambda(boolean isSelected, Function1 colorProvider, boolean isLoading, Function1 textColorProvider, boolean isUpsale, Function1 backgroundProvider, qm7 shape, Function1 borderProvider, i04 contentPadding, Function1 iconProvider, ey3 typography, Function1 labelProvider, boolean isEnabled, Function1 trailingProvider, ix2 colors, Function1 elevationProvider, boolean isExpanded, boolean isVisible, Function1 actionProvider, int flags) {
        this.isSelected = isSelected;
        this.colorProvider = colorProvider;
        this.isLoading = isLoading;
        this.textColorProvider = textColorProvider;
        this.isUpsale = isUpsale;
        this.backgroundProvider = backgroundProvider;
        this.shape = shape;
        this.borderProvider = borderProvider;
        this.contentPadding = contentPadding;
        this.iconProvider = iconProvider;
        this.typography = typography;
        this.labelProvider = labelProvider;
        this.isEnabled = isEnabled;
        this.trailingProvider = trailingProvider;
        this.colors = colors;
        this.elevationProvider = elevationProvider;
        this.isExpanded = isExpanded;
        this.isVisible = isVisible;
        this.actionProvider = actionProvider;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The first argument is cast to Composer, so any other type fails with ClassCastException.
        // The flags given to zz0.J are always RecomposeScopeImplKt.updateChangedFlags(1), whatever
        // the caller passes as the second argument.
        zz0.J(this.isSelected, this.colorProvider, this.isLoading, this.textColorProvider, this.isUpsale, this.backgroundProvider, this.shape, this.borderProvider, this.contentPadding, this.iconProvider, this.typography, this.labelProvider, this.isEnabled, this.trailingProvider, this.colors, this.elevationProvider, this.isExpanded, this.isVisible, this.actionProvider, ((Composer)composer), RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
