package unnamed;

import kotlinx.serialization.KSerializer;

/** KioskLoyaltySpend, as its serializer KioskLoyaltySpendSerializer reads and writes it. */
public final class KioskLoyaltySpend {
    public final int maxAmountMinor;
    public final int amountMinor;
    public final int programDiscountMinor;
    public final String quoteExpiresAt;

    public KioskLoyaltySpend(int seen, int maxAmountMinor, int amountMinor, int programDiscountMinor, String quoteExpiresAt) {
        if (15 != (seen & 15)) {
            SerializationErrors.throwMissingFieldException(seen, 15, KioskLoyaltySpendSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.maxAmountMinor = maxAmountMinor;
        this.amountMinor = amountMinor;
        this.programDiscountMinor = programDiscountMinor;
        this.quoteExpiresAt = quoteExpiresAt;
    }

    public static KSerializer serializer() {
        return KioskLoyaltySpendSerializer.INSTANCE;
    }
}
