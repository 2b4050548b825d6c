/*
 * One callback whose behaviour is chosen by kind, with every kind reading or writing a shared
 * reference. Kind 3 stores a string. Kinds 7 to 11 map a sale journal Order to a copy with a new
 * status and message built from the stored value (the card refund's steps). The default kind
 * stores a JSON element. The libraries' traversal and search predicates (kinds 0, 2, 5, 6 and 1, 4)
 * stand in ComposeNodeSearch and LibraryComposeCallback. Each instance must receive the argument
 * type its kind casts to, or a ClassCastException follows.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlinx.serialization.json.JsonElement;

public final class ComposeCallback implements Function1 {
   public final int kind;
   public final Ref.ObjectRef state;

   public ComposeCallback(int kind, Ref.ObjectRef state) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(Object arg) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Ref.ObjectRef state = this.state;
      switch (kind) {
         case 3:
            state.element = (String)arg;
            return unit;
         case 7: {
            Order order = (Order)arg;
            order.getClass();
            // Sets status "paid" and a message built from the stored error's message.
            return Order.copy(order, null, 0, "paid", null, null, null, null, null, DataClassHelpers.format("возврат не отправлен на терминал: ", ((Throwable)state.element).getMessage()), 0, null, null, null, null, 0L, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, null, null, 0, false, null, 0, 0L, null, false, null, null, null, null, false, null, -261, 63);
         }
         case 8: {
            Order order = (Order)arg;
            order.getClass();
            RefundOperation refund = order.getRefund();
            refund.getClass();
            // Kinds 8 and 9 both replace the refund's bank answer with the stored Payment.
            // Kind 8 keeps status "paid" with a message formatted from that answer; kind 9 moves
            // to "refund_printing" with an empty message.
            RefundOperation updated = RefundOperation.copy(refund, null, (Payment)state.element, 0L, 0L, null, 0, 247);
            return Order.copy(order, null, 0, "paid", null, null, null, null, null, "терминал отказал в возврате: ".concat(ErrorMapper.getUserMessage((Payment)state.element)), 0, null, null, null, null, 0L, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, null, null, 0, false, updated, 0, 0L, null, false, null, null, null, null, false, null, -134217989, 63);
         }
         case 9: {
            Order order = (Order)arg;
            order.getClass();
            RefundOperation refund = order.getRefund();
            refund.getClass();
            RefundOperation updated = RefundOperation.copy(refund, null, (Payment)state.element, 0L, 0L, null, 0, 247);
            return Order.copy(order, null, 0, "refund_printing", null, null, null, null, null, "", 0, null, null, null, null, 0L, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, null, null, 0, false, updated, 0, 0L, null, false, null, null, null, null, false, null, -134217989, 63);
         }
         case 10: {
            Order order = (Order)arg;
            order.getClass();
            // Passes null for the status and only sets a message built from the stored error's
            // message.
            return Order.copy(order, null, 0, null, null, null, null, null, null, DataClassHelpers.format("терминал: ", ((Throwable)state.element).getMessage()), 0, null, null, null, null, 0L, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, null, null, 0, false, null, 0, 0L, null, false, null, null, null, null, false, null, -257, 63);
         }
         case 11: {
            Order order = (Order)arg;
            order.getClass();
            // A throwable without a message gives an empty message instead of null; the status
            // becomes "card_unknown".
            String message = ((Throwable)state.element).getMessage();
            return Order.copy(order, null, 0, "card_unknown", null, null, null, null, null, message == null ? "" : message, 0, null, null, null, null, 0L, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, null, null, 0, false, null, 0, 0L, null, false, null, null, null, null, false, null, -261, 63);
         }
         default: {
            // Any other kind stores a non-null JSON element and returns Unit.
            JsonElement element = (JsonElement)arg;
            element.getClass();
            state.element = element;
            return unit;
         }
      }
   }
}
