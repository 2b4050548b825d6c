/*
 * Immutable serializable fiscal settings for a till order: a map from organization ids to devices,
 * a flag that forces check printing, and a client address. Instances come only from the
 * mask-checking constructor, which finishes only when all three fields were read. equals, hashCode
 * and toString all cover the same three fields.
 */
package unnamed;

import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class TillOrderFiscal {

    public static final AcknowledgementSerializerHolder Companion = new AcknowledgementSerializerHolder();

    public final Map organizationIdToDevice;
    public final boolean forcePrintCheck;

    public final String clientAddress;

    /**
     * There is one lazy serializer slot per field, in declaration order. Only the map's slot is
     * filled; the boolean and string slots are null.
     */
    public static final Lazy[] childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ChildSerializerInitializer(2)), null, null};

    public TillOrderFiscal(int seen, Map organizationIdToDevice, boolean forcePrintCheck, String clientAddress) {
        // all three fields are required
        if ((seen & 7) != 7) {
            // If the helper returns instead of throwing, throw null raises a NullPointerException,
            // so no instance is built with a field missing. For example, seen = 5 lacks bit 1
            // (forcePrintCheck) and fails.
            SerializationErrors.throwMissingFieldException(seen, 7, QuickRestoFiscalSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.organizationIdToDevice = organizationIdToDevice;
        this.forcePrintCheck = forcePrintCheck;
        this.clientAddress = clientAddress;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TillOrderFiscal)) {
            return false;
        }
        TillOrderFiscal other = (TillOrderFiscal) o;
        if (!Intrinsics.areEqual(this.organizationIdToDevice, other.organizationIdToDevice)) {
            return false;
        }
        if (this.forcePrintCheck != other.forcePrintCheck) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clientAddress, other.clientAddress)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both the map and the address are dereferenced, so hashing needs them non-null; the
        // boolean is folded in between the two.
        int g = DataClassHelpers.combineBoolean(this.organizationIdToDevice.hashCode() * 31, 31, this.forcePrintCheck);
        return this.clientAddress.hashCode() + g;
    }

    @Override
    public final String toString() {
        return DataClassHelpers.finish(new StringBuilder("TillOrderFiscal(organizationIdToDevice=").append(this.organizationIdToDevice).append(", forcePrintCheck=").append(this.forcePrintCheck).append(", clientAddress="), this.clientAddress, ")");
    }
}
