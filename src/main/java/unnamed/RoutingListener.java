/*
 * Audio routing listener that, while its owner still has a listener set, hands each routing change
 * to the background executor as a RoutingChangeTask for that owner and routing.
 */
package unnamed;

import android.media.AudioRouting;

public final class RoutingListener implements AudioRouting.OnRoutingChangedListener {
   public final CartRepository owner;

   public RoutingListener(CartRepository owner) {
      this.owner = owner;
   }

   @Override
   public final void onRoutingChanged(AudioRouting routing) {
      CartRepository owner = this.owner;
      if ((RoutingListener) owner.listener == null) {
         return;
      }

      BackgroundKt.getBackgroundExecutor().execute(new RoutingChangeTask(6, owner, routing));
   }
}
