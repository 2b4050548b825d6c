/*
 * Single-method test on a camera2 TotalCaptureResult, returning whether it matches.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

public interface CaptureResultPredicate {
   boolean matches(TotalCaptureResult result);
}
