package com.calrorel.kiosk.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import unnamed.CollectScope;

public final class KioskReleaseReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        context.getClass();
        intent.getClass();
        if (!Intrinsics.areEqual(intent.getAction(), "com.calrorel.kiosk.RELEASE_DEVICE_OWNER")) {
            return;
        }
        CollectScope.provider.get(context).releaseDeviceOwner();
    }
}
