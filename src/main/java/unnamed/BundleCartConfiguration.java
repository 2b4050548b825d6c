/*
 * Holds a bundle id together with a list of slot selections for a cart. kotlinx.serialization
 * builds it through the seen-bitmask constructor and reaches it through serializer(). Equality,
 * hashing and the text form each cover both fields.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlin.LazyKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

@Serializable
public final class BundleCartConfiguration {
    public static final BundleCartConfigurationCompanion Companion = new BundleCartConfigurationCompanion();
    /**
     * Index 0 (bundleId) needs no entry. Index 1 lazily builds a list serializer for the slot
     * elements; PUBLICATION mode lets concurrent first reads race and then keeps a single result.
     */
    public static final Lazy[] childSerializers = {null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(BundleSlotCartSelectionInputSerializer.INSTANCE))};
    public final int bundleId;
    public final List slots;

    public BundleCartConfiguration(int seen, int bundleId, List slots) {
        // Bit 0 marks bundleId as decoded and bit 1 marks slots, so both are required and seen
        // must contain 3. For example, seen 1 (slots missing) is reported through the
        // missing-field helper along with the serializer's descriptor.
        if (3 != (seen & 3)) {
            SerializationErrors.throwMissingFieldException(seen, 3, BundleCartConfigurationSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.bundleId = bundleId;
        this.slots = slots;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BundleCartConfiguration)) {
            return false;
        }
        BundleCartConfiguration configuration = (BundleCartConfiguration) other;
        if (this.bundleId != configuration.bundleId) {
            return false;
        }
        return Intrinsics.areEqual(this.slots, configuration.slots);
    }

    @Override
    public final int hashCode() {
        // Computes 31 * hash(bundleId) + hash(slots); this throws NullPointerException if slots is
        // null.
        return this.slots.hashCode() + (Integer.hashCode(this.bundleId) * 31);
    }

    @Override
    public final String toString() {
        return "BundleCartConfiguration(bundleId=" + this.bundleId + ", slots=" + this.slots + ")";
    }

    public static KSerializer serializer() {
        return BundleCartConfigurationSerializer.INSTANCE;
    }
}
