/*
 * Serializable value pairing a layout kind with an options map from string keys to nullable JSON
 * elements. The static block prepares lazily built serializers for the two fields. The constructor
 * accepts a bitmask of which fields were decoded. Equality, hashing and toString all use both
 * fields.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import java.util.Map;

@Serializable
public final class CatalogSectionLayout {
    public static final CatalogSectionLayoutCompanion Companion = new CatalogSectionLayoutCompanion();
    public static final Lazy[] childSerializers;
    public final LayoutType kind;
    public final Map options;

    static {
        // The kind serializer comes from the LayoutType companion.
        Function0 kindSerializer = () -> LayoutType.Companion.serializer();
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // PUBLICATION lets racing threads each run an initializer, but only the first value
        // published is kept. Index 0 serves kind and index 1 serves options, matching the field
        // order.
        childSerializers = new Lazy[]{LazyKt.lazy(mode, kindSerializer), LazyKt.lazy(mode, () -> new LinkedHashMapSerializer(StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(JsonElementSerializer.INSTANCE)))};
    }

    // Both fields must be marked as present in the mask.
    public CatalogSectionLayout(int seenFields, LayoutType kind, Map options) {
        // Bit 0 stands for kind and bit 1 for options. Any clear bit is reported through
        // throwMissingFieldException.
        if (3 != (seenFields & 3)) {
            SerializationErrors.throwMissingFieldException(seenFields, 3, CatalogSectionLayoutSerializer.INSTANCE.getDescriptor());
            // If throwMissingFieldException returns, throw null raises a NullPointerException, so
            // construction never completes with a field missing.
            throw null;
        }
        this.kind = kind;
        this.options = options;
    }

    @Override
    public String toString() {
        // Renders as CatalogSectionLayout(kind=..., options=...) using each field's own toString.
        return "CatalogSectionLayout(kind=" + kind + ", options=" + options + ")";
    }

    @Override
    public int hashCode() {
        // Hash is kind.hashCode() * 31 + options.hashCode().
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
                // kind is compared by reference, while options is compared by value through
                // areEqual.
                if (this.kind != layout.kind) {
                    return false;
                } else if (!Intrinsics.areEqual(this.options, layout.options)) {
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
