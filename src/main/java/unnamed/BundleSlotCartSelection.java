/*
 * Holds one bundle slot's cart choice: an integer slot id and a list of selections. It is built
 * through a constructor that also takes a bit mask of the fields that were read. equals, hashCode
 * and toString all use the same two fields.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

@Serializable
public final class BundleSlotCartSelection {

    public static final BundleSlotCartSelectionCompanion Companion = new BundleSlotCartSelectionCompanion();
    public static final Lazy[] childSerializers;

    public final int bundleSlotId;

    public final List selections;

    public BundleSlotCartSelection(int seen, int bundleSlotId, List selections) {
        // Two fields give mask 0x3, so both bits must be set: seen=1 fails and goes to the
        // missing-field error. The throw null after it stops the constructor from going on if that
        // helper returns.
        if ((seen & 0x3) != 0x3) {
            SerializationErrors.throwMissingFieldException(seen, 0x3, BundleSlotCartSelectionInputSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.bundleSlotId = bundleSlotId;
        this.selections = selections;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BundleSlotCartSelection)) return false;
        BundleSlotCartSelection o = (BundleSlotCartSelection) other;
        if (this.bundleSlotId != o.bundleSlotId) return false;
        if (!Intrinsics.areEqual(this.selections, o.selections)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, id 2 with an empty list gives 1 + 2*31 = 63.
        return this.selections.hashCode() + Integer.hashCode(this.bundleSlotId) * 31;
    }

    @Override
    public final String toString() {
        return "BundleSlotCartSelection(bundleSlotId=" + this.bundleSlotId + ", selections=" + this.selections + ")";
    }

    static {
        Function0 provider = () -> new ArrayListSerializer(JsonElementSerializer.INSTANCE);
        // Index 0 is null because the int field needs no separate serializer. PUBLICATION mode
        // lets racing threads each build the list serializer, and the first value stored is kept.
        childSerializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, provider)};
    }
}
