/*
 * Holds a serializable locale entry made of a code and a label, which its serializer builds
 * through a constructor that checks both fields arrived. Equality and hashing use both fields, and
 * toString lists both.
 */
package unnamed;

@Serializable
public final class CatalogLocale {

    public final String code;
    public final String label;

    /**
     * seenFields is a bitmask of the fields the decoder read, with bit 1 for code and bit 2 for
     * label. For example, 1 fails the check because 1 & 3 is 1, not 3.
     */
    public CatalogLocale(String code, int seenFields, String label) {
        // both fields must be present in the serialized form
        if (3 != (seenFields & 3)) {
            SerialChecks.missingFields(seenFields, 3, CatalogLocaleSerializer.INSTANCE.descriptor());
            throw null;
        }
        this.code = code;
        this.label = label;
    }

    public static final CatalogLocaleCompanion Companion = new CatalogLocaleCompanion();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CatalogLocale)) return false;

        CatalogLocale that = (CatalogLocale) o;

        if (!Equality.areEqual(code, that.code)) return false;
        if (!Equality.areEqual(label, that.label)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds code and then label with multiplier 31, in the same field order that equals
        // checks.
        int result = code.hashCode();
        result = 31 * result + label.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return TextBuilder.join("CatalogLocale(code=", code, ", label=", label, ")");
    }
}
