/*
 * Single-method callback that is handed a SurfaceRequest through onResult.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(SurfaceRequest surfaceRequest);
}
