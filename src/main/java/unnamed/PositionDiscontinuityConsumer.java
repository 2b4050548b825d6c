/*
 * Captures one position discontinuity (its reason plus the old and new positions) so it can later
 * be delivered to each listener. accept casts the listener to PlayerEventListener, so any other
 * type throws ClassCastException and a null listener throws NullPointerException.
 */
package unnamed;

public final class PositionDiscontinuityConsumer implements ListenerEvent {
   public final int reason;
   public final PlaybackPosition oldPosition;
   public final PlaybackPosition newPosition;

   public PositionDiscontinuityConsumer(int reason, PlaybackPosition oldPosition, PlaybackPosition newPosition) {
      this.reason = reason;
      this.oldPosition = oldPosition;
      this.newPosition = newPosition;
   }

   @Override
   public final void accept(Object listener) {
      PlayerEventListener eventListener = (PlayerEventListener)listener;
      eventListener.getClass();
      eventListener.onPositionDiscontinuity(this.reason, this.oldPosition, this.newPosition);
   }
}
