/*
 * One callback whose behaviour is chosen by kind, with every kind reading or writing a shared
 * SelectionRef. Kinds 0 to 6 act as traversal or search predicates: they record a matched node,
 * entry, string or list in the reference and return whether to continue. Kinds 7 to 11 map a
 * DocumentRequest to a copy with a new status and message built from the stored value. The default
 * kind stores a JSON element. Each instance must receive the argument type its kind casts to, or a
 * ClassCastException follows.
 */
package unnamed;

import android.os.Bundle;

import androidx.compose.ui.platform.AndroidComposeView;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ComposeCallback implements Function1 {
   public final int kind;
   public final SelectionRef state;

   public ComposeCallback(int kind, SelectionRef state) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(Object arg) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      boolean result = true;
      SelectionRef state = this.state;
      switch (kind) {
         case 0: {
            TargetNode node = (TargetNode)arg;
            Class composeViewClass = AndroidComposeView.F1;
            // Kind 0 records every node it sees and always returns TRUE.
            state.value = node;
            return Boolean.TRUE;
         }
         case 1: {
            NamedEntry entry = (NamedEntry)arg;
            // Stops at the first entry named "waiting": that entry is stored and false is
            // returned. Any other entry returns true.
            if (Intrinsics.areEqual(entry.getName(), "waiting")) {
               state.value = entry;
               result = false;
            }

            return result;
         }
         case 2: {
            TreeNode node = (TreeNode)arg;
            Object current = state.value;
            // Keeps only the first attached node; once a value is set, later nodes are
            // null-checked but not stored.
            if (current == null && node.isAttached) {
               state.value = node;
            } else if (current != null) {
               node.getClass();
            }

            return Boolean.TRUE;
         }
         case 3:
            state.value = (String)arg;
            return unit;
         case 4: {
            String key = (String)arg;
            key.getClass();
            // With no bundle stored, the result is true for any key.
            Object bundle = state.value;
            // True while the key is not yet in the bundle
            return bundle != null && ((Bundle)bundle).containsKey(key) ? false : result;
         }
         case 5: {
            TraversableNode node = (TraversableNode)arg;
            // Stores the node and returns false, ending the search, when its wrapped node is
            // attached.
            if (((ModifierNode)node).node.isAttached) {
               state.value = node;
               result = false;
            }

            return result;
         }
         case 6: {
            TraversableNode node = (TraversableNode)arg;
            node.getClass();
            NodeElement element = ((ElementNode)node).element;
            // Collects elements into one list, creating it on the first call. The subtree under
            // each collected node is skipped.
            List list = (List)state.value;
            if (list != null) {
               list.add(element);
            } else {
               list = CollectionsKt.mutableListOf(new NodeElement[]{element});
            }

            state.value = list;
            return TraverseAction.SkipSubtreeAndContinueTraversal;
         }
         case 7: {
            DocumentRequest request = (DocumentRequest)arg;
            request.getClass();
            // Sets status "paid" and a message built from the stored block's message.
            return DocumentRequest.copy(request, null, 0, "paid", null, null, null, null, null, DataClassHelpers.format("возврат не отправлен на терминал: ", ((BaseBlock)state.value).getMessage()), 0, null, null, null, null, 0L, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, null, null, 0, false, null, 0, 0L, null, false, null, null, null, null, false, null, -261, 63);
         }
         case 8: {
            DocumentRequest request = (DocumentRequest)arg;
            request.getClass();
            PaymentDetails details = request.payment;
            details.getClass();
            // Kinds 8 and 9 both replace the payment's request with the stored PaymentRequest.
            // Kind 8 keeps status "paid" with a message formatted from that request; kind 9 moves
            // to "refund_printing" with an empty message.
            PaymentDetails updated = PaymentDetails.copy(details, null, (PaymentRequest)state.value, 0L, 0L, null, 0, 247);
            return DocumentRequest.copy(request, null, 0, "paid", null, null, null, null, null, "терминал отказал в возврате: ".concat(DateFormatter.format((PaymentRequest)state.value)), 0, null, null, null, null, 0L, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, null, null, 0, false, updated, 0, 0L, null, false, null, null, null, null, false, null, -134217989, 63);
         }
         case 9: {
            DocumentRequest request = (DocumentRequest)arg;
            request.getClass();
            PaymentDetails details = request.payment;
            details.getClass();
            PaymentDetails updated = PaymentDetails.copy(details, null, (PaymentRequest)state.value, 0L, 0L, null, 0, 247);
            return DocumentRequest.copy(request, null, 0, "refund_printing", null, null, null, null, null, "", 0, null, null, null, null, 0L, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, null, null, 0, false, updated, 0, 0L, null, false, null, null, null, null, false, null, -134217989, 63);
         }
         case 10: {
            DocumentRequest request = (DocumentRequest)arg;
            request.getClass();
            // Passes null for the status and only sets a message built from the stored block's
            // message.
            return DocumentRequest.copy(request, null, 0, null, null, null, null, null, null, DataClassHelpers.format("терминал: ", ((BaseBlock)state.value).getMessage()), 0, null, null, null, null, 0L, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, null, null, 0, false, null, 0, 0L, null, false, null, null, null, null, false, null, -257, 63);
         }
         case 11: {
            DocumentRequest request = (DocumentRequest)arg;
            request.getClass();
            // A throwable without a message gives an empty message instead of null; the status
            // becomes "card_unknown".
            String message = ((Throwable)state.value).getMessage();
            return DocumentRequest.copy(request, null, 0, "card_unknown", null, null, null, null, null, message == null ? "" : message, 0, null, null, null, null, 0L, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, null, null, 0, false, null, 0, 0L, null, false, null, null, null, null, false, null, -261, 63);
         }
         default: {
            // Any other kind stores a non-null JSON element and returns Unit.
            JsonElement element = (JsonElement)arg;
            element.getClass();
            state.value = element;
            return unit;
         }
      }
   }
}
