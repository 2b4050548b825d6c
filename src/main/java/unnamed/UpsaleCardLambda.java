package unnamed;

/**
 * Holds nineteen arguments and passes them back to zz0.J in the same order each time o is called.
 */
public final class UpsaleCardLambda implements q22 {
    public final boolean isSelected;
    public final c22 colorProvider;
    public final boolean isLoading;
    public final c22 textColorProvider;
    public final boolean isUpsale;
    public final c22 backgroundProvider;
    public final qm7 shape;
    public final c22 borderProvider;
    public final i04 contentPadding;
    public final c22 iconProvider;
    public final ey3 typography;
    public final c22 labelProvider;
    public final boolean isEnabled;
    public final c22 trailingProvider;
    public final ix2 colors;
    public final c22 elevationProvider;
    public final boolean isExpanded;
    public final boolean isVisible;
    public final c22 actionProvider;

    public UpsaleCardLambda(boolean isSelected, c22 colorProvider, boolean isLoading, c22 textColorProvider, boolean isUpsale, c22 backgroundProvider, qm7 shape, c22 borderProvider, i04 contentPadding, c22 iconProvider, ey3 typography, c22 labelProvider, boolean isEnabled, c22 trailingProvider, ix2 colors, c22 elevationProvider, boolean isExpanded, boolean isVisible, c22 actionProvider, int flags) {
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
    public Object o(Object composer, Object changed) {
        // composer must be a b42, or the cast throws ClassCastException. The changed argument is
        // not read, and ts2.J(1) is passed in its place. The method always returns xd7.a.
        zz0.J(this.isSelected, this.colorProvider, this.isLoading, this.textColorProvider, this.isUpsale, this.backgroundProvider, this.shape, this.borderProvider, this.contentPadding, this.iconProvider, this.typography, this.labelProvider, this.isEnabled, this.trailingProvider, this.colors, this.elevationProvider, this.isExpanded, this.isVisible, this.actionProvider, ((b42)composer), ts2.J(1));
        return xd7.a;
    }
}
