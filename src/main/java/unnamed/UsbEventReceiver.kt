package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import kotlinx.coroutines.launch

/**
 * ConnectionManager's receivers. Kind 1: USB attach and detach; a detached device that held the
 * register or the pin-pad is let go, an attached one starts a new search. Kind 0: the app's
 * LOCAL_TILL_USB_GRANTED from UsbAttachActivity (the user let the app use a device): a new search.
 */
class UsbEventReceiver(private val manager: ConnectionManager, private val kind: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (kind == 1 && intent.action == UsbManager.ACTION_USB_DEVICE_DETACHED) {
            @Suppress("DEPRECATION")
            val device = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE) ?: return
            manager.scope.launch { manager.onDeviceDetached(device.deviceName) }
            return
        }
        manager.scope.launch { manager.reprobe() }
    }
}
