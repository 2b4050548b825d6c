/*
 * Layout node that measures its child with the given constraints and reports exactly the child's
 * width and height, placing the child through a ComposeTaskCallbacks block.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FixedSizeLayoutNode extends LayoutNodeBase implements MeasureNode {

    public Function1 layoutModifier;
    public boolean isLocked;


    @Override
    public boolean isOpaque() {
        return false;
    }

    @Override
    public SizingResult measure(SizingScope measureScope,
                                Constraints2 variant,
                                long constraints) {

        PlacedItem placeable = variant.measureAt(constraints);
        int width = placeable.width;
        int height = placeable.height;

        // The block keeps this node and the measured placeable so placement can use them after
        // measuring, and no alignment lines are passed.
        ComposeTaskCallbacks block = new ComposeTaskCallbacks(
                3, this, placeable
        );

        return measureScope.layout(width, height, EmptyEntries.INSTANCE, block);
    }


}
