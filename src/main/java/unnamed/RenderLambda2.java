/*
 * Captures the full argument set of one RenderFunctions.render call so it can be run later as a
 * two-argument callback whose first argument is the composer. The fields are stored as given;
 * invoke switches on mode, but both branches make the same call, passing flagsValue with bit 0 set
 * and resolutionFlags, each through updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RenderLambda2 implements Function2 {
    public final int mode;
    public final OrderState config;
    public final String title;
    public final boolean enabled;
    public final boolean visible;
    public final String subtitle;
    public final Function0 titleProvider;
    public final Function0 subtitleProvider;
    public final Function0 iconProvider;
    public final Function0 badgeProvider;
    public final boolean expanded;
    public final boolean selected;
    public final RenderStyle style;
    public final UserInteractable action;
    public final int flagsValue;
    public final int resolutionFlags;

    public RenderLambda2(OrderState orderStateVar, String str, boolean z, boolean z2, String str2, Function0 clock2, Function0 clock22, Function0 clock23, Function0 clock24, boolean z3, boolean z4, RenderStyle renderStyle, UserInteractable userInteractableVar, int i, int i2, int i3) {
        // mode comes from the last constructor argument, not from the position of the other
        // fields.
        this.mode = i3;
        this.config = orderStateVar;
        this.title = str;
        this.enabled = z;
        this.visible = z2;
        this.subtitle = str2;
        this.titleProvider = clock2;
        this.subtitleProvider = clock22;
        this.iconProvider = clock23;
        this.badgeProvider = clock24;
        this.expanded = z3;
        this.selected = z4;
        this.style = renderStyle;
        this.action = userInteractableVar;
        this.flagsValue = i;
        this.resolutionFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Only bit 0 is forced on; for a flagsValue of 6 the value passed on is
        // updateChangedFlags(7).
        int i3 = this.flagsValue;
        switch (this.mode) {
            case 0:
                // The second callback argument is ignored, and the method always returns
                // UnitValue.INSTANCE.
                RenderFunctions.render(this.config, this.title, this.enabled, this.visible, this.subtitle, this.titleProvider, this.subtitleProvider, this.iconProvider, this.badgeProvider, this.expanded, this.selected, this.style, this.action, (Composer) obj, ComposeUtils.updateChangedFlags(i3 | 1), ComposeUtils.updateChangedFlags(this.resolutionFlags));
                return unit;
            default:
                RenderFunctions.render(this.config, this.title, this.enabled, this.visible, this.subtitle, this.titleProvider, this.subtitleProvider, this.iconProvider, this.badgeProvider, this.expanded, this.selected, this.style, this.action, (Composer) obj, ComposeUtils.updateChangedFlags(i3 | 1), ComposeUtils.updateChangedFlags(this.resolutionFlags));
                return unit;
        }
    }
}
