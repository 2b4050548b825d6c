/*
 * Caches camera characteristics per camera id behind a manager wrapper chosen for the running API
 * level. create builds the wrapper once, and getCharacteristics answers repeated requests from a
 * shared map, asking the manager only when an id has not been seen before.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.util.ArrayMap;

public final class CameraCharacteristicsCache {

    public final CameraManagerWrapper cameraManager;
    /**
     * Guarded by synchronizing on the map itself, and sized for four ids at the start.
     */
    public final ArrayMap<String, CameraCharacteristicsHolder> characteristicsCache = new ArrayMap<>(4);

    public static CameraCharacteristicsCache create(Context context) {
        CameraManagerWrapper cameraManager;
        // SDK 30 and newer gets CameraManagerApi30, exactly 29 gets CameraManagerApi29, and
        // anything older gets the base wrapper.
        if (Build.VERSION.SDK_INT >= 30) {
            cameraManager = new CameraManagerApi30(context);
        } else if (Build.VERSION.SDK_INT >= 29) {
            cameraManager = new CameraManagerApi29(context);
        } else {
            cameraManager = new CameraManagerWrapper(context);
        }
        return new CameraCharacteristicsCache(cameraManager);
    }

    public CameraCharacteristicsCache(CameraManagerWrapper cameraManager) {
        this.cameraManager = cameraManager;
    }

    // characteristics are looked up once per camera id and then reused
    public final CameraCharacteristicsHolder getCharacteristics(String cameraId) throws CameraException {
        // The lock is held across the lookup, so two threads missing on the same id cause only one
        // manager call.
        synchronized (characteristicsCache) {
            CameraCharacteristicsHolder result = characteristicsCache.get(cameraId);
            if (result == null) {
                try {
                    // An AssertionError from the lookup becomes a CameraException and nothing is
                    // stored, so a later call for that id tries the lookup again.
                    CameraCharacteristics characteristics = cameraManager.lookupCharacteristics(cameraId);
                    result = new CameraCharacteristicsHolder(characteristics, cameraId);
                    characteristicsCache.put(cameraId, result);
                } catch (AssertionError e) {
                    throw new CameraException(e.getMessage(), e);
                }
            }
            return result;
        }
    }
}
