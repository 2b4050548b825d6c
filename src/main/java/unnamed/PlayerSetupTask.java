/*
 * Runnable whose kind selects one setup step. Kind 0 builds a disk-backed CacheDataSource.Factory,
 * then under VideoCacheManager.lock publishes it or records a failed attempt, enables playback,
 * and either posts a follow-up action or schedules kind 1 after a backoff delay. Kind 1 clears
 * retryPending and calls VideoCacheManager.initCache. Kind 2 hands kind 3 to a one-thread
 * executor; kind 3 and any other value write the profile through ProfileInstaller.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.profileinstaller.ProfileInstaller;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.Result;
import kotlin.ResultKt;
import kotlinx.coroutines.flow.MutableStateFlow;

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
         SimpleCache cache = null;
         Object result;
         try {
            // NoOpCacheEvictor never evicts, so the cache directory grows without limit; if this
            // constructor throws, cache stays null and nothing is released below.
            cache = new SimpleCache(new File(context.getCacheDir(), "example-video"), new NoOpCacheEvictor(), new StandaloneDatabaseProvider(context.getApplicationContext()));
            DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();
            httpFactory.setUserAgent("ExampleApp/Android");
            httpFactory.setConnectTimeoutMs(15000);
            httpFactory.setReadTimeoutMs(30000);
            httpFactory.setAllowCrossProtocolRedirects(true);
            DefaultDataSource.Factory upstream = new DefaultDataSource.Factory(context, httpFactory);
            CacheDataSource.Factory factory = new CacheDataSource.Factory();
            // result holds the factory before its setters run, so a throw from any setter is
            // caught and replaced by a failure.
            result = factory;
            factory.setCacheReadDataSourceFactory(new FileDataSource.Factory());
            factory.setCache(cache);
            factory.setUpstreamDataSourceFactory(upstream);
            // With this flag, a cache error makes reads bypass the cache and go to the upstream
            // source.
            factory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
         } catch (Throwable error) {
            result = ResultKt.createFailure(error);
         }

         boolean failed = result instanceof Result.Failure;
         // Releases a cache that was built before a later step failed, ignoring any error from
         // release itself.
         if (failed && cache != null) {
            try {
               cache.release();
            } catch (Throwable ignored) {
            }
         }

         Long retryDelay;
         synchronized (VideoCacheManager.lock) {
            VideoCacheManager.cacheInitializing = false;
            if (!failed) {
               VideoCacheManager.cache = (CacheDataSource.Factory)result;
               VideoCacheManager.retryCount = 0;
               VideoCacheManager.retryPending = false;
               retryDelay = null;
            } else {
               // Back off 2 s, then 8 s, then 30 s between attempts.
               int attempts = VideoCacheManager.retryCount;
               long delay = attempts != 0 ? attempts != 1 ? 30000L : 8000L : 2000L;
               // retryCount has no cap, so every attempt after the third waits 30 s; a success
               // resets it to zero.
               VideoCacheManager.retryCount = attempts + 1;
               VideoCacheManager.retryPending = true;
               retryDelay = delay;
            }
         }

         MutableStateFlow playbackEnabled = VideoCacheManager.playbackEnabled;
         playbackEnabled.getClass();
         // Playback is enabled whether or not setup succeeded.
         playbackEnabled.setValue(Boolean.TRUE);
         if (!failed) {
            Handler handler = VideoCacheManager.handler;
            handler.post(new PostedAction(3));
         } else if (retryDelay != null) {
            // The retry runs kind 1 through the handler, which restarts initialization via
            // initCache.
            VideoCacheManager.handler.postDelayed(new PlayerSetupTask(context, 1), retryDelay.longValue());
         }
         break;
      }
      case 1: {
         synchronized (VideoCacheManager.lock) {
            // Clears retryPending before the cache thread is started again.
            VideoCacheManager.retryPending = false;
         }

         context.getClass();
         VideoCacheManager.initCache(context);
         break;
      }
      case 2:
         // Core size 0 with an unbounded queue: the pool still starts one worker for this task,
         // and the zero keep-alive lets that thread end once the queue is empty.
         new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new PlayerSetupTask(context, 3));
         break;
      default:
         ProfileInstaller.writeProfile(context);
      }

   }
}
