/*
 * Rewrites an Order once a matching document from info is found. mode chooses between marking the
 * order refunded and marking it for cancellation, and both paths attach a note built by formatting
 * info.receipt.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ReceiptStateMapper implements Function1 {

    public final int mode;
    public final Document source;
    public final FnDocument info;

    public ReceiptStateMapper(Document document, FnDocument fnDocument, int i) {
        this.mode = i;
        this.source = document;
        this.info = fnDocument;
    }

    @Override // unnamed.DataFunction
    public final Object invoke(Object value) {
        int i = this.mode;
        FnDocument info2 = this.info;
        // Mode 0 handles a refund; any other mode goes to default.
        switch (i) {
            case 0:
                Order order = (Order) value;
                order.getClass();
                RefundOperation documentInfo = order.getRefund();
                documentInfo.getClass();
                // Places source into a fresh copy of the order's DocumentInfo. Order.copy then
                // receives that copy along with the status "refunded" and the note.
                RefundOperation copy = RefundOperation.copy(documentInfo, null, null, 0L, 0L, this.source, 0, 191);
                String stringRes = String.valueOf(info2.receipt);
                return Order.copy(order, null, 0, "refunded", null, null, null, null, null, "чек возврата найден в ФН (документ " + stringRes + ")", 0, null, null, null, null, 0L, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, null, null, 0, false, copy, 0, 0L, null, false, null, null, null, null, false, null, -134217989, 63);
            default:
                Order order2 = (Order) value;
                order2.getClass();
                String str = "чек найден в ФН (документ " + info2.receipt + "); оплата не начиналась — чек отменяется";
                // Unlike mode 0, source goes straight into Order.copy and the status argument is
                // null; the note says payment had not started and the receipt is being cancelled.
                return Order.copy(order2, null, 0, null, null, this.source, null, null, null, str, 0, null, null, null, null, 0L, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, null, null, 0, false, null, 0, 0L, null, false, null, null, null, null, false, null, -273, 63);
        }
    }
}
