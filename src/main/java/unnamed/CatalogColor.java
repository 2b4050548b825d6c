package unnamed;

/** A catalog color (a label's color): the color string as the API sends it, held as a value. */
public final class CatalogColor {
    public final String value;

    public CatalogColor(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CatalogColor && value.equals(((CatalogColor) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "CatalogColor(value=" + value + ")";
    }
}
