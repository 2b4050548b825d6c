/*
 * Turns an order into an updated copy that reflects the fiscal outcome held in the captured state,
 * with one transition per variant. Each branch builds the new order through Order.copy, keeps all
 * other values as they are, and attaches a fixed note.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ReceiptStatusResolver implements Function1 {
    public final int variant;
    public final OrderFiscalState state;

    public ReceiptStatusResolver(OrderFiscalState orderFiscalState, int variant) {
        this.variant = variant;
        this.state = orderFiscalState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            // Marks the order "fiscal_failed" and carries over the state's void document.
            case 0:
                Order order = (Order) obj;
                OrderFiscalState orderFiscalState = this.state;
                return Order.copy(order, null, 0, "fiscal_failed", null, null, null, orderFiscalState.voidDocument, null, "мост: чек пробит и уже возвращён; оплата не начиналась", 0, null, null, null, null, 0L, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, null, null, 0, false, null, 0, 0L, null, false, null, null, null, null, false, null, -325, 63);
            // Leaves the status argument null and sets the receipt from the state, keeping the
            // order's existing receipt when the state has none.
            case 1:
                Order order2 = (Order) obj;
                OrderFiscalState orderFiscalState2 = this.state;
                return Order.copy(order2, null, 0, null, null, orderFiscalState2.fiscal == null ? order2.receipt : orderFiscalState2.fiscal, null, null, null, "мост напечатал чек; оплата не начиналась — чек отменяется", 0, null, null, null, null, 0L, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, null, null, 0, false, null, 0, 0L, null, false, null, null, null, null, false, null, -273, 63);
            // Marks the order "refunded" and rebuilds its refund with the state's refund receipt,
            // or the refund's existing receipt when that is null; order.refund must be non-null
            // here.
            default:
                Order order3 = (Order) obj;
                RefundState refundState = order3.refund;
                Document receipt = this.state.refundDocument;
                return Order.copy(order3, null, 0, "refunded", null, null, null, null, null, "мост напечатал чек возврата", 0, null, null, null, null, 0L, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, null, null, 0, false, RefundState.copy(refundState, null, null, 0L, 0L, receipt == null ? refundState.receipt : receipt, 0, 191), 0, 0L, null, false, null, null, null, null, false, null, -134217989, 63);
        }
    }
}
