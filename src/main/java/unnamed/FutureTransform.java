/*
 * Links a completer to a stored future on the executor from wk9.r(). Mode 0 passes false to
 * FutureHelper.propagate. Any other mode attaches a CallbackRunnable of kind 7 to the future. Both
 * modes return a label that embeds the future.
 */
package unnamed;

public final class FutureTransform implements Transformer {
   public final int mode;
   public final a25 future;

   public FutureTransform(a25 future, int mode) {
      this.mode = mode;
      this.future = future;
   }

   @Override
   public final Object transform(db0 completer) {
      int mode = this.mode;
      a25 future = this.future;
      switch (mode) {
         case 0:
            FutureHelper.propagate(false, future, completer, wk9.r());
            return "nonCancellationPropagating[" + future + "]";
         default:
            future.a(new CallbackRunnable(7, completer), wk9.r());
            return "transformVoidFuture [" + future + "]";
      }
   }
}
