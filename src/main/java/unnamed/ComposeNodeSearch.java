/*
 * Kinds 0, 2, 5 and 6 of the R8-merged ComposeCallback, moved here whole (see README "R8-merged bags"):
 * Compose's node traversal predicates (record a visited node, the first attached node or attached
 * wrapped node, collect the elements and skip their subtrees).
 */
package unnamed;

import android.os.Bundle;

import androidx.compose.ui.platform.AndroidComposeView;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ComposeNodeSearch implements Function1 {
   public final int kind;
   public final SelectionRef state;

   public ComposeNodeSearch(int kind, SelectionRef state) {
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
      }
      return unit;
   }
}
