/*
 * Modifier element that carries an aspect ratio and a prefer-width flag into a ScaledSizeLayout
 * node. create builds a node with both values, update copies them onto an existing node, and
 * equals and hashCode let the caller tell whether the element has changed.
 */
package unnamed;

final class AspectRatioModifier extends ModifierNodeElement {
    public final float aspectRatio;
    public final boolean preferWidth;

    public AspectRatioModifier(float aspectRatio, boolean preferWidth) {
        this.aspectRatio = aspectRatio;
        this.preferWidth = preferWidth;
        // The negated test rejects zero, negatives and NaN, because NaN > 0 is false.
        if (!(aspectRatio > 0.0f)) {
            Preconditions.require("aspectRatio " + aspectRatio + " must be > 0");
        }
    }

    @Override
    public final LayoutNodeBase create() {
        ScaledSizeLayout lay = new ScaledSizeLayout();
        lay.scale = aspectRatio;
        lay.fixedScale = preferWidth;
        return lay;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            AspectRatioModifier other = o instanceof AspectRatioModifier ? (AspectRatioModifier) o : null;
            if (other == null || aspectRatio != other.aspectRatio) return false;
            return preferWidth == ((AspectRatioModifier) o).preferWidth;
        }
        return true;
    }

    @Override
    public final void update(LayoutNodeBase node) {
        ScaledSizeLayout lay = (ScaledSizeLayout) node;
        lay.scale = aspectRatio;
        lay.fixedScale = preferWidth;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal elements always hash equally.
        return Boolean.hashCode(preferWidth) + (Float.hashCode(aspectRatio) * 31);
    }
}
