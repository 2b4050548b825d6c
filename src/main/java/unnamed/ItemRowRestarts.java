/*
 * ComposeLambda's kinds 0 (an icon item, SharedHelpersKt.showIconItem), 1 (an order row, OrderUtilsKt.render)
 * and the list (ListRenderer.render), split off it (R8 had merged them with KioskComponents.drawCounterRow's
 * restart): restarts of composables in no file. Kept out: nothing builds them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemRowRestarts implements Function2 {
   public final int kind;
   public final int changedFlags;
   public final Object extra;
   public final Object subject;
   public final Object detail;
   public final boolean enabled;

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      int changedFlags = this.changedFlags;
      Unit unit = Unit.INSTANCE;
      Object extra = this.extra;
      Object detail = this.detail;
      Object subject = this.subject;
      switch (kind) {
         case 0: {
            IconInfo icon = (IconInfo) subject;
            String text = (String) detail;
            Function0 action = (Function0) extra;
            Composer composer = (Composer) composerArg;
            // The lowest bit is set before va3.Q, so the replayed call is forced to recompose.
            int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            SharedHelpersKt.showIconItem(icon, text, this.enabled, action, composer, flags);
            return unit;
         }
         case 1: {
            OrderInfo order = (OrderInfo) subject;
            Function0 action = (Function0) extra;
            Modifier modifier = (Modifier) detail;
            Composer composer = (Composer) composerArg;
            int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            OrderUtilsKt.render(order, this.enabled, action, modifier, composer, flags);
            return unit;
         }
         default: {
            List list = (List) subject;
            String text = (String) detail;
            Modifier modifier = (Modifier) extra;
            Composer composer = (Composer) composerArg;
            int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            ListRenderer.render(list, text, this.enabled, modifier, composer, flags);
            return unit;
         }
      }
   }

   /**
    * Always builds kind 1, storing the action in extra and the modifier in detail.
    */
   public ItemRowRestarts(OrderInfo subject, boolean enabled, Function0 action, Modifier modifier, int changedFlags) {
      this.kind = 1;
      this.subject = subject;
      this.enabled = enabled;
      this.extra = action;
      this.detail = modifier;
      this.changedFlags = changedFlags;
   }

   /**
    * The caller picks the kind, which is meant for 0 or the list case. Detail must be a String,
    * and extra is read as the action for kind 0 but as the modifier for the list case.
    */
   public ItemRowRestarts(Object subject, String detail, boolean enabled, Object extra, int changedFlags, int kind) {
      this.kind = kind;
      this.subject = subject;
      this.detail = detail;
      this.enabled = enabled;
      this.extra = extra;
      this.changedFlags = changedFlags;
   }
}
