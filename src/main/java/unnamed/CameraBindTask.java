/*
 * A Runnable whose job is picked by caseId, which the constructor used fixes. Case 0 reads a
 * provider from a future and builds a preview configuration for 1920x1080 with the given rotation.
 * It attaches that preview to the controller's preview view, unbinds any earlier preview and binds
 * the new one to the lifecycle owner. It calls the failure callback when no provider is obtained
 * or when binding reports a failure. Any other case unpacks a Pair and passes it, with the stored
 * event data, load data and count, to forwarder.b.h.F. The four Object slots and number mean
 * different things in each case.
 */
package unnamed;

import android.util.Pair;
import android.util.Size;

public final class CameraBindTask implements Runnable {
    /**
     * The selector read by run: 0 takes the camera branch, and every other value takes the
     * forwarding branch.
     */
    public final int caseId;
    public final Object first;
    public final Object second;
    public final int number;
    public final Object third;
    public final Object fourth;

    public CameraBindTask(CameraPreviewController controller, CameraFailureCallback failureCallback, int rotation, xk0 providerFuture, m74 lifecycleOwner) {
        this.caseId = 0;
        this.first = controller;
        this.second = failureCallback;
        this.number = rotation;
        this.third = providerFuture;
        this.fourth = lifecycleOwner;
    }

    /**
     * Sets caseId to 1, but run would treat any non-zero value the same way.
     */
    public CameraBindTask(th4 forwarder, Pair pair, aa4 eventInfo, yg4 loadData, int count) {
        this.caseId = 1;
        this.first = forwarder;
        this.second = pair;
        this.third = eventInfo;
        this.fourth = loadData;
        this.number = count;
    }

    @Override
    public void run() {
        switch (this.caseId) {
            case 0:
                CameraPreviewController cameraController = (CameraPreviewController) this.first;
                CameraFailureCallback failureCallback = (CameraFailureCallback) this.second;
                int rotation = this.number;
                xk0 providerFuture = (xk0) this.third;
                m74 lifecycleOwner = (m74) this.fourth;
                // An inactive controller ends the task before the future is read, so neither
                // callback nor controller state is touched.
                if (!cameraController.active) {
                    return;
                }
                Object providerResult;
                try {
                    // A throw from get is wrapped in e66 rather than propagated, so it falls into
                    // the same null check below.
                    providerResult = providerFuture.get();
                } catch (Throwable e) {
                    providerResult = new e66(e);
                }
                // Both an e66 failure and a plain null result give a null provider, and both end
                // in onFailure.
                lj5 cameraProvider = (lj5) (providerResult instanceof e66 ? null : providerResult);
                if (cameraProvider == null) {
                    failureCallback.onFailure();
                    return;
                }
                // The provider is stored on the controller before the preview is built, so the
                // controller keeps it even if binding fails later.
                cameraController.cameraProvider = cameraProvider;

                f96 policy = f96.T;
                e56 resolutionSelector = new e56(new Size(1920, 1080));
                d56 resolutionStrategy = new d56(policy, resolutionSelector);

                yf2 configProvider = new yf2(2);
                configProvider.b.v(ch2.u, resolutionStrategy);
                // Applies the rotation passed to the constructor to the configuration before the
                // preview is created from it.
                configProvider.d(rotation);
                hi5 preview = configProvider.c();
                preview.E(cameraController.previewView.getSurfaceProvider());

                // Unbind the previously bound preview before binding the new one.
                hi5 previous = cameraController.preview;
                if (previous != null) {
                    cameraProvider.f(previous);
                }
                // The new preview is stored before the bind attempt, so it stays recorded even
                // when binding fails.
                cameraController.preview = preview;

                Object bindResult;
                try {
                    // A throw from the bind call is wrapped in e66 like the provider failure
                    // above, instead of escaping run.
                    bindResult = cameraProvider.c(lifecycleOwner, k50.b, preview);
                } catch (Throwable e) {
                    bindResult = new e66(e);
                }
                // A non-null value from f66.a on the bind outcome triggers onFailure, and
                // otherwise the task ends silently.
                if (f66.a(bindResult) != null) {
                    failureCallback.onFailure();
                }
                return;
            default:
                th4 forwarder = (th4) this.first;
                Pair pair = (Pair) this.second;
                aa4 eventInfo = (aa4) this.third;
                yg4 loadData = (yg4) this.fourth;
                int count = this.number;
                // pair.first must be an Integer and pair.second a jh4, or these casts throw
                // ClassCastException.
                forwarder.b.h.F((Integer) pair.first, (jh4) pair.second, eventInfo, loadData, count);
                return;
        }
    }
}
