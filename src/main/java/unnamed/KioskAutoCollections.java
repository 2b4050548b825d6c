/*
 * Serializable model of a kiosk plan: a date string, a collection status and a list of dayparts.
 * Generated decoding code builds it and passes a bitmask of the fields it actually read. The
 * constructor rejects any input that lacks one of the three fields. After that, equals, hashCode
 * and toString cover all three, with the status compared by identity.
 */
package unnamed;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import java.util.List;

@Serializable
public final class KioskAutoCollections {

    public static final KioskAutoCollectionsCompanion Companion = new KioskAutoCollectionsCompanion();

    /**
     * One slot per field, in field order. The date string needs no child serializer, so slot 0 is
     * null. The status and dayparts slots hold lazy references that build their serializers on
     * first use.
     */
    public static final Lazy[] childSerializers = {null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> KioskAutoCollectionsStatus.Companion.serializer()), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(KioskAutoCollectionDaypartSerializer.INSTANCE))};

    public final String planDate;
    public final KioskAutoCollectionsStatus status;
    public final List dayparts;

    public KioskAutoCollections(int seen0, String planDate, KioskAutoCollectionsStatus status, List dayparts) {
        // Bits 0, 1 and 2 of seen0 mark planDate, status and dayparts, and 7 requires all three.
        // For example, seen0 = 5 (status bit clear) takes the missing-field path. The throw null
        // ends that path in case the helper returns normally.
        if (7 != (seen0 & 7)) {
            SerializationErrors.throwMissingFieldException(seen0, 7, KioskAutoCollectionsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.planDate = planDate;
        this.status = status;
        this.dayparts = dayparts;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KioskAutoCollections)) {
            return false;
        }
        KioskAutoCollections other = (KioskAutoCollections) o;
        return Intrinsics.areEqual(this.planDate, other.planDate) && this.status == other.status && Intrinsics.areEqual(this.dayparts, other.dayparts);
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 as ((planDate * 31) + status) * 31 + dayparts. All
        // three must be non-null here.
        return this.dayparts.hashCode() + ((this.status.hashCode() + (this.planDate.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        String str = this.planDate;
        KioskAutoCollectionsStatus collectionStatus = this.status;
        List list = this.dayparts;
        StringBuilder sb = new StringBuilder("KioskAutoCollections(planDate=");
        sb.append(str);
        sb.append(", status=");
        sb.append(collectionStatus);
        sb.append(", dayparts=");
        return DataClassHelpers.appendWithSuffix(sb, list, ")");
    }
}
