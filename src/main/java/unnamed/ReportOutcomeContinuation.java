/*
 * A coroutine continuation for KioskApi.reportUnknownOutcome that holds the saved state between
 * suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportOutcomeContinuation extends ContinuationImpl {
   public int savedIndex;
   public KioskApi savedApi;
   public KioskApi savedApiCopy;
   public Object result;
   public int bits;
   public final KioskApi api;

   public ReportOutcomeContinuation(KioskApi api, Continuation completion) {
      super(completion);
      this.api = api;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Setting the sign bit marks this call as a resume rather than a fresh start.
      this.bits |= Integer.MIN_VALUE;
      // The placeholder arguments are passed because the resumed call continues from the state
      // saved in this continuation.
      return this.api.reportUnknownOutcome(0, null, null, null, this);
   }
}
