/*
 * The upsale half of the R8-merged RefundAction (its mode 0), split off so RefundAction, the sale
 * journal's refund receipt step, compiles: it takes an UpsaleCandidate, turns it into a payload
 * through the data source, records the candidate's source key and launches a SelectedIdsFlow.
 */
package unnamed;

import java.io.Serializable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class UpsaleSelectAction implements Function1 {
   public final int mode;
   public final Serializable subject;
   public final Object provider;
   public final Object context;
   public final Object state;
   public final long limit;
   public final Object result;

   /**
    * Mode 0: a null id makes onResult do nothing, and limit is passed on to the launched flow.
    */
   public UpsaleSelectAction(Long id, PlaybackDataSource dataSource, CoroutineScope scope, MutableState selectedState, long limit, MutableState resultState) {
      this.mode = 0;
      this.subject = id;
      this.provider = dataSource;
      this.context = scope;
      this.state = selectedState;
      this.limit = limit;
      this.result = resultState;
   }

   @Override
   public final Object invoke(Object input) {
      switch (this.mode) {
         case 0:
            Long id = (Long)this.subject;
            PlaybackDataSource dataSource = (PlaybackDataSource)this.provider;
            CoroutineScope scope = (CoroutineScope)this.context;
            MutableState selectedState = (MutableState)this.state;
            MutableState resultState = (MutableState)this.result;
            UpsaleCandidate candidate = (UpsaleCandidate)input;
            // Throws NullPointerException for a null candidate.
            candidate.getClass();
            if (id != null) {
               long idValue = id.longValue();
               CandidateHandle handle = dataSource.openHandle(candidate, null);
               if (handle != null) {
                  Payload payload;
                  // reset runs in the finally block, so the handle is reset even if toPayload
                  // throws.
                  try {
                     payload = handle.toPayload(true);
                  } finally {
                     handle.reset();
                  }

                  // A null payload leaves both states unchanged and launches nothing.
                  if (payload != null) {
                     selectedState.setValue(candidate.getSourceKey());
                     Coroutines.launch(scope, null, null, new SelectedIdsFlow(dataSource, idValue, this.limit, candidate, payload, selectedState, resultState, null, 1), 3);
                  }
               }
            }

            // Unit.INSTANCE is returned on every path, including a null id or handle.
            return Unit.INSTANCE;
         default:
            return Unit.INSTANCE;
      }
   }
}
