/*
 * Wraps an upstream data source and copies every byte it reads into a cache sink, so one read both
 * serves the caller and fills the cache. open opens the upstream, replaces an unbounded requested
 * length with the reported one, and then prepares the sink. read forwards upstream data and also
 * writes it to the sink while the sink holds a spec. close shuts the upstream and then the sink.
 * The opened flag and bytesRemaining carry state between these calls, so open must precede read
 * and close.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Map;

public final class TeeDataSource implements DataSource {
   public boolean opened;
   /**
    * Set from the length open reports and counted down by each read; -1 means unknown and is never
    * decremented, and 0 makes read return -1.
    */
   public long bytesRemaining;
   public final DataSource upstream;
   public final CacheDataSink cache;

   public TeeDataSource(DataSource upstream, CacheDataSink cache) {
      super();
      // The getClass calls reject null arguments at once with a NullPointerException.
      upstream.getClass();
      this.upstream = upstream;
      cache.getClass();
      this.cache = cache;
   }

   @Override
   public final void addTransferListener(TransferListener transferListener) {
      transferListener.getClass();
      this.upstream.addTransferListener(transferListener);
   }

   @Override
   public final void close() {
      try {
         CacheDataSink sink = this.cache;

         try {
            this.upstream.close();
         } finally {
            // The sink is closed whether or not the upstream closed cleanly.
            if (this.opened) {
               this.opened = false;
               if (sink.d != null) {
                  try {
                     sink.a();
                  } catch (IOException e) {
                     throw new CacheDataSinkException(e);
                  }
               }
            }

         }
      } catch (Throwable e) {
         // Rethrows whatever failed, including a wrapped sink failure, unchanged and without
         // declaring it.
         throw sneakyThrow(e);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   @Override
   public final Uri getUri() {
      return this.upstream.getUri();
   }

   @Override
   public final Map getResponseHeaders() {
      return this.upstream.getResponseHeaders();
   }

   @Override
   public final long open(DataSpec dataSpec) throws InterruptedIOException, UnsupportedEncodingException, hk1, i16, CacheDataSinkException {
      DataSpec spec = dataSpec;
      long length = this.upstream.open(dataSpec);
      this.bytesRemaining = length;
      // An empty stream returns before the sink is touched, so opened stays false and close skips
      // the sink.
      if (length == 0L) {
         return 0L;
      }
      long requestedLength = dataSpec.g;
      // An unbounded request takes the length reported by the upstream.
      if (requestedLength == -1L && length != -1L && requestedLength != length) {
         spec = new DataSpec(dataSpec.a, dataSpec.b, dataSpec.c, dataSpec.d, dataSpec.e, dataSpec.f, length, dataSpec.h, dataSpec.i);
      }

      int flags = spec.i;
      this.opened = true;
      CacheDataSink sink = this.cache;
      sink.getClass();
      spec.h.getClass();
      // Flag 2 skips caching of unbounded data; flag 4 allows splitting the cache into fragments.
      if (spec.g == -1L && (flags & 2) == 2) {
         // A null spec makes read skip the sink entirely while still passing data through.
         sink.d = null;
      } else {
         sink.d = spec;
         // Without flag 4 the limit is Long.MAX_VALUE, so the split check in read is effectively
         // never reached.
         sink.e = (flags & 4) == 4 ? sink.b : Long.MAX_VALUE;
         sink.i = 0L;

         try {
            sink.b(spec);
         } catch (IOException e) {
            throw new CacheDataSinkException(e);
         }
      }

      return this.bytesRemaining;
   }

   @Override
   public final int read(byte[] buffer, int offset, int length) throws InterruptedIOException, UnsupportedEncodingException, hk1, i16, CacheDataSinkException {
      if (this.bytesRemaining == 0L) {
         return -1;
      } else {
         int read = this.upstream.read(buffer, offset, length);
         if (read > 0) {
            CacheDataSink sink = this.cache;
            DataSpec spec = sink.d;
            if (spec != null) {
               int written = 0;

               while (written < read) {
                  try {
                     // Once h reaches e, a() and then b(spec) are called before any more bytes are
                     // written.
                     if (sink.h == sink.e) {
                        sink.a();
                        sink.b(spec);
                     }

                     // Writes at most e - h bytes per pass. With 100 bytes read and 30 left before
                     // e, the first pass writes 30 and the next pass begins with a() and b(spec).
                     int chunk = (int)Math.min((long)(read - written), sink.e - sink.h);
                     OutputStream output = sink.g;
                     String constant = Constants2.a;
                     output.write(buffer, offset + written, chunk);
                     written += chunk;
                     long chunkLength = (long)chunk;
                     sink.h += chunkLength;
                     sink.i += chunkLength;
                  } catch (IOException e) {
                     throw new CacheDataSinkException(e);
                  }
               }
            }

            long remaining = this.bytesRemaining;
            // An unknown length stays at -1, so reads continue until the upstream itself reports
            // the end.
            if (remaining != -1L) {
               this.bytesRemaining = remaining - (long)read;
            }
         }

         return read;
      }
   }
}
