package com.calrorel.kiosk.android;

import android.app.admin.DeviceAdminReceiver;

public final class KioskDeviceAdminReceiver extends DeviceAdminReceiver {}
