package unnamed;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

/** CompanyCart, as its serializer CompanyCartSerializer reads and writes it. */
public final class CompanyCart {
    public static final Lazy[] childSerializers;
    public final String cartId;
    public final int cartVersion;
    public final FulfillmentMode fulfillmentMode;
    public final String tableNumber;
    public final String tableLocator;
    public final List items;
    public final long totalAmountMinor;
    public final String currency;
    public final boolean canCheckout;
    public final List validationIssues;
    public final boolean syncDirty;
    public final boolean tableNumberSyncDirty;
    public final List pendingClearCartIds;
    public final long localMutationRevision;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        childSerializers = new Lazy[]{null, null, LazyKt.lazy(mode, () -> FulfillmentMode.serializer()), null, null, LazyKt.lazy(mode, () -> new ArrayListSerializer(CartItemSerializer.INSTANCE)), null, null, null, LazyKt.lazy(mode, () -> new ArrayListSerializer(CartValidationIssueSerializer.INSTANCE)), null, null, LazyKt.lazy(mode, () -> new ArrayListSerializer(StringSerializer.INSTANCE)), null};
    }

    public CompanyCart(int seen, String cartId, int cartVersion, FulfillmentMode fulfillmentMode, String tableNumber, String tableLocator, List items, long totalAmountMinor, String currency, boolean canCheckout, List validationIssues, boolean syncDirty, boolean tableNumberSyncDirty, List pendingClearCartIds, long localMutationRevision) {
        if ((seen & 1) == 0) {
            this.cartId = null;
        } else {
            this.cartId = cartId;
        }
        if ((seen & 2) == 0) {
            this.cartVersion = 0;
        } else {
            this.cartVersion = cartVersion;
        }
        if ((seen & 4) == 0) {
            this.fulfillmentMode = FulfillmentMode.DINE_IN;
        } else {
            this.fulfillmentMode = fulfillmentMode;
        }
        if ((seen & 8) == 0) {
            this.tableNumber = null;
        } else {
            this.tableNumber = tableNumber;
        }
        if ((seen & 16) == 0) {
            this.tableLocator = null;
        } else {
            this.tableLocator = tableLocator;
        }
        if ((seen & 32) == 0) {
            this.items = CollectionsKt.emptyList();
        } else {
            this.items = items;
        }
        if ((seen & 64) == 0) {
            this.totalAmountMinor = 0L;
        } else {
            this.totalAmountMinor = totalAmountMinor;
        }
        if ((seen & 128) == 0) {
            this.currency = "RUB";
        } else {
            this.currency = currency;
        }
        if ((seen & 256) == 0) {
            this.canCheckout = false;
        } else {
            this.canCheckout = canCheckout;
        }
        if ((seen & 512) == 0) {
            this.validationIssues = CollectionsKt.emptyList();
        } else {
            this.validationIssues = validationIssues;
        }
        if ((seen & 1024) == 0) {
            this.syncDirty = false;
        } else {
            this.syncDirty = syncDirty;
        }
        if ((seen & 2048) == 0) {
            this.tableNumberSyncDirty = false;
        } else {
            this.tableNumberSyncDirty = tableNumberSyncDirty;
        }
        if ((seen & 4096) == 0) {
            this.pendingClearCartIds = CollectionsKt.emptyList();
        } else {
            this.pendingClearCartIds = pendingClearCartIds;
        }
        if ((seen & 8192) == 0) {
            this.localMutationRevision = 0L;
        } else {
            this.localMutationRevision = localMutationRevision;
        }
    }

    public static KSerializer serializer() {
        return CompanyCartSerializer.INSTANCE;
    }
}
