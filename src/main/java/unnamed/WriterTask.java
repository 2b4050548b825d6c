/*
 * A queued task whose job is chosen by its constructor: for a connection pool it runs one cleanup
 * pass, and for a WebSocket session it writes one frame. runOnce returns the delay before the next
 * run, in nanoseconds for the pool. A result of 0 means run again at once and -1 means no further
 * run.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class WriterTask extends QueuedTask {
   public final int mode;
   public final Object owner;

   public WriterTask(PoolState pool, String name) {
      super(name, true);
      this.mode = 0;
      this.owner = pool;
   }

   public WriterTask(WebSocketSession session) {
      super(DataClassHelpers.finish(new StringBuilder(), session.name, " writer"), true);
      this.mode = 1;
      this.owner = session;
   }

   @Override
   public final long runOnce() {
      switch(this.mode) {
      case 0: {
         // Returns the delay until the next cleanup, 0 to run again at once, or -1 to stop
         PoolState pool = (PoolState)this.owner;
         long now = System.nanoTime();
         // A connection idle since before this threshold has passed its keep-alive: with now
         // 10,000 and keepAlive 3,000 the threshold is 7,001, so one idle since 7,000 is
         // evictable.
         long evictIdleAt = now - pool.keepAliveNanos + 1L;
         Iterator iterator = ((ConcurrentLinkedQueue)pool.connections).iterator();
         long earliestIdleAt = Long.MAX_VALUE;
         int idleCount = 0;
         PooledConnection evictable = null;
         PooledConnection oldestIdle = null;
         int inUseCount = 0;
         while(iterator.hasNext()) {
            PooledConnection connection = (PooledConnection)iterator.next();
            synchronized(connection) {
               // Each connection is inspected under its own lock; a positive count means it still
               // carries calls, so it is only counted.
               if(pool.pruneAndCount(connection, now) > 0) {
                  ++inUseCount;
               } else {
                  long idleAt = connection.idleAtNanos;
                  // The threshold drops to each match, so the loop ends holding the evictable
                  // connection that has been idle longest.
                  if(idleAt < evictIdleAt) {
                     evictable = connection;
                     evictIdleAt = idleAt;
                  }

                  ++idleCount;
                  if(idleAt < earliestIdleAt) {
                     oldestIdle = connection;
                     earliestIdleAt = idleAt;
                  }
               }
            }
         }

         // With too many idle connections the one idle longest is evicted
         if(evictable == null) {
            if(idleCount > 5) {
               evictIdleAt = earliestIdleAt;
               evictable = oldestIdle;
            } else {
               evictable = null;
               evictIdleAt = -1L;
            }
         }

         long delay;
         if(evictable != null) {
            evict: {
               synchronized(evictable) {
                  // Leave it if it was taken or touched in the meantime
                  if(!evictable.calls.isEmpty() || evictable.idleAtNanos != evictIdleAt) {
                     break evict;
                  }

                  // Flagging and removal happen under the same lock as the recheck above, so a
                  // connection taken in between is left alone.
                  evictable.noNewExchanges = true;
                  ((ConcurrentLinkedQueue)pool.connections).remove(evictable);
               }

               // The socket is closed after the lock is released.
               Util.closeQuietly(evictable.socket);
               // Once the pool is empty, pending cleanup runs are cancelled.
               if(((ConcurrentLinkedQueue)pool.connections).isEmpty()) {
                  ((WorkQueue)pool.cleanupQueue).cancelAll();
               }
            }

            // 0 asks for another pass at once, since more connections may be evictable; this also
            // happens when the recheck left the candidate in place.
            delay = 0L;
         } else {
            // Wait until the oldest idle connection reaches its keep-alive: idle since 8,000 with
            // keepAlive 3,000 at now 10,000 gives 1,000. With only busy connections wait a full
            // keep-alive, and with none, stop.
            delay = oldestIdle != null ? earliestIdleAt + pool.keepAliveNanos - now : inUseCount > 0 ? pool.keepAliveNanos : -1L;
         }

         return delay;
      }
      default: {
         WebSocketSession session = (WebSocketSession)this.owner;

         try {
            if(false) {
               throw (IOException)null;
            }

            // A written frame asks for an immediate rerun; false or a failure ends the task.
            if(session.writeOneFrame()) {
               return 0L;
            }
         } catch (IOException e) {
            // An IOException fails the session instead of escaping the task.
            WebSocketSession.fail(session, e, null, 2);
         }

         return -1L;
      }
      }
   }
}
