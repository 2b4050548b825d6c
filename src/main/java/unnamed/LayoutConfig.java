/*
 * Immutable value holding a LayoutItem, its ItemAlignment and a float weight, all set once in the
 * constructor.
 */
package unnamed;

public final class LayoutConfig {

    public final LayoutItem item;
    public final ItemAlignment alignment;
    public final float weight;

    public LayoutConfig(final LayoutItem item, final ItemAlignment alignment, final float weight) {
        super();
        this.item = item;
        this.alignment = alignment;
        this.weight = weight;
    }
}
