/*
 * Implements a one-argument callback whose behaviour depends on which constructor built it. The
 * six generic fields hold that constructor's arguments until onResult casts them back. Mode 0
 * takes an UpsaleCandidate, turns it into a payload through the data source, records the
 * candidate's source key and launches a SelectedIdsFlow in the scope. Mode 1 takes an Order and
 * returns an updated copy for the refund outcome: unknown fiscal state, fiscal failure, waiting
 * for the register, or refunded with the resulting document attached.
 */
package unnamed;

import java.io.Serializable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class RefundAction implements Function1 {
   public final int mode;
   public final Serializable subject;
   public final Object provider;
   public final Object context;
   public final Object state;
   public final long limit;
   public final Object result;

   /**
    * Mode 0: a null id makes onResult do nothing, and limit is passed on to the launched flow.
    */
   public RefundAction(Long id, PlaybackDataSource dataSource, CoroutineScope scope, MutableState selectedState, long limit, MutableState resultState) {
      this.mode = 0;
      this.subject = id;
      this.provider = dataSource;
      this.context = scope;
      this.state = selectedState;
      this.limit = limit;
      this.result = resultState;
   }

   /**
    * Mode 1: outcome.value holds the refund error, or null on success, and documentBox.value
    * supplies the document stored on success.
    */
   public RefundAction(ValueBox outcome, PaymentProcessor processor, SessionState session, long limit, BooleanRef pending, ValueBox documentBox) {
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
         case 0:
            Long id = (Long)this.subject;
            PlaybackDataSource dataSource = (PlaybackDataSource)this.provider;
            CoroutineScope scope = (CoroutineScope)this.context;
            MutableState selectedState = (MutableState)this.state;
            MutableState resultState = (MutableState)this.result;
            UpsaleCandidate candidate = (UpsaleCandidate)input;
            // Throws NullPointerException for a null candidate.
            candidate.getClass();
            if (id != null) {
               long idValue = id.longValue();
               CandidateHandle handle = dataSource.openHandle(candidate, null);
               if (handle != null) {
                  Payload payload;
                  // reset runs in the finally block, so the handle is reset even if toPayload
                  // throws.
                  try {
                     payload = handle.toPayload(true);
                  } finally {
                     handle.reset();
                  }

                  // A null payload leaves both states unchanged and launches nothing.
                  if (payload != null) {
                     selectedState.setValue(candidate.getSourceKey());
                     Coroutines.launch(scope, null, null, new SelectedIdsFlow(dataSource, idValue, this.limit, candidate, payload, selectedState, resultState, null, 1), 3);
                  }
               }
            }

            // Unit.INSTANCE is returned on every path, including a null id or handle.
            return Unit.INSTANCE;
         default:
            ValueBox outcome = (ValueBox)this.subject;
            PaymentProcessor processor = (PaymentProcessor)this.provider;
            SessionState session = (SessionState)this.context;
            BooleanRef pending = (BooleanRef)this.state;
            ValueBox documentBox = (ValueBox)this.result;
            Order order = (Order)input;
            order.getClass();
            // Checked first, so a FiscalException always gives refund_fiscal_unknown even if the
            // deadline has passed. A null message becomes an empty string.
            if (outcome.value instanceof FiscalException) {
               String message = ((FiscalException)outcome.value).getMessage();
               return Order.copy(
                  order, null, 0, "refund_fiscal_unknown", null, null, null, null, null, message == null ? "" : message, 0, null, null, null, null, 0L, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, null, null, 0, false, null, 0, 0L, null, false, null, null, null, null, false, null, -261, 63
               );
            }

            // Other errors give refund_fiscal_failed when ErrorMapper treats them as fiscal, or
            // when the clock value plus session.value reaches limit. For example, now 1000,
            // session 200 and limit 1100 give 1200 >= 1100, so the refund fails. The message is
            // the Russian for "refund receipt not printed" followed by the error message.
            if (outcome.value != null
               && (
                  ErrorMapper.isFiscalError((Throwable)outcome.value)
                     || ((Number)processor.clock.now()).longValue() + session.value >= this.limit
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
                  DataClassHelpers.format("чек возврата не напечатан: ", ((Throwable)outcome.value).getMessage()),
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
            if (outcome.value != null) {
               pending.value = false;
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
                  DataClassHelpers.format("чек возврата ждёт кассу: ", ((Throwable)outcome.value).getMessage()),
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

            // Reached only when outcome.value is null. refundInfo.getClass() throws
            // NullPointerException if the order has no refund info. Otherwise the status becomes
            // refunded, the message is cleared and the refund info is copied with the document
            // from documentBox.
            RefundInfo refundInfo = order.refundInfo;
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
               RefundInfo.copy(refundInfo, null, null, 0L, 0L, (Document)documentBox.value, 0, 191),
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
