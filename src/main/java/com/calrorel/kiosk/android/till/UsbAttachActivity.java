package com.calrorel.kiosk.android.till;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

/**
 * Невидимая activity: рассылает внутри приложения broadcast
 * {@code <packageName>.LOCAL_TILL_USB_GRANTED} и сразу закрывается.
 */
public final class UsbAttachActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sendBroadcast(new Intent(Intrinsics.stringPlus(getPackageName(), ".LOCAL_TILL_USB_GRANTED"))
                .setPackage(getPackageName()));
        finish();
    }
}
