package unnamed;

public final class StepContinuation extends Continuation3 {
   public SavedState savedState;
   public SavedValue savedValue;
   public Object result;
   public int resultState;

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // The top bit of resultState marks this as a resume, so run continues from the state saved
      // here.
      this.resultState |= Integer.MIN_VALUE;
      return SuspendSteps.run(null, this);
   }

   public StepContinuation(Continuation2 completion) {
      super(completion);
   }
}
