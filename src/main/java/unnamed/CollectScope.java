/*
 * The device-owner kiosk lock, one per application: state tells whether the app holds the device
 * (is its device owner, so the kiosk stays locked to it), and releaseDeviceOwner gives the device
 * back, for the RELEASE_DEVICE_OWNER broadcast. provider.get(context) and getInstance(context)
 * return the one instance, created on first use from the application context.
 */
package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.Context;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class CollectScope {
    public static final Provider provider = new Provider();

    public final Context context;
    private final MutableStateFlow<Boolean> deviceOwner;
    public final StateFlow<Boolean> state;

    private CollectScope(Context context) {
        this.context = context;
        this.deviceOwner = StateFlowKt.MutableStateFlow(isDeviceOwner());
        this.state = FlowKt.asStateFlow(deviceOwner);
    }

    public static CollectScope getInstance(Context context) {
        return provider.get(context);
    }

    public final boolean isDeviceOwner() {
        DevicePolicyManager dpm = context.getSystemService(DevicePolicyManager.class);
        return dpm != null && dpm.isDeviceOwnerApp(context.getPackageName());
    }

    /**
     * Clears the app as device owner when it is one (the platform throws if that fails); state is
     * false afterwards.
     */
    public final void releaseDeviceOwner() {
        if (isDeviceOwner()) {
            context.getSystemService(DevicePolicyManager.class).clearDeviceOwnerApp(context.getPackageName());
        }
        deviceOwner.setValue(false);
    }

    public static final class Provider {
        private volatile CollectScope instance;

        public CollectScope get(Context context) {
            CollectScope scope = instance;
            if (scope == null) {
                synchronized (this) {
                    scope = instance;
                    if (scope == null) {
                        scope = new CollectScope(context.getApplicationContext());
                        instance = scope;
                    }
                }
            }
            return scope;
        }
    }
}
