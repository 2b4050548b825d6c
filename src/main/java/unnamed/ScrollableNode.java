/*
 * Lays out a single child that scrolls along one axis, chosen by vertical. measure lets the child
 * grow without bound along that axis and clamps the node to the constraints. It then writes the
 * scroll maximum, a clamped current value and the viewport and content sizes into the shared
 * scrollPosition before placing. Semantics mark the node as a group and publish a scroll range for
 * the same axis. Intrinsic queries pass Integer.MAX_VALUE in place of a cross-axis size and
 * forward a scroll-axis size unchanged.
 */
package unnamed;

public final class ScrollableNode extends ModifierNodeBase implements LayoutNodeModifier, SemanticsNodeModifier {
    public ScrollPosition scrollPosition;
    public boolean vertical;

    @Override
    public final void applySemantics(SemanticsReceiver receiver) {
        PropertyRef[] properties = SemanticsDelegates.properties;
        SemanticsKey groupKey = SemanticsKeys.groupFlag;
        PropertyRef[] delegated = SemanticsDelegates.properties;
        PropertyRef groupProperty = delegated[6];
        Boolean flag = Boolean.TRUE;
        receiver.set(groupKey, flag);
        // Both providers refer back to this node, one with index 0 and one with index 1.
        ScrollRange range = new ScrollRange(new ScrollValueProvider(this, 0), new ScrollValueProvider(this, 1));
        // Only one range key is set, vertical or horizontal, never both.
        if (vertical) {
            SemanticsKey verticalKey = SemanticsKeys.verticalScrollRange;
            PropertyRef rangeProperty = delegated[13];
            receiver.set(verticalKey, range);
            return;
        }
        SemanticsKey horizontalKey = SemanticsKeys.horizontalScrollRange;
        PropertyRef rangeProperty = delegated[12];
        receiver.set(horizontalKey, range);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, MeasurableChild child, int size) {
        return child.minIntrinsicWidth(!vertical ? Integer.MAX_VALUE : size);
    }

    /**
     * Measures the child without a bound along the scroll axis, clamps the result to the
     * constraints and stores the scroll extent and sizes in [scrollPosition].
     */
    @Override
    public final MeasureOutcome measure(MeasureContext context, MeasurableChild child, long constraints) {
        ScrollChecks.checkConstraints(constraints, vertical ? ScrollOrientation.Vertical : ScrollOrientation.Horizontal);
        int childMaxHeight = vertical ? Integer.MAX_VALUE : ConstraintValues.maxHeight(constraints);
        // Minimums drop to zero. The scroll axis gets Integer.MAX_VALUE as its maximum, and the
        // cross axis keeps the maximum from the constraints.
        MeasuredItem placeable = child.measure(ConstraintValues.copy(0,
                vertical ? ConstraintValues.maxWidth(constraints) : Integer.MAX_VALUE, 0, childMaxHeight, 5, constraints));
        int width = placeable.width;
        int maxWidth = ConstraintValues.maxWidth(constraints);
        // The node's own size is the child size clamped to the maxima. Example: scrolling
        // vertically with max height 800, a child 2000 tall gives height 800 and a scroll extent
        // of 1200.
        if (width > maxWidth) {
            width = maxWidth;
        }
        int height = placeable.height;
        int maxHeight = ConstraintValues.maxHeight(constraints);
        if (height > maxHeight) {
            height = maxHeight;
        }
        int scrollExtent = placeable.height - height;
        int horizontalExtent = placeable.width - width;
        if (!vertical) {
            scrollExtent = horizontalExtent;
        }
        ScrollPosition position = this.scrollPosition;
        IntStateHolder maxValue = position.maxValue;
        IntStateHolder value = position.value;
        // The maximum is stored before the current value is clamped against it.
        maxValue.setInt(scrollExtent);
        SnapshotFrame previous = ComposeSupport.currentSnapshot();
        Callback1 readObserver;
        if (previous != null) {
            readObserver = previous.readObserver();
        } else {
            readObserver = null;
        }
        SnapshotFrame current = ComposeSupport.makeCurrent(previous);
        // The value is read and clamped inside a temporarily current snapshot, and finally
        // restores the previous snapshot and read observer even if the write throws. Example: a
        // value of 1500 with extent 1200 becomes 1200.
        try {
            if (value.getInt() > scrollExtent) {
                value.setInt(scrollExtent);
            }
        } finally {
            ComposeSupport.restoreCurrent(previous, current, readObserver);
        }
        ScrollPosition viewportPosition = this.scrollPosition;
        // Viewport size is the clamped size along the axis; content size is the child's unclamped
        // size.
        int viewportSize = vertical ? height : width;
        viewportPosition.viewportSize.setInt(viewportSize);
        ScrollPosition contentPosition = this.scrollPosition;
        int contentSize = vertical ? placeable.height : placeable.width;
        contentPosition.contentSize.setInt(contentSize);
        // needsUpdate is cleared only after all sizes are stored.
        this.scrollPosition.needsUpdate.setValue(Boolean.FALSE);
        PlaceChildBlock block = new PlaceChildBlock(this, scrollExtent, placeable, 9);
        return context.layout(width, height, EmptyLines.INSTANCE, block);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, MeasurableChild child, int size) {
        return child.minIntrinsicHeight(vertical ? Integer.MAX_VALUE : size);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, MeasurableChild child, int size) {
        return child.maxIntrinsicWidth(!vertical ? Integer.MAX_VALUE : size);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, MeasurableChild child, int size) {
        return child.maxIntrinsicHeight(vertical ? Integer.MAX_VALUE : size);
    }
}
