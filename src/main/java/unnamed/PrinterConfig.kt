/*
 * The link to an fr_drv_ng register, chosen by the address scheme in FiscalService: open() makes
 * the link ready and gives the driver's connection URI, close() releases it. UsbCdcConfig opens the
 * USB device named in cdcacm://NAME (permission already granted), TcpConfig takes tcp://HOST:PORT,
 * UriConfig hands any other driver URI on with its timeout.
 */
package unnamed

import android.content.Context
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbManager

interface PrinterConfig {
    fun open(): String

    fun close()
}

class UsbCdcConfig(private val context: Context, private val address: String, private val log: DriverLog) : PrinterConfig {
    private var connection: UsbDeviceConnection? = null

    override fun open(): String {
        val manager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        val name = address.removePrefix("cdcacm://")
        val device = manager.deviceList.values.firstOrNull { it.deviceName == name }
            ?: error("USB: устройство $name не подключено")
        if (!manager.hasPermission(device)) error("USB: нет разрешения на $name")
        val opened = manager.openDevice(device) ?: error("USB: $name не открылось")
        connection = opened
        log.log("Штрих-М: USB $name открыт")
        return "cdcacm://fd=${opened.fileDescriptor}"
    }

    override fun close() {
        connection?.close()
        connection = null
    }
}

class TcpConfig(private val context: Context, private val address: String, private val log: DriverLog) : PrinterConfig {
    override fun open(): String {
        val hostPort = address.removePrefix("tcp://").substringBefore('?')
        require(hostPort.substringAfterLast(':', "").toIntOrNull() != null) { "TCP: нет порта в $address" }
        log.log("Штрих-М: TCP $hostPort")
        return "tcp://$hostPort?timeout=5000"
    }

    override fun close() {
        log.log("Штрих-М: TCP ${address.removePrefix("tcp://")} закрыт")
    }
}

class UriConfig(private val uri: String, private val timeoutSeconds: Int, private val verbose: Boolean) : PrinterConfig {
    override fun open(): String = if (uri.contains('?')) uri else "$uri?timeout=${timeoutSeconds * 1000}" + if (verbose) "&log=1" else ""

    override fun close() = Unit
}

/** Logs a fiscal driver's messages under the tag "fiscal". */
class DriverLog : (String) -> Unit {
    fun log(message: String) {
        android.util.Log.i("fiscal", message)
    }

    override fun invoke(message: String) = log(message)
}

/** The address schemes that pick a link other than a plain driver URI. */
object ShtrihRegistry {
    @JvmField
    val entries: Set<String> = setOf("cdcacm://", "tcp://")
}
