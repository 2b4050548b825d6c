/*
 * Re-runs the checkout screen with values captured at creation, acting as a two-argument callback.
 */
package unnamed;

public final class StateRenderAction implements lo2 {
    public final PlaybackDataSource dataSource;
    public final long value;
    public final vn2 onOpen;
    public final xn2 onSelect;
    public final xn2 onUpdate;
    public final xn2 onRemove;
    public final vn2 onConfirm;
    public final vn2 onDismiss;
    public final int changed;

    public StateRenderAction(PlaybackDataSource playbackDataSource, long value, vn2 onOpen, xn2 onSelect, xn2 onUpdate, xn2 onRemove, vn2 onConfirm, vn2 onDismiss, int changed) {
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
    public final Object o(Object obj, Object obj2) {
        xp2 composer = (xp2) obj;
        ((Number) obj2).intValue();
        // Bit 1 is forced on in changed before it goes through va3.Q, so a captured 6 is passed on
        // as 7.
        AlignmentUtils.showCheckoutScreen(this.dataSource, this.value, this.onOpen, this.onSelect, this.onUpdate, this.onRemove, this.onConfirm, this.onDismiss, composer, va3.Q(this.changed | 1));
        return p59.a;
    }
}
