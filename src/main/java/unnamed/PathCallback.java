/*
 * Places one of two child boxes of an AlignedPairNode when invoked with a placement scope. Kind 0
 * places the primary box in the primary space, and any other kind places the secondary box in the
 * secondary space. In both cases the box size is packed into a long and aligned with the node's
 * content alignment, always left-to-right.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PathCallback extends ArityLambda implements Function1 {
    /**
     * 0 places the primary box; any other value places the secondary one.
     */
    public final int kind;
    public final AlignedPairNode node;

    public PathCallback(AlignedPairNode node, int i) {
        super(1);
        this.kind = i;
        this.node = node;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        AlignedPairNode node = this.node;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                PlaceableScope layout = (PlaceableScope) obj;
                // For a 100 by 50 box the packed size is 100 << 32 | 50 = 429496729650; the mask
                // keeps a negative height from spilling into the width bits.
                PositionedBox positionedBox = node.primaryPlaceable;
                long j = node.primarySpace;
                // width and height are packed into one size value
                PlaceableScope.placeAt(layout, positionedBox, node.alignmentScope.contentAlignment.align((long) positionedBox.width << 32 | 0xffffffffL & positionedBox.height, j, LayoutDirection.Ltr));
                return unit;
            default:
                PlaceableScope layout2 = (PlaceableScope) obj;
                PositionedBox positionedBox2 = node.secondaryPlaceable;
                long j3 = node.secondarySpace;
                // Same placement as above, but for the secondary box and its own space.
                PlaceableScope.placeAt(layout2, positionedBox2, node.alignmentScope.contentAlignment.align((long) positionedBox2.width << 32 | 0xffffffffL & positionedBox2.height, j3, LayoutDirection.Ltr));
                return unit;
        }
    }
}
