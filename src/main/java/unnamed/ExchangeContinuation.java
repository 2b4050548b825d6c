/*
 * Holds the state of a suspended ResultCache.updateKey call. Its fields keep identity, lock,
 * timestamp and label across suspension. On resume it stores the result, sets the sign bit of
 * label and calls updateKey again with itself.
 */
package unnamed;

public final class ExchangeContinuation extends ContinuationImpl5 {
   public KioskIdentity identity;
   public SyncLock lock;
   public long timestamp;
   public Object result;
   public int label;
   public final ResultCache cache;

   public ExchangeContinuation(ResultCache resultCache, ContinuationImpl5 continuation) {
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
