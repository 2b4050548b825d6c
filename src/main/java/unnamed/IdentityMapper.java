/*
 * Coroutine continuation whose resume step rethrows a failed result and otherwise hands the given
 * result back unchanged.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IdentityMapper extends ContinuationImpl {
   public IdentityMapper(Continuation completion, CoroutineContext context) {
      super(completion, context);
   }

   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      return result;
   }
}
