/*
 * Builds measured items for a lazy list and holds layout settings shared by every item. The
 * constructor derives child constraints once from the parent constraints. createItem takes the
 * constraints from its caller, fetches the key and content type for the index, measures it and
 * wraps everything in a LazyListMeasuredItem.
 */
package unnamed;

import java.util.List;

public final class LazyListItemFactory extends LazyMeasuredItemProvider {
    public final boolean reverseLayout;
    public final ItemMeasureScope measureScope;
    public final int itemCount;
    public final int spacing;
    public final HorizontalAlignment alignment;
    public final VerticalAlignment arrangement;
    public final int beforeContentPadding;
    public final int afterContentPadding;
    public final long crossAxisOffset;
    public final CacheReader measuredState;
    public final long constraints;
    public final ItemProvider itemProvider;
    /**
     * Holds the same constructor argument as measureScope.
     */
    public final ItemMeasureScope itemConstraints;

    public LazyListItemFactory(long j, boolean z, ItemProvider itemProvider, ItemMeasureScope constraints, int i, int i2, HorizontalAlignment alignment, VerticalAlignment verticalAlignment, int i3, int i4, long j2, CacheReader cacheReader) {
        super(1);
        this.reverseLayout = z;
        this.measureScope = constraints;
        this.itemCount = i;
        this.spacing = i2;
        this.alignment = alignment;
        this.arrangement = verticalAlignment;
        this.beforeContentPadding = i3;
        this.afterContentPadding = i4;
        this.crossAxisOffset = j2;
        this.measuredState = cacheReader;
        this.itemProvider = itemProvider;
        this.itemConstraints = constraints;
        // When z is true, only width is bounded, by the parent's max width, and height is
        // unbounded. When z is false, the reverse holds. For a parent max width of 400 with z
        // true, the result is width 0..400 and height 0..Integer.MAX_VALUE.
        this.constraints = ConstraintsFactory.create(0, z ? ConstraintsUtil.maxWidth(j) : Integer.MAX_VALUE, 0, !z ? ConstraintsUtil.maxHeight(j) : Integer.MAX_VALUE, 5);
    }

    public final LazyListMeasuredItem createItem(int i, long j) {
        ItemProvider itemProvider = this.itemProvider;
        Object key = itemProvider.getKey(i);
        Object itemType = itemProvider.itemContent.getContentType(i);
        List n = measure(this.itemConstraints, i, j);
        // The last item gets no trailing spacing. With itemCount 5, index 4 gets 0 and indexes 0
        // to 3 get spacing.
        int i2 = i == this.itemCount + -1 ? 0 : this.spacing;
        LayoutDirection layoutDirection = this.measureScope.layoutScope.getLayoutDirection();
        // The cache reader's api client is passed into every item created.
        ApiClient c = this.measuredState.apiClient;
        return new LazyListMeasuredItem(i, n, this.reverseLayout, this.alignment, this.arrangement, layoutDirection, this.beforeContentPadding, this.afterContentPadding, i2, this.crossAxisOffset, key, itemType, c, j);
    }
}
