/*
 * Zero-argument action that passes the enabled flag, the four state cells and a trailing null to
 * StateUpdates.apply, then returns Unit. All three variant branches make the identical call, so
 * variant does not change the outcome.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchTask implements Function0 {
   public final int variant;
   public final boolean enabled;
   public final StateCell firstState;
   public final StateCell secondState;
   public final StateCell thirdState;
   public final StateCell fourthState;

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      switch (this.variant) {
         case 0:
            StateUpdates.apply(this.enabled, this.firstState, this.secondState, this.thirdState, this.fourthState, null);
            return unit;
         case 1:
            StateUpdates.apply(this.enabled, this.firstState, this.secondState, this.thirdState, this.fourthState, null);
            return unit;
         default:
            StateUpdates.apply(this.enabled, this.firstState, this.secondState, this.thirdState, this.fourthState, null);
            return unit;
      }
   }

   /**
    * The cells are forwarded in the order they are stored here, so this parameter order must stay
    * in step with StateUpdates.apply.
    */
   public DispatchTask(boolean enabled, StateCell firstState, StateCell secondState, StateCell thirdState, StateCell fourthState, int variant) {
      this.variant = variant;
      this.enabled = enabled;
      this.firstState = firstState;
      this.secondState = secondState;
      this.thirdState = thirdState;
      this.fourthState = fourthState;
   }
}
