package unnamed;

import kotlinx.serialization.KSerializer;

/** TillBridgeRecentSale, as its serializer TillBridgeRecentSaleSerializer reads and writes it. */
public final class TillBridgeRecentSale {
    public final String orderId;
    public final String orderNumber;
    public final String state;
    public final long totalMinor;
    public final String message;
    public final boolean canRefund;
    public final boolean canCancel;
    public final boolean canCheckReceipt;
    public final boolean hasSlip;
    public final boolean slipPending;

    public TillBridgeRecentSale(int seen, String orderId, String orderNumber, String state, long totalMinor, String message, boolean canRefund, boolean canCancel, boolean canCheckReceipt, boolean hasSlip, boolean slipPending) {
        if ((seen & 1) == 0) {
            this.orderId = "";
        } else {
            this.orderId = orderId;
        }
        if ((seen & 2) == 0) {
            this.orderNumber = "";
        } else {
            this.orderNumber = orderNumber;
        }
        if ((seen & 4) == 0) {
            this.state = "";
        } else {
            this.state = state;
        }
        if ((seen & 8) == 0) {
            this.totalMinor = 0;
        } else {
            this.totalMinor = totalMinor;
        }
        if ((seen & 16) == 0) {
            this.message = null;
        } else {
            this.message = message;
        }
        if ((seen & 32) == 0) {
            this.canRefund = false;
        } else {
            this.canRefund = canRefund;
        }
        if ((seen & 64) == 0) {
            this.canCancel = false;
        } else {
            this.canCancel = canCancel;
        }
        if ((seen & 128) == 0) {
            this.canCheckReceipt = false;
        } else {
            this.canCheckReceipt = canCheckReceipt;
        }
        if ((seen & 256) == 0) {
            this.hasSlip = false;
        } else {
            this.hasSlip = hasSlip;
        }
        if ((seen & 512) == 0) {
            this.slipPending = false;
        } else {
            this.slipPending = slipPending;
        }
    }

    public static KSerializer serializer() {
        return TillBridgeRecentSaleSerializer.INSTANCE;
    }
}
