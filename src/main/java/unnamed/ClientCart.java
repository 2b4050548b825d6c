package unnamed;

import kotlinx.serialization.internal.ArrayListSerializer;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

/** ClientCart, as its serializer ClientCartSerializer reads and writes it. */
public final class ClientCart {
    public static final Lazy[] serializers;
    public final String cartId;
    public final int companyId;
    public final int cartVersion;
    public final FulfillmentMode fulfillmentMode;
    public final String tableNumber;
    public final String tableLocator;
    public final List items;
    public final int subtotalAmountMinor;
    public final int discountAmountMinor;
    public final int totalAmountMinor;
    public final String currency;
    public final boolean canCheckout;
    public final List validationIssues;
    public final String expiresAt;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        serializers = new Lazy[]{null, null, null, LazyKt.lazy(mode, () -> FulfillmentMode.serializer()), null, null, LazyKt.lazy(mode, () -> new ArrayListSerializer(ClientCartItemSerializer.INSTANCE)), null, null, null, null, null, LazyKt.lazy(mode, () -> new ArrayListSerializer(ClientCartValidationIssueSerializer.INSTANCE)), null};
    }

    public ClientCart(int seen, String cartId, int companyId, int cartVersion, FulfillmentMode fulfillmentMode, String tableNumber, String tableLocator, List items, int subtotalAmountMinor, int discountAmountMinor, int totalAmountMinor, String currency, boolean canCheckout, List validationIssues, String expiresAt) {
        if (16383 != (seen & 16383)) {
            SerializationErrors.throwMissingFieldException(seen, 16383, ClientCartSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.cartId = cartId;
        this.companyId = companyId;
        this.cartVersion = cartVersion;
        this.fulfillmentMode = fulfillmentMode;
        this.tableNumber = tableNumber;
        this.tableLocator = tableLocator;
        this.items = items;
        this.subtotalAmountMinor = subtotalAmountMinor;
        this.discountAmountMinor = discountAmountMinor;
        this.totalAmountMinor = totalAmountMinor;
        this.currency = currency;
        this.canCheckout = canCheckout;
        this.validationIssues = validationIssues;
        this.expiresAt = expiresAt;
    }

    public static KSerializer serializer() {
        return ClientCartSerializer.INSTANCE;
    }
}
