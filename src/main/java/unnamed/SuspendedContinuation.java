/*
 * State machine for a coroutine whose block runs once. Label 0 starts the block with the
 * completion and this continuation, and label 1 returns the result it was resumed with. Any later
 * resume fails with an illegal-state error.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.jvm.internal.TypeIntrinsics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class SuspendedContinuation extends ContinuationImpl {
   public int label;
   public final Continuation completion;
   public final Function2 block;

   public SuspendedContinuation(Continuation continuation, Continuation completion, Function2 block) {
      super(continuation);
      this.block = block;
      this.completion = completion;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int state = this.label;
      if (state != 0) {
         if (state != 1) {
            DataClassHelpers.fail("This coroutine had already completed");
            return null;
         } else {
            // Resumed after the block suspended: hand back its result
            this.label = 2;
            ResultKt.throwOnFailure(result);
            return result;
         }
      } else {
         this.label = 1;
         // A failed incoming result is thrown before the block starts.
         ResultKt.throwOnFailure(result);
         Function2 function = this.block;
         function.getClass();
         // The block must take two arguments: the completion and this continuation.
         TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, 2);
         return function.invoke(this.completion, this);
      }
   }
}
