/*
 * Stores the arguments of one of four composable calls and replays that call when o is invoked
 * with a composer. The kind chooses the target: 0 shows an icon item, 1 renders an order, 2
 * renders a control, and any other value renders a list. The roles of the shared fields depend on
 * kind: extra is the action for kinds 0 to 2 but the modifier otherwise, and subject and detail
 * are cast to whatever the target expects. A mismatched kind and field set fails at the cast.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
   public final int kind;
   public final int changedFlags;
   public final Object extra;
   public final Object subject;
   public final Object detail;
   public final boolean enabled;

   /**
    * Always builds kind 2. Here changedFlags holds a plain value that is forwarded as the first
    * render argument, and unusedFlags is not stored.
    */
   public ComposeLambda(int changedFlags, Function0 action, Function0 secondAction, Modifier modifier, boolean enabled, int unusedFlags) {
      this.kind = 2;
      this.changedFlags = changedFlags;
      this.extra = action;
      this.subject = secondAction;
      this.detail = modifier;
      this.enabled = enabled;
   }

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
         case 2: {
            Function0 action = (Function0) extra;
            Function0 secondAction = (Function0) subject;
            Modifier modifier = (Modifier) detail;
            Composer composer = (Composer) composerArg;
            // Kind 2 passes va3.Q(1) as its flags and sends changedFlags positionally as data
            // instead.
            int flags = RecomposeScopeImplKt.updateChangedFlags(1);
            ControlUtils.render(this.changedFlags, action, secondAction, modifier, this.enabled, composer, flags);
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
   public ComposeLambda(OrderInfo subject, boolean enabled, Function0 action, Modifier modifier, int changedFlags) {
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
   public ComposeLambda(Object subject, String detail, boolean enabled, Object extra, int changedFlags, int kind) {
      this.kind = kind;
      this.subject = subject;
      this.detail = detail;
      this.enabled = enabled;
      this.extra = extra;
      this.changedFlags = changedFlags;
   }
}
