/*
 * Serializable model pairing a presentation kind with a list of sections. It is built through a
 * constructor that requires both fields to have been read. Equality and hashing cover exactly
 * these two fields.
 */
package unnamed;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import java.util.List;

@Serializable
public final class CatalogSectionsPresentation {

    public static final CatalogSectionsPresentationCompanion Companion = new CatalogSectionsPresentationCompanion();

    public final CatalogSectionsPresentationKind kind;

    public final List sections;

    /**
     * Each field gets a lazily created serializer, in field order.
     */
    public static final Lazy[] childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> CatalogSectionsPresentationKind.serializer()), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(JsonElementSerializer.INSTANCE))};

    public CatalogSectionsPresentation(int seen, CatalogSectionsPresentationKind kind, List sections) {
        // both fields are required
        if ((seen & 3) != 3) {
            // Bit 0 marks kind and bit 1 marks sections, so for example seen = 2 fails. If the
            // helper returns, throw null raises a NullPointerException.
            SerializationErrors.throwMissingFieldException(seen, 3, CatalogSectionsPresentationSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.kind = kind;
        this.sections = sections;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CatalogSectionsPresentation)) {
            return false;
        }
        CatalogSectionsPresentation other = (CatalogSectionsPresentation) o;
        // kind is compared by reference, not with equals.
        if (this.kind != other.kind) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sections, other.sections)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // kind and sections must be non-null here.
        int i = this.kind.hashCode() * 31;
        return this.sections.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "CatalogSectionsPresentation(kind=" + this.kind + ", sections=" + this.sections + ")";
    }
}
