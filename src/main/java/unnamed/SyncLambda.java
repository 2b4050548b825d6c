/*
 * Coroutine body that reacts when a request's key differs from the key held in state. On a change
 * it stores the new key. When the request also has no limit and a positive amount, it launches a
 * SpendRequestContinuation over the two bounds through SharedUtils.launchRequest with the shared
 * states. A repeated key does nothing.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

public final class SyncLambda extends SuspendLambda implements Notifier {
   public final LimitRequest params;
   public final MutableState state;
   public final CacheStore scope;
   public final long lowerBound;
   public final long upperBound;
   public final Scope target;
   public final MutableState stateA;
   public final MutableState stateB;
   public final MutableState dispatcher;
   public final MutableState listener;

   public SyncLambda(LimitRequest params, MutableState state, CacheStore scope, long lowerBound, long upperBound, Scope target, MutableState stateA, MutableState stateB, MutableState dispatcher, MutableState listener, Continuation continuation) {
      super(2, continuation);
      this.params = params;
      this.state = state;
      this.scope = scope;
      this.lowerBound = lowerBound;
      this.upperBound = upperBound;
      this.target = target;
      this.stateA = stateA;
      this.stateB = stateB;
      this.dispatcher = dispatcher;
      this.listener = listener;
   }

   @Override
   public final Object invoke(Object receiver, Object continuation) {
      Scope scopeArg = (Scope) receiver;
      // invoke builds a fresh copy for the continuation through create and runs its body at once,
      // returning Unit whatever invokeSuspend returns.
      SyncLambda lambda = (SyncLambda) create(scopeArg, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      MutableState dispatcher = this.dispatcher;
      MutableState listener = this.listener;
      return new SyncLambda(this.params, this.state, this.scope, this.lowerBound, this.upperBound, this.target, this.stateA, this.stateB, dispatcher, listener, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      MutableState state = this.state;
      String value = (String) state.getValue();
      LimitRequest params = this.params;
      String key = params.key;
      // Storing the key before launching means a key seen twice in a row launches at most once.
      boolean same = Intrinsics.areEqual(value, key);
      Unit unit = Unit.INSTANCE;
      if (!same) {
         state.setValue(key);
         Long amount = params.amount;
         long amountValue;
         // A null amount counts as 0, which prevents the launch.
         if (amount != null) {
            amountValue = amount;
         } else {
            amountValue = 0L;
         }

         // A non-null limit also prevents the launch; for example, amount 50 with no limit
         // launches a request for 50.
         if (params.limit == null && amountValue > 0L) {
            SpendRequestContinuation request = new SpendRequestContinuation(this.scope, this.lowerBound, this.upperBound, amountValue, null, 1);
            SharedUtils.launchRequest(this.target, this.stateA, this.stateB, this.dispatcher, this.listener, request, null, null, 192);
         }
      }

      return unit;
   }
}
