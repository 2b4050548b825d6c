/*
 * Serializable sale order with orderId, orderNumber, lines, totalMinor, idleSeconds, accepts and
 * kioskId. The mask constructor builds an instance from decoded fields: it checks that the
 * required ones were seen and fills defaults for the rest. The other constructor stores every
 * value as given. Equality, hashing and the text form cover all seven fields.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import java.util.ArrayList;
import java.util.List;

@Serializable
public final class SaleRequest {

    /**
     * Indexed by property position, so slot 2 is lines and slot 5 is accepts; only these two list
     * properties get an entry, built lazily on first use.
     */
    public static final Lazy[] childSerializers;
    public final List<String> accepts;
    public final String orderId;
    public final long kioskId;
    public final int idleSeconds;
    public final long totalMinor;
    public final List<TillBridgeSaleLine> lines;
    public final String orderNumber;

    public static final SaleRequestCompanion Companion = new SaleRequestCompanion();

    static {
        Lazy linesSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ListSerializerProvider(8));
        Lazy acceptsSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ListSerializerProvider(9));
        childSerializers = new Lazy[]{null, null, linesSerializer, null, null, acceptsSerializer, null};
    }

    /**
     * seen has one bit per property in the order the serializer slots use: bit 1 orderNumber, bit
     * 4 idleSeconds, bit 5 accepts, bit 6 kioskId.
     */
    public SaleRequest(int seen, String orderId, String orderNumber, List lines, long totalMinor, int idleSeconds, List accepts, long kioskId) {
        // orderId, lines and totalMinor (bits 0, 2 and 3) are required
        if (13 != (seen & 13)) {
            // Example: seen 5 gives 5 & 13 = 5, so the totalMinor bit is missing and the
            // missing-field error is raised with seen 5 against required mask 13.
            SerializationErrors.throwMissingFieldException(seen, 13, SaleRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.orderId = orderId;
        // Absent optional fields take defaults: an empty orderNumber, idleSeconds 0, an empty
        // accepts list and kioskId 0. So seen 13 yields exactly these defaults.
        if ((seen & 2) == 0) {
            this.orderNumber = "";
        } else {
            this.orderNumber = orderNumber;
        }
        this.lines = lines;
        this.totalMinor = totalMinor;
        if ((seen & 16) == 0) {
            this.idleSeconds = 0;
        } else {
            this.idleSeconds = idleSeconds;
        }
        if ((seen & 32) == 0) {
            this.accepts = CollectionsKt.emptyList();
        } else {
            this.accepts = accepts;
        }
        if ((seen & 64) == 0) {
            this.kioskId = 0L;
        } else {
            this.kioskId = kioskId;
        }
    }

    /**
     * Applies no defaults and no required-field check, so nulls passed here are kept.
     */
    public SaleRequest(String orderId, String orderNumber, ArrayList lines, long totalMinor, int idleSeconds, List accepts, long kioskId) {
        this.orderId = orderId;
        this.orderNumber = orderNumber;
        this.lines = lines;
        this.totalMinor = totalMinor;
        this.idleSeconds = idleSeconds;
        this.accepts = accepts;
        this.kioskId = kioskId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SaleRequest)) {
            return false;
        }
        SaleRequest saleRequest = (SaleRequest) o;
        if (!Intrinsics.areEqual(this.orderId, saleRequest.orderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderNumber, saleRequest.orderNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lines, saleRequest.lines)) {
            return false;
        }
        if (this.totalMinor != saleRequest.totalMinor) {
            return false;
        }
        if (this.idleSeconds != saleRequest.idleSeconds) {
            return false;
        }
        return Intrinsics.areEqual(this.accepts, saleRequest.accepts) && this.kioskId == saleRequest.kioskId;
    }

    @Override
    public final int hashCode() {
        // Folds orderId, orderNumber, lines, totalMinor, idleSeconds and accepts through the
        // 31-multiplier helpers, then adds kioskId's hash, the same fields equals checks.
        return Long.hashCode(this.kioskId) + DataClassHelpers.hashObject(DataClassHelpers.hashInt(this.idleSeconds, DataClassHelpers.hashLong(DataClassHelpers.hashObject(DataClassHelpers.hashString(this.orderNumber, this.orderId.hashCode() * 31, 31), 31, this.lines), this.totalMinor, 31), 31), 31, this.accepts);
    }

    @Override
    public final String toString() {
        StringBuilder builder = DataClassHelpers.startBuilder("SaleRequest(orderId=", this.orderId, ", orderNumber=", this.orderNumber, ", lines=");
        builder.append(this.lines);
        builder.append(", totalMinor=");
        builder.append(this.totalMinor);
        builder.append(", idleSeconds=");
        builder.append(this.idleSeconds);
        builder.append(", accepts=");
        builder.append(this.accepts);
        builder.append(", kioskId=");
        builder.append(this.kioskId);
        builder.append(")");
        return builder.toString();
    }

}
