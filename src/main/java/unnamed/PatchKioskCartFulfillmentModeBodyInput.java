/*
 * Serializable request body carrying the expected cart id and version together with the requested
 * fulfillment mode. The static childSerializers table has a serializer only for fulfillmentMode,
 * the third field, and null entries for the others. The bitmask constructor serves deserialization
 * and the plain one serves callers.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class PatchKioskCartFulfillmentModeBodyInput {
    public static final PatchKioskCartFulfillmentModeBodyInputCompanion Companion = new PatchKioskCartFulfillmentModeBodyInputCompanion();
    public static final Lazy[] childSerializers;
    public final String expectedCartId;
    public final int expectedCartVersion;
    public final FulfillmentMode fulfillmentMode;

    static {
        Function0 factory = () -> FulfillmentMode.serializer();
        // Entry positions follow field order, so index 2 must stay aligned with fulfillmentMode.
        childSerializers = new Lazy[]{null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory)};
    }

    public PatchKioskCartFulfillmentModeBodyInput(int seen, String expectedCartId, int expectedCartVersion, FulfillmentMode fulfillmentMode) {
        // all three fields are required when deserializing
        if (7 != (seen & 7)) {
            SerializationErrors.throwMissingFieldException(seen, 7, PatchKioskCartFulfillmentModeBodyInputSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.expectedCartId = expectedCartId;
        this.expectedCartVersion = expectedCartVersion;
        this.fulfillmentMode = fulfillmentMode;
    }

    public PatchKioskCartFulfillmentModeBodyInput(String expectedCartId, int expectedCartVersion, FulfillmentMode fulfillmentMode) {
        this.expectedCartId = expectedCartId;
        this.expectedCartVersion = expectedCartVersion;
        this.fulfillmentMode = fulfillmentMode;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof PatchKioskCartFulfillmentModeBodyInput)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.expectedCartId, ((PatchKioskCartFulfillmentModeBodyInput)other).expectedCartId)) {
            return false;
        }
        if(this.expectedCartVersion != ((PatchKioskCartFulfillmentModeBodyInput)other).expectedCartVersion) {
            return false;
        }
        // fulfillmentMode is compared by reference, while the cart id goes through Intrinsics.areEqual.
        return this.fulfillmentMode == ((PatchKioskCartFulfillmentModeBodyInput)other).fulfillmentMode;
    }

    @Override
    public int hashCode() {
        // Both expectedCartId and fulfillmentMode must be non-null here because their hashCode is
        // called directly. The cart id's hash times 31 is combined with the version.
        return this.fulfillmentMode.hashCode() + DataClassHelpers.hashWithInt(this.expectedCartVersion, this.expectedCartId.hashCode() * 0x1F, 0x1F);
    }

    @Override
    public String toString() {
        return DataClassHelpers.startPair(this.expectedCartVersion, "PatchKioskCartFulfillmentModeBodyInput(expectedCartId=", this.expectedCartId, ", expectedCartVersion=",
                ", fulfillmentMode=").append(this.fulfillmentMode).append(")").toString();
    }
}
