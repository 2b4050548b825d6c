/*
 * Holds the state of a suspended ResultCache.updateKey call. Its fields keep identity, lock,
 * timestamp and label across suspension. On resume it stores the result, sets the sign bit of
 * label and calls updateKey again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExchangeContinuation extends ContinuationImpl {
   public KioskIdentity identity;
   public SyncLock lock;
   public long timestamp;
   public Object result;
   public int label;
   public final ResultCache cache;

   public ExchangeContinuation(ResultCache resultCache, Continuation continuation) {
      super(continuation);
      this.cache = resultCache;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      label |= Integer.MIN_VALUE;
      return this.cache.updateKey(null, 0L, this);
   }
}
