/*
 * Layout node for a lazy list. It measures its child at the incoming constraints and reports
 * whether items exist beyond the visible range in a requested direction. A direction code is first
 * checked against the orientation, then isForward resolves it to forward or backward. Finally the
 * visible range is compared with the item count.
 */
package unnamed;

public final class LazyListLayoutNode extends LayoutNodeBase implements MeasureNode {

    public static final LazyListCompanion Companion = new LazyListCompanion();

    public ItemProvider itemProvider;
    public Orientation orientation;
    public LayoutState layoutState;

    public final boolean hasBeyondBoundsItem(VisibleRange visibleRange, int i) {
        // Codes 5 and 6 apply only to vertical lists, 3 and 4 only to horizontal ones, and 1 and 2
        // to both. A mismatch returns false; an unknown code throws.
        if (i != 5 && i != 6) {
            if (i != 3 && i != 4) {
                if (i != 1 && i != 2) {
                    AudioEvent.throwIllegalState("Lazy list does not support beyond bounds layout for the specified direction");
                    return false;
                }
            } else if (this.orientation == Orientation.Vertical) {
                return false;
            }
        } else if (this.orientation == Orientation.Horizontal) {
            return false;
        }

        boolean forward = isForward(i);
        if (forward) {
            // Forward needs an item after the visible end. With 10 items, end 9 gives 9 >= 9 and
            // returns false, while end 7 returns true.
            if (visibleRange.end >= this.itemProvider.itemCount() - 1) {
                return false;
            }
        } else if (visibleRange.start <= 0) {
            return false;
        }
        return true;
    }

    public final boolean isForward(int i) {
        if (i != 1) {
            if (i == 2) {
                return true;
            }
            if (i != 5) {
                if (i == 6) {
                    return true;
                }
                if (i == 3) {
                    // For codes 3 and 4 the answer depends on the layout direction's ordinal: code
                    // 3 is forward only for ordinal 1, and code 4 only for ordinal 0.
                    LayoutDirection direction = BaseNode.requireLayoutNode(this).layoutDirection;
                    int ordinal = direction.ordinal();
                    if (ordinal == 0) {
                        return false;
                    }
                    if (ordinal == 1) {
                        return true;
                    }
                    Exceptions.noWhenBranchMatched();
                } else if (i == 4) {
                    LayoutDirection direction = BaseNode.requireLayoutNode(this).layoutDirection;
                    int ordinal = direction.ordinal();
                    if (ordinal == 0) {
                        return true;
                    }
                    if (ordinal == 1) {
                        return false;
                    }
                    Exceptions.noWhenBranchMatched();
                } else {
                    AudioEvent.throwIllegalState("Lazy list does not support beyond bounds layout for the specified direction");
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Constraints2 constraints2, long j) {
        Placeable placeable = constraints2.measure(j);

        return measureScope.layout(placeable.width,
                placeable.height,
                Alignment.EMPTY, new LayoutLambda(placeable, 10));
    }
}
