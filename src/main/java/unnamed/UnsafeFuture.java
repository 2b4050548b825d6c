/*
 * Completion stage that runs a consumer on its source future's result, then completes its
 * dependent future with null or with the failure. finish returns null while the source, dependent
 * or consumer is missing, or while the source has no result. Otherwise it clears all three
 * references, so the stage fires only once, and returns the dependent's postFire result.
 */
package unnamed;

public final class UnsafeFuture extends DependentCompletion {
   public ValueConsumer consumer;

   @Override
   public final CompletionFuture finish(int mode) {
      CompletionFuture source = this.source;
      if (source != null) {
         Object result = source.result;
         if (result != null) {
            CompletionFuture dependent = this.dependent;
            if (dependent != null) {
               ValueConsumer action = this.consumer;
               if (action != null) {
                  if (dependent.result == null) {
                     // A WrappedResult without an exception stands for a null value, so the
                     // consumer receives null.
                     if (result instanceof WrappedResult) {
                        Throwable exception = ((WrappedResult)result).exception;
                        if (exception != null) {
                           // Pass the source's failure on to the dependent future
                           CasHelper.compareAndSwap(CompletionFuture.UNSAFE, dependent, CompletionFuture.RESULT_OFFSET, CompletionFuture.encodeThrowable(exception, result));
                           this.source = null;
                           this.dependent = null;
                           this.consumer = null;
                           return dependent.postFire(source, mode);
                        }

                        result = null;
                     }

                     try {
                        // When mode is 0 or below, this stage must win claim() before running; if
                        // it loses, nothing runs.
                        if (mode <= 0 && !this.claim()) {
                           return null;
                        }

                        action.accept(result);
                        NullResultHelper.completeNull(CompletionFuture.UNSAFE, dependent, CompletionFuture.RESULT_OFFSET);
                     } catch (Throwable error) {
                        // An error thrown by the consumer completes the dependent exceptionally,
                        // wrapped in CompletionFailure unless it already is one.
                        CasHelper.compareAndSwap(CompletionFuture.UNSAFE, dependent, CompletionFuture.RESULT_OFFSET, new WrappedResult((Exception)(!(error instanceof CompletionFailure) ? new CompletionFailure(error) : error)));
                     }
                  }

                  // Also reached when the dependent already had a result; the consumer is skipped
                  // in that case.
                  this.source = null;
                  this.dependent = null;
                  this.consumer = null;
                  return dependent.postFire(source, mode);
               }
            }
         }
      }

      return null;
   }

   public UnsafeFuture(CompletionFuture source, CompletionFuture dependent) {
      super(source, dependent);
   }
}
