/*
 * Implements a one-argument callback whose behaviour depends on which constructor built it. The
 * six generic fields hold that constructor's arguments until onResult casts them back. Mode 1
 * takes an Order and returns an updated copy for the refund outcome: unknown fiscal state, fiscal
 * failure, waiting for the register, or refunded with the resulting document attached. (Mode 0,
 * the upsale lambda R8 merged in, is UpsaleSelectAction.)
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class RefundAction implements Function1 {
   public final int mode;
   public final Serializable subject;
   public final Object provider;
   public final Object context;
   public final Object state;
   public final long limit;
   public final Object result;

   /**
    * Mode 1: outcome.element holds the refund error, or null on success, and documentBox.element
    * supplies the document stored on success.
    */
   public RefundAction(Ref.ObjectRef outcome, PaymentProcessor processor, Ref.LongRef session, long limit, Ref.BooleanRef pending, Ref.ObjectRef documentBox) {
      this.mode = 1;
      this.subject = outcome;
      this.provider = processor;
      this.context = session;
      this.limit = limit;
      this.state = pending;
      this.result = documentBox;
   }

   @Override
   public final Object invoke(Object input) {
      switch (this.mode) {
         default:
            Ref.ObjectRef outcome = (Ref.ObjectRef)this.subject;
            PaymentProcessor processor = (PaymentProcessor)this.provider;
            Ref.LongRef session = (Ref.LongRef)this.context;
            Ref.BooleanRef pending = (Ref.BooleanRef)this.state;
            Ref.ObjectRef documentBox = (Ref.ObjectRef)this.result;
            Order order = (Order)input;
            order.getClass();
            // Checked first, so a FiscalException always gives refund_fiscal_unknown even if the
            // deadline has passed. A null message becomes an empty string.
            if (outcome.element instanceof FiscalException) {
               String message = ((FiscalException)outcome.element).getMessage();
               return Order.copy(
                  order, null, 0, "refund_fiscal_unknown", null, null, null, null, null, message == null ? "" : message, 0, null, null, null, null, 0L, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, null, null, 0, false, null, 0, 0L, null, false, null, null, null, null, false, null, -261, 63
               );
            }

            // Other errors give refund_fiscal_failed when ErrorMapper treats them as fiscal, or
            // when the clock value plus session.element reaches limit. For example, now 1000,
            // session 200 and limit 1100 give 1200 >= 1100, so the refund fails. The message is
            // the Russian for "refund receipt not printed" followed by the error message.
            if (outcome.element != null
               && (
                  ErrorMapper.isFiscalError((Throwable)outcome.element)
                     || ((Number)processor.clock.invoke()).longValue() + session.element >= this.limit
               )) {
               return Order.copy(
                  order,
                  null,
                  0,
                  "refund_fiscal_failed",
                  null,
                  null,
                  null,
                  null,
                  null,
                  DataClassHelpers.format("чек возврата не напечатан: ", ((Throwable)outcome.element).getMessage()),
                  0,
                  null,
                  null,
                  null,
                  null,
                  0L,
                  0L,
                  0L,
                  0L,
                  null,
                  0L,
                  0L,
                  0L,
                  0L,
                  null,
                  null,
                  0,
                  false,
                  null,
                  0,
                  0L,
                  null,
                  false,
                  null,
                  null,
                  null,
                  null,
                  false,
                  null,
                  -261,
                  63
               );
            }

            // Any other error means the receipt is still waiting for the register. The pending
            // flag is cleared, no status string is passed, and the message is the Russian for
            // "refund receipt waiting for the register" plus the error text. Only this branch
            // changes pending.
            if (outcome.element != null) {
               pending.element = false;
               return Order.copy(
                  order,
                  null,
                  0,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  DataClassHelpers.format("чек возврата ждёт кассу: ", ((Throwable)outcome.element).getMessage()),
                  0,
                  null,
                  null,
                  null,
                  null,
                  0L,
                  0L,
                  0L,
                  0L,
                  null,
                  0L,
                  0L,
                  0L,
                  0L,
                  null,
                  null,
                  0,
                  false,
                  null,
                  0,
                  0L,
                  null,
                  false,
                  null,
                  null,
                  null,
                  null,
                  false,
                  null,
                  -257,
                  63
               );
            }

            // Reached only when outcome.element is null. refundInfo.getClass() throws
            // NullPointerException if the order has no refund info. Otherwise the status becomes
            // refunded, the message is cleared and the refund info is copied with the document
            // from documentBox.
            RefundOperation refundInfo = order.getRefund();
            refundInfo.getClass();
            return Order.copy(
               order,
               null,
               0,
               "refunded",
               null,
               null,
               null,
               null,
               null,
               "",
               0,
               null,
               null,
               null,
               null,
               0L,
               0L,
               0L,
               0L,
               null,
               0L,
               0L,
               0L,
               0L,
               null,
               null,
               0,
               false,
               RefundOperation.copy(refundInfo, null, null, 0L, 0L, (Document)documentBox.element, 0, 191),
               0,
               0L,
               null,
               false,
               null,
               null,
               null,
               null,
               false,
               null,
               -134217989,
               63
            );
      }
   }
}
