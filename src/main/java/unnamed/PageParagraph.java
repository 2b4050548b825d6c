/*
 * Grid item for a page paragraph, identified by a key and a row, whose type is always
 * ComponentType.PageParagraph.
 */
package unnamed;

public final class PageParagraph implements GridItem {
    public final String key;

    public final Row row;
    public final ComponentType kind;

    public PageParagraph(String key, Row row) {
        this.key = key;
        this.row = row;
        // kind is fixed here and left out of equals and hashCode, since every instance holds the
        // same value.
        this.kind = ComponentType.PageParagraph;
    }


    @Override
    public ComponentType getType() {
        return kind;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PageParagraph)) {
            return false;
        }

        PageParagraph that = (PageParagraph) other;
        // key and row must be non-null, because both equals and hashCode call into them.
        if (!this.key.equals(that.key)) {
            return false;
        }
        if (!this.row.equals(that.row)) {
            return false;
        }
        return true;
    }

    @Override
    public String getKey() {
        return key;
    }


    @Override
    public int hashCode() {
        int result = key.hashCode();
        result = (31 * result) + row.hashCode();
        return result;
    }


    @Override
    public String toString() {
        return "PageParagraph(key=" + this.key + ", row=" + this.row + ")";
    }
}
