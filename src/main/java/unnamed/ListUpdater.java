/*
 * Collects interaction events into a list of those still active and mirrors whether any remain
 * into a boolean state. Mode 0 tracks enter/exit pairs, and any other mode tracks
 * press/release/cancel pairs. Each end event removes the start event it carries. Each event is
 * handled without suspending, and the call returns Unit.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ListUpdater implements SuspendAction {
   public final int mode;
   public final ArrayList list;
   public final MutableBooleanState flag;

   public ListUpdater(ArrayList list, MutableBooleanState flag, int mode) {
      this.mode = mode;
      this.list = list;
      this.flag = flag;
   }

   @Override
   public final Object run(Object value, Continuation continuation) {
      switch(this.mode) {
      case 0:
         PipelineStage stage = (PipelineStage)value;
         if(stage instanceof EnterInteraction) {
            this.list.add(stage);
         } else if(stage instanceof ExitInteraction) {
            // Removal matches the carried enter object, so an exit whose enter was never added
            // leaves the list unchanged.
            this.list.remove(((ExitInteraction)stage).enter);
         }

         // The flag is set while any interaction is active
         this.flag.setValue(Boolean.valueOf(this.list.isEmpty() ^ true));
         return Unit.INSTANCE;
      default:
         PipelineStage event = (PipelineStage)value;
         // Events of any other type leave the list as it is but still refresh the flag.
         if(event instanceof PressInteraction) {
            this.list.add(event);
         } else if(event instanceof ReleaseInteraction) {
            // Release and cancel both end the same press, so either one removes it.
            this.list.remove(((ReleaseInteraction)event).press);
         } else if(event instanceof CancelInteraction) {
            this.list.remove(((CancelInteraction)event).press);
         }

         this.flag.setValue(Boolean.valueOf(this.list.isEmpty() ^ true));
         return Unit.INSTANCE;
      }
   }
}
