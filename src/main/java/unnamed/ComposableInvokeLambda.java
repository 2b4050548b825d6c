/*
 * Recomposition callback that redraws a container with the same arguments its first composition
 * received. Invoked with a Composer, it calls ContainerUtil.render with the captured values and
 * returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvokeLambda extends Lambda implements Function2 {
   public final boolean enabled;
   public final ContainerState state;
   public final ContainerController controller;
   public final ContainerStyle style;
   public final String title;
   public final ContainerCallback callback;
   public final int flags;
   public final int changed;

   public ComposableInvokeLambda(boolean enabled, ContainerState state, ContainerController controller, ContainerStyle style, String title, ContainerCallback callback, int flags, int changed) {
      super(2);
      this.enabled = enabled;
      this.state = state;
      this.controller = controller;
      this.style = style;
      this.title = title;
      this.callback = callback;
      this.flags = flags;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The lowest bit is set on the captured flags before updateChangedFlags adjusts them for
      // this call.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      int defaults = this.changed;
      ContainerUtil.render(this.enabled, this.state, this.controller, this.style, this.title, this.callback, composer, updatedFlags, defaults);
      return Unit.INSTANCE;
   }
}
