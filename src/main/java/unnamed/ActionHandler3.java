/*
 * Runs a device fact inside a composable lambda: both branches cast the first argument to the
 * Composer and pass the stored fact, that composer and a remembered int of 1 to
 * DeviceFactRunner.runFact, then return Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionHandler3 implements Function2 {
   public final DeviceFact deviceFact;
   public final int variant;

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer;
      switch (this.variant) {
         case 0:
            composer = (Composer)composerArg;
            DeviceFactRunner.runFact(this.deviceFact, composer, StateHelpers.rememberInt(1));
            return Unit.INSTANCE;
         default:
            composer = (Composer)composerArg;
            DeviceFactRunner.runFact(this.deviceFact, composer, StateHelpers.rememberInt(1));
            return Unit.INSTANCE;
      }
   }

   public ActionHandler3(DeviceFact deviceFact, int flags, int variant) {
      this.variant = variant;
      this.deviceFact = deviceFact;
   }
}
