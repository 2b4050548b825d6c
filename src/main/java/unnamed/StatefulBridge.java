/*
 * PlaybackBridge backed by a float-to-float function and three observable boolean states, all
 * starting false. transform applies the upstream function and unboxes the result, isRunning reads
 * the running state, and collect runs the flow and block inside a KioskCoroutine through
 * CollectionArrays.collectFlowWith.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StatefulBridge implements PlaybackBridge {
   public final Function1 upstream;
   public final MutationSlot mutex;
   public final MutableState2 isRunning$delegate;
   public final MutableState2 isPaused$delegate;
   public final MutableState2 isClosed$delegate;
   public final ListenerImpl listener;

   @Override
   public final float transform(float value) {
      return ((Number)this.upstream.invoke(value)).floatValue();
   }

   @Override
   public final boolean isRunning() {
      return (Boolean)this.isRunning$delegate.getValue();
   }

   @Override
   public final Object collect(KioskFlow flow, Function2 block, ContinuationImpl completion) {
      Object result = CollectionArrays.collectFlowWith(new KioskCoroutine(this, flow, block, (ContinuationImpl)null, 14), completion);
      // The suspension marker is returned unchanged so that the caller suspends; any other
      // completion is reported as Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   public StatefulBridge(Function1 upstream) {
      this.upstream = upstream;
      // ListenerImpl receives this before mutex and the three states are assigned, so during
      // construction those fields are still null.
      this.listener = new ListenerImpl(this);
      this.mutex = new MutationSlot();
      Boolean initial = Boolean.FALSE;
      this.isRunning$delegate = StateKt.mutableStateOf(initial);
      this.isPaused$delegate = StateKt.mutableStateOf(initial);
      this.isClosed$delegate = StateKt.mutableStateOf(initial);
   }
}
