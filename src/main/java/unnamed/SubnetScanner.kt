package unnamed

import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/** Finds hosts of the tablet's /24 networks that take a TCP connection on a port, [parallelism] at a time. */
class SubnetScanner(private val parallelism: Int) {

    fun connect(port: Int, timeoutMs: Long, host: String): Socket {
        val socket = Socket()
        try {
            socket.connect(InetSocketAddress(host, port), timeoutMs.toInt())
        } catch (e: Exception) {
            socket.close()
            throw e
        }
        return socket
    }

    /** Hosts of the networks [subnets] ("192.168.1" for 192.168.1.0/24) with [port] open. */
    suspend fun scan(port: Int, subnets: List<String>): List<String> = coroutineScope {
        val io = Dispatchers.IO.limitedParallelism(parallelism)
        subnets.flatMap { net -> (1..254).map { "$net.$it" } }
            .map { host -> async(io) { host.takeIf { runCatching { connect(port, 300L, host).close() }.isSuccess } } }
            .awaitAll()
            .filterNotNull()
    }

    /**
     * Hosts with the Shtrih-M port 7778 open: first those that answer ENQ with ACK or NAK, as a
     * register does, then the rest.
     */
    suspend fun findShtrih(subnets: List<String>): Pair<List<String>, List<String>> {
        val open = scan(7778, subnets)
        val responding = open.filter { host ->
            runCatching {
                connect(7778, 1000L, host).use { socket ->
                    socket.soTimeout = 1000
                    socket.getOutputStream().write(5)
                    socket.getInputStream().read().let { it == 6 || it == 21 }
                }
            }.getOrDefault(false)
        }
        return responding to (open - responding.toSet())
    }
}
