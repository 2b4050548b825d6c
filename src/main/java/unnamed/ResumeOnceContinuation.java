/*
 * Continuation that lets a result reach its delegate at most once. A compare-and-set on the
 * decision field decides whether resumption happens before or after suspension.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ResumeOnceContinuation extends ScopedContinuation {
   public static final AtomicIntegerFieldUpdater decisionUpdater = AtomicIntegerFieldUpdater.newUpdater(ResumeOnceContinuation.class, "_decision$volatile");
   private volatile int _decision$volatile;

   public ResumeOnceContinuation(Continuation delegate, CoroutineContext context) {
      super(delegate, context);
   }

   @Override
   public final void resume(Object state) {
      this.tryResume(state);
   }

   @Override
   public final void tryResume(Object state) {
      AtomicIntegerFieldUpdater updater;
      // 0 = undecided, 1 = suspended, 2 = resumed
      do {
         updater = decisionUpdater;
         int decision = updater.get(this);
         // Undecided: the loop swaps 0 to 2 and returns without touching the delegate. Suspended:
         // the intercepted delegate is resumed with the unwrapped state. Any other state throws. A
         // failed compare-and-set means another thread changed the state, so the loop rereads it.
         if (decision != 0) {
            if (decision == 1) {
               AppUiUtils.resumeCoroutine(StringUtil.intercepted(this.delegate), MediaUtils.unwrapResult(state));
               return;
            }

            ErrorLog.throwIllegalState("Already resumed");
            return;
         }
      } while(!updater.compareAndSet(this, 0, 2));

   }
}
