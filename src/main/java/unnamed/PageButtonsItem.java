/*
 * Grid item of type PageButtons that pairs a string key with a ButtonRow. type is fixed in the
 * constructor, so equals, hashCode and toString use only key and row.
 */
package unnamed;

public final class PageButtonsItem implements GridItem {
    public final String key;
    public final ButtonRow row;
    public final ComponentType type;

    public PageButtonsItem(String key, ButtonRow row) {
        super();
        this.key = key;
        this.row = row;
        this.type = ComponentType.PageButtons;
    }

    @Override
    public final ComponentType getType() {
        return this.type;
    }

    /**
     * The same reference is equal at once. Otherwise both key and row must be equal, and an object
     * of any other class is unequal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PageButtonsItem) {
                PageButtonsItem otherItem = (PageButtonsItem) other;
                if (!this.key.equals(otherItem.key) || !this.row.equals(otherItem.row)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    /**
     * key and row are dereferenced without null checks, so both must be non-null. The hash is 31 ×
     * the key's hash plus the row's hash.
     */
    @Override
    public final int hashCode() {
        return this.key.hashCode() * 31 + this.row.hashCode();
    }

    /**
     * The printed prefix is PageButtons( rather than the class name.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PageButtons(key=");
        builder.append(this.key);
        builder.append(", row=");
        builder.append(this.row);
        builder.append(")");
        return builder.toString();
    }
}
