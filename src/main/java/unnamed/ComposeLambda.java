/*
 * Stores the arguments of one of four composable calls and replays that call when o is invoked
 * with a composer. The kind chooses the target: 0 shows an icon item, 1 renders an order, 2
 * renders a control, and any other value renders a list. The roles of the shared fields depend on
 * kind: extra is the action for kinds 0 to 2 but the modifier otherwise, and subject and detail
 * are cast to whatever the target expects. A mismatched kind and field set fails at the cast.
 * Kind 2 is KioskComponents.drawCounterRow's restart; kinds 0, 1 and the list (composables in no file) are in
 * ItemRowRestarts.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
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
         default: {
            Function0 action = (Function0) extra;
            Function0 secondAction = (Function0) subject;
            Modifier modifier = (Modifier) detail;
            Composer composer = (Composer) composerArg;
            // Kind 2 passes updateChangedFlags(1) as its flags and sends changedFlags positionally as
            // data instead.
            int flags = RecomposeScopeImplKt.updateChangedFlags(1);
            KioskComponents.drawCounterRow(this.changedFlags, action, secondAction, modifier, this.enabled, composer, flags);
            return unit;
         }
      }
   }
}
