/*
 * The kiosk's receipt printer settings and network printing: the printer's host and port from the
 * app's settings (kiosk.receipt.printer.host/.port, 9100 by default), finding a printer on the
 * LAN, and a receipt rendered by ReceiptRenderer sent as ESC/POS raster (GS v 0) to host:port or
 * through the till bridge, or on the register (printPhoto). The rest of the merged class is in
 * KioskPrinterManager.2.kt.
 */
package unnamed

import java.util.Arrays
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class KioskPrinterManager {
    /** The app's settings (PreferenceStore). */
    @JvmField
    var store: Any? = null
    /** The parallelism of the LAN scan (PrintJobPool). */
    @JvmField
    var jobPool: Any? = null
    /** The receipt renderer at the printer's raster width (RasterFormat). */
    @JvmField
    var format: Any? = null
    /** The LAN printer scanner (PrintJobQueue). */
    @JvmField
    var queue: Any? = null
    /** The register the session hands over for printing on it (ViewModelCallback). */
    @JvmField
    var registerLink: Any? = null
    /** The last logged photo availability. */
    @JvmField
    var lastPhotoAvailable: Any? = null

    /**
     * Leaves every field null, so callers must assign the fields a method casts before calling it.
     */
    constructor() {
    }


    /**
     * Reads the port as a string preference. A missing or non-numeric value falls back to 9100:
     * "abc" gives 9100 and "9101" gives 9101. toIntOrNull accepts a sign, so "-1" is returned as
     * -1.
     */
    fun getPrinterPort(): Int {
        val raw = (this.store as PreferenceStore).prefs.getString("kiosk.receipt.printer.port", null)
        if (raw != null) {
            val asInt = raw.toIntOrNull()
            if (asInt != null) {
                return asInt
            }
        }
        return 9100
    }

    /**
     * Blank input removes the key instead of storing an empty string, so discoverPrinterHost reads
     * it as unset and goes straight to discovery.
     */
    fun setPrinterHost(value: String) {
        val trimmed = value.trim()
        val prefs = this.store as PreferenceStore
        if (trimmed.isEmpty()) {
            prefs.remove("kiosk.receipt.printer.host")
        } else {
            prefs.set("kiosk.receipt.printer.host", trimmed)
        }
    }

    /**
     * The discovered host comes first. distinct keeps first occurrences, so with discovery giving
     * A and a scan giving B and A, the result is A, B. The scan uses the configured port, 9100
     * when none is set.
     */
    suspend fun loadPrinterTerminals(): List<String> {
        val active = PrinterDiscovery.discover()?.host
        val scanner = this.queue as PrintJobQueue
        val loaded = scanner.scan(getPrinterPort())
        return (listOfNotNull(active) + loaded).distinct()
    }

    /** The network half of printPhoto: the receipt as ESC/POS raster to the LAN printer. */
    suspend fun printOnNetwork(image: PixelImage?, title: String, extraImage: PixelImage?, text: String, lines: List<*>) {
        // Network route: no host found, or a blank host, stops here with an exception.
        val printerHost = discoverPrinterHost()
        if (printerHost == null || printerHost.isBlank()) {
            throw PrintException("Принтер не найден в сети", null)
        }
        val layout = this.format as ReceiptRenderer
        val output = ByteBuilder()
        output.buffer = ByteArray(65536)
        // The first two bytes of the start sequence are appended.
        output.append(2, EscPosCommands.start)
        for (block in layout.buildReceiptItems(image, title, extraImage, text, lines)) {
            when (block) {
                is ImageItem -> {
                    val bitmap = block.bitmap
                    var command = ByteArray(1024)
                    // Each band is an 8-byte header followed by chunk times rowBytes pixel bytes,
                    // all in one growing command buffer. A 300-row image gives bands of 128, 128
                    // and 44 rows.
                    val rowBytes = bitmap.rowBytes()
                    var row = 0
                    var size = 0
                    while (true) {
                        val height = bitmap.height
                        if (row >= height) {
                            break
                        }
                        // Raster bands of at most 128 rows, each with a GS v 0 header.
                        val chunk = Math.min(128, height - row)
                        // The header carries the row width in bytes and the band height in rows,
                        // each as low byte then high byte.
                        val header = byteArrayOf(29, 118, 48, 0, (rowBytes and 0xff).toByte(), (rowBytes shr 8 and 0xff).toByte(),
                                (chunk and 0xff).toByte(), (chunk shr 8 and 0xff).toByte())
                        val dataStart = size + 8
                        // Capacity doubles from 1024 until it fits, so no band is ever truncated.
                        if (dataStart > command.size) {
                            var length = command.size
                            while (length < dataStart) {
                                length *= 2
                            }
                            command = Arrays.copyOf(command, length)
                        }
                        header.copyInto(command, size, 0, 8)
                        val sourcePixels = bitmap.pixels
                        val offset = row * rowBytes
                        val count = chunk * rowBytes
                        size = dataStart + count
                        if (size > command.size) {
                            var length = command.size
                            while (length < size) {
                                length *= 2
                            }
                            command = Arrays.copyOf(command, length)
                        }
                        sourcePixels.copyInto(command, dataStart, offset, count + offset)
                        row += chunk
                    }
                    // Trims the unused capacity before appending.
                    val band = Arrays.copyOf(command, size)
                    output.append(band.size, band)
                }
                is FeedItem -> {
                    // Negative rows are clamped to zero, and zero rows append nothing.
                    var rows = block.rows
                    if (rows < 0) {
                        rows = 0
                    }
                    val command: ByteArray
                    if (rows == 0) {
                        command = ByteArray(0)
                    } else {
                        // A one-byte-wide band: the 8-byte header plus one zero byte per row.
                        val total = rows + 8
                        var out = ByteArray(total)
                        // Blank raster band one byte wide.
                        val header = byteArrayOf(29, 118, 48, 0, 1, 0, (rows and 0xff).toByte(), (rows shr 8 and 0xff).toByte())
                        if (8 > total) {
                            var length = total
                            while (length < 8) {
                                length *= 2
                            }
                            out = Arrays.copyOf(out, length)
                        }
                        header.copyInto(out, 0, 0, 8)
                        val blank = ByteArray(rows)
                        if (total > out.size) {
                            var length = out.size
                            while (length < total) {
                                length *= 2
                            }
                            out = Arrays.copyOf(out, length)
                        }
                        blank.copyInto(out, 8, 0, rows)
                        command = Arrays.copyOf(out, total)
                    }
                    output.append(command.size, command)
                }
            }
        }
        // The first four bytes of the end sequence close the stream.
        output.append(4, EscPosCommands.end)
        val data = Arrays.copyOf(output.buffer, output.size)
        val bridge = PrinterNetwork.bridge
        // true means printed, and false means the bridge failed and is raised as an error. null
        // means no bridge was available, and the data goes over a raw connection instead.
        val printed: Boolean? = if (bridge == null) null else bridge.print(printerHost, data)
        when (printed) {
            true -> return
            false -> throw PrintException("Мост на кассе не напечатал чек", null)
            null -> {}
        }
        val port = getPrinterPort()
        // The raw send uses the port from preferences and runs on the IO dispatcher.
        withContext(Dispatchers.IO, RawPrintLambda(printerHost, port, data, null))
    }

    /**
     * A saved host that passes the probe is returned first. If discovery then finds nothing, the
     * saved host is returned without a check, or null if none is saved. A discovered printer's
     * host and port are saved, so later calls and getPrinterPort use them.
     */
    suspend fun discoverPrinterHost(): String? {
        val manager = this.store as PreferenceStore
        val persisted = manager.prefs.getString("kiosk.receipt.printer.host", null) ?: ""
        if (!persisted.isBlank() && PrinterNetwork.probe(persisted, ProbeLambda(this, persisted, null, 11)) as Boolean) {
            return persisted
        }

        val discovered = PrinterDiscovery.discover()
        if (discovered == null) {
            if (persisted.isBlank()) {
                return null
            }
            return persisted
        }

        setPrinterHost(discovered.host)
        // The port is stored as a string to match how getPrinterPort parses it.
        manager.set("kiosk.receipt.printer.port", discovered.port.toString())
        return discovered.host
    }

    /**
     * Without a USB-connected registrar, a reported print width makes the photo button available.
     * Failing that, a discoverable printer host does, which may probe and scan the network. With a
     * USB registrar only the width counts, and availability changes are logged with the registrar
     * status.
     */
    suspend fun checkPhotoAvailable(): Boolean {
        var available = false
        val link = this.registerLink as ViewModelCallback?
        if (link == null || (link.device as KioskDevice).connectionType() != TransportMode.LOCAL_USB) {
            if (queryPort() != null) {
                available = true
                return available
            }
            val printerHost = discoverPrinterHost()
            if (printerHost != null && !printerHost.isBlank()) {
                available = true
            }
            return available
        }

        if (queryPort() != null) {
            available = true
        }

        // lastPhotoAvailable starts null, so the first result always differs from it and is logged; after that,
        // only changes are logged.
        if (available != this.lastPhotoAvailable as Boolean?) {
            this.lastPhotoAvailable = available
            val message = if (available) {
                "фото: кнопка доступна"
            } else {
                val status = (link.device as KioskDevice).statusMessage
                "фото: кнопка скрыта — " + (if (status.isBlank()) "регистратор не отвечает" else status)
            }
            KioskLog.log("till", message)
        }

        return available
    }

    /**
     * Prints through the registrar when a link reports a width. When a USB registrar gives no
     * width, it fails with the registrar status. Otherwise it finds a network printer, builds a
     * raster byte stream, and sends it through the bridge or straight to the printer port.
     */
    suspend fun printPhoto(image: PixelImage?, title: String, extraImage: PixelImage?, text: String, lines: List<*>) {
        val link = this.registerLink as ViewModelCallback?
        val width = queryPort()
        if (link != null && width != null) {
            val layout = ReceiptRenderer(width)
            val blocks = layout.buildReceiptItems(image, title, extraImage, text, lines)
            // Eight pixels per byte, so width 576 gives 72 bytes a row. An image block of 100 rows
            // plus a space block of 20 gives 120 rows and a buffer of 8640 bytes.
            val rowBytes = width / 8
            var totalRows = 0
            for (block in blocks) {
                totalRows += when (block) {
                    is ImageItem -> block.bitmap.height
                    is FeedItem -> block.rows
                    else -> 0
                }
            }
            val pixels = ByteArray(rowBytes * totalRows)
            var row = 0
            for (block in blocks) {
                when (block) {
                    is FeedItem -> row += block.rows
                    is ImageItem -> {
                        val scaled = MonoBitmaps.scaleToWidth(block.bitmap, width)
                        val height = scaled.height
                        // Copying at most rowBytes keeps a wider scaled row from spilling into the
                        // next row; space blocks stay zero.
                        val copyBytes = Math.min(scaled.rowBytes(), rowBytes)
                        for (line in 0 until height) {
                            val sourcePixels = scaled.pixels
                            sourcePixels.copyInto(pixels, (row + line) * rowBytes, scaled.rowBytes() * line, scaled.rowBytes() * line + copyBytes)
                        }
                        row += height
                    }
                }
            }
            val bitmap = PictureParams(width, totalRows, pixels)
            try {
                (link.device as KioskDevice).printImage(bitmap)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                KioskLog.log("till", "фото: регистратор не напечатал ${bitmap.width}x${bitmap.height}: ${e.message}")
                throw PrintException("Фискальный регистратор не напечатал чек: " + e.message, null)
            }
            KioskLog.log("till", "фото: напечатано на регистраторе " + bitmap.width + "x" + bitmap.height)
            return
        }

        // Reached when there is no link or no width.
        if (link != null) {
            val device = link.device as KioskDevice
            if (device.connectionType() == TransportMode.LOCAL_USB) {
                var status = device.statusMessage
                if (status.isBlank()) {
                    status = "регистратор не отвечает"
                }
                KioskLog.log("till", "фото: не напечатано — " + status)
                throw PrintException("Фискальный регистратор не напечатал чек: " + status, null)
            }
        }

        printOnNetwork(image, title, extraImage, text, lines)
    }

    /**
     * Returns the registrar's print width when a link exists and reports a positive value. A
     * missing link, any thrown error but a cancellation, or zero or a negative value gives null.
     */
    suspend fun queryPort(): Int? {
        val value = runCatching {
            val link = this.registerLink as ViewModelCallback? ?: return@runCatching null
            (link.device as KioskDevice).printWidth() as Int?
        }.onFailure { if (it is CancellationException) throw it }.getOrNull()
        if (value != null && value > 0) {
            return value
        } else {
            return null
        }
    }
}
