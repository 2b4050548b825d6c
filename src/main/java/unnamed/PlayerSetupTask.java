package unnamed;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Kind 0 builds the cached video source factory, and kind 1 retries that setup. Kind 2 runs kind 3
 * on a one-thread pool. Any other kind writes the profile.
 */
public final class PlayerSetupTask implements Runnable {
   public final int kind;
   public final Context context;

   public PlayerSetupTask(Context context, int kind) {
      this.kind = kind;
      this.context = context;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Context context = this.context;
      switch(kind) {
      case 0: {
         VideoCache cache = null;
         Object result;
         try {
            // If any step throws, result holds the failure, and a cache that was already created
            // is released below.
            cache = new VideoCache(new File(context.getCacheDir(), "example-video"), new KeepAllEvictor(), new CacheDatabaseHelper(context.getApplicationContext(), "exoplayer_internal.db", null, 1));
            HttpSourceFactory httpFactory = new HttpSourceFactory(0);
            httpFactory.userAgent = "ExampleApp/Android";
            httpFactory.connectTimeoutMs = 15000;
            httpFactory.readTimeoutMs = 30000;
            httpFactory.allowCrossProtocolRedirects = true;
            UpstreamFactory upstream = new UpstreamFactory(context, httpFactory);
            CachedSourceFactory factory = new CachedSourceFactory();
            result = factory;
            factory.readFactory = new IndexedFactory(13);
            factory.cache = cache;
            factory.upstreamFactory = upstream;
            factory.flags = 2;
         } catch (Throwable error) {
            result = new FailureResult(error);
         }

         boolean failed = result instanceof FailureResult;
         if (failed && cache != null) {
            try {
               // Failures during release are ignored, so the setup error is the one recorded.
               cache.release();
            } catch (Throwable ignored) {
            }
         }

         Long retryDelay;
         synchronized (VideoCacheManager.lock) {
            // Under the lock: success stores the factory and resets the retry count, while failure
            // increases the count and picks a delay.
            VideoCacheManager.initializing = false;
            if (ResultUtils.exceptionOrNull(result) == null) {
               VideoCacheManager.factory = (CachedSourceFactory)result;
               VideoCacheManager.retryCount = 0;
               VideoCacheManager.released = false;
               retryDelay = null;
            } else {
               // Back off 2 s, then 8 s, then 30 s between attempts.
               int attempts = VideoCacheManager.retryCount;
               // The count has no upper limit, so from the third failure on every retry waits
               // 30000 ms.
               long delay = attempts != 0 ? attempts != 1 ? 30000L : 8000L : 2000L;
               VideoCacheManager.retryCount = attempts + 1;
               VideoCacheManager.released = true;
               retryDelay = delay;
            }
         }

         ObservableValue ready = VideoCacheManager.ready;
         Boolean readyValue = Boolean.TRUE;
         ready.getClass();
         // Ready is set to true whether or not setup succeeded.
         ready.set(null, readyValue);
         if (!failed) {
            Handler handler = VideoCacheManager.mainHandler;
            Handler sameHandler = VideoCacheManager.mainHandler;
            handler.post(new PostedAction(3));
         } else if (retryDelay != null) {
            // On failure, schedules kind 1 on the main handler after the backoff delay.
            VideoCacheManager.mainHandler.postDelayed(new PlayerSetupTask(context, 1), retryDelay.longValue());
         }
         break;
      }
      case 1: {
         synchronized (VideoCacheManager.lock) {
            // Clears released before the cache thread is started again.
            VideoCacheManager.released = false;
         }

         Handler handler = VideoCacheManager.mainHandler;
         context.getClass();
         VideoCacheManager.startCacheThread(context);
         break;
      }
      case 2:
         // With zero core threads and a zero keep-alive, the single worker ends once the queue is
         // empty.
         new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new PlayerSetupTask(context, 3));
         break;
      default:
         ProfileWriter.writeProfile(context, new DirectExecutor(1), ProfileWriter.NO_DIAGNOSTICS, false);
      }

   }
}
