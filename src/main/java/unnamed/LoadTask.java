/*
 * A callback that clears the shown data and starts one background load for its request unless one
 * is already marked in progress. The state named errorState serves as the in-progress marker: it
 * is set to the request id before the launch and is handed to the launched lambda. Mode 0 launches
 * a RequestLoadLambda and any other mode a RequestSuspendLambda. Both run on the IO dispatcher in
 * the given scope, together with the repository and the loading and token states.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

public final class LoadTask implements Function0 {
   public final int mode;
   public final LoadRequest request;
   public final CoroutineScope scope;
   public final MutableBooleanState dataState;
   public final MutableBooleanState errorState;
   public final KioskSession repository;
   public final MutableBooleanState loadingState;
   public final MutableBooleanState tokenState;

   public LoadTask(LoadRequest request, CoroutineScope scope, MutableBooleanState dataState, MutableBooleanState errorState, KioskSession repository, MutableBooleanState loadingState, MutableBooleanState tokenState, int mode) {
      this.mode = mode;
      this.request = request;
      this.scope = scope;
      this.dataState = dataState;
      this.errorState = errorState;
      this.repository = repository;
      this.loadingState = loadingState;
      this.tokenState = tokenState;
   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
      case 0:
         // Data is cleared even when a load is already marked, so the UI drops stale data on every
         // call.
         this.dataState.setValue(null);
         // Only start a load when none is pending
         if((String)this.errorState.getValue() == null) {
            LoadRequest current = this.request;
            // Setting the id before launching means a second call made before the coroutine runs
            // sees a non-null value and starts no duplicate load.
            this.errorState.setValue(current.id);
            Coroutines.launch(this.scope, Dispatchers.getIO(), null, new RequestLoadLambda(this.repository, current, this.loadingState, this.errorState, this.tokenState, null), 2);
         }

         return Unit.INSTANCE;
      default:
         this.dataState.setValue(null);
         if((String)this.errorState.getValue() == null) {
            LoadRequest current = this.request;
            this.errorState.setValue(current.id);
            Coroutines.launch(this.scope, Dispatchers.getIO(), null, new RequestSuspendLambda(this.repository, current, this.loadingState, this.errorState, this.tokenState, null, 3), 2);
         }

         return Unit.INSTANCE;
      }
   }
}
