/*
 * A pointer-input modifier node that sets a hover pointer icon through a holder found by
 * wr0.C(this, ty0.w). When no holder is found, nothing happens.
 */
package unnamed;

public final class PointerHoverIconModifier extends ra2 {
    public PointerHoverIconModifier(dc element, hh1 context) {
        super(element, context);
    }

    @Override
    public final void U0(h95 pointerIcon) {
        i95 pointerIconHolder = (i95) wr0.C(this, ty0.w);
        if (pointerIconHolder != null) {
            h95 icon = pointerIcon;
            q8 holder = (q8) pointerIconHolder;

            if (icon == null) {
                h95.a.getClass();
                // A null icon is replaced by bm7.p before it is passed on.
                icon = bm7.p;
            }
            f9.a.a(holder.b, icon);
        }
    }

    @Override
    public final boolean W0(int eventType) {
        // Event types 3 and 4 return false, and every other type returns true.
        if (eventType != 3 && eventType != 4) {
            return true;
        }
        return false;
    }

    @Override
    public final Object n() {
        // Returns the fully qualified name of PointerHoverIcon as this node's descriptor.
        return "androidx.compose.ui.input.pointer.PointerHoverIcon";
    }
}
