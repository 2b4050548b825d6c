/*
 * Captures every argument of SaleFlowUtils.a so that each two-argument o call repeats that call,
 * using the first argument as the composer and returning p59.a.
 */
package unnamed;

public final class ButtonGroupContent implements lo2 {
    public final bn5 state;
    public final rg5 modifier;
    public final k7 colors;
    public final xn2 onClick;
    public final xn2 content;
    public final xn2 label;
    public final xn2 icon;
    public final lo2 contentSlot;
    public final lo2 trailingSlot;
    public final xn2 onDismiss;
    public final int changed;

    public ButtonGroupContent(bn5 state, rg5 modifier, k7 colors, xn2 onClick, xn2 content, xn2 label, xn2 icon, lo2 contentSlot, lo2 trailingSlot, xn2 onDismiss, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.colors = colors;
        this.onClick = onClick;
        this.content = content;
        this.label = label;
        this.icon = icon;
        this.contentSlot = contentSlot;
        this.trailingSlot = trailingSlot;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object o(Object p0, Object p1) {
        xp2 composer = (xp2) p0;
        ((Integer) p1).getClass();
        // Bit 0 of the stored changed value is set before va3.Q converts it; for example, changed
        // 6 becomes 7. The second argument of o is only cast to Integer and null-checked, and its
        // value is never used.
        int flags = va3.Q(this.changed | 1);
        SaleFlowUtils.a(this.state, this.modifier, this.colors, this.onClick, this.content, this.label, this.icon, this.contentSlot, this.trailingSlot, this.onDismiss, composer, flags);
        return p59.a;
    }
}
