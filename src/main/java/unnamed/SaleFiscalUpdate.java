/*
 * The sale journal's updates after fiscal printing, split off the R8-merged ActionRunner (its
 * opcodes 4 to 7): a print failure (refused or failed), a receipt closed without its sum read, the
 * card payment, and a print that left the register's last document unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SaleFiscalUpdate implements Function1 {
    /** The FailureInfo (4), Document (5), Payment (6) or FnDocument (7) the opcode's branch casts. */
    public final Object state;
    public final int opcode;

    public SaleFiscalUpdate(int i, Object obj) {
        this.opcode = i;
        this.state = obj;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.opcode) {
                case 4: {
                    Order order = (Order) object;
                    FailureInfo failureInfo = (FailureInfo) this.state;
                    // An audit holding fiscal_refused keeps the refused status and also records
                    // failureInfo.detail.
                    // Every other reason becomes fiscal_failed without the detail. Both paths
                    // store ErrorMapper.describeFailure(failureInfo) and an empty string.
                    return order.getAudit().getEvents().contains("fiscal_refused")
                            ? Order.copy(order, null, 0, "fiscal_refused",
                            null, null, null, null,
                            null, ErrorMapper.describeFailure(failureInfo), 0,
                            null, failureInfo.detail, "",
                            null, 0L, 0L, 0L, 0L, null,
                            0L, 0L, 0L, 0L,
                            null, null, 0, false,
                            null, 0, 0L, null,
                            false, null, null, null, null,
                            false, null, -6405, 63) :
                            Order.copy(order, null, 0, "fiscal_failed",
                                    null, null, null, null,
                                    null, ErrorMapper.describeFailure(failureInfo), 0,
                                    null, null, "",
                                    null, 0L, 0L, 0L, 0L, null,
                                    0L, 0L, 0L, 0L,
                                    null, null, 0, false,
                                    null, 0, 0L, null,
                                    false, null, null, null, null,
                                    false, null, -4357, 63);
                }
                case 5: {
                    Order order2 = (Order) object;
                    Document document = (Document) this.state;
                    // Attaches the closed Document and marks the order fiscal_unknown, with a
                    // fixed message saying the register closed the receipt, its sum was not read,
                    // and payment was not started.
                    return Order.copy(order2, null, 0, "fiscal_unknown",
                            null, document, null, null,
                            null, "касса закрыла чек, но его сумма не прочитана; "
                                    + "оплата не начата", 0,
                            null, null, null,
                            null, 0L, 0L, 0L, 0L, null,
                            0L, 0L, 0L, 0L,
                            null, null, 0, false,
                            null, 0, 0L, null,
                            false, null, null, null, null,
                            false, null, -277, 63);
                }
                case 6: {
                    Order order3 = (Order) object;
                    Payment payment = (Payment) this.state;
                    // The held Payment is the only non-empty field value passed here; unlike cases
                    // 4, 5 and 7, no status or message is given.
                    return Order.copy(order3, null, 0, null,
                            null, null, null, null,
                            null, null, 0,
                            null, null, null,
                            null, 0L, 0L, 0L, 0L, payment,
                            0L, 0L, 0L, 0L,
                            null, null, 0, false,
                            null, 0, 0L, null,
                            false, null, null, null, null,
                            false, null, -262145, 63);
                }
                default: {
                    Order order4 = (Order) object;
                    FnDocument fnDocument = (FnDocument) this.state;
                    // Marks the order fiscal_failed. Its message is built by FormatterKt.wrap from
                    // the FN document number and two text pieces saying the receipt was not
                    // printed because the last FN document matches the one from before printing.
                    return Order.copy(order4, null, 0, "fiscal_failed",
                            null, null, null, null,
                            null, "чек не пробит: последний документ ФН тот же, что до печати (" + fnDocument.number + ")", 0,
                            null, null, null,
                            null, 0L, 0L, 0L, 0L, null,
                            0L, 0L, 0L, 0L,
                            null, null, 0, false,
                            null, 0, 0L, null,
                            false, null, null, null, null,
                            false, null, -261, 63);
                }
        }
    }
}
