/*
 * Computes a backward step through a payment flow. For CART, it launches a PaymentStepJob on the
 * scope when a cart argument is present and leaves currentStep unchanged. For any other step, it
 * finds the step's position in `steps` and may reset the playback source on PAYMENT. It then sets
 * currentStep to the preceding step, or to CART when there is none. Every path returns p59.a.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class PaymentStepState implements Function0 {
   public final PaymentStep step;
   public final Long cartArgument;
   public final CoroutineScope scope;
   public final StepList steps;
   public final boolean resetOnPayment;
   public final PlaybackDataSource source;
   public final long timeValue;
   public final boolean flag;
   public final fl5 firstState;
   public final fl5 secondState;
   public final fl5 thirdState;
   public final fl5 fourthState;
   public final fl5 currentStep;

   public PaymentStepState(PaymentStep step, Long cartArgument, CoroutineScope scope, StepList steps, boolean resetOnPayment, PlaybackDataSource source, long timeValue, boolean flag, fl5 firstState, fl5 secondState, fl5 thirdState, fl5 fourthState, fl5 currentStep) {
      this.step = step;
      this.cartArgument = cartArgument;
      this.scope = scope;
      this.steps = steps;
      this.resetOnPayment = resetOnPayment;
      this.source = source;
      this.timeValue = timeValue;
      this.flag = flag;
      this.firstState = firstState;
      this.secondState = secondState;
      this.thirdState = thirdState;
      this.fourthState = fourthState;
      this.currentStep = currentStep;
   }

   @Override
   public final Object invoke() {
      PaymentStep step = this.step;
      PlaybackDataSource source = this.source;
      Unit unit = Unit.INSTANCE;
      if (step == PaymentStep.CART) {
         Long argument = this.cartArgument;
         // With no cart argument, CART does nothing and simply returns unit.
         if (argument != null) {
            long value = argument;
            PaymentStepJob job = new PaymentStepJob(source, value, this.timeValue, this.flag, this.firstState, this.secondState, this.thirdState, this.fourthState, null);
            Coroutines.launch(this.scope, null, null, job, 3);
         }

         return unit;
      } else {
         List order = PlatformKindResolver.order;
         StepList steps = this.steps;
         // indexOf reports -1 for a missing step. That becomes null and then index 0, so an
         // unknown step falls back to CART.
         Integer found = steps.indexOf(step);
         if (found < 0) {
            found = null;
         }

         int index;
         if (found != null) {
            index = found;
         } else {
            index = 0;
         }

         // The reset happens only when leaving PAYMENT with resetOnPayment set, and before the
         // target is chosen.
         if (step == PaymentStep.PAYMENT && this.resetOnPayment) {
            source.resetPosition();
         }
         int previous = index - 1;
         PaymentStep target;
         // For example, with steps [CART, X, PAYMENT] and step PAYMENT, index is 2 and previous is
         // 1, giving X. A step at index 0 gives previous -1, which falls back to CART.
         if (previous >= 0 && previous < steps.size()) {
            target = (PaymentStep) steps.get(previous);
         } else {
            target = PaymentStep.CART;
         }
         this.currentStep.setValue(target);
         return unit;
      }
   }
}
