package com.calrorel.kiosk.android.till;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UsbAttachActivityTest {
    @Test
    public void usbAttachTellsTheAppAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        String granted = app.getPackageName() + ".LOCAL_TILL_USB_GRANTED";
        List<Intent> received = new ArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(granted), Context.RECEIVER_NOT_EXPORTED);

        Activity activity = Robolectric.buildActivity(UsbAttachActivity.class,
                new Intent("android.hardware.usb.action.USB_DEVICE_ATTACHED")).create().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        assertTrue(activity.isFinishing());
    }
}
