/*
 * Static wrappers over Android platform calls. They create and open a CloseGuard, query the
 * IBinder suggested maximum IPC size, and build a RouteDiscoveryPreference.Builder from an
 * ImmutableEmpty with false as the second argument.
 */
package unnamed;

import android.media.RouteDiscoveryPreference;
import android.os.IBinder;
import android.util.CloseGuard;

public abstract class ApiCompat {

    public static void noOp() {
    }

    public static void openCloseGuard(CloseGuard closeGuard) {
        closeGuard.open("response.body().close()");
    }

    public static void checkIpcLimit() {
        IBinder.getSuggestedMaxIpcSizeBytes();
    }

    public static RouteDiscoveryPreference.Builder newBuilder(ImmutableEmpty immutableEmpty) {
        return new RouteDiscoveryPreference.Builder(immutableEmpty, false);
    }

    public static CloseGuard createCloseGuard() {
        return new CloseGuard();
    }
}
