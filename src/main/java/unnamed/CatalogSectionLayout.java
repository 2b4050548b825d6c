package unnamed;

import java.util.Map;

@wf6
public final class CatalogSectionLayout {
    public static final CatalogSectionLayoutCompanion Companion = new CatalogSectionLayoutCompanion();
    public static final z24[] childSerializers;
    public final ProductLayout kind;
    public final Map options;

    static {
        ChildSerializer kindSerializer = new ChildSerializer(1);
        h64 mode = h64.PUBLICATION;
        // Both child serializers are wrapped with the same h64 mode, one for each field.
        childSerializers = new z24[]{bp2.C(mode, kindSerializer), bp2.C(mode, new ChildSerializer(2))};
    }

    // Both fields must be marked as present in the mask.
    public CatalogSectionLayout(int seenFields, ProductLayout kind, Map options) {
        // Bit 0 stands for kind and bit 1 for options. Any clear bit is reported through yl4.Q.
        if (3 != (seenFields & 3)) {
            yl4.Q(seenFields, 3, CatalogSectionLayoutSerializer.INSTANCE.e());
            // If yl4.Q returns, throw null raises a NullPointerException, so construction never
            // completes with a field missing.
            throw null;
        }
        this.kind = kind;
        this.options = options;
    }

    @Override
    public String toString() {
        return "CatalogSectionLayout(kind=" + kind + ", options=" + options + ")";
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares: kind.hashCode() * 31 +
        // options.hashCode().
        int result = this.kind.hashCode() * 31;
        return this.options.hashCode() + result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof CatalogSectionLayout)) {
                return false;
            } else {
                CatalogSectionLayout layout = (CatalogSectionLayout)other;
                // Kind is compared by identity, not by equals.
                if (this.kind != layout.kind) {
                    return false;
                } else if (!qn2.t(this.options, layout.options)) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }
}
