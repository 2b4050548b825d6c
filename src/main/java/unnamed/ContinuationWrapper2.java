/*
 * Wraps a SeekableSource and overrides getPosition to return playerState.position.
 */
package unnamed;

public final class ContinuationWrapper2 extends SeekableSourceWrapper {
   public final PlayerState playerState;

   public ContinuationWrapper2(PlayerState playerState, SeekableSource source) {
      super(source);
      this.playerState = playerState;
   }

   @Override
   public final long getPosition() {
      return this.playerState.position;
   }
}
