package com.calrorel.kiosk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDevicePolicyManager;

import unnamed.CollectScope;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = KioskReleaseReceiverTest.DeviceOwnerHost.class)
public class KioskReleaseReceiverTest {
    /** Robolectric's DevicePolicyManager, with clearDeviceOwnerApp doing what the platform does. */
    @Implements(DevicePolicyManager.class)
    public static class DeviceOwnerHost extends ShadowDevicePolicyManager {
        @Implementation
        protected void clearDeviceOwnerApp(String packageName) {
            if (!isDeviceOwnerApp(packageName)) throw new SecurityException("not the device owner");
            setDeviceOwner(null);
        }
    }

    /** The lock is one per process; each test has a new application. */
    @Before
    public void newProcess() throws ReflectiveOperationException {
        java.lang.reflect.Field instance = CollectScope.Provider.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(CollectScope.provider, null);
    }

    @Test
    public void releaseBroadcastGivesUpDeviceOwner() {
        Application app = RuntimeEnvironment.getApplication();
        DevicePolicyManager dpm = app.getSystemService(DevicePolicyManager.class);
        shadowOf(dpm).setDeviceOwner(new ComponentName(app, KioskDeviceAdminReceiver.class));
        CollectScope lock = CollectScope.getInstance(app);
        assertTrue(lock.state.getValue());

        app.sendBroadcast(new Intent("com.calrorel.kiosk.RELEASE_DEVICE_OWNER").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dpm.isDeviceOwnerApp(app.getPackageName()));
        assertFalse(lock.state.getValue());
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land-mdpi")
    public void tabletHoldsLockTaskWhileDeviceOwnerAndLetsGoOnRelease() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(DevicePolicyManager.class)).setDeviceOwner(new ComponentName(app, KioskDeviceAdminReceiver.class));
        ActivityManager am = app.getSystemService(ActivityManager.class);

        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityManager.LOCK_TASK_MODE_LOCKED, am.getLockTaskModeState());

        app.sendBroadcast(new Intent("com.calrorel.kiosk.RELEASE_DEVICE_OWNER").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityManager.LOCK_TASK_MODE_NONE, am.getLockTaskModeState());
    }
}
