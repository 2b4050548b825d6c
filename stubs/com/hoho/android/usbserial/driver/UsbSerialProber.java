/*
 * Stand-in for usb-serial-for-android's com.hoho.android.usbserial.driver.UsbSerialProber (served
 * only from JitPack): the default prober knows CDC ACM devices (a communications interface, class
 * 2, beside a data interface, class 10).
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

public class UsbSerialProber {
    private static final UsbSerialProber DEFAULT = new UsbSerialProber();

    public static UsbSerialProber getDefaultProber() {
        return DEFAULT;
    }

    public UsbSerialDriver probeDevice(UsbDevice device) {
        boolean comm = false, data = false;
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            int type = device.getInterface(i).getInterfaceClass();
            comm |= type == 2;
            data |= type == 10;
        }
        return comm && data ? new CdcAcmSerialDriver(device) : null;
    }
}
