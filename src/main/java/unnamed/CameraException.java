/*
 * Wraps camera failures in a checked exception that carries an integer errorCode. Each constructor
 * picks the code. A RuntimeException gets 10001 and a fixed message about Do Not Disturb mode. An
 * AssertionError gets 10002 and a formatted message. A CameraAccessException passes on its reason,
 * message and cause.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CameraException extends Exception {
    /**
     * Unmodifiable set of the five CameraAccessException reason constants added in the static
     * block below.
     */
    public static final Set errorCodes;
    public final int errorCode;

    static {
        HashSet hashSet = new HashSet();
        hashSet.add(CameraAccessException.CAMERA_IN_USE);
        hashSet.add(CameraAccessException.MAX_CAMERAS_IN_USE);
        hashSet.add(CameraAccessException.CAMERA_DISABLED);
        hashSet.add(CameraAccessException.CAMERA_DISCONNECTED);
        hashSet.add(CameraAccessException.CAMERA_ERROR);
        errorCodes = Collections.unmodifiableSet(hashSet);
        HashSet hashSet2 = new HashSet();
        hashSet2.add(10001);
        hashSet2.add(10002);
        Collections.unmodifiableSet(hashSet2);
    }

    public CameraException(RuntimeException runtimeException) {
        super("Some API 28 devices cannot access the camera when the device is in \"Do Not Disturb\" mode. The camera will not be accessible until \"Do Not Disturb\" mode is disabled.", runtimeException);
        this.errorCode = 10001;
        if (errorCodes.contains(10001)) {
            new CameraAccessException(10001, null, runtimeException);
        }
    }

    public CameraException(String str, AssertionError assertionError) {
        // Example: str "boom" gives the message "CAMERA_CHARACTERISTICS_CREATION_ERROR (10002):
        // boom".
        super(String.format("%s (%d): %s", "CAMERA_CHARACTERISTICS_CREATION_ERROR", 10002, str), assertionError);
        this.errorCode = 10002;
        if (errorCodes.contains(10002)) {
            new CameraAccessException(10002, str, assertionError);
        }
    }

    public CameraException(CameraAccessException cameraAccessException) {
        // The wrapped exception's own cause, not the exception itself, becomes this exception's
        // cause; only its reason survives, in errorCode.
        super(cameraAccessException.getMessage(), cameraAccessException.getCause());
        this.errorCode = cameraAccessException.getReason();
    }
}
