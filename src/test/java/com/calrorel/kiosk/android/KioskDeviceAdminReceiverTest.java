package com.calrorel.kiosk.android;

import static org.junit.Assert.assertEquals;

import android.app.admin.DeviceAdminReceiver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KioskDeviceAdminReceiverTest {
    @Test
    public void deviceAdminReceiverIsRegisteredWithItsPolicies() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent intent = new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = pm.queryBroadcastReceivers(intent, PackageManager.GET_META_DATA);
        assertEquals(1, found.size());
        assertEquals(KioskDeviceAdminReceiver.class.getName(), found.get(0).activityInfo.name);
        assertEquals("android.permission.BIND_DEVICE_ADMIN", found.get(0).activityInfo.permission);
    }
}
