/*
 * Packs several suspendable jobs into one class: the kind chosen by each constructor decides how
 * invoke reads the untyped captured and target values and the receiver. The jobs include
 * cancelling a request after a delay, debounced cart loading, periodic sync with backoff, and
 * delayed controller actions. Kinds with no branch open a TCP socket through connect, bound to a
 * local network in the host's subnet when a Context is given. Every value is cast at use, so a
 * constructor paired with the wrong kind fails with a ClassCastException inside invoke.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import java.net.Inet4Address
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class TcpSocketConnector private constructor(
    private  val  kind     : Int ,
    private  val  captured : Any?,
    private  val  target   : Any?,
    private  val  port     : Int ,
    private  var  timeoutMillis : Long)
{
    /**
     * Kind 9 has no branch in invoke, so it falls to else and connects. Only connect reads port.
     */
    constructor(context: Context?, host: String, port: Int, timeoutMillis: Long) :
        this(9, context, host, port, timeoutMillis)

    constructor(cartManager: CartManager) : this(3, null, cartManager, 0, 0L)

    /**
     * Kind 4 reads captured as the CartManager and target as the SyncRequest, unlike kind 3, which
     * keeps the CartManager in target.
     */
    constructor(cartManager: CartManager, request: SyncRequest) : this(4, cartManager, request, 0, 0L)

    constructor(timeoutMillis: Long, captured: Any?, target: Any?, kind: Int) :
        this(kind, captured, target, 0, timeoutMillis)

    constructor(target: Any?, timeoutMillis: Long, kind: Int) :
        this(kind, null, target, 0, timeoutMillis)

    constructor(captured: Any?, target: Any?, timeoutMillis: Long, kind: Int) :
        this(kind, captured, target, 0, timeoutMillis)

    /**
     * Branches 1 and 5 and the connect fallback return their call's result, and every other branch
     * returns Unit.
     */
    suspend operator fun invoke(receiver: Any?): Any?
    {
        return when (kind)
        {
            0 -> {
                (target as ValueSource).callback.deliver(receiver as CoroutineScope, PackedValue(timeoutMillis))
                Unit
            }
            1 -> {
                (captured as ChannelHolder).channel.send(target as Message, LongTask(6, timeoutMillis))
            }
            // Waits the full timeout, then cancels the RequestContext's job. If the request has no
            // TimeoutSettings, the exception carries a null timeout.
            2 -> {
                sleepFor(timeoutMillis)
                val request = target as TimedRequest
                val settings = request.capability(TimeoutSettingsKey.KEY) as TimeoutSettings?
                cancelJob(
                    jobOf(captured as RequestContext),
                    "Request is timed out",
                    RequestTimeoutException(
                        (request.data as RequestData).url,
                        if (settings != null) settings.requestTimeoutMillis else null,
                        null
                    )
                )
                Unit
            }
            3 -> {
                val cartManager = target as CartManager
                val input = receiver as QueryInput
                val id = (input.id as Number).toLong()
                // Empty text clears pendingQuery and returns at once, with no wait and no load.
                if ((input.text as String).isEmpty()) {
                    cartManager.pendingQuery = null
                    return Unit
                }
                // Debounce before loading
                sleepFor(400L)
                cartManager.loadItems(id, ItemScope.CART)
                Unit
            }
            4 -> {
                val cartManager = captured as CartManager
                // Sync periodically; on failure retry with a doubling delay capped at five minutes
                var retryDelay = 30000L
                // The loop has no exit, so this branch ends only when an exception leaves it.
                while (true) {
                    val connection = cartManager.connection
                    val synced = if (connection.started && connection.isConnected()) {
                        try {
                            cartManager.syncOnce(target as SyncRequest) as Boolean
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            false
                        }
                    } else {
                        false
                    }
                    if (synced) {
                        sleepFor(600000L)
                        retryDelay = 30000L
                    } else {
                        sleepFor(retryDelay)
                        retryDelay *= 2L
                        if (retryDelay > 300000L) {
                            retryDelay = 300000L
                        }
                    }
                }
                @Suppress("UNREACHABLE_CODE")
                Unit
            }
            5 -> {
                val request = receiver as StreamRequest
                // Negative timeouts are passed to open as 0.
                val millis = if (timeoutMillis < 0L) 0L else timeoutMillis
                (target as StreamSource).client.open(request, millis)
            }
            6 -> {
                sleepFor(timeoutMillis)
                val controller = captured as TimeoutController
                // pendingJob is cleared before the action runs. Without an action, the controller
                // is reset.
                controller.pendingJob = null
                val action = target as PendingAction?
                if (action != null) {
                    action.run()
                } else {
                    controller.reset()
                }
                Unit
            }
            7 -> {
                val monitor = captured as ConnectionMonitor
                monitor.perform(target as Command, timeoutMillis, null, MonitorTask(monitor, null, 5))
                Unit
            }
            8 -> {
                (target as QueryService).fetch(receiver as QueryContext, "staff", timeoutMillis)
                Unit
            }
            else -> connect()
        }
    }

    /** Opens the socket, bound to the first network whose IPv4 address shares the host's prefix. */
    suspend fun connect(): SocketConnection
    {
        val context = captured as Context?
        val host = target as String
        val socket = Socket().apply { tcpNoDelay = true }
        if (context != null) {
            // The prefix keeps the trailing dot so that an address is only compared with the
            // host's text up to its last dot.
            val hostPrefix = beforeLast(host, '.') + "."
            val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
            if (connectivityManager != null) {
                networks@ for (network in connectivityManager.allNetworks) {
                    // Networks without link properties are skipped.
                    val linkAddresses = connectivityManager.getLinkProperties(network)
                        ?.linkAddresses
                        ?: continue
                    for (linkAddress in linkAddresses) {
                        val address = linkAddress.address
                        if (address is Inet4Address) {
                            val hostAddress = address.hostAddress
                            if (hostAddress != null && hasPrefix(hostAddress, hostPrefix, false)) {
                                // A failed bind is ignored, and the search still stops at the
                                // first matching address. The socket then connects without a bound
                                // network.
                                kotlin.runCatching { network.bindSocket(socket) }
                                break@networks
                            }
                        }
                    }
                }
            }
        }
        // The timeout is clamped to 500–60000 ms: for example, 0 becomes 500 and 120000 becomes
        // 60000.
        socket.connect(
            InetSocketAddress(host, port),
                clamp(timeoutMillis, 500L, 60000L).toInt()
        )
        return SocketConnection(socket, "tcp $host:$port")
    }
}
