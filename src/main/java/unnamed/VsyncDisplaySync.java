/*
 * Tracks display frame timing through Choreographer vsync callbacks. Each callback records the
 * frame time and the gap between the first two frame timelines' expected presentation times, then
 * posts a delayed runnable on this object's handler. start registers for display changes and
 * requests a callback. stop unregisters everything and resets both values to the constant
 * 0x8000000000000001L. A change on display 0 requests another callback.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.view.Choreographer;

public final class VsyncDisplaySync extends DisplaySyncBase implements Choreographer.VsyncCallback
{
    public final Handler handler;

    public VsyncDisplaySync(Choreographer choreographer, DisplayManager displayManager)
    {
        super(choreographer, displayManager);
        this.handler = HandlerUtils.createHandler(null);
    }

    @Override
    public void onVsync(Choreographer.FrameData frameData)
    {
        lastFrameTimeNanos = frameData.getFrameTimeNanos();
        Choreographer.FrameTimeline[] timelines = frameData.getFrameTimelines();
        int size = timelines.length;

        if (size >= 2)
        {
            // Example: timelines presenting at 1,000,000 ns and 17,666,667 ns give an interval of
            // 16,666,667 ns.
            long t1 = timelines[1].getExpectedPresentationTimeNanos();
            long t0 = timelines[0].getExpectedPresentationTimeNanos();
            long diff = t1 - t0;
            // A zero gap is replaced by the same constant stored when fewer than two timelines
            // exist.
            if (diff == 0L)
            {
                diff = 0x8000000000000001L;
            }
            intervalNanos = diff;
        }
        else
        {
            intervalNanos = 0x8000000000000001L;
        }

        // The runnable is posted 500 ms later on this.handler, which stop clears.
        handler.postDelayed(new DelayedRunnable(28, this), 500L);
    }

    @Override
    public void start()
    {
        // The display listener gets a freshly created handler, separate from this.handler.
        Handler handler = HandlerUtils.createHandler(null);
        displayManager.registerDisplayListener(this, handler);
        choreographer.postVsyncCallback(this);
    }

    @Override
    public void stop()
    {
        displayManager.unregisterDisplayListener(this);
        // Passing null removes every pending callback and message, including the delayed runnable.
        handler.removeCallbacksAndMessages(null);
        choreographer.removeVsyncCallback(this);
        lastFrameTimeNanos = 0x8000000000000001L;
        intervalNanos = 0x8000000000000001L;
    }

    @Override
    public void onDisplayChanged(int displayId)
    {
        // Only display id 0, Display.DEFAULT_DISPLAY, triggers a new vsync request.
        if (displayId == 0)
        {
            choreographer.postVsyncCallback(this);
        }
    }
}
