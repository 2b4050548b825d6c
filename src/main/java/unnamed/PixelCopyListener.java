/*
 * Handles PixelCopy completion by logging the outcome and releasing a semaphore, so a thread
 * blocked on it can continue.
 */
package unnamed;

import android.view.PixelCopy;

import java.util.concurrent.Semaphore;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
   public final Semaphore done;

   public PixelCopyListener(Semaphore done) {
      this.done = done;
   }

   @Override
   public final void onPixelCopyFinished(int result) {
      // A result of 0 is PixelCopy.SUCCESS. Any other code is logged as an error.
      if(result == 0) {
         SharedHelpers.logDebug("SurfaceViewImpl", "PreviewView.SurfaceViewImplementation.getBitmap() succeeded");
      } else {
         SharedHelpers.logError("SurfaceViewImpl", "PreviewView.SurfaceViewImplementation.getBitmap() failed with error " + result);
      }

      // The semaphore is released on success and failure alike, so a waiting thread is never left
      // blocked by a failed copy.
      this.done.release();
   }
}
