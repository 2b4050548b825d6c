package unnamed

import android.hardware.usb.UsbDevice

/** A Shtrih-M register on USB (VCOM): it names its maker in the device descriptor. */
object ShtrihUsbIds {
    @JvmStatic
    fun matches(device: UsbDevice): Boolean =
        listOf(device.manufacturerName, device.productName).any {
            it != null && (it.contains("shtrih", ignoreCase = true) || it.contains("штрих", ignoreCase = true))
        }
}
