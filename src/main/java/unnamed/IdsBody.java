/*
 * Serializable wrapper around a single list of ids; equality, hashing and text form use only that
 * list.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import java.util.List;

@Serializable
public final class IdsBody {

    public static final IdsBodyCompanion Companion = new IdsBodyCompanion();

    public final List ids;

    /**
     * There is one lazy serializer slot, for the ids list.
     */
    public static final Lazy[] childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(StringSerializer.INSTANCE))};

    /**
     * Direct constructor with no presence check.
     */
    public IdsBody(List ids) {
        this.ids = ids;
    }

    public IdsBody(int seen, List ids) {
        // the only field is required
        if ((seen & 1) != 1) {
            // If the helper returns, throw null raises a NullPointerException, so a mask without
            // bit 0, such as seen = 0, never yields an instance.
            SerializationErrors.throwMissingFieldException(seen, 1, IdsBodySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.ids = ids;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IdsBody)) {
            return false;
        }
        IdsBody other = (IdsBody) o;
        if (!Intrinsics.areEqual(this.ids, other.ids)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Dereferences ids, so a null list throws here.
        return this.ids.hashCode();
    }

    @Override
    public final String toString() {
        return "IdsBody(ids=" + this.ids + ")";
    }

    public static KSerializer serializer() {
        return IdsBodySerializer.INSTANCE;
    }
}
