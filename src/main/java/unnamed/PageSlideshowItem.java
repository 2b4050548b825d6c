/*
 * Grid item for a page slideshow row, identified by a key and carrying that row; its kind is
 * always PageSlideshow. Equality, hashing and toString use only key and row, since the kind never
 * varies.
 */
package unnamed;

public final class PageSlideshowItem implements GridItem
{
    public final String key;
    public final PageRow row;
    public final ComponentType kind;
    
    public PageSlideshowItem(final String key, final PageRow row) {
        this.key = key;
        this.row = row;
        this.kind = ComponentType.PageSlideshow;
    }
    
    @Override
    public final ComponentType getType() {
        return this.kind;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof PageSlideshowItem) {
                final PageSlideshowItem pageSlideshowItem = (PageSlideshowItem)o;
                if (this.key.equals(pageSlideshowItem.key) && this.row.equals(pageSlideshowItem.row)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public final String getKey() {
        return this.key;
    }
    
    @Override
    public final int hashCode() {
        // key hash × 31 plus row hash, matching equals on the same two fields; key and row must be
        // non-null for equals and hashCode.
        return this.row.hashCode() + this.key.hashCode() * 31;
    }
    
    @Override
    public final String toString() {
        return "PageSlideshow(key=" + this.key + ", row=" + this.row + ")";
    }
}
