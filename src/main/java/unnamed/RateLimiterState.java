/*
 * Mutable per-target limiter state. It starts ready, with nothing pending and lastEmitTime at
 * Long.MIN_VALUE.
 */
package unnamed;

public final class RateLimiterState {
   public final RateLimiterTarget delegate;
   public boolean ready;
   public boolean pending;
   public long lastEmitTime;

   public RateLimiterState(RateLimiterTarget delegate) {
      super();
      this.delegate = delegate;
      this.ready = true;
      this.lastEmitTime = Long.MIN_VALUE;
   }
}
