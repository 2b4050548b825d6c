package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

/** PostKioskOrderBodyInput, as its serializer PostKioskOrderBodyInputSerializer reads and writes it. */
public final class PostKioskOrderBodyInput {
    public static final PostKioskOrderBodyInputCompanion Companion = new PostKioskOrderBodyInputCompanion();
    public static final Lazy[] childSerializers;
    public final String cartSessionId;
    public final int expectedCartVersion;
    public final Integer expectedLoyaltyAmountMinor;
    public final String tableLocator;
    public final String guestName;
    public final PostKioskOrderBodyInputPaymentMethod paymentMethod;
    public final FulfillmentModeInput fulfillmentMode;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        childSerializers = new Lazy[]{null, null, null, null, null, LazyKt.lazy(mode, () -> PostKioskOrderBodyInputPaymentMethod.serializer()), LazyKt.lazy(mode, () -> FulfillmentModeInput.serializer())};
    }

    public PostKioskOrderBodyInput(int seen, String cartSessionId, int expectedCartVersion, Integer expectedLoyaltyAmountMinor, String tableLocator, String guestName, PostKioskOrderBodyInputPaymentMethod paymentMethod, FulfillmentModeInput fulfillmentMode) {
        if (3 != (seen & 3)) {
            SerializationErrors.throwMissingFieldException(seen, 3, PostKioskOrderBodyInputSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.cartSessionId = cartSessionId;
        this.expectedCartVersion = expectedCartVersion;
        if ((seen & 4) == 0) {
            this.expectedLoyaltyAmountMinor = null;
        } else {
            this.expectedLoyaltyAmountMinor = expectedLoyaltyAmountMinor;
        }
        if ((seen & 8) == 0) {
            this.tableLocator = null;
        } else {
            this.tableLocator = tableLocator;
        }
        if ((seen & 16) == 0) {
            this.guestName = null;
        } else {
            this.guestName = guestName;
        }
        if ((seen & 32) == 0) {
            this.paymentMethod = null;
        } else {
            this.paymentMethod = paymentMethod;
        }
        if ((seen & 64) == 0) {
            this.fulfillmentMode = null;
        } else {
            this.fulfillmentMode = fulfillmentMode;
        }
    }

    public PostKioskOrderBodyInput(String cartSessionId, int expectedCartVersion, Integer expectedLoyaltyAmountMinor, String tableLocator, String guestName, PostKioskOrderBodyInputPaymentMethod paymentMethod) {
        this(63, cartSessionId, expectedCartVersion, expectedLoyaltyAmountMinor, tableLocator, guestName, paymentMethod, null);
    }

    public static KSerializer serializer() {
        return PostKioskOrderBodyInputSerializer.INSTANCE;
    }
}
