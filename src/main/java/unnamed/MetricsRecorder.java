/*
 * Declares the callbacks of a recorder: configuration from a Bundle, start, writing indexed
 * samples and events with timestamps, flushing, release and shutdown.
 */
package unnamed;

import android.os.Bundle;

public interface MetricsRecorder {
   void configure(Bundle params);

   void writeSample(int index, SampleInfo info, long timeUs, int flags);

   void writeEvent(int index, int offset, int size, long timeUs);

   void flush();

   void release();

   void shutdown();

   void start();
}
