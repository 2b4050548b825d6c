/*
 * The receipt printer on the LAN as KioskPrinterManager reaches it: raw ESC/POS over TCP to
 * host:port (9100 on a real printer), a probe of a saved host, a scan of the tablet's own /24
 * networks for printers, the printer's ESC/POS framing, and the till bridge's print call when the
 * printer sits behind the bridge.
 */
package unnamed

import java.net.Inet4Address
import java.net.InetSocketAddress
import java.net.NetworkInterface
import java.net.Socket
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/** The receipt renderer at a printer's raster width (576 dots on an 80 mm printer). */
typealias RasterFormat = ReceiptRenderer

class PrintException(message: String, cause: Throwable?) : Exception(message, cause)

/** A growing byte buffer: the print job being built. */
class ByteBuilder {
    @JvmField var buffer = ByteArray(0)
    @JvmField var size = 0

    fun append(count: Int, bytes: ByteArray) {
        if (size + count > buffer.size) buffer = buffer.copyOf(maxOf(size + count, buffer.size * 2))
        bytes.copyInto(buffer, size, 0, count)
        size += count
    }
}

object EscPosCommands {
    /** ESC @: initialise the printer. */
    @JvmField val start = byteArrayOf(27, 64)
    /** GS V 66 0: feed to the cutter and cut. */
    @JvmField val end = byteArrayOf(29, 86, 66, 0)
}

/** Prints a job on a printer that the till bridge reaches; false when the bridge did not print it. */
fun interface PrinterBridge {
    suspend fun print(host: String, data: ByteArray): Boolean
}

class DiscoveredPrinter(@JvmField val host: String, @JvmField val port: Int)

object PrinterNetwork {
    /** The till bridge that prints for the kiosk while it works through one (the session's, CoreRebuildCoroutine). */
    @JvmField var bridges: () -> PrinterBridge? = { null }
    val bridge: PrinterBridge? get() = bridges()

    /** Runs a check of the printer at host on the IO dispatcher; a failure or 3 s without answer is false. */
    suspend fun probe(host: String, check: suspend () -> Boolean): Any =
        withTimeoutOrNull(3_000) { withContext(Dispatchers.IO) { runCatching { check() }.getOrDefault(false) } } ?: false
}

/** Kind 11: whether the printer port of the manager's settings answers at host. */
class ProbeLambda(private val manager: KioskPrinterManager, private val host: String, completion: Continuation<*>?, private val kind: Int) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        check(kind == 11) { "probe kind $kind" }
        Socket().use { it.connect(InetSocketAddress(host, manager.getPrinterPort()), 1_500) }
        return true
    }
}

/** Sends a print job to host:port as it is (the printer's raw port). */
class RawPrintLambda(private val host: String, private val port: Int, private val data: ByteArray, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            Socket().use { socket ->
                socket.connect(InetSocketAddress(host, port), 5_000)
                socket.getOutputStream().apply { write(data); flush() }
            }
        } catch (e: java.io.IOException) {
            throw PrintException("Принтер $host:$port не принял чек: ${e.message}", e)
        }
    }
}

/** How many hosts the LAN scan tries at once. */
class PrintJobPool(@JvmField val size: Int) {
    @JvmField val dispatcher = Dispatchers.IO.limitedParallelism(size)
}

/** Finds printers on the tablet's own IPv4 networks (/24 around each address) by their port. */
class PrintJobQueue(@JvmField val pool: PrintJobPool) {
    suspend fun scan(port: Int): List<String> = coroutineScope {
        val own = NetworkInterface.getNetworkInterfaces().toList().filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }.filterIsInstance<Inet4Address>().filter { it.isSiteLocalAddress }
        own.flatMap { address ->
            val net = address.address
            (1..254).map { last -> "${net[0].toInt() and 255}.${net[1].toInt() and 255}.${net[2].toInt() and 255}.$last" }
        }.distinct().map { host ->
            async(pool.dispatcher) {
                host.takeIf { runCatching { Socket().use { it.connect(InetSocketAddress(host, port), 300) } }.isSuccess }
            }
        }.awaitAll().filterNotNull()
    }
}

object PrinterDiscovery {
    /** The first printer on the LAN that answers on the raw print port 9100. */
    suspend fun discover(): DiscoveredPrinter? =
        PrintJobQueue(PrintJobPool(16)).scan(9100).firstOrNull()?.let { DiscoveredPrinter(it, 9100) }
}
